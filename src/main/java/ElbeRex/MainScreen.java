/*
 * Builds the main window of an operating-systems tutorial: a topic tree, a text area, a control
 * strip, one swappable simulation panel held in frame, and a timed ten-question test backed by a
 * database. Selecting a tree node stops and removes the current frame, sets the topic code curent,
 * rebuilds the strip with a MakePanel method and installs a new frame. The Restart, Manual,
 * per-actor and Ok handlers rebuild frame from curent and the shared parameter fields, and
 * function records the mode. A test runs MakeTest, then TestStart, then TestNext on a one-second
 * timer, with MakeQuestion and VerifaQuestion handling each question.
 */
package ElbeRex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

/**
 * Window sizes are set per topic with setSize, from 980 wide for text and tests up to 1280 for the
 * process-scheduling simulations, and initComponents makes the window non-resizable.
 */
public class MainScreen extends JFrame // Fereastra principala
{

    /**
     * Disabled by TestStart and enabled again when the test ends or fails to start, so the topic
     * cannot change while the question timer is running.
     */
    private JTree Tree; // arborele cu continut
    /**
     * Holds the simulation panel shown in the window. Every handler that replaces it first calls
     * Stop and then remove on the old one, so a single panel stays attached. The new panel is
     * always built from curent and the shared parameter fields.
     */
    MyJPanel frame; // panel-ul cu simulare
    /**
     * Set to 0 when a step mode starts and later to frame.getStep() just before each NextSteep
     * call, so it holds the step read on the latest click; jButton2ActionPerformed compares it
     * with max to relabel or rebuild.
     */
    public int time; // variabila pentru pasii animatiei
    /**
     * Counts timer ticks, and 40 means the question's time is up. It is reset to 0 when TestStart
     * runs and each time a new question is shown.
     */
    int time1; // secundele scurse pentru intrebarea curenta
    /**
     * Last step index for the manual mode, set with each topic. It is a fixed count for the
     * built-in animations (19 for the three basic schedulers, 33 for producer-consumer) or one
     * derived from the input, such as coada.length - 2 for most disk schedulers.
     */
    public int max; // pasul maxim al animatiei
    /**
     * 1 for automatic runs (set when a simulation topic is opened, on restart and on Ok), 2 for
     * step-by-step runs from jButton2, 3 for per-actor steps from jButtonUnu or jButtonDoi. The
     * step handlers rebuild the frame only when the mode changes; otherwise they just advance it.
     */
    int function; // functionarea simularii
    /**
     * Reset to 0 by MakeTest, raised by VerifaQuestion for each fully correct question and written
     * to the user's t column when the tenth question is checked.
     */
    int raspunsuri; // nr raspunsuri corecte
    /**
     * Topic code chosen in the tree listener, from 1 (Procese concurente) to 24 (Cozi de
     * planificare). The same code picks the frame class in the restart, per-actor and manual
     * switches and the branch taken by Ok, so a new topic needs a case in each of them. Codes 5 to
     * 9 are the disk schedulers fed coada, and 18 to 20 are the I/O schedulers.
     */
    public int curent = 0; // tipul de animatie
    /**
     * Test number 1 to 7 kept from MakeTest; it names the result column t1 to t7 and selects rows
     * of the intrebari table by its test column.
     */
    int testcurent = 0; // testul curent
    /**
     * Numbers of the questions already drawn, as 1-based row positions. A 0 marks a free slot,
     * which works because drawn numbers start at 1. The ten slots match the ten questions per
     * test, and MakeTest replaces the array before each attempt.
     */
    int[] intrebari = new int[10]; // intrebarile pt testul curent
    /**
     * 1-based; MakeTest sets it to 1 and TestNextActionPerformed raises it after each question
     * until the tenth ends the test.
     */
    int intrebarecurenta = 0; // nr intrebarii curente

    /**
     * Labelled Restart in automatic mode and Automatic in the step modes; either way a press
     * rebuilds an automatic frame for curent.
     */
    private JButton jButton1 = new JButton("Restart"); // buton de restart
    /**
     * Labelled Manual until pressed, then Next for each step, and Restart once the recorded step
     * reaches max.
     */
    private JButton jButton2 = new JButton("Manual"); // buton pas cu pas
    /**
     * Only MakePanel1 adds this pair to the strip, and the tree listener renames them per topic
     * (Producator and Consumator, Barbier and Client, and so on).
     */
    private JButton jButtonUnu = new JButton("Proces parinte"); // butoane pentru executia individuala
    private JButton jButtonDoi = new JButton("Proces fiu");
    /**
     * Applies the settings fields through jButtonTreiActionPerformed; only the strips that have
     * such fields place it.
     */
    private JButton jButtonTrei = new JButton("Ok"); // butoane pt setari
    /**
     * Its text is the pause state: Pauza means running and Continua means paused. The tree
     * listener and restart put it back to Pauza when they install a new frame.
     */
    private JButton jButtonPatru = new JButton("Pauza"); // buton de pauza
    /**
     * Range 0 to 100, starting at 50 (Mediu). The change listener in the constructor turns the
     * position into a speed on the current frame, and topic changes, restarts, Ok and entering
     * manual mode put it back to 50.
     */
    JSlider framesPerSecond = new JSlider(JSlider.HORIZONTAL, 0, 100, 50); // slider pentru viteza
    private JLabel Titlu1 = new JLabel("Tutorial pentru cursul de");
    private JLabel Titlu2 = new JLabel("Sisteme de Operare");
    private JLabel Titlu3 = new JLabel("Bine ati venit,");
    /**
     * Shows, in red, the user name passed to the constructor.
     */
    private JLabel Titlu4 = new JLabel();
    private JLabel jLabelAutomat = new JLabel("Executie automata");
    private JLabel jLabelViteza = new JLabel("Viteza");
    private JLabel jLabelManuala = new JLabel("Executie manuala secventiala");
    private JLabel jLabelUnu = new JLabel("Executie individuala pe procese");
    private JLabel jLabelDoi = new JLabel("Schimba date de functionare");
    /**
     * Labels for the disk queue, the page string, the page-frame count, the start block and the
     * file length; each MakePanel method places only the ones its topic uses.
     */
    private JLabel jLabelTrei = new JLabel("Coada (valori separate prin virgula):");
    private JLabel jLabelSase = new JLabel("Pagini solicitate (valori separate prin virgula, maxim 12):");
    private JLabel jLabelZece = new JLabel("Numarul de pagini (intre 2 si 6):");
    private JLabel jLabelPatru = new JLabel("Pozitia de start:");
    private JLabel jLabelCinci = new JLabel("Lungimea fisierului:");
    private JLabel jLabelNoua = new JLabel("Marimea zonei pt P5");// zona pentru p5
    private JLabel jLabelSapte = new JLabel("Marimea zonei pt P3");// zona pentr p3
    private JLabel jLabelOpt = new JLabel("Marimea zonei pt P4");// zona pentru p4
    private JSeparator jSeparatorUnu = new JSeparator(SwingConstants.VERTICAL); //separatori despartitori
    private JSeparator jSeparatorDoi = new JSeparator(SwingConstants.VERTICAL);
    /**
     * Shows the chapter text: Text.Text1 at start, and Text2 to Text8 when a chapter node is
     * chosen. It is removed from the window whenever a leaf node is chosen.
     */
    private JTextArea TextAreaMain = new JTextArea(); // area de text
    /**
     * Meaning depends on the strip. MakePanel2 uses 1 for the queue and 2 for the start position.
     * MakePanel3 uses 2 and 3 for start and length. MakePanel4 uses 1 for pages and 2 for the page
     * count. MakePanel5 uses 1 to 9 for the process count, start times, durations, five I/O rows
     * and quantum. MakePanel6 uses 2, 3 and 4 for the P3, P4 and P5 zone sizes.
     */
    private JTextField jTextFild1 = new JTextField(); // parametrii pentru simulare
    private JTextField jTextFild2 = new JTextField();
    private JTextField jTextFild3 = new JTextField();
    private JTextField jTextFild4 = new JTextField();
    private JTextField jTextFild5 = new JTextField();
    private JTextField jTextFild6 = new JTextField();
    private JTextField jTextFild7 = new JTextField();
    private JTextField jTextFild8 = new JTextField();
    private JTextField jTextFild9 = new JTextField();
    /**
     * Start block and file length for the linked-allocation frame. The tree listener resets them
     * to 9 and 5, which gives max = 5 - 2 = 3.
     */
    int AloInStart = 9;
    int AloInLungime = 5;
    /**
     * Element 0 is the head's start position and the rest is the request queue, the layout
     * jButtonTreiActionPerformed builds from its two fields. With these defaults (start 53 and
     * eight requests) max = 9 - 2 = 7, so the steps run from 0 to 7, one per request.
     */
    int coada[] = {53, 108, 183, 37, 121, 14, 134, 62, 72};
    /**
     * Page reference string for the FIFO and LRU frames; with these 12 references max = 12 - 1 =
     * 11.
     */
    int swap[] = {1,2,3,4,1,2,5,1,2,3,4,5};
    /**
     * Number of page frames passed with swap; Ok replaces it only when its field is not empty.
     */
    int swapdim = 4;
    /**
     * Number of processes for the I/O schedulers; start, serviciu and intreruperi hold one entry
     * per process, up to the five rows of intreruperi.
     */
    int numar = 5;
    /**
     * Answer flags of the current question, read from columns 7 to 10: 1 means the option must be
     * checked and 0 that it must stay unchecked.
     */
    int r1, r2, r3, r4;
    /**
     * Arrival times and service durations of the I/O processes. The five durations of 3 add up to
     * 15, the max used when an I/O topic is opened. Ok sets max to the new sum when the durations
     * field is filled.
     */
    int start[] = {0,1,2,3,4};
    int serviciu[] = {3,3,3,3,3};
    /**
     * One row per process with up to ten I/O times, and unused slots stay 0. At start, rows 0 and
     * 1 get the values 1 and 2, set in the constructor.
     */
    int intreruperi[][] = new int[5][10];
    /**
     * Zone sizes for P3, P4 and P5 in that order, which Ok fills from jTextFild2, 3 and 4.
     */
    int alocon[] = {15,5,30};
    /**
     * Quantum for the Round-Robin I/O frame. Ok changes it from jTextFild9 only when curent is 20.
     */
    int cuantaRR = 2;
    /**
     * The name vizitator turns off minute counting and tests.
     */
    String utilizator;
    /**
     * May be null; the constructor and MakeTest then skip their database work.
     */
    Connection con = null;
    /**
     * tim counts minutes of use; tim1 drives the one-second question clock of a test.
     */
    Timer tim, tim1;
    /**
     * Shows the text of the current question, taken from column 2.
     */
    private JTextArea TestArea;
    private JLabel TestEror;
    private JLabel TestEror1;
    private JLabel TestEror2;
    private JLabel TestIntNr;
    private JButton TestNext;
    private JLabel TestNr;
    /**
     * Answer options taken from columns 3 to 6. No ButtonGroup joins them, so each toggles on its
     * own and several can be checked, as multi-answer questions need.
     */
    private JRadioButton TestR1;
    private JRadioButton TestR2;
    private JRadioButton TestR3;
    private JRadioButton TestR4;
    private JButton TestStart;
    private JLabel TestTimp;
    private JLabel TestTitlu;
    private JPanel TreePanel;
    /**
     * Holds the question text and the four options. It stays hidden until the first tick or click
     * of a test and is hidden again when the test ends.
     */
    private JPanel jPanel10;
    private JPanel jPanel2;
    /**
     * Control strip under the simulation; each MakePanel method clears it and refills it with
     * components placed by setBounds.
     */
    private JPanel jPanel3;
    /**
     * Test panel, shown only while a Testare node is selected.
     */
    private JPanel jPanelIntr;
    private JScrollPane jScrollPane1;

   
    /**
     * Calls initComponents first, because the rest of the constructor adds to jPanel2, TreePanel
     * and jPanelIntr and configures TestArea, which initComponents creates. It then starts minute
     * counting, wires the slider and buttons, shows the start text and builds the topic tree with
     * its selection listener.
     */
    public MainScreen(String user, Connection conex) // constructor //////////////////////////////////////
    {
        initComponents();
        utilizator = user;
        Titlu4.setText(utilizator);

        con = conex; // conectarea la baza de date

        // The minute counter needs a real user and a connection. A visitor or a null connection
        // starts no timer, and tim stays null.
        if (!utilizator.equals("vizitator") && conex != null) // contorizeaza minutele petrecute in aplicatie
        {
            ActionListener act = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Reads the stored count as text, adds one and writes it back as text. Any
                    // database error is printed, and the next tick of the repeating timer tries
                    // again.
                    int minute = 0;
                    try {
                        PreparedStatement instr = con.prepareStatement("select timp from users where user=?");
                        instr.setString(1, utilizator);
                        ResultSet rs = instr.executeQuery();
                        if (rs.next()) {
                            String rez = rs.getString(1);
                            minute = Integer.parseInt(rez);
                            minute++;
                        }
                        PreparedStatement actualizare = con.prepareStatement("UPDATE users SET timp=? WHERE user=?");
                        actualizare.setString(1, String.valueOf(minute));
                        actualizare.setString(2, utilizator);
                        actualizare.executeUpdate();
                        instr.close();
                        actualizare.close();
                    } catch (Exception eee) {
                        eee.printStackTrace();
                    }
                }
            };
            // Every 60000 ms this adds one to the minutes stored in users.timp. When no row
            // matches, minute stays 0, and the update then matches no row either.
            tim = new Timer(60000, act);
            tim.start();
        }

        // The frame has two kinds of speed field. Topics with per-actor buttons set speed = 500 +
        // (100 - value) * 60, giving 3500 at 50, 500 at 100 and 6500 at 0. The other topics set
        // speed2 and speed1 to 5 + round(0.6 * (100 - value)), giving 35 at 50, 5 at 100 and 65 at
        // 0. Higher slider positions therefore give smaller numbers.
        framesPerSecond.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                // These seven codes are exactly the topics whose strip is built by MakePanel1.
                if (curent == 1 || curent == 10 || curent == 16 || curent == 17 || curent == 21 || curent == 22 || curent == 23)
                    frame.speed = 500 + (100 - framesPerSecond.getValue()) * 60;
                else {

                    frame.speed2 = (int) (5 + Math.round(0.6 * (100 - framesPerSecond.getValue())));
                    frame.speed1 = frame.speed2;
                }
            }
        });
        framesPerSecond.setMajorTickSpacing(10);
        // A raw Hashtable, since JSlider.setLabelTable takes a Dictionary; keys are slider
        // positions and values are the labels drawn there.
        Hashtable labelTable = new Hashtable();

        labelTable.put(new Integer(0), new JLabel("Incet"));
        labelTable.put(new Integer(50), new JLabel("Mediu"));
        labelTable.put(new Integer(100), new JLabel("Rapid"));
        framesPerSecond.setLabelTable(labelTable);
        framesPerSecond.setPaintLabels(true);

        // The header labels inside jPanel2 are placed with setBounds, and the tree listener moves
        // Titlu1 and Titlu2 as their texts change.
        Titlu1.setFont(new java.awt.Font("Serif", 1, 14));
        Titlu2.setFont(new java.awt.Font("Serif", 1, 14));
        Titlu3.setFont(new java.awt.Font("Serif", 1, 14));
        Titlu4.setFont(new java.awt.Font("Serif", 1, 14));

        Titlu1.setBounds(35, 50, 200, 50);
        Titlu2.setBounds(50, 80, 250, 50);
        Titlu3.setBounds(80, 2, 250, 50);
        Titlu4.setBounds(95, 20, 250, 50);
        jPanel2.add(Titlu1);
        jPanel2.add(Titlu2);
        Titlu4.setForeground(Color.red);
        jPanel2.add(Titlu3);
        jPanel2.add(Titlu4);

        // Gives processes 1 and 2 the I/O times 1 and 2; the other three rows stay all 0.
        intreruperi[0][0] = 1;
        intreruperi[0][1] = 2;
        intreruperi[1][0] = 1;
        intreruperi[1][1] = 2;
        
        // Created but never added, so the first selection in the tree has a frame on which to call
        // Stop and remove.
        frame = new MyJPanel(true);

        // Each of these listeners only forwards to its handler method below.
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });


        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButtonUnu.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUnuActionPerformed(evt);
            }
        });

        jButtonDoi.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDoiActionPerformed(evt);
            }
        });

        jButtonTrei.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonTreiActionPerformed(evt);
            }
        });

        jButtonPatru.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPatruActionPerformed(evt);
            }
        });
        // The window starts at 980 by 700 with the same light blue used by the text area, tree and
        // test panel.
        this.getContentPane().setBackground(new Color(184, 219, 239));
        setSize(980, 700);

        // The text area is added straight to the window and placed with setBounds at x 290, to the
        // right of the tree.
        TextAreaMain.setLineWrap(true);
        TestArea.setLineWrap(true);
        TextAreaMain.setWrapStyleWord(true);
        TextAreaMain.setTabSize(5);
        TextAreaMain.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TextAreaMain.setEditable(false);
        TextAreaMain.setBackground(new Color(184, 219, 239));
        TextAreaMain.setBounds(290, 15, 640, 630);
        TextAreaMain.setText(Text.Text1);
        this.add(TextAreaMain);
        jPanelIntr.setBackground(new Color(184, 219, 239));
        jPanelIntr.setVisible(false);
        // The root is hidden, so the chapters from createNodes show as top-level entries; the
        // root's name is used only in the listener's parent check.
        DefaultMutableTreeNode top = new DefaultMutableTreeNode("Tutor Sisteme de Operare");
        createNodes(top);
        Tree = new JTree(top);
        Tree.setRootVisible(false);
        Tree.setBackground(new Color(184, 219, 239));
        // The renderer background matches the tree, so unselected rows blend in.
        DefaultTreeCellRenderer linksRenderer = new DefaultTreeCellRenderer();
        linksRenderer.setBackgroundNonSelectionColor(new Color(184, 219, 239));
        Tree.setCellRenderer(linksRenderer);
        JScrollPane treeView = new JScrollPane(Tree);
        treeView.setSize(220, 465);
        treeView.setLocation(10, 10);
        jPanel3.setVisible(false);
        TreePanel.add(treeView, BorderLayout.CENTER);

        // Single selection makes the last path component the only selected node.
        Tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        Tree.addTreeSelectionListener(new TreeSelectionListener() {

            // On each selection the listener resets the slider and button labels and hides the
            // test panel. It then handles a chapter node (show its text) or a leaf (remove the
            // text), retitles the header, and runs the branch for the leaf's exact label. Each
            // branch stops and removes the old frame, builds the strip, resizes the window,
            // installs a new automatic frame, and sets max and curent.
            public void valueChanged(TreeSelectionEvent e) {

                framesPerSecond.setValue(50);
                jButton1.setText("Restart");
                jButton2.setText("Manual");
                // The new frame runs, so the pause button starts again from "Pauza".
                jButtonPatru.setText("Pauza");
                jPanelIntr.setVisible(false);

                DefaultMutableTreeNode node = (DefaultMutableTreeNode) (e.getPath().getLastPathComponent());

                // Chapter nodes are the root's children. They stop any simulation, drop the frame,
                // return the window to 980 wide and show the chapter's text.
                if (node.getParent().toString().equals("Tutor Sisteme de Operare")) {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    jPanel3.setVisible(false);
                    if (node.toString().equals("Planificarea proceselor")) {
                        TextAreaMain.setText(Text.Text2);
                    }
                    if (node.toString().equals("Gestiunea proceselor")) {
                        TextAreaMain.setText(Text.Text3);
                    }
                    if (node.toString().equals("Sincronizarea proceselor")) {
                        TextAreaMain.setText(Text.Text4);
                    }
                    if (node.toString().equals("Administrarea memoriei")) {
                        TextAreaMain.setText(Text.Text5);
                    }
                    if (node.toString().equals("Paginarea la cerere")) {
                        TextAreaMain.setText(Text.Text6);
                    }
                    if (node.toString().equals("Metode de alocare pe disc")) {
                        TextAreaMain.setText(Text.Text7);
                    }
                    if (node.toString().equals("Planificarea discului")) {
                        TextAreaMain.setText(Text.Text8);
                    }
                    // The text area is placed and added again because leaf selections remove it.
                    TextAreaMain.setBounds(290, 15, 640, 630);
                    TextAreaMain.setVisible(true);
                    add(TextAreaMain);
                    repaint();
                } else {
                    remove(TextAreaMain);
                }
                // Centres the header by label length. A parent name over 20 characters, such as
                // Planificarea proceselor (23), puts Titlu1 at x 45; otherwise it goes to 60.
                if (node.getParent().toString().length() > 20) {
                    Titlu1.setBounds(45, 50, 200, 50);
                } else {
                    Titlu1.setBounds(60, 50, 200, 50);
                }
                // A node label under 20 characters goes to x 60, under 30 to 40, and otherwise to
                // 15, while the later check moves one under 10 to 90. So SCAN goes to 90, Circular
                // SCAN (13) to 60, and Shortest Seek Time First (24) to 40.
                if (node.toString().length() < 20) {
                    Titlu2.setBounds(60, 80, 250, 50);
                } else {
                    if (node.toString().length() < 30) {
                        Titlu2.setBounds(40, 80, 250, 50);
                    } else {
                        Titlu2.setBounds(15, 80, 250, 50);
                    }
                }
                if (node.toString().length() < 10) {
                    Titlu2.setBounds(90, 80, 250, 50);
                }
                Titlu1.setText(node.getParent().toString());
                Titlu2.setText(node.toString());

                // The seven Testare nodes differ only in the number passed to MakeTest. Each stops
                // the simulation, hides the strip and shows the test panel.
                if (node.toString().equals("Testare 1"))
                {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    TestTitlu.setText("Planificarea proceselor");
                    jPanel3.setVisible(false);

                    MakeTest(1);
                    jPanelIntr.setVisible(true);
                    repaint();
                }

                if (node.toString().equals("Testare 2"))
                {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    TestTitlu.setText("Planificarea proceselor");
                    jPanel3.setVisible(false);

                    MakeTest(2);
                    jPanelIntr.setVisible(true);
                    repaint();
                }

                if (node.toString().equals("Testare 3"))
                {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    TestTitlu.setText("Planificarea proceselor");
                    jPanel3.setVisible(false);

                    MakeTest(3);
                    jPanelIntr.setVisible(true);
                    repaint();
                }

                if (node.toString().equals("Testare 4"))
                {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    TestTitlu.setText("Planificarea proceselor");
                    jPanel3.setVisible(false);

                    MakeTest(4);
                    jPanelIntr.setVisible(true);
                    repaint();
                }

                if (node.toString().equals("Testare 5"))
                {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    TestTitlu.setText("Planificarea proceselor");
                    jPanel3.setVisible(false);

                    MakeTest(5);
                    jPanelIntr.setVisible(true);
                    repaint();
                }

                if (node.toString().equals("Testare 6"))
                {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    TestTitlu.setText("Planificarea proceselor");
                    jPanel3.setVisible(false);

                    MakeTest(6);
                    jPanelIntr.setVisible(true);
                    repaint();
                }

                if (node.toString().equals("Testare 7"))
                {
                    frame.Stop();
                    remove(frame);

                    setSize(980,700);

                    TestTitlu.setText("Planificarea proceselor");
                    jPanel3.setVisible(false);

                    MakeTest(7);
                    jPanelIntr.setVisible(true);
                    repaint();
                }

                // The labels below must equal the labels in createNodes character for character,
                // including trailing spaces, because equals picks the branch.
                if (node.toString().equals("Procese concurente")) {
                    frame.Stop();
                    remove(frame);
                    setSize(980,700);

                    jButtonUnu.setText("Proces parinte");
                    jButtonDoi.setText("Proces fiu");
                    MakePanel1();

                    jPanel3.setVisible(true);
                    repaint();
                    frame = new MyForkFrame(true);
                    function = 1;

                    frame.setVisible(true);
                    add(frame);

                    // Here curent can be set after the strip is built, since MakePanel1 does not
                    // read it.
                    max = 12;
                    curent = 1;
                }

                // curent is set before MakePanel0 because MakePanel0 shifts the manual controls
                // for codes 2, 3 and 4; Shortest-Job-First and Round-Robin below keep the same
                // order.
                if (node.toString().equals("First-Come, First-Served")) {
                    frame.Stop();
                    curent = 2;
                    MakePanel0();
                    jPanel3.setVisible(true);
                    remove(frame);
                    setSize(1280, 700);
                    repaint();
                    frame = new MyFifoFrame(true);
                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = 19;

                }

                // The fields are cleared so the strip shows empty boxes; a box left empty when Ok
                // is pressed keeps the value currently in use.
                if (node.toString().equals("First-Come, First-Served cu I/O")) {
                    frame.Stop();
                    remove(frame);
                    curent = 18;
                    MakePanel5();
                    jTextFild1.setText("");
                    jTextFild2.setText("");
                    jTextFild3.setText("");
                    jTextFild4.setText("");
                    jTextFild5.setText("");
                    jTextFild6.setText("");
                    jTextFild7.setText("");
                    jTextFild8.setText("");
                    jPanel3.setVisible(true);
                    setSize(1280, 700);
                    repaint();

                    // Built from the current shared arrays, so values applied earlier with Ok stay
                    // in force when the topic is reopened.
                    frame = new MyFifoIOFrame(true, numar, start, serviciu, intreruperi);


                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = 15;
                }

                if (node.toString().equals("Shortest-Job-First cu I/O")) {
                    frame.Stop();
                    remove(frame);
                    curent = 19;
                    MakePanel5();
                    jTextFild1.setText("");
                    jTextFild2.setText("");
                    jTextFild3.setText("");
                    jTextFild4.setText("");
                    jTextFild5.setText("");
                    jTextFild6.setText("");
                    jTextFild7.setText("");
                    jTextFild8.setText("");
                    jPanel3.setVisible(true);
                    setSize(1280, 700);
                    repaint();

                    frame = new MySJFIOFrame(true, numar, start, serviciu, intreruperi);


                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = 15;
                }

                // curent is set first because MakePanel5 adds the quantum field only when curent
                // is 20.
                if (node.toString().equals("Planificarea Round-Robin cu I/O")) {
                    curent = 20;
                    frame.Stop();
                    remove(frame);
                    MakePanel5();
                    // Puts the second I/O time of process 2 back to 2 before the frame is built.
                    intreruperi[1][1] = 2;
                    jTextFild1.setText("");
                    jTextFild2.setText("");
                    jTextFild3.setText("");
                    jTextFild4.setText("");
                    jTextFild5.setText("");
                    jTextFild6.setText("");
                    jTextFild7.setText("");
                    jTextFild8.setText("");
                    jTextFild9.setText("");
                    jPanel3.setVisible(true);
                    setSize(1280, 700);
                    repaint();

                    frame = new MyRRIOFrame(true, numar, start, serviciu, intreruperi, cuantaRR);


                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = 15;

                }

                if (node.toString().equals("Shortest-Job-First")) {
                    frame.Stop();
                    remove(frame);
                    curent = 3;
                    MakePanel0();
                    jPanel3.setVisible(true);
                    setSize(1280, 700);
                    repaint();
                    frame = new MySJFFrame(true);
                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = 19;

                }
                if (node.toString().equals("Planificarea Round-Robin")) {
                    frame.Stop();
                    remove(frame);
                    curent = 4;
                    MakePanel0();
                    jPanel3.setVisible(true);
                    setSize(1280, 700);
                    repaint();
                    frame = new MyRRFrame(true);
                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = 19;

                }

                // The disk FCFS label has no hyphens, which keeps it apart from the
                // process-scheduling First-Come, First-Served node.
                if (node.toString().equals("First Come, First Served")) {
                    frame.Stop();
                    remove(frame);
                    jPanel3.setVisible(true);
                    MakePanel2();
                    setSize(1000,700);
                    repaint();


                    jTextFild1.setText("");
                    jTextFild2.setText("");

                    frame = new MyPDFCFSFrame(true, coada);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = coada.length - 2;
                    curent = 5;

                }
                if (node.toString().equals("Shortest Seek Time First")) {
                    frame.Stop();
                    remove(frame);
                    jPanel3.setVisible(true);
                    MakePanel2();
                    setSize(1000,700);
                    repaint();

                    jTextFild1.setText("");
                    jTextFild2.setText("");

                    frame = new MyPDSSTFFrame(true, coada);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = coada.length - 2;
                    curent = 6;

                }
                if (node.toString().equals("SCAN")) {
                    frame.Stop();
                    remove(frame);

                    jPanel3.setVisible(true);
                    MakePanel2();
                    setSize(1000,700);
                    repaint();

                    jTextFild1.setText("");
                    jTextFild2.setText("");

                    frame = new MyPDSCANFrame(true, coada);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = coada.length - 2;
                    curent = 7;

                }

                if (node.toString().equals("Circular SCAN")) {
                    frame.Stop();
                    remove(frame);
                    jPanel3.setVisible(true);
                    MakePanel2();
                    setSize(1000,700);
                    repaint();

                    jTextFild1.setText("");
                    jTextFild2.setText("");

                    frame = new MyPDCSCANFrame(true, coada);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    // Its path has two more points than the queue: the 199 and 0 stops.
                    max = coada.length;
                    curent = 8;

                }

                if (node.toString().equals("LOOK")) {
                    frame.Stop();
                    remove(frame);
                    jPanel3.setVisible(true);
                    MakePanel2();
                    setSize(1000,700);
                    repaint();

                    jTextFild1.setText("");
                    jTextFild2.setText("");
                    frame = new MyPDCLOOKFrame(true, coada);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = coada.length - 2;
                    curent = 9;

                }

                if (node.toString().equals("Problema Sectiunii Critice")) {
                    frame.Stop();
                    remove(frame);
                    jButtonUnu.setText("Proces unu");
                    jButtonDoi.setText("Proces doi");
                    MakePanel1();
                    jPanel3.setVisible(true);
                    setSize(1010,700);
                    repaint();

                    frame = new MySecCriFrame(true);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = 17;
                    curent = 10;

                }

                // The label ends with a space, matching the node built in createNodes.
                if (node.toString().equals("Alocarea dinamica ")) {
                    frame.Stop();
                    remove(frame);
                    MakePanel6();
                    int alocon[] = {15, 5, 30};

                    jTextFild2.setText("");
                    jTextFild3.setText("");
                    jTextFild4.setText("");


                    jPanel3.setVisible(true);
                    setSize(1070,700);
                    repaint();

                    frame = new MyAloConFrame(true, alocon);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = 7;
                    curent = 11;

                }

                // The label ends with a space, matching createNodes.
                if (node.toString().equals("Algoritmul FIFO ")) {
                    frame.Stop();
                    remove(frame);
                    jPanel3.setVisible(true);
                    MakePanel4();
                    jTextFild1.setText("");
                    jTextFild2.setText("");
                    setSize(1120,700);
                    repaint();

                    frame = new MySwapFifoFrame(true, swap, swapdim);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = swap.length - 1;
                    curent = 12;

                }

                if (node.toString().equals("Algoritmul LRU")) {
                    frame.Stop();
                    remove(frame);
                    jPanel3.setVisible(true);
                    MakePanel4();
                    jTextFild1.setText("");
                    jTextFild2.setText("");
                    setSize(1120,700);
                    repaint();

                    frame = new MySwapLRUFrame(true, swap, swapdim);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = swap.length - 1;
                    curent = 13;

                }
                
                // Code 14 gets the unshifted MakePanel0 layout.
                if (node.toString().equals("Exemplu de alocarea dinamica"))
                {
                    frame.Stop();
                    remove(frame);
                    curent = 14;
                    MakePanel0();
                    jPanel3.setVisible(true);
                    setSize(1050,700);
                    repaint();

                    frame = new MyExAloFrame(true);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = 7;
                }

                // Each selection resets start and length to 9 and 5, so values from Ok last only
                // until the topic is chosen again. The label ends with a space.
                if (node.toString().equals("Alocarea inlantuita ")) {
                    frame.Stop();
                    remove(frame);
                    MakePanel3();
                    jPanel3.setVisible(true);
                    setSize(1000,700);
                    AloInStart = 9;
                    AloInLungime = 5;

                    jTextFild2.setText("");
                    jTextFild3.setText("");
                    repaint();

                    frame = new MyAloInFrame(true, AloInStart, AloInLungime);


                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = AloInLungime - 2;
                    curent = 15;

                }

                if (node.toString().equals("Producator-Consumator")) {
                    frame.Stop();
                    remove(frame);
                    jButtonUnu.setText("Producator");
                    jButtonDoi.setText("Consumator");
                    MakePanel1();
                    jPanel3.setVisible(true);
                    setSize(1010,700);
                    repaint();

                    frame = new MyProConFrame(true);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    // The synchronization animations have fixed step counts: 33 here, 31 for
                    // readers-writers, 36 for the barber, 40 for the bakery algorithm and 24 for
                    // the philosophers.
                    max = 33;
                    curent = 16;

                }
                if (node.toString().equals("Cititori si Scriitori")) {
                    frame.Stop();
                    remove(frame);
                    jButtonUnu.setText("Scriitor");
                    jButtonDoi.setText("Cititor");
                    MakePanel1();
                    jPanel3.setVisible(true);
                    setSize(1010,700);
                    repaint();

                    frame = new MyCitScrFrame(true);

                    function = 1;
                    frame.setVisible(true);

                    add(frame);

                    max = 31;
                    curent = 17;

                }
                if (node.toString().equals("Barbierul Adormit")) {
                    frame.Stop();
                    remove(frame);

                    jButtonUnu.setText("Barbier");
                    jButtonDoi.setText("Client");
                    MakePanel1();
                    jPanel3.setVisible(true);
                    setSize(1010,700);

                    repaint();
                    frame = new MyBarAdoFrame(true);

                    function = 1;
                    frame.setVisible(true);
                    add(frame);
                    max = 36;
                    curent = 21;

                }
                if (node.toString().equals("Algoritmul brutarului")) {
                    frame.Stop();
                    remove(frame);

                    jButtonUnu.setText("Proces unu");
                    jButtonDoi.setText("Proces doi");
                    MakePanel1();
                    jPanel3.setVisible(true);

                    setSize(1020,700);
                    repaint();
                    frame = new MyAlgBruFrame(true);

                    function = 1;
                    frame.setVisible(true);
                    add(frame);
                    max = 40;
                    curent = 22;

                }
                if (node.toString().equals("Cina Filozofilor")) {
                    frame.Stop();
                    remove(frame);

                    jButtonUnu.setText("Filozof unu");
                    jButtonDoi.setText("Filozof doi");
                    MakePanel1();
                    jPanel3.setVisible(true);
                    setSize(1010,700);
                    repaint();
                    frame = new MyCinFilFrame(true);

                    function = 1;
                    frame.setVisible(true);
                    add(frame);
                    max = 24;
                    curent = 23;

                }
                // MakePanel0 reads curent, so it is set first; code 24 gets the unshifted layout.
                if (node.toString().equals("Cozi de planificare")) {
                    frame.Stop();
                    curent = 24;
                    MakePanel0();
                    jPanel3.setVisible(true);
                    remove(frame);
                    setSize(1024, 700);
                    repaint();
                    frame = new MyCozPlaFrame(true);
                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = 35;

                }


            }
        });
    }

    /**
     * Strip for topics without settings: Restart, slider, pause and Manual. For codes 2, 3 and 4,
     * aux = 130 moves the manual label to x 640 and the button to 680; aux then drops to 80, so
     * the separator lands at 550. Otherwise they sit at 510, 550 and 470.
     */
    private void MakePanel0()
    {
        // removeAll drops whatever the previous topic placed on the strip before the shared
        // components are re-placed.
        jPanel3.removeAll();
        
        jButton1.setBounds(60, 50, 100, 25);
        jLabelAutomat.setBounds(205, 15, 200, 25);
        jLabelViteza.setBounds(170, 50, 120, 25);
        framesPerSecond.setBounds(210, 50, 140, 40);
        jPanel3.add(framesPerSecond);
        jButtonPatru.setBounds(350, 50, 100, 25);
        int aux = 0;
        if (curent == 2 || curent == 3 || curent == 4) {
            aux = 130;
        }
        jLabelManuala.setBounds(510 + aux, 15, 170, 25);
        jButton2.setBounds(510 + aux + 40, 50, 100, 25);
        if (aux != 0) {
            aux -= 50;
        }
        jSeparatorUnu.setBounds(420 + aux + 50, 10, 5, 85);
        jPanel3.add(jButton1);
        jPanel3.add(jButton2);
        jPanel3.add(jLabelAutomat);
        jPanel3.add(jLabelViteza);
        jPanel3.add(jSeparatorUnu);
        jPanel3.add(jLabelManuala);
        jPanel3.add(jButtonPatru);
    }

    /**
     * Strip that adds jButtonUnu and jButtonDoi in a third section, used by the seven topics that
     * step two actors separately.
     */
    private void MakePanel1()
    {
        jPanel3.removeAll();
        
        jButton1.setBounds(10, 35, 100, 25);
        jButtonPatru.setBounds(130, 35, 100, 25);
        jButton2.setBounds(290, 50, 100, 25);
        jButtonUnu.setBounds(460, 50, 120, 25);
        jButtonDoi.setBounds(580, 50, 120, 25);
        jLabelAutomat.setBounds(80, 5, 200, 25);
        jLabelViteza.setBounds(20, 60, 120, 25);
        framesPerSecond.setBounds(60, 60, 170, 40);
        jPanel3.add(framesPerSecond);
        jSeparatorUnu.setBounds(240, 10, 5, 85);
        jLabelManuala.setBounds(260, 15, 170, 25);
        jSeparatorDoi.setBounds(450, 10, 5, 85);
        jLabelUnu.setBounds(490, 15, 200, 25);
        jPanel3.add(jButton1);
        jPanel3.add(jButton2);
        jPanel3.add(jButtonUnu);
        jPanel3.add(jButtonDoi);
        jPanel3.add(jLabelAutomat);
        jPanel3.add(jLabelViteza);
        jPanel3.add(jSeparatorUnu);
        jPanel3.add(jLabelManuala);
        jPanel3.add(jSeparatorDoi);
        jPanel3.add(jLabelUnu);
        jPanel3.add(jButtonPatru);
    }

    /**
     * Strip for disk scheduling, with the queue in jTextFild1, the start position in jTextFild2
     * and the Ok button.
     */
    private void MakePanel2() {
        jPanel3.removeAll();
        
        jButton1.setBounds(10, 35, 100, 25);
        jButtonPatru.setBounds(130, 35, 100, 25);
        jButton2.setBounds(290, 50, 100, 25);
        jLabelAutomat.setBounds(80, 5, 200, 25);
        jLabelViteza.setBounds(20, 60, 120, 25);
        framesPerSecond.setBounds(60, 60, 170, 40);
        jPanel3.add(framesPerSecond);
        jSeparatorUnu.setBounds(240, 10, 5, 85);
        jLabelManuala.setBounds(260, 15, 170, 25);
        jSeparatorDoi.setBounds(450, 10, 5, 85);
        jLabelDoi.setBounds(500, 5, 200, 25);
        jLabelTrei.setBounds(480, 25, 250, 25);
        jTextFild1.setBounds(480, 45, 200, 25);
        jLabelPatru.setBounds(480, 75, 100, 25);
        jTextFild2.setBounds(580, 75, 40, 25);
        jButtonTrei.setBounds(630, 74, 50, 25);
        jPanel3.add(jButton1);
        jPanel3.add(jButton2);
        jPanel3.add(jButtonTrei);
        jPanel3.add(jLabelAutomat);
        jPanel3.add(jLabelViteza);
        jPanel3.add(jSeparatorUnu);
        jPanel3.add(jLabelManuala);
        jPanel3.add(jSeparatorDoi);
        jPanel3.add(jLabelDoi);
        jPanel3.add(jLabelTrei);
        jPanel3.add(jTextFild1);
        jPanel3.add(jLabelPatru);
        jPanel3.add(jTextFild2);
        jPanel3.add(jButtonPatru);
    }

    /**
     * Strip for linked allocation, with the start block in jTextFild2 and the file length in
     * jTextFild3.
     */
    private void MakePanel3() {
        jPanel3.removeAll();
        
        jButton1.setBounds(10, 35, 100, 25);
        jButtonPatru.setBounds(130, 35, 100, 25);
        jButton2.setBounds(290, 50, 100, 25);
        jLabelAutomat.setBounds(80, 5, 200, 25);
        jLabelViteza.setBounds(20, 60, 120, 25);
        framesPerSecond.setBounds(60, 60, 170, 40);
        jPanel3.add(framesPerSecond);
        jSeparatorUnu.setBounds(240, 10, 5, 85);
        jLabelManuala.setBounds(260, 15, 170, 25);
        jSeparatorDoi.setBounds(450, 10, 5, 85);
        jLabelDoi.setBounds(500, 5, 200, 25);
        jLabelPatru.setBounds(480, 35, 150, 25);
        jTextFild2.setBounds(610, 35, 40, 25);
        jLabelCinci.setBounds(480, 65, 150, 25);
        jTextFild3.setBounds(610, 65, 40, 25);
        jButtonTrei.setBounds(660, 45, 50, 25);
        jPanel3.add(jButton1);
        jPanel3.add(jButton2);
        jPanel3.add(jButtonTrei);
        jPanel3.add(jLabelAutomat);
        jPanel3.add(jLabelViteza);
        jPanel3.add(jSeparatorUnu);
        jPanel3.add(jLabelManuala);
        jPanel3.add(jSeparatorDoi);
        jPanel3.add(jLabelDoi);
        jPanel3.add(jLabelCinci);
        jPanel3.add(jLabelPatru);
        jPanel3.add(jTextFild2);
        jPanel3.add(jTextFild3);
        jPanel3.add(jButtonPatru);
    }

    /**
     * Strip for page replacement, with the page count in jTextFild2 and the reference string in
     * jTextFild1.
     */
    private void MakePanel4()
    {
        jPanel3.removeAll();
        
        jButton1.setBounds(10, 35, 100, 25);
        jButtonPatru.setBounds(130, 35, 100, 25);
        jButton2.setBounds(290, 50, 100, 25);
        jLabelAutomat.setBounds(80, 5, 200, 25);
        jLabelViteza.setBounds(20, 60, 120, 25);
        framesPerSecond.setBounds(60, 60, 170, 40);
        jPanel3.add(framesPerSecond);
        jSeparatorUnu.setBounds(240, 10, 5, 85);
        jLabelManuala.setBounds(260, 15, 170, 25);
        jSeparatorDoi.setBounds(450, 10, 5, 85);
        jLabelDoi.setBounds(570, 0, 200, 25);
        jLabelSase.setBounds(490, 50, 350, 25);
        jLabelZece.setBounds(530, 25, 350, 25);
        jTextFild1.setBounds(530, 75, 200, 25);
        jTextFild2.setBounds(720, 25, 50, 25);
        jButtonTrei.setBounds(770, 73, 50, 25);
        jPanel3.add(jButton1);
        jPanel3.add(jButton2);
        jPanel3.add(jButtonTrei);
        jPanel3.add(jLabelAutomat);
        jPanel3.add(jLabelViteza);
        jPanel3.add(jSeparatorUnu);
        jPanel3.add(jLabelManuala);
        jPanel3.add(jSeparatorDoi);
        jPanel3.add(jLabelDoi);
        jPanel3.add(jLabelSase);
        jPanel3.add(jLabelZece);
        jPanel3.add(jTextFild1);
        jPanel3.add(jTextFild2);
        jPanel3.add(jButtonPatru);
    }

    /**
     * Creates new caption labels on every call, and removeAll at the start discards the old ones.
     * Fields 1 to 8 take the process count, start times, durations and the I/O rows for processes
     * 1 to 5.
     */
    private void MakePanel5() // panoul pentru planificarea proceselor cu I/O
    {
        jPanel3.removeAll();
        
        jButton1.setBounds(10, 35, 100, 25);
        jButtonPatru.setBounds(130, 35, 100, 25);
        jButton2.setBounds(290, 50, 100, 25);
        jLabelAutomat.setBounds(80, 5, 200, 25);
        jLabelViteza.setBounds(20, 60, 120, 25);
        framesPerSecond.setBounds(60, 60, 170, 40);
        jPanel3.add(framesPerSecond);
        jSeparatorUnu.setBounds(240, 10, 5, 85);
        jLabelManuala.setBounds(260, 15, 170, 25);
        jSeparatorDoi.setBounds(450, 10, 5, 85);
        jLabelDoi.setText("Schimba date de functionare ");
        jLabelDoi.setBounds(550, 5, 600, 25);
        jTextFild1.setBounds(610, 32, 40, 20);
        jTextFild2.setBounds(575, 57, 75, 20);
        jTextFild3.setBounds(575, 80, 75, 20);
        jTextFild4.setBounds(735, 32, 75, 20);
        jTextFild5.setBounds(735, 57, 75, 20);
        jTextFild6.setBounds(735, 80, 75, 20);
        jTextFild7.setBounds(895, 32, 75, 20);
        jTextFild8.setBounds(895, 57, 75, 20);

        JLabel jux1 = new JLabel("Numar procese (max 5):");
        JLabel jux2 = new JLabel("Timpii de start:");
        JLabel jux3 = new JLabel("Durata serviciilor:");

        JLabel jux4 = new JLabel("Timpi I/O 1:");
        JLabel jux5 = new JLabel("Timpi I/O 2:");
        JLabel jux7 = new JLabel("Timpi I/O 4:");
        JLabel jux8 = new JLabel("Timpi I/O 5:");
        JLabel jux6 = new JLabel("Timpi I/O 3:");
        jux1.setBounds(470, 30, 200, 25);
        jux2.setBounds(470, 55, 200, 25);
        jux3.setBounds(470, 77, 200, 25);
        jux4.setBounds(665, 30, 200, 25);
        jux5.setBounds(665, 55, 200, 25);
        jux6.setBounds(665, 77, 200, 25);
        jux7.setBounds(825, 30, 200, 25);
        jux8.setBounds(825, 55, 200, 25);
        jButtonTrei.setBounds(900, 80, 50, 20);

        // Only Round-Robin (20) gets the quantum field, and Ok moves right to make room for it.
        if (curent == 20) {
            JLabel jux9 = new JLabel("    Cuanta :");
            jux9.setBounds(825, 77, 200, 25);
            jPanel3.add(jux9);
            jTextFild9.setBounds(895, 80, 20, 20);
            jButtonTrei.setBounds(920, 80, 50, 20);
            jPanel3.add(jTextFild9);
        }
        jPanel3.add(jButton1);
        jPanel3.add(jButton2);
        jPanel3.add(jButtonTrei);
        jPanel3.add(jLabelAutomat);
        jPanel3.add(jLabelViteza);
        jPanel3.add(jSeparatorUnu);
        jPanel3.add(jLabelManuala);
        jPanel3.add(jSeparatorDoi);
        jPanel3.add(jLabelDoi);
        jPanel3.add(jux1);
        jPanel3.add(jux2);
        jPanel3.add(jux3);
        jPanel3.add(jux4);
        jPanel3.add(jux5);
        jPanel3.add(jux6);
        jPanel3.add(jux7);
        jPanel3.add(jux8);
        jPanel3.add(jTextFild1);
        jPanel3.add(jTextFild2);
        jPanel3.add(jTextFild3);
        jPanel3.add(jTextFild4);
        jPanel3.add(jTextFild5);
        jPanel3.add(jTextFild6);
        jPanel3.add(jTextFild7);
        jPanel3.add(jTextFild8);

        jPanel3.add(jButtonPatru);
    }

    /**
     * Strip for dynamic allocation, with zone sizes for P3 in jTextFild2, P4 in jTextFild3 and P5
     * in jTextFild4.
     */
    private void MakePanel6()
    {
        jPanel3.removeAll();
        jButton1.setBounds(10, 35, 100, 25);
        jButtonPatru.setBounds(130, 35, 100, 25);
        jButton2.setBounds(290, 50, 100, 25);
        jLabelAutomat.setBounds(80, 5, 200, 25);
        jLabelViteza.setBounds(20, 60, 120, 25);
        framesPerSecond.setBounds(60, 60, 170, 40);
        jPanel3.add(framesPerSecond);
        jSeparatorUnu.setBounds(240, 10, 5, 85);
        jLabelManuala.setBounds(260, 15, 170, 25);
        jSeparatorDoi.setBounds(450, 10, 5, 85);
        jLabelDoi.setBounds(500, 5, 200, 25);
        jLabelSapte.setBounds(460, 35, 150, 25);
        jLabelNoua.setBounds(630, 35, 150, 25);
        jTextFild2.setBounds(580, 35, 30, 25);
        jTextFild4.setBounds(750, 35, 30, 25);
        jLabelOpt.setBounds(460, 65, 150, 25);
        jTextFild3.setBounds(580, 65, 30, 25);
        jButtonTrei.setBounds(670, 65, 50, 25);
        jPanel3.add(jButton1);
        jPanel3.add(jButton2);
        jPanel3.add(jButtonTrei);
        jPanel3.add(jLabelAutomat);
        jPanel3.add(jLabelViteza);
        jPanel3.add(jSeparatorUnu);
        jPanel3.add(jLabelManuala);
        jPanel3.add(jSeparatorDoi);
        jPanel3.add(jLabelDoi);
        jPanel3.add(jLabelSapte);
        jPanel3.add(jLabelOpt);
        jPanel3.add(jLabelNoua);
        jPanel3.add(jTextFild2);
        jPanel3.add(jTextFild3);
        jPanel3.add(jTextFild4);

        jPanel3.add(jButtonPatru);
    }

    /**
     * Stops and removes the current frame, builds a fresh automatic frame for curent from the
     * current parameters, and resets the slider and pause label. The same button serves as
     * Automatic in the step modes, where this switches function back to 1.
     */
    private void jButton1ActionPerformed(ActionEvent evt) // restart
    {
        frame.Stop();
        remove(frame);

        repaint();
        // The cases must match the codes set in the tree listener.
        switch (curent)
        {
            case 1:
                {
                    frame = new MyForkFrame(true);
                    break;
                }

            case 2:
                {
                    frame = new MyFifoFrame(true);
                    break;
                }
            case 3:
                {
                    frame = new MySJFFrame(true);
                    break;
                }

            case 4:
                {
                    frame = new MyRRFrame(true);
                    break;
                }
            case 5:
                {
                    frame = new MyPDFCFSFrame(true, coada);
                    break;

                }
            case 6:
                {
                    frame = new MyPDSSTFFrame(true, coada);
                    break;

                }
            case 7:
                {
                    frame = new MyPDSCANFrame(true, coada);
                    break;

                }
            case 8:
                {
                    frame = new MyPDCSCANFrame(true, coada);
                    break;

                }
            case 9:
                {
                    frame = new MyPDCLOOKFrame(true, coada);
                    break;

                }
            case 10:
                {
                    frame = new MySecCriFrame(true);
                    break;

                }
            case 11:
                {
                    frame = new MyAloConFrame(true, alocon);
                    break;

                }
            case 12:
                {
                    frame = new MySwapFifoFrame(true, swap, swapdim);
                    break;

                }
            case 13:
                {
                    frame = new MySwapLRUFrame(true, swap, swapdim);
                    break;

                }
            case 14:
                {
                    frame = new MyExAloFrame(true);
                    break;
                }
            case 15:
                {
                    frame = new MyAloInFrame(true, AloInStart, AloInLungime);
                    break;
                }
            case 16:
                {
                    frame = new MyProConFrame(true);
                    break;
                }
            case 17:
                {
                    frame = new MyCitScrFrame(true);
                    break;
                }
            case 18:
                {
                    frame = new MyFifoIOFrame(true, numar, start, serviciu, intreruperi);
                    break;
                }
            case 19:
                {
                    frame = new MySJFIOFrame(true, numar, start, serviciu, intreruperi);
                    break;
                }

            case 20:
                {
                    frame = new MyRRIOFrame(true, numar, start, serviciu, intreruperi, cuantaRR);
                    break;
                }
            case 21:
                {
                    frame = new MyBarAdoFrame(true);
                    break;
                }
            case 22:
                {
                    frame = new MyAlgBruFrame(true);
                    break;
                }
            case 23:
                {
                    frame = new MyCinFilFrame(true);
                    break;
                }
            case 24:
                {
                    frame = new MyCozPlaFrame(true);
                    break;
                }
        }
        // The slider and pause label return to their starting states to match the new running
        // frame.
        framesPerSecond.setValue(50);
        jButtonPatru.setText("Pauza");
        frame.setVisible(true);
        add(frame);
        frame.repaint();

        // The button labels change only when leaving a step mode; in automatic mode they already
        // read Restart and Manual.
        if (function != 1) {
            function = 1;
            jButton1.setText("Restart");
            jButton2.setText("Manual");
        }

    }

    /**
     * Applies the settings fields for the current topic and rebuilds its frame in automatic mode.
     * The branch depends on curent: 5 to 9 disk queue, 15 linked allocation, 12 and 13 pages, 18
     * to 20 I/O processes, 11 zone sizes. Other codes only reset the slider. Any parse or index
     * error ends in the error dialog.
     */
    private void jButtonTreiActionPerformed(ActionEvent evt)
    {
        try
        {
            framesPerSecond.setValue(50);
            int suma = 0;
            if (curent == 5 || curent == 6 || curent == 7 || curent == 8 || curent == 9) {
                // Values must be plain comma-separated integers. A space after a comma makes
                // parseInt throw, and an empty queue field splits into one empty string, which
                // also throws.
                String args[] = jTextFild1.getText().split(",");
                // Start position and queue are parsed into test first, so a malformed queue or start
                // position throws before coada is replaced. The start position is required here: an
                // empty field throws and goes to the error dialog.
                int test[] = new int[args.length + 1];
                test[0] = Integer.parseInt(jTextFild2.getText());
                for (int w = 0; w < args.length; w++) {
                    test[w + 1] = Integer.parseInt(args[w]);
                }
                coada = test;
                jButton1.setText("Restart");
                jButton2.setText("Manual");
                frame.Stop();
                remove(frame);
                jPanel3.setVisible(true);
                MakePanel2();
                setSize(1000,700);
                repaint();

                // Only codes 5 to 9 reach this switch.
                switch (curent) {
                    case 5:
                        {
                            frame = new MyPDFCFSFrame(true, coada);
                            break;

                        }
                    case 6:
                        {
                            frame = new MyPDSSTFFrame(true, coada);
                            break;

                        }
                    case 7:
                        {
                            frame = new MyPDSCANFrame(true, coada);
                            break;

                        }
                    case 8:
                        {
                            frame = new MyPDCSCANFrame(true, coada);
                            break;

                        }
                    case 9:
                        {
                            frame = new MyPDCLOOKFrame(true, coada);
                            break;

                        }
                }
                function = 1;
                frame.setVisible(true);
                add(frame);
                // Equals the step count used when the topic is selected: coada.length - 2, and
                // coada.length for Circular SCAN, whose path adds the 199 and 0 stops.
                max = curent == 8 ? args.length + 1 : args.length - 1;

            } else
            {
                // Both fields are required. An empty start field throws before anything changes,
                // while an empty length field throws after AloInStart is already replaced. With
                // length 8, max becomes 6.
                if (curent == 15) {
                    AloInStart = Integer.parseInt(jTextFild2.getText());
                    AloInLungime = Integer.parseInt(jTextFild3.getText());
                    jButton1.setText("Restart");
                    jButton2.setText("Manual");
                    frame.Stop();
                    remove(frame);
                    MakePanel3();
                    jPanel3.setVisible(true);
                    setSize(1000,700);
                    repaint();

                    frame = new MyAloInFrame(true, AloInStart, AloInLungime);


                    function = 1;
                    frame.setVisible(true);
                    add(frame);

                    max = AloInLungime - 2;
                    curent = 15;
                } else
                {
                    if (curent == 12 || curent == 13) {
                        // A blank field keeps the current frame count or reference string. swapdim
                        // is applied before the string is parsed, so a bad string still leaves the
                        // new swapdim in place without a rebuild.
                        if (!jTextFild2.getText().equals("")) {
                            swapdim = Integer.parseInt(jTextFild2.getText());
                        }
                        if (!jTextFild1.getText().equals("")) {
                            String args[] = jTextFild1.getText().split(",");
                            int test[] = new int[args.length + 1];

                            for (int w = 0; w < args.length; w++) {
                                test[w + 1] = Integer.parseInt(args[w]);
                            }
                            // The entries are parsed into swap only after the pass above succeeded
                            // for all of them, so a bad entry leaves swap unchanged.
                            swap = new int[args.length];
                            for (int w = 0; w < args.length; w++) {
                                swap[w] = Integer.parseInt(args[w]);
                            }
                            // Steps run from 0 to n - 1, so for 1,2,3,4,1,2 max is 5. A blank
                            // string leaves max as it was.
                            max = args.length - 1;
                        }
                        jButton1.setText("Restart");
                        jButton2.setText("Manual");

                        frame.Stop();
                        remove(frame);

                        setSize(1120,700);
                        repaint();
                        if (curent == 12) {
                            frame = new MySwapFifoFrame(true, swap, swapdim);
                        } else {
                            frame = new MySwapLRUFrame(true, swap, swapdim);
                        }

                        function = 1;
                        frame.setVisible(true);
                        add(frame);
                    } else
                    {
                        // Each filled field replaces its array and blank ones keep theirs. Fields
                        // are applied in order, so an error in a later field leaves the earlier
                        // ones replaced without a rebuild.
                        if (curent == 18 || curent == 19 || curent == 20) {
                            if (!jTextFild2.getText().equals("")) {
                                String args[] = jTextFild2.getText().split(",");
                                int test[] = new int[args.length + 1];

                                for (int w = 0; w < args.length; w++) {
                                    test[w + 1] = Integer.parseInt(args[w]);
                                }
                                // The pass into test above has already parsed every entry before
                                // start is replaced.
                                start = new int[args.length];
                                for (int w = 0; w < args.length; w++) {
                                    start[w] = Integer.parseInt(args[w]);

                                }
                            }

                            if (!jTextFild3.getText().equals("")) {
                                String args[] = jTextFild3.getText().split(",");
                                int test[] = new int[args.length + 1];

                                for (int w = 0; w < args.length; w++) {
                                    test[w + 1] = Integer.parseInt(args[w]);
                                }
                                serviciu = new int[args.length];
                                for (int w = 0; w < args.length; w++) {
                                    serviciu[w] = Integer.parseInt(args[w]);

                                    // suma totals the new durations; with 2,4,3 it is 9, which
                                    // becomes max below.
                                    suma += serviciu[w];
                                }
                            }
                            if (!jTextFild4.getText().equals("")) {
                                String args[] = jTextFild4.getText().split(",");
                                int test[] = new int[args.length + 1];

                                for (int w = 0; w < args.length; w++) {
                                    test[w + 1] = Integer.parseInt(args[w]);
                                }
                                // Each I/O row becomes a fresh array of ten zeros filled from
                                // index 0. Fewer values leave trailing zeros, and more than ten
                                // throw and bring up the error dialog.
                                intreruperi[0] = new int[10];
                                for (int w = 0; w < args.length; w++) {
                                    intreruperi[0][w] = Integer.parseInt(args[w]);
                                }
                            }
                            if (!jTextFild5.getText().equals("")) {
                                String args[] = jTextFild5.getText().split(",");
                                int test[] = new int[args.length + 1];

                                for (int w = 0; w < args.length; w++) {
                                    test[w + 1] = Integer.parseInt(args[w]);
                                }
                                intreruperi[1] = new int[10];
                                for (int w = 0; w < args.length; w++) {
                                    intreruperi[1][w] = Integer.parseInt(args[w]);
                                }
                            }
                            if (!jTextFild6.getText().equals("")) {
                                String args[] = jTextFild6.getText().split(",");
                                int test[] = new int[args.length + 1];

                                for (int w = 0; w < args.length; w++) {
                                    test[w + 1] = Integer.parseInt(args[w]);
                                }
                                intreruperi[2] = new int[10];
                                for (int w = 0; w < args.length; w++) {
                                    intreruperi[2][w] = Integer.parseInt(args[w]);
                                }
                            }
                            if (!jTextFild7.getText().equals("")) {
                                String args[] = jTextFild7.getText().split(",");
                                int test[] = new int[args.length + 1];

                                for (int w = 0; w < args.length; w++) {
                                    test[w + 1] = Integer.parseInt(args[w]);
                                }
                                intreruperi[3] = new int[10];
                                for (int w = 0; w < args.length; w++) {
                                    intreruperi[3][w] = Integer.parseInt(args[w]);
                                }
                            }
                            if (!jTextFild8.getText().equals("")) {
                                String args[] = jTextFild8.getText().split(",");
                                int test[] = new int[args.length + 1];

                                for (int w = 0; w < args.length; w++) {
                                    test[w + 1] = Integer.parseInt(args[w]);
                                }
                                intreruperi[4] = new int[10];
                                for (int w = 0; w < args.length; w++) {
                                    intreruperi[4][w] = Integer.parseInt(args[w]);
                                }
                            }
                            // The quantum field is read only for Round-Robin, the one I/O strip
                            // that has it.
                            if (curent == 20) {
                                if (!jTextFild9.getText().equals("")) {
                                    cuantaRR = Integer.parseInt(jTextFild9.getText());
                                }
                            }
                            // An empty field keeps the current process count, 5 by default.
                            if (!jTextFild1.getText().equals("")) {
                                numar = Integer.parseInt(jTextFild1.getText());
                            }
                            jButton1.setText("Restart");
                            jButton2.setText("Manual");

                            frame.Stop();
                            remove(frame);
                            MakePanel5();
                            jPanel3.setVisible(true);
                            setSize(1280, 700);
                            repaint();
                            if (curent == 18) {
                                frame = new MyFifoIOFrame(true, numar, start, serviciu, intreruperi);
                            } else {
                                if (curent == 19) {
                                    frame = new MySJFIOFrame(true, numar, start, serviciu, intreruperi);
                                } else {
                                    frame = new MyRRIOFrame(true, numar, start, serviciu, intreruperi, cuantaRR);
                                }
                            }


                            function = 1;
                            frame.setVisible(true);
                            add(frame);
                            // When the durations field was blank, suma stays 0 and max keeps its
                            // value.
                            if (suma != 0) {
                                max = suma;
                            }
                        } else
                        {
                            // Each zone size is replaced only when its field is filled, and max is
                            // always 7 for this topic.
                            if (curent == 11) {
                                if (!jTextFild2.getText().equals("")) {
                                    alocon[0] = Integer.parseInt(jTextFild2.getText());
                                }
                                if (!jTextFild3.getText().equals("")) {
                                    alocon[1] = Integer.parseInt(jTextFild3.getText());
                                }
                                if (!jTextFild4.getText().equals("")) {
                                    alocon[2] = Integer.parseInt(jTextFild4.getText());
                                }
                                frame.Stop();
                                remove(frame);
                                MakePanel6();

                                jButton1.setText("Restart");
                                jButton2.setText("Manual");

                                jPanel3.setVisible(true);
                                setSize(1070,700);
                                repaint();

                                frame = new MyAloConFrame(true, alocon);

                                function = 1;
                                frame.setVisible(true);

                                add(frame);

                                max = 7;
                                curent = 11;
                            }
                        }
                    }
                }
            }
        } catch (Exception exe) {
            // Any exception from parsing or rebuilding lands here and only the dialog is shown;
            // fields applied before the failure keep their new values.
            JOptionPane.showMessageDialog(this, "Datele introduse sunt invalide! Reintroduceti datele!", "Eroare!", JOptionPane.INFORMATION_MESSAGE);

        }
    }

    /**
     * Toggles by the button's own text, and the frame's Pause and Resume do the work.
     */
    private void jButtonPatruActionPerformed(ActionEvent evt) {
        if (jButtonPatru.getText().equals("Pauza")) {

            jButtonPatru.setText("Continua");
            frame.Pause();

        } else {
            jButtonPatru.setText("Pauza");
            frame.Resume();
        }

    }

    /**
     * The first press in another mode rebuilds a non-automatic frame with individual set and
     * switches to mode 3 without stepping. Later presses record the current step in time and call
     * NextSteep(1) to advance the first actor.
     */
    private void jButtonUnuActionPerformed(ActionEvent evt)
    {
        if (function != 3) {
            time = 0;
            frame.Stop();
            remove(frame);
            repaint();

            switch (curent) {
                case 1:
                    frame = new MyForkFrame(false);
                    break;

                case 2:
                    frame = new MyFifoFrame(false);
                    break;
                case 3:
                    frame = new MySJFFrame(false);
                    break;

                case 4:
                    frame = new MyRRFrame(false);
                    break;
                case 5:
                    frame = new MyPDFCFSFrame(false, coada);
                    break;
                case 6:
                    frame = new MyPDSSTFFrame(false, coada);
                    break;
                case 7:
                    frame = new MyPDSCANFrame(false, coada);
                    break;
                case 8:
                    frame = new MyPDCSCANFrame(false, coada);
                    break;
                case 9:
                    frame = new MyPDCLOOKFrame(false, coada);
                    break;
                case 10:
                    frame = new MySecCriFrame(false);
                    break;
                case 11:
                    frame = new MyAloConFrame(false, alocon);
                    break;
                case 12:
                    frame = new MySwapFifoFrame(false, swap, swapdim);
                    break;
                case 13:
                    frame = new MySwapLRUFrame(false, swap, swapdim);
                    break;
                case 14:
                    frame = new MyExAloFrame(false);
                    break;
                case 15:
                    frame = new MyAloInFrame(false, AloInStart, AloInLungime);
                    break;
                case 16:
                    frame = new MyProConFrame(false);
                    break;
                case 17:
                    frame = new MyCitScrFrame(false);
                    break;
                case 18:
                    frame = new MyFifoIOFrame(false, numar, start, serviciu, intreruperi);
                    break;
                case 19:
                    frame = new MySJFIOFrame(false, numar, start, serviciu, intreruperi);
                    break;

                case 20:
                    frame = new MyRRIOFrame(false, numar, start, serviciu, intreruperi, cuantaRR);
                    break;
                case 21:
                    frame = new MyBarAdoFrame(false);
                    break;
                case 22:
                    frame = new MyAlgBruFrame(false);
                    break;
                case 23:
                    frame = new MyCinFilFrame(false);
                    break;
                case 24:
                    frame = new MyCozPlaFrame(false);
                    break;
            }
            frame.setVisible(true);
            // Only the per-actor handlers set this flag; the manual handler leaves it unset.
            frame.individual = true;
            add(frame);
            function = 3;
            // jButton1 now reads Automatic, since pressing it leaves mode 3 through the restart
            // handler.
            jButton1.setText("Automatic");
            jButton2.setText("Manual");
            frame.repaint();
        } else {
            // Records the step before advancing, as the manual handler does.
            time = frame.getStep();
            frame.NextSteep(1);
        }


    }

    /**
     * Works like jButtonUnuActionPerformed, except that later presses call NextSteep(2) to advance
     * the second actor. A first press on either button enters mode 3.
     */
    private void jButtonDoiActionPerformed(ActionEvent evt) {

        if (function != 3) {
            time = 0;
            frame.Stop();
            remove(frame);
            repaint();

            switch (curent) {
                case 1:
                    frame = new MyForkFrame(false);
                    break;

                case 2:
                    frame = new MyFifoFrame(false);
                    break;
                case 3:
                    frame = new MySJFFrame(false);
                    break;

                case 4:
                    frame = new MyRRFrame(false);
                    break;
                case 5:
                    frame = new MyPDFCFSFrame(false, coada);
                    break;
                case 6:
                    frame = new MyPDSSTFFrame(false, coada);
                    break;
                case 7:
                    frame = new MyPDSCANFrame(false, coada);
                    break;
                case 8:
                    frame = new MyPDCSCANFrame(false, coada);
                    break;
                case 9:
                    frame = new MyPDCLOOKFrame(false, coada);
                    break;
                case 10:
                    frame = new MySecCriFrame(false);
                    break;
                case 11:
                    frame = new MyAloConFrame(false, alocon);
                    break;
                case 12:
                    frame = new MySwapFifoFrame(false, swap, swapdim);
                    break;
                case 13:
                    frame = new MySwapLRUFrame(false, swap, swapdim);
                    break;
                case 14:
                    frame = new MyExAloFrame(false);
                    break;
                case 15:
                    frame = new MyAloInFrame(false, AloInStart, AloInLungime);
                    break;
                case 16:
                    frame = new MyProConFrame(false);
                    break;
                case 17:
                    frame = new MyCitScrFrame(false);
                    break;
                case 18:
                    frame = new MyFifoIOFrame(false, numar, start, serviciu, intreruperi);
                    break;
                case 19:
                    frame = new MySJFIOFrame(false, numar, start, serviciu, intreruperi);
                    break;

                case 20:
                    frame = new MyRRIOFrame(false, numar, start, serviciu, intreruperi, cuantaRR);
                    break;
                case 21:
                    frame = new MyBarAdoFrame(false);
                    break;
                case 22:
                    frame = new MyAlgBruFrame(false);
                    break;
                case 23:
                    frame = new MyCinFilFrame(false);
                    break;
                case 24:
                    frame = new MyCozPlaFrame(false);
                    break;
            }
            frame.setVisible(true);
            frame.individual = true;
            add(frame);
            function = 3;
            jButton1.setText("Automatic");
            jButton2.setText("Manual");
            frame.repaint();
        } else {
            time = frame.getStep();
            frame.NextSteep(2);
        }
    }

    /**
     * The first press in another mode rebuilds a non-automatic frame at step 0 and enters mode 2.
     * In mode 2 each press compares the step recorded by the previous press with max, then records
     * the current step and calls NextSteep.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {

        if (function != 2) {
            framesPerSecond.setValue(50);
            time = 0;
            frame.Stop();
            remove(frame);
            repaint();

            switch (curent) {
                case 1:
                    frame = new MyForkFrame(false);
                    break;

                case 2:
                    frame = new MyFifoFrame(false);
                    break;
                case 3:
                    frame = new MySJFFrame(false);
                    break;

                case 4:
                    frame = new MyRRFrame(false);
                    break;
                case 5:
                    frame = new MyPDFCFSFrame(false, coada);
                    break;
                case 6:
                    frame = new MyPDSSTFFrame(false, coada);
                    break;
                case 7:
                    frame = new MyPDSCANFrame(false, coada);
                    break;
                case 8:
                    frame = new MyPDCSCANFrame(false, coada);
                    break;
                case 9:
                    frame = new MyPDCLOOKFrame(false, coada);
                    break;
                case 10:
                    frame = new MySecCriFrame(false);
                    break;
                case 11:
                    frame = new MyAloConFrame(false, alocon);
                    break;
                case 12:
                    frame = new MySwapFifoFrame(false, swap, swapdim);
                    break;
                case 13:
                    frame = new MySwapLRUFrame(false, swap, swapdim);
                    break;
                case 14:
                    frame = new MyExAloFrame(false);
                    break;
                case 15:
                    frame = new MyAloInFrame(false, AloInStart, AloInLungime);
                    break;
                case 16:
                    frame = new MyProConFrame(false);
                    break;
                case 17:
                    frame = new MyCitScrFrame(false);
                    break;
                case 18:
                    frame = new MyFifoIOFrame(false, numar, start, serviciu, intreruperi);
                    break;
                case 19:
                    frame = new MySJFIOFrame(false, numar, start, serviciu, intreruperi);
                    break;

                case 20:
                    frame = new MyRRIOFrame(false, numar, start, serviciu, intreruperi, cuantaRR);
                    break;
                case 21:
                    frame = new MyBarAdoFrame(false);
                    break;
                case 22:
                    frame = new MyAlgBruFrame(false);
                    break;
                case 23:
                    frame = new MyCinFilFrame(false);
                    break;
                case 24:
                    frame = new MyCozPlaFrame(false);
                    break;
            }
            frame.setVisible(true);
            add(frame);
            function = 2;
            jButton1.setText("Automatic");
            jButton2.setText("Next");
            frame.repaint();
        } else {
            // For FCFS with max 19, and assuming each NextSteep advances one step: the press after
            // step 19 was recorded relabels the button Restart, and the press after that rebuilds
            // the frame from the start.
            if (time == max) {
                jButton2.setText("Restart");
            }
            // After the rebuild, time is read again from the new frame below, and this same press
            // calls NextSteep on it.
            if (time == max + 1) {
                frame.Stop();
                remove(frame);
                repaint();

                switch (curent) {
                    case 1:
                        frame = new MyForkFrame(false);
                        break;

                    case 2:
                        frame = new MyFifoFrame(false);
                        break;
                    case 3:
                        frame = new MySJFFrame(false);
                        break;

                    case 4:
                        frame = new MyRRFrame(false);
                        break;
                    case 5:
                        frame = new MyPDFCFSFrame(false, coada);
                        break;
                    case 6:
                        frame = new MyPDSSTFFrame(false, coada);
                        break;
                    case 7:
                        frame = new MyPDSCANFrame(false, coada);
                        break;
                    case 8:
                        frame = new MyPDCSCANFrame(false, coada);
                        break;
                    case 9:
                        frame = new MyPDCLOOKFrame(false, coada);
                        break;
                    case 10:
                        frame = new MySecCriFrame(false);
                        break;
                    case 11:
                        frame = new MyAloConFrame(false, alocon);
                        break;
                    case 12:
                        frame = new MySwapFifoFrame(false, swap, swapdim);
                        break;
                    case 13:
                        frame = new MySwapLRUFrame(false, swap, swapdim);
                        break;
                    case 14:
                        frame = new MyExAloFrame(false);
                        break;
                    case 15:
                        frame = new MyAloInFrame(false, AloInStart, AloInLungime);
                        break;
                    case 16:
                        frame = new MyProConFrame(false);
                        break;
                    case 17:
                        frame = new MyCitScrFrame(false);
                        break;
                    case 18:
                        frame = new MyFifoIOFrame(false, numar, start, serviciu, intreruperi);
                        break;
                    case 19:
                        frame = new MySJFIOFrame(false, numar, start, serviciu, intreruperi);
                        break;

                    case 20:
                        frame = new MyRRIOFrame(false, numar, start, serviciu, intreruperi, cuantaRR);
                        break;
                    case 21:
                        frame = new MyBarAdoFrame(false);
                        break;
                    case 22:
                        frame = new MyAlgBruFrame(false);
                        break;
                    case 23:
                        frame = new MyCinFilFrame(false);
                        break;
                    case 24:
                        frame = new MyCozPlaFrame(false);
                        break;
                }
                frame.setVisible(true);
                add(frame);
                function = 2;
                jButton1.setText("Automatic");
                jButton2.setText("Next");
                time = 0;
            }

            time = frame.getStep();

            frame.NextSteep();
        }


    }

    /**
     * Builds seven chapters, each with its topic leaves and a closing Testare node numbered 1 to
     * 7. The chapter labels must equal those checked for Text2 to Text8, and the leaf labels must
     * equal those checked in the listener branches.
     */
    private void createNodes(DefaultMutableTreeNode top) // crearea arborelui
    {

        DefaultMutableTreeNode category = null;
        DefaultMutableTreeNode book = null;

        category = new DefaultMutableTreeNode("Gestiunea proceselor");
        top.add(category);

        book = new DefaultMutableTreeNode("Procese concurente");
        category.add(book);

        book = new DefaultMutableTreeNode("Cozi de planificare");
        category.add(book);
        category.add(new DefaultMutableTreeNode("Testare 1"));

        category = new DefaultMutableTreeNode("Planificarea proceselor");
        top.add(category);

        book = new DefaultMutableTreeNode("First-Come, First-Served");
        category.add(book);
        book = new DefaultMutableTreeNode("First-Come, First-Served cu I/O");
        category.add(book);
        book = new DefaultMutableTreeNode("Shortest-Job-First");
        category.add(book);
        book = new DefaultMutableTreeNode("Shortest-Job-First cu I/O");
        category.add(book);
        book = new DefaultMutableTreeNode("Planificarea Round-Robin");
        category.add(book);
        book = new DefaultMutableTreeNode("Planificarea Round-Robin cu I/O");
        category.add(book);
        category.add(new DefaultMutableTreeNode("Testare 2"));

        category = new DefaultMutableTreeNode("Sincronizarea proceselor");
        top.add(category);

        book = new DefaultMutableTreeNode("Problema Sectiunii Critice");
        category.add(book);
        book = new DefaultMutableTreeNode("Algoritmul brutarului");
        category.add(book);
        book = new DefaultMutableTreeNode("Producator-Consumator");
        category.add(book);
        book = new DefaultMutableTreeNode("Cititori si Scriitori");
        category.add(book);
        book = new DefaultMutableTreeNode("Cina Filozofilor");
        category.add(book);
        book = new DefaultMutableTreeNode("Barbierul Adormit");
        category.add(book);
        category.add(new DefaultMutableTreeNode("Testare 3"));




        category = new DefaultMutableTreeNode("Administrarea memoriei");
        top.add(category);

        // The trailing space is part of the label and is matched in the listener.
        book = new DefaultMutableTreeNode("Alocarea dinamica ");
        category.add(book);
        book = new DefaultMutableTreeNode("Exemplu de alocarea dinamica");
        category.add(book);
        category.add(new DefaultMutableTreeNode("Testare 4"));


        category = new DefaultMutableTreeNode("Paginarea la cerere");
        top.add(category);

        book = new DefaultMutableTreeNode("Algoritmul FIFO ");
        category.add(book);
        book = new DefaultMutableTreeNode("Algoritmul LRU");
        category.add(book);
        category.add(new DefaultMutableTreeNode("Testare 5"));

        category = new DefaultMutableTreeNode("Metode de alocare pe disc");
        top.add(category);

        book = new DefaultMutableTreeNode("Alocarea inlantuita ");
        category.add(book);
        category.add(new DefaultMutableTreeNode("Testare 6"));




        category = new DefaultMutableTreeNode("Planificarea discului");
        top.add(category);


        // This label has no hyphens, unlike the process-scheduling node, which is how the listener
        // tells the two apart.
        book = new DefaultMutableTreeNode("First Come, First Served");
        category.add(book);
        
        book = new DefaultMutableTreeNode("Shortest Seek Time First");
        category.add(book);
        book = new DefaultMutableTreeNode("SCAN");
        category.add(book);
        book = new DefaultMutableTreeNode("Circular SCAN");
        category.add(book);
        book = new DefaultMutableTreeNode("LOOK");
        category.add(book);
        category.add(book);
        category.add(new DefaultMutableTreeNode("Testare 7"));



    }

    /**
     * Prepares the test panel for test i by hiding the question widgets and reading the user's t
     * column for i. A value of -1 means the test has not been taken, so it shows the rules and the
     * Start button and resets the per-attempt state. Any other value reports the test as already
     * taken, and visitors or a null connection get only a message.
     */
    public void MakeTest(int i)/// construiesc testul
    {
        jPanel10.setVisible(false);
        TestNext.setVisible(false);
        TestNr.setText("       Test nr." + i);
        TestTimp.setVisible(false);
        TestIntNr.setVisible(false);
        TestNext.setVisible(false);
        TestEror1.setVisible(false);
        TestEror2.setVisible(false);
        TestStart.setVisible(false);

        if (con != null && !utilizator.equals("vizitator")) {
            int rezultat = 0;
            try {
                // The column name t1 to t7 comes from i; only the user name is a bound parameter.
                PreparedStatement instr = con.prepareStatement("select t" + i + " from users where user=?");
                instr.setString(1, utilizator);
                ResultSet rs = instr.executeQuery();

                // Without a matching row rezultat stays 0, which is not -1, so the test is shown
                // as already taken.
                if (rs.next()) {
                    String rez = rs.getString(1);
                    rezultat = Integer.parseInt(rez);
                }
                instr.close();
                if (rezultat != -1) {
                    TestEror.setVisible(true);
                    TestEror.setText("Acest test a fost sustinut! Un test poate fi dat o singura data!");
                } else {
                    TestEror1.setVisible(true);
                    TestEror2.setVisible(true);
                    TestStart.setVisible(true);

                    TestEror.setText("   Fiecare intrebare are una sau mai multe variante de raspuns!");
                    TestEror1.setText("                   Un test poate fi sustinut o singura data! ");
                    TestEror2.setText("Pentru a raspunde la fiecare intrebare aveti la dispozitie 40 sec!");

                    // Per-attempt state is reset here, before Start is pressed: the questions
                    // drawn, the question counter and the score.
                    testcurent = i;
                    intrebari = new int[10];
                    intrebarecurenta = 1;
                    raspunsuri = 0;
                }


            } catch (Exception eee) {
                eee.printStackTrace();
            }
        } else {
            TestEror.setText("Nu puteti accesa testele din modul vizitator!");
        }

    }

    /**
     * Scoring is all or nothing: every option's checked state must agree with its flag, with 1
     * meaning checked and 0 unchecked. With flags 1,0,1,0, checking only R1 and R3 scores, while
     * checking R1 alone, or R1, R2 and R3, does not. A flag other than 0 or 1 accepts either
     * state.
     */
    public void VerifaQuestion() /// verific raspunsul dat
    {
        boolean g = true;
        if (TestR1.isSelected()) {
            if (r1 == 0) {
                g = false;
            }
        } else {
            if (r1 == 1) {
                g = false;
            }
        }
        if (TestR2.isSelected()) {
            if (r2 == 0) {
                g = false;
            }
        } else {
            if (r2 == 1) {
                g = false;
            }
        }
        if (TestR3.isSelected()) {
            if (r3 == 0) {
                g = false;
            }
        } else {
            if (r3 == 1) {
                g = false;
            }
        }
        if (TestR4.isSelected()) {
            if (r4 == 0) {
                g = false;
            }
        } else {
            if (r4 == 1) {
                g = false;
            }
        }
        if (g) {
            raspunsuri++;
        }



    }

    /**
     * Counts the current test's questions, draws a random row number not drawn before, records it,
     * and fills the text, options and answer flags from that row. Any database or parse error is
     * printed, and the previous question stays on screen.
     */
    public void MakeQuestion() /// construiesc o intrebare
    {
        try {
            Statement instr = con.createStatement();
            ResultSet rs = instr.executeQuery("select  * from intrebari where test='" + testcurent + "'");

            // Counting the rows leaves the cursor past the end; absolute below moves it back to
            // the chosen row.
            int size = 0;
            while (rs.next()) {
                size++;
            }

            Random generator = new Random();
            int rand;
            boolean g;
            int count;
            // rand runs from 1 to size. The inner loop scans intrebari up to its first 0, clears g
            // on a repeat and leaves count at the first free slot; the draw repeats until a new
            // number comes up.
            do {
                rand = generator.nextInt(size);
                rand += 1;

                g = true;
                count = 0;
                while (intrebari[count] != 0) {
                    if (intrebari[count] == rand) {
                        g = false;
                    }
                    count++;
                }
            } while (!g);
            intrebari[count] = rand;
            // Columns used: 2 for the question, 3 to 6 for the options, and 7 to 10 for the flags
            // stored as text.
            if (rs.absolute(rand)) {
                TestArea.setText(rs.getString(2));
                TestR1.setText(rs.getString(3));
                TestR2.setText(rs.getString(4));
                TestR3.setText(rs.getString(5));
                TestR4.setText(rs.getString(6));
                // The checks are cleared so the previous answer does not carry over.
                TestR1.setSelected(false);
                TestR2.setSelected(false);
                TestR3.setSelected(false);
                TestR4.setSelected(false);
                r1 = Integer.parseInt(rs.getString(7));
                r2 = Integer.parseInt(rs.getString(8));
                r3 = Integer.parseInt(rs.getString(9));
                r4 = Integer.parseInt(rs.getString(10));
            }
            instr.close();

        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }

    /**
     * Creates the tree, header, strip and test panels and lays them out with GroupLayout: the tree
     * and header on the left, the test panel above the strip on the right. The constructor uses
     * fields created here, so this runs first.
     */
    private void initComponents() {
        TreePanel = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanelIntr = new JPanel();
        jPanel10 = new JPanel();
        jScrollPane1 = new JScrollPane();
        TestArea = new JTextArea();
        TestR1 = new JRadioButton();
        TestR2 = new JRadioButton();
        TestR3 = new JRadioButton();
        TestR4 = new JRadioButton();
        TestNr = new JLabel();
        TestTitlu = new JLabel();
        TestIntNr = new JLabel();
        TestTimp = new JLabel();
        TestNext = new JButton();
        TestStart = new JButton();
        TestEror = new JLabel();
        TestEror1 = new JLabel();
        TestEror2 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Tutorial pentru cursul de Sisteme de Operare");
        setBackground(new Color(184, 219, 239));
        // Non-resizable; each topic sets the size with setSize instead.
        setResizable(false);

        TreePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        TreePanel.setPreferredSize(new Dimension(250, 450));

        GroupLayout TreePanelLayout = new GroupLayout(TreePanel);
        TreePanel.setLayout(TreePanelLayout);
        TreePanelLayout.setHorizontalGroup(
            TreePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 234, Short.MAX_VALUE)
        );
        TreePanelLayout.setVerticalGroup(
            TreePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 484, Short.MAX_VALUE)
        );

        jPanel2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jPanel2.setFocusable(false);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 234, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 126, Short.MAX_VALUE)
        );

        jPanel3.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1001, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 99, Short.MAX_VALUE)
        );

        jPanel10.setBorder(BorderFactory.createEtchedBorder());

        TestArea.setColumns(20);
        TestArea.setEditable(false);
        TestArea.setFont(new java.awt.Font("Times New Roman", 0, 14));
        TestArea.setRows(5);
        TestArea.setWrapStyleWord(true);
        // TestArea scrolls inside jScrollPane1, which jPanel10 lays out above the four options.
        jScrollPane1.setViewportView(TestArea);

        TestR1.setFont(new java.awt.Font("Times New Roman", 0, 14));
        TestR1.setText("jRadioButton1");

        TestR2.setFont(new java.awt.Font("Times New Roman", 0, 14));
        TestR2.setText("jRadioButton2");

        TestR3.setFont(new java.awt.Font("Times New Roman", 0, 14));
        TestR3.setText("jRadioButton3");

        TestR4.setFont(new java.awt.Font("Times New Roman", 0, 14));
        TestR4.setText("jRadioButton4");

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
                    .addComponent(TestR1, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
                    .addComponent(TestR2, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
                    .addComponent(TestR3, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
                    .addComponent(TestR4, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(TestR1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(TestR2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(TestR3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(TestR4)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        TestNr.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TestNr.setForeground(new Color(255, 51, 51));
        TestNr.setText("jLabel1");

        TestTitlu.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TestTitlu.setText("jLabel2");

        TestIntNr.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TestIntNr.setText("jLabel3");

        TestTimp.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TestTimp.setForeground(new Color(255, 51, 51));
        TestTimp.setText("jLabel4");

        TestNext.setFont(new java.awt.Font("Times New Roman", 1, 12));
        TestNext.setText("Intrebarea urmatoare");
        TestNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TestNextActionPerformed(evt);
            }
        });

        TestStart.setFont(new java.awt.Font("Times New Roman", 1, 12));
        TestStart.setText("Start test");
        TestStart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TestStartActionPerformed(evt);
            }
        });

        TestEror.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TestEror.setForeground(new Color(255, 51, 51));
        TestEror.setText("jLabel5");

        TestEror1.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TestEror1.setForeground(new Color(255, 51, 51));
        TestEror1.setText("jLabel6");

        TestEror2.setFont(new java.awt.Font("Times New Roman", 1, 14));
        TestEror2.setForeground(new Color(255, 51, 51));
        TestEror2.setText("jLabel7");

        // Stacks the test number, title, messages and clock, then the question box, then Next and
        // Start. MakeTest, TestStart and TestNext switch which of them are visible.
        GroupLayout jPanelIntrLayout = new GroupLayout(jPanelIntr);
        jPanelIntr.setLayout(jPanelIntrLayout);
        jPanelIntrLayout.setHorizontalGroup(
            jPanelIntrLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelIntrLayout.createSequentialGroup()
                .addContainerGap(68, Short.MAX_VALUE)
                .addComponent(jPanel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(399, 399, 399))
            .addGroup(jPanelIntrLayout.createSequentialGroup()
                .addGap(250, 250, 250)
                .addGroup(jPanelIntrLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelIntrLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(TestStart, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
                    .addComponent(TestNext))
                .addContainerGap(610, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelIntrLayout.createSequentialGroup()
                .addGap(258, 258, 258)
                .addComponent(TestTitlu, GroupLayout.DEFAULT_SIZE, 701, Short.MAX_VALUE)
                .addGap(46, 46, 46))
            .addGroup(jPanelIntrLayout.createSequentialGroup()
                .addGap(279, 279, 279)
                .addComponent(TestNr)
                .addContainerGap(681, Short.MAX_VALUE))
            .addGroup(jPanelIntrLayout.createSequentialGroup()
                .addGap(174, 174, 174)
                .addGroup(jPanelIntrLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(TestEror)
                    .addComponent(TestEror1)
                    .addComponent(TestEror2))
                .addGap(98, 98, 98)
                .addGroup(jPanelIntrLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(TestIntNr)
                    .addGroup(jPanelIntrLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(TestTimp)))
                .addGap(633, 633, 633))
        );
        jPanelIntrLayout.setVerticalGroup(
            jPanelIntrLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelIntrLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(TestNr)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(TestTitlu)
                .addGap(18, 18, 18)
                .addGroup(jPanelIntrLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(TestEror)
                    .addComponent(TestIntNr))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelIntrLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelIntrLayout.createSequentialGroup()
                        .addComponent(TestEror1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(TestEror2))
                    .addComponent(TestTimp, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(TestNext)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(TestStart)
                .addGap(67, 67, 67))
        );

        // Left column: the jPanel2 header on top of TreePanel (488 high). Right column: jPanelIntr
        // above jPanel3, which keeps its preferred height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING,false)
                    .addComponent(TreePanel, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelIntr, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(TreePanel, GroupLayout.PREFERRED_SIZE, 488, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanelIntr, GroupLayout.DEFAULT_SIZE, 515, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // pack sizes the window to the layout, and the constructor then sets 980 by 700 with
        // setSize.
        pack();
    }

    /**
     * Starts the attempt: hides the rules, locks the tree, records the attempt, fills the first
     * question and starts a one-second timer.
     */
    private void TestStartActionPerformed(ActionEvent evt)/// incep testul
    {
        TestEror.setVisible(false);
        TestEror1.setVisible(false);
        TestEror2.setVisible(false);
        TestStart.setVisible(false);
        Tree.setEnabled(false);
        // Each test starts its first question with a full 40 seconds.
        time1 = 0;
        try {
            // Writes 100 into the test's column before any question, so MakeTest later sees a
            // value other than -1 and refuses a second attempt even if this one is abandoned. The
            // final score overwrites it.
            PreparedStatement instr = con.prepareStatement("UPDATE users SET t" + testcurent + "='100' WHERE user=?");
            instr.setString(1, utilizator);
            instr.executeUpdate();
            instr.close();
        } catch (Exception eee) {
            // Without the attempt stored the test does not start, so it stays a single attempt.
            Tree.setEnabled(true);
            JOptionPane.showMessageDialog(this, "Conexiunea la baza de date nu poate fi realizata! Testul nu poate incepe.", "Eroare!", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The question is filled now, but jPanel10 stays hidden until the first tick or Next
        // click, about one second later.
        MakeQuestion();

        // Each tick refreshes the labels through TestNextActionPerformed with a null event, which
        // advances only at 40, and then counts the second.
        ActionListener act = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                TestNextActionPerformed(null);
                time1++;
            }
        };
        tim1 = new Timer(1000, act);
        tim1.start();
    }

    /**
     * Handles both the Next button (non-null event, advances at once) and timer ticks (null event,
     * advances only when time1 reaches 40). After Start, tick 1 shows Timp 40 and sets time1 to 1,
     * and tick 41 shows Timp 0 and moves on. That tick's increment leaves time1 at 1, so later
     * timed-out questions show 39 first. A click resets time1 to 0, so the next tick shows 40.
     */
    private void TestNextActionPerformed(ActionEvent evt)//urmatoarea intrebare
    {
        TestIntNr.setText("Intrebarea " + intrebarecurenta + " / 10");
        TestTimp.setText("Timp " + (40 - time1) + " sec");
        jPanel10.setVisible(true);
        TestNext.setVisible(true);
        TestIntNr.setVisible(true);
        TestTimp.setVisible(true);
        TestNext.setVisible(true);
        if (time1 == 40 || evt != null) {
            // After the tenth question is checked the timer stops, the tree is enabled again and
            // the score is stored.
            if (intrebarecurenta == 10) {
                VerifaQuestion();
                tim1.stop();
                Tree.setEnabled(true);
                String inregistrat = "Testul a fost inregistrat! ";
                try {
                    // The score replaces the 100 written at start. If the update fails, the
                    // message says the test was not saved and the stored value stays 100.
                    PreparedStatement instr = con.prepareStatement("UPDATE users SET t" + testcurent + "='" + raspunsuri + "' WHERE user=?");
                    instr.setString(1, utilizator);
                    instr.executeUpdate();
                    instr.close();
                } catch (Exception eee) {
                    inregistrat = "Testul nu a putut fi inregistrat! ";
                }
                // Hides the question area and reuses TestEror2 to show the result.
                jPanel10.setVisible(false);

                TestTimp.setVisible(false);
                TestIntNr.setVisible(false);

                TestEror2.setVisible(true);
                TestEror2.setText(inregistrat + "Ati raspuns corect la " + raspunsuri + " intrebari!");
                TestNext.setVisible(false);

            } else {
                // Scores the answer on screen, draws the next question and restarts the timer, so
                // a full second passes before the next tick.
                VerifaQuestion();
                MakeQuestion();
                tim1.restart();
                time1 = 0;
                intrebarecurenta++;
            }
        }
    }
}
