/*
 * Raises the damage a player deals while riding a horse by a configured flat bonus plus a
 * multiplier times the horse's movement-speed attribute, with separate melee and ranged settings.
 * onEnable registers this same object as the event listener and writes the default config,
 * onCommand handles reload and a per-player debug toggle, and onDamage adjusts each qualifying
 * hit. The debug set is shared state: the command toggles it and the damage handler reads it.
 */
package com.zalvorix.horsecharge;

import com.zalvorix.horsecharge.metrics.bukkit.Metrics;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;

public class HorseCharge extends JavaPlugin implements Listener {

	private Set<UUID> debugUsers = Sets.newHashSet();

	@Override
	public void onEnable() {
		new Metrics(this);
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config only when no file exists yet, so a server's edits are kept.
		saveDefaultConfig();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Only exactly one argument, "reload" or "debug" in any case, is accepted; returning true
		// in every branch stops Bukkit from also printing usage text.
		if (args.length == 1 && (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("debug"))) {
			if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("horsecharge.reload")) {
					// Recreates a deleted config file before reloading it.
					saveDefaultConfig();
					reloadConfig();
					sender.sendMessage(ChatColor.GOLD + "Reloaded configuration file!");
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else {
				if (sender.hasPermission("horsecharge.debug")) {
					if (sender instanceof Player) {
						UUID uuid = ((Player) sender).getUniqueId();
						if (debugUsers.contains(uuid)) {
							debugUsers.remove(uuid);
							sender.sendMessage(ChatColor.GOLD + "You will no longer receive debug messages!");
						} else {
							debugUsers.add(uuid);
							sender.sendMessage(ChatColor.GOLD + "You will now receive debug messages!");
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only players can do this!");
					}
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			}
		} else {
			sender.sendMessage(ChatColor.RED + "Incorrect arguments!");
		}

		return true;
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		// Projectiles from non-players leave damager null, so the event stays untouched.
		boolean isRanged = false;
		Player damager = null;
		if (e.getDamager() instanceof Player) {
			damager = (Player) e.getDamager();
		} else if (e.getDamager() instanceof Projectile) {
			ProjectileSource source = ((Projectile) e.getDamager()).getShooter();
			if (source != null && source instanceof Player) {
				damager = (Player) source;
				isRanged = true;
			}
		}
		if (damager != null && damager.isInsideVehicle() && damager.getVehicle() instanceof Horse) {
			// Only horizontal rider velocity counts, so a standing rider gets speed 0 and just the
			// static bonus.
			boolean isMoving = damager.getVelocity().getX() != 0 || damager.getVelocity().getZ() != 0;
			double currentHorseSpeed = isMoving ?
					((Horse) damager.getVehicle()).getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getValue() : 0;
			double newDamage = e.getDamage();
			if (isRanged) {
				// Config is read on every hit, so a reload applies at once; a missing key reads as
				// 0.
				newDamage += getConfig().getDouble("static-ranged-damage-bonus");
				newDamage += getConfig().getDouble("multiplier-ranged-damage-bonus") * currentHorseSpeed;
			} else {
				newDamage += getConfig().getDouble("static-melee-damage-bonus");
				newDamage += getConfig().getDouble("multiplier-melee-damage-bonus") * currentHorseSpeed;
			}
			e.setDamage(newDamage);
			if (debugUsers.contains(damager.getUniqueId())) {
				damager.sendMessage("[" + ChatColor.BLUE + "HorseCharge-Debug" + ChatColor.WHITE + "] Damage: " +
						newDamage);
				damager.sendMessage("[" + ChatColor.BLUE + "HorseCharge-Debug" + ChatColor.WHITE + "] Speed: " +
						currentHorseSpeed);
			}
		}
	}

}
