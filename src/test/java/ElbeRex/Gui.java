package ElbeRex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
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

    static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<T>();
        AtomicReference<Exception> e = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(c.call());
            } catch (Exception ex) {
                e.set(ex);
            }
        });
        if (e.get() != null) {
            throw e.get();
        }
        return r.get();
    }

    static void run(Runnable r) throws Exception {
        edt(() -> { r.run(); return null; });
    }

    /** Runs the action on the event thread and returns the message of the dialog it opens. */
    static String dialog(Runnable action) throws Exception {
        SwingUtilities.invokeLater(action);
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane p = find((JDialog) w, JOptionPane.class, null);
                    String m = String.valueOf(p.getMessage());
                    SwingUtilities.invokeLater(w::dispose);
                    run(() -> { });
                    return m;
                }
            }
        }
        throw new AssertionError("no dialog");
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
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
        run(b::doClick);
    }

    static <T extends Window> T window(Class<T> type) {
        for (Window w : Window.getWindows()) {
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
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static void set(Object o, String name, Object v) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, v);
    }

    /** Selects the tree node with this text, as a click on it does. */
    static void select(MainScreen ms, String node) throws Exception {
        JTree tree = find(ms, JTree.class, null);
        run(() -> {
            Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (e.hasMoreElements()) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                if (n.toString().equals(node)) {
                    tree.setSelectionPath(new TreePath(n.getPath()));
                    return;
                }
            }
            throw new AssertionError("no node " + node);
        });
    }
}
