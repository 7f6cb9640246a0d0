package ElbeRex;

import javax.swing.JPanel;

/**
 * Base panel for the animation screens. Its default methods do nothing, so a subclass only
 * overrides the controls it supports.
 */
class MyJPanel extends JPanel {

    //Viteza animatiei
    public int speed=3000;
    public int speed1=20;
    public int speed2=30;

    public MyJPanel(boolean automatic) {
        }

    public void NextSteep() {};
    public void NextSteep(int i) {};
    //Schimbarea lucrului curent atunci cand se schimba lucrul
    boolean individual=false;
    //Rezolvarea actiunii butonului Stop
    public void Stop(){};
    //Rezolvarea actiunii butonului Pause
    public void Pause(){};
    //Rezolvarea actiunii butonului Resume
    public void Resume(){};
    int getStep(){return 0;}
    //Un nou cadru se deseneaza doar la cererea programului: timerul sau un pas cheama repaint()
    boolean pas=true;
    @Override
    public void repaint(long tm, int x, int y, int width, int height) {
        pas=true;
        super.repaint(tm, x, y, width, height);
    }
}
