package ElbeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Jobs 12 to 15: server settings, database connection, new account and log in. */
public class LoginTest {

    @Before
    public void address() throws Exception {
        Db.address("127.0.0.1");
    }

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    static MyLogin login() throws Exception {
        // Builds and shows the window on the event thread; its constructor is what connects to the
        // database.
        return Gui.edt(() -> { MyLogin l = new MyLogin(); l.setVisible(true); return l; });
    }

    @Test
    public void conexiuneCreatesBothTables() throws Exception {
        Connection c = Db.con();
        // users is dropped and intrebari moved aside, so the connection made by MyLogin must
        // create both tables; the finally block drops the new intrebari and puts the original
        // back.
        Db.exec(c, "DROP TABLE IF EXISTS users");
        Db.exec(c, "RENAME TABLE intrebari TO intrebari_copie");
        try {
            assertNotNull(login().con);
            assertTrue(c.createStatement().executeQuery("SHOW TABLES LIKE 'users'").next());
            assertTrue(c.createStatement().executeQuery("SHOW TABLES LIKE 'intrebari'").next());
        } finally {
            Db.exec(c, "DROP TABLE IF EXISTS intrebari");
            Db.exec(c, "RENAME TABLE intrebari_copie TO intrebari");
            c.close();
        }
    }

    @Test
    public void withoutServerItSaysSoAndGuestStillEnters() throws Exception {
        // Port 1 on the local host gives no server, so the connection fails.
        Db.address("127.0.0.1:1");
        // The dialog appears while the window is being built, so the whole construction runs
        // inside Gui.dialog.
        String m = Gui.dialog(() -> new MyLogin().setVisible(true));
        assertTrue(m, m.startsWith("Conexiunea la baza de date nu poate fi realizata!"));
        // The window is still there after the dialog, and guest entry works without a connection.
        MyLogin l = Gui.window(MyLogin.class);
        Gui.click(l, "Intrati in program");
        assertTrue(Gui.window(MainScreen.class).isShowing());
    }

    @Test
    public void setariSavesTheAddressAndReconnects() throws Exception {
        MyLogin l = login();
        Gui.click(l, "Setari");
        // Setari disposes the login window and opens the settings window.
        assertFalse(l.isDisplayable());
        MySetari s = Gui.window(MySetari.class);
        // An empty address is refused with a dialog, and the settings window stays.
        assertEquals("CAmpul adresda IP este gol", Gui.dialog(() -> Gui.find(s, javax.swing.JButton.class, "Reconectare").doClick()));
        assertTrue(s.isDisplayable());
        Gui.run(() -> Gui.find(s, JTextField.class, null).setText("127.0.0.1"));
        Gui.click(s, "Reconectare");
        // The file holds exactly the typed address, with no newline.
        assertEquals("127.0.0.1", new String(Files.readAllBytes(Paths.get("AdresaIP.dat"))));
        assertFalse(s.isDisplayable());
        // Reconnecting opens a new login window with a connection.
        assertNotNull(Gui.window(MyLogin.class).con);
    }

    /** The open account window, filled in for user nou. */
    static MyCreeataAcount form() throws Exception {
        // Fills the form fields by their field names; only the field values differ between the
        // test's uses.
        MyCreeataAcount a = Gui.window(MyCreeataAcount.class);
        String[] names = {"User", "Pas1", "Pas2", "Nume", "Prenume", "Mail"};
        String[] values = {"nou", "p1", "p1", "Pop", "Ana", "a@b.ro"};
        for (int i = 0; i < names.length; i++) {
            ((JTextField) Gui.field(a, names[i])).setText(values[i]);
        }
        return a;
    }

    @Test
    public void newAccountIsStoredAndBadFormsRefused() throws Exception {
        Connection c = Db.con();
        Db.exec(c, "DELETE FROM users WHERE user='nou'");
        c.close();
        Gui.click(login(), "Cont nou");
        MyCreeataAcount a = form();
        JTextField mail = Gui.field(a, "Mail");
        JTextField pas2 = Gui.field(a, "Pas2");
        Runnable create = () -> Gui.find(a, javax.swing.JButton.class, "Creaza").doClick();
        // Three attempts in order: a missing required field, then passwords that differ, then a
        // valid form that is stored with time 0.
        mail.setText("");
        assertEquals("Campurile marcate cu * sunt obligatorii", Gui.dialog(create));
        mail.setText("a@b.ro");
        pas2.setText("p2");
        assertEquals("Campurile parola trebuie sa coincida!", Gui.dialog(create));
        pas2.setText("p1");
        assertEquals("Contul a fost creat!\n", Gui.dialog(create));
        assertEquals("p1", Db.value("parola", "nou"));
        assertEquals("0", Db.value("timp", "nou"));

        // A second form for the same user name is refused.
        Gui.click(Gui.window(MyLogin.class), "Cont nou");
        MyCreeataAcount b = form();
        String m = Gui.dialog(() -> Gui.find(b, javax.swing.JButton.class, "Creaza").doClick());
        assertTrue(m, m.startsWith("Utilizatorul exista deja!"));
    }

    @Test
    public void loginEntersUnderTheNameAndCountsMinutes() throws Exception {
        Db.user("ana", "p1");
        MyLogin l = login();
        JTextField user = Gui.field(l, "jTextField1");
        JTextField parola = Gui.field(l, "jPasswordField1");
        user.setText("ana");
        // A wrong password gives a dialog and keeps the login window open.
        parola.setText("gresit");
        assertEquals("Utilizatorul sau parola sunt gresite!", Gui.dialog(() -> Gui.find(l, javax.swing.JButton.class, "Autentificare").doClick()));
        assertTrue(l.isDisplayable());
        parola.setText("p1");
        Gui.click(l, "Autentificare");
        assertFalse(l.isDisplayable());
        MainScreen ms = Gui.window(MainScreen.class);
        assertEquals("ana", ((JLabel) Gui.field(ms, "Titlu4")).getText());
        // Calls the first listener of MainScreen's timer once, as one tick; Db.user set the time
        // to 0, so it reads 1 afterwards.
        Gui.run(() -> ms.tim.getActionListeners()[0].actionPerformed(null));
        assertEquals("1", Db.value("timp", "ana"));
    }
}
