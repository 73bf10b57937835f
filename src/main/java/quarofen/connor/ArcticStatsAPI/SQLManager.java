package quarofen.connor.ArcticStatsAPI;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLManager {
    //this class is used to manage read/write operations with the open connection

    Connection connection;      //pass through from main object
    Statement statement;        //execute SQL
    ArcticStatsAPI main;        //main object

    //Constructor
    protected SQLManager(Connection connectionMain, ArcticStatsAPI mainIn) throws SQLException{
        connection = connectionMain;
        main = mainIn;
        statement = connection.createStatement();   //generate statement object from connection object
    }


    protected void executeWrite(String queryIn) throws SQLException {
        //execute a write query, for UPDATE/INSERT/ect

        statement.executeUpdate(queryIn);
    }

    protected ResultSet executeRead(String queryIn) throws SQLException {
        //execute a read query, for SELECT commands

        return statement.executeQuery(queryIn);
    }

    protected void executeWrite(String queryIn, String... params) throws SQLException {
        //execute a write query with bound values, for UPDATE/INSERT/ect

        PreparedStatement prepared = prepare(queryIn, params);
        try {
            prepared.executeUpdate();
        } finally {
            prepared.close();
        }
    }

    protected ResultSet executeRead(String queryIn, String... params) throws SQLException {
        //execute a read query with bound values, for SELECT commands

        PreparedStatement prepared = prepare(queryIn, params);
        prepared.closeOnCompletion();   //the statement closes once the caller closes its result set
        try {
            return prepared.executeQuery();
        } catch (SQLException e) {
            prepared.close();           //no result set came back to close it
            throw e;
        }
    }

    private PreparedStatement prepare(String queryIn, String... params) throws SQLException {
        PreparedStatement prepared = connection.prepareStatement(queryIn);
        for (int i = 0; i < params.length; i++) {
            prepared.setString(i + 1, params[i]);
        }
        return prepared;
    }

}
