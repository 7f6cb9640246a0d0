/*
 * Animates the LRU page-replacement algorithm on a Swing panel for a given request sequence and
 * number of frames. The constructor simulates every request at the start, recording the frame list
 * after each one in nr and a fault flag in valid. A hit moves the page to the front, while a fault
 * inserts it at the front and drops the oldest entry. A Swing Timer repaints the panel, and
 * paintOffscreen uses the frame counters timp and timp1 to reveal one column per step, animating
 * either the fault shift or the move of a hit page. In manual mode repainting stops after each
 * step until NextSteep is called.
 */
package ElbeRex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class MySwapLRUFrame extends MyJPanel{

    private Image mImage;
    /**
     * Frame counter that paces the steps: a new request is revealed each time timp/220 exceeds
     * curent.
     */
    int timp;
    int last_t=0;
    int step=0;
    Timer tim;
    /**
     * X position of the column copy sliding toward the current column; it keeps its value across
     * steps.
     */
    int poz=230;
    /**
     * Downward offset in pixels, 1 to 40, used while entries move one row down; reset to 0 on each
     * step.
     */
    int vert=0;
    final boolean aut;
    /**
     * Working frame list while simulating, index 0 most recently used and numar-1 least; 0 marks
     * an empty slot.
     */
    int r[];
    String vector[]= new String[10];
    AttributedString as[]=new AttributedString[10];
    /**
     * Frames since the current step began; the thresholds 80, 120 and 160 order the slide, shift
     * and reveal phases.
     */
    int timp1=0;
    int secv[];
    /**
     * nr[k] holds the frame list after the first k requests, so row 0 is all empty and there are
     * lungime+1 rows.
     */
    int nr[][];
    int lungime;
    int curent=0;
    /**
     * valid[k] is 1 when request k-1 faulted and 0 on a hit; as[8+valid[k]] picks Nu or Da from
     * it.
     */
    int valid[];
    int total=0;
    int numar;

    public MySwapLRUFrame(boolean automatic,int secventa[],int in) {
	super(automatic);
        numar=in;
        r=new int[numar];
	aut=automatic;
	setSize(850, 450);

	       setBorder(new BevelBorder(BevelBorder.RAISED));
                this.setBackground(new Color(184,219,239));

		setLocation(275,100);

                lungime=secventa.length;
                secv=new int[lungime];
                valid=new int[lungime+1];
                //incarc secventa
                secv=secventa;
                nr=new int[lungime+1][numar];
                for (int y=0;y<numar;y++)
                {nr[0][y]=0;
                r[y]=0;
                }
                valid[0]=1;

                for (int i=0;i<lungime;i++)
                {boolean g=true;
                //mini algoritm
                for (int j=0;j<numar;j++)
                if (secv[i]==r[j])
                g=false;
                // On a fault every entry moves one slot toward the old end, the value at numar-1
                // is dropped, and the page takes slot 0.
                if (g)
                {
                    for (int j=numar-1;j>0;j--)
                    r[j] = r[j - 1];

                    r[0] = secv[i];
                    //eroare
                    valid[i+1]=1;
                    total++;
                } else
                {
                    // On a hit the page moves to the front. gg keeps only the first match found
                    // while scanning from the old end, the entries above it move down one slot,
                    // and the page goes to slot 0. For example, [4,7,2] with request 2 becomes
                    // [2,4,7]. A hit at slot 0 is never reached by the y>0 loop, so the list stays
                    // unchanged.
                    boolean gg=false;
                    for (int y=numar-1;y>0;y--)
                        if ((secv[i]==r[y])&&(!gg))
                        {gg=true;

                            for (int q=y;q>0;q--)
                    r[q] = r[q - 1];

                    r[0] = secv[i];
                        }
                    valid[i+1]=0;}
                //mini algoritm

                for (int t=0;t<numar;t++)
                 nr[i+1][t]=r[t];


                }

           // Automatic mode repaints on every tick; manual mode repaints only while last_t equals
           // step, so the animation waits after each step for NextSteep.
           ActionListener act = new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		tim.setDelay(speed1);
	    		if (aut)
	    		repaint();
	    		else {
	    			if (last_t==step)repaint();
	    		}

	    	}
	    };
	    tim= new Timer(speed1,act);
	    tim.start();

	    vector[1]="Lista LRU:";
	    vector[2]="Pagina solicitata";
	    vector[3]="Pagina cea mai recenta";
	    vector[4]="Pagina cea mai veche";
	    vector[5]="Inlocuire de pagina (PFI):";
	    vector[6]="timp";
	    vector[7]="Rata erorilor de pagina:     PFI_ratio = ";
	    // Fault percentage, e.g. 2 faults over 4 requests gives 50.0; an empty sequence gives NaN.
	    double aux=((double)(total)/lungime)*100;
	    vector[7]=vector[7]+Integer.toString(total)+ "/" +Integer.toString(lungime)+" = "+Double.toString(aux)+ " %";
            vector[9]="Da";
            vector[8]="Nu";

	    Font font = new Font("Serif", Font.BOLD, 20);
		for (int i=1;i<10;i++)
		{
		as[i]= new AttributedString(vector[i]);
		as[i].addAttribute(TextAttribute.FONT, font);
		}

    }


	@Override
	public void Stop(){
    			tim.stop();
    	}


	@Override
	public void Pause()
		{
		// Only automatic mode is paused here; manual mode is held by the step check in the timer
		// listener.
		if (aut) tim.stop();}


	@Override
	public void Resume()
	{
	if (aut)tim.start();
	}


    @Override
    	public void update(Graphics g) {
    		paint(g);
    	}

       @Override
	public void paint(Graphics g) {
		Dimension d = getSize();
		Image vechi = mImage;
		checkOffscreenImage();
		// Returns without drawing when cadruNou returns false for this frame.
		if (!cadruNou(g, vechi, mImage)) return;
		Graphics offG = mImage.getGraphics();
		offG.setColor(getBackground());
		offG.fillRect(0, 0, d.width, d.height);
		offG.dispose();
		offG = mImage.getGraphics();
		paintOffscreen(offG);
		paintBorder(offG);
		offG.dispose();
		g.drawImage(mImage, 0, 0, null);
	}


	private void checkOffscreenImage() {
		Dimension d = getSize();
		// Recreates the buffer on first use and whenever the panel size changes.
		if (mImage == null || mImage.getWidth(null) != d.width
				|| mImage.getHeight(null) != d.height) {
			mImage = createImage(d.width, d.height);
		}
	}
        /**
         * Restarts the timer so its next tick comes after t milliseconds, in either mode.
         */
        public void Pause(int t)
	{tim.setInitialDelay(t);

         tim.stop();tim.start();}

        @Override
        public void NextSteep()
        {last_t=step;}

         @Override
         int getStep()
	{return step;}

        /**
         * Draws a frame list as a column at x=poz, with row i at y=140+40*i and 0 shown as '-'.
         * With vert 0 the row equal to color is red. With vert above 0, who selects the shift: 0
         * lowers rows 0..numar-2 by vert, as on a fault.
         */
        public void DrawColomn(Graphics g2,int poz,int intrare[],int vert,int color,int who)
        {


            if (vert==0)
            {
            for (int i=0;i<numar;i++)
            {if (color==i)
                {
                g2.setColor(Color.red);
                if (intrare[i]==0)
                g2.drawString("-",poz, 140+40*i);
                else
                g2.drawString(Integer.toString(intrare[i]), poz, 140+40*i);
                g2.setColor(Color.black);
                }
                else{
                if (intrare[i]==0)
                g2.drawString("-",poz, 140+40*i);
                else
            g2.drawString(Integer.toString(intrare[i]), poz, 140+40*i);
            }}
            }
            else
            {
                /*change colomn*/
             if (who==0)
                {   for (int i=0;i<numar-1;i++)
                if (intrare[i]==0)
                g2.drawString("-",poz, vert+140+40*i);
                else
                g2.drawString(Integer.toString(intrare[i]), poz,vert+140+40*i);}
             else
             {
                 // When who is above 0, rows above the reused page move down by vert, rows below
                 // it stay in place, and row who is left out because that page moves to the top.
                 // With numar 4 and who 2, rows 0 and 1 move, row 3 stays and row 2 disappears.
                 for (int i=0;i<who;i++)
                if (intrare[i]==0)
                g2.drawString("-",poz, vert+140+40*i);
                else
                g2.drawString(Integer.toString(intrare[i]), poz,vert+140+40*i);
                for (int i=who+1;i<numar;i++)
                {if (intrare[i]==0)
                g2.drawString("-",poz, 140+40*i);
                else
                g2.drawString(Integer.toString(intrare[i]), poz,140+40*i);}

             }
            }
        }

	public void paintOffscreen(Graphics g2) {

		g2.setColor(Color.black);
		Font font = new Font("Serif", Font.BOLD, 22);
		g2.setFont(font);
		g2.drawString("Algoritmi de page swapping - Algoritmul LRU", 190, 20);

		Font font1 = new Font("Serif", Font.BOLD, 30);
		g2.setFont(font1);


		//lista patratelor
		g2.drawRect(210, 70, 530, 40+numar*40);
                g2.fillRect(210, 109,580 , 2);
		//sageata de sus
                Polygon po1 = new Polygon();
		po1.addPoint(790,105);
		po1.addPoint(790,115);
		po1.addPoint(800, 110);
		g2.fillPolygon(po1);
		g2.drawPolygon(po1);
		g2.setColor(Color.white);
		g2.drawString(as[6].getIterator(), 770,135);
	    //text1
		g2.drawString(as[1].getIterator(), 220, 60);
		g2.drawString(as[2].getIterator(), 40, 100);
		g2.drawString(as[3].getIterator(), 10,  140);
                g2.drawString(as[4].getIterator(), 20, 180+(numar-2)*40);
		g2.drawString(as[5].getIterator(), 10,  220+(numar-2)*40);
		g2.setColor(Color.black);
		Polygon po = new Polygon();
		po.addPoint(110, 160+(numar-2)*40);
		po.addPoint(105,150+(numar-2)*40);
		po.addPoint(115,150+(numar-2)*40);
                g2.fillPolygon(po);
		g2.drawPolygon(po);
		g2.fillRect(110, 150, 2,(numar-2)*40);

		// Because timp starts at 200, the first request appears once timp reaches 220.
		if (timp<200) timp=200;


		g2.setColor(Color.red);
               // Redraws every revealed step on each frame: the column, the requested page above
               // it, and the Da/Nu label one column to the left.
               for (int e=0;e<curent;e++)
		{	g2.setColor(Color.black);
                DrawColomn(g2,230+e*40,nr[e],0,-1,0);
		g2.setColor(Color.red);
		g2.drawString(Integer.toString(secv[e]), 260+e*40,100);
                g2.setColor(Color.white);
                if (e-1>=0) g2.drawString(as[8+valid[e]].getIterator(),265+(e-1)*40,220+(numar-2)*40);
		g2.setColor(Color.BLACK);

		}
		// After 80 frames, a copy of the previous column moves right one pixel per frame to the
		// current column's x.
		if (timp1>80)//s au inceput deja
		{
                    if (poz<230+curent*40)
                        {poz++;
                            g2.setColor(Color.black);
                DrawColomn(g2,poz,nr[curent-1],0,-1,0);
                        }
                    else
                    {
                        if (curent>0)
                        {
                            //daca sunt schimbari
                            boolean g=false;
                            for (int e=0;e<numar;e++)
                                if (nr[curent][e]!=nr[curent-1][e])
                                g=true;
                    // The column changes on a fault or on a hit that moved its page up. After 160
                    // frames the new column is drawn with row 0, the page just used, in red; in
                    // manual mode timp gains 55 per frame.
                    if (g)
                    {
                        if (timp1>160)
                          {
		DrawColomn(g2,poz,nr[curent],0,0,0);
			g2.setColor(Color.white);
	    g2.drawString(as[8+valid[curent]].getIterator(), 265+(curent-1)*40
				,220+(numar-2)*40);
			g2.setColor(Color.BLACK);
                        if (!aut) timp+=55;}
                    }
                    else
                    {
                        // An unchanged column means a hit already at the top. After 120 frames the
                        // row holding the page is shown in red.
                        if (timp1>120)
                        {
                            g2.setColor(Color.black);
                        for (int e=0;e<numar;e++)
                                if (nr[curent][e]==secv[curent-1])
                            {
                                    DrawColomn(g2,poz,nr[curent-1],0,e,0);
                            }
			g2.setColor(Color.white);
	    g2.drawString(as[8+valid[curent]].getIterator(), 265+(curent-1)*40
				,220+(numar-2)*40);
			g2.setColor(Color.BLACK);
                        if (!aut) timp+=95;
                        }
                    }
                    }
                    }

		}
                // From 120 frames, a changed column animates the move one pixel per frame up to
                // 40, one full row.
                if ((timp1>120)&&(curent>0))
                {

                //daca sunt schimbari
                            boolean g=false;
                            for (int e=0;e<numar;e++)
                                if (nr[curent][e]!=nr[curent-1][e])
                                g=true;
			if (g)
			{
                            // Searches the previous column for the requested page. If found, it is
                            // a hit and only the rows above it move. If not found, it is a fault
                            // and the usual shift drops the oldest row.
                            boolean gg=true;
                            for (int q=0;q<numar;q++)
                                if (nr[curent-1][q]==secv[curent-1])
                                {gg=false;
                                if (vert<40){
                                vert++;
                          g2.setColor(Color.black);
                            DrawColomn(g2,230+curent*40,nr[curent-1],vert,-1,q);}
                                }
                            if (gg)
                               if (vert<40){
                                vert++;
                          g2.setColor(Color.black);
                            DrawColomn(g2,230+curent*40,nr[curent-1],vert,-1,0);}

			}
                    }

		// The else binds to the inner if, so the PFI ratio shows only after the last step. Each
		// advance resets timp1 and vert and bumps step, which in manual mode stops repaints until
		// NextSteep.
		if (timp/220>curent)
                    if (curent<lungime)
                        {curent++;timp1=0;vert=0;step++;}
		else g2.drawString(as[7].getIterator(), 160,250+(numar-2)*40);

		timp++;
		timp1++;
	}

}
