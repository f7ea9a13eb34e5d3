// Stand-in for bStats' Metrics: takes the plugin and sends nothing.
package com.zalvorix.horsecharge.metrics.bukkit;

public class Metrics {

	public Metrics(Object plugin) {
	}
}
