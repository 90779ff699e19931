// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	String name;
	List<String> permissions;
	public Location location = new Location(0, 0, 0);

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String text) {
		System.out.println("[" + name + "] " + text);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void addPotionEffect(PotionEffect effect) {
		// Only prints the effect, whereas Bukkit applies it to the player.
		System.out.println(name + " gets " + effect);
	}
}
