// Stand-in for the Bukkit API and a Minecraft server with a console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static Server server;
	Map<String, Player> players = new HashMap<String, Player>();
	PluginManager pluginManager = new PluginManager();

	public Player getPlayer(String name) {
		// Only an exact name, ignoring case, is found here, unlike Bukkit, where getPlayer also
		// accepts a name prefix.
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		String line;
		while(console.hasNextLine() && !(line = console.nextLine()).equals("stop")) {
			String[] words = line.split(" +");
			if(words[0].equals("join")) {
				server.players.put(words[1].toLowerCase(), new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			} else if(words[0].equals("move")) {
				Player p = server.getPlayer(words[1]);
				PlayerMoveEvent e = new PlayerMoveEvent(p, p.location, new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				server.pluginManager.callEvent(e);
				p.location = e.getTo();
				System.out.println(p.getName() + " stands at " + p.location);
			} else if(((Map<?, ?>) description.get("commands")).containsKey(words[1])) {
				// The returned boolean is dropped here; Bukkit shows the command's usage message
				// when onCommand returns false.
				plugin.onCommand(server.getPlayer(words[0]), new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown command: /" + words[1]);
			}
		}
		plugin.onDisable();
	}
}
