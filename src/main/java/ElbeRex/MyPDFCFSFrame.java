/*
 * Animates first-come first-served disk head movement on a 600x450 panel: requests are served in
 * exactly the order given, starting at val[0], and drawn as a red path that drops one row per
 * request across a 0..199 track axis scaled by 3 pixels. The constructor builds the font-styled
 * texts once and starts a Swing Timer whose ticks call repaint. paint renders each frame into an
 * offscreen image through paintOffscreen, which advances the path by one unit. In manual mode,
 * step and last_t limit drawing to one segment per NextSteep call.
 */
package ElbeRex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class MyPDFCFSFrame extends MyJPanel {
						
	/**
	 * Counts completed segments; in manual mode, timer ticks repaint only while last_t equals it.
	 */
	int step=0; 
	int last_t;
	Timer tim;
	final boolean aut;
	String []vector1;	// vector ce va contine stringurile
	String titlu = "Planificarea discului - First Come, First Served";
	AttributedString Titlu;
	AttributedString []as1; //vector ce va contine stringurile comprimate in formatul interpretabil de meodele DrawString()
	int [] vector;

	private Image 	mImage;
	int time=0;
	/**
	 * Vertical pixel gap between consecutive request rows; it drops to 20 when more than 10 values
	 * are given so that the rows fit.
	 */
	int d=30;
	/**
	 * Index of the segment being drawn, from vector[segcur] to vector[segcur+1]; lseg counts the
	 * units of it drawn so far.
	 */
	int segcur=0;
	int lseg=0;
	int lungime;
	
	public MyPDFCFSFrame(boolean automatic, int [] val) {
		super(automatic);
	
		aut=automatic;
		setSize(600,450); //setarea dimensiunii ferestrei
		setBorder(new BevelBorder(BevelBorder.RAISED));
		setBackground(new Color(184,219,239));
		setLocation(330,60);
		Font font= new Font("Serif",Font.BOLD , 20);
		
		vector1=new String [val.length+4];
		as1=new AttributedString[val.length+4];
 		
		vector1[0]="coada:";
		vector1[1]="citirea incepe la ";
		vector1[2]="0";
		vector1[3]="199";
		// Requests are served in input order, so the caller's array is used as is; it is the same
		// array object, not a copy.
		vector=val;

		lungime=val.length;
		if (lungime>10) d=20;

		// The queue text lists every value after the head, comma separated: val {53, 98, 183}
		// gives "coada: 98, 183" and "citirea incepe la 53"; val must hold at least one value
		// because val[0] is read.
		for(int i=1; i< val.length;i++)
		{
			if (i==val.length-1)
				vector1[0]=vector1[0]+" "+Integer.toString(vector[i]);
			else
				vector1[0]=vector1[0]+" "+Integer.toString(vector[i])+",";
		}
		vector1[1]=vector1[1]+Integer.toString(val[0]);
		// Slots 4 onward hold one label per value, in input order, drawn above its tick; slots 2
		// and 3 label the two axis ends.
		for (int i=0; i<val.length;i++) {
			vector1[i+4]=Integer.toString(val[i]);
		}
		for (int i=0; i<val.length+4;i++) {
			as1[i]=new AttributedString(vector1[i]);
			as1[i].addAttribute(TextAttribute.FONT, font);
		}
		Titlu=new AttributedString(titlu);
		Titlu.addAttribute(TextAttribute.FONT, font);
		
        ActionListener act =
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	// Automatic mode rereads speed1 on each tick, so a speed change applies from
                	// the next tick; manual mode keeps repainting only until the current segment
                	// finishes and step moves past last_t.
                	if (aut) { 
                		tim.setDelay(speed1);
                		repaint();
                	}
                	else
                		if (last_t==step) repaint(); 
                }
            };
        tim=new Timer(speed1,act);		
		tim.start();
	}
	public void Stop() {
		tim.stop();
	}
	public void Pause() {
		if (aut) tim.stop();
	}
	public void Resume() {
		if (aut) tim.start();
	}
	/**
	 * Arms one more manual segment: ticks repaint again until step grows by one.
	 */
	public void NextSteep() {
		last_t=step;		
	}
	int getStep() {
		return step;
	}
    public void update(Graphics g) {
        paint(g);
    }  
    public void paint(Graphics g) {
        Dimension d = getSize();
        Image vechi = mImage;
        checkOffscreenImage ();
        if (!cadruNou(g, vechi, mImage)) return;
        // Clears the whole offscreen image to the background before each frame is drawn, then
        // copies the finished image to the screen in one drawImage call.
        Graphics	offG = mImage.getGraphics ();
        offG.setColor (getBackground ());
        offG.fillRect (0, 0, d.width, d.height);
        offG.dispose();
        offG = mImage.getGraphics();
        paintOffscreen(offG);
        paintBorder(offG);
        offG.dispose();
        g.drawImage (mImage, 0, 0, null);
    }
	private void checkOffscreenImage ()
		{
		Dimension d = getSize ();
		if (mImage == null || 
		mImage.getWidth (null) != d.width || 
		mImage.getHeight (null) != d.height) 
		{
			mImage = createImage (d.width, d.height);
		}
	}
	/**
	 * Unlike Pause(), this restarts the timer in both modes, and the next tick comes after speed1
	 * milliseconds.
	 */
	public void Pause(int speed1) {
		tim.setInitialDelay(speed1);
		tim.stop();
		tim.start();
	}
	/**
	 * Every call advances the animation by one unit; paint calls it only for a repaint() of the
	 * panel, so a resize does not move it.
	 */
	public void paintOffscreen(Graphics g2) { 
		
		// The queue text starts further left as it grows: x=150 for up to 9 values, 90 for 10 to
		// 13, and 10 beyond that.
		if (lungime>9 && lungime<=13)
			g2.drawString(as1[0].getIterator(), 90,55);  // desenarea textului in fereastra
		else
			if (lungime>13)
				 g2.drawString(as1[0].getIterator(), 10,55);  // desenarea textului in fereastra
			else
			 g2.drawString(as1[0].getIterator(), 150,55);  // desenarea textului in fereastra
		g2.drawString(as1[1].getIterator(), 230,80);  // desenarea textului in fereastra
		g2.drawString(Titlu.getIterator(),120,20);
		Graphics2D g2d=(Graphics2D)g2;
		g2d.setStroke(new BasicStroke(2));
		// Ticks at x = track*3 map tracks 0..199 onto 0..597 pixels; the fixed ticks at 7 and 593
		// sit by the end labels 0 and 199.
		for(int i=0; i<lungime; i++)				
			g2.drawLine(vector[i]*3,115,vector[i]*3,125);
		g2.drawLine(1*7,115,7,125);
		g2.drawLine(593,115,593,125);
		// Three-digit values shift their label 15 pixels left and others 10, so each label sits
		// roughly over its tick.
		for (int i=4; i< vector.length+4; i++)
			if (vector[i-4]>99)
				g2.drawString(as1[i].getIterator(), vector[i-4]*3-15,110);  // desenarea textului in fereastra
			else 
				g2.drawString(as1[i].getIterator(), vector[i-4]*3-10,110);  // desenarea textului in fereastra
		g2.drawString(as1[2].getIterator(), 3,110);
		g2.drawString(as1[3].getIterator(), 570,110);
		g2.setColor(Color.LIGHT_GRAY);
		g2.fillRect(0,120,600,450);
		
		// The image is cleared every frame, so every finished segment and its start dot is
		// redrawn, with row i at y = 120 + d*(i+1).
		for(int i=0; i<segcur; i++){
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[i]*3-4,120+d*(i+1)-4,8,8);
			g2.setColor(Color.red);
			g2.drawLine(vector[i]*3,120+d*(i+1),vector[i+1]*3,120+d*(i+1+1));
		}
		
		
		if (segcur!=lungime-1)
		{	
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[segcur]*3-4,120+d*(segcur+1)-4,8,8);			
			
			// dX is in tracks while dY is in pixels; the local lungime shadows the field. Example:
			// from 50 to 100 with d=30 gives dX=-50, dY=-30 and length about 58.31, rounded to 58;
			// at lseg=29 the integer division 29*-50/58 gives -25, so auxx=75 and auxy=30+15=45,
			// the midpoint.
			int dX=vector[segcur]-vector[1+segcur];
			int dY=d*(segcur+1)-d*(segcur+1+1);
			double lungime=Math.sqrt(dX*dX+dY*dY);
			int auxx = Math.round(vector[segcur]-lseg*(dX)/Math.round(lungime));
			int auxy = Math.round(d*(segcur+1)-lseg*(dY)/Math.round(lungime));
			
			g2.setColor(Color.red);
			g2.drawLine(vector[segcur]*3,120+d*(segcur+1),auxx*3,120+auxy);

			// lseg grows by one per frame until it exceeds the length; for 58.31 the segment
			// completes at lseg 59, which draws the end dot, moves segcur on and increments step.
			if (lungime>lseg)
				lseg++;
			else{
				g2.setColor(Color.BLACK);
				g2.fillOval(vector[segcur+1]*3-4,120+d*(segcur+1+1)-4,8,8);			
				segcur++;
				lseg=0;
				step++;
			}
		}
		else {
			// Once segcur reaches the last value no segment is pending, so only the final dot is
			// drawn and further calls change nothing.
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[segcur]*3-4,120+d*(segcur+1)-4,8,8);
		}

	}
}
