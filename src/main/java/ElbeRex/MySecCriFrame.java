/*
 * Animates a two-process flag/turn mutual-exclusion protocol (Peterson-style) as two columns of
 * pseudocode around a box of shared values. The current line of each process is drawn in red. In
 * automatic mode a Swing timer repaints the panel, and each repaint draws the next state of a
 * fixed script indexed by time. In manual mode the caller drives each process one line at a time
 * through NextSteep(int), which updates pos1/pos2, flag0/flag1 and turn before repainting. paint
 * builds every frame in an offscreen image and then copies it to the screen.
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

public class MySecCriFrame extends MyJPanel
{
    /**
     * Offscreen buffer reused across frames; checkOffscreenImage replaces it whenever the panel
     * size differs from the image size.
     */
    private Image mImage;   
      /**
       * Created and started only when the panel is automatic; it stays null otherwise, which is
       * why Stop, Pause and Resume all test aut first.
       */
      Timer tim;
      boolean aut;
      /**
       * Reassigned on every paintOffscreen call, so it holds only the graphics of the frame being
       * drawn.
       */
      Graphics2D g2;
      /**
       * Pseudocode text: vector1 and vector2 hold the nine lines of each process, and vector3
       * holds the three shared-value lines that Coloreaza rewrites.
       */
      String vector1[] = new String[9],vector2[] = new String[9],vector3[] = new String[9];
      AttributedString as3[] = new AttributedString[3];
      AttributedString as1[] = new AttributedString[9];
      AttributedString as2[] = new AttributedString[9];
      
      /**
       * Frame counter read by the switch in paintOffscreen; it grows by one per drawn frame except
       * in manual mode, where it is held at 0.
       */
      int time = 0;
      /**
       * Manual-mode protocol state. turn true is shown as "turn = 0" and false as "turn = 1", so
       * it is true when process two last yielded.
       */
      boolean flag0 = false, flag1 = false, turn = true;
      int pos1 = -1, pos2 = -1;
      boolean safacut1 = false,safacut2 = false;
      
    public MySecCriFrame(boolean automatic)
    {
     super(automatic);
      aut = automatic;
      setSize(700,470);
      setBorder(new BevelBorder(BevelBorder.RAISED));
      setBackground(new Color(184,219,239)); 
      setLocation(260, 60);
      
      if(automatic != false)
      {       
          ActionListener act = new ActionListener()
            {
                public void actionPerformed(ActionEvent  e)
                {
                    // Re-reads the inherited speed on every tick, so a speed change takes effect
                    // after the next firing.
                    tim.setDelay(speed);
                    repaint();
                }
            };
          tim = new Timer(speed,act);
          tim.start();
      }
         
     Font font = new Font("Serif", Font.BOLD, 20);   
     
     vector1[0] = "repeat";
     vector1[1] = "flag[0] := true;";
     vector1[2] = "turn := 1;";
     vector1[3] = "while (flag[1] and turn = 1)";                           
     vector1[4] = "do nothing;";
     vector1[5] = "sectiune critica";
     vector1[6] = "flag[0] := false";
     vector1[7] = "sectiune rest";
     vector1[8] = "forever";
    
     vector2[0] = "repeat";
     vector2[1] = "flag[1] := true;";
     vector2[2] = "turn := 0;";
     vector2[3] = "while (flag[0] and turn = 0)";                           
     vector2[4] = "do nothing;";
     vector2[5] = "sectiune critica";
     vector2[6] = "flag[1] := false";
     vector2[7] = "sectiune rest";
     vector2[8] = "forever";         
     
     vector3[0] = "flag[0] = true;";
     vector3[1] = "flag[1] = true;";
     vector3[2] = "turn = 0;";
     
     
     // These initial shared-value strings are replaced on the first Coloreaza call, which rebuilds
     // all three from its arguments.
     for(int i = 0; i < 3; i++)
     {
        as3[i] = new AttributedString(vector3[i]);
        as3[i].addAttribute(TextAttribute.FONT, font);
     }
     
     for(int i = 0; i < 9; i++)
     {
        as1[i] = new AttributedString(vector1[i]);
        as1[i].addAttribute(TextAttribute.FONT, font);
     }
     for(int i = 0; i < 9; i++)
     {
        as2[i] = new AttributedString(vector2[i]);
        as2[i].addAttribute(TextAttribute.FONT, font);
     }
    }
    
    /**
     * Does the same as Pause; the timer can be restarted later with Resume.
     */
    public void Stop()
    {
         if(aut != false)
        {
           tim.stop();
        } 
    }
    
    
    public void Pause()
    {
        if(aut != false)
        {
         tim.stop(); 
        }
    }
    
    public void Resume()
    {
        if(aut != false)
        {
         tim.start(); 
        }
    }
    
    /**
     * Draws both code columns and the three shared-value lines for one frame. For each column, the
     * line whose index equals pos1 or pos2 is drawn in red and all others in white; the colour is
     * reset to white after every line. Passing 10 as a position leaves that column with no
     * highlight.
     */
    public void Coloreaza(Graphics g2, int pos1, int pos2, boolean turn, boolean flag0, boolean flag1) throws InterruptedException
    {
         Font font = new Font("Serif", Font.BOLD, 20);
         g2.setColor(Color.WHITE);
         // Line i is drawn at y = 120 + 35*i, so the nine lines span y 120 to 400; process one is
         // at x 40 and process two at x 465.
         for(int i = 0; i < 9; i++)
         {  
          if( pos1 == i)
             g2.setColor(Color.red);
           
             g2.drawString(as1[i].getIterator(),40,120 + i * 35);  
             g2.setColor(Color.WHITE);
          if( pos2 == i)
             g2.setColor(Color.red);
           
             g2.drawString(as2[i].getIterator(),465,120 + i * 35);
             g2.setColor(Color.WHITE);  
         }
         
         // The strings are rebuilt on every call rather than cached, because the shared values
         // differ from frame to frame.
         if( turn == true)
         {
             vector3[2] = "turn = 0;";
             as3[2] = new AttributedString(vector3[2]); 
         }
         else
         {
             vector3[2] = "turn = 1;";
             as3[2] = new AttributedString(vector3[2]);             
         }
             
         as3[2].addAttribute(TextAttribute.FONT, font);
         
         if( flag0 == true)
         {
            vector3[0] = "flag[0] = true;";
            as3[0] = new AttributedString(vector3[0]); 
         }
        else
         {
             vector3[0] = "flag[0] = false;";
             as3[0] = new AttributedString(vector3[0]);             
         }
         
         as3[0].addAttribute(TextAttribute.FONT, font);         
         
         if( flag1 == true)
         {
            vector3[1] = "flag[1] = true;";
            as3[1] = new AttributedString(vector3[1]); 
         }
         else
         {
            vector3[1] = "flag[1] = false;";
            as3[1] = new AttributedString(vector3[1]);    
         } 
         
         as3[1].addAttribute(TextAttribute.FONT, font);
         
         // These coordinates place the shared values inside the rectangle at x 295..430 that
         // paintOffscreen fills before calling this method.
         g2.drawString(as3[0].getIterator(),305,235);
         g2.drawString(as3[1].getIterator(),305,270);
         g2.drawString(as3[2].getIterator(),325,305);
    }
        
    public void update(Graphics g){paint(g);}
    
    /**
     * Changes no state itself; in automatic mode the repaint that follows draws the next scripted
     * frame.
     */
    public void NextSteep()
    {
        repaint();
    }
    
    int getStep()
    {
        return time;
    }
    
    public void NextSteep(int process)
    {
        if( process == 1)
        {
            if(pos1 == 4)
            {
                pos1 = 3;
                safacut1 = true;
            }
            else
            if( pos1 == 3)
                if(flag1 == true && turn == false)
                    pos1 = 4;
                else
                    pos1 = 5;
            else
                pos1++;
            
            // Stepping past "forever" (index 8) wraps to "repeat", making the loop endless.
            if( pos1 == 9)
               pos1 = 0;
            
            if(pos1 == 2)
                flag0 = true;
            else
            if(pos1 == 3)
                if( safacut1 == false)
                   turn = false;
                else
                    safacut1 = false;
            else
            if(pos1 == 7)
                flag0 = false;
            
            repaint();
         }            
        else
        {
            if(pos2 == 4)
            {
                pos2 = 3;
                safacut2 = true;
            }
            else
            if( pos2 == 3)
                if(flag0 == true && turn == true)
                    pos2 = 4;
                else
                    pos2 = 5;
            else
                pos2++; 
            
            if( pos2 == 9)
                pos2 = 0;
            
            if(pos2 == 2)
                flag1 = true;
            else
            if(pos2 == 3)
                if( safacut2 == false)
                   turn = true;
                else
                    safacut2 = false;
            else
             if(pos2 == 7)
                flag1 = false;
            
            repaint();
        }
    }
    
    /**
     * Double-buffered repaint. The buffer is checked or reallocated, then cadruNou, given the
     * previous and current image, decides whether to draw at all. The buffer is cleared to the
     * background colour, the frame and border are painted into it, and the result is copied to the
     * screen in one drawImage.
     */
    public void paint(Graphics g)
    {  
        try 
        {
            
            Dimension d = getSize();
            // Captured before checkOffscreenImage may replace mImage, so cadruNou can compare the
            // old image with the current one.
            Image vechi = mImage;
            checkOffscreenImage();
            if (!cadruNou(g, vechi, mImage)) return;
            Graphics offG = mImage.getGraphics();
            offG.setColor(getBackground());
            offG.fillRect(0, 0, d.width, d.height);
            // A fresh Graphics is taken after dispose, because a disposed context cannot be drawn
            // on again.
            offG.dispose();
            offG = mImage.getGraphics();
            paintOffscreen(offG);
            paintBorder(offG);
            offG.dispose();
            g.drawImage(mImage, 0, 0, null);
        } 
        catch (InterruptedException ex) 
        {
            Logger.getLogger(MyForkFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    private void checkOffscreenImage() 
    {
        Dimension d = getSize();
        
        if(mImage == null || mImage.getWidth(null) != d.width || mImage.getHeight(null) != d.height ) 
        {
            mImage = createImage(d.width, d.height);
        }
    }
    
    public void paintOffscreen(Graphics g) throws InterruptedException 
    {
        
        // Antialiasing is switched on before any text so that every string in the frame is
        // smoothed.
        g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        Font font1 = new Font("Serif", Font.BOLD, 21); 
        
        g2.setFont(font1);
        g2.setColor(Color.BLACK);
        g2.drawString("Problema sectiunii critice",260,20);
        
        Font font = new Font("Serif", Font.BOLD, 20);         
        
        g2.setFont(font); 
        g2.setColor(new Color(95,173,220));
        g2.fillRect(295,135,135,200);
        g2.setColor(new Color(184,219,239));
        g2.drawString("Resurse",325,165);
        g2.drawString("partajate",320,190);
        g2.setColor(new Color(95,173,220));
        g2.fillRect(25,35,250,400);
        g2.setColor(new Color(184,219,239));
        g2.drawString("Proces unu",90,75);
        g2.setColor(new Color(95,173,220));
        g2.fillRect(450,35,250,400);
        g2.setColor(new Color(184,219,239));
        g2.drawString("Proces doi",520,75);
        
        // Cases 1 to 17 replay a fixed interleaving of the two processes, passing line positions,
        // turn and both flags explicitly. The default case repeats the final state, so once time
        // passes 17 the picture stops changing.
        switch (time) 
        {
            case 0:
               // When individual is false, frame 0 shows both processes with no line highlighted
               // and initial shared values.
               if(individual == false)
                    Coloreaza(g2,10,10,true,false,false);
               else
               {
                   Coloreaza(g2,pos1,pos2,turn,flag0,flag1);
                   // Cancels the time++ below, so in manual mode time stays at 0 and every repaint
                   // shows the state produced by NextSteep(int).
                   time--;
               }    
               break;
            case 1:
                Coloreaza(g2,0,10,true,false,false);
                break;
            case 2:
                Coloreaza(g2,1,0,true,false,false);
                break;
            case 3:
                Coloreaza(g2,2,1,true,true,false);
                break;
            case 4:
                Coloreaza(g2,3,2,false,true,true);
                break;
            case 5:
                Coloreaza(g2,4,3,true,true,true);
                break;
            case 6:
                Coloreaza(g2,3,4,true,true,true);
                break;
            case 7:
                Coloreaza(g2,5,3,true,true,true);
                break;
            case 8:
                Coloreaza(g2,6,4,true,true,true);
                break;
            case 9:
                Coloreaza(g2,7,3,true,false,true);
                break;
            case 10:
                Coloreaza(g2,8,5,true,false,true);
                break;
            case 11:
                Coloreaza(g2,0,6,true,false,true);
                break;
            case 12:
                Coloreaza(g2,1,7,true,false,false);
                break;
            case 13:
                Coloreaza(g2,2,8,true,true,false);
                break;
            case 14:
                Coloreaza(g2,3,0,false,true,false);
                break;
            case 15:
                Coloreaza(g2,5,1,false,true,false);
                break;
            case 16:
                Coloreaza(g2,6,2,false,true,true);
                break;
            case 17:
                Coloreaza(g2,7,3,true,false,true);
                break;
            default:
                Coloreaza(g2,8,5,true,false,true);
                
        } 
        
        // Every frame drawn advances the script; paint draws one only for a repaint() of the
        // panel, so a resize or an uncovered window does not move it.
        time++;
    } 
     
}
