/*
 * Static helpers the tests use to reach the local MySQL database. address writes the server
 * address file that LoginTest reads back after the settings window saves it. con opens a new
 * connection on each call, and the caller closes it. user, exec and value build on con to reset a
 * user row, run one statement and read one column.
 */
package ElbeRex;

import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** Test helper: the server address file and the database that db/start.sh starts. */
class Db {

    static void address(String ip) throws Exception {
        FileWriter w = new FileWriter("AdresaIP.dat");
        w.write(ip);
        w.close();
    }

    static Connection con() throws Exception {
        // The local database elberex, as root.
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1/elberex", "root", "root");
    }

    /** Deletes the user and adds it again with this password, time 0 and no test taken. */
    static void user(String user, String parola) throws Exception {
        Connection c = con();
        exec(c, "DELETE FROM users WHERE user=?", user);
        exec(c, "INSERT INTO users VALUES (?,?,'N','P','1','1','m','0','-1','-1','-1','-1','-1','-1','-1')", user, parola);
        c.close();
    }

    /**
     * Binds each value as a string, in order, to the placeholders 1, 2, and so on.
     */
    static void exec(Connection c, String sql, String... v) throws Exception {
        PreparedStatement p = c.prepareStatement(sql);
        for (int i = 0; i < v.length; i++) {
            p.setString(i + 1, v[i]);
        }
        p.execute();
    }

    static String value(String column, String user) throws Exception {
        Connection c = con();
        // The column name is joined into the SQL text because a placeholder can bind only values;
        // the user name is bound.
        PreparedStatement p = c.prepareStatement("select " + column + " from users where user=?");
        p.setString(1, user);
        ResultSet rs = p.executeQuery();
        // null when no row matches the user.
        String v = rs.next() ? rs.getString(1) : null;
        c.close();
        return v;
    }
}
