package ElbeRex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Test helper: runs code on the event thread, finds the program's components, and closes the
 * modal dialogs the program opens, returning their message.
 */
class Gui {

    /** Runs c on the event thread; a dialog it opens unasked is closed and fails the test. */
    static <T> T edt(Callable<T> c) throws Exception {
        FutureTask<T> task = new FutureTask<T>(c);
        // The task is polled for at most 6000 × 10 ms = 60 s.
        SwingUtilities.invokeLater(task);
        for (int i = 0; i < 6000; i++) {
            try {
                return task.get(10, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                // Rethrows what the code threw on the event thread, so the test fails with that
                // exception instead of a wrapper.
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            } catch (TimeoutException e) {
                // A modal dialog would keep the task from finishing; disposing it frees the event
                // thread, and the test fails with its message.
                JDialog d = shownDialog();
                if (d != null) {
                    SwingUtilities.invokeLater(d::dispose);
                    throw new AssertionError("dialog: " + find(d, JOptionPane.class, null).getMessage());
                }
            }
        }
        throw new AssertionError("the event thread did not answer");
    }

    static JDialog shownDialog() {
        for (Window w : Window.getWindows()) {
            // isShowing skips dialogs that have been disposed but are still listed by getWindows.
            if (w instanceof JDialog && w.isShowing()) {
                return (JDialog) w;
            }
        }
        return null;
    }

    static void run(Runnable r) throws Exception {
        edt(() -> { r.run(); return null; });
    }

    /** Runs the action on the event thread and returns the message of the dialog it opens. */
    static String dialog(Runnable action) throws Exception {
        // invokeLater rather than edt, because the action does not return while its modal dialog
        // is open.
        SwingUtilities.invokeLater(action);
        // Looks for the dialog for at most 200 × 50 ms = 10 s.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            JDialog d = shownDialog();
            if (d != null) {
                String m = String.valueOf(find(d, JOptionPane.class, null).getMessage());
                SwingUtilities.invokeLater(d::dispose);
                // Waits for the dialog to close and then for the event thread to finish the
                // action, so the test goes on from its end state.
                while (d.isShowing()) {
                    Thread.sleep(10);
                }
                run(() -> { });
                return m;
            }
        }
        throw new AssertionError("no dialog");
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
            // A text matches only button texts; with text null the first component of the type,
            // searched depth first, is returned.
            if (type.isInstance(k) && (text == null || k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))) {
                return type.cast(k);
            }
            if (k instanceof Container) {
                T t = find((Container) k, type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static void click(Container c, String text) throws Exception {
        AbstractButton b = find(c, AbstractButton.class, text);
        // doClick(0) skips the pressed-look delay that doClick() waits for on the event thread.
        run(() -> b.doClick(0));
    }

    static <T extends Window> T window(Class<T> type) {
        for (Window w : Window.getWindows()) {
            // isDisplayable skips windows already disposed, which getWindows can still list.
            if (type.isInstance(w) && w.isDisplayable()) {
                return type.cast(w);
            }
        }
        return null;
    }

    static void closeAll() throws Exception {
        run(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass is not found.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The texts of the last frame painted. */
    static final Recorder R = new Recorder();

    /** Paints the simulation offscreen, as its timer's repaints do on a shown window, n times or until the step moves. */
    static void paint(MyJPanel f, int n, boolean untilStep) throws Exception {
        java.lang.reflect.Method m = f.getClass().getMethod("paintOffscreen", java.awt.Graphics.class);
        run(() -> {
            try {
                int s = f.getStep();
                // Stops after n paints or, with untilStep, at the first paint that changes the
                // step.
                for (int i = 0; i < n && !(untilStep && f.getStep() != s); i++) {
                    // Cleared before each paint, so R holds only the texts of the last frame.
                    R.rows.clear();
                    m.invoke(f, R);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** In manual mode the timer repaints while the step stands still: paints until it moves. */
    static void step(MyJPanel f) throws Exception {
        paint(f, 3000, true);
    }

    /** Clicks Next as a user does, each step played out, until the button offers Restart. */
    static int nextToRestart(MainScreen ms) throws Exception {
        JButton manual = find(ms, JButton.class, "Manual");
        // The first click starts manual mode; only the clicks after it are counted.
        run(() -> manual.doClick(0));
        step(ms.frame);
        int clicks = 0;
        while (!manual.getText().equals("Restart") && clicks < 100) {
            run(() -> manual.doClick(0));
            step(ms.frame);
            clicks++;
        }
        return clicks;
    }

    /** Selects the tree node with this text, as a click on it does. */
    static void select(MainScreen ms, String node) throws Exception {
        JTree tree = find(ms, JTree.class, null);
        run(() -> {
            // Searches the whole tree; names are compared exactly, so the trailing spaces in some
            // topic names matter.
            Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (e.hasMoreElements()) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                if (n.toString().equals(node)) {
                    // setSelectionPath notifies the tree's selection listeners, just as a click
                    // does.
                    tree.setSelectionPath(new TreePath(n.getPath()));
                    return;
                }
            }
            throw new AssertionError("no node " + node);
        });
    }
}
