/*
 * Animates the producer–consumer problem solved with two semaphores on a Swing panel: the
 * producer's nine pseudocode lines on the left, the consumer's eleven on the right, and the shared
 * values n, mutex, delay and nlocal in the middle, with each side's current line drawn in red.
 * Automatic mode plays a fixed script. A Swing Timer repaints every speed milliseconds, and each
 * paint draws the frame selected by time, then increments it. In step mode, NextSteep(int) moves
 * pos1 or pos2 and updates the shared fields by the semaphore rules. While individual is set,
 * frame 0 draws those positions and time stays at 0. Every frame is drawn into an offscreen image
 * and then copied to the screen.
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

public class MyProConFrame extends MyJPanel {

    /**
     * Offscreen frame buffer, replaced by checkOffscreenImage whenever the panel size changes.
     */
    private Image mImage;                     	 //imaginea creata in memorie
    /**
     * Only created in automatic mode and null otherwise, which is why Stop, Pause and Resume all
     * test aut first.
     */
    Timer tim;                                    //cronometru, pentru tranzitie automata
    boolean aut;                                  //automat sau manual
    /**
     * Index i of vector1 is producer line i, so a pos1 or p1 value of i highlights it; likewise
     * vector2 with pos2 and p2 (0..10).
     */
    String[] vector1 = new String[9];             //primaArie
    String[] vector2 = new String[11]; //a doua Arie
    /**
     * Shared-resource lines; Coloreaza rebuilds them from its arguments on every frame.
     */
    String[] vector3 = new String[4];
    AttributedString as3[] = new AttributedString[4]; //stringurile pentru resursele partajate
    AttributedString as1[] = new AttributedString[9]; //variabile pt stringurile de pe prima arie
    AttributedString as2[] = new AttributedString[11]; //variabile pt stringurile de pe a doua arie
    /**
     * Frame counter for the scripted animation, read by getStep.
     */
    int time = 0;
    int n = 0;
    int nlocal = 0;
    /**
     * -1 highlights no line in Coloreaza; the first NextSteep(1) takes pos1 from -1 to 0 through
     * the plain pos1++ branch.
     */
    int pos1 = -1;    //numar de instructiune  pentru produce
    int pos2 = -1;    //numar de instructiune  pentru consuma
    /**
     * mutex true is shown as 1 (free); delay false as 0. safacut remembers that the producer took
     * the n=1 branch, so that signal(delay) sets delay one step later.
     */
    boolean mutex = true, delay = false, safacut = false;  //valoarea de adevar a mutex-ului
    /*
     * Se construieste o arie dreptunghiulara si se adauga instructiunile
     */
    public MyProConFrame(boolean automatic) {
        super(automatic);
        aut = automatic;
        setSize(700, 470);
        setBorder(new BevelBorder(BevelBorder.RAISED));
        setBackground(new Color(184, 219, 239));
        setLocation(260, 60);

        // Each tick re-reads speed before repainting, so a new speed applies from the next tick;
        // the repaint is what moves the script forward.
        if (automatic) {
            ActionListener act = new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    tim.setDelay(speed);
                    repaint();
                }
            };
            tim = new Timer(speed, act);
            tim.start();
        }

        // as3 is rebuilt in Coloreaza and receives this font again there; as1 and as2 keep it for
        // the panel's lifetime.
        Font font = new Font("Serif", Font.BOLD, 20);


        vector1[0] = "repeat";
        vector1[1] = "producere_element();";
        vector1[2] = "wait(mutex);";
        vector1[3] = "adaugare_buffer();";
        vector1[4] = "n:=n+1;";
        vector1[5] = "if (n=1) then";
        vector1[6] = "signal(delay);";
        vector1[7] = "signal(mutex);";
        vector1[8] = "forever";

        vector2[0] = "wait(delay);";
        vector2[1] = "repeat";
        vector2[2] = "wait(mutex);";
        vector2[3] = "extragere_buffer();";
        vector2[4] = "n:=n-1;";
        vector2[5] = "nlocal:=n;";
        vector2[6] = "signal(mutex);";
        vector2[7] = "consumare_element();";
        vector2[8] = "if (nlocal=0) then";
        vector2[9] = "wait(delay)";
        vector2[10] = "forever";

        vector3[0] = "n = 0;";
        vector3[1] = "mutex = 1;";
        vector3[2] = "delay = 0;";
        vector3[3] = "nlocal = 0;";

        for (int i = 0; i < 4; i++) {
            as3[i] = new AttributedString(vector3[i]);
            as3[i].addAttribute(TextAttribute.FONT, font);
        }

        for (int i = 0; i < 9; i++) {
            as1[i] = new AttributedString(vector1[i]);
            as1[i].addAttribute(TextAttribute.FONT, font);
        }
        for (int i = 0; i < 11; i++) {
            as2[i] = new AttributedString(vector2[i]);
            as2[i].addAttribute(TextAttribute.FONT, font);
        }
    }

    /*
     * le opreste pe toate
     */
    @Override
    public void Stop() {
        if (aut) //daca sunt automat
        {
            tim.stop();      //oprim timerul
        }
    }

    /*
     * doar ele sunt intrerupte
     */
    @Override
    public void Pause() {
        if (aut) {
            tim.stop();
        }
    }

    /*
     * doar ele sunt repornite
     */
    @Override
    public void Resume() {
        if (aut) {
            tim.start();
        }
    }
    /*
     * Coloreaza instructiunile permise de primitiva wait sau signal
     * semafoarele sunt considerate ca open odata cu pornirea,
     */

    public void Coloreaza(Graphics g2, int p1, int p2, boolean mutex, boolean delay, int n, int nlocal) throws InterruptedException {
        Font font = new Font("Serif", Font.BOLD, 20);
        g2.setColor(Color.WHITE);
        for (int i = 0; i < 9; i++) {
            if (p1 == i) {
                g2.setColor(Color.red);
            }
            g2.drawString(as1[i].getIterator(), 40, 120 + i * 35);
            g2.setColor(Color.WHITE);
        }
        for (int i = 0; i < 11; i++) {
            if (p2 == i) {
                g2.setColor(Color.red);
            }
            g2.drawString(as2[i].getIterator(), 465, 90 + i * 35);
            g2.setColor(Color.WHITE);
        }
        // These parameters shadow the fields of the same names: in script mode they are literals
        // from the switch, in step mode the live fields.
        if (true == mutex) {
            vector3[1] = "mutex = 1;";
            as3[1] = new AttributedString(vector3[1]);
        } else {
            vector3[1] = "mutex = 0;";
            as3[1] = new AttributedString(vector3[1]);
        }
        if (true == delay) {
            vector3[2] = "delay = 1;";
            as3[2] = new AttributedString(vector3[2]);
        } else {
            vector3[2] = "delay = 0;";
            as3[2] = new AttributedString(vector3[2]);
        }
        vector3[0] = "n = " + Integer.toString(n) + ";";
        as3[0] = new AttributedString(vector3[0]);
        vector3[3] = "nlocal = " + Integer.toString(nlocal) + ";";
        as3[3] = new AttributedString(vector3[3]);

        as3[0].addAttribute(TextAttribute.FONT, font);
        as3[1].addAttribute(TextAttribute.FONT, font);
        as3[2].addAttribute(TextAttribute.FONT, font);
        as3[3].addAttribute(TextAttribute.FONT, font);
        g2.drawString(as3[0].getIterator(), 335, 235);
        g2.drawString(as3[1].getIterator(), 315, 270);
        g2.drawString(as3[2].getIterator(), 320, 305);
        g2.drawString(as3[3].getIterator(), 320, 340);
    }

    @Override
    public void update(Graphics g) {
        paint(g);
    }

    /*
     * Permite trecerea unui proces la etapa urmatoare, conform cu starile resurselor
     */
    @Override
    public void NextSteep() {
        repaint();
    }

    /*
     * variaza contoarele asfel ncat sa reprezinte trecerea instructiunilor
     * parametrul i = 1: producator, i=2 : consuma, dar şi verificarea valorii mutex-ului
     */
    @Override
    public void NextSteep(int i) {
        if (i == 1) {
            if (pos1 == 8) {
                pos1 = 0;

            } else if (pos1 == 5) {
                if (n == 1) {
                    pos1++;
                    safacut = true;
                } else {
                    pos1 = pos1 + 2;
                    safacut = false;
                }
            } else if (pos1 == 2 && mutex == true) {
                pos1++;
                mutex = false;
            } else if (pos1 != 2) {
                pos1++;
            }
            if (pos1 == 5) {
                n++;
            }
            if ((pos1 == 7) & safacut) {
                delay = true;
               
            }
            if (pos1 == 8) {
                mutex = true;
            }
        }
        if (i == 2) {
            // The consumer wraps to 1 (repeat), not 0, so its initial wait(delay) runs only once.
            if (pos2 == 10) {
                pos2 = 1;
            } else if (pos2 == 0 && delay == true) {
                pos2++;
                delay = false;
            } else if (pos2 != 0) {
                if (pos2 == 2 && mutex == true) {
                    pos2++;
                    mutex = false;
                } else if (pos2 != 2) {
                    // Example: consumer leaves index 4, so n goes 1 to 0 on arrival at 5. nlocal
                    // becomes 0 at 6, so the test at 8 goes on to 9. There it blocks until the
                    // producer signals delay again. With nlocal nonzero it jumps to 10 instead.
                    if (pos2 == 8 && nlocal == 0) {
                        pos2++;
                    } else {
                        if (pos2 == 8) {
                            pos2 = pos2 + 2;
                        } else if (pos2 == 9 && delay == true) {
                            pos2++;
                            delay = false;
                        } else {
                            if (pos2 != 9) {
                                pos2++;
                            }
                        }
                    }
                }
            }
            if (pos2 == 5) {
                n--;
            }
            if (pos2 == 6) {
                nlocal = n;
            }
            if (pos2 == 7) {
                mutex = true;
            }
        }

        // With individual set, this repaint draws pos1, pos2 and the live fields through case 0.
        repaint();
    }

    /*
     * Metode din clasa parinte
     */
    @Override
    int getStep() {
        return time;
        
    }

    @Override
    public void paint(Graphics g) {
        // If cadruNou returns false, nothing is drawn and time does not advance.
        try {
            Dimension d = getSize();
            Image vechi = mImage;
            checkOffscreenImage();
            if (!cadruNou(g, vechi, mImage)) return;
            Graphics offG = mImage.getGraphics();
            offG.setColor(getBackground());
            offG.fillRect(0, 0, d.width, d.height);
            // The fill and the scene use two separate Graphics objects, each disposed when
            // finished.
            offG.dispose();
            offG = mImage.getGraphics();
            paintOffscreen(offG);
            paintBorder(offG);
            offG.dispose();
            g.drawImage(mImage, 0, 0, null);
        } catch (InterruptedException ex) {
            Logger.getLogger(MyForkFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void checkOffscreenImage() {
        // A new buffer is made only on first use or when the size differs; otherwise the old image
        // is reused and fully repainted.
        Dimension d = getSize();
        if (mImage == null
                || mImage.getWidth(null) != d.width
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
        g2.drawString("Problema Producator - Consumator", 260, 13);


        // Three panels: shared resources in the middle (x 295..430), producer on the left (x
        // 25..275), consumer on the right (x 450..700); labels use the panel background colour.
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(295, 135, 135, 230);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Resurse", 325, 165);
        g2.drawString("partajate", 320, 190);
        g2.setColor(new Color(95, 173, 220));

        g2.fillRect(25, 35, 250, 400);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Producator", 90, 75);

        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(450, 15, 250, 440);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Consumator", 520, 45);

        // Each frame drawn advances the script: time selects which producer (left) and
        // consumer (right) line is red and what the shared values show. Index 11 matches no line
        // in either loop of Coloreaza, so 11 means "nothing highlighted" for that side. After case
        // 33 the default frame repeats forever, because time keeps growing.
        switch (time) {
            case 0:
                // Without individual: initial values and no highlight. With it, time-- cancels the
                // later time++, so step mode stays on this case.
                if (individual == false) {
                    Coloreaza(g2, 11, 11, true, false, n, nlocal);
                } else {
                    Coloreaza(g2, pos1, pos2, mutex, delay, n, nlocal);
                    time--;
                }
                break;
            case 1:
                Coloreaza(g2, 0, 11, true, false, n, nlocal);
                break;
            case 2:
                // The consumer sits on wait(delay) (index 0) while the producer runs its first
                // pass; mutex shows 0 from frame 4 onwards.
                Coloreaza(g2, 1, 0, true, false, n, nlocal);
                break;
            case 3:
                Coloreaza(g2, 2, 0, true, false, n, nlocal);
                break;
            case 4:
                Coloreaza(g2, 3, 0, false, false, n, nlocal);
                break;
            case 5:
                Coloreaza(g2, 4, 0, false, false, n, nlocal);
                break;
            case 6:
                // n changes while the frame is drawn; the scripted frames count on exactly one
                // frame per tick, so paint draws none for a resize or an expose.
                n++;
                // Starting from n=0, the script gives n=1 here, 0 at frame 13, 1 at 18, 0 at 26
                // and 1 at 31. nlocal is never changed by the script, so it shows 0 throughout.
                Coloreaza(g2, 5, 0, false, false, n, nlocal);
                break;
            case 7:
                Coloreaza(g2, 6, 0, false, false, n, nlocal);
                break;
            case 8:
                Coloreaza(g2, 7, 0, false, true, n, nlocal);
                break;
            case 9:
                Coloreaza(g2, 8, 1, true, false, n, nlocal);
                break;
            case 10:
                Coloreaza(g2, 0, 2, true, false, n, nlocal);
                break;
            case 11:
                Coloreaza(g2, 1, 3, false, false, n, nlocal);
                break;

            case 12:
                Coloreaza(g2, 2, 4, false, false, n, nlocal);
                break;
            case 13:
                n--;
                Coloreaza(g2, 2, 5, false, false, n, nlocal);
                break;
            case 14:
                // The producer is held on wait(mutex) (index 2) from frame 12 to 15, while the
                // consumer holds the mutex from frame 11 to 14.
                Coloreaza(g2, 2, 6, false, false, n, nlocal);
                break;
            case 15:
                Coloreaza(g2, 2, 7, true, false, n, nlocal);
                break;
            case 16:
                Coloreaza(g2, 3, 8, false, false, n, nlocal);
                break;
            case 17:
                Coloreaza(g2, 4, 9, false, false, n, nlocal);
                break;
            case 18:
                n++;
                Coloreaza(g2, 5, 9, false, false, n, nlocal);
                break;
            case 19:
                Coloreaza(g2, 6, 9, false, false, n, nlocal);
                break;
            case 20:
                // The consumer waits on index 9 until this frame sets delay, then moves to forever
                // at frame 21.
                Coloreaza(g2, 7, 9, false, true, n, nlocal);
                break;
            case 21:
                Coloreaza(g2, 8, 10, true, false, n, nlocal);
                break;
            case 22:
                // Frames 22 to 33 repeat the cycle of frames 10 to 21, with the consumer starting
                // again from repeat.
                Coloreaza(g2, 0, 1, true, false, n, nlocal);
                break;
            case 23:
                Coloreaza(g2, 1, 2, true, false, n, nlocal);
                break;
            case 24:
                Coloreaza(g2, 2, 3, false, false, n, nlocal);
                break;
            case 25:
                Coloreaza(g2, 2, 4, false, false, n, nlocal);
                break;
            case 26:
                n--;
                Coloreaza(g2, 2, 5, false, false, n, nlocal);
                break;
            case 27:
                Coloreaza(g2, 2, 6, false, false, n, nlocal);
                break;
            case 28:
                Coloreaza(g2, 2, 7, true, false, n, nlocal);
                break;
            case 29:
                Coloreaza(g2, 3, 8, false, false, n, nlocal);
                break;
            case 30:
                Coloreaza(g2, 4, 9, false, false, n, nlocal);
                break;
            case 31:
                n++;
                Coloreaza(g2, 5, 9, false, false, n, nlocal);
                break;
            case 32:
                Coloreaza(g2, 6, 9, false, false, n, nlocal);
                break;
            case 33:
                Coloreaza(g2, 7, 9, false, true, n, nlocal);
                break;
            default:
                Coloreaza(g2, 8, 10, true, false, n, nlocal);
                break;
        }
        // Runs after every frame drawn, including the default case, so time keeps growing past 33.
        time++;
    }
}
