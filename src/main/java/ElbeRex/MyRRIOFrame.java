/*
 * Animates Round-Robin CPU scheduling with I/O requests on a Swing panel. A Swing Timer triggers
 * repaints, and each paint draws one frame into an offscreen image through paintOffscreen. That
 * method counts frames and turns every 700 of them into one simulated time unit t. Each frame it
 * slides every process rectangle one pixel toward its target area, and on the first frame of a new
 * unit it charges the running process one unit of service. Per-process state lives in parallel
 * arrays indexed by process number, and the status of each process is copied into history, which
 * the table and Gantt chart drawn last read back. In manual mode repaints stop once step advances,
 * until NextSteep is called.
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

public class MyRRIOFrame extends MyJPanel
	{
	private Image mImage;
	/**
	 * timp counts painted frames; step counts time advances, and last_t is the step value that
	 * manual mode may run up to; aux_t holds the t already charged, so service is decremented once
	 * per unit.
	 */
	int timp,last_t=0,aux_t=0,step=0;
	private int t = 0;
	
	Timer tim;
	final boolean aut;
	/**
	 * mx and my are rectangle corners, with mx left at 0 until a process first enters the ready
	 * list; pos is its slot in its current list; indexIO starts at -1 so the first I/O slot is 0;
	 * procesor is the running index or -1 when the CPU is free.
	 */
	int numar,st[],sv[],finished[],totalsv[],startup[],mx[],my[],pos[],intr[][]= new int[5][5],indexReady=0,finish=0,procesor=-1,indexIO=-1,indexFinish=0;
	boolean movelast=false;
	/**
	 * Status codes: 0 not arrived, 1 ready, 2 running, 3 finished, 4 doing I/O; tactRR is the
	 * quantum, curentex the units run in the current quantum, flag marks an expired quantum.
	 */
	int status[],history[][]= new int[50][5],tactRR=2,curentex[],flag[];
	
	public MyRRIOFrame(boolean automatic,int nr,int start [], int serviciu[] , int intreruperi[][],int cuantaRR)
	{
		super(automatic);
		this.aut = automatic;
		numar= nr;
		tactRR=cuantaRR;
		mx= new int [numar];
		my= new int [numar];
		flag= new int [numar];
		curentex= new int[numar];
		status= new int[numar];
		pos= new int[numar];
		totalsv= new int[numar];
		st= new int[numar];
		// The start, service and interrupt arrays are assigned by reference, so the caller's
		// arrays are read directly.
		st=start;
		sv= new int[numar];
		finished= new int [numar];
		totalsv=serviciu;
		intr=intreruperi;
		startup= new int [numar];
	    for(int t=0;t<numar;t++)
		{
		    my[t]= 95;
		    status[t]=0;
		    pos[t]= 0;
		    finished[t]=0;
		    // sv is the remaining service, counted down while running; startup -1 means not yet
		    // dispatched.
		    sv[t]=totalsv[t];
		    startup[t]=-1;
		}
		setSize(1000,535);
		setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		this.setBackground(new Color(184,219,239));
		this.setLocation(270,10);
		// Each tick picks up the current speed2 delay; in manual mode repainting stops once step
		// has moved past last_t, freezing the animation until NextSteep.
		ActionListener act = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				tim.setDelay(speed2);
				if (aut) 
				{
					repaint();
				} 
				else
				{
					if ( (last_t == step) ) 
					{
						repaint();
					} 
				}
			}
		};
		tim = new Timer(speed2, act);
		tim.start();
		
	}
	public void Stop()
	{
		tim.stop();
	}
	public void Pause()
	{
		if (aut) {
			tim.stop();
		}
	}
	public void Resume()
	{
		if (aut)
		{
			tim.start();
		}
	}
	
    public void update(Graphics g)
 	{
 		paint(g);
 	}
      
 	public void paint( Graphics g) 
 	{
 		Dimension d = getSize();
 		Image vechi = mImage;
 		checkOffscreenImage();
 		if (!cadruNou(g, vechi, mImage)) return;
 		
 		// The buffer is cleared with one Graphics, drawn with a fresh one, and only the finished
 		// image is copied to the screen.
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
 	private void checkOffscreenImage() 
 	{
 		Dimension d = getSize();
 		// Recreated when missing or when the panel size changed, so the buffer matches getSize.
 		if( (mImage==null) || (mImage.getWidth( null ) != d.width) || (mImage.getHeight( null ) != d.height)) 
 		{
 			mImage = createImage( d.width, d.height );
 		}
 	}
		/**
		 * Draws a Gantt chart from history, with process rows 1..numar 25 pixels apart and time
		 * ticks 0..21 every 20 pixels.
		 */
		public void Grafic(Graphics g2,int t)
		{
			g2.setColor(new Color(224,240,217));
			g2.fillRect(530,365,445,135);
			
			g2.setColor(Color.black);
			Graphics2D graphics2d = (Graphics2D) g2;
			float[] dash1= { 1.0f };
			float[] dash2= { 3.0f };
			graphics2d.setStroke(new BasicStroke(2.0f));
			g2.drawLine(530,360,530,500);
			g2.drawLine(510,500,980,500);
			Polygon po1= new Polygon();
			po1.addPoint(980,496);
			po1.addPoint(980,504);
			po1.addPoint(988,500);
			g2.fillPolygon(po1);
			g2.drawPolygon(po1);		
			g2.setFont(new Font("Serif",Font.BOLD, 16));
			g2.drawString("timp",965,515);
			g2.drawString("proces",485,370);
			
			for (int i=1;i<=numar;i++)
			{	
				g2.drawLine(527,362+25*i,533,362+25*i);
				g2.drawString(Integer.toString(i),515,367+25*i);
			}
			
			g2.setFont(new Font("Serif",Font.BOLD, 12));
			for(int i=0;i<22;i++)
					{
					  g2.drawLine(530+i*20,498,530+i*20,502);
					  if(i>9)
						  g2.drawString(Integer.toString(i),525+i*20,515); 
					  else g2.drawString(Integer.toString(i),527+i*20,515);
					}
			Polygon po2= new Polygon();
			po2.addPoint(526,360);
			po2.addPoint(534,360);
			po2.addPoint(530,352);
			g2.fillPolygon(po2);
			g2.drawPolygon(po2);		
			// Only completed units i < t are drawn, as 20-pixel segments; e.g. i=3, j=1 spans x
			// 590..610 at y 412. Ready is dashed pink, I/O dotted blue, running solid magenta; 0
			// and finished (3) draw nothing.
			for(int i=0;i<t;i++)
			{
				for(int j=0;j<numar;j++)
				{
					if( history[i][j]!=0)				
					{			
						
						if( history[i][j]==1)
						{
						g2.setColor(new Color(255,174,176));					
						graphics2d.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT,
		            		BasicStroke.JOIN_MITER, 1.0f, dash2, 0.0f));
						}
						
						if( history[i][j]==4)
						{
						g2.setColor(new Color(151,187,255));
						graphics2d.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT,
		            		 BasicStroke.JOIN_MITER, 1.0f, dash1, 0.0f));
						}	
						
						if( history[i][j]==2)
						{
						g2.setColor(new Color(255,130,255));
						graphics2d.setStroke(new BasicStroke(4.0f));
						}
						
						if( history[i][j]!=3)
						{
						// Unit 0 starts at x 533 so the segment clears the vertical axis at 530.
						if(i!=0)	
						g2.drawLine(530+i*20,362+25*(j+1),550+i*20,362+25*(j+1));
						else g2.drawLine(533+i*20,362+25*(j+1),550+i*20,362+25*(j+1));
						}
						
					}
				}
			}
			  graphics2d.setStroke(new BasicStroke(1.0f));
			  g2.setColor(Color.BLACK);	   
			  g2.drawString("Legenda :",575,532);
			  g2.setColor(new Color(255,130,255));  
			  graphics2d.setStroke(new BasicStroke(4.0f));
			  g2.drawLine(645,529,665,529);
			  g2.setColor(Color.BLACK);	
			  g2.drawString("running;",675,532);
			  g2.setColor(new Color(255,174,176));		  
			  graphics2d.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT,
			   BasicStroke.JOIN_MITER, 1.0f, dash2, 0.0f));
			  g2.drawLine(755,529,775,529);
			  g2.setColor(Color.BLACK);	
			  g2.drawString("ready;",785,532);
			  g2.setColor(new Color(151,187,255));  
			  graphics2d.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT,
			   BasicStroke.JOIN_MITER, 1.0f, dash1, 0.0f));
			   g2.drawLine(845,529,865,529);
			  g2.setColor(Color.BLACK);		  
			  g2.drawString("I/O;",875,532);
	   }
	  /**
	   * Draws the results table: a header plus five 25-pixel rows, filled for each process that
	   * has arrived by t1.
	   */
	  public void Tabel(Graphics g,int t1)
	  {
		  g.setFont( new Font( "Serif", Font.BOLD,  14 ) );
		  for( int i = 0; i < 7; i++)
		  {
				g.setColor(Color.BLACK);	
				g.drawLine(20,350+25*i,480,350+25*i);
		  }
			g.drawLine(20,350,20,500);
			g.drawLine(65,350,65,500);
			g.drawString("Proces",23,370);
			g.drawLine(110,350,110,500);
			g.drawString("Sosire",69,370);
			g.drawLine(165,350,165,500);
			g.drawString("Serviciu",113,370);
			g.drawLine(230,350,230,500);
			g.drawString("I/O",185,370);
			g.drawLine(270,350,270,500);
			g.drawString("Start",235,370);
			g.drawLine(315,350,315,500);
			g.drawString("Sfarsit",273,370);
			g.drawLine(370,350,370,500);
			g.drawString("Raspuns",317,370);
			g.drawLine(410,350,410,500);
			g.drawString("Irosit",373,370);
			g.drawLine(480,350,480,500);
			g.drawString("Penalizare",414,370);
			
		    	g.setColor(Color.red);
		    	g.setFont( new Font( "Serif", Font.BOLD,  18 ) );
			for(int i=0; i<numar;i++)
			{
				if(st[i]<=t1)
				{	
		    		g.drawString(Integer.toString(i+1),40,370+(i+1)*25);
		    		g.drawString(Integer.toString(st[i]),85,370+(i+1)*25);
			    	g.drawString(Integer.toString(totalsv[i]),135,370+(i+1)*25);
	    	    	String aux1="";
		    		// I/O points are read until the first zero, comma-joined, and the trailing
		    		// comma cut; lists over 6 characters get a smaller font, e.g. "1,3,5" stays at
		    		// 18pt.
		    		for (int tt=0;intr[i][tt]!=0;tt++)
		    			aux1=aux1+intr[i][tt]+",";
	    	    	if (aux1.length()>1)
	    	    	aux1=aux1.substring(0,aux1.length()-1);
	    	    	if( aux1.length()>12)   	    	
	    	    	g.setFont( new Font( "Serif", Font.BOLD,  12 ) );
	    	    	else 
	    	    	if( aux1.length()>6)   	    	
	    	    	g.setFont( new Font( "Serif", Font.BOLD,  14 ) );   	    	
	    	    	g.drawString(aux1,168,370+(i+1)*25);
	    	    	g.setFont( new Font( "Serif", Font.BOLD,  18 ) );
	    	    	if(startup[i]>-1)
	    	    	g.drawString(Integer.toString(startup[i]),245,370+(i+1)*25);
			    	// Later columns appear once a finish time is set: response = finish - arrival,
			    	// wasted = response - service, penalty = response/service to two decimals;
			    	// e.g. arrival 0, service 3, finish 7 gives 7, 4 and 2.33.
			    	if(finished[i]!=0)
			    	{
			    		g.drawString(Integer.toString(finished[i]),290,370+(i+1)*25);
			    		g.drawString(Integer.toString( finished[i]-st[i]),340,370+(i+1)*25);
			    		g.drawString(Integer.toString( finished[i]-st[i]-totalsv[i]),385,370+(i+1)*25);
			    		double aux2=finished[i]-st[i];
			    		aux2/=totalsv[i];
			    		aux2=Math.round(aux2*100);
			    		aux2/=100;
			    		g.drawString(Double.toString(aux2),430,370+(i+1)*25);
			    	}
				}
			}
			g.setColor(Color.black);
			g.setFont( new Font( "Serif", Font.BOLD,  12 ) );
			g.drawString("Legenda  :  Raspuns=Sfarsit-Sosire ; Irosit=Raspuns-Serviciu ; Penalizare=Raspuns/Serviciu",10,525);			
	  }
		/**
		 * Restarts the timer so the next tick comes after t1 milliseconds, in either mode.
		 */
		public void Pause(int t1)
	  {
			tim.setInitialDelay(t1);
			tim.stop();
			tim.start();
	  }
		/**
		 * Lets manual mode repaint again until step next increases.
		 */
		public void NextSteep()
		{
			last_t=step;
		}
		int getStep()
		{
			return this.step;
		}
	
	/**
	 * Moves one pixel per frame: up to the ready row at y 95 when coming from I/O, then along x
	 * toward 335-(pos-1)*100, so slot 1 sits at 335 beside the processor and slot 3 at 135. The
	 * first call after another status enqueues it at the tail.
	 */
	public void MoveToReady(Graphics g,int r)
	{
		if( my[r]>95) my[r]--;
		else
		if(mx[r]<335-(pos[r]-1)*100) mx[r]++;
		else
		{
			if(mx[r]>335-(pos[r]-1)*100) mx[r]--;
		}
		if( status[r]!=1)
		  {
			status[r]=1;
			indexReady++;
			pos[r]=indexReady;
		  }
		g.setColor(Color.BLUE);
		g.fillRect(mx[r],my[r],90,90);
		g.setColor(Color.black);
		g.drawString("Proces "+ Integer.toString(r+1),mx[r]+10,my[r]+25);
		g.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
		g.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	/**
	 * Slides right toward 900-(pos-1)*100; with five finished, targets shift to 975-(pos-1)*100 so
	 * slot 5 stops at 575 inside the area starting at 565. It never moves left.
	 */
	public void MoveToFinish(Graphics g,int r)
	{
		if(finish!=5)
		{
			if(mx[r]<900-(pos[r]-1)*100) mx[r]++;
		}
		else
			if(mx[r]<975-(pos[r]-1)*100) mx[r]++;
					
		g.setColor(Color.BLUE);
		g.fillRect(mx[r],my[r],90,90);
		g.setColor(Color.black);
		g.drawString("Proces "+ Integer.toString(r+1),mx[r]+10,my[r]+25);
		g.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
		g.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	/**
	 * Slides right to x 455 inside the processor box; the first call dequeues it from ready and
	 * resets the quantum counter and the preemption flag.
	 */
	public void MoveToRun(Graphics g,int r)
	{
		if(mx[r]<455) mx[r]++;
		if(status[r]!=2)
		{
		status[r]=2;
		indexReady--;
		curentex[r]=0;
		flag[r]=0;							
		}
		g.setColor(Color.BLUE);
		g.fillRect(mx[r],my[r],90,90);
		g.setColor(Color.black);
		g.drawString("Proces "+ Integer.toString(r+1),mx[r]+10,my[r]+25);
		g.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
		g.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	/**
	 * Drops to the I/O row at y 215, then slides left toward 10+pos*100; only slot 0 reaches x 10,
	 * which paintOffscreen takes as I/O completion.
	 */
	public void MoveToIo(Graphics g,int r)
	{
		if(my[r]<215) my[r]++;
		else
		if(mx[r]>10+pos[r]*100) mx[r]--;
					
		g.setColor(Color.BLUE);
		g.fillRect(mx[r],my[r],90,90);
		g.setColor(Color.black);
		g.drawString("Proces "+ Integer.toString(r+1),mx[r]+10,my[r]+25);
		g.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
		g.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
	}
	public void paintOffscreen( Graphics g)
	   {    
	    	g.setColor(Color.black);
	    	
	    	g.setFont( new Font( "Serif", Font.BOLD,  20 ) );
	    	g.drawString("Planificarea Round-Robin (RR) cu I/O",345,20);
			g.setColor(new Color(255,174,176));
			g.drawString("Lista ready",135,75);
			g.fillRect(0,85,435,110);
			g.setColor(new Color(151,187,255));
			g.drawString("Lista cererilor I/O",225,335);
			g.fillRect(0,205,555,110);
			g.setColor(new Color(255,130,255));
			g.drawString("Procesor",465,75);
			g.fillRect(445,85,110,110);	
			g.setColor(Color.lightGray);
			g.drawString("Procese terminate",730,75);
			g.fillRect(565,85,1000,110);
			g.setFont( new Font( "Serif", Font.BOLD,  18 ) );
			
			timp++;
		        for(int i=0;i<numar;i++)
		        if(status[i]==4) 
		        	 MoveToIo(g,i);
		        // A process enters the ready list once t reaches its arrival; mx==0 catches the
		        // first entry. Flagged processes are moved by the last loop instead, so they are
		        // not moved twice.
		        for(int i=0;i<numar;i++)
		        {
		        	if(t>=st[i]&&mx[i]==0)
		        	{
		        		if (flag[i]==0)
		        		MoveToReady(g,i);		
		        	} 
		        	else
		        		if( t>=st[i]&&status[i]==1&&flag[i]==0)
		        		MoveToReady(g,i);		
		        	if(status[i]==2)
		        	{
		        		// Charged only on the first frame of a new unit, while aux_t still holds
		        		// the previous t. When executed time equals a listed interrupt point, the
		        		// process joins the I/O tail and the CPU is freed; e.g. interrupt 2 sends
		        		// it to I/O after its second unit.
		        		if( aux_t!=t)
		        		{		        			
		        			sv[i]--;
		        			curentex[i]++;
		        				for(int aux=0;intr[i][aux]!=0;aux++)
		        					if(totalsv[i]-sv[i]==intr[i][aux])
		        					{
		        						status[i]=4;
		        						indexIO++;
		        						pos[i]=indexIO;
		        						MoveToIo(g,i);
		        						procesor=-1;
		        					}
		        		}
		        	if(sv[i]==0)
		        	{
		        		status[i]=3;
		        		finish++;
		        		indexFinish++;
		        		finished[i]=t;
		        		pos[i]=indexFinish;
		        		procesor=-1;
		        	}
		        	// Quantum used up while still running: the process is flagged for requeueing
		        	// and the CPU freed.
		        	if(curentex[i]==tactRR&&status[i]==2)
					{
						flag[i]=1;
						procesor=-1;
					}
		        	}	
		        }
		        for(int i=0;i<numar;i++)
		        {
		        if(status[i]==3) MoveToFinish(g,i);
		        }		
		        // When the CPU is free, the ready process in slot 1 is chosen and every other
		        // ready process moves up one slot.
		        for(int i=0;i<numar;i++)
		        if(procesor==-1&&status[i]==1&&pos[i]==1)
		        {
		        	procesor=i;
		        	for(int j=0;j<numar;j++)
		        	if(status[j]==1&&j!=i)
		        		pos[j]--;
		        	
		        }
		        if(procesor!=-1)		        		   
					{
		        		// Full remaining service means first dispatch, so its start time is
		        		// recorded.
		        		if( sv[procesor]==totalsv[procesor]) startup[procesor]=t;
						MoveToRun(g, procesor);
					}
		     
		        // The I/O head rejoins the ready tail at a unit boundary, and the others in I/O
		        // move up one slot.
		        for(int i=0;i<numar;i++)
		        if(status[i]==4&&mx[i]==10&&aux_t!=t)   
		        {
		        		MoveToReady(g,i);
	    				indexIO--;
		        			for(int j=0;j<numar;j++)
		        				if(status[j]==4)
		        				pos[j]--;
		        					
		        }
		        // Requeued after the dispatch above, so a process just preempted cannot be picked
		        // in this frame and lands behind any I/O returns.
		        for(int i=0;i<numar;i++)
		        if(flag[i]==1)
		        MoveToReady(g,i);
		        aux_t=t;
		        // one time unit passes every 700 painted frames
		        if(timp/700>t && t<49){t++;step++;}	
			String s = "Timp " + t;
			   g.setColor(Color.black);
			g.drawString(s,475,45);
		// The current statuses are stored for the chart. t stops at 49, the last of its 50 rows.
		for(int z=0; z<numar;z++)history[t][z]=status[z];
			Tabel(g,t);	
			Grafic(g,t);
		}
 	}
