/*
 * Animates a scheduling-queue diagram in which numbered process boxes move between a ready queue,
 * a CPU box and several waiting branches. A Swing Timer triggers repaints. Each paint clears an
 * off-screen image, redraws the static diagram, and calls one movement method per process
 * according to its state code. Each movement method advances the box by one pixel and sets
 * ready[i] once the box reaches its target. Every 500 painted frames t advances, and a simulation
 * step picks random next states, finishes processes and admits new ones. The parallel arrays
 * indexed by process number hold all per-process data, and n says how many entries are in use.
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
import java.util.Random;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

public class MyCozPlaFrame extends MyJPanel{

	private Image mImage;
	/**
	 * paintOffscreen copies t into last_t at the start of each frame, and step goes up once for
	 * each change of t, so step and t stay equal; in step mode the timer repaints only while
	 * last_t equals step.
	 */
	int timp=0,last_t=0,step=0;//last_t va memora ultimul t, iar step va retine numarul de pasi
	/**
	 * Centre of each process box in pixels; every box is drawn as a 50x50 square centred on these
	 * coordinates.
	 */
	int[] xx=new int[25];//retin coordonatele proceselor
	int[] xy=new int[25];
	int[] fii=new int[25];//fii[i] retine indicele fiului procesului i, 0 daca nu are fiu
	int nrfii=0;
	/**
	 * Incremented for every process at every simulation step, whatever its state.
	 */
	int[] life=new int[25];//variabila care imi retine cuantele
	/**
	 * 0 means the box must first travel left and then up to (100,150); 1 means it only slides
	 * right along the queue line.
	 */
	int[] stateReady=new int[25];//pentru miscarea in coada ready: stadiu initial si final
	int[] state=new int[25];//pastrez starea fiecarui proces
	/**
	 * Set by the movement methods only in the frame where a box sits exactly on its target; the
	 * transition checks in paintOffscreen read it.
	 */
	boolean[] ready=new boolean[25];//devine true cand procesul a ajuns la destinatie
	Timer tim;
	/**
	 * Exclusive bound for the random next state: 5 gives states 2 to 6, while 4 gives 2 to 5 and
	 * so excludes 6.
	 */
	int nextrand=5;//cand exista deja 2 fii, nu mai pot sa creez altii
	final boolean aut;
	int n=1;//pastrez numarul de procese
	Random generator;
	int t=0;//creste la fiecare 500 de cadre desenate
	/**
	 * Queue slot whose target x is 470 - readyPoz*50, so slot 0 is at x=470 in front of the CPU
	 * and slot 2 is at x=370.
	 */
	int[] readyPoz=new int[25];//retin pozitia procesului in coada de asteptare 
	int readycount=0;//numarul de procese in coada de asteptare
	/**
	 * Keeps more than one process from being admitted toward the CPU at a time; it is cleared when
	 * the running process is given a new state.
	 */
	boolean procesor=false;//stabilesc daca un proces este deja in CPU

	/**
	 * Process 0 starts on the queue line at (50,150) with stateReady 1, so it moves straight right
	 * to its slot.
	 */
	public MyCozPlaFrame(boolean automatic) {
		super(automatic);
		aut=automatic;
		setSize(800,570);
		xx[0]=50;
		xy[0]=150;
		stateReady[0]=1;
		state[0]=0;
		fii[0]=0;
		life[0]=0;//retin datele pentru procesul initial
		readyPoz[0]=0;
		generator = new Random();
		
		setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));//init border
		setBackground(new Color(184,219,239));
		setLocation(250,-20);
		
		//creez Timer-ul pentru a actualiza panelul.
		ActionListener act = new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
				  // The delay is re-read on every tick, so a new speed1 value takes effect without
				  // restarting the timer.
				  tim.setDelay(speed1);
				  if(aut)//verific daca e automat sau pas cu pas
					  repaint();// actualizez
				  else
					  if(last_t==step)
						  repaint();
			  }
			};
		// The first tick fires after 25 ms; later ticks use speed1.
		tim = new Timer(25, act);
		tim.start();
		
	}
	
	//functiile Stop, Pause si Resume opresc, suspenda si reiau timer-ul
	public void Stop()
	{	
			tim.stop();
	}
	
	/**
	 * Only stops the timer in automatic mode; step mode is already held back by the last_t check
	 * in the listener.
	 */
	public void Pause()
	{
		if(aut)
			tim.stop();
	}
	
	public void Resume()
	{
		if(aut)
			tim.start();
	}

	/**
	 * Goes straight to paint without clearing first, because paint fills the whole off-screen
	 * image itself.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		Dimension d=getSize();

		// The previous image is kept so that cadruNou can compare it with the one that may be
		// recreated next; when cadruNou returns false, the frame is skipped.
		Image vechi = mImage;
		checkOffscreenImage(); 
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

	/**
	 * Recreates the buffer only when there is none yet or the panel size no longer matches, so
	 * ordinary frames reuse the same image.
	 */
	private void checkOffscreenImage()
	{
		Dimension d=getSize();

		if (mImage == null  ||
				mImage.getWidth(null) != d.width ||  mImage.getHeight(null) != d.height ) {
			mImage = createImage(d.width, d.height);
		}
	}

	/**
	 * Restarting the timer makes the next tick wait t milliseconds instead of the regular delay.
	 */
	public void Pause(int t)//am nevoie de pauza pe care o vom implementa prin setarea unui delay
	{
		tim.setInitialDelay(t);
		tim.stop();
		tim.start();
	}

	/**
	 * Makes last_t equal step again so the timer resumes repainting for one more simulation step.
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
 * Moves right and down until the box reaches the CPU box at (650,150), where ready becomes true;
 * from the queue front at (470,150) this takes 180 frames. stateReady is reset so a later return
 * to the queue starts with the left-and-up leg.
 */
public void ToRun(int i,Graphics g){
		
		stateReady[i]=0;
		ready[i]=false;
		if(xx[i]<650)//muta spre CPU
			xx[i]++;
		if(xy[i]<150)
			xy[i]++;
		if(xx[i]==650&&xy[i]==150)
			ready[i]=true;
		g.setColor(Color.black);
		g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
		g.setColor(Color.ORANGE);
			g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
			g.setFont(new Font("Serif",Font.BOLD,14));
			g.setColor(Color.black);
			g.drawString("Proces ",xx[i]-20,xy[i]-3);
			g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
			
	}
	/**
	 * Goes down to y=230 first and only then left to x=330; from the CPU this is 80 frames down
	 * followed by 320 frames left.
	 */
	public void toIO(int i,Graphics g){
		
		ready[i]=false;
		if(xy[i]<230)
			xy[i]++;
		else if(xx[i]>330)
			xx[i]--;
		if(xx[i]==330&&xy[i]==230)
			ready[i]=true;
		g.setColor(Color.black);
		g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
		g.setColor(Color.ORANGE);
			g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
			g.setFont(new Font("Serif",Font.BOLD,14));
			g.setColor(Color.black);
			g.drawString("Proces ",xx[i]-20,xy[i]-3);
			g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
			
	}
	/**
	 * Same down-then-left path as toIO, ending at (430,310).
	 */
	public void toCuanta(int i,Graphics g){
		
		ready[i]=false;
		if(xy[i]<310)
			xy[i]++;
		else if(xx[i]>430)
			xx[i]--;
		if(xy[i]==310&&xx[i]==430)
			ready[i]=true;
		g.setColor(Color.black);
		g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
		g.setColor(Color.ORANGE);
			g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
			g.setFont(new Font("Serif",Font.BOLD,14));
			g.setColor(Color.black);
			g.drawString("Proces ",xx[i]-20,xy[i]-3);
			g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
			
	}
	/**
	 * Down to y=390, then left to x=510; the fork check in paintOffscreen spawns the child at this
	 * same point.
	 */
	public void toFork(int i,Graphics g){
		
		ready[i]=false;
		if(xy[i]<390)
			xy[i]++;
		else if(xx[i]>510)
			xx[i]--;
		if(xy[i]==390&&xx[i]==510)
			ready[i]=true;
		g.setColor(Color.black);
		g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
		g.setColor(Color.ORANGE);
		g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
		g.setFont(new Font("Serif",Font.BOLD,14));
		g.setColor(Color.black);
		g.drawString("Proces ",xx[i]-20,xy[i]-3);
		g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
			
	}
	/**
	 * Down to y=470, then left to x=510.
	 */
	public void toIntre(int i,Graphics g){
		
		ready[i]=false;
		if(xy[i]<470)
			xy[i]++;
		else if(xx[i]>510)
			xx[i]--;
		if(xx[i]==510&&xy[i]==470)
			ready[i]=true;
		g.setColor(Color.black);
		g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
		g.setColor(Color.ORANGE);
		g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
		g.setFont(new Font("Serif",Font.BOLD,14));
		g.setColor(Color.black);
		g.drawString("Proces ",xx[i]-20,xy[i]-3);
		g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
			
	}
	/**
	 * Moves only left along the current row until x=345, so a parent coming from the fork point
	 * (510,390) ends at (345,390).
	 */
	public void toExec(int i,Graphics g){
		
		ready[i]=false;
		if(xx[i]>345)
			xx[i]--;
		if(xx[i]==345)
			ready[i]=true;
		g.setColor(Color.black);
		g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
		g.setColor(Color.ORANGE);
		g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
		g.setFont(new Font("Serif",Font.BOLD,14));
		g.setColor(Color.black);
		g.drawString("Proces ",xx[i]-20,xy[i]-3);
		g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
			
	}
	/**
	 * Two phases: with stateReady 0 the box goes left to x=100 and then up to y=150, where
	 * stateReady flips to 1; it then slides right to its slot x. A box in slot 1 stops at x=420.
	 */
	public void toReady(int i,Graphics g){
		
		ready[i]=false;
		if(stateReady[i]==0)
			if(xx[i]>100)//muta stanga
				xx[i]--;
			else if(xy[i]>150)
				xy[i]--;
		if(xx[i]==100&&xy[i]==150)
			stateReady[i]=1;
		if(stateReady[i]==1)
			if(xx[i]<470-readyPoz[i]*50)//muta dreapta
				xx[i]++;
		if(xx[i]==470-(readyPoz[i]*50)&&xy[i]==150)
			ready[i]=true;
		g.setColor(Color.black);
		g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
		g.setColor(Color.ORANGE);
		g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
		g.setFont(new Font("Serif",Font.BOLD,14));
		g.setColor(Color.black);
		g.drawString("Proces ",xx[i]-20,xy[i]-3);
		g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
			
	}
	/**
	 * Slides right until x=800 and is no longer drawn after that; ready is never set, so a
	 * finished process stays in state 4.
	 */
	public void toFinish(int i,Graphics g){
		
		if(xx[i]<800)
			xx[i]++;
		if(xx[i]<800){
			g.setColor(Color.black);
			g.fillRoundRect(xx[i]-25, xy[i]-25,50,50,20,20);
			g.setColor(Color.ORANGE);
			g.fillRoundRect(xx[i]-24,xy[i]-24,48,48,20,20);
			g.setFont(new Font("Serif",Font.BOLD,14));
			g.setColor(Color.black);
			g.drawString("Proces ",xx[i]-20,xy[i]-3);
			g.drawString(Integer.toString(i+1),xx[i]-2,xy[i]+15);
		}
			
	}
	
	public void paintOffscreen(Graphics g)
	{	
		// t is copied here, before it may be incremented at the end of the method, so the last_t
		// != t test below sees the change in the same frame.
		last_t=t;//il retin
		//draw title
		g.setColor(Color.BLACK);
		g.setFont(new Font("Serif",Font.BOLD,20));
		g.drawString("Cozi de planificare", 280, 80);
		g.setFont(new Font("Serif",Font.BOLD,18));
		
		//deseneza arcurile
		Graphics2D g2d = (Graphics2D)g;  
		// Two horizontal rows from y=150 to 470, joined by vertical lines at x=100 and x=650, form
		// the loop of paths the boxes follow.
		g2d.setStroke(new BasicStroke(1.0f));
		g.drawLine(50, 150, 700, 150);
		g.drawLine(100, 230, 650, 230);
		g.drawLine(100, 310, 650, 310);
		g.drawLine(100, 390, 650, 390);
		g.drawLine(100, 470, 650, 470);
		g.drawLine(100, 150, 100, 470);
		g.drawLine(650, 150, 650, 470);
		
		//deseneaza dreptunghiurile care marcheaza inceputul si sfarsitul cozilor de planificare
		g.fillRoundRect(200,  120,  300, 60, 30, 30);
		g.setColor(Color.white);
		g.fillRoundRect(201,  121,  298, 58, 30, 30);
		g.setColor(Color.black);
		g.fillRoundRect(620,  120,  60, 60, 30, 30);
		g.setColor(Color.pink);
		g.fillRoundRect(621,  121,  58, 58, 30, 30);
		
		g.setColor(Color.black);
		g.fillRoundRect(480,  200,  120, 60, 30, 30);
		g.setColor(Color.white);
		g.fillRoundRect(481,  201,  118, 58, 30, 30);
		
		g.setColor(Color.black);
		g.fillRoundRect(300,  200,  120, 60, 30, 30);
		g.setColor(Color.white);
		g.fillRoundRect(301,  201,  118, 58, 30, 30);
		
		g.setColor(Color.black);
		g.fillRoundRect(150,  200,  80, 60, 90,90);
		g.setColor(Color.pink);
		g.fillRoundRect(151,  201,  78, 58, 90,90);
		
		g.setColor(Color.black);
		g.fillRoundRect(400,  280,  200, 60, 30, 30);
		g.setColor(Color.white);
		g.fillRoundRect(401,  281,  198, 58, 30, 30);
		
		g.setColor(Color.black);
		g.fillRoundRect(480,  360,  120, 60, 30, 30);
		g.setColor(Color.white);
		g.fillRoundRect(481,  361,  118, 58, 30, 30);
		
		g.setColor(Color.black);
		g.fillRoundRect(150,  360,  90, 60, 90, 90);
		g.setColor(Color.pink);
		g.fillRoundRect(151,  361,  88, 58, 90, 90);
		
		g.setColor(Color.black);
		g.fillRoundRect(300,  360,  90, 60, 90, 90);
		g.setColor(Color.pink);
		g.fillRoundRect(301,  361,  88, 58, 90, 90);
		
		g.setColor(Color.black);
		g.fillRoundRect(480,  440,  120, 60, 30, 30);
		g.setColor(Color.white);
		g.fillRoundRect(481,  441,  118, 58, 30, 30);
		
		g.setColor(Color.black);
		g.fillRoundRect(250,  440,  120, 60, 90, 90);
		g.setColor(Color.pink);
		g.fillRoundRect(251,  441,  118, 58, 90,90);
		
		//umple sagetile
		g.setColor(Color.black);
		// Arrowheads are small filled triangles placed at the ends of the connecting lines.
		Polygon polygon = new Polygon();
		polygon.addPoint(700, 145);
		polygon.addPoint(700, 155);
		polygon.addPoint(710, 150);
		g.fillPolygon(polygon);
		
		
		polygon = new Polygon();
		polygon.addPoint(190, 145);
		polygon.addPoint(190, 155);
		polygon.addPoint(200, 150);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(610, 145);
		polygon.addPoint(610, 155);
		polygon.addPoint(620, 150);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(645, 460);
		polygon.addPoint(655, 460);
		polygon.addPoint(650, 470);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(95, 160);
		polygon.addPoint(105, 160);
		polygon.addPoint(100, 150);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(600, 230);
		polygon.addPoint(610, 235);
		polygon.addPoint(610, 225);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(420, 230);
		polygon.addPoint(430, 235);
		polygon.addPoint(430, 225);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(230, 230);
		polygon.addPoint(240, 235);
		polygon.addPoint(240, 225);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(600, 310);
		polygon.addPoint(610, 305);
		polygon.addPoint(610, 315);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(600, 390);
		polygon.addPoint(610, 395);
		polygon.addPoint(610, 385);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(390, 390);
		polygon.addPoint(400, 395);
		polygon.addPoint(400, 385);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(240, 390);
		polygon.addPoint(250, 395);
		polygon.addPoint(250, 385);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(600, 470);
		polygon.addPoint(610, 475);
		polygon.addPoint(610, 465);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(370, 470);
		polygon.addPoint(380, 475);
		polygon.addPoint(380, 465);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(100, 470);
		polygon.addPoint(110, 475);
		polygon.addPoint(110, 465);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(100, 390);
		polygon.addPoint(110, 395);
		polygon.addPoint(110, 385);
		g.fillPolygon(polygon);
		
		polygon = new Polygon();
		polygon.addPoint(100, 310);
		polygon.addPoint(110, 315);
		polygon.addPoint(110, 305);
		g.fillPolygon(polygon);
	
		polygon = new Polygon();
		polygon.addPoint(100, 230);
		polygon.addPoint(110, 235);
		polygon.addPoint(110, 225);
		g.fillPolygon(polygon);
		
//adaug textele	
		
		g.drawString("Coada ready", 300, 155);
		g.drawString("CPU", 630, 155);
		g.drawString("I/O", 175, 235);
		g.drawString("Coada I/O", 315, 235);
		g.drawString("Cerere I/O", 500, 235);
		g.drawString("Cuanta de timp expirata", 405, 315);
		g.drawString("fork() un fiu", 495, 395);
		g.drawString("fiul se", 320, 385);
		g.drawString("executa", 315, 405);
		g.drawString("fiul se", 170, 385);
		g.drawString("termina", 165, 405);
		g.drawString("asteapta", 505, 465);
		g.drawString("intrerupere", 495, 485);
		g.drawString("intreruperea", 265, 465);
		g.drawString("apare", 290, 485);
		
		//si modific pozitiile proceselor in functie de starea in care se gasesc
		for (int i=0;i<n;i++){
			if(state[i]==0)
				toReady(i,g);	
			if(state[i]==2)
				toIO(i,g);
			if(state[i]==3)
				toCuanta(i,g);
			// A box that has reached the end of the quantum branch rejoins the queue at the back
			// slot.
			if(state[i]==3&&ready[i]){
				state[i]=0;
				ready[i]=false;
				readyPoz[i]=readycount;
				readycount++;
			}
			if(state[i]==6)
				toFork(i,g);
			if(state[i]==5)
				toIntre(i,g);
			if(state[i]==4)
				toFinish(i,g);
			// Only a box that has reached slot 0 (x=470) can be admitted, and only while no other
			// process holds the CPU.
			if(state[i]==0&&ready[i]&&!procesor&&xx[i]==470){
				state[i]=1;
				procesor=true;
				ready[i]=false;
				// Every queued process moves one slot forward, so its slot x grows by 50 and
				// toReady slides it right on the following frames.
				for(int u=0;u<n;u++)
					if(readyPoz[u]>0)
						readyPoz[u]--;
				if(readycount>0)
					readycount--;
			}
			if(state[i]==1)
				ToRun(i,g);
			if(state[i]==7)
				toExec(i,g);
			// The parent waits at x=345 until its child's state is 4, then rejoins the queue at
			// the back.
			if(state[i]==7&&ready[i]&&state[fii[i]]==4){//se asteapta fiul
				state[i]=0;
				ready[i]=false;
				fii[i]=0;
				nrfii--;
				readyPoz[i]=readycount;
				readycount++;
			}
			// The child starts at the fork point (510,390) with stateReady 0, so it travels left
			// and up into the queue; setting fii[i] to n prevents a second child for the same
			// stop.
			if(state[i]==6&&ready[i]&&fii[i]==0){//fork: se creeaza un proces fiu
				fii[i]=n;
				nrfii++;
				xx[n]=510;
				xy[n]=390;
				stateReady[n]=0;
				state[n]=0;
				fii[n]=0;
				life[n]=0;
				readyPoz[n]=readycount;
				readycount++;
				n++;
			}
		}
		
		// With 500 frames per t, a simulation step occurs once every 500 painted frames.
		timp++;
		if(timp%500==0)
			t++;
		if(last_t!=t){//un pas nou al simularii
			step++;
			for (int i=0;i<n;i++){
				// A running process that has reached the CPU gets a random state from 2 up to
				// nextrand+1 and frees the CPU.
				if(state[i]==1&&ready[i]){
					ready[i]=false;
					state[i]=generator.nextInt(nextrand)+2;
					// A process whose life is at least 5 gets an extra one-in-three chance of
					// being set to state 4.
					if(life[i]>=5){//un proces care a trait cel putin 5 pasi se poate termina
						int aux=generator.nextInt(3);
						if(aux==1)
							state[i]=4;
					}
					procesor=false;}
				life[i]++;
				// Processes waiting at the I/O or interrupt targets return to the queue with a
				// one-in-three chance; a parent that reached the fork point switches to waiting
				// for its child.
				if(ready[i]){
					int aux =generator.nextInt(3);
					if((state[i]==2||state[i]==5)&&aux==1){//procesele din I/O sau care asteapta intreruperea revin in coada ready
						state[i]=0;
						ready[i]=false;
						readyPoz[i]=readycount;
						readycount++;
					}
					if(state[i]==6){//dupa fork parintele asteapta executia fiului
						ready[i]=false;
						state[i]=7;
					}
				}
			}
			//daca sunt mai putin de 7 procese active, se introduce un proces nou
			int count=0;
			// Counts processes that are not in state 4; if there are fewer than 7 and n is below
			// 20, a new one enters at (50,150).
			for(int i=0;i<n;i++)
				if(state[i]!=4)
					count++;
				if(count<7&&n<20){
					xx[n]=50;
					xy[n]=150;
					stateReady[n]=1;
					state[n]=0;
					fii[n]=0;
					life[n]=0;
					readyPoz[n]=readycount;
					readycount++;
					n++;
			}
			//stabilesc probabilita de a crea un nou fiu
			if(nrfii>=2)
				nextrand=4;
			else nextrand=5;
			if(n>18)
				nextrand=4;
		}
		
	}	

	

}
