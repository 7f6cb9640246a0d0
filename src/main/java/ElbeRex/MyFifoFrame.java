/*
 * Animates a first-come, first-served example in which five job boxes, A to E, slide right across
 * three coloured regions while a results table fills in as a displayed time counter t advances. A
 * Swing timer drives repaints, and each paint draws into an offscreen image. In that drawing,
 * paintOffscreen advances the frame counter timp, whose value bands choose t, move the boxes and
 * decide which table cells Tabel shows. In automatic mode every tick repaints. In manual mode each
 * band ends by setting step and jumping timp to the next band's start, and ticks stop repainting
 * until NextSteep copies step into last_t.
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
 * speed2, cadruNou and paintBorder are not declared here and are reached through MyJPanel; the
 * constructor argument is passed up and also kept locally in aut.
 */
public class MyFifoFrame extends MyJPanel {
	/**
	 * Replaced by checkOffscreenImage whenever the panel size changes, and drawn whole onto the
	 * screen at the end of each paint.
	 */
	private Image mImage; // offscreen image buffer
	/**
	 * timp counts drawn frames and selects the animation band (below 500, below 1000, ... , 6400
	 * and above). step is the last manual stop reached and last_t the last one the user released;
	 * repaints in manual mode run only while the two are equal.
	 */
	int timp, last_t = 0, step = 0;
	/**
	 * t is the time shown as "Timp t" and passed to Tabel, from 0 to 20; mX to mX4 are the left x
	 * of the 100-pixel boxes for jobs A to E, moved by at most one pixel per frame.
	 */
	private int t = 0, mX = 0, mX1 = 0, mX2 = 0, mX3 = 0, mX4 = 0;
	Timer tim;
	final boolean aut;

	public MyFifoFrame(boolean automatic) {
		super(automatic);
		aut = automatic;
		setSize(1000, 500);
		setBorder(new BevelBorder(BevelBorder.RAISED)); // add border
		setBackground(new Color(184, 219, 239));
		setLocation(270, 30);

		ActionListener act = new ActionListener()// declaresi actionlistener nou
		{
			// Re-reading speed2 on every tick makes a speed change apply from the next tick and
			// also restores the normal delay after Pause(int). In manual mode the repaint stops
			// once paintOffscreen sets a new step, so the animation halts at each band end until
			// NextSteep.
			public void actionPerformed(ActionEvent e) {
				tim.setDelay(speed2);// schimb delay-ul in functie de valorile
										// lui speed2
				if (aut)
					repaint();
				else if (last_t == step)
					repaint();
			}
		};
		// The timer starts as soon as the panel is built, so the first frames are painted without
		// any other call.
		tim = new Timer(speed2, act);
		tim.start();
	}

	@Override
	public void Stop() {
		// Unlike Pause(), this stops the timer in both modes.
		tim.stop();
	}

	@Override
	public void Pause() {
		if (aut)
			tim.stop();
	}

	@Override
	public void Resume() {
		// Only automatic mode restarts the timer, matching Pause(), which only stops it in that
		// mode.
		if (aut)
			tim.start();
	}

	@Override
	public void update(Graphics g) // new version of update()
	{
		paint(g);
	}

	// paint frame borders and graphic elements
	@Override
	public void paint(Graphics g) {
		Dimension d = getSize(); // get graphic area size

		// The old buffer is kept before checkOffscreenImage may replace it so that cadruNou can
		// receive both the old and the current image.
		Image vechi = mImage;
		checkOffscreenImage(); // create offscreen image
		// When cadruNou returns false nothing is drawn, and because paintOffscreen is skipped,
		// timp does not advance for this call.
		if (!cadruNou(g, vechi, mImage)) return;
		// The background fill gets its own Graphics, which is disposed before a fresh one is taken
		// for the elements.
		Graphics offG = mImage.getGraphics();
		offG.setColor(getBackground());
		offG.fillRect(0, 0, d.width, d.height);
		offG.dispose();
		offG = mImage.getGraphics();
		paintOffscreen(offG); // draw elements
		// The border is drawn after the elements so it sits on top of them in the image that is
		// copied to the screen.
		paintBorder(offG);
		offG.dispose();
		// draw offscreen image on screen
		g.drawImage(mImage, 0, 0, null);
	}

	// recreate offscreen image if graphic area size has changed
	private void checkOffscreenImage() {
		Dimension d = getSize(); // get current size

		// if image is non-existent or of wrong size, create a new one
		if (mImage == null || mImage.getWidth(null) != d.width
				|| mImage.getHeight(null) != d.height) {
			mImage = createImage(d.width, d.height);
		}
	}

	/**
	 * Draws a grid with a header row and one row per job, then fills cells in red according to t.
	 * Row k (A = 0) has its text baseline at y = 345 + 25k, and each job's values appear only once
	 * t has passed the time that job arrives or finishes.
	 */
	public void Tabel(Graphics g, int t)// function for creating and updating the
										// table
	{
		g.setFont(new Font("Serif", Font.BOLD, 20));

		for (int i = 0; i < 7; i++) {
			g.setColor(Color.black);
			g.drawLine(150, 300 + 25 * i, 850, 300 + 25 * i);
		}
		// The vertical lines from x 150 to 850 split the columns, and each header label is placed
		// left of the line that closes its column.
		g.drawLine(150, 300, 150, 450);

		g.drawLine(210, 300, 210, 450);
		g.drawString("Job", 165, 320);

		g.drawLine(290, 300, 290, 450);
		g.drawString("Sosire", 225, 320);

		g.drawLine(390, 300, 390, 450);
		g.drawString("Serviciu", 305, 320);

		g.drawLine(470, 300, 470, 450);
		g.drawString("Start", 405, 320);

		g.drawLine(550, 300, 550, 450);
		g.drawString("Finish", 485, 320);

		g.drawLine(650, 300, 650, 450);
		g.drawString("t Raspuns", 565, 320);

		g.drawLine(750, 300, 750, 450);
		g.drawString("t Irosit", 675, 320);

		g.drawLine(850, 300, 850, 450);
		g.drawString("Penalizare", 755, 320);

		g.setColor(Color.red);
		g.drawString("A", 175, 345);
		g.drawString("0", 245, 345);
		g.drawString("3", 335, 345);
		g.drawString("0", 420, 345);
		// When t reaches 3, job A's finish appears together with B's start of 3, because in
		// first-come, first-served order a job starts when the one before it finishes. A's cells
		// follow the legend: 3 - 0 = 3, 3 - 3 = 0, 3 / 3 = 1.0.
		if (t > 2) {
			g.drawString("3", 505, 345);
			g.drawString("3", 595, 345);
			g.drawString("0", 690, 345);
			g.drawString("1.0", 795, 345);
			g.drawString("3", 420, 370);
		}
		// A job's name, arrival and service appear once t passes its arrival time; B arrives at 1,
		// so it shows from t = 1.
		if (t > 0) {
			g.drawString("B", 175, 370);
			g.drawString("1", 245, 370);
			g.drawString("5", 335, 370);

		}
		if (t > 2) {
			g.drawString("C", 175, 395);
			g.drawString("3", 245, 395);
			g.drawString("2", 335, 395);

		}
		if (t > 8) {
			g.drawString("D", 175, 420);
			g.drawString("9", 245, 420);
			g.drawString("5", 335, 420);

		}
		if (t > 11) {
			g.drawString("E", 175, 445);
			// Two-digit values are drawn 5 pixels further left than single digits so they stay in
			// the same column.
			g.drawString("12", 240, 445);
			g.drawString("5", 335, 445);
		}
		// B finishes at t = 8: 8 - 1 = 7, 7 - 5 = 2, 7 / 5 = 1.4. C's start of 8 is drawn in the
		// same step.
		if (t > 7) {
			g.drawString("8", 505, 370);
			g.drawString("7", 595, 370);
			g.drawString("2", 690, 370);
			g.drawString("1.4", 795, 370);
			g.drawString("8", 420, 395);
		}
		// C starts at 8 with service 2 and finishes at 10: 10 - 3 = 7, 7 - 2 = 5, 7 / 2 = 3.5. D
		// arrived at 9 and starts at 10.
		if (t > 9) {
			g.drawString("10", 500, 395);
			g.drawString("7", 595, 395);
			g.drawString("5", 690, 395);
			g.drawString("3.5", 795, 395);
			g.drawString("10", 415, 420);
		}
		// D finishes at 15: 15 - 9 = 6, 6 - 5 = 1, 6 / 5 = 1.2. E, which arrived at 12, starts at
		// 15.
		if (t > 14) {
			g.drawString("15", 500, 420);
			g.drawString("6", 595, 420);
			g.drawString("1", 690, 420);
			g.drawString("1.2", 795, 420);
			g.drawString("15", 415, 445);
		}
		// E finishes at 20: 20 - 12 = 8, 8 - 5 = 3, 8 / 5 = 1.6.
		if (t > 19) {
			g.drawString("20", 500, 445);
			g.drawString("8", 595, 445);
			g.drawString("3", 690, 445);
			g.drawString("1.6", 795, 445);
		}
	}

	/**
	 * The timer is stopped and restarted because the initial delay only takes effect on a start.
	 * The listener then sets the normal delay again on the first tick after the pause.
	 */
	public void Pause(int t) // used for making a break of t milliseconds using
								// Timers
	{
		tim.setInitialDelay(t);
		tim.stop();
		tim.start();
	}

	@Override
	public void NextSteep() {
		last_t = step;
	}

	@Override
	int getStep() {
		return step;
	}

	// draw on offscreen graphic area
	public void paintOffscreen(Graphics g) {
		g.setColor(Color.black);
		g.setFont(new Font("Serif", Font.BOLD, 22));
		g.drawString("First-Come, First-Served (FCFS) ", 355, 35);
		g.setFont(new Font("Serif", Font.BOLD, 20));

		g.setColor(Color.white);
		g.drawString("Lista de asteptare", 135, 125);

		g.drawString("Procesor", 465, 125);

		g.drawString("Cereri rezolvate", 730, 125);

		g.setColor(Color.lightGray);
		g.fillRect(0, 135, 425, 130);

		g.setColor(Color.YELLOW);
		g.fillRect(435, 135, 130, 130);

		g.setColor(Color.lightGray);
		g.fillRect(575, 135, 1000, 130);

		if (timp < 500)
		{
			g.setColor(new Color(95, 173, 220));
			// mX passes 310 and is incremented in the same call, so this half-second pause fires
			// once, in both modes.
			if (mX == 310)
				Pause(500);// Pause for 0.5 seconds
			// In automatic mode A reaches 450 after 450 frames and stands still until timp reaches
			// 500.
			if (mX < 450)// move job A to the processor
				mX++;
			else if (!aut) {
				// timp is set to the band start and then incremented once at the end of the frame,
				// so the next frame falls inside the next band.
				timp = 500;// when I finish this section ,modify timp to keep
							// the counting going
				step = 1;
			}
			g.fillRect(mX, 150, 100, 100);// fill areas with blue
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
		} else if (timp < 1000) {
			t = 1;
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);

			if (mX1 < 310)
				mX1++;
			else if (!aut) {
				step = 2;
				timp = 1000;
			}
		}

		else if (timp < 1300) {
			t = 2;

			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			// This band has no movement, so in manual mode it ends on its first frame.
			if (!aut) {
				step = 3;
				timp = 1300;
			}
		}
		// new row(JOB C) entering the Ready Queue
		else if (timp < 1800) {
			t = 3;// we are at time t
			if (mX1 < 450)// move job B to processor
				mX1++;
			if (mX2 < 310)// move job C to middle of ready queue
				mX2++;
			// A travels from 450 to 880, which is 430 frames and the longest move here (B moves
			// 140 and C 310), so the manual stop waits on A.
			if (mX < 880)// move job A to table and job B in processor at the
							// same time
				mX++;
			else if (!aut) {
				step = 4;
				timp = 1800;
			}
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
		} else if (timp < 2600) {
			if (timp < 2000)
				t = 4;
			else if (timp < 2200)
				t = 5;
			else if (timp < 2400)
				t = 6;
			else
				t = 7;
			// In manual mode every frame jumps to the start of the next 200-frame sub-band. Each
			// NextSteep therefore advances t by one, with step 5 to 8 matching t 4 to 7.
			if (!aut && t == 4) {
				step = 5;
				timp = 2000;
			} else if (!aut && t == 5) {
				step = 6;
				timp = 2200;
			} else if (!aut && t == 6) {
				step = 7;
				timp = 2400;
			} else if (!aut && t == 7) {
				step = 8;
				timp = 2600;
			}
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
		} // when JOB B is moved on the table, Job C or any
			// other process/thread/job becomes active
		else if (timp < 3000) {
			t = 8;
			// B's 320-pixel move to 770 outlasts C's 140-pixel move to 450, so C is already in
			// place when the manual stop is set.
			if (mX1 < 770)// move job B to table
				mX1++;
			else if (!aut) {
				step = 9;
				timp = 3000;
			}
			if (mX2 < 450)// move job C to processor at the same time
				mX2++;
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
		} else if (timp < 3400) {
			t = 9;
			if (mX3 < 310)// new row!
				mX3++;
			else if (!aut) {
				step = 10;
				timp = 3400;
			}
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
		} else if (timp < 3800) {
			t = 10;
			// C moves 310 → 660 (350 frames) and D moves 310 → 450 (140), so the stop keyed to C
			// comes last.
			if (mX2 < 660)// move job C to table
				mX2++;
			else if (!aut) {
				step = 11;
				timp = 3800;
			}
			if (mX3 < 450)// move job D to processor at the same time
				mX3++;
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
			// The branches above set step only in manual mode; this sets it in automatic mode as
			// well, on the last frame of the band.
			if (timp == 3799)
				step = 11;

		} else if (timp < 4200) {
			t = 11;
			if (!aut) {
				step = 12;
				timp = 4200;
			}
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
		} else if (timp < 4600)
		{
			t = 12;
			if (mX4 < 310)// new row, move job E to middle of ready queue
				mX4++;
			else if (!aut) {
				step = 13;
				timp = 4600;
			}

			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX4, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job E", mX4 + 20, 175);
			g.drawString("Sosire 12", mX4 + 10, 205);
			g.drawString("Serviciu 5", mX4 + 10, 235);
		} else if (timp < 5200) {
			// Same scheme as the t 4 to 7 band: two 300-frame sub-bands, and manual mode jumps one
			// sub-band per step.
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
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX4, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job E", mX4 + 20, 175);
			g.drawString("Sosire 12", mX4 + 10, 205);
			g.drawString("Serviciu 5", mX4 + 10, 235);

		} else if (timp < 5600) {
			t = 15;// now JOB D is finished and we move JOB E to the processor
					// and all the others further along
			if (mX4 < 450)
				mX4++;
			else if (!aut) {
				step = 16;
				timp = 5600;
			}
			if (mX3 < 585)
				mX3++;
			if (mX2 < 695)
				mX2++;
			if (mX1 < 805)
				mX1++;
			if (mX < 915)
				mX++;
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX4, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job E", mX4 + 20, 175);
			g.drawString("Sosire 12", mX4 + 10, 205);
			g.drawString("Serviciu 5", mX4 + 10, 235);
		} else if (timp < 6400) {
			if (timp < 5800) {
				t = 16;
			} else if (timp < 6000) {
				t = 17;
			} else if (timp < 6200) {
				t = 18;
			} else {
				t = 19;
			}
			// Here step runs one ahead of t. The t = 16 stop is set further down, only in the else
			// of the mX4 check, which already holds because E reached 450 in the previous band.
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
			// job E stays on the processor while its service runs
			if (mX4 < 450)
				mX4++;
			else if (!aut && t == 16) {
				step = 17;
				timp = 5800;
			}
			if (mX3 < 585)
				mX3++;
			if (mX2 < 695)
				mX2++;
			if (mX1 < 805)
				mX1++;
			if (mX < 915)
				mX++;
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX4, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job E", mX4 + 20, 175);
			g.drawString("Sosire 12", mX4 + 10, 205);
			g.drawString("Serviciu 5", mX4 + 10, 235);
		} else {
			// This band has no upper limit: in automatic mode timp keeps growing and stays here.
			// The manual jump to 6800 also stays here, with step = 21 marking the end.
			t = 20;
			if (mX4 < 585)
				mX4++;
			else if (!aut) {
				step = 21;
				timp = 6800;
			}
			if (mX3 < 695)
				mX3++;
			if (mX2 < 805)
				mX2++;
			if (mX1 < 915)
				mX1++;
			// A keeps moving right as long as the animation runs, up to 10255, well past the
			// 1000-pixel panel width.
			if (mX < 10255)
				mX++;
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job A", mX + 20, 175);
			g.drawString("Sosire 0", mX + 10, 205);
			g.drawString("Serviciu 3", mX + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX1, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job B", mX1 + 20, 175);
			g.drawString("Sosire 1", mX1 + 10, 205);
			g.drawString("Serviciu 5", mX1 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX2, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job C", mX2 + 20, 175);
			g.drawString("Sosire 3", mX2 + 10, 205);
			g.drawString("Serviciu 2", mX2 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX3, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job D", mX3 + 20, 175);
			g.drawString("Sosire 9", mX3 + 10, 205);
			g.drawString("Serviciu 5", mX3 + 10, 235);
			g.setColor(new Color(95, 173, 220));
			g.fillRect(mX4, 150, 100, 100);
			g.setColor(Color.black);
			g.drawString("Job E", mX4 + 20, 175);
			g.drawString("Sosire 12", mX4 + 10, 205);
			g.drawString("Serviciu 5", mX4 + 10, 235);
		}
		// Incremented after the band has been chosen, so every drawn frame advances exactly one
		// frame unless a band end has already jumped timp.
		timp++;
		String s = "Timp " + t;
		g.setFont(new Font("Serif", Font.BOLD, 26));
		g.drawString(s, 465, 85);
		g.setFont(new Font("Serif", Font.BOLD, 18));
		g.drawString(
				"Legenda  : t Raspuns=Finish-Sosire ;   t Irosit= t Raspuns-Serviciu ;   Penalizare=t Raspuns/Serviciu",
				125, 485);
		g.setFont(new Font("Serif", Font.BOLD, 20));
		// Tabel receives the t chosen for this frame, so the table always matches the time shown
		// above it.
		Tabel(g, t);

	}
}
