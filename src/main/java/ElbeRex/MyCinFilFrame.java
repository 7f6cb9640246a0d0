/*
 * Animates, in a Swing panel, two identical columns of semaphore pseudocode for two philosophers
 * plus a box showing a mutex and two chopstick values, with each column's current line in red. In
 * automatic mode a Swing Timer repaints at the inherited speed interval, and each drawn frame
 * advances time through the scripted states in paintOffscreen's switch. In step mode,
 * NextSteep(int) advances pos1 or pos2 and applies each wait or signal to the mutex, chop0 and
 * chop1 fields. When individual is true, paint at time 0 draws those fields and then cancels its
 * own time increment. Frames are drawn into an offscreen image that is reused while the panel size
 * stays the same.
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

public class MyCinFilFrame extends MyJPanel {

    /**
     * Offscreen frame buffer, recreated by checkOffscreenImage only when the panel size changes.
     */
    private Image mImage;
    /**
     * Exists only in automatic mode; Stop, Pause and Resume check aut before using it.
     */
    Timer tim;
    boolean aut;
    /**
     * Reassigned on every paintOffscreen call to the buffer's Graphics, which paint disposes
     * afterwards, so it is usable only during that call.
     */
    Graphics2D g2;
    /**
     * Both philosopher columns show the same ten lines, so one loop bound of 10 in Coloreaza
     * serves both.
     */
    String[] vector1 = new String[10];
    String[] vector2 = new String[10];
    String[] vector3 = new String[3];
    AttributedString[] as3 = new AttributedString[3];
    AttributedString[] as1 = new AttributedString[10];
    AttributedString[] as2 = new AttributedString[10];
    /**
     * Selects the scripted case; grows by one per drawn frame, and every value above 24 shows the
     * default frame.
     */
    int time = 0;
    /**
     * Step-mode semaphores, where true means 1; all three start free, matching the initial vector3
     * texts.
     */
    boolean mutex = true;
    boolean chop0 = true;
    boolean chop1 = true;
    /**
     * Starting at -1 leaves both columns without a red row until their first step.
     */
    int pos1 = -1;
    int pos2 = -1;

    public MyCinFilFrame(boolean automatic) {
        super(automatic);
        aut = automatic;
        this.setSize(700, 470);

        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.setBackground(new Color(184, 219, 239));
        this.setLocation(260, 60);

        if (automatic == true) {
            ActionListener act;

            act = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // The delay is reloaded from speed on every tick, so a speed change takes
                    // effect from the following interval.
                    tim.setDelay(speed);
                    repaint();
                }
            };

            tim = new Timer(speed, act);
            tim.start();
        }

        Font font = new Font("Serif", Font.BOLD, 20);

        vector1[0] = "repeat";
        vector1[1] = "wait(mutex);";
        vector1[2] = "wait(chopstick[0]);";
        vector1[3] = "wait(chopstick[1]);";
        vector1[4] = "mananca();";
        vector1[5] = "signal(mutex);";
        vector1[6] = "signal(chopstick[0]);";
        vector1[7] = "signal(chopstick[1]);";
        vector1[8] = "gandeste();";
        vector1[9] = "forever";

        vector2[0] = "repeat";
        vector2[1] = "wait(mutex);";
        vector2[2] = "wait(chopstick[0]);";
        vector2[3] = "wait(chopstick[1]);";
        vector2[4] = "mananca();";
        vector2[5] = "signal(mutex);";
        vector2[6] = "signal(chopstick[0]);";
        vector2[7] = "signal(chopstick[1]);";
        vector2[8] = "gandeste();";
        vector2[9] = "forever";

        vector3[0] = "mutex = 1;";
        vector3[1] = "chopstick[0] = 1;";
        vector3[2] = "chopstick[1] = 1;";
        // Coloreaza rebuilds all three as3 entries before drawing, so these initial ones only fill
        // the array.
        for (int i = 0; i < 3; i++) {
            as3[i] = new AttributedString(vector3[i]);
            as3[i].addAttribute(TextAttribute.FONT, font);

        }
        for (int i = 0; i < 10; i++) {
            as1[i] = new AttributedString(vector1[i]);
            as1[i].addAttribute(TextAttribute.FONT, font);
        }
        for (int i = 0; i < 10; i++) {
            as2[i] = new AttributedString(vector2[i]);
            as2[i].addAttribute(TextAttribute.FONT, font);
        }

    }

    /**
     * Stop and Pause both only halt the timer, keeping time, so Resume continues from the same
     * frame.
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
     * Highlights row b of the first column and row c of the second in one pass, then writes mutex
     * and the two chopsticks as 1 or 0; an index of 10 or more, or -1, leaves that column without
     * a red row.
     */
    public void Coloreaza(Graphics g2, int b, int c, boolean t, boolean ch0, boolean ch1) throws InterruptedException {

        Font font = new Font("Serif", Font.BOLD, 20);
        int i;

        g2.setColor(Color.WHITE);

        for (i = 0; i < 10; i++) {
            if (b == i) {
                g2.setColor(Color.red);
            }
            g2.drawString(as1[i].getIterator(), 40, 120 + i * 35);
            g2.setColor(Color.WHITE);

            if (c == i) {
                g2.setColor(Color.red);
            }

            g2.drawString(as2[i].getIterator(), 475, 120 + i * 35);
            g2.setColor(Color.WHITE);
        }

        if (t) {
            vector3[0] = "mutex = 1;";
            as3[0] = new AttributedString(vector3[0]);
        } else {
            vector3[0] = "mutex = 0;";
            as3[0] = new AttributedString(vector3[0]);
        }
        // A freshly built AttributedString has no font, so each rebuilt entry gets it again before
        // drawing.
        as3[0].addAttribute(TextAttribute.FONT, font);
        if (ch0) {
            vector3[1] = "chopstick[0] = 1;";
            as3[1] = new AttributedString(vector3[1]);
        } else {
            vector3[1] = "chopstick[0] = 0;";
            as3[1] = new AttributedString(vector3[1]);
        }
        as3[1].addAttribute(TextAttribute.FONT, font);

        if (ch1) {
            vector3[2] = "chopstick[1] = 1;";
            as3[2] = new AttributedString(vector3[2]);
        } else {
            vector3[2] = "chopstick[1] = 0;";
            as3[2] = new AttributedString(vector3[2]);
        }
        as3[2].addAttribute(TextAttribute.FONT, font);

        g2.drawString(as3[0].getIterator(), 325, 235);
        g2.drawString(as3[1].getIterator(), 295, 270);
        g2.drawString(as3[2].getIterator(), 295, 305);

    }

    /**
     * Skips the default background clear, since the offscreen image covers the whole panel.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Just repaints; in automatic mode this advances the script one frame.
     */
    public void NextSteep() {
        repaint();
    }

    int getStep() {
        return time;
    }

    /**
     * Steps the first philosopher when a is 1 and the second otherwise. Effects apply as the
     * counter leaves a line: leaving rows 1, 2 and 3 takes mutex, chop0 and chop1, and leaving
     * rows 5, 6 and 7 releases them. A taken resource steps the counter back onto its wait row;
     * for example, while one philosopher holds mutex, the other moving from row 1 to 2 drops back
     * to 1.
     */
    public void NextSteep(int a) {
        if (a == 1) {
            pos1++;
            if (pos1 == 2) {
                if (mutex) {
                    mutex = false;
                } else {
                    pos1--;
                }
            }

            if (pos1 == 3) {
                if (chop0) {
                    chop0 = false;
                } else {
                    pos1--;
                }

            }
            if (pos1 == 4) {
                if (chop1) {
                    chop1 = false;
                } else {
                    pos1--;
                }
            }

            if (pos1 == 6) {
                mutex = true;

            }
            if (pos1 == 7) {
                chop0 = true;

            }
            if (pos1 == 8) {
                chop1 = true;

            }
            // After the forever row (9) the counter wraps to 0, the repeat row.
            if (pos1 == 10) {
                pos1 = 0;

            }
        } else {
            pos2++;
            if (pos2 == 2) {
                if (mutex) {
                    mutex = false;
                } else {
                    pos2--;
                }
            }
            if (pos2 == 3) {
                if (chop0) {
                    chop0 = false;
                } else {
                    pos2--;
                }

            }
            if (pos2 == 4) {
                if (chop1) {
                    chop1 = false;
                } else {
                    pos2--;
                }
            }

            if (pos2 == 6) {
                mutex = true;

            }
            if (pos2 == 7) {
                chop0 = true;

            }
            if (pos2 == 8) {
                chop1 = true;

            }
            if (pos2 == 10) {
                pos2 = 0;

            }
        }

        repaint();

    }

    public void paint(Graphics g) {
        try {
            Dimension d = getSize();
            Image vechi = mImage;
            checkOffscreenImage();
            // The old buffer goes to cadruNou along with the current one; when it returns false
            // the method returns before paintOffscreen, so time stays the same.
            if (!cadruNou(g, vechi, mImage)) return;
            Graphics offG = mImage.getGraphics();
            // The background fill clears the previous frame's red rows before the new frame is
            // drawn.
            offG.setColor(getBackground());
            offG.fillRect(0, 0, d.width, d.height);
            offG.dispose();
            offG = mImage.getGraphics();
            paintOffscreen(offG);
            // The border is drawn last so that the content cannot cover it.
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



        g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The title uses size 21, and the font is reset to 20 below for the box labels.
        Font font1 = new Font("Serif", Font.BOLD, 21);
        g2.setFont(font1);
        g2.setColor(Color.BLACK);
        g2.drawString("Cina Filozofilor", 295, 20);

        Font font = new Font("Serif", Font.BOLD, 20);
        g2.setFont(font);
        
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(285, 135, 155, 200);
                g2.setColor(new Color(184, 219, 239));
        g2.drawString("Resurse", 325, 165);
        g2.drawString("partajate", 320, 190);

        
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(25,45,240,410);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Filozof unu", 90, 75);   
        
        
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(460,45,240,410);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Filozof doi", 520, 75);  
        
        



        // Case 0 is the step-mode view or the idle start; in cases 2 to 6 the first philosopher
        // takes mutex and both chopsticks while the second waits on row 1, and from case 7 onward
        // the states repeat every ten frames (7 to 16 as 17 to 26).
        switch (time) {
            case 0:
                if (individual == true) //off si avans
                {
                    Coloreaza(g2, pos1, pos2, mutex, chop0, chop1);
                    // Cancels the increment at the end of this method, so time stays at 0 and step
                    // mode keeps drawing the live fields.
                    time--;
                } else {
                    // Row 10 exists in neither column, so nothing is red before the script starts.
                    Coloreaza(g2, 10, 10, true, true, true);

                }

                break;
            case 1:
                Coloreaza(g2, 0, 10, true, true, true);
                break;

            case 2:
                Coloreaza(g2, 1, 0, true, true, true);
                break;

            case 3:
                Coloreaza(g2, 2, 1, false, true, true);
                break;

            case 4:
                Coloreaza(g2, 3, 1, false, false, true);
                break;

            case 5:
                Coloreaza(g2, 4, 1, false, false, false);
                break;

            case 6:

                Coloreaza(g2, 5, 1, false, false, false);
                break;

            case 7:
                Coloreaza(g2, 6, 1, true, false, false);
                break;

            case 8:
                Coloreaza(g2, 7, 2, false, true, false);
                break;

            case 9:
                Coloreaza(g2, 8, 3, false, false, true);
                break;

            case 10:

                Coloreaza(g2, 9, 4, false, false, false);
                break;

            case 11:
                Coloreaza(g2, 0, 5, false, false, false);
                break;

            case 12:
                Coloreaza(g2, 1, 6, true, false, false);
                break;

            case 13:
                Coloreaza(g2, 2, 7, false, true, false);
                break;

            case 14:
                Coloreaza(g2, 3, 8, false, false, true);
                break;

            case 15:

                Coloreaza(g2, 4, 9, false, false, false);
                break;

            case 16:
                Coloreaza(g2, 5, 0, false, false, false);
                break;

            case 17:
                Coloreaza(g2, 6, 1, true, false, false);
                break;

            case 18:
                Coloreaza(g2, 7, 2, false, true, false);
                break;

            case 19:
                Coloreaza(g2, 8, 3, false, false, true);
                break;

            case 20:

                Coloreaza(g2, 9, 4, false, false, false);
                break;

            case 21:
                Coloreaza(g2, 0, 5, false, false, false);
                break;

            case 22:
                Coloreaza(g2, 1, 6, true, false, false);
                break;

            case 23:
                Coloreaza(g2, 2, 7, false, true, false);
                break;

            case 24:
                Coloreaza(g2, 3, 8, false, false, true);
                break;

            // Every time from 25 upward draws this state, which matches case 15.
            default:

                Coloreaza(g2, 4, 9, false, false, false);
                break;



        }

        // The scripted frame moves forward on every frame drawn; paint draws one only for a
        // repaint() of the panel, not for repaints the system requests.
        time++;

   
    }
 
}
