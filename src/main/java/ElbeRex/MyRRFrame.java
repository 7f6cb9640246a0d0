/*
 * Animates a fixed five-job round-robin example on a double-buffered panel. A Swing timer triggers
 * repaints, and each paint call that cadruNou lets through runs paintOffscreen once: it moves the
 * job boxes by one pixel, advances the frame counter timp and draws the results table through
 * Tabel. Ranges of timp fix the shown time t and which boxes slide between the grey waiting band,
 * the yellow processor band and the finished band. In automatic mode every tick repaints, so each
 * phase lasts a fixed number of frames. In manual mode a phase ends when one chosen box arrives
 * (or after one frame if nothing moves), step is bumped, and repainting waits until NextSteep sets
 * last_t to step.
 */
package ElbeRex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class MyRRFrame extends MyJPanel {

	/**
	 * Off-screen buffer: paint draws each whole frame here and then copies it to the screen with
	 * one drawImage; checkOffscreenImage replaces it when the panel size changes.
	 */
	private Image mImage;
   //desenarea se face in memorie pana cand tot se deseneaza
	int timp;
	/**
	 * Manual-mode gate: the timer repaints only while last_t equals step, so bumping step at the
	 * end of a phase halts the animation until NextSteep copies step back here.
	 */
	int last_t=0;
	/**
	 * Manual phase counter, starting at 0 and raised by paintOffscreen up to 21; read through
	 * getStep.
	 */
	int step=0;
	/**
	 * Simulated time shown as "Timp t" and passed to Tabel to reveal cells; reset from the active
	 * phase on every frame, 0 through 20.
	 */
	private int t = 0;                      
	/**
	 * mX draws Job A, mX1 Job B, mX2 Job C, mX3 Job D and mX4 Job E; each is the left edge of a
	 * 100-pixel box, with 310 the waiting slot, 450 the processor slot and 585 or more the
	 * finished band.
	 */
	private int mX = 0, mX1=0,mX2=0,mX3=0,mX4=0;   // x: pozitiile imaginilor
	Timer tim;
	/**
	 * True for automatic play; it is fixed at construction and is also handed to the superclass.
	 */
	final boolean aut;
	public MyRRFrame(boolean automatic) {
		super(automatic);	
		aut=automatic;
		setSize(1000, 500);		
		
		setBorder(new BevelBorder(BevelBorder.RAISED));
		setBackground(new Color(184, 219, 239));		  
		setLocation(270,30);
		// Each tick first reloads the delay from the inherited speed2, so a speed change applies
		// from the next tick on; in manual mode the repaint is skipped once a finished phase has
		// moved step past last_t.
		ActionListener act = new ActionListener() {
	           public void actionPerformed(ActionEvent e) {
	        	  tim.setDelay(speed2);
	        	 if(aut)repaint();
	        	 else
	        	 if(last_t==step)repaint();
	           }
	       };
	       // The timer starts in the constructor, so the animation begins as soon as the panel
	       // exists; tim is assigned before the first tick can reach the callback that uses it.
	       tim = new Timer(speed2, act);
	       tim.start();
	       
	}


	/**
	 * Halts the timer in both modes, unlike Pause.
	 */
	public void Stop(){
		tim.stop();
	}

	/**
	 * Only automatic play is halted; in manual mode the timer keeps ticking and the step gate
	 * alone controls progress.
	 */
	public void Pause(){
		
		if(aut)tim.stop();
	}
	public void Resume(){
		if(aut)tim.start();
	}

	/**
	 * Routes straight to paint, which fills the whole buffer itself before drawing.
	 */
	public void update(Graphics g) {
		
		paint(g);
	}

	/**
	 * The previous buffer is kept in vechi and passed to cadruNou together with the current one;
	 * when cadruNou returns false nothing is drawn and, since paintOffscreen is not reached, no
	 * animation state advances.
	 */
	public void paint(Graphics g) {
		Dimension d = getSize();
		Image vechi = mImage;
		checkOffscreenImage();
		if (!cadruNou(g, vechi, mImage)) return;
		// The background fill is required because paintOffscreen paints only its three bands and
		// the text, so every other pixel would otherwise keep the previous frame.
		Graphics offG = mImage.getGraphics();
		offG.setColor(getBackground());
		offG.fillRect(0, 0, d.width, d.height);
		offG.dispose();
		// paintBorder is called explicitly because this paint does not call the superclass paint;
		// without it the bevel border would be missing from the frame.
		offG = mImage.getGraphics();
		paintOffscreen(offG);
		paintBorder(offG);
		offG.dispose();
		g.drawImage(mImage, 0, 0, null);
	}

	/**
	 * Recreates the image only when width or height differs, so a panel of steady size reuses one
	 * buffer across frames.
	 */
	private void checkOffscreenImage() {
		Dimension d = getSize();
		if (mImage == null || mImage.getWidth(null) != d.width
				|| mImage.getHeight(null) != d.height) {
			mImage = createImage(d.width, d.height);
		}
	}
	/**
	 * Seven horizontal rules 25 pixels apart from y 300 to 450 form a header row and rows A to E,
	 * and rules at x 150 to 850 separate eight columns; cell values are constants that appear once
	 * the t parameter passes their thresholds, so the table fills in as the clock advances.
	 */
	public void Tabel(Graphics g2,int t){
	

		g2.setFont(new Font("Serif",Font.BOLD,20));
		for(int i=0;i<7;i++){g2.setColor(Color.BLACK); g2.drawLine(150, 300+i*25, 850, 300+i*25);}
		g2.drawLine(150,300, 150, 450);g2.drawLine(210, 300, 210, 450 ); g2.drawString("Job", 150+15, 300+20);
		g2.drawLine(290, 300, 290,450 );g2.drawString("Sosire", 210+15, 300+20);
		g2.drawLine(390, 300, 390,450); g2.drawString("Serviciu", 290+15, 300+20);
		g2.drawLine(470, 300,470,450);g2.drawString("Start", 390+15, 300+20);
		g2.drawLine(550, 300,550,450); g2.drawString("Finish", 470+15, 300+20);
		g2.drawLine(650, 300,650,450); g2.drawString("t Raspuns", 550+15, 300+20);
		g2.drawLine(750, 300,750,450); g2.drawString("t Irosit", 650+15, 300+20);
		g2.drawLine(850, 300,850,450); g2.drawString("Penalizare", 750+15, 300+20);
		 // Text baselines are y 300 plus 45, 70, 95, 120 and 145 for jobs A to E; columns sit at x
		 // 175 job, 245 arrival, 335 service, about 420 start, 505 finish, 595 response, 690
		 // wasted and 795 penalty.
		 g2.setColor(Color.red);
		 
		 g2.drawString("A", 175, 300+45);g2.drawString("0", 245, 300+45);g2.drawString("3", 335, 300+45);g2.drawString("0", 420, 300+45);
		 // Job A follows the legend: finish 3 minus arrival 0 gives response 3, minus service 3
		 // gives wasted 0, and 3/3 gives penalty 1.0; the 3 on the next line is B's start time in
		 // row 70.
		 if(t>2){g2.drawString("3", 505, 300+45); g2.drawString("3", 595, 300+45);g2.drawString("0", 690, 300+45);g2.drawString("1.0", 795, 300+45);
		 g2.drawString("3", 420, 300+70);}    
		 if(t>0){g2.drawString("B", 175, 300+70);	g2.drawString("1", 245, 300+70);g2.drawString("5", 335, 300+70);}         
		 if(t>2){g2.drawString("C", 175, 300+95);g2.drawString("3", 245, 300+95);g2.drawString("2", 335, 300+95);}
		 // Job C: finish 9 minus arrival 3 gives response 6, minus service 2 gives wasted 4, and
		 // 6/2 gives penalty 3.0.
		 if(t>8){g2.drawString("D", 175, 300+120);g2.drawString("9", 245, 300+120);g2.drawString("5", 335, 300+120);
		 g2.drawString("9", 505, 300+95);  g2.drawString("6", 595, 300+95);g2.drawString("4", 690, 300+95);g2.drawString("3.0", 795, 300+95);}
		 if(t>11){g2.drawString("E", 175, 300+145);g2.drawString("12", 240, 300+145);g2.drawString("5", 335, 300+145);}
			    
		 if(t>6){
			  g2.drawString("7", 420, 300+95);}
		
		 
		 
		 

		 // D's start 10 goes in row 120; B's finish 10 gives response 10-1=9, wasted 9-5=4 and
		 // penalty 9/5=1.8.
		 if(t>9){
			 g2.drawString("10", 415,300+120);g2.drawString("10", 500,300+70);g2.drawString("9", 595, 300+70);g2.drawString("4", 690, 300+70);g2.drawString("1.8", 795, 300+70);
		 }
	     
		 if(t>13){
			 g2.drawString("14", 415,300+145);}
		 
		 // Job D: finish 19 minus arrival 9 gives response 10, wasted 5 and penalty 2.0.
		 if(t>18){
			 g2.drawString("19",500, 300+120); g2.drawString("10", 590, 300+120);g2.drawString("5",690, 300+120);g2.drawString("2.0", 795, 300+120);
		 
		 }
		 // Job E: finish 20 minus arrival 12 gives response 8, wasted 3 and penalty 1.6; these are
		 // the last cells, shown from t 20.
		 if(t>19){
			 g2.drawString("20",500, 300+145); g2.drawString("8", 595, 300+145);g2.drawString("3", 690, 300+145);g2.drawString("1.6", 795, 300+145);
			 }
	}
	
	/**
	 * Holds the next tick for t milliseconds, because stop followed by start makes the timer wait
	 * its initial delay again; the initial delay stays at t, so later Resume calls also wait that
	 * long. The parameter hides the field t.
	 */
	public void Pause(int t){
		
		tim.setInitialDelay(t);
		tim.stop();
		tim.start();	
	}
	/**
	 * Reopens the manual gate: with last_t equal to step the timer repaints again until
	 * paintOffscreen finishes the next phase and raises step.
	 */
	public void NextSteep(){
		last_t=step;
	
	}
	int getStep(){
		
	return step;	
	}

	
	/**
	 * Draws one frame and advances the animation state, so every call that reaches it moves things
	 * on: fixed heading and bands first, then the phase chosen from timp moves its boxes one pixel
	 * toward their targets and draws every box that has appeared, then timp is incremented and the
	 * clock, legend and table are drawn.
	 */
	public  void paintOffscreen(Graphics g2) {
	
		g2.setColor(Color.black);
		g2.setFont(new Font("Serif",Font.BOLD,22));
		g2.drawString("Planificarea Round-Robin (RR) ", 365, 35);
		
        g2.setColor(Color.white);
        g2.setFont(new Font("Serif",Font.BOLD,20));
		g2.drawString("Lista de asteptare", 135, 125);
		g2.drawString("Procesor", 465, 125);
		g2.drawString("Cereri rezolvate", 730, 125);		
        // Bands span y 135 to 265: grey waiting band at x 0-425, yellow processor at 435-565 and
        // grey finished band from 575; the 10-pixel gaps show the background.
        g2.setColor(Color.lightGray);
		g2.fillRect(0, 135, 425, 130);
       
		g2.setColor(Color.YELLOW);				
		g2.fillRect(435, 135, 130, 130);
		g2.setColor(Color.lightGray);
		g2.fillRect(575, 135, 1000, 130);
		// Phase t=0, timp below 500: Job A slides from x 0 to the processor at 450, which takes
		// 450 frames, so in automatic mode A then stands still for the remaining 50.
		if(timp<500){
		
		
		
// mX is checked for 310 before it is incremented, so the test is true on one frame only and gives
// a single 500 ms hold; in manual mode reaching 450 sets step 1 and jumps timp to 500.
g2.setColor(new Color(95,173,220)); if(mX==310)Pause(500); if(mX<450)mX++;else if(!aut){timp=500;step=1;}g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
		}
		else
			if(timp<1000)
				{ t=1;  g2.setColor(new Color(95,173,220));  g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
// Phase t=1: Job B enters and stops in the waiting slot at 310 while A stays on the processor; in
// manual mode B's arrival ends the phase.
if(mX1<310)mX1++;else if(!aut){step=2;timp=1000;}
				}
			else
				if(timp<1300){
					// Phase t=2 moves nothing, so in manual mode it lasts one frame and sets step
					// 3 and timp 1300 at once.
					t=2;
			g2.setColor(new Color(95,173,220));  g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
if(!aut){step=3;timp=1300;}
				}
				else
					if(timp<1800){
						// Phase t=3: A goes from 450 to the finished band at 880 (430 frames), B
						// from 310 to the processor (140) and C from 0 to the waiting slot (310);
						// A is slowest, so its arrival ends the manual phase.
						t=3;
			if(mX1<450)mX1++;
			if(mX2<310)mX2++;
					if(mX<880)mX++;else if(!aut){step=4;timp=1800;}
					g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
					}
		else
			if(timp<2400){
				// Clock values 4, 5 and 6 share one still scene; timp 2000 and 2200 split the
				// range, so in automatic mode each value shows for 200 frames.
				if(timp<2000)
					t=4;
				else
					if(timp<2200)
						t=5;
					else
						t=6;
				// In manual mode each sub-phase sets the next step and jumps timp to the next
				// split, so each NextSteep shows one more clock value.
				if(!aut&&t==4){step=5;timp=2000;}else if(!aut&&t==5){step=6;timp=2200;}else if(!aut&&t==6){step=7;timp=2400;}
			g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
		}
			else
				if(timp<2800)
				{
					// Phase t=7: C moves from the waiting slot to the processor while B moves back
					// from 450 to 310, both 140 frames; B's arrival ends the manual phase.
					t=7;
			if(mX2<450)mX2++;
			if(mX1>310)mX1--;else if(!aut){step=8;timp=2800;}
			g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
		}
				else
		if(timp<3000){  t=8;	 	 if(!aut){step=9;timp=3000;}
			// Phase t=8 is still; in manual mode it passes in one frame.
			g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
					}
		else
			if(timp<3400){
				// Phase t=9: D enters to the waiting slot (310 frames), B returns to the processor
				// (140) and C goes from 450 to the finished band at 770 (320 frames), whose
				// arrival ends the manual phase.
				t=9;
		if(mX3<310)mX3++;  
		if(mX1<450)mX1++; 
	if(mX2<770)mX2++;
	else if(!aut){step=10;timp=3400;}
	g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
		}
		else
			if(timp<3800){		
				// Phase t=10: D moves from the waiting slot to the processor and B from 450 to the
				// finished band at 660.
				t=10;
		 

				// The else belongs only to the B test, so manual mode advances when B reaches 660
				// after 210 frames, by which time D's 140-frame move is done.
				if(mX3<450)mX3++;  if(mX1<660)mX1++; 	 		 
			else if(!aut){step=11;timp=3800;}
			g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
	}
		else
			if(timp<4200){
				// Phase t=11 is still; in manual mode it passes in one frame.
				t=11;

		
				if(!aut){step=12;timp=4200;}
				g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
}
			else
				if(timp<4600){
					// Phase t=12: Job E enters and stops in the waiting slot at 310.
					t=12;
					if(mX4<310)mX4++;else if(!aut){step=13;timp=4600;}
					g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
		g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
		g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
		g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
		g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
		g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
		g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
		g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
		g2.setColor(new Color(95,173,220)); g2.fillRect(mX4, 150, 100, 100);   
		g2.setColor(Color.black); g2.drawString("Job E", mX4+20, 175);g2.drawString("Sosire 12", mX4+10, 205);g2.drawString("Serviciu 5", mX4+10, 235);
				}
				else
					if(timp<4800){
						// Phase t=13 is still; in manual mode it passes in one frame.
						t=13;
						if(!aut){step=14;timp=4800;}
						g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
			g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
			g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
			g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
			g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
			g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
			g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
			g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
			g2.setColor(new Color(95,173,220)); g2.fillRect(mX4, 150, 100, 100);   
			g2.setColor(Color.black); g2.drawString("Job E", mX4+20, 175);g2.drawString("Sosire 12", mX4+10, 205);g2.drawString("Serviciu 5", mX4+10, 235);
					}
					else
						if(timp<5200){
							// Phase t=14: E moves to the processor while D moves back to 310, both
							// 140 frames; D's arrival ends the manual phase.
							t=14;
							if(mX4<450)mX4++;	
							if(mX3>310)mX3--;else if(!aut){step=15;timp=5200;}
									g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
						g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
						g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
						g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
						g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
						g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
						g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
						g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
						g2.setColor(new Color(95,173,220)); g2.fillRect(mX4, 150, 100, 100);   
						g2.setColor(Color.black); g2.drawString("Job E", mX4+20, 175);g2.drawString("Sosire 12", mX4+10, 205);g2.drawString("Serviciu 5", mX4+10, 235);
									
							}
						else
							if(timp<5800){
								// Clock values 15, 16 and 17 share one still scene, split at timp
								// 5400 and 5600 in the same way as values 4 to 6.
								if(timp<5400)
								t=15;
								else
									if(timp<5600)
										t=16;
									else
										t=17;
								if(!aut&&t==15){step=16;timp=5400;}
								else if(!aut&&t==16){step=17;timp=5600;}
								else if(!aut&&t==17){step=18;timp=5800;}
			 				
											
												g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX4, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job E", mX4+20, 175);g2.drawString("Sosire 12", mX4+10, 205);g2.drawString("Serviciu 5", mX4+10, 235);								
									}
							else
								if(timp<6200){
									// Phase t=18: D returns to the processor and E goes back to
									// the waiting slot; E's arrival ends the manual phase.
									t=18;
									if(mX3<450)mX3++;		   
									if(mX4>310)mX4--;else if(!aut){step=19;timp=6200;}
									g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
								g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
								g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
								g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
								g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
								g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
								g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
								g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
								g2.setColor(new Color(95,173,220)); g2.fillRect(mX4, 150, 100, 100);   
								g2.setColor(Color.black); g2.drawString("Job E", mX4+20, 175);g2.drawString("Sosire 12", mX4+10, 205);g2.drawString("Serviciu 5", mX4+10, 235);								
								}
								else
									if(timp<6600)
									{	t=19;   
										// Phase t=19: E moves from 310 to the processor in 140
										// frames, ending the manual phase, while D, B, C and A
										// shift right to 585, 695, 805 and 915.
										if(mX4<450)mX4++;		   
										 else if(!aut){step=20;timp=6600;}
							if(mX3<585)mX3++;
							if(mX1<695)mX1++;
							if(mX2<805)mX2++;
							if(mX<915)mX++;
							 
										g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX4, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job E", mX4+20, 175);g2.drawString("Sosire 12", mX4+10, 205);g2.drawString("Serviciu 5", mX4+10, 235);
										}
									
									else
									{
									
										// Final phase, for any timp from 6600 on: E moves to 585
										// and sets step 21, D, B and C each move up one slot, and
										// A keeps sliding while mX is below 10255, well beyond the
										// 1000-pixel width set in the constructor.
										t=20; 
							if(mX4<585)mX4++;else if(!aut){step=21;timp=6800;}
							if(mX3<695)mX3++;
							if(mX1<805)mX1++;
							if(mX2<915)mX2++;
							if(mX<10255)mX++;
										g2.setColor(new Color(95,173,220));   g2.fillRect(mX, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job A", mX+20, 175);g2.drawString("Sosire 0", mX+10, 205);g2.drawString("Serviciu 3", mX+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX1, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job B", mX1+20, 175);g2.drawString("Sosire 1", mX1+10, 205);g2.drawString("Serviciu 5", mX1+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX2, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job C", mX2+20, 175);g2.drawString("Sosire 3", mX2+10, 205);g2.drawString("Serviciu 2", mX2+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX3, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job D", mX3+20, 175);g2.drawString("Sosire 9", mX3+10, 205);g2.drawString("Serviciu 5", mX3+10, 235);
									g2.setColor(new Color(95,173,220)); g2.fillRect(mX4, 150, 100, 100);   
									g2.setColor(Color.black); g2.drawString("Job E", mX4+20, 175);g2.drawString("Sosire 12", mX4+10, 205);g2.drawString("Serviciu 5", mX4+10, 235);
										}
	
		   // Incremented after the phase work, so in manual mode a jump to a threshold lands one
		   // frame past it: 500 becomes 501.
		   timp++;
		   String s="Timp "+t;
		   g2.setFont(new Font("Serif",Font.BOLD,26));
		   g2.drawString(s, 465, 85);
		   g2.setFont(new Font("Serif",Font.BOLD,18));
		   g2.drawString("Legenda  : t Raspuns=Finish-Sosire ;   t Irosit= t Raspuns-Serviciu ;   Penalizare=t Raspuns/Serviciu", 125, 485);
	       g2.setFont(new Font("Serif",Font.BOLD,20));
			// Tabel receives this frame's t, so table cells appear in step with the clock drawn
			// above.
			Tabel(g2,t);
	
		
		
	}
	}
