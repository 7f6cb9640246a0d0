package ElbeRex;

import java.awt.Graphics;
import java.awt.Image;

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
    //paint deseneaza un cadru nou doar daca pas e setat sau imaginea e noua; altfel (redimensionare,
    //fereastra descoperita) arata din nou ultimul cadru si intoarce false
    boolean cadruNou(Graphics g, Image vechi, Image imagine) {
        if (!pas && imagine == vechi) { g.drawImage(imagine, 0, 0, null); return false; }
        pas = false;
        return true;
    }
}
