/*
 * Animates a panel that shows writer pseudocode on the left, reader pseudocode on the right and
 * the values of readcount, mutex and wrt in the middle, with the current line of each side in red.
 * When automatic, a Swing timer repaints at the inherited speed, and each paint advances time by
 * one step through a fixed script in paintOffscreen. NextSteep(int) instead moves pos1 or pos2 one
 * line at a time, and a line waiting on a semaphore held by the other side stays put. When the
 * inherited individual flag is set, time stays at 0 and each paint shows that live state. paint
 * double-buffers: it sizes an offscreen image, clears it, draws the frame into it and copies it to
 * the screen.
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

public class MyCitScrFrame extends MyJPanel
{
    private Image mImage;
    
    /**
     * Created only when the panel is automatic and null otherwise, which is why Stop, Pause and
     * Resume check aut first.
     */
    Timer tim;
    boolean aut;
  public MyCitScrFrame(boolean automatic)
  {
        super(automatic);
        aut=automatic;
        setSize(700, 470);
        setBorder(new BevelBorder(BevelBorder.RAISED));
        setBackground(new Color(184,219,239));
        setLocation(260,60);
        
        if(automatic)
         {  
            ActionListener act=new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                        // Reading speed again on every tick lets a changed speed take effect from
                        // the next delay without recreating the timer.
                        tim.setDelay(speed);
                        repaint();
             }
            };
            tim=new Timer(speed,act);
            tim.start();
         } 
        Font font = new Font("Serif",Font.BOLD, 20);
        
        vector1[0]="repeat";
        vector1[1]="...";
        vector1[2]="wait(wrt);";
        vector1[3]="scriere_obiect();";
        vector1[4]="signal(wrt)";
        vector1[5]="...";
        vector1[6]="forever";
    
        vector2[0]="repeat";
        vector2[1]="...";
        vector2[2]="wait(mutex);";
        vector2[3]="readcount:=readcount+1;";
        vector2[4]="if (readcount=1) then";
        vector2[5]="wait(wrt);";
        vector2[6]="signal(mutex);";
        vector2[7]="citire_obiect();";
        vector2[8]="wait(mutex);";
        vector2[9]="readcount:=readcount-1;";
        vector2[10]="if (readcount=0) then ";
        vector2[11]="signal(wrt);";
        vector2[12]="signal(mutex);";
        vector2[13]="...";
        vector2[14]="forever";
        
        vector3[0]="readcount = 0";
        vector3[1]="mutex = 1;";
        vector3[2]="wrt = 1;";     
        

            
        // The semaphore lines get the font here, but Coloreaza replaces these AttributedStrings on
        // every draw and applies the font again.
        for(int i=0;i<3;i++)
        {
           as3[i]=new AttributedString(vector3[i]);
           as3[i].addAttribute(TextAttribute.FONT, font);
        }
            
        for(int i=0;i<7;i++)
        {
           as1[i]=new AttributedString(vector1[i]);
           as1[i].addAttribute(TextAttribute.FONT, font);
        }
  
        for(int i=0;i<15;i++)
        {
           as2[i]=new AttributedString(vector2[i]);
           as2[i].addAttribute(TextAttribute.FONT, font);
        }
    
  }

  public void Stop() 
  {
       if(aut) tim.stop();
  }

    @Override
  public void Pause()
  {
       if(aut) tim.stop();
  }
    @Override
  public void Resume()
  {
       if(aut) tim.start();
  }

    /**
     * These initializers run right after super(automatic) returns and before the rest of the
     * constructor body, so the arrays exist when the constructor fills them even though they are
     * declared below it.
     */
    String[] vector1=new String[7];
    String[] vector2=new String[15];
    String[] vector3=new String[3];
     AttributedString[] as3 = new AttributedString[3];
     AttributedString[] as1 = new AttributedString[7];
     AttributedString[] as2 = new AttributedString[15];
 
     
     /**
      * Script step for paintOffscreen, incremented once per drawn frame and returned by getStep.
      */
     int time=0; 
  

 
 /**
  * n is the readcount shown in the middle box; both the script and NextSteep(int) change it.
  */
 int n=0, nlocal=0; 
    /**
     * -1 nu xontina nu se apeleaza scriitorul
     */
 int pos1=-1;
 /**
  * Reader line index for manual stepping; -1 lies outside the 15 lines, so nothing is highlighted
  * before the first step.
  */
 int pos2=-1;
 /**
  * Semaphore values for manual stepping, where true is shown as 1; both start free.
  */
 boolean mutex=true;
 boolean wrt=true;
 boolean safacut=false;
  /**
   * Draws both code panels, highlighting writer line a and reader line b in red; an index outside
   * the array range highlights nothing. mutex and wrt select the shown values of the semaphores,
   * the field n the readcount; the readcount parameter is not used.
   */
  public void Coloreaza(Graphics g,int a,int b,boolean mutex,boolean wrt, int readcount)throws InterruptedException  
    {
        Font font = new Font("Serif",Font.BOLD, 20);
        
        // The colour is reset to white after each line, so at most one line per panel is red.
        g.setColor(Color.WHITE);   
        for(int i=0;i<7;i++)
        {
           if(a==i)
                g.setColor(Color.red);
           g.drawString(as1[i].getIterator(), 40, 120+i*35);
           g.setColor(Color.WHITE);
        }

        for(int i=0;i<15;i++)
        {
           if(b==i)
                g.setColor(Color.red);
           g.drawString(as2[i].getIterator(), 465, 40+i*30);
           g.setColor(Color.WHITE);
        }
        
        if(true==mutex)
        {    vector3[1]="mutex = 1;";
            as3[1]=new AttributedString(vector3[1]);
        }
        else
        {
            vector3[1]="mutex = 0;";
            as3[1]=new AttributedString(vector3[1]);
        }
        
        if(wrt==true)
        {      
            vector3[2]="wrt = 1;";
            as3[2]=new AttributedString(vector3[2]);
        }
        else
        {
            vector3[2]="wrt = 0;";
            as3[2]=new AttributedString(vector3[2]);
        }
        // A new AttributedString carries no attributes, so the font is added again below once all
        // three lines are rebuilt.
        vector3[0]="readcount = "+Integer.toString(n)+";"; 
        as3[0]=new AttributedString(vector3[0]);
            as3[0].addAttribute(TextAttribute.FONT, font);
            as3[1].addAttribute(TextAttribute.FONT, font);
            as3[2].addAttribute(TextAttribute.FONT, font);
        g.drawString(as3[0].getIterator(), 290, 235);
        g.drawString(as3[1].getIterator(), 305, 270);
        g.drawString(as3[2].getIterator(), 315, 305);
    }
    @Override
    public void update(Graphics g)
    {	
	// paint covers the whole surface with the buffered image, so forwarding without clearing first
	// loses nothing.
	paint(g);
    }
    @Override
  public void NextSteep()
  {
       repaint();
  }
  
  
    @Override
  public void NextSteep(int i)
  {
       if(i==1)
       {
          if(pos1==6) pos1=0;
          else if(pos1==2&&true==wrt)
          {
              wrt=false;
              pos1++;
          }
          else if(pos1!=2) pos1++;
           
          if(pos1==5) wrt=true;
       }
       if(i==2)
       {
          if(pos2==14)pos2=0;
          else if(pos2==2&&mutex==true)
          {
              pos2++;
              mutex=false;
          }
          else if(pos2!=2)
          {
              if(pos2==4&&n==1)
                  {
                      pos2++;
                  }
              else if(pos2==4)pos2+=2;
              else if(pos2==5&&wrt==true)
              {
                  pos2++;
                  wrt=false;
              }
              else if(pos2!=5)
              {
                  if(pos2==8&&mutex==true)
                  {
                      mutex=false;
                      pos2++;
                  }
                  else if(pos2!=8)
                  {
                        if(pos2==10&&n==0)
                        {pos2++;
                         safacut=true;
                        }
                        else if(pos2==10)
                        {
                            pos2+=2;
                            safacut=false;
                        }
                        else pos2++;
                  }   
              }
          }
          // Each line's effect is applied on arriving at the next one: 4 completes the increment
          // on 3, 7 the signal(mutex) on 6, 10 the decrement on 9, 12 the signal(wrt) on 11 when
          // that branch was taken, and 13 the signal(mutex) on 12. One reader from -1 with n 0 and
          // both semaphores free: 0, 1, 2, 3 (mutex false), 4 (n 1), 5, 6 (wrt false), 7 (mutex
          // true), 8, 9 (mutex false), 10 (n 0), 11, 12 (wrt true), 13 (mutex true), 14, 0.
          if(pos2==4)n++;
          if(pos2==7)mutex=true;
          if(pos2==10)n--;
          if(pos2==12&&true==safacut)wrt=true;
          if(pos2==13)mutex=true;
             
       }
    repaint();
  }
  int getStep()
  {
      return time;
  }

    @Override
  public void paint(Graphics g)
  {
      try {
          Dimension d=getSize();
          // vechi holds the buffer from before the size check, so cadruNou receives both the
          // previous and the current image.
          Image vechi = mImage;
          checkOffscreenImage();
          // When cadruNou returns false, nothing is drawn and paintOffscreen is skipped, so time
          // does not advance for this call.
          if (!cadruNou(g, vechi, mImage)) return;
          Graphics offG=mImage.getGraphics();
          // The buffer is kept between frames unless the size changes, so it is filled with the
          // background first to drop the previous frame's highlights.
          offG.setColor(getBackground());
          offG.fillRect(0,0,d.width,d.height);
          offG.dispose();
          
          offG = mImage.getGraphics();
          paintOffscreen(offG);
          paintBorder(offG);
          offG.dispose();
          // Only the finished image reaches the screen, so a half-drawn frame is never shown.
          g.drawImage(mImage,0,0,null);
      } catch (InterruptedException ex) {
          // Coloreaza declares InterruptedException; it is logged here because paint cannot throw
          // it.
          Logger.getLogger(MyForkFrame.class.getName()).log(Level.SEVERE, null, ex);
      }
  }

  /** 
   * Check to see that the offscreen image is sized correctly.
   */
  private void checkOffscreenImage() 
  {
      Dimension d=getSize();
      // A new buffer is made on first use and whenever the panel size changes; otherwise the old
      // one is reused.
      if((mImage==null)||(mImage.getWidth(null)!=d.width)||(mImage.getHeight(null)!=d.height)) 
      {
          mImage=createImage(d.width,d.height);
      }
  }

	/** 
         * Do the actual offscreen painting.
         */
  public void paintOffscreen(Graphics g) throws InterruptedException
  {
        Graphics2D g2d=(Graphics2D)g;
	g2d.setRenderingHint(  RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON  );

        Font font = new Font("Serif",Font.BOLD, 20);
        g2d.setFont(font);
        g2d.setColor(Color.black);
        g2d.drawString("Problema Cititori si Scriitori", 130, 13);
        
        // The three filled boxes are the backgrounds for the shared values, the writer code and
        // the reader code that Coloreaza draws over them.
        g2d.setColor(new Color(95,173,220));
        g2d.fillRect(275, 135, 155, 200);
        g2d.setColor(new Color(184,219,239));
        g2d.drawString("Resurse", 320, 165);
        g2d.drawString("partajate", 315, 190);
        
        g2d.setColor(new Color(95,173,220));
        g2d.fillRect(25, 75, 230, 280);
        g2d.setColor(new Color(184,219,239));
        g2d.drawString("Scriitor", 110, 100);
        
        g2d.setColor(new Color(95,173,220));
        g2d.fillRect(450, 5, 250, 470);
        g2d.setColor(new Color(184,219,239));
        g2d.drawString("Cititor", 540, 25);
        
       // Each frame drawn advances time by one, so cases 1 to 31 play a fixed script of both
       // panels; a window resize only shows the last frame again. Past 31 the default case keeps
       // showing the last frame.
       switch(time) 
       {         
            case 0:
                 // time-- cancels the time++ at the end, so time stays at 0 and every paint shows
                 // the current pos1, pos2, mutex, wrt and n.
                 if(individual)
                 {
                Coloreaza(g2d,pos1,pos2,mutex,wrt,n);
                
                time--;
                 }
                 else
                 {
                 // Indices 7 and 15 are one past the end of each array, so the opening frame
                 // highlights no line.
                 this.Coloreaza(g2d,7,15,true,true,n);
                 }
                 break;
            case 1: this.Coloreaza(g2d,0,15,true,true,n);
                 break;
            case 2: this.Coloreaza(g2d,1,0,true,true,n);
                 break;
            case 3: this.Coloreaza(g2d,2,1,true,true,n);
                 break;
            case 4: this.Coloreaza(g2d,3,2,true,false,n);
                 break;
            case 5: this.Coloreaza(g2d,4,3,false,false,n);
                 break;
            // Starting from n 0, steps 6, 12, 21 and 28 make it 1, 0, 1 and 0, each as that frame
            // is painted.
            case 6: n++; this.Coloreaza(g2d,5,4,false,true,n);
                 break;
            case 7: this.Coloreaza(g2d,6,5,false,true,n);
                 break;
            case 8: this.Coloreaza(g2d,0,6,false,false,n);
                 break;
            case 9: this.Coloreaza(g2d,1,7,true,false,n);
                 break;
            case 10: this.Coloreaza(g2d,2,8,true,false,n);
                 break;
            // In steps 10 to 14 and again 27 to 30 the writer stays at index 2, wait(wrt), while
            // the reader holds wrt; the writer moves on to index 3 only in the frame after the one
            // that shows wrt = 1.
            case 11: this.Coloreaza(g2d,2,9,false,false,n);
                 break;
            case 12: n--; this.Coloreaza(g2d,2,10,false,false,n);
                 break;
            case 13: this.Coloreaza(g2d,2,11,false,false,n);
                 break;
            case 14: this.Coloreaza(g2d,2,12,false,true,n);
                 break;
            case 15: this.Coloreaza(g2d,3,13,true,false,n);
                 break;
            case 16: this.Coloreaza(g2d,4,14,true,false,n);
                 break;
            case 17: this.Coloreaza(g2d,5,0,true,true,n);
                 break;
            case 18: this.Coloreaza(g2d,0,1,true,true,n);
                 break;
            case 19: this.Coloreaza(g2d,1,2,true,true,n);
                 break;
            case 20: this.Coloreaza(g2d,2,3,false,true,n);
                 break;
            case 21: n++;this.Coloreaza(g2d,3,4,false,false,n);
                 break;
            case 22: this.Coloreaza(g2d,4,5,false,false,n);
                 break;
            case 23: this.Coloreaza(g2d,5,5,false,true,n);
                 break;
            case 24: this.Coloreaza(g2d,6,6,false,false,n);
                 break;
            case 25: this.Coloreaza(g2d,0,7,true,false,n);
                 break;
            case 26: this.Coloreaza(g2d,1,8,true,false,n);
                 break;
            case 27: this.Coloreaza(g2d,2,9,false,false,n);
                 break;
            case 28: n--; this.Coloreaza(g2d,2,10,false,false,n);
                 break;
            case 29: this.Coloreaza(g2d,2,11,false,false,n);
                 break;
            case 30: this.Coloreaza(g2d,2,12,false,true,n);
                 break;
            case 31: this.Coloreaza(g2d,3,13,true,false,n);
                 break;
           default:
                 this.Coloreaza(g2d,4,14,true,false,n);
                 break;
        }
        // Incrementing after drawing means the next paint shows the next step.
        time++;
    }
}
