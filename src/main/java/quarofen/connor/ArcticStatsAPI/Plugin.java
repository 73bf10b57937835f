/*
 * Declares the Bukkit plugin class, which adds nothing to JavaPlugin's default behaviour.
 */
package quarofen.connor.ArcticStatsAPI;

import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {
}
