// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()) {
			try(FileReader reader = new FileReader(file, StandardCharsets.UTF_8)) {
				// An empty file leaves values null here, unlike Bukkit.
				config.values = new Yaml().load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
