// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class EntityDamageByEntityEvent {
	/**
	 * Any Object here, while Bukkit's getDamager returns an Entity.
	 */
	private final Object damager;
	private double damage;
}
