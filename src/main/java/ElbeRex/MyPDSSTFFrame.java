/*
 * Animates shortest-seek-time-first disk scheduling. OrdoneazaVector reorders the requests into
 * service order, where each next request is the remaining one closest to the current head
 * position, and the panel then draws the head path one unit per repaint. After construction,
 * vector holds the service order while vectorval keeps the input order for the axis ticks and
 * labels. A Swing Timer drives the repaints, paint renders through an offscreen image, and in
 * manual mode step and last_t limit drawing to one segment per NextSteep call.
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

public class MyPDSSTFFrame  extends MyJPanel {
	/**
	 * Counts completed segments; in manual mode, ticks repaint only while last_t equals it.
	 */
	int step=0; 
	int last_t;
	Timer tim;
	final boolean aut;
	String[] vector1;	// vector ce va contine stringurile
	String titlu = "Planificarea discului - Shortest Seek Time First";
	AttributedString Titlu;
	AttributedString[] as1; //vector ce va contine stringurile comprimate in formatul interpretabil de meodele DrawString()
	/**
	 * Holds the service order, starting at the head, once OrdoneazaVector has run; before that it
	 * is a working copy that the method shifts.
	 */
	int[] vector;
	/**
	 * Input-order copy; the labels in as1[4..] are built from val in this order, so their x
	 * positions must come from here and not from vector.
	 */
	int [] vectorval;
	private Image 	mImage;
	int time=0;
	/**
	 * Vertical pixel gap between request rows; it becomes 20 for more than 10 values.
	 */
	int d=30;
	/**
	 * Index of the segment being drawn; lseg counts its drawn units.
	 */
	int segcur=0;
	int lseg=0;
	int lungime;
	
	public MyPDSSTFFrame(boolean automatic, int[] val) {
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
		vector= new int[val.length];
		vectorval= new int[val.length];
		// Two separate copies are made so that reordering vector leaves both vectorval and val
		// untouched.
		for (int u=0; u<val.length;u++)
		{
			vectorval[u]=val[u];
			vector[u]=val[u];
		}
		lungime=val.length;
		if (lungime>10) d=20;

		// Lists every value after the head, comma separated, in input order.
		for(int i=1; i< val.length;i++)
		{
			if (i==val.length-1)
				vector1[0]=vector1[0]+" "+Integer.toString(vector[i]);
			else
				vector1[0]=vector1[0]+" "+Integer.toString(vector[i])+",";
		}
		vector1[1]=vector1[1]+Integer.toString(val[0]);
		for (int i=0; i<val.length;i++) {
			vector1[i+4]=Integer.toString(val[i]);
		}
		for (int i=0; i<val.length+4;i++) {
			as1[i]=new AttributedString(vector1[i]);
			as1[i].addAttribute(TextAttribute.FONT, font);
		}
		Titlu=new AttributedString(titlu);
		Titlu.addAttribute(TextAttribute.FONT, font);
		// Runs after the queue text is built, so "coada:" shows the input order; calling it
		// earlier would list the service order instead.
		OrdoneazaVector();
		
        ActionListener act =
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	// Automatic mode rereads speed1 each tick; manual mode repaints only until the
                	// current segment completes.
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
	/**
	 * Greedy selection: nou[0] is the head, and each pass scans the remaining values
	 * vector[1..l-1], keeps the one nearest the last chosen, appends it and removes it by shifting
	 * later values left. The strict < keeps the lowest index on ties. Example: {53, 98, 37, 60}
	 * gives 53, 60, 37, 98.
	 */
	public void OrdoneazaVector() {
		int nou[]= new int [vector.length];
		int curent=1;
		int l=vector.length;
		int poz=0;
		
		nou[0]=vector[0];
		
		while (curent<vector.length)
		{
			// For values in 0..199, 500 exceeds any distance, so the first remaining value always
			// replaces it.
			int min=500;
			for (int y=1;y<l;y++)
				if (Math.abs(nou[curent-1]-vector[y])<min)
				{
					min=Math.abs(nou[curent-1]-vector[y]);
					poz=y;
				}
			nou[curent]=vector[poz];
			curent++;
			for (int y=poz+1;y<l;y++)
				 vector[y-1]=vector[y];
			l--;
		}
		// Same length as before, since each pass places one value and the loop fills slots
		// 1..length-1.
		vector=nou;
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
	 * Arms one more manual segment.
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
        // Clears the offscreen image to the background, draws the frame into it, then copies it to
        // the screen in one call.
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
	 * Restarts the timer in both modes, with the first tick after speed1 milliseconds.
	 */
	public void Pause(int speed1) {
		tim.setInitialDelay(speed1);
		tim.stop();
		tim.start();
	}
	public void paintOffscreen(Graphics g2) { 
		
		// The queue text starts further left as it lengthens: x=150, 90 or 10.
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
		// Ticks at x = track*3 for each input value, plus fixed end ticks at 7 and 593.
		for(int i=0; i<lungime; i++)				
			g2.drawLine(vectorval[i]*3,115,vectorval[i]*3,125);
		g2.drawLine(1*7,115,7,125);
		g2.drawLine(593,115,593,125);
		// Label slot i-4 matches vectorval[i-4]; three-digit values shift 15 pixels left and
		// others 10.
		for (int i=4; i< vector.length+4; i++)
			
			if (vectorval[i-4]>99)
				g2.drawString(as1[i].getIterator(), (vectorval[i-4])*3-15,110);  // desenarea textului in fereastra
			else
				g2.drawString(as1[i].getIterator(), (vectorval[i-4])*3-10,110);  // desenarea textului in fereastra
		g2.drawString(as1[2].getIterator(), 3,110);
		g2.drawString(as1[3].getIterator(), 570,110);
		g2.setColor(Color.LIGHT_GRAY);
		g2.fillRect(0,120,600,450);
		
		// Redraws every finished segment in service order, since each frame starts from a cleared
		// image.
		for(int i=0; i<segcur; i++){
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[i]*3-4,120+d*(i+1)-4,8,8);
			g2.setColor(Color.red);
			g2.drawLine(vector[i]*3,120+d*(i+1),vector[i+1]*3,120+d*(i+1+1));
		}
		
		
		if (segcur!=lungime-1){	
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[segcur]*3-4,120+d*(segcur+1)-4,8,8);			
			// Example: head 53 to 60 with d=30 gives dX=-7, dY=-30 and length about 30.81, rounded
			// to 31; at lseg=15, 15*-7/31 truncates to -3 and 15*-30/31 to -14, so the tip is at
			// track 56, row offset 44.
			int dX=vector[segcur]-vector[1+segcur];
			int dY=d*(segcur+1)-d*(segcur+1+1);
			double lungime=Math.sqrt(dX*dX+dY*dY);
			int auxx = Math.round(vector[segcur]-lseg*(dX)/Math.round(lungime));
			int auxy = Math.round(d*(segcur+1)-lseg*(dY)/Math.round(lungime));
			g2.setColor(Color.red);
			g2.drawLine(vector[segcur]*3,120+d*(segcur+1),auxx*3,120+auxy);
			// For length 30.81 the segment completes at lseg 31, which draws the end dot, moves
			// segcur on and increments step.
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
			// The last served value has been reached, so only its dot is drawn and nothing
			// advances.
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[segcur]*3-4,120+d*(segcur+1)-4,8,8);
		}

	}
}
