// Stand-in for Bukkit's Horse.
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;

public interface Horse {

	AttributeInstance getAttribute(Attribute attribute);

	interface AttributeInstance {
		double getValue();
	}
}
