// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;
import lombok.Value;
import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

@Value
public class Player implements CommandSender, ProjectileSource {
	UUID uniqueId = UUID.randomUUID();
	/**
	 * Typed Horse here, while Bukkit's getVehicle returns any Entity.
	 */
	Horse vehicle;
	Vector velocity;

	public boolean isInsideVehicle() {
		return vehicle != null;
	}
}
