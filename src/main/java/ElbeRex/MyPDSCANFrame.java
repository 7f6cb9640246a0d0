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

/**
 * Animates SCAN: the head first moves down, each time serving the nearest request below it, stops
 * at cylinder 0, then sweeps up through the rest.
 */
public class MyPDSCANFrame extends MyJPanel {
	
	int step=0; 
	int last_t;
	Timer tim;
	final boolean aut;
	String []vector1; //vector ce va contine stringurile intemeiate exclusiv pe afisarea mesajelor ce primesc intrarea de la utilizator
	String titlu = "Planificarea discului - SCAN";
	AttributedString Titlu;
	AttributedString as1[]; //vector ce va contine stringurile comprimate in formatul interpretabil de meodele DrawString()
	int [] vector; //vector ce se ordoneaza in functie de cererii date
	/**
	 * vectorval keeps the input order for the ticks and labels on the axis.
	 */
	int [] vectorval; //vectorul ca il introduc  
	private Image 	mImage;// avem nevoie de o imagine devreme ce vom face mai multe modificari in coursul executiei programului
	int time=0;
	int d=30;
	int segcur=0;
	int lseg=0;
	int lungime;
	
	public MyPDSCANFrame(boolean automatic,int[] val) {
		super(automatic);
	
		aut=automatic;
		setSize(600,450);// se seteaza dimensiunea ferestrei
		setBorder(new BevelBorder(BevelBorder.RAISED));//se seteaza cu metode specifice JPanel-ului
		setBackground(new Color(184,219,239));
		setLocation(330,60);
		Font font= new Font("Serif",Font.BOLD , 20);// variabila e un obiect Font in care
													// se memoreaza si se face setarea fontului 
		vector1=new String [val.length+4];//lungimea vectorului va fi dimensiunea vectorului val plus 4
		as1=new AttributedString[val.length+4];
 		
		vector1[0]="coada:";
		vector1[1]="citirea incepe la ";
		vector1[2]="0";
		vector1[3]="199";
		// vector is a separate copy because OrdoneazaVector shifts its entries and then replaces
		// it.
		vector= new int[val.length];
		vectorval= new int[val.length];
		for (int u=0; u<val.length;u++)
		{
			vectorval[u]=val[u];
			vector[u]=val[u];
		}
		
		lungime=val.length;
		if (lungime>10) d=20;

		for(int i=1; i< val.length;i++)
		{
			if (i==val.length-1)//se compara i cu ultima valoare
				vector1[0]=vector1[0]+" "+Integer.toString(vector[i]);
			else
				vector1[0]=vector1[0]+" "+Integer.toString(vector[i])+",";
		}
		vector1[1]=vector1[1]+Integer.toString(val[0]);// se pune pe pozitia 1 a vectorului 
													   //vector1  capul de citire 
		for (int i=0; i<val.length;i++) {
			vector1[i+4]=Integer.toString(val[i]);//  aceasta pune in vectorul vector1 
											      //exact valorile din vectorul val
		}
		for (int i=0; i<val.length+4;i++) {
			as1[i]=new AttributedString(vector1[i]);
			as1[i].addAttribute(TextAttribute.FONT, font);//se seteaza fontul cu "."
		}// cu asta se termina partea de initializari si variabile
		Titlu=new AttributedString(titlu);
		Titlu.addAttribute(TextAttribute.FONT, font);
		
        // After this call vector holds lungime+1 entries, the extra one being the stop at cylinder
        // 0.
        OrdoneazaVector();
        
		ActionListener act =
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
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
	 * Builds the service order in nou. Example: head 53 and queue 98,183,37,122,14 give
	 * 53,37,14,0,98,122,183. vector[0] stays the head and is never chosen. Each chosen request is
	 * removed from vector[1..l) by shifting left, so each duplicate is served once.
	 */
	public void OrdoneazaVector() {
		
		
		int nou[]= new int [vector.length+1]; // cu 1 mai mare pentru capatul 0 al discului
		int curent=1;
		int l=vector.length;
		int lun=vector.length;
		boolean capat=false;
		int poz=0;
		
		nou[0]=vector[0];
		
		while (curent<vector.length+1)
		{
			// 500 is above any distance on 0..199, so min still at 500 means no candidate was
			// found.
			int min=500;
			
			if (!capat)
			{	for (int y=1;y<l;y++)
				{
					// On the way down, only requests strictly below the current position count;
					// one equal to it waits for the upward sweep.
					if ((Math.abs(nou[curent-1]-vector[y])<min)&&(nou[curent-1]>vector[y]))
					{
						min=Math.abs(nou[curent-1]-vector[y]);
						poz=y;
					}
				}
			}
			if (capat)
			{  for (int y=1;y<l;y++)
					if (Math.abs(nou[curent-1]-vector[y])<min)
					{
						min=Math.abs(nou[curent-1]-vector[y]);
						poz=y;
					}
			}
			if (min!=500)
			{
				 nou[curent]=vector[poz];
				 curent++;
				 for (int y=poz+1;y<l;y++)
				 vector[y-1]=vector[y];
				 l--;
				 continue;
			}
			// Once nothing is left below, cylinder 0 is recorded. The nearest remaining requests
			// are then all above 0, so they come in ascending order.
			capat=true;
			nou[curent]=0;
			curent++;
		}
		vector= new int[lun+1];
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
        // Paints on an offscreen image sized to the panel and copies it in one step.
        Dimension d = getSize();
        Image vechi = mImage;
        checkOffscreenImage ();
        if (!cadruNou(g, vechi, mImage)) return;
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
	public void Pause(int speed1) {
		tim.setInitialDelay(speed1);
		tim.stop();
		tim.start();
	}
	public void paintOffscreen(Graphics g2) { 
		
		if (lungime>9 && lungime<=13)
			g2.drawString(as1[0].getIterator(), 90,55);  // desenarea textului in fereastra
		else
			if (lungime>13)
				 g2.drawString(as1[0].getIterator(), 10,55);  // desenarea textului in fereastra
			else
			 g2.drawString(as1[0].getIterator(), 150,55);  // desenarea textului in fereastra
		g2.drawString(as1[1].getIterator(), 230,80);  // desenarea textului in fereastra
		g2.drawString(Titlu.getIterator(),200,20);
		Graphics2D g2d=(Graphics2D)g2;
		g2d.setStroke(new BasicStroke(2));
		for(int i=0; i<lungime; i++)				
			g2.drawLine(vectorval[i]*3,115,vectorval[i]*3,125);
		g2.drawLine(1*7,115,7,125);
		g2.drawLine(593,115,593,125);
		// vector now has lungime+1 entries, so this bound still covers exactly the lungime labels.
		for (int i=4; i< vector.length+3; i++)
			if (vectorval[i-4]>99)
				g2.drawString(as1[i].getIterator(), vectorval[i-4]*3-15,110);  // desenarea textului in fereastra
			else 
				g2.drawString(as1[i].getIterator(), vectorval[i-4]*3-10,110);  // desenarea textului in fereastra
		g2.drawString(as1[2].getIterator(), 3,110);
		g2.drawString(as1[3].getIterator(), 570,110);
		g2.setColor(Color.LIGHT_GRAY);
		g2.fillRect(0,120,600,450);
		
		for(int i=0; i<segcur; i++){ //pentru pozitiile care au fost deja acesate
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[i]*3-4,120+d*(i+1)-4,8,8);
			g2.setColor(Color.red);
			g2.drawLine(vector[i]*3,120+d*(i+1),vector[i+1]*3,120+d*(i+1+1));
		}
		
		
		// The path here has lungime+1 points, so the last index is lungime.
		if (segcur!=lungime){	 //pentru pozitia care urmeaza a fi accesata
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[segcur]*3-4,120+d*(segcur+1)-4,8,8);			
			int dX=vector[segcur]-vector[1+segcur];
			// dY is always -d, so the length is at least d and the division below never divides by
			// zero.
			int dY=d*(segcur+1)-d*(segcur+1+1);
			double lungime=Math.sqrt(dX*dX+dY*dY);
			int auxx = Math.round(vector[segcur]-lseg*(dX)/Math.round(lungime));
			int auxy = Math.round(d*(segcur+1)-lseg*(dY)/Math.round(lungime));
			g2.setColor(Color.red);
			g2.drawLine(vector[segcur]*3,120+d*(segcur+1),auxx*3,120+auxy);
			// A segment takes about length+1 frames; then its end dot is drawn and the next one
			// starts.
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
		else{// pentru pozitia finala
			g2.setColor(Color.BLACK);
			g2.fillOval(vector[segcur]*3-4,120+d*(segcur+1)-4,8,8);
		}
	}
}
