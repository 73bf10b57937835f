package quarofen.connor.ArcticStatsAPI;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ArcticStatsAPI {
    //main object: opens the connection and hands out operations on a table

    Connection connection;      //open connection to the database
    SQLManager sqlManager;      //runs the queries on that connection

    //Constructor
    public ArcticStatsAPI(String host, int port, String database, String username, String password) throws SQLException {
        connection = DriverManager.getConnection("jdbc:mysql://"+host+":"+port+"/"+database, username, password);
        sqlManager = new SQLManager(connection, this);
    }

    public StatOperation useTable(String table){
        //specify the table to work on

        return new StatOperation(this, table);
    }

}
