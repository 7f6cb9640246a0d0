/*
 * Tests the simulation controls and settings fields of MainScreen by driving them through the Gui
 * helpers on the event thread. Each test builds a guest MainScreen with no database connection and
 * selects a topic in the tree, which puts a fresh MyJPanel in ms.frame. It then works the
 * Pauza/Continua toggle, Restart, the Manual/Next stepping and the Ok button of the settings
 * fields. Results are read back through getStep(), button texts and private fields reached by
 * reflection. The @After method disposes every window, so each test starts with none open.
 */
package ElbeRex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

/** Job 11: the simulation controls and the settings fields of MainScreen. */
public class ControlsTest {

    /**
     * Exact text of the dialog that rejects bad settings; Gui.dialog returns the dialog's message
     * and the tests compare it with this.
     */
    static final String INVALID = "Datele introduse sunt invalide! Reintroduceti datele!";

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    static MainScreen screen() throws Exception {
        // The guest name and a null connection, so none of these tests needs the database.
        return Gui.edt(() -> new MainScreen("vizitator", null));
    }

    /**
     * Writes the field only; the settings are acted on when a test later clicks Ok or Restart.
     */
    static void type(MainScreen ms, String field, String text) throws Exception {
        ((JTextField) Gui.field(ms, field)).setText(text);
    }

    static boolean running(MyJPanel f) throws Exception {
        // A pause is observed as the panel's private Swing Timer "tim" no longer running.
        return ((Timer) Gui.field(f, "tim")).isRunning();
    }

    @Test
    public void automaticPauseRestartAndManualToTheEnd() throws Exception {
        MainScreen ms = screen();
        Gui.run(() -> ms.setVisible(true));
        Gui.select(ms, "First Come, First Served");
        Gui.run(() -> ms.framesPerSecond.setValue(100));
        MyJPanel f = ms.frame;
        // Polls at most 100 times with 50 ms sleeps, about five seconds, for the automatic run at
        // 100 frames per second to leave step 0.
        for (int i = 0; i < 100 && f.getStep() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue("automatic run moves", f.getStep() > 0);

        JButton pauza = Gui.find(ms, JButton.class, "Pauza");
        Gui.run(pauza::doClick);
        assertEquals("Continua", pauza.getText());
        assertFalse(running(f));
        // Restart swaps in a new MyJPanel, and the toggle text goes back to Pauza.
        Gui.click(ms, "Restart");
        assertNotSame(f, ms.frame);
        assertEquals("Pauza", pauza.getText());
        // On the new panel the first click stops its timer, the second starts it again and the
        // third leaves it paused before the topic changes.
        Gui.run(pauza::doClick);
        assertFalse(running(ms.frame));
        Gui.run(pauza::doClick);
        assertTrue(running(ms.frame));
        Gui.run(pauza::doClick);
        // Changing topic resets the toggle text to Pauza even though the old panel was paused.
        Gui.select(ms, "SCAN");
        assertEquals("Pauza", pauza.getText());
        Gui.select(ms, "First Come, First Served");

        // With the window hidden, only the offscreen paints of nextToRestart move the step, so the
        // click count is exact: here 8 clicks of Next end at step 8.
        Gui.run(() -> ms.setVisible(false));
        assertEquals(8, Gui.nextToRestart(ms));
        assertEquals(8, ms.frame.getStep());
        f = ms.frame;
        Gui.click(ms, "Restart");
        assertNotSame(f, ms.frame);
        assertEquals(0, ms.frame.getStep());
        assertEquals("Next", Gui.find(ms, JButton.class, "Next").getText());
    }

    @Test
    public void onlyTheProgramsRepaintsMoveAScriptedAnimation() throws Exception {
        MainScreen ms = screen();
        Gui.run(() -> ms.setVisible(true));
        for (String topic : new String[] {"Problema Sectiunii Critice", "Barbierul Adormit", "Cina Filozofilor", "Producator-Consumator"}) {
            Gui.select(ms, topic);
            MyJPanel f = ms.frame;
            Gui.click(ms, "Pauza");
            // A first paint after the pause; the step read after it is the baseline for the extra
            // paints below.
            Gui.run(() -> f.paint(f.getGraphics()));
            int step = f.getStep();
            for (int i = 0; i < 3; i++) {
                // as Swing paints the panel when the window is resized or uncovered
                Gui.run(() -> f.paint(f.getGraphics()));
            }
            assertEquals(topic, step, f.getStep());
            // repaint only queues a paint, and the empty run waits until the event thread has
            // handled it, so exactly one step is added.
            Gui.run(f::repaint);
            Gui.run(() -> { });
            assertEquals(topic, step + 1, f.getStep());
        }
    }

    @Test
    public void circularScanManualReachesItsLastSegment() throws Exception {
        MainScreen ms = screen();
        Gui.select(ms, "Circular SCAN");
        Gui.nextToRestart(ms);
        // With the default queue the manual run ends at step coada.length + 1; after the queue is
        // set to 70,120 with 50 in the second field, it ends at step 4.
        assertEquals(ms.coada.length + 1, ms.frame.getStep());

        SimulationTest.settings(ms, "jTextFild1", "70,120", "jTextFild2", "50");
        Gui.nextToRestart(ms);
        assertEquals(4, ms.frame.getStep());
    }

    @Test
    public void invalidSettingsChangeNothingAndKeepTheSimulation() throws Exception {
        MainScreen ms = screen();
        Gui.select(ms, "First Come, First Served");
        // Copy of the queue taken before the rejected attempts, so Restart can be checked against
        // it.
        int[] coada = ms.coada.clone();
        type(ms, "jTextFild1", "70,120");
        // Two rejected forms follow: an empty second field, then a non-number in the list ("5,x").
        type(ms, "jTextFild2", "");
        assertEquals(INVALID, Gui.dialog(() -> Gui.find(ms, JButton.class, "Ok").doClick()));
        type(ms, "jTextFild1", "5,x");
        type(ms, "jTextFild2", "20");
        assertEquals(INVALID, Gui.dialog(() -> Gui.find(ms, JButton.class, "Ok").doClick()));
        Gui.click(ms, "Restart");
        // After both rejections, Restart still builds its panel from the saved queue.
        assertArrayEquals(coada, (int[]) Gui.field(ms.frame, "vector"));

        // The trailing space belongs to the node text, since Gui.select compares node texts with
        // equals.
        Gui.select(ms, "Alocarea dinamica ");
        MyJPanel f = ms.frame;
        type(ms, "jTextFild2", "abc");
        assertEquals(INVALID, Gui.dialog(() -> Gui.find(ms, JButton.class, "Ok").doClick()));
        // A rejected value leaves the same panel in place, still in the content pane and still
        // animating.
        assertSame(f, ms.frame);
        assertSame(ms.getContentPane(), f.getParent());
        assertTrue(running(f));
    }

    @Test
    public void ioTopicsWithoutQuantumHideItsField() throws Exception {
        MainScreen ms = screen();
        JTextField cuanta = Gui.field(ms, "jTextFild9");
        Gui.select(ms, "Planificarea Round-Robin cu I/O");
        // The quantum field is in the layout for round robin only; its removal is seen as a null
        // parent.
        assertTrue(cuanta.getParent() != null);
        Gui.select(ms, "First-Come, First-Served cu I/O");
        assertEquals(null, cuanta.getParent());
        Gui.select(ms, "Planificarea Round-Robin cu I/O");
        Gui.select(ms, "Shortest-Job-First cu I/O");
        assertEquals(null, cuanta.getParent());
    }

    @Test
    public void linkedAllocationKeepsItsStartAndLength() throws Exception {
        MainScreen ms = screen();
        Gui.select(ms, "Alocarea inlantuita ");
        // Linked allocation starts with 5 values, and switching to Manual keeps them; with start 3
        // and length 7 Restart gives 7 values beginning with 3.
        assertEquals(5, ((int[]) Gui.field(ms.frame, "valori")).length);
        Gui.click(ms, "Manual");
        assertEquals(5, ((int[]) Gui.field(ms.frame, "valori")).length);
        SimulationTest.settings(ms, "jTextFild2", "3", "jTextFild3", "7");
        Gui.click(ms, "Restart");
        int[] valori = Gui.field(ms.frame, "valori");
        assertEquals(7, valori.length);
        assertEquals(3, valori[0]);
    }
}
