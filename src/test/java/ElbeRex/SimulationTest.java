package ElbeRex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/** Jobs 3 to 10: each simulation opened from the tree, checked on what it computes. */
public class SimulationTest {

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    static MainScreen open(String topic) throws Exception {
        // Opened as the guest with no connection, since the simulations do not use the database.
        MainScreen ms = Gui.edt(() -> new MainScreen("vizitator", null));
        Gui.select(ms, topic);
        return ms;
    }

    /** Types the settings (field name, text, ...) and presses Ok. */
    static void settings(MainScreen ms, String... v) throws Exception {
        // v alternates field name and text, so it must have an even length.
        for (int i = 0; i < v.length; i += 2) {
            ((JTextField) Gui.field(ms, v[i])).setText(v[i + 1]);
        }
        Gui.click(ms, "Ok");
    }

    /** Runs the automatic simulation until its frame shows every text given, at most max frames. */
    static String run(MainScreen ms, int max, String... shown) throws Exception {
        // max counts paints, done in batches of 100, with only the last frame of each batch
        // checked.
        for (int i = 0; i < max; i += 100) {
            Gui.paint(ms.frame, 100, false);
            String t = Gui.R.all();
            // Every given text must appear in one and the same frame.
            if (java.util.Arrays.stream(shown).allMatch(t::contains)) {
                return t;
            }
        }
        // On failure the message is the last frame's texts.
        throw new AssertionError(Gui.R.all());
    }

    static int pos(MyJPanel f, String name) throws Exception {
        return (Integer) Gui.field(f, name);
    }

    @Test
    public void processManagement() throws Exception {
        MainScreen ms = open("Procese concurente");
        Gui.paint(ms.frame, 1, false);
        JButton parinte = Gui.field(ms, "jButtonUnu");
        JButton fiu = Gui.field(ms, "jButtonDoi");
        Gui.run(() -> parinte.doClick(0));
        MyForkFrame f = (MyForkFrame) ms.frame;
        for (int i = 0; i < 15; i++) {
            Gui.paint(f, 1, false);
            Gui.run(() -> parinte.doClick(0));
        }
        // After 15 clicks the parent stands at 4 while its child has not finished.
        assertEquals("the parent waits for its child", 4, f.ord1);
        // The child is stepped on to 11, and only then can the parent reach 5.
        while (f.ord2 < 11) {
            Gui.run(() -> fiu.doClick(0));
            Gui.paint(f, 1, false);
        }
        Gui.run(() -> parinte.doClick(0));
        assertEquals(5, f.ord1);

        ms = open("Cozi de planificare");
        MyCozPlaFrame c = (MyCozPlaFrame) ms.frame;
        // 400 batches of 50 paints, with the CPU checked after each batch.
        for (int i = 0; i < 400; i++) {
            Gui.paint(c, 50, false);
            int cpu = 0;
            for (int p = 0; p < c.n; p++) {
                cpu += c.state[p] == 1 ? 1 : 0;
            }
            assertTrue("one process at a time on the CPU", cpu <= 1);
        }
        // More than one process, so the check above compares at least two.
        assertTrue(c.n > 1);
    }

    @Test
    public void cpuScheduling() throws Exception {
        // Each row is process, arrival, burst, start, end, end less arrival, that less burst, and
        // their ratio; for B 8 − 1 = 7, 7 − 5 = 2, 7 / 5 = 1.4.
        run(open("First-Come, First-Served"), 20000, "\nB 1 5 3 8 7 2 1.4\nC 3 2 8 10 7 5 3.5\nD 9 5 10 15 6 1 1.2\nE 12 5 15 20 8 3 1.6\n");
        run(open("Shortest-Job-First"), 20000, "\nB 1 5 5 10 9 4 1.8\nC 3 2 3 5 2 0 1.0\nD 9 5 10 15 6 1 1.2\nE 12 5 15 20 8 3 1.6\n");
        run(open("Planificarea Round-Robin"), 20000, "\nB 1 5 3 10 9 4 1.8\nC 3 2 7 9 6 4 3.0\nD 9 5 10 19 10 5 2.0\nE 12 5 14 20 8 3 1.6\n");
    }

    /**
     * Three processes arriving at 0, 1 and 2 with bursts 2, 4 and 1.
     */
    static final String[] IO = {"jTextFild1", "3", "jTextFild2", "0,1,2", "jTextFild3", "2,4,1", "jTextFild4", "1", "jTextFild5", "0", "jTextFild6", "0"};

    @Test
    public void cpuSchedulingWithIO() throws Exception {
        MainScreen ms = open("First-Come, First-Served cu I/O");
        settings(ms, IO);
        // Rows 2 and 3 have an empty I/O column, hence the double space; for row 1, 7 − 0 = 7, 7 −
        // 2 = 5, 7 / 2 = 3.5.
        run(ms, 8000, "\n1 0 2 1 0 7 7 5 3.5\n", "\n2 1 4  1 5 4 0 1.0\n", "\n3 2 1  5 6 4 3 4.0\n");
        ms = open("Shortest-Job-First cu I/O");
        settings(ms, IO);
        run(ms, 8000, "\n1 0 2 1 0 6 6 4 3.0\n", "\n3 2 1  6 7 5 4 5.0\n");
        ms = open("Planificarea Round-Robin cu I/O");
        ((JTextField) Gui.field(ms, "jTextFild9")).setText("2");
        settings(ms, IO);
        run(ms, 8000, "\n1 0 2 1 0 5 5 3 2.5\n", "\n2 1 4  1 7 6 2 1.5\n", "\n3 2 1  3 4 2 1 2.0\n");
    }

    @Test
    public void ioSimulationsKeepRunningPastFiftyTimeUnits() throws Exception {
        for (String topic : new String[] {"First-Come, First-Served cu I/O", "Shortest-Job-First cu I/O", "Planificarea Round-Robin cu I/O"}) {
            MyJPanel f = open(topic).frame;
            // the timer has run on for 60 time units of 700 frames after the processes finished
            f.getClass().getDeclaredField("timp").setInt(f, 60 * 700);
            Gui.paint(f, 60, false);
            assertTrue(topic, Gui.R.all().contains("Timp 49"));
        }
    }

    @Test
    public void sjfWithIOPicksTheShortestBurstToTheNextRequest() throws Exception {
        MainScreen ms = open("Shortest-Job-First cu I/O");
        // Process 2 runs first because only 1 unit remains before its request at 1, against
        // process 1's 3; process 1 then ends at 4, and 4 / 3 = 1.33.
        settings(ms, "jTextFild1", "2", "jTextFild2", "0,0", "jTextFild3", "3,5", "jTextFild4", "0", "jTextFild5", "1,4");
        run(ms, 8000, "\n1 0 3  1 4 4 1 1.33\n", "\n2 0 5 1,4 0 9 9 4 1.8\n");
    }

    @Test
    public void synchronisationKeepsOneProcessInItsCriticalSection() throws Exception {
        // topic, then the first and the second process's critical lines
        Object[][] cases = {
            {"Problema Sectiunii Critice", new int[] {5, 6}, new int[] {5, 6}},
            {"Algoritmul brutarului", new int[] {10, 11}, new int[] {10, 11}},
            {"Producator-Consumator", new int[] {3, 4, 5, 6, 7}, new int[] {3, 4, 5, 6}},
            {"Cititori si Scriitori", new int[] {3, 4}, new int[] {7}},
            {"Cina Filozofilor", new int[] {4, 5, 6}, new int[] {4, 5, 6}},
            {"Barbierul Adormit", new int[] {3, 4, 5}, new int[] {1, 2, 3, 4, 5}},
        };
        for (Object[] c : cases) {
            MainScreen ms = open((String) c[0]);
            Gui.paint(ms.frame, 1, false);
            JButton unu = Gui.field(ms, "jButtonUnu");
            JButton doi = Gui.field(ms, "jButtonDoi");
            Gui.run(() -> unu.doClick(0));
            MyJPanel f = ms.frame;
            assertTrue(f.individual);
            // A fixed seed makes a failing click order repeat.
            Random r = new Random(7);
            int in1 = 0, in2 = 0;
            for (int i = 0; i < 600; i++) {
                JButton p = r.nextBoolean() ? unu : doi;
                Gui.run(() -> p.doClick(0));
                // pos1 and pos2 are the code lines the two processes stand at.
                boolean a = contains((int[]) c[1], pos(f, "pos1"));
                boolean b = contains((int[]) c[2], pos(f, "pos2"));
                assertFalse(c[0] + " step " + i, a && b);
                in1 += a ? 1 : 0;
                in2 += b ? 1 : 0;
            }
            // Each process must enter at least once, so a run where one never moves cannot pass.
            assertTrue(c[0] + " both enter", in1 > 0 && in2 > 0);
        }
    }

    static void clicks(JButton b, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Gui.run(() -> b.doClick(0));
        }
    }

    @Test
    public void bakeryWaitsOnlyWhileProcessJIsChoosing() throws Exception {
        MainScreen ms = open("Algoritmul brutarului");
        JButton unu = Gui.field(ms, "jButtonUnu");
        JButton doi = Gui.field(ms, "jButtonDoi");
        clicks(unu, 1);
        clicks(doi, 3);
        // process two is choosing; process one reaches "while choosing[j]" with j = 0, its own flag
        clicks(unu, 7);
        assertEquals(7, pos(ms.frame, "pos1"));

        ms = open("Algoritmul brutarului");
        unu = Gui.field(ms, "jButtonUnu");
        doi = Gui.field(ms, "jButtonDoi");
        clicks(unu, 1);
        // process two goes round j = 0 and stands at "while choosing[j]" with j = 1
        clicks(doi, 10);
        clicks(unu, 3);
        clicks(doi, 1);
        assertEquals(7, pos(ms.frame, "pos2"));
    }

    static boolean contains(int[] a, int v) {
        for (int x : a) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void memoryAllocation() throws Exception {
        MainScreen ms = open("Alocarea dinamica ");
        settings(ms, "jTextFild2", "10", "jTextFild3", "25", "jTextFild4", "20");
        Gui.paint(ms.frame, 8000, false);
        MyAloConFrame f = (MyAloConFrame) ms.frame;
        // free holes of 30, 20 and 60 Ko after P3 = 10, P4 = 25, P5 = 20 Ko
        assertArrayEquals("first fit", new int[] {0, 20, 35}, free(f.z1a, f.z1b));
        assertArrayEquals("best fit", new int[] {5, 10, 40}, free(f.z2a, f.z2b));
        assertArrayEquals("worst fit", new int[] {10, 20, 25}, free(f.z3a, f.z3b));

        // P3 = 70 Ko fits no hole: it stays out and P4, P5 are still placed
        ms = open("Alocarea dinamica ");
        settings(ms, "jTextFild2", "70", "jTextFild3", "10", "jTextFild4", "20");
        Gui.paint(ms.frame, 8000, false);
        f = (MyAloConFrame) ms.frame;
        assertArrayEquals("first fit", new int[] {0, 20, 60}, free(f.z1a, f.z1b));
        assertArrayEquals("best fit", new int[] {10, 10, 60}, free(f.z2a, f.z2b));
        // Worst fit puts P4 into the 60 (50 left) and P5 into what remains (30 left).
        assertArrayEquals("worst fit", new int[] {30, 20, 30}, free(f.z3a, f.z3b));

        ms = open("Exemplu de alocarea dinamica");
        Gui.paint(ms.frame, 3000, false);
        // after compaction the four segments follow one another below the system's 100-200
        int[] top = {(Integer) Gui.field(ms.frame, "mX1"), (Integer) Gui.field(ms.frame, "mX3"),
            (Integer) Gui.field(ms.frame, "mX2"), (Integer) Gui.field(ms.frame, "mX4")};
        // Read in the order of their tops: segments 1, 3, 2, 4.
        assertArrayEquals(new int[] {201, 252, 323, 363}, top);
    }

    static int[] free(int[] a, int[] b) {
        return new int[] {(b[0] - a[0]) / 2, (b[1] - a[1]) / 2, (b[2] - a[2]) / 2};
    }

    @Test
    public void demandPaging() throws Exception {
        String[] s = {"jTextFild1", "7,1,2,3,1,4,1,5", "jTextFild2", "3"};
        MainScreen ms = open("Algoritmul FIFO ");
        settings(ms, s);
        // With 3 frames, FIFO hits only the first repeat of 1; 4 replaces 1, so the next 1 is a
        // fault: 7 of 8.
        run(ms, 8000, "Inlocuire de pagina (PFI): Da Da Da Da Nu Da Da Da\n", "PFI_ratio = 7/8");
        ms = open("Algoritmul LRU");
        settings(ms, s);
        // LRU keeps 1 as the most recently used, so both of its repeats hit: 6 of 8.
        run(ms, 8000, "Inlocuire de pagina (PFI): Da Da Da Da Nu Da Nu Da\n", "PFI_ratio = 6/8");
    }

    @Test
    public void linkedDiskAllocation() throws Exception {
        MainScreen ms = open("Alocarea inlantuita ");
        settings(ms, "jTextFild2", "3", "jTextFild3", "7");
        // -1 marks the end of the chain, so the run goes on until it is drawn.
        run(ms, 3000, "-1");
        int[] valori = Gui.field(ms.frame, "valori");
        assertEquals(7, valori.length);
        assertEquals(3, valori[0]);
        // All seven blocks are different.
        assertEquals(7, java.util.Arrays.stream(valori).distinct().count());
        for (int i = 0; i < 7; i++) {
            int k = valori[i];
            String next = i < 6 ? String.valueOf(valori[i + 1]) : "-1";
            // block k is drawn at column k % 4, row k / 4 and then shows the next block of the chain
            String shown = Gui.R.rows.get(130 + k / 4 * 50 + 7).get(120 + k % 4 * 60 - (i == 6 ? 6 : valori[i + 1] > 9 ? 8 : 3));
            assertEquals("block " + k, next, shown);
        }
        // Row 300 shows the file, its first block and its last block.
        assertEquals("jeep 3 " + valori[6], Gui.R.row(300));
    }

    @Test
    public void diskScheduling() throws Exception {
        String[][] cases = {
            {"First Come, First Served", "50,0,90,20,120,60"},
            {"Shortest Seek Time First", "50,60,90,120,20,0"},
            {"SCAN", "50,20,0,0,60,90,120"},
            {"Circular SCAN", "50,60,90,120,199,0,0,20"},
            {"LOOK", "50,60,90,120,0,20"},
        };
        for (String[] c : cases) {
            MainScreen ms = open(c[0]);
            settings(ms, "jTextFild1", "0,90,20,120,60", "jTextFild2", "50");
            int[] path = Gui.field(ms.frame, "vector");
            // The path starts at the head, 50; Circular SCAN goes on to 199 and then starts again
            // from 0.
            assertEquals(c[0], c[1], java.util.Arrays.toString(path).replaceAll("[\\[\\] ]", ""));
            Gui.nextToRestart(ms);
            // The manual run has one step per segment, so it ends on path.length − 1.
            assertEquals(c[0], path.length - 1, ms.frame.getStep());
        }
    }
}
