package org.bukkit.plugin.java;

//Stand-in for the Bukkit server: the base class of a plug-in's main class
public abstract class JavaPlugin {
}
