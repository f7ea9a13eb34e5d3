// Stand-in for Bukkit's Vector.
package org.bukkit.util;

import lombok.Value;

/**
 * Unlike Bukkit's Vector, this stub has no y component.
 */
@Value
public class Vector {
	double x;
	double z;
}
