/*
 * Drives the plugin as a server would: each charge call enables it, sends a /horsecharge command
 * as the rider, fires a damage event of 5 and returns the damage the plugin leaves on it. The
 * tests cover the mounted bonus (5 becomes 8), cases without a bonus, a config reload and debug
 * output.
 */
package com.zalvorix.horsecharge;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;
import org.junit.Test;

public class HorseChargeTest {

	private final HorseCharge plugin = new HorseCharge();
	/**
	 * Mounted on a horse whose every attribute reads 0.3, moving at (0.2, 0).
	 */
	private final Player rider = new Player(attribute -> () -> 0.3, new Vector(0.2, 0));

	public static void main(String[] args) {
		HorseChargeTest server = new HorseChargeTest();
		System.out.println("Damage: " + server.charge(server.rider, args));
	}

	private double charge(Object damager, String... command) {
		plugin.onEnable();
		plugin.onCommand(rider, null, "horsecharge", command);
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, 5);
		plugin.onDamage(event);
		return event.getDamage();
	}

	@Test
	public void mountedCharge() {
		assertEquals(8, charge(rider), 0);
		assertEquals(8, charge((Projectile) () -> rider), 0);
		assertEquals(5, charge(new Player(null, null)), 0);
	}

	@Test
	public void reload() throws Exception {
		charge(rider);
		File file = new File("plugins/HorseCharge/config.yml");
		Files.write(file.toPath(), "static-melee-damage-bonus: 1".getBytes());
		assertEquals(6, charge(rider, "reload"), 0);
		// After the reload, the test expects a projectile from the same rider to get no bonus.
		assertEquals(5, charge((Projectile) () -> rider), 0);
		// Deleting the file stops later tests from reading the one-point bonus.
		file.delete();
	}

	@Test
	public void debug() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		charge(rider);
		charge(rider, "debug");
		plugin.onCommand(new CommandSender() {}, null, "horsecharge", new String[] {"debug"});
		// The expected order is the rejection of the empty command, the debug confirmation, the
		// damage and speed lines from that charge, and the refusal of the non-player sender.
		assertEquals("Incorrect arguments!\nYou will now receive debug messages!\n"
				+ "[HorseCharge-Debug] Damage: 8.0\n[HorseCharge-Debug] Speed: 0.3\nOnly players can do this!\n", out.toString());
	}
}
