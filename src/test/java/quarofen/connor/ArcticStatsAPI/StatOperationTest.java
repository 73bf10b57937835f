/*
 * Runs StatOperation against a live database. Before each test, a fresh ArcticStatsAPI creates the
 * players table if it is absent and then empties it, so every test starts with no rows. Stats are
 * written with setPlayerStats and checked through the read methods, with all values as strings.
 */
package quarofen.connor.ArcticStatsAPI;

import static org.junit.Assert.*;

import com.mysql.cj.jdbc.JdbcConnection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

public class StatOperationTest {
    //needs the MariaDB database, user and password 'stats' on localhost that .ci/run sets up

    StatOperation stats;

    @Before
    public void emptyTable() throws SQLException {
        ArcticStatsAPI api = new ArcticStatsAPI("localhost", 3306, "stats", "stats", "stats");
        api.connection.createStatement().execute("CREATE TABLE IF NOT EXISTS players (UUID VARCHAR(36) PRIMARY KEY, kills INT, deaths INT)");
        api.connection.createStatement().execute("DELETE FROM players");
        stats = api.useTable("players");
    }

    @Test
    public void playerExistsOnceWritten() throws SQLException {
        assertFalse(stats.playerExists("a"));
        stats.setPlayerStats("a", "kills", "1");
        assertTrue(stats.playerExists("a"));
    }

    @Test
    public void setStatsMapInsertsThenUpdatesOnlyGivenStats() throws SQLException {
        Map<String, String> map = new HashMap<>();
        map.put("kills", "3");
        map.put("deaths", "4");
        stats.setPlayerStats("a", map);
        // The second call carries only kills, so deaths must keep the 4 from the first call rather
        // than be cleared.
        map.remove("deaths");
        map.put("kills", "5");
        stats.setPlayerStats("a", map);
        assertEquals("5", stats.readPlayerStat("a", "kills"));
        assertEquals("4", stats.readPlayerStat("a", "deaths"));
    }

    @Test
    public void setOneStatInsertsThenUpdates() throws SQLException {
        stats.setPlayerStats("a", "kills", "1");
        assertEquals("1", stats.readPlayerStat("a", "kills"));
        stats.setPlayerStats("a", "kills", "2");
        assertEquals("2", stats.readPlayerStat("a", "kills"));
    }

    @Test
    public void readStatsGivesAllStatsWithoutUUID() throws SQLException {
        stats.setPlayerStats("a", "kills", "7");
        Map<String, String> expected = new HashMap<>();
        expected.put("kills", "7");
        // deaths was never written, so its column reads as SQL NULL and the returned map holds a
        // null value under that key.
        expected.put("deaths", null);
        assertEquals(expected, stats.readPlayerStats("a"));
    }

    @Test
    public void listAllPlayersGivesEveryUUID() throws SQLException {
        stats.setPlayerStats("a", "kills", "1");
        stats.setPlayerStats("b", "kills", "2");
        // The check compares ordered lists, so it relies on the rows coming back as a and then b.
        assertEquals(Arrays.asList("a", "b"), stats.listAllPlayers());
    }

    @Test
    public void readsLeaveNoStatementOpen() throws SQLException {
        // Unwrapping to the Connector/J connection exposes its count of open statements, so any
        // read that left its statement open would raise the count.
        JdbcConnection connection = stats.main.connection.unwrap(JdbcConnection.class);
        int open = connection.getActiveStatementCount();
        stats.setPlayerStats("a", "kills", "1");
        stats.playerExists("a");
        stats.readPlayerStats("a");
        stats.readPlayerStat("a", "kills");
        assertEquals(open, connection.getActiveStatementCount());
    }

    @Test
    public void uuidAsStatisticThrows() throws SQLException {
        Map<String, String> map = new HashMap<>();
        map.put("UUID", "b");
        // UUID is the key column, so any write or read that names it as a stat must throw
        // UUIDUsedError, both before and after the player row exists.
        assertThrows(UUIDUsedError.class, () -> stats.setPlayerStats("a", map));            //new player
        stats.setPlayerStats("a", "kills", "1");
        assertThrows(UUIDUsedError.class, () -> stats.setPlayerStats("a", map));            //existing player
        assertThrows(UUIDUsedError.class, () -> stats.setPlayerStats("a", "UUID", "b"));
        assertThrows(UUIDUsedError.class, () -> stats.readPlayerStat("a", "UUID"));
    }

    @Test(expected = SQLException.class)
    public void wrongPasswordThrows() throws SQLException {
        // DriverManager.getConnection rejects the login, and the constructor lets that
        // SQLException through.
        new ArcticStatsAPI("localhost", 3306, "stats", "stats", "wrong");
    }
}
