/*
 * Freezes players on a server: the freeze command toggles a player's name in an in-memory list,
 * and the move handler pins any listed player in place, blinds and slows them and repeats a
 * warning. Every player-facing text is read from a static YAML message configuration shared by
 * both handlers. onEnable registers the listener, then builds the message file, then publishes the
 * instance.
 */
package de.eldetra;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class zFreezeMain extends JavaPlugin implements Listener {
	/**
	 * Holds exact player names. It is kept only in memory by this class, so the list starts empty
	 * each time the class is loaded.
	 */
	ArrayList<String> congelado = new ArrayList<String>(); 
	public static zFreezeMain instance;

	
	@EventHandler
	
	
	public void moverse(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(congelado.contains(p.getName())) {
			// Sending the player back to the event's starting location, which includes its view
			// direction, cancels both walking and looking around.
			e.setTo(e.getFrom());
			// All eight lines are sent on every move event, so a frozen player who keeps trying to
			// move gets the block repeatedly.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line1")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line2")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line3")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line4")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line5")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line6")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line7")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.line8")));

			// Durations are in ticks: 100 is five seconds at the standard 20 ticks per second, and
			// amplifier 3 is level IV. Both effects are requested again on each move event.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 3));
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 3));

		}
	}

	@SuppressWarnings("deprecation")
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String Commandlabel, String[] args){
	// Only a sender with the permission reaches the toggle. A permitted sender using another
	// command name gets no reply.
	if(cmd.getName().equalsIgnoreCase("freeze") && sender.hasPermission("zfreeze.freeze")) {
		
 
			
			if (args.length == 0) {
				sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.specifyPlayer")));
				return true;
}			
			// Null when no online player matches, and that case is reported with the typed
			// argument echoed in green.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.GREEN + args[0] + ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.errorPlayer")) );
				return true;
			}
			// Freezing the same player again unfreezes them. Adding and removing both use
			// target.getName(), so the removal matches the stored entry.
			if(congelado.contains(target.getName())) {
				congelado.remove(target.getName());
				sender.sendMessage(prefix + ChatColor.GREEN + target.getName() + ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.unfrozen")));
				
				return true;
			}
			congelado.add(target.getName());
			sender.sendMessage(prefix + ChatColor.GREEN + target.getName() + ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.frozen")));

		}
	// Checked for any command name, so a sender without the permission is refused whatever they
	// typed. Every path returns true, so no usage text is shown.
	if(!sender.hasPermission("zfreeze.freeze")){
		sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', ConfigMessages.getString("Messages.noPermission")));
		
	}return true;
	
	
	
	}
	

	
	Logger log = Logger.getLogger("Minecraft");
	/**
	 * RESET after the gray bracket drops the gray, so the bold name appears in the default colour.
	 */
	public static String prefix = ChatColor.GRAY + "[" + ChatColor.RESET +  ChatColor.BOLD + "zFreeze" + ChatColor.GRAY + "]" + " ";

	
	
	
	
public static zFreezeMain getInstance()
{
    // Null until onEnable has run.
    return instance;
}



	public void onEnable() {
		
		log.info("[zFreeze] has been enabled!");
		// Without this registration moverse never receives move events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		this.registerFileMessages();
		this.saveFileMessages();
		instance = this;
		
	}
	public void onDisable() {
		
		log.info("[zFreeze] Has been disabled!");
		this.saveFileMessages();
		instance = this;
	}
	
	

	/**
	 * The path is relative to the server's working directory. Both statics are initialised when
	 * the class loads, before onEnable; a missing file gives an empty configuration until
	 * registerFileMessages runs.
	 */
	public static File fileMessages = new File("plugins/zFreeze", "configMessages.yml");
	public static FileConfiguration ConfigMessages = YamlConfiguration.loadConfiguration(fileMessages);
	

	// The built-in texts are only written when the file does not exist yet; afterwards the file is reloaded as stored.
	@SuppressWarnings("deprecation")
	public void registerFileMessages() {
		ConfigMessages = YamlConfiguration.loadConfiguration(fileMessages);
		ConfigMessages.set("Messages.line1", "&a&l============================================");
		ConfigMessages.set("Messages.line2", "");
		ConfigMessages.set("Messages.line3", "");
		ConfigMessages.set("Messages.line4", "&b    Has been frozen by a Staff");
		ConfigMessages.set("Messages.line5", "&c             don't move!");
		ConfigMessages.set("Messages.line6", "");
		ConfigMessages.set("Messages.line7", "");
		ConfigMessages.set("Messages.line8", "&a&l============================================");
		ConfigMessages.set("Messages.specifyPlayer", "&c Plaase, specify player!");
		ConfigMessages.set("Messages.errorPlayer", "&c don't is online!");
		ConfigMessages.set("Messages.unfrozen", "&aHas been unfrozen!");
		ConfigMessages.set("Messages.frozen", "&aHas been frozen");
		ConfigMessages.set("Messages.noPermission", "&cNo Permission");
		saveFileMessages();
		
		

		
	
		
		
		ConfigMessages = YamlConfiguration.loadConfiguration(fileMessages);
		// These defaults only answer for keys absent from the reloaded file. They are not written
		// by the save below, which also does nothing because the file now exists.
		ConfigMessages.addDefault("Messages.line1", 0);
		ConfigMessages.addDefault("Messages.line2", 0);
		ConfigMessages.addDefault("Messages.line3", 0);
		ConfigMessages.addDefault("Messages.line4", 0);
		ConfigMessages.addDefault("Messages.line5", 0);
		ConfigMessages.addDefault("Messages.line6", 0);
		ConfigMessages.addDefault("Messages.line7", 0);
		ConfigMessages.addDefault("Messages.line8", 0);
		ConfigMessages.addDefault("Messages.specifyPlayer", 0);
		ConfigMessages.addDefault("Messages.errorPlayer", 0);
		ConfigMessages.addDefault("Messages.frozen", 0);
		ConfigMessages.addDefault("Messages.unfrozen", 0);
		ConfigMessages.addDefault("Messages.noPermission", 0);
		saveFileMessages();
	}
	
	
	
	public void saveFileMessages() {
		
		// Writes only when the file is absent, so once it exists every later call, including the
		// one in onDisable, leaves it unchanged.
		if(!fileMessages.exists()) {
			try {
				ConfigMessages.save(fileMessages);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	}
