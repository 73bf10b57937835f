/*
 * Loads target/classes through its plugin.yml, as a server would, and checks that the created main
 * object is a Plugin.
 */
package quarofen.connor.ArcticStatsAPI;

import static org.junit.Assert.assertTrue;

import org.bukkit.StandInServer;
import org.junit.Test;

public class PluginTest {

    @Test
    public void serverLoadsMainClassNamedInPluginYml() throws Exception {
        assertTrue(StandInServer.load("target/classes") instanceof Plugin);
    }
}
