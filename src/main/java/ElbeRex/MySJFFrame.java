/*
 * Animates a fixed Shortest-Job-First schedule of five jobs, A to E, on a Swing panel and fills in
 * a results table as simulated time advances. A Swing Timer asks for repaints, and paint
 * double-buffers the frame through paintOffscreen. paintOffscreen uses the frame counter timp to
 * choose a phase, slide the job boxes, set the displayed time t, and then call Tabel to reveal the
 * table cells for that t. In automatic mode every tick repaints and the phases follow from timp
 * alone. In step mode each phase ends by setting step and jumping timp to the next phase boundary,
 * and drawing halts until NextSteep copies step into last_t.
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

/**
 * All job data is hard-coded in drawing calls. Changing a job's arrival or service time means
 * editing its box labels in every phase of paintOffscreen, the matching cells in Tabel, and the t
 * thresholds that reveal them.
 */
public class MySJFFrame extends MyJPanel {

	/**
	 * Offscreen buffer that every frame is drawn into before being copied to the screen;
	 * checkOffscreenImage replaces it when the panel size changes.
	 */
	private Image mImage;

	/**
	 * timp counts paintOffscreen calls and selects the phase. In step mode, step is the number of
	 * the last finished phase and last_t is the phase the user has released; repaints continue
	 * only while the two are equal. Both start at 0, so the first phase plays without a press.
	 */
	int timp, last_t = 0, step = 0;
	/**
	 * t is the simulated time shown as "Timp" and passed to Tabel. mX to mX4 are the left x of the
	 * boxes for jobs A to E. All start at 0, the left edge of the waiting area, and each move adds
	 * one pixel per frame up to a target that depends on the phase.
	 */
	private int t = 0, mX = 0, mX1 = 0, mX2 = 0, mX3 = 0, mX4 = 0;
	Timer tim;
	/**
	 * Fixed at construction; it chooses between continuous playback and step-by-step playback for
	 * the whole life of the panel.
	 */
	final boolean aut;

	public MySJFFrame(boolean automatic) {

		super(automatic);
		aut = automatic;
		// The fixed 1000x500 size matches the hard-coded coordinates used below, such as the grey
		// area that runs to x=1000 and the legend at y=485.
		setSize(1000, 500);
		setBorder(new BevelBorder(BevelBorder.RAISED));
		this.setBackground(new java.awt.Color(184, 219, 239));
		setLocation(270, 30);
		ActionListener act = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// speed2 is read again on every tick, so a new value takes effect from the next
				// interval without restarting the timer.
				tim.setDelay(speed2);
				// in step mode, only repaint once the next step was requested
				if (aut)
					repaint();
				else if (last_t == step)
					repaint();
			}
		};
		// The timer is started here, so the animation begins as soon as the panel is built, in
		// either mode.
		tim = new Timer(speed2, act);

		tim.start();

	}

	@Override
	public void Stop() {

		// Stops the timer in both modes, unlike Pause.
		tim.stop();

	}

	@Override
	public void Pause() {

		// In step mode Pause and Resume do nothing. The timer keeps firing, and the listener
		// simply skips repaint while last_t differs from step.
		if (aut)
			tim.stop();

	}

	@Override
	public void Resume() {

		if (aut)
			tim.start();

	}

	/**
	 * Sends update straight to paint, so each frame comes entirely from the offscreen image.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	// Gestion dubl-buffering

	public void paint(Graphics g) {

		Dimension d = getSize();

		// imagine offscreen
		Graphics offG;
		// The old buffer reference is kept before checkOffscreenImage may replace it, so that
		// cadruNou can compare the old image with the current one.
		Image vechi = mImage;
		checkOffscreenImage();
		// When cadruNou returns false, nothing is drawn and paintOffscreen is not called, so timp
		// and the box positions do not advance on that call.
		if (!cadruNou(g, vechi, mImage)) return;
		offG = mImage.getGraphics();

		// Clear buffer
		offG.setColor(getBackground());
		// The buffer is reused between frames, so it must be cleared first. Otherwise text outside
		// the grey bands would pile up: for example, "Timp 1" drawn over an older "Timp 10" would
		// leave a stray digit.
		offG.fillRect(0, 0, d.width, d.height);
		offG.dispose();

		// painting offscreen
		offG = mImage.getGraphics();
		// paintBorder is drawn into the buffer after the content, so the bevel stays on top of the
		// grey bands, which run to the panel edge.
		paintOffscreen(offG);
		paintBorder(offG);
		offG.dispose();

		// Paint offscreen buffer to screen
		g.drawImage(mImage, 0, 0, null);
	}

	/**
	 * Allocates a new image only when there is none yet or the panel size has changed; frames of
	 * the same size reuse one image.
	 */
	private void checkOffscreenImage() {
		Dimension d = getSize();
		if ((mImage == null) || (mImage.getWidth(null) != d.width)
				|| (mImage.getHeight(null) != d.height)) {
			mImage = createImage(d.width, d.height);
		}
	}

	/**
	 * Draws a fixed grid from x 150 to 850 and y 300 to 450, with a header row and one row per job
	 * (A at y 345 through E at y 445). Each cell appears once t reaches the time of its event. For
	 * example, B's finish, 10, appears when t>9. The derived cells follow the legend: for B,
	 * response is 10-1=9, wasted time is 9-5=4, and penalty is 9/5=1.8.
	 */
	public void Tabel(Graphics g2, int t) {

		g2.setFont(new Font("Serif", Font.BOLD, 20));

		// Desenarea tabelului
		for (int i = 0; i < 7; i++) {
			g2.setColor(Color.BLACK);
			// y = 300 + 25*i for i = 0..6 gives seven lines, from 300 to 450, bounding one header
			// row and five job rows.
			g2.drawLine(150, 300 + 25 * i, 850, 300 + 25 * i);
		}

		g2.drawLine(150, 300, 150, 450);						// Jobs
		g2.drawLine(210, 300, 210, 450);
		g2.drawString("Job", 165, 320);
		
		g2.drawLine(290, 300, 290, 450);
		g2.drawString("Sosire", 225, 320);							// Sosire
		
		g2.drawLine(390, 300, 390, 450);
		g2.drawString("Serviciu", 305, 320);						// Serviciu
		
		g2.drawLine(470, 300, 470, 450);
		g2.drawString("Start", 405, 320);							// Start
		
		g2.drawLine(550, 300, 550, 450);
		g2.drawString("Finish", 485, 320);							// Finish
		
		g2.drawLine(650, 300, 650, 450);
		g2.drawString("t Raspuns", 565, 320);
		
		g2.drawLine(750, 300, 750, 450);
		g2.drawString("t Irosit", 675, 320);						// t Irosit
	
		g2.drawLine(850, 300, 850, 450);
		g2.drawString("Penalizare", 755, 320);						// Penalizare

		g2.setColor(Color.red);										// Jobs
		g2.drawString("A", 175, 345);
		g2.drawString("0", 245, 345);
		g2.drawString("3", 335, 345);
		g2.drawString("0", 420, 345);								// Start job A
		
// A starts at 0 with service 3, so it finishes at 3. Its result cells appear from t=3, with
// penalty 3/3 = 1.0.
if(t>2) {	
		g2.drawString("3", 505, 345);								// Finish job A
		g2.drawString("3", 595, 345);								// t Raspuns job A
		g2.drawString("0", 690, 345);								// t Irosit job A
		g2.drawString("1.0", 795, 345);								// Penalizare job A
	}
	if (t>0) {
		g2.drawString("B", 175, 370);
		g2.drawString("1", 245, 370);
		g2.drawString("5", 335, 370);
	}
	// This block mixes rows. It completes C (y 395: finish 3+2=5, response 5-3=2, wasted 0,
	// penalty 1.0) and writes B's start of 5 (y 370). At t=3, B (service 5) and C (service 2) were
	// both waiting, so the shorter job C ran first and B started only when C ended.
	if (t>4) {
		g2.drawString("5", 500, 395);
		g2.drawString("2", 595, 395);
		g2.drawString("0", 690, 395);
		g2.drawString("1.0", 795, 395);
		g2.drawString("5", 420, 370);
	}
	if(t>2) {
		g2.drawString("C", 175, 395);
		g2.drawString("3", 245, 395);
		g2.drawString("2", 335, 395);
		g2.drawString("3", 420, 395);
	}
	// D arrives at 9, so its row appears from t=9, while B is still running.
	if(t>8) {
		g2.drawString("D", 175, 420);
		g2.drawString("9", 245, 420);
		g2.drawString("5", 335, 420);
	}
	if(t>11) {
		g2.drawString("E", 175, 445);
		g2.drawString("12", 240, 445);
		g2.drawString("5", 335, 445);
	}
	// B runs from 5 to 10, so at t=10 both B's results and D's start of 10 appear.
	if(t>9) {
		g2.drawString("10", 415, 420);
		g2.drawString("10", 500, 370);
		g2.drawString("9", 595, 370);
		g2.drawString("4", 690, 370);
		g2.drawString("1.8", 795, 370);
	}
	// D finishes at 10+5=15: response 15-9=6, wasted 6-5=1, penalty 6/5=1.2. E, waiting since 12,
	// starts at 15.
	if(t>14) {
		g2.drawString("15", 500, 420);
		g2.drawString("6", 595, 420);
		g2.drawString("1", 690, 420);
		g2.drawString("1.2", 795, 420);
		g2.drawString("15", 415, 445);
	}
	// E finishes at 15+5=20: response 20-12=8, wasted 8-5=3, penalty 8/5=1.6.
	if(t>19) {
		g2.drawString("20", 500, 445);
		g2.drawString("8", 595, 445);
		g2.drawString("3", 690, 445);
		g2.drawString("1.6", 795, 445);
	}

	}

	public void Pause(int l) {

		// Restarting after setInitialDelay makes the next tick come l ms later instead of after
		// speed2. The initial delay stays set, so later start calls, such as Resume, also wait l
		// ms before their first tick.
		tim.setInitialDelay(l);
		tim.stop();
		tim.start();

	}

	public void NextSteep() {
		// Lets the listener repaint again until the current phase sets a new step. A call made
		// while a phase is still playing has no effect, because last_t already equals step then.
		last_t = step;

	}

	@Override
	int getStep() {

		// In automatic mode step stays 0 until the unguarded assignment in the t=10 phase sets it
		// to 11; every other write to step is step-mode only.
		return step;

	}

	/**
	 * Draws the labels and the three bands, then picks one phase from the timp range chain, moves
	 * the boxes for that phase, and redraws every box that has appeared so far. It then advances
	 * timp and draws the time, the legend and the table. Boxes drawn later overlap earlier ones
	 * where they meet.
	 */
	public void paintOffscreen(Graphics g2) {

		// Desenarea titlul
		g2.setColor(Color.black);
		g2.setFont(new Font("Serif", Font.BOLD, 22));
		g2.drawString("Shortest-Job-First (SJF) ", 390, 35);
		// -----------------------------------------
		// Lista de asteptare
		g2.setColor(Color.white);
		g2.setFont(new Font("Serif", Font.BOLD, 20));
		g2.drawString("Lista de asteptare", 135, 125);
		// ------------------------------------------
		// Procesor
		g2.drawString("Procesor", 465, 125);
		// ------------------------------------------
		// Cereri rezolvate
		g2.drawString("Cereri rezolvate", 730, 125);
		// ------------------------------------------
		// Desenarea formelor
		g2.setColor(Color.lightGray);
		// The waiting area runs from x 0 to 425, the processor from 435 to 565, and the finished
		// area from 575 onward. A 100-wide box at x=310 sits at the right end of the waiting list,
		// and at x=450 it sits inside the processor.
		g2.fillRect(0, 135, 425, 130);
		g2.setColor(Color.YELLOW);
		g2.fillRect(435, 135, 130, 130);
		g2.setColor(Color.lightGray);
		g2.fillRect(575, 135, 1000, 130);

		// Phase for t=0. A slides from 0 to 450 over 450 frames. In automatic mode the timp<500
		// bound then holds it still for about 50 more frames.
		if (timp < 500) {

			// A arrives and moves to the processor

			g2.setColor(new java.awt.Color(95, 173, 220));
			// Pause(500) holds the timer for 500 ms when A reaches the end of the waiting list.
			// The mX++ below moves A past 310 in the same call, so this hold happens only once.
			if (mX == 310)
				Pause(500);
			if (mX < 450)
				mX++;
			else {
				// Once A is in the processor, step mode marks phase 1 done and jumps timp to 500.
				// The timp++ at the end makes it 501, so the next released frame starts the t=1
				// phase.
				if (!aut) {
					timp = 500;
					step = 1;
				}
			}
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

		} else if (timp < 1000) {

			// B slides into the waiting slot at 310 while A stays in the processor.
			t = 1;
			// A runs
			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			if (mX1 < 310)
				mX1++;
			else {
				if (!aut) {
					step = 2;
					timp = 1000;
				}
			}

		} else if (timp < 1300) {
			// Nothing moves at t=2. In step mode this phase lasts a single frame before waiting
			// for the next press.
			t = 2;
			// A runs

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			if (!aut) {
				step = 3;
				timp = 1300;
			}

		} else if (timp < 1800) {
			// At t=3, A moves out to the finished area at 880 while C, the shorter of the two
			// waiting jobs, moves toward the processor at 450. B stays waiting at 310.
			t = 3;

			// C runs
			if (mX2 < 450)
				mX2++;

			// A finishing
			if (mX < 880)
				mX++;
			else {
				if (!aut) {
					step = 4;
					timp = 1800;
				}
			}

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

		} else if (timp < 2000) {
			// t=4 is a static frame with C still in the processor; in step mode it ends
			// immediately.
			t = 4;
			// C running

			if (!aut) {
				step = 5;
				timp = 2000;
			}

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

		} else if (timp < 2400) {
			// At t=5, C moves out to 770 and B moves into the processor at 450. Step mode ends the
			// phase when C arrives.
			t = 5;
			// B running

			// C finishing
			if (mX2 < 770)
				mX2++;

			else {
				if (!aut) {
					step = 6;
					timp = 2400;
				}
			}

			if (mX1 < 450)
				mX1++;

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

		} else if (timp < 3000) {
			// One branch covers t=6 to 8, each lasting 200 frames in automatic mode. In step mode
			// each press advances t by one: timp 2401 gives t=6 and is set to 2600, so the next
			// released frame, 2601, gives t=7.
			if (timp < 2600)
				t = 6;
			else if (timp < 2800)
				t = 7;
			else
				t = 8;
			// Nothing happens

			if (!aut && t == 6) {
				step = 7;
				timp = 2600;
			} else if (!aut && t == 7) {
				step = 8;
				timp = 2800;
			} else if (!aut && t == 8) {
				step = 9;
				timp = 3000;
			}

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

		} else if (timp < 3400) {
			// D arrives and slides into the waiting slot at 310.
			t = 9;
			// Fourth job arrives

			if (mX3 < 310)
				mX3++;
			else {
				if (!aut) {
					step = 10;
					timp = 3400;
				}
			}

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);

		} else if (timp < 3800) {
			// B, now finished, moves out to 660 while D moves into the processor. Step mode ends
			// the phase when B arrives.
			t = 10;
			// Fourth job running

			if (mX1 < 660)
				mX1++;
			else {
				if (!aut) {
					step = 11;
					timp = 3800;
				}
			}

			if (mX3 < 450)
				mX3++;

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);
			// This check is not limited to automatic mode. In step mode the jump above moves timp
			// to 3800 once B reaches 660, which happens well before the phase counts up to 3799.
			if (timp == 3799)
				step = 11;

		} else if (timp < 4200) {
			// t=11 is static while D keeps running.
			t = 11;
			// Nothing happens

			if (!aut) {
				step = 12;
				timp = 4200;
			}

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);

		} else if (timp < 4600) {
			// E arrives and slides to the waiting slot at 310 while D is still in the processor.
			t = 12;
			// Fifth job arrives

			if (mX4 < 310)
				mX4++;
			else {
				if (!aut) {
					step = 13;
					timp = 4600;
				}
			}

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX4, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job E", mX4 + 20, 175);
			g2.drawString("Sosire 12", mX4 + 10, 205);
			g2.drawString("Serviciu 5", mX4 + 10, 235);

		} else if (timp < 5200) {
			// t=13 and t=14 each last 300 frames in automatic mode; in step mode each press moves
			// to the next one.
			if (timp < 4900)
				t = 13;
			else
				t = 14;

			if (!aut && t == 13) {
				step = 14;
				timp = 4900;
			} else if (!aut && t == 14) {
				step = 15;
				timp = 5200;
			}

			// D running, E waiting
			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX4, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job E", mX4 + 20, 175);
			g2.drawString("Sosire 12", mX4 + 10, 205);
			g2.drawString("Serviciu 5", mX4 + 10, 235);

		} else if (timp < 5600) {
			// E moves into the processor. The finished boxes shift so that D can take the front: D
			// goes to 585, B to 695, C to 805 and A to 915, each spaced 110 px apart.
			t = 15;

			// E moves to the processor, D finishes

			if (mX4 < 450)
				mX4++;

			else {
				if (!aut) {
					step = 16;
					timp = 5600;
				}
			}

			if (mX3 < 585)
				mX3++;

			if (mX1 < 695)
				mX1++;

			if (mX2 < 805)
				mX2++;

			if (mX < 915)
				mX++;

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX4, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job E", mX4 + 20, 175);
			g2.drawString("Sosire 12", mX4 + 10, 205);
			g2.drawString("Serviciu 5", mX4 + 10, 235);

		} else if (timp < 6400) {
			// The same moves continue through t=16 to 19, each lasting 200 frames in automatic
			// mode. The limits stop each box where it is once it arrives.
			if (timp < 5800)
				t = 16;

			else if (timp < 6000)
				t = 17;

			else if (timp < 6200)
				t = 18;

			else
				t = 19;

			// t=17 to 19 are checked before any movement. The t=16 case is handled in the
			// else-branch below, which fires only once E has reached 450. In step mode E is
			// already there, so that phase lasts one frame.
			if (!aut && t == 17) {
				step = 18;
				timp = 6000;
			} else if (!aut && t == 18) {
				step = 19;
				timp = 6200;
			} else if (!aut && t == 19) {
				step = 20;
				timp = 6400;
			}

			if (mX4 < 450)
				mX4++;
			else if (!aut && t == 16) {
				step = 17;
				timp = 5800;
			}
			if (mX3 < 585)
				mX3++;

			if (mX1 < 695)
				mX1++;

			if (mX2 < 805)
				mX2++;

			if (mX < 915)
				mX++;

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX4, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job E", mX4 + 20, 175);
			g2.drawString("Sosire 12", mX4 + 10, 205);
			g2.drawString("Serviciu 5", mX4 + 10, 235);

		} else {
			// Final phase for every timp from 6400 up. E moves out to 585 and the finished boxes
			// shift right by another 110 px (D to 695, B to 805, C to 915). In step mode, reaching
			// 585 sets step 21 and timp 6800, which still falls in this branch.
			t = 20;

			// E finishes
			if (mX4 < 585)
				mX4++;
			else {
				if (!aut) {
					step = 21;
					timp = 6800;
				}
			}

			if (mX3 < 695)
				mX3++;

			if (mX1 < 805)
				mX1++;

			if (mX2 < 915)
				mX2++;

			if (mX < 10255)
				mX++;

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job A", mX + 20, 175);
			g2.drawString("Sosire 0", mX + 10, 205);
			g2.drawString("Serviciu 3", mX + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX1, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job B", mX1 + 20, 175);
			g2.drawString("Sosire 1", mX1 + 10, 205);
			g2.drawString("Serviciu 5", mX1 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX2, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job C", mX2 + 20, 175);
			g2.drawString("Sosire 3", mX2 + 10, 205);
			g2.drawString("Serviciu 2", mX2 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX3, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job D", mX3 + 20, 175);
			g2.drawString("Sosire 9", mX3 + 10, 205);
			g2.drawString("Serviciu 5", mX3 + 10, 235);

			g2.setColor(new java.awt.Color(95, 173, 220));
			g2.fillRect(mX4, 150, 100, 100);
			g2.setColor(Color.black);
			g2.drawString("Job E", mX4 + 20, 175);
			g2.drawString("Sosire 12", mX4 + 10, 205);
			g2.drawString("Serviciu 5", mX4 + 10, 235);

		}

		// One call equals one animation tick, so timp counts frames drawn, not elapsed
		// milliseconds; paint draws none for a repaint that Swing asks for by itself.
		timp++;
		// Desenarea timpului
		String s;
		// t was set by the phase chosen above in this same call, so the Timp label and the table
		// always show the same time.
		s = "Timp " + t;
		g2.setFont(new Font("Serif", Font.BOLD, 26));
		g2.drawString(s, 465, 85);
		g2.setFont(new Font("Serif", Font.BOLD, 18));
		// The table values follow these formulas. For example, for C: response 5-3=2, wasted
		// 2-2=0, penalty 2/2=1.0.
		g2.drawString("Legenda  : t Raspuns=Finish-Sosire ;   t Irosit= t Raspuns-Serviciu ;   Penalizare=t Raspuns/Serviciu", 125, 485);
		g2.setFont(new Font("Serif", Font.BOLD, 20));
		
		Tabel(g2, t);

		
	}
}
