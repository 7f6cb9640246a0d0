/*
 * Animates, in a Swing panel, two columns of semaphore pseudocode for a barber and a client plus a
 * box of shared variable values, with the current line of each column drawn in red. In automatic
 * mode a Swing Timer repaints at the inherited speed interval, and every drawn frame advances the
 * time counter through the scripted table in paintOffscreen. In step mode, NextSteep(int) moves
 * one of two program counters, pos1 or pos2, and applies each line's wait or signal effect to the
 * shared flags. When individual is true, paint at time 0 draws from those fields and then cancels
 * its own time increment. Drawing goes through an offscreen image that is reused while the panel
 * size stays the same.
 */
package ElbeRex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class MyBarAdoFrame extends MyJPanel {

    /**
     * Offscreen buffer that every frame is drawn into before being copied to the screen;
     * checkOffscreenImage replaces it only when the panel's width or height no longer matches.
     */
    private Image mImage;
    /**
     * Created and started only when the constructor gets automatic true and is null otherwise,
     * which is why Stop, Pause and Resume all test aut first.
     */
    Timer tim;
    boolean aut;
    /**
     * The row counts 8, 11 and 4 must match the loop bounds in the constructor and in Coloreaza,
     * because rows are drawn by index and each as array holds the font-styled copy of the
     * same-index string.
     */
    String[] vector1 = new String[8];
    String[] vector2 = new String[11];
    String[] vector3 = new String[4];
    AttributedString[] as3 = new AttributedString[4];
    AttributedString[] as1 = new AttributedString[8];
    AttributedString[] as2 = new AttributedString[11];
    /**
     * Scripted frame number, read by the switch in paintOffscreen and incremented once at the end
     * of each call; every value from 37 upward falls to the default case and keeps showing the
     * last frame.
     */
    int time = 0;
    /**
     * Shared by the script and by step mode; the script increments it in cases 6, 18 and 30 and
     * decrements it in cases 10, 22 and 34, so each 12-frame cycle brings it back to its starting
     * value.
     */
    int customerscount = 0;
    /**
     * Starting at -1 matches no row, so nothing is red until the first step for that side moves
     * the counter to row 0.
     */
    int pos1 = -1;
    int pos2 = -1;
    /**
     * Step-mode semaphore values, where true is drawn as 1; the starting values match the initial
     * vector3 texts mutex = 1, customers = 0 and barber = 0.
     */
    boolean mutex = true;
    boolean custumers = false;
    boolean barber = false;

    public MyBarAdoFrame(boolean automatic) {
        super(automatic);

        aut = automatic;
        this.setSize(700, 470);
        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.setBackground(new Color(184, 219, 239));
        this.setLocation(260, 60);
        if (automatic==true) {

            ActionListener act;

            act = new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    tim.setDelay(speed);//cd viteza modificatoarea se face in timp real se actualizeza in functie de variabila speed
                    // Each tick repaints, and paint advances time after drawing, so the script
                    // moves forward one frame per tick.
                    repaint();
                }
            };

            // Only the first interval uses speed as read here; the listener reloads speed on every
            // tick, so a change takes effect from the following interval.
            tim = new Timer(speed, act);
            tim.start();
        }

        Font font = new Font("Serif", Font.BOLD, 20);
        //BARBER
        vector1[0] = "repeat";
        vector1[1] = "wait(customers);";
        vector1[2] = "wait(mutex);";
        vector1[3] = "customerscount--;";
        vector1[4] = "signal(barber);";
        vector1[5] = "signal(mutex);";
        vector1[6] = "tunde_client();";
        vector1[7] = "forever";
        //CLIENT

        vector2[0] = "wait(mutex);";
        vector2[1] = "if(customerscount < 5)";
        vector2[2] = "{";
        vector2[3] = "customerscount++;";
        vector2[4] = "signal(customers);";
        vector2[5] = "signal(mutex);";
        vector2[6] = "wait(barber);";
        vector2[7] = "este_tuns_de_barbier();";
        vector2[8] = "} ";
        vector2[9] = "else";
        vector2[10] = "signal(mutex);";

        //innitializeaza variabile partajate
        vector3[0] = "mutex = 1";
        vector3[1] = "customers = 0;";
        vector3[2] = "barber = 0;";
        vector3[3] = "customerscount = 0";
        // Coloreaza rebuilds all four as3 entries from the current values before drawing them, so
        // these initial entries only fill the array.
        for (int i = 0; i < 4; i++) {
            as3[i] = new AttributedString(vector3[i]);
            as3[i].addAttribute(TextAttribute.FONT, font);

        }
        //punem vector-ul de stringuri formatat
        for (int i = 0; i < 8; i++) {
            as1[i] = new AttributedString(vector1[i]);
            as1[i].addAttribute(TextAttribute.FONT, font);
        }
        for (int i = 0; i < 11; i++) {
            as2[i] = new AttributedString(vector2[i]);
            as2[i].addAttribute(TextAttribute.FONT, font);
        }

    }

    /**
     * Stop and Pause both just halt the timer and leave time unchanged, so Resume continues from
     * the same frame; in step mode all three do nothing.
     */
    public void Stop() {
        if (aut) {
            tim.stop();
        }

    }

    public void Pause() {
        if (aut) {
            tim.stop();
        }

    }

    public void Resume() {
        if (aut) {
            tim.start();
        }
    }

    /**
     * Draws the barber rows with row b in red and the client rows with row c in red, then the four
     * shared values as 1/0 flags and a decimal count; an index outside 0..7 or 0..10, such as 8 or
     * 15, leaves that column with no red row.
     */
    public void Coloreaza(Graphics g2, int b, int c, boolean mutex, boolean customers, boolean barber, int customerscount) throws InterruptedException {

        Font font = new Font("Serif", Font.BOLD, 20);
        int i;

        g2.setColor(Color.WHITE);

        for (i = 0; i < 8; i++) {
            if (b == i) {
                g2.setColor(Color.red);
            }
            g2.drawString(as1[i].getIterator(), 60, 140 + i * 35);
            // The colour is reset after every row so that only the row matching the index is red.
            g2.setColor(Color.WHITE);
        }

        for (i = 0; i < 11; i++) {
            if (c == i) {
                g2.setColor(Color.red);
            }
            g2.drawString(as2[i].getIterator(), 465, 120 + i * 30);
            g2.setColor(Color.WHITE);
        }

        // A new AttributedString carries no attributes, so all four entries are rebuilt here and
        // given the font again further down.
        if (true == mutex) {
            vector3[0] = "mutex = 1;";
            as3[0] = new AttributedString(vector3[0]);
        } else {
            vector3[0] = "mutex = 0;";
            as3[0] = new AttributedString(vector3[0]);
        }
        if (customers == true) {
            vector3[1] = "customers = 1;";
            as3[1] = new AttributedString(vector3[1]);
        } else {
            vector3[1] = "customers = 0;";
            as3[1] = new AttributedString(vector3[1]);

        }
        if (barber == true) {
            vector3[2] = "barber = 1;";
            as3[2] = new AttributedString(vector3[2]);

        } else {
            vector3[2] = "barber = 0;";
            as3[2] = new AttributedString(vector3[2]);


        }
        // For example, a count of 1 produces the text customerscount=1;.
        vector3[3] = "customerscount=" + Integer.toString(customerscount) + ";";
        as3[3] = new AttributedString(vector3[3]);
        as3[0].addAttribute(TextAttribute.FONT, font);
        as3[1].addAttribute(TextAttribute.FONT, font);
        as3[2].addAttribute(TextAttribute.FONT, font);
        as3[3].addAttribute(TextAttribute.FONT, font);


        // These positions fall inside the shared-values box that paintOffscreen fills starting at
        // (270, 135).
        g2.drawString(as3[0].getIterator(), 305, 235);
        g2.drawString(as3[1].getIterator(), 290, 270);
        g2.drawString(as3[2].getIterator(), 305, 305);
        g2.drawString(as3[3].getIterator(), 275, 340);


    }

    /**
     * Paints directly without the default background clear; the offscreen image already covers the
     * whole panel.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Only repaints; in automatic mode that still advances the script by one frame, because paint
     * increments time.
     */
    public void NextSteep() {

        repaint();

    }

    /**
     * Moves the barber counter when a is 1 and the client counter for any other value. A line's
     * effect is applied as the counter moves off that line, and a wait on a false flag steps the
     * counter back so it stays on the waiting row. For example, with the barber on row 1 and
     * custumers false, pos1 becomes 2, the check fails, and pos1 returns to 1.
     */
    public void NextSteep(int a) {


        if (a == 1) {
            pos1++;
            if (pos1 == 2) {
                if (custumers == false) //verifica caz while
                {
                    pos1--;
                }
                if (custumers == true) {
                    custumers = false;
                }
            }
            if (pos1 == 3) {
                if (mutex == false) //verifica caz while
                {
                    pos1--;
                }
                if (mutex == true) {
                    mutex = false;
                }
            }
            // Reaching row 4 means the barber has just passed row 3, so the decrement shown there
            // is applied.
            if (pos1 == 4) {
                customerscount--;
            }
            if (pos1 == 5) {
                barber = true;
            }
            if (pos1 == 6) {
                mutex = true;

            }
            // Moving past the last row wraps the counter to 0, so the barber starts again at its
            // first row.
            if (pos1 == 8) {
                pos1 = 0;
            }

        } else {
            pos2++;
            if (pos2 == 1) {
                if (mutex == false) //verifica caz while
                {
                    pos2--;
                }
                if (mutex == true) {
                    mutex = false;
                }
            }


            // The client's increment, signal(customers), signal(mutex) and wait(barber) effects
            // are applied on arrival at rows 4, 5, 6 and 7, each one row after the line that shows
            // it.
            if (pos2 == 4) {
                customerscount++;

            }
            if (pos2 == 5) {

                custumers = true;
            }
            if (pos2 == 6) {
                mutex = true;

            }
            if (pos2 == 7) {
                if (barber == false) //verifica caz while
                {
                    pos2--;
                }
                if (barber == true) {
                    barber = false;
                }

            }
            // After row 8 the client counter wraps to 0, back to its wait on mutex.
            if (pos2 == 9) {
                pos2 = 0;
            }
        }

        // These field values are drawn only when the frame is at time 0 and individual is true.
        repaint();

    }

    /**
     * Returns the frame counter that paintOffscreen advances.
     */
    int getStep() {
        return time;
    }

    public void paint(Graphics g) {
        try {
            Dimension d = getSize();

            // The previous buffer is kept before checkOffscreenImage can replace it, so cadruNou
            // receives both the old and the current image; when it returns false nothing is drawn
            // and time does not advance.
            Image vechi = mImage;
            checkOffscreenImage();
            if (!cadruNou(g, vechi, mImage)) return;
            Graphics offG = mImage.getGraphics();

            // Filling with the background first wipes the previous frame, so no red row from an
            // earlier highlight stays on screen.
            offG.setColor(getBackground());
            offG.fillRect(0, 0, d.width, d.height);
            offG.dispose();

            offG = mImage.getGraphics();
            paintOffscreen(offG);
            // The border is painted after the content so that it lies on top.
            paintBorder(offG);
            offG.dispose();
            g.drawImage(mImage, 0, 0, null);

        } catch (InterruptedException ex) {
            Logger.getLogger(MyForkFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void checkOffscreenImage() {
        Dimension d = getSize();
        if (mImage == null || mImage.getWidth(null) != d.width
                || mImage.getHeight(null) != d.height) {
            mImage = createImage(d.width, d.height);
        }
    }

    public void paintOffscreen(Graphics g) throws InterruptedException {

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Font font = new Font("Serif", Font.BOLD, 20);
        g2.setFont(font);
        g2.setColor(Color.black);
        g2.drawString("Problema Barbierului Adormit", 240, 13);
        //Resurse
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(270, 135, 165, 230);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Resurse", 315, 165);
        g2.drawString("partajate", 310, 190);
        //Barbier
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(25, 75, 230, 330);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Barbier", 110, 100);
        //Client
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(450, 55, 250, 390);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Client", 540, 80);


        // Case 0 is either the step-mode view or an idle start; cases 2 to 13 play one exchange,
        // and cases 14 to 25 and 26 onward repeat it with the barber starting on row 0.
        switch (time) {
            case 0:
                if (individual == true) //off si avans
                {
                    Coloreaza(g2, pos1, pos2, mutex, custumers, barber, customerscount);
                    // Undoes the increment at the end of this method so time stays at 0 and every
                    // repaint in step mode keeps drawing from pos1, pos2 and the flags.
                    time--;
                } else {
                    // Rows 8 and 15 lie outside both columns, so no line is highlighted before the
                    // script starts.
                    Coloreaza(g2, 8, 15, true, false, false, customerscount);

                }

                break;
            case 1:
                Coloreaza(g2, 0, 15, true, false, false, customerscount);
                break;
            case 2:
                Coloreaza(g2, 1, 0, true, false, false, customerscount);
                break;
            case 3:
                Coloreaza(g2, 1, 1, false, false, false, customerscount);
                break;
            case 4:
                Coloreaza(g2, 1, 2, false, false, false, customerscount);
                break;
            case 5:
                Coloreaza(g2, 1, 3, false, false, false, customerscount);
                break;
            case 6:
                // The count is changed while the frame is drawn, once per timer tick; a resize
                // only shows the last frame again.
                customerscount++;
                Coloreaza(g2, 1, 4, false, false, false, customerscount);
                break;
            case 7:
                Coloreaza(g2, 1, 5, false, true, false, customerscount);
                break;
            case 8:
                Coloreaza(g2, 2, 6, true, false, false, customerscount);
                break;
            case 9:
                Coloreaza(g2, 3, 6, false, false, false, customerscount);
                break;
            case 10:
                customerscount--;
                Coloreaza(g2, 4, 6, false, false, false, customerscount);
                break;
            case 11:
                Coloreaza(g2, 5, 6, false, false, true, customerscount);
                break;
            case 12:
                Coloreaza(g2, 6, 7, true, false, false, customerscount);
                break;
            case 13:
                Coloreaza(g2, 7, 8, true, false, false, customerscount);
                break;
            case 14:
                Coloreaza(g2, 0, 0, true, false, false, customerscount);
                break;
            case 15:
                Coloreaza(g2, 1, 1, false, false, false, customerscount);
                break;
            case 16:
                Coloreaza(g2, 1, 2, false, false, false, customerscount);
                break;
            case 17:
                Coloreaza(g2, 1, 3, false, false, false, customerscount);
                break;
            case 18:
                customerscount++;
                Coloreaza(g2, 1, 4, false, false, false, customerscount);
                break;
            case 19:
                Coloreaza(g2, 1, 5, false, true, false, customerscount);
                break;
            case 20:
                Coloreaza(g2, 2, 6, true, false, false, customerscount);
                break;
            case 21:
                Coloreaza(g2, 3, 6, false, false, false, customerscount);
                break;
            case 22:
                customerscount--;
                Coloreaza(g2, 4, 6, false, false, false, customerscount);
                break;
            case 23:
                Coloreaza(g2, 5, 6, false, false, true, customerscount);
                break;
            case 24:
                Coloreaza(g2, 6, 7, true, false, false, customerscount);
                break;
            case 25:
                Coloreaza(g2, 7, 8, true, false, false, customerscount);
                break;
            case 26:
                Coloreaza(g2, 0, 0, true, false, false, customerscount);
                break;
            case 27:
                Coloreaza(g2, 1, 1, false, false, false, customerscount);
                break;
            case 28:
                Coloreaza(g2, 1, 2, false, false, false, customerscount);
                break;
            case 29:
                Coloreaza(g2, 1, 3, false, false, false, customerscount);
                break;
            case 30:
                customerscount++;
                Coloreaza(g2, 1, 4, false, false, false, customerscount);
                break;
            case 31:
                Coloreaza(g2, 1, 5, false, true, false, customerscount);
                break;
            case 32:
                Coloreaza(g2, 2, 6, true, false, false, customerscount);
                break;
            case 33:
                Coloreaza(g2, 3, 6, false, false, false, customerscount);
                break;
            case 34:
                customerscount--;
                Coloreaza(g2, 4, 6, false, false, false, customerscount);
                break;
            case 35:
                Coloreaza(g2, 5, 6, false, false, true, customerscount);
                break;
            case 36:
                Coloreaza(g2, 6, 7, true, false, false, customerscount);
                break;

            default:
                Coloreaza(g2, 7, 8, true, false, false, customerscount);
                break;

        }


        // Incremented after drawing, so the next call shows the next case.
        time++;
    }
}
