/*
 * Tests the start window and the tutorial pages. The first test starts the program through
 * MyLogin.main, enters as a guest and checks the MainScreen that opens, its user label and first
 * page. It then closes a second login window with X. The second test selects each category node
 * and compares the page shown with the matching Text constant.
 */
package ElbeRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

/** Jobs 1 and 2: the start window, the guest entry and the tutorial pages. */
public class StartTest {

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    @Test
    public void guestEntersMainScreenAndXCloses() throws Exception {
        Db.address("127.0.0.1");
        MyLogin.main(new String[0]);
        // The empty run lets the event thread handle what main queued before the window is looked
        // up.
        Gui.run(() -> { });
        MyLogin login = Gui.window(MyLogin.class);
        assertTrue(login.isShowing());
        Gui.click(login, "Intrati in program");
        assertFalse(login.isDisplayable());
        MainScreen ms = Gui.window(MainScreen.class);
        assertTrue(ms.isShowing());
        assertEquals("vizitator", ((JLabel) Gui.field(ms, "Titlu4")).getText());
        // A guest starts on the first tutorial page.
        assertEquals(Text.Text1, ((JTextArea) Gui.field(ms, "TextAreaMain")).getText());

        MyLogin second = Gui.edt(() -> { MyLogin l = new MyLogin(); l.setVisible(true); return l; });
        Gui.click(second, "X");
        assertFalse(second.isDisplayable());
    }

    @Test
    public void categoriesShowTheirPages() throws Exception {
        MainScreen ms = Gui.edt(() -> new MainScreen("vizitator", null));
        String[] nodes = {"Planificarea proceselor", "Gestiunea proceselor", "Sincronizarea proceselor", "Administrarea memoriei",
            "Paginarea la cerere", "Metode de alocare pe disc", "Planificarea discului"};
        String[] pages = {Text.Text2, Text.Text3, Text.Text4, Text.Text5, Text.Text6, Text.Text7, Text.Text8};
        JTextArea area = Gui.field(ms, "TextAreaMain");
        for (int i = 0; i < nodes.length; i++) {
            // A leaf is selected first so each category is a new selection, which the tree reports
            // as a change.
            Gui.select(ms, "First-Come, First-Served");
            Gui.select(ms, nodes[i]);
            assertEquals(nodes[i], pages[i], area.getText());
            // The page's text area must be in the layout, not only hold the right text.
            assertTrue(area.getParent() != null);
        }
    }
}
