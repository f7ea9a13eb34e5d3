// Stand-in for Bukkit's ChatColor: no colours on this console.
package org.bukkit;

public enum ChatColor {
	BLUE, GOLD, RED, WHITE;

	@Override
	public String toString() {
		// Bukkit returns the colour code. This stub returns an empty string.
		return "";
	}
}
