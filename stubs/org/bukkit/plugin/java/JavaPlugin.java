// Stand-in for Bukkit's JavaPlugin: reads config.yml as flat "key: value" lines.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.Properties;
import lombok.SneakyThrows;

public abstract class JavaPlugin {

	private final Properties config = new Properties();
	private final File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");

	public abstract void onEnable();

	@SneakyThrows
	public void saveDefaultConfig() {
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		}
	}

	@SneakyThrows
	public void reloadConfig() {
		config.clear();
		try (FileReader reader = new FileReader(file)) {
			config.load(reader);
		}
	}

	public Config getConfig() {
		if (config.isEmpty()) {
			reloadConfig();
		}
		return path -> Double.parseDouble(config.getProperty(path, "0"));
	}

	public Server getServer() {
		// Registering events does nothing in this stub, whereas Bukkit routes fired events to the
		// listener.
		return () -> (listener, plugin) -> {};
	}

	public interface Config {
		double getDouble(String path);
	}

	public interface Server {
		PluginManager getPluginManager();
	}

	public interface PluginManager {
		void registerEvents(Object listener, Object plugin);
	}
}
