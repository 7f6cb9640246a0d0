/*
 * Animates an example of dynamic memory allocation: two address-space blocks on the left and a
 * main memory column on the right. Two segments slide into memory one after the other and then
 * move up during compaction, while their instruction labels gain or lose a relocation term. A
 * Swing Timer fires and, depending on mode, calls repaint. Each paint that gets past cadruNou
 * draws one frame offscreen and advances the frame counter timp, whose thresholds decide what
 * moves. In automatic mode every tick repaints; in step mode paint raises step at each milestone,
 * and ticks stop repainting until NextSteep sets last_t to step.
 */
package ElbeRex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class MyExAloFrame extends MyJPanel {
    
    

    private java.awt.Image mImage;
   
    /**
     * timp counts drawn frames and selects the phase: the first segment moves after 100, the
     * second after 450, compaction after 900. step and last_t gate step mode.
     */
    int timp=0;
    int last_t=0,step=0;
    private int t = 0;
    /**
     * mX1 to mX4 are vertical pixel positions inside the memory column of the two yellow blocks
     * and the pink and orange segments; paint changes them by one pixel per frame.
     */
    private int mX1 = 240;
    private int mX2 = 380;
    private int mX3= 15;
    private int mX4= 15;
    // Values for animation clock
    Timer tim;
    final boolean aut;
    String unu = "lw r2 , 42";
    String doi ="jmp 6";
    String trei = "lw r3 , 51";
    String patru ="jmp 8";
    public MyExAloFrame(boolean automatic)
    {
        super(automatic);
        aut=automatic;
        
        setSize(800, 570);
        setBorder(new  BevelBorder(BevelBorder.RAISED));
         
        setBackground(new java.awt.Color(184,219,239));
        setLocation(250, -20);
        // Start animating! 
       ActionListener act= new ActionListener() {
           
          // The delay is refreshed from speed1 on every tick, so a speed change takes effect from
          // the following tick. In step mode a tick repaints only while last_t equals step.
          public  void actionPerformed(ActionEvent e) { 
            tim.setDelay(speed1);
           if(aut)
            repaint();
           else
               if(last_t==step)
               {
                 repaint();
               }
        }
        };
        tim = new javax.swing.Timer(25, act);
        tim.start();
    }
    public void Stop()
    {
        tim.stop();
    }
    /**
     * Stops ticks only in automatic mode; in step mode the timer keeps running, and its ticks
     * repaint only while last_t equals step.
     */
    public void Pause()
    {
        if(aut){
             tim.stop();
        }
    }
    public void Resume()
    {
         if(aut){
        tim.start();
         }
    }
    
     /**
      * Calls paint directly without clearing first, since paint covers the whole area from its
      * offscreen image.
      */
     public void update(java.awt.Graphics g) {
	paint(g);
	}

    public void paint(java.awt.Graphics g) {
        Dimension d = getSize();
	// The previous image is kept before checkOffscreenImage may replace it, so cadruNou receives
	// both. When cadruNou returns false, nothing is drawn and timp does not advance.
	java.awt.Image vechi = mImage;
	checkOffscreenImage();    // Create an offscreen image to draw on
	if (!cadruNou(g, vechi, mImage)) return;
	java.awt.Graphics offG = mImage.getGraphics();
	offG.setColor(getBackground());
	offG.fillRect(0, 0, d.width, d.height);
	offG.dispose();
	offG = mImage.getGraphics();
	paintOffscreen(offG);
	// The border is painted onto the offscreen image after the content, so the bevel stays on top.
	paintBorder(offG);
	offG.dispose();
	g.drawImage(mImage, 0, 0, null);
	
    }
    private void checkOffscreenImage() {
	Dimension d = getSize();      // Ensure the offscreen image exists and is initialized to the right size
	// A new image is created only when none exists or the panel size changed; otherwise the same
	// image is reused for every frame.
	if (mImage == null || mImage.getWidth(null) != d.width
	     || mImage.getHeight(null) != d.height)
	 mImage = createImage(d.width,d.height);}
        /**
         * Restarting with a new initial delay makes the next tick wait delay milliseconds. Later
         * ticks use the regular delay, which the listener resets to speed1. This runs in either
         * mode.
         */
        public void Pause(int delay)
        {
            tim.setInitialDelay(delay);
            tim.stop();
            tim.start();
            
        }
        /**
         * Setting last_t to the current step lets the listener repaint again until paint reaches
         * the next milestone and raises step.
         */
        public void NextSteep()
        {
            last_t=step;
        }
        int getStep()
        {
            return step;
        }
    public void paintOffscreen(java.awt.Graphics g) {
        g.setColor(Color.white);
        g.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 20));
        g.drawString("addr space 0", 170, 90);
        g.drawString("addr space 1", 170, 340);
        g.drawString("Main Memory", 430, 90);
        
        g.drawString("0 :", 120, 115);
        g.drawString("0 :", 370, 115);
        g.drawString("0 :", 120, 370);
        
        g.drawString("N-1 :", 100, 295);
        g.drawString("M-1 :", 95, 545);
        g.drawString("X-1 :", 350, 545);
        
        g.drawString("A :", 370, 267);
        g.drawString("B :", 370, 378);
        g.drawString("C :", 370, 305);
        g.drawString("D :", 370, 435);
        
        g.setColor(Color.BLACK);
        g.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 22));
        g.drawString("Exemplu de alocarea dinamica", 230, 50);
         g.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 20));
        if(timp<=900){
            g.drawString("Se aloca ", 640, 250);
            if(timp<=450)
            g.drawString("primul segment ", 610, 280);
            else
                g.drawString("al doilea segment ", 605, 280);
            g.drawString("de memorie ", 625, 310);
        }
         else
        {
            g.drawString("Se face ", 645, 250);
            g.drawString("compactarea  ", 630, 280);
            g.drawString("de memorie ", 632, 310);
        }
        g.setColor(Color.white);
        g.setFont(new java.awt.Font("Serif", java.awt.Font.BOLD, 20));
        // In step mode, jump straight to the first allocation
        if(timp==0&&!aut){
            step=1;
            timp=100;
        }
      
        g.setColor(Color.black);
        // Each black rectangle is one pixel larger than the coloured one drawn over it, leaving a
        // one-pixel outline.
        g.fillRect(149,99 , 152, 202);
        g.fillRect(149,349 , 152, 202);  
        g.drawRect(399,99 , 171, 451);
        
        g.setColor(Color.pink);
        g.fillRect(150,100 , 150, 200);
        g.setColor(Color.ORANGE);
        g.fillRect(150,350 , 150, 200);  
        
        g.setColor(Color.black);
        g.fillRect(399,99 , 172, 102);
        g.setColor(Color.BLUE);
        g.fillRect(400,100 , 170, 100);
        
        // During compaction the first yellow block rises one pixel per frame from 240 to 201,
        // taking 39 frames. In step mode, arriving sets step 4 and timp 970.
        if(timp>900)
        {
            if(mX1>201)
            { mX1--;
            
            }
            else
            {
                if(!aut&&step<4){
                 step=4;
                timp=970;}
                
            }
        }
        g.setColor(Color.black);
        // The yellow blocks are drawn before the segments, so a segment passing over one hides it.
        g.fillRect(399, mX1-1, 172, 52);  
       g.setColor(Color.yellow);
        g.fillRect(400, mX1, 170, 50); 
        if(timp>1050)
       {
           if(mX2>323)
            { mX2--;
            
            }
            else
            {
            if(!aut&&step<7)
            {step=7;
            timp=1150;
            }
            
            }
        }
       g.setColor(Color.black);
        g.fillRect(399, mX2-1, 172, 42);  
        g.setColor(Color.yellow);
        g.fillRect(400, mX2, 170, 40);
       
       
        if(timp>100)
        {
            g.setColor(Color.black);
            g.fillRect(399, mX3-1, 172, 72); 
            // The two lines join the corners of address space 0 to the top and bottom of the pink
            // segment, so they follow it as mX3 changes.
            g.drawLine(300,100, 399, mX3-1);
            g.drawLine(300, 300, 399, mX3-1+72);
            g.setColor(Color.pink);
            g.fillRect(400,mX3 , 170, 70);
              
            // The pink segment moves down from 15 to 290, which takes 275 frames, and its labels
            // then show the + C term. In step mode, arriving sets step 2 and timp 450.
            if(timp<970)
            {    
                if(mX3<290)
                    mX3++;
                else
                {
                    unu = "lw r2 , 42 + C";
                     doi ="jmp 6 + C";
                    if(!aut&&step<2)
                    {
                        step=2;
                        timp=450;
                    }
                }               
            }
            else
            {   
                // The timp != 970 test holds the segment still on the frame where step mode has
                // just set timp to 970, earlier in this same paint. The segment then rises to 252
                // and its labels show + A; in step mode, arriving sets step 6 and timp 1050.
                if(mX3>252)
                { if(timp!=970)
                {
                    unu = "lw r2 , 42";
                     doi ="jmp 6";
                    mX3--;
                }}
                else
                {
                  unu = "lw r2 , 42 + A";
                   doi ="jmp 6 + A";
                   if(!aut&&step<6)
                    {step=6;
                    timp=1050;}
                }
                    
            }        
            g.setColor(Color.black);
            g.drawString(unu, 430, mX3+30);
            g.drawString(doi, 445, mX3+50);   
        }
         if(timp>450)
        {
        
            g.setColor(Color.black);
            g.drawLine(300, 350, 399, mX4-1); 
            g.drawLine(300, 550, 399, mX4-1+72);
            g.fillRect(399, mX4-1, 172, 72); 
            
            g.setColor(Color.orange);
            g.fillRect(400, mX4, 170, 70);
             // The orange segment moves from 15 to 420, which takes 405 frames, and then shows +
             // D. In step mode, arriving sets step 3 and timp 900.
             if(timp<1150)
             {    
                if(mX4<420)
                    mX4++;
                else
                {
                     trei = "lw r3 , 51 + D";
                    patru ="jmp 8 + D";
                     if(!aut&&step<3)
                    {
                        step=3;
                        timp=900;
                    }
                }               
             }
             else
             {   
             // As with the pink segment, timp != 1150 keeps it still on the frame where step mode
             // jumps there. It then rises from 420 to 363 and shows + B, and step 8 is the last
             // milestone.
             if(mX4>363)
             {
                 if(timp!=1150)
                 {trei = "lw r3 , 51";
                patru ="jmp 8";
                     
                     mX4--;
                 }
             }
                else
                {
                    trei = "lw r3 , 51 + B";
                    patru ="jmp 8 + B";
                    if(!aut&&step<8)
                    {
                        step=8;
                        
                    }
                }
                    
            }        
               
            g.setColor(Color.black);
            g.drawString(trei, 430, mX4+30);
            g.drawString(patru, 445, mX4+50);   
            
        }
        
        
        // The instructions drawn inside each address space stay unchanged; only their copies in
        // main memory gain or lose a term.
        g.setColor(Color.black);
        g.drawString("lw r2 , 42", 180, 190);
        g.drawString("jmp 6", 195, 220);
        
        g.drawString("lw r3 , 51", 180, 440);
        g.drawString("jmp 8", 195, 470);
        
       
        // timp advances once per drawn frame, including repaints that Swing requests itself, so
        // exposing or resizing the panel also moves the animation on.
        timp++;
    }
    
    
    
}
