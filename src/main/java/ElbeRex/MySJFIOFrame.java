/*
 * Animates Shortest-Job-First scheduling with I/O requests on a Swing panel. A timer triggers
 * repaints, and each repaint runs paintOffscreen, which moves process boxes one pixel at a time
 * between the ready, processor, I/O and finished areas and updates their states. The simulated
 * clock t advances once every 700 repaints, so actions tied to a time unit are guarded by
 * comparing t with aux_t. The scheduling step, the Move methods, the table and the chart all share
 * the same state arrays, and the chart reads history. In manual mode repaints continue only while
 * last_t equals step, so NextSteep releases one time unit at a time.
 */
package ElbeRex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class MySJFIOFrame extends MyJPanel

{
	/**
	 * Counts calls to paintOffscreen; the clock t advances whenever timp/700 exceeds it.
	 */
	int timp;//cresterea timpului
	/**
	 * Step value released by NextSteep; in manual mode repaints stop once step moves past it.
	 */
	int last_t=0;
	/**
	 * Value of t in the previous frame. aux_t!=t holds only in the first frame of a new time unit,
	 * so service is consumed and I/O returns happen once per unit.
	 */
	int aux_t=0;
	/**
	 * Counts clock advances, so it grows together with t.
	 */
	int step=0;
	private int t=0;//timpul curent al simularii
	Timer tim;
	final boolean aut;
	int numar;//numarul de procese
		
	int st[];//sosire
	int sv[];//rest serviciu
	int finished[];
	int totalsv[];//durata
	int startup[];
	/**
	 * Top-left x of each process box; 0 marks a process that has not yet entered the ready area.
	 */
	int mx[];
	int my[];
	/**
	 * Slot of each process in its current area, used to compute its x target; ready and finished
	 * slots count from 1, I/O slots from 0.
	 */
	int pos[];
	/**
	 * Per process, the executed amounts at which it requests I/O, read up to the first 0, so each
	 * row needs a 0 before its end.
	 */
	int intr[][]= new int[5][5];
	int indexReady=0;
	int finish=0;
	int procesor=-1;//index procesor(proces care ocupa procesor)
	/**
	 * Starts at -1 so the first process sent to I/O gets slot 0.
	 */
	int indexIO=-1;
	int indexFinish=0;
	boolean movelast=false;
	/**
	 * Codes used: 0 not arrived, 1 ready, 2 running, 3 finished, 4 I/O.
	 */
	int status[];//stare proces(ready, run, sfarsit, i/o)
	/**
	 * history[t][j] holds the status of process j while the clock shows t.
	 */
	int[][] history=new int[50][5];//durata executarii proceselor(grafic)

	public MySJFIOFrame(boolean automatic,int nr,int s[],int ser[],int intr[][]) {
		super(automatic);
		aut=automatic;
		numar=nr;//numar de procese
		mx=new int[numar];
		my=new int[numar];
		status=new int[numar];
		pos=new int[numar];
		totalsv=new int[numar];//durate seircviciu
		
		st=new int[numar];//timpul sosirii
		// The passed arrays replace the ones just allocated, so st and totalsv refer to the
		// caller's arrays.
		st=s;
		sv=new int[numar];//timp ramas al executiei
		finished=new int[numar];
		totalsv=ser;//date despre servicii
		this.intr=intr;//date despre intreruperi
		startup=new int[numar];
		// Every box starts at y 95 and x 0, with status 0, no start time and full remaining
		// service.
		for(int t=0;t<numar;t++)
		{
			my[t]=95;
			status[t]=0;
			pos[t]=0;
			finished[t]=0;
			sv[t]=totalsv[t];
			startup[t]=-1;
		}
		setSize(1000, 535);
		setBorder(new BevelBorder(BevelBorder.RAISED));
		setBackground( new Color(184,219,239));
		this.setLocation(270,10);
		// Each tick reloads the delay from speed2, so a speed change applies from the next tick;
		// in manual mode repaints happen only until step moves past last_t.
		ActionListener act = new ActionListener() {
		      public void actionPerformed(ActionEvent evt) {
		    	  tim.setDelay(speed2);
		    	  if(aut==true)
		    		  repaint();
		    	  else
		    		  if(last_t==step)
		    			  repaint();
		      }
		    };
		 tim=new Timer(speed2,act);
		 tim.start();
	}
	
	  public void Stop() {
		  tim.stop();
	  }
	  /**
	   * Only automatic mode stops the timer; manual mode is already held back by the last_t check.
	   */
	  public void Pause() {
		  if(aut==true)
		 tim.stop();
	  }
	  public void Resume() {
		  if(aut==true)
		  tim.start();
	  }
	  /**
	   * Routes straight to paint, which redraws the whole frame into the offscreen image.
	   */
	  public void update(Graphics g)
	    {
	    	paint(g);
	    }
	  
	  
	  /**
	   * Renders one frame into mImage and copies it to the screen; when cadruNou returns false,
	   * the frame is skipped.
	   */
	  public void paint(Graphics g)
	    {
	        Dimension d = getSize();//size of panel

	        Image vechi = mImage;
	        checkOffscreenImage();//see if need to create off screen image;
	        if (!cadruNou(g, vechi, mImage)) return;
	        Graphics offG = mImage.getGraphics();//get graphics from image;

	        
	        // The background is filled first, then a new Graphics is taken so that paintOffscreen
	        // starts from fresh settings.
	        offG.setColor(getBackground());
	        offG.fillRect(0,0,d.width, d.height);
	        offG.dispose();
	        offG = mImage.getGraphics();
	        paintOffscreen(offG);
	        paintBorder(offG);
	        offG.dispose();
	    
	       
	        
	        g.drawImage(mImage,0,0, null);
	    }//paint
	  
	  /**
	   * Recreates the offscreen image when it is missing or when the panel size has changed.
	   */
	  private void checkOffscreenImage()
	    {
	        Dimension d = getSize();

	        if (mImage == null ||
	            mImage.getWidth(null) != d.width ||
	            mImage.getHeight(null) != d.height)
	        {
	            mImage = createImage(d.width, d.height);
	        }
	    }
	  private Image mImage;
	  /**
	   * Draws history as a chart with one row per process, 25 px apart, and one 20 px column per
	   * time unit. Ready is shown as dashed pink, I/O as dotted blue and running as solid magenta;
	   * statuses 0 and 3 leave the cell blank.
	   */
	  public void Grafic(Graphics g2,int t)
	  {
		 
		 g2.setColor(new Color(224,240,217));
		 g2.fillRect(530,365,445,135);
		  g2.setColor(Color.black);
		  Graphics2D g2d=(Graphics2D)g2;
		  final float dash1[] = {1.0f};
			final float dash2[] = {3.0f};
		 g2d.setStroke(new BasicStroke(2));
		  g2.drawLine(530,360,530,500);
		  g2.drawLine(510,500,980,500);
		  Polygon po1=new Polygon();
	      po1.addPoint(980,496);
	      po1.addPoint(980,504);
	      po1.addPoint(988,500);
	      g2.fillPolygon(po1);
	      g2.drawPolygon(po1);
	      g2.setFont(new Font("Serif", Font.BOLD, 16));
	      g2.drawString("timp", 965, 515);
	      g2.drawString("proces", 485, 370);
		  for(int i=1;i<=numar;i++)
		  {
			  g2.drawLine(527,362+25*i,533,362+25*i);
			  
			  g2.drawString(Integer.toString(i), 515, 367+25*i);
		  }	  
		  g2.setFont(new Font("Serif", Font.BOLD, 12));
		  for(int i=0;i<22;i++)
		  {
			  g2.drawLine(530+i*20,498,530+i*20,502);
			  // Two-digit labels shift 2 px left so they stay centred under the tick.
			  if(i>9)
				  g2.drawString(Integer.toString(i), 525+i*20, 515);
			  else
				  g2.drawString(Integer.toString(i), 527+i*20, 515);
		  }

		  	  Polygon po2=new Polygon();
		      po2.addPoint(526,360);
		      po2.addPoint(534,360);
		      po2.addPoint(530,352);
		      g2.fillPolygon(po2);
		      g2.drawPolygon(po2);
		      // Only rows below t are drawn, so the current unit appears once the clock moves on.
		      for(int i=0;i<t;i++)
		        	for(int j=0;j<numar;j++)
		        	{
		        		 if(history[i][j]!=0)
		        		 {
		        			 if(history[i][j]==1)
		        			 {
		        				 g2.setColor(new Color(255,174,176));
		        				 g2d.setStroke(new BasicStroke(4.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 1.0f,dash2, 0.0f));
		        			 }
		        			 if(history[i][j]==4)
		        			 {
		        				 g2.setColor(new Color(151,187,255));
				        		 g2d.setStroke(new BasicStroke(4.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 1.0f,dash1, 0.0f));
		        			 }
		        			 if(history[i][j]==2)
		        			 {
		        				 g2.setColor(new Color(255,130,255));
		        				 g2d.setStroke(new BasicStroke(4.0f));
		        			 }
		        			if(history[i][j]!=3)
		        			{
		        				// The first column starts 3 px to the right so it doesn't cover
		        				// the vertical axis.
		        				if(i!=0)
		        					g2.drawLine(530+i*20,360+25*(j+1)+2, 530+i*20+20, 360+25*(j+1)+2);
		        				else
		        					g2.drawLine(530+i*20+3,360+25*(j+1)+2, 530+i*20+20, 360+25*(j+1)+2);
		        			}
		        		 }
		        	}
		      	g2d.setStroke(new BasicStroke(1));
		      	g2.setColor(Color.BLACK);
				g2.drawString("Legenda :", 575, 532);
				g2.setColor(new Color(255,130,255));
  				g2d.setStroke(new BasicStroke(4));
  				g2.drawLine(645, 529, 645+20, 529);
  				g2.setColor(Color.BLACK);
  				g2.drawString("running;", 675, 532);
  				
  				g2.setColor(new Color(255,174,176));
				g2d.setStroke(new BasicStroke(4.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 1.0f,dash2, 0.0f));
  				g2.drawLine(755, 529, 775, 529);
   				g2.setColor(Color.BLACK);
  				g2.drawString("ready;", 785, 532);
		      	
  				g2.setColor(new Color(151,187,255));
				g2d.setStroke(new BasicStroke(4.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 1.0f,dash1, 0.0f));
  				g2.drawLine(845, 529, 865, 529);
 				g2.setColor(Color.BLACK);
 				g2.drawString("I/O;", 875, 532);
      
	  }
	  /**
	   * Fills a row only for processes whose arrival is not after t. Start appears once the
	   * process has run, and the last four columns appear once finished[i] is set.
	   */
	  public void Tabel(Graphics g2,int t)
	  {
		  g2.setFont(new Font("Serif", Font.BOLD, 14));
		  for (int i=0;i<7;i++)
			{
			  g2.setColor(Color.BLACK);
			  g2.drawLine(20,350+25*i,480,350+25*i);
			}
		  g2.drawLine(20,350,20,500);
		  g2.drawLine(65,350,65,500);
		  g2.drawString("Proces", 23, 370);
		  g2.drawLine(110,350,110,500);
		  g2.drawString("Sosire", 69, 370);
		  g2.drawLine(165,350,165,500);
		  g2.drawString("Serviciu", 113, 370);
		  g2.drawLine(230,350,230,500);
		  g2.drawString("I/O", 185, 370);
		  g2.drawLine(270,350,270,500);
		  g2.drawString("Start", 235, 370);
		  g2.drawLine(315,350,315,500);
		  g2.drawString("Sfarsit", 273, 370);
		  g2.drawLine(370,350,370,500);
		  g2.drawString("Raspuns", 317, 370);
		  g2.drawLine(410,350,410,500);
		  g2.drawString("Irosit", 373, 370);
		  g2.drawLine(480,350,480,500);
		  g2.drawString("Penalizare", 414, 370);
		  g2.setColor(Color.red);
		  g2.setFont(new Font("Serif", Font.BOLD, 18));
		  for(int i=0;i<numar;i++)
		  {
			  if(st[i]<=t)
			  {
				  g2.drawString(Integer.toString(i+1), 40, 370+(i+1)*25);
				  g2.drawString(Integer.toString(st[i]), 85, 370+(i+1)*25);
				  g2.drawString(Integer.toString(totalsv[i]), 135, 370+(i+1)*25);

				  String aux1="";
				  // Joins the I/O points with commas; for example {2,4,0} gives "2,4,", which
				  // becomes "2,4" after the trailing comma is cut.
				  for(int tt=0;intr[i][tt]!=0;tt++)
				  {
					  aux1=aux1+intr[i][tt]+",";
				  }
				  if(aux1.length()>1)
					  aux1=aux1.substring(0,aux1.length()-1);
				  // Longer lists get a smaller font: over 12 characters uses 12 pt, over 6 uses 14
				  // pt, and anything shorter keeps 18 pt.
				  if(aux1.length()>12)
					  g2.setFont(new Font("Serif", Font.BOLD, 12));
				  else
					  if(aux1.length()>6)
						  g2.setFont(new Font("Serif", Font.BOLD, 14));
				  g2.drawString(aux1, 168, 370+(i+1)*25);
				  g2.setFont(new Font("Serif", Font.BOLD, 18));
				  if(startup[i]>-1)
					  g2.drawString(Integer.toString(startup[i]), 245, 370+(i+1)*25);
				  if(finished[i]!=0)
				  {
					  g2.drawString(Integer.toString(finished[i]), 290, 370+(i+1)*25);
					  // Example: arrival 1, finish 7 and service 4 give response 6, wasted 2 and
					  // penalty 6/4 = 1.5, rounded to two decimals.
					  g2.drawString(Integer.toString(finished[i]-st[i]), 340, 370+(i+1)*25);
					  g2.drawString(Integer.toString(finished[i]-st[i]-totalsv[i]), 385, 370+(i+1)*25);
					  double aux2=finished[i]-st[i];
					  aux2=aux2/totalsv[i];
					  aux2=Math.round(aux2*100)/100.0;
					  g2.drawString(Double.toString(aux2), 430, 370+(i+1)*25);
				  }
			  }		  
		  }
		  g2.setColor(Color.black);
		  g2.setFont(new Font("Serif", Font.BOLD, 12));
		  g2.drawString("Legenda  :  Raspuns=Sfarsit-Sosire ; Irosit=Raspuns-Serviciu ; Penalizare=Raspuns/Serviciu", 10, 525);

	  }
	  /**
	   * Restarts the timer so that the next tick comes after t ms instead of the usual delay.
	   */
	  public void Pause(int t) {
			  tim.setInitialDelay(t);
			  tim.stop();
			  tim.start();
		  }
	  /**
	   * Releases the next time unit in manual mode; repaints resume until t advances and step
	   * moves past last_t.
	   */
	  public void NextSteep()
	  {
		  last_t=step;
	  }
	  int getStep()
	  {
		  return step;
	  }
	  
	/**
	 * Each call moves the box one pixel: first up to y 95, then right toward 335-(pos-1)*100, so
	 * slot 1 stops at 335 beside the processor and slot 2 at 235. The first call of a ready stay
	 * sets status 1 and appends the process at slot indexReady.
	 */
	public void MoveToReady(Graphics g2,int r)
	{
		if(my[r]>95)
		  	{
  				my[r]--;
		  	}
  			else
  				if(mx[r]<335-(pos[r]-1)*100)
  				{
  					mx[r]++;
  				}
  			if(status[r]!=1)
  			{
  				status[r]=1;
  				indexReady++;
  				pos[r]=indexReady;
  			}
  				g2.setColor(Color.BLUE);
  				g2.fillRect(mx[r], my[r], 90, 90);
  				g2.setColor(Color.black);
  				g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
  				g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
  				g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	/**
	 * Moves a finished box one pixel right per call, toward 900-(pos-1)*100, or toward
	 * 975-(pos-1)*100 while finish equals 5.
	 */
	public void MoveToFinish(Graphics g2,int r)
	{
		if(finish!=5)
  		{
  			if(mx[r]<900-(pos[r]-1)*100)
  				mx[r]++;
  		}
  		else
  		{
  			if(mx[r]<975-(pos[r]-1)*100)
  				mx[r]++;
  		}
  		g2.setColor(Color.BLUE);
  		g2.fillRect(mx[r], my[r], 90, 90);
  		g2.setColor(Color.black);
  		g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
  		g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
  		g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	/**
	 * Moves the box up to y 95, then right to x 455 inside the processor area; the first call sets
	 * status 2 and frees a ready slot.
	 */
	public void MoveToRun(Graphics g2,int r)
	{
		if(my[r]>95)
  		{
  			my[r]--;
  		}
  		else
  			if(mx[r]<455)
  			{
  				mx[r]++;
  			}
  		if(status[r]!=2)
  	  	{
  			status[r]=2;
  	  		indexReady--;
  	  	}
  		g2.setColor(Color.BLUE);
  		g2.fillRect(mx[r], my[r], 90, 90);
  		g2.setColor(Color.black);
  		g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
  		g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
  		g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	/**
	 * Moves the box down to y 215, then left toward 10+pos*100; slot 0 ends at x 10, the position
	 * that the return check in paintOffscreen waits for.
	 */
	public void MoveToIo(Graphics g2,int r)
	{
  			if(my[r]<215)
  	    		my[r]++;
  	    	else
  	    	{
  	    		if(mx[r]>10+pos[r]*100)
  	    			mx[r]--;
  	    	}
  	    	
  	    g2.setColor(Color.BLUE);
  		g2.fillRect(mx[r], my[r], 90, 90);
  		g2.setColor(Color.black);
  		g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
  		g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
  		g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	
	 /**
	  * Each call is one animation frame. It draws the areas, moves I/O boxes, admits arrivals,
	  * consumes service, sends processes to finish or to I/O, returns I/O processes to ready,
	  * picks a new process when the processor is free, then advances the clock and draws the table
	  * and chart.
	  */
	 public void paintOffscreen(Graphics g2)
	  {
		  g2.setColor(Color.black);
		  g2.setFont(new Font("Serif", Font.BOLD, 20));
		  g2.drawString("Shortest-Job-First (SJF) cu I/O", 355, 20);
		  g2.setColor(new Color(255,174,176));
		  g2.drawString("Lista ready", 135, 75);
		  g2.fillRect(0, 85, 435, 110);
		  
		  g2.setColor(new Color(151,187,255));
		  g2.drawString("Lista cererilor I/O", 225,  335);
		  g2.fillRect(0, 205, 555, 110);
		  
		  g2.setColor(new Color(255,130,255));
		  g2.drawString("Procesor", 465,  75);
		  g2.fillRect(445, 85, 110, 110);
		  
		  g2.setColor( 	Color.lightGray);
		  g2.drawString("Procese terminate", 730,  75);
		  g2.fillRect(565, 85, 1000, 110);
		  
		  g2.setFont(new Font("Serif", Font.BOLD, 18));
				
				timp++;
				    	{
					    	for(int i=0;i<numar;i++)
					    	{
					    		if(status[i]==4)
						    	{
					    			MoveToIo(g2, i);
						    	}	   
					    	}
					    
					    	for(int i=0;i<numar;i++)
					    	{
					    		// An mx of 0 means the box has never moved, which marks the
					    		// arrival; on later frames the box keeps moving while its status
					    		// stays 1.
					    		if(t>=st[i]&&mx[i]==0)
			    				{
			    		    		MoveToReady(g2,i);	
			    				}
					    		else
					    			if(t>=st[i]&&status[i]==1)
					    			{
					    				MoveToReady(g2,i);
					    			}
					    		if(status[i]==2)
			    				{
					    			// Service is taken once per time unit. The executed amount
					    			// totalsv-sv is then compared with each I/O point, and a match
					    			// sends the process to the next I/O slot and frees the
					    			// processor.
					    			if(aux_t!=t)
					    			{
					    				sv[i]--;
					    			
					    				for(int aux=0;intr[i][aux]!=0;aux++)
					    					if(totalsv[i]-sv[i]==intr[i][aux])
					    					{
					    					status[i]=4;
					    					indexIO++;
					    					pos[i]=indexIO;
					    					MoveToIo(g2, i);
					    					procesor=-1;
					    					}
					    			}
					    			// On finishing, the process records t as its end time and
					    			// takes the next finished slot.
					    			if(sv[i]==0)
				    				{
				    					status[i]=3;
				    					finish++;
				    					indexFinish++;
				    					finished[i]=t;
				    					pos[i]=indexFinish;
				    					procesor=-1;
				    				}
			    				}
					    	}
					    	for(int i=0;i<numar;i++)
					    	{
					    		if(status[i]==3)
					    			MoveToFinish(g2, i);
					    	}
					    	for(int i=0;i<numar;i++)
					    	{
					    		// A process in I/O returns to ready when its box reaches x 10, and
					    		// only in the first frame of a time unit; the other I/O processes
					    		// then move up one slot. MoveToReady has already set its status to
					    		// 1, so its own pos is not decremented.
					    		if(status[i]==4&&mx[i]==10&&aux_t!=t)
					    		{
					    			MoveToReady(g2, i);
					    			indexIO--;
					    			for(int j=0;j<numar;j++)
					    				if(status[j]==4)
					    					pos[j]--;
					    		}
					    	}
					    	if(procesor==-1)
					    	{
					    		// alege procesul ready cu cea mai scurta rafala pana la urmatoarea cerere I/O sau terminare
					    		int aloc=-1;
					    		// The burst is the remaining service, cut short by the distance to
					    		// the next I/O point. Example: service 6 with 2 done and I/O at 3
					    		// and 5 gives min(4, 3-2) = 1. The smallest burst wins, ties go to
					    		// the lowest index, and bursts of 100 or more are never chosen.
					    		int durata=100;
					    		for(int y=0;y<numar;y++)
					    			if(status[y]==1)
					    			{
					    				int contor=0;
					    				int ser=sv[y];
					    				while(intr[y][contor]!=0)
					    				{
					    					if(intr[y][contor]>totalsv[y]-sv[y]&&intr[y][contor]-(totalsv[y]-sv[y])<ser)
					    						ser=intr[y][contor]-(totalsv[y]-sv[y]);
					    					contor++;
					    				}
					    				if(ser<durata)
					    				{
					    					aloc=y;
					    					durata=ser;
					    				}
					    			}
					    		if(aloc!=-1)
					    		{
						    		procesor=aloc;
					    			// Ready processes queued behind the chosen one move up one
					    			// slot to close its gap.
					    			for(int j=0;j<numar;j++)
					    			{
					    				if(status[j]==1&&j!=aloc)
					    				{
					    					if(pos[aloc]<pos[j])
												pos[j]--;
					    				}
					    			}
					    		}
					    	}

					    	if(procesor!=-1)
					    	{
					    		// This check holds until the first unit of service is consumed, so
					    		// the start time ends up as the unit in which the process first
					    		// ran.
					    		if(sv[procesor]==totalsv[procesor])
					    			startup[procesor]=t;
					    		MoveToRun(g2, procesor);
					    	}
				    	}
				    aux_t=t;
			    // The clock advances once every 700 frames and stops at 49, the last row of
			    // history.
			    if(timp/700>t && t<49)
			    {
			    	t++;
			    	step++;
			    }
				String s="Timp "+t;
				g2.setColor(Color.black);
				
				g2.drawString(s, 475, 45);
			
				// history is 50 rows by 5 columns, so t stops at 49 and numar must be at most 5, or
				// this store goes out of bounds.
				for(int z=0;z<numar;z++)
		    		  history[t][z]=status[z];
				
				Tabel(g2, t);
				
				
				Grafic(g2, t);

	  }
}
