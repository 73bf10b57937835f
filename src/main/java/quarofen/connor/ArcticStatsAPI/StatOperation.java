package quarofen.connor.ArcticStatsAPI;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatOperation {
    //this class is meant to assist with conducting operations on a table after a table has been specified

    String table;
    ArcticStatsAPI main;    //so that it has access to SQLManager

    protected StatOperation(ArcticStatsAPI MAIN, String TABLE){
        table = TABLE;
        main = MAIN;
    }

    public boolean playerExists(String playerUUID) throws SQLException {
        //check to see if a player exists in the table

        boolean result = false;
        ResultSet res = main.sqlManager.executeRead("SELECT * FROM "+table+" WHERE UUID=?;", playerUUID);

        try{
            if (res.next()){    //if a value is available, the player exists
                result = true;
            }else{              //otherwise the player doesn't exist
                result = false;
            }
        }catch(SQLException e){
            e.printStackTrace();
        }finally{
            res.close();
        }

        return result;
    }

    public void setPlayerStats(String playerUUID, Map<String, String> stats) throws SQLException {
        //set stats using a map of statName, statValue

        if (playerExists(playerUUID)){  //check to see if the player exists already, then select the appropriate method
            //use update
            String str = "";
            List<String> values = new ArrayList<>();
            for (Map.Entry<String,String> entry : stats.entrySet()){     //make list of stats + values in right format for sql statement
                if (entry.getKey().equals("UUID")) throw new UUIDUsedError(); //catch error on 'UUID' statistic, that's just for use in retrieving the index
                str = str + entry.getKey()+"=?,"; //this creates pairs of stat=value with commas in between
                values.add(entry.getValue());
            }

            if (str.isEmpty()) return;  //no stats given, nothing to update
            str = str.substring(0,str.length()-1); //remove the final comma
            values.add(playerUUID);

            main.sqlManager.executeWrite("UPDATE "+table+" SET "+str+" WHERE UUID=?", values.toArray(new String[0]));
        }else{
            //use insert
            String s = "(";
            String v = "(";
            List<String> values = new ArrayList<>();
            for (Map.Entry<String,String> entry : stats.entrySet()) {           //same technique from before
                if (entry.getKey().equals("UUID")) throw new UUIDUsedError(); //catch error on 'UUID' statistic, that's just for use in retrieving the index

                s = s + entry.getKey() + ",";
                v = v + "?,";
                values.add(entry.getValue());
            }

            s = s + "UUID"; //add the UUID statistic/index
            v = v + "?";
            values.add(playerUUID);

            s = s + ")";
            v = v + ")";

            main.sqlManager.executeWrite("INSERT INTO "+table+" "+s+" VALUES "+v, values.toArray(new String[0]));
        }
    }

    public void setPlayerStats(String playerUUID, String stat, String value) throws SQLException {
        //use UUID

        if (stat.equals("UUID")) throw new UUIDUsedError(); //don't need to check all statistics because this only changes one.


        if (playerExists(playerUUID)) main.sqlManager.executeWrite("UPDATE "+table+" SET "+stat+"=? WHERE UUID=?;", value, playerUUID);
        else main.sqlManager.executeWrite("INSERT INTO "+table+" (UUID,"+stat+") VALUES (?,?);", playerUUID, value);
    }

    public HashMap<String,String> readPlayerStats(String playerUUID) throws SQLException{
        //use UUID

        HashMap<String,String> result = new HashMap<>();

        ResultSet res = main.sqlManager.executeRead("SELECT * FROM "+table+" WHERE UUID=?;", playerUUID);

        //setup SQL stuff
        try{
            if (!res.next()) return result;     //the player has no row, so no stats
            for (int i = 1; i <= res.getMetaData().getColumnCount(); i++){      //go through every column of the row
                String colName = res.getMetaData().getColumnName(i);        //get column name
                if (!(colName.equals("UUID"))){         //the UUID statistic is used internally, don't bother returning to the user
                    result.put(colName, res.getString(colName));      //add KEY=columnName,VALUE=value to Map
                }
            }
        }catch(SQLException e){
            e.printStackTrace();
            throw e;
        }finally{
            res.close();
        }

        return result;
    }

    public String readPlayerStat(String playerUUID, String stat) throws SQLException {
        //use UUID

        if (stat.equals("UUID")) throw new UUIDUsedError(); //don't need to check all statistics because this only retrieves one.

        ResultSet res = main.sqlManager.executeRead("SELECT "+stat+" FROM "+table+" WHERE UUID=?;", playerUUID);

        //setup SQL stuff
        try {
            if (!res.next()) return null;   //the player has no row
            return res.getString(stat);
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            res.close();
        }
    }

    public List<String> listAllPlayers() throws SQLException {
        //list all players in the table, returning an ArrayList of all the UUIDs of the players

        ArrayList<String> players = new ArrayList<>();

        ResultSet res = main.sqlManager.executeRead("SELECT * from "+table);

        while (res.next()){
            players.add(res.getString("UUID"));
        }

        return players;
    }

}
