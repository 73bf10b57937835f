/*
 * Reads the main entry of plugin.yml and builds that class through its no-argument constructor.
 */
package org.bukkit;

//Stand-in for the Bukkit server: loads one plug-in the way a server does, nothing more

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

    public static void main(String[] args) throws Exception {
        load(args[0]);
    }

    public static JavaPlugin load(String path) throws Exception {
        //path is a plug-in jar or a classes folder
        URLClassLoader loader = new URLClassLoader(new URL[]{new File(path).toURI().toURL()}, StandInServer.class.getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) throw new IllegalArgumentException("no plugin.yml in " + path);

        Map<String, String> description = new HashMap<>();  //top-level key: value lines of plugin.yml
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(yml.openStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && !line.startsWith(" ") && !line.startsWith("#")) {
                    // Unlike Bukkit, which parses plugin.yml as YAML, this keeps only unindented
                    // key: value lines and leaves any quotes in the values.
                    description.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }

        Class<?> main = Class.forName(description.get("main"), true, loader);
        if (!JavaPlugin.class.isAssignableFrom(main)) throw new IllegalArgumentException(main + " is not a JavaPlugin");
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        System.out.println("Loaded " + description.get("name") + " " + description.get("version") + " (main: " + main.getName() + ")");
        return plugin;
    }
}
