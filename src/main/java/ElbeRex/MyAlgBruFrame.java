/*
 * Animates two processes running bakery-style mutual-exclusion pseudocode side by side, with the
 * shared number and choosing values drawn between them. paint draws into an offscreen image
 * through paintOffscreen, which switches on the frame counter time. Frames 1 to 40 replay a fixed
 * scripted run, while frame 0 in individual mode draws the live state that NextSteep(int) builds
 * one step at a time. Coloreaza does all the text drawing for both modes and takes each process's
 * highlighted line and the shared values as arguments. In automatic mode a timer repaints every
 * speed milliseconds, and Stop, Pause and Resume halt or restart it.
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

/**
 * Keeps two separate states: the scripted frame counter time, and the step-mode fields pos,
 * number, j, choos and safacut for each process.
 */
public class MyAlgBruFrame extends MyJPanel {
    /**
     * Offscreen buffer sized to the panel; checkOffscreenImage replaces it when the panel size
     * changes.
     */
    private Image mImage;                              //imaginea invizibila
     /**
      * Assigned only in automatic mode, so it stays null otherwise and each use is guarded by aut.
      */
     Timer tim;
    boolean aut;
    /**
     * Source lines of process one. Line i is drawn at y = 80 + 30*i, and a highlight index of 14
     * or -1 matches no line.
     */
    String[] vector1 = new String[14];
    String[] vector2 = new String[14];
    /**
     * Text of the four shared values. Coloreaza rebuilds these with the current numbers on every
     * draw, so the constructor text is replaced before it is ever shown.
     */
    String[] vector3 = new String[4];
    AttributedString[] as3 = new AttributedString[4];
    //vectorul de stringuri al primului proces
    AttributedString[] as1 = new AttributedString[14];
    //vectorul de stringuri al celui de-al doilea proces
    AttributedString[] as2 = new AttributedString[14];
    /**
     * Scripted frame counter, read by paintOffscreen and getStep and incremented once per drawn
     * frame.
     */
    int time = 0;
    int customerscount = 0;
    int pos1 = -1;
    int pos2 = -1;
    /**
     * Tickets of the two processes in step mode; 0 means the process is not competing.
     */
    int number0 = 0;
    int number1 = 0;
    int j1 = -1;
    int j2 = -1;
    boolean choos0 = false;
    boolean choos1 = false;
    boolean safacut01 = false;
    boolean safacut02 = false;
    boolean safacut11 = false;
    boolean safacut12 = false;

    public MyAlgBruFrame(boolean automatic) {
        super(automatic);
        aut = automatic;
        //fereastra
        this.setSize(730, 490);
        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.setBackground(new Color(184, 219, 239));
        this.setLocation(260, 60);

        if (automatic) //tratarea evenimentului pentru mod automat
        {
            ActionListener act = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Speed is read again on every tick, so a speed change takes effect from the
                    // next tick without recreating the timer.
                    tim.setDelay(speed);
                    repaint();
                }
            };
            //timerul
            tim = new Timer(speed, act);
            tim.start();
        }
        //fonturile pentru liniile de cod
        Font font = new Font("Serif", Font.BOLD, 18);
        Font font1 = new Font("Serif", Font.BOLD, 16);
        //initializari legate de executie (vectorii)
        vector1[0] = "repeat";
        vector1[1] = "choosing[0]:=true;";
        vector1[2] = "nr[0]:=max(nr[0],nr[1])+1;";
        vector1[3] = "choosing[0]:=false;";
        vector1[4] = "for j:=0 to 1 do begin";
        vector1[5] = "while choosing[j] ";
        vector1[6] = "do nothing;";
        vector1[7] = "while nr[j]\u22600 and (nr[j],j)<(nr[0],0) ";
        vector1[8] = "do nothing;";
        vector1[9] = "end";
        vector1[10] = "sectiunea critica";
        vector1[11] = "number[0]:=0;";
        vector1[12] = "sectiunea rest";
        vector1[13] = "forever";
        vector2[0] = "repeat";
        vector2[1] = "choosing[1]:=true;";
        vector2[2] = "nr[1]:=max(nr[0],nr[1])+1;";
        vector2[3] = "choosing[1]:=false;";
        vector2[4] = "for j:=0 to 1 do begin";
        vector2[5] = "while choosing[j] ";
        vector2[6] = "do nothing;";
        vector2[7] = "while nr[j]\u22600 and (nr[j],j)<(nr[1],1) ";
        vector2[8] = "do nothing;";
        vector2[9] = "end";
        vector2[10] = "sectiunea critica";
        vector2[11] = "number[1]:=0;";
        vector2[12] = "sectiunea rest";
        vector2[13] = "forever";
        vector3[0] = "number[0] = 0;";
        vector3[1] = "number[1] = 0;";
        vector3[2] = "choosing[0] = false;";
        vector3[3] = "choosing[1] = false;";
        //atributez vectorului font-ul
        for (int i = 0; i < 4; i++) {
            as3[i] = new AttributedString(vector3[i]);
            as3[i].addAttribute(TextAttribute.FONT, font);
        }
        for (int i = 0; i < 14; i++) {
            as1[i] = new AttributedString(vector1[i]);
            as1[i].addAttribute(TextAttribute.FONT, font);
        }
        for (int i = 0; i < 14; i++) {
            as2[i] = new AttributedString(vector2[i]);
            as2[i].addAttribute(TextAttribute.FONT, font);
        }
        as2[7].addAttribute(TextAttribute.FONT, font1);
        as1[7].addAttribute(TextAttribute.FONT, font1);
    }

    /*Redefiniri ale metodelor din clasa de baza.*/
    @Override
    public void Stop(){
        // tim is null outside automatic mode; without the aut check this call would throw
        // NullPointerException.
        if(aut)
        tim.stop();
    }

    /**
     * Stopping the timer leaves time unchanged, so Resume continues the script from the same
     * frame.
     */
    @Override
    public void Pause(){
        if(aut)
        tim.stop();
    }

    @Override
    public void Resume(){
       if(aut)
               tim.start();
    }
//fctia de desenare
    public void Coloreaza(Graphics g, int k, int l, int number0c, int number1c, boolean choosing0, boolean choosing1) throws InterruptedException {
        //font
        Font font = new Font("Serif", Font.BOLD, 18);
        g.setColor(Color.WHITE);
        for (int i = 0; i < 14; i++) {
            //pentru linia curenta se evidentieaza
            if (k == i) {
                g.setColor(Color.red);
            }
            //scriere
            g.drawString(as1[i].getIterator(), 35, 80 + i * 30);
            g.setColor(Color.WHITE);
        }
        for (int i = 0; i < 14; i++) {
            //pentru linia curenta se evidentieaza
            if (l == i) {
                g.setColor(Color.red);
            }
            //scriere
            g.drawString(as2[i].getIterator(), 490, 80 + i * 30);
            g.setColor(Color.WHITE);
        }
        // AttributedString text can't be edited, so each value gets a new object and the font has
        // to be attached again below.
        vector3[0] = "number[0] = " + Integer.toString(number0c) + ";";
        as3[0] = new AttributedString(vector3[0]);
        vector3[1] = "number[1] = " + Integer.toString(number1c) + ";";
        as3[1] = new AttributedString(vector3[1]);
        if (choosing0) {
            vector3[2] = "choosing[0] = true;";
            as3[2] = new AttributedString(vector3[2]);
        } else {
            vector3[2] = "choosing[0] = false;";
            as3[2] = new AttributedString(vector3[2]);
        }
        if (choosing1) {
            vector3[3] = "choosing[1] = true;";
            as3[3] = new AttributedString(vector3[3]);
        } else {
            vector3[3] = "choosing[1] = false;";
            as3[3] = new AttributedString(vector3[3]);
        }
        as3[0].addAttribute(TextAttribute.FONT, font);
        as3[1].addAttribute(TextAttribute.FONT, font);
        as3[2].addAttribute(TextAttribute.FONT, font);
        as3[3].addAttribute(TextAttribute.FONT, font);
        g.drawString(as3[0].getIterator(), 315, 235);
        g.drawString(as3[1].getIterator(), 315, 270);
        g.drawString(as3[2].getIterator(), 300, 305);
        g.drawString(as3[3].getIterator(), 300, 340);
    }
     @Override
     public void update(Graphics g) {
        paint(g);
    }
     @Override
     public void NextSteep() {
        repaint();
    }
    @Override
    public void NextSteep(int number) {
        if (number == 1) {
                pos1++;
                if (pos1 == 2) {
                    choos0 = true;
                }
                if (pos1 == 4) {
                    choos0 = false;
                }
                if (pos1 == 3)
                {int max=0;
                if(number0>max)
                max=number0;
                if(number1>max)
                max=number1;
                number0=max+1;
                }
                // If process j is not choosing, the "do nothing" line 6 is skipped.
                if (pos1 == 6 && !(j1 == 1 && choos1)) {
                    pos1++;
                }
                if (pos1 == 8 && !((j1 == 1) && (number1 != 0) && (number1 < number0))) {
                    pos1++; }
                if (pos1 == 7 && safacut01) {
                    safacut01 = false;
                    pos1 = 5;
                }
                // Same return for the second wait: 7, 8, 7, 8 until the ticket test fails, then 7,
                // 9.
                if (pos1 == 9 && safacut02) {
                    safacut02 = false;
                    pos1 = 7;
                }
                if (pos1 == 10 && j1 == 0) {

                    pos1 = 4;
                }
                if (pos1 == 4) {
                    j1++;
                }
                if (pos1 == 10 && j1 == 1) {
                    j1 = -1;
                }
                if (pos1 == 12) {
                    number0 = 0;
                }
                // Stepping past "forever" wraps the process to "repeat".
                if (pos1 == 14) {

                    pos1 = 0;
                }
                // The flags are armed last, on the final pos, so a skip that has already moved pos
                // past 6 or 8 doesn't arm them.
                if (pos1 == 6) {
                    safacut01 = true;
                }
                if (pos1 == 8) {
                    safacut02 = true;
                }
           } else {
                    pos2++;
                    if (pos2 == 2) {
                        choos1 = true;
                    }
                    if (pos2 == 4) {
                        choos1 = false;
                    }
                   if (pos2 == 3)
                {   int max=0;
                if(number1>max)
                max=number1;
                if(number0>max)
                max=number0;
                // Example: number0 = 3 and number1 = 0 gives number1 = 4.
                number1=max+1;
                }
                    if (pos2 == 6 && !(j2 == 0 && choos0)) {
                        pos2++;
                    }
                    if (pos2 == 8 && !((j2 == 0) && (number0 != 0) && (number0 < number1))) {
                        pos2++; }
                  if (pos2 == 7 && safacut11) {
                        safacut11 = false;
                        pos2 = 5;
                    }
                    if (pos2 == 9 && safacut12) {
                        safacut12 = false;
                        pos2 = 7;
                    }
                    if (pos2 == 10 && j2 == 0) {
                        pos2 = 4;
                    }
                    if (pos2 == 4) {
                        j2++;
                    }
                    if (pos2 == 10 && j2 == 1) {
                        j2 = -1;
                    }
                    if (pos2 == 12) {
                        number1 = 0;
                    }
                    if (pos2 == 14) {
                        pos2 = 0;
                    }
                   if (pos2 == 6) {
                        safacut11 = true;
                    }
                    if (pos2 == 8) {
                        safacut12 = true;
                    }
                }
             // The live fields are drawn only by frame 0 in individual mode. Otherwise this
             // repaint shows the next scripted frame.
             repaint();
    }

    @Override
    int getStep() {
            return time;}

    /**
     *Supradefinirea metodei paint()
     */
  @Override
   public void paint(Graphics g) {
        //Se creeaza imaginea invizibila daca nu exista deja
        try{
            //dimensiunea acestei zone
            Dimension d = getSize();
            // Se verifica daca s-a schimbat dimensiunea ecranului,
            // in cazul in care se modifica dimensiunea ferestrei
            Image vechi = mImage;
            // The previous image is kept in vechi so cadruNou receives both it and the one
            // checkOffscreenImage may have just created. When cadruNou returns false nothing is
            // drawn and time doesn't advance.
            checkOffscreenImage();
            if (!cadruNou(g, vechi, mImage)) return;

                // The buffer is filled with the panel background first, because the boxes drawn
                // later don't cover the whole image.
                Graphics offG = mImage.getGraphics();
                // Se sterge imaginea anterioara
                offG.setColor(getBackground());
                offG.fillRect(0, 0, d.width, d.height);
                offG.dispose();
            // Se realizeaza desenarea in imaginea invizibila!!
            offG = mImage.getGraphics();
            paintOffscreen(offG);
            // The border is drawn into the buffer after the content, so it sits on top of it.
            paintBorder(offG);
            offG.dispose();
        // Se afiseaza pe ecran imaginea invizibila!
        g.drawImage(mImage, 0, 0 , null);} catch (InterruptedException ex) {
            // InterruptedException is declared along the drawing chain through Coloreaza and is
            // logged here rather than passed on from paint.
            Logger.getLogger(MyForkFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
   }

   /**
    * The buffer is recreated only when it is missing or its size differs from the panel, so
    * repaints at a fixed size reuse one image.
    */
   private void checkOffscreenImage() {

                Dimension d = getSize();
         // Verifica daca imaginea este nula sau daca dimensiunea sa difera
            // de dimensiunea ferestrei
            if (mImage == null || mImage.getWidth(null) != d.width || mImage.getHeight(null) != d.height) {
                mImage = createImage(d.width, d.height);
            }
    }
   public void paintOffscreen(Graphics g) throws InterruptedException {
        //conversie
        Graphics2D g2 = (Graphics2D) g;
        //pentru antialising
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        //fontul pentru numele ferestrei
        Font font = new Font("Serif", Font.BOLD, 20);
        //setam fontul
        g2.setFont(font);
        //culoarea pentru text
        g2.setColor(Color.black);
        //scrierea numelui ferestrei
        g2.drawString("Algoritmul Brutarului", 285, 13);

        /******************************************
        *Desenarea proceselor, recursurilor partajate
        ******************************************/

        //desenarea recursurilor partajate
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(290, 135, 165, 230);
        //scrierea numelui recursului partajat
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Resurse", 340, 165);
        g2.drawString("partajate", 335, 190);
        //desenarea primului proces
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(15, 30, 260, 450);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Proces unu", 110, 60);
        //desenarea celui de-al doilea proces
        g2.setColor(new Color(95, 173, 220));
        g2.fillRect(470, 30, 260, 450);
        g2.setColor(new Color(184, 219, 239));
        g2.drawString("Proces doi", 550, 60);
        switch (time) {
            case 0:

                    // With individual set, frame 0 draws the step-mode state, and the decrement
                    // cancels the time++ at the end, so every repaint redraws the live state.
                    // Otherwise frame 0 shows both columns unhighlighted with all values zero, and
                    // the script starts.
                    if(individual==false)Coloreaza(g2, 14, 14, 0, 0, false, false);
                    else{ Coloreaza(g2, pos1, pos2, number0, number1, choos0, choos1); time--; }

                break;
            case 1:
                Coloreaza(g2, 0, 14, 0, 0, false, false);
                break;
            case 2:
                Coloreaza(g2, 1, 0, 0, 0, false, false);
                break;
            case 3:
                Coloreaza(g2, 2, 1, 0, 0, true, false);
                break;
            case 4:
                Coloreaza(g2, 3, 2, 1, 0, true, true);
                break;
            case 5:
                Coloreaza(g2, 4, 3, 1, 2, false, true);
                break;
            case 6:
                Coloreaza(g2, 5, 4, 1, 2, false, false);
                break;
            case 7:
                Coloreaza(g2, 7, 5, 1, 2, false, false);
                break;
            case 8:
                Coloreaza(g2, 9, 7, 1, 2, false, false);
                break;
            case 9:
                Coloreaza(g2, 4, 8, 1, 2, false, false);
                break;
            case 10:
                Coloreaza(g2, 5, 7, 1, 2, false, false);
                break;
            case 11:
                Coloreaza(g2, 7, 8, 1, 2, false, false);
                break;
            case 12:
                Coloreaza(g2, 9, 7, 1, 2, false, false);
                break;
            case 13:
                Coloreaza(g2, 10, 8, 1, 2, false, false);
                break;
            case 14:
                Coloreaza(g2, 11, 7, 1, 2, false, false);
                break;
            case 15:
                Coloreaza(g2, 12, 8, 0, 2, false, false);
                break;
            case 16:
                Coloreaza(g2, 13, 7, 0, 2, false, false);
                break;
            case 17:
                Coloreaza(g2, 0, 9, 0, 2, false, false);
                break;
            case 18:
                Coloreaza(g2, 1, 4, 0, 2, false, false);
                break;
            case 19:
                Coloreaza(g2, 2, 5, 0, 2, true, false);
                break;
            case 20:
                // Frame 20 gives process one ticket 3 = max(0, 2) + 1, larger than process two's
                // 2, so process two reaches its critical section at frame 22 while process one
                // keeps looping.
                Coloreaza(g2, 3, 7, 3, 2, true, false);
                break;
            case 21:
                Coloreaza(g2, 4, 9, 3, 2, false, false);
                break;
            case 22:
                Coloreaza(g2, 5, 10, 3, 2, false, false);
                break;
            case 23:
                Coloreaza(g2, 7, 11, 3, 2, false, false);
                break;
            case 24:
                Coloreaza(g2, 9, 12, 3, 0, false, false);
                break;
            case 25:
                Coloreaza(g2, 4, 13, 3, 0, false, false);
                break;
            case 26:
                Coloreaza(g2, 5, 0, 3, 0, false, false);
                break;
            case 27:
                Coloreaza(g2, 7, 1, 3, 0, false, false);
                break;
            case 28:
                Coloreaza(g2, 9, 2, 3, 0, false, true);
                break;
            case 29:
                // Frame 29 gives process two ticket 4 = max(3, 0) + 1 while process one is in its
                // critical section.
                Coloreaza(g2, 10, 3, 3, 4, false, true);
                break;
            case 30:
                Coloreaza(g2, 11, 4, 3, 4, false, false);
                break;
            case 31:
                Coloreaza(g2, 12, 5, 0, 4, false, false);
                break;
            case 32:
                Coloreaza(g2, 13, 7, 0, 4, false, false);
                break;
            case 33:
                Coloreaza(g2, 0, 9, 0, 4, false, false);
                break;
            case 34:
                Coloreaza(g2, 1, 4, 0, 4, false, false);
                break;
            case 35:
                Coloreaza(g2, 2, 5, 0, 4, true, false);
                break;
            case 36:
                Coloreaza(g2, 3, 7, 5, 4, true, false);
                break;
            case 37:
                Coloreaza(g2, 4, 9, 5, 4, false, false);
                break;
            case 38:
                Coloreaza(g2, 5, 10, 5, 4, false, false);
                break;
            case 39:
                Coloreaza(g2, 7, 11, 5, 4, false, false);
                break;
            case 40:
                Coloreaza(g2, 9, 12, 5, 0, false, false);
                break;
            default:
                // From frame 41 on, every draw repeats this frame, so the automatic run ends
                // frozen here.
                Coloreaza(g2, 4, 13, 5, 0, false, false);
                break;
        }
        // Each frame drawn advances the script by one. paint draws one only for a repaint() of
        // the panel (a timer tick or a step); other paints show the last frame again.
        time++;
    }
   
}
