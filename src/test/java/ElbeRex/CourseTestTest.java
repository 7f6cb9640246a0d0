/*
 * Tests the timed course tests against the database reached through Db. One test checks the
 * question table directly; the others log in as a guest or as a student reset by Db.user and work
 * the test panel through Gui. A test's score is read back from its column in users (t1 for Testare
 * 1) and from the TestEror2 label. The last test closes the connection in the middle of a test and
 * again before a start, to check the messages and the state of the panel.
 */
package ElbeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Test;

/** Job 16: the timed course tests stored in the database. */
public class CourseTestTest {

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    static String label(MainScreen ms, String name) throws Exception {
        // Reads the text of a private label of MainScreen by reflection.
        return ((JLabel) Gui.field(ms, name)).getText();
    }

    @Test
    public void everyTestHasTenDistinctQuestions() throws Exception {
        java.sql.Connection c = Db.con();
        // Grouped and ordered by test, so the loop expects tests 1 to 7 in order, each with at
        // least ten rows and no question text repeated: count(*) must equal count(distinct intr).
        java.sql.ResultSet rs = c.createStatement().executeQuery(
            "select test, count(*), count(distinct intr) from intrebari group by test order by test");
        for (int t = 1; t <= 7; t++) {
            assertTrue(rs.next());
            assertEquals(String.valueOf(t), rs.getString(1));
            assertTrue(rs.getInt(2) >= 10);
            assertEquals(rs.getInt(2), rs.getInt(3));
        }
        c.close();
    }

    @Test
    public void guestIsRefused() throws Exception {
        MainScreen ms = Gui.edt(() -> new MainScreen("vizitator", null));
        Gui.select(ms, "Testare 1");
        assertEquals("Nu puteti accesa testele din modul vizitator!", label(ms, "TestEror"));
        // A guest gets the refusal message and the Start button stays hidden.
        assertFalse(((JButton) Gui.field(ms, "TestStart")).isVisible());
    }

    @Test
    public void scoreIsStoredOnceWithTheTenthAnswerCounted() throws Exception {
        // Resets the student so every score column holds -1 and the test can be taken.
        Db.user("elev", "p");
        MainScreen ms = Gui.edt(() -> { MainScreen m = new MainScreen("elev", Db.con()); m.setVisible(true); return m; });
        Gui.select(ms, "Testare 1");
        JButton start = Gui.field(ms, "TestStart");
        assertTrue(start.isVisible());
        Gui.click(ms, "Start test");
        // Starting already stores 100 in column t1, before any answer is given.
        assertEquals("100", Db.value("t1", "elev"));
        JRadioButton[] r = {Gui.field(ms, "TestR1"), Gui.field(ms, "TestR2"), Gui.field(ms, "TestR3"), Gui.field(ms, "TestR4")};
        java.util.Set<String> asked = new java.util.HashSet<String>();
        for (int q = 1; q <= 10; q++) {
            // The test treats a flag of 1 in r1..r4 as a right variant of the question shown.
            // Question 1 is answered with all four ticked and question 2 with none; the other
            // eight exactly right, so the expected score is 8, the tenth answer included.
            int[] flags = {ms.r1, ms.r2, ms.r3, ms.r4};
            // Collects the question texts; ten distinct texts mean no question was asked twice.
            asked.add(((javax.swing.JTextArea) Gui.field(ms, "TestArea")).getText());
            for (int k = 0; k < 4; k++) {
                // question 1: every variant ticked, question 2: none; the rest exactly the right ones
                r[k].setSelected(q == 1 || q != 2 && flags[k] == 1);
            }
            if (q == 10) {
                Thread.sleep(1100);
            }
            Gui.click(ms, "Intrebarea urmatoare");
        }
        assertEquals(10, asked.size());
        assertEquals("8", Db.value("t1", "elev"));
        assertEquals("Testul a fost inregistrat! Ati raspuns corect la 8 intrebari!", label(ms, "TestEror2"));

        Gui.select(ms, "Testare 2");
        Gui.click(ms, "Start test");
        // A second test started right after does not start its clock: time1 stays 0.
        assertEquals(0, ms.time1);

        // Leaving the node and coming back makes Testare 1 show the once-only message, with Start
        // hidden.
        Gui.select(ms, "Procese concurente");
        Gui.select(ms, "Testare 1");
        assertEquals("Acest test a fost sustinut! Un test poate fi dat o singura data!", label(ms, "TestEror"));
        assertFalse(start.isVisible());
    }

    @Test
    public void withTheConnectionLostTheTestSaysItIsNotStored() throws Exception {
        Db.user("elev2", "p");
        java.sql.Connection c = Db.con();
        MainScreen ms = Gui.edt(() -> { MainScreen m = new MainScreen("elev2", c); m.setVisible(true); return m; });
        Gui.select(ms, "Testare 3");
        Gui.click(ms, "Start test");
        for (int q = 1; q < 10; q++) {
            Gui.click(ms, "Intrebarea urmatoare");
        }
        // The connection is closed before the tenth answer, so storing the result fails and the
        // label reports it.
        c.close();
        Gui.click(ms, "Intrebarea urmatoare");
        assertTrue(label(ms, "TestEror2").startsWith("Testul nu a putut fi inregistrat!"));

        java.sql.Connection c2 = Db.con();
        MainScreen ms2 = Gui.edt(() -> { MainScreen m = new MainScreen("elev2", c2); m.setVisible(true); return m; });
        Gui.select(ms2, "Testare 4");
        // Closed before Start, the connection gives a dialog; Next stays hidden and the tree stays
        // usable.
        c2.close();
        JButton start = Gui.field(ms2, "TestStart");
        String m = Gui.dialog(() -> start.doClick());
        assertTrue(m, m.startsWith("Conexiunea la baza de date nu poate fi realizata!"));
        assertFalse(((JButton) Gui.field(ms2, "TestNext")).isVisible());
        assertTrue(((javax.swing.JTree) Gui.field(ms2, "Tree")).isEnabled());
    }
}
