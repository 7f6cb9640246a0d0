/*
 * Animates circular SCAN disk scheduling on a 0 to 199 cylinder axis. The constructor takes the
 * start cylinder followed by the queued requests, builds the text labels, orders the requests with
 * a 199-to-0 return inserted, and starts a Swing timer. Each tick repaints, and paintOffscreen
 * draws the frame into the off-screen image and extends the current head movement by one unit. In
 * manual mode the timer repaints only while last_t equals step, so each new segment waits for
 * NextSteep; the return segment is drawn in yellow.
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

public class MyPDCSCANFrame extends MyJPanel{

    /**
     * Count of completed segments, including the 199-to-0 return.
     */
    int step=0;

    int last_t;
    Timer tim;
    final boolean aut;
    String[] vector1;
    String titlu="Planificarea discului - Circular SCAN";
    AttributedString Titlu;
    AttributedString[] as1;
    /**
     * vectorval holds the input order used for the ticks and labels. After OrdoneazaVector, vector
     * holds the service path, which is two entries longer than the input.
     */
    int[] vector, vectorval;
    private Image mImage;

    /**
     * d is the row spacing in pixels, reduced to 20 when there are more than ten inputs.
     */
    int time=0,d=30;
    int segcur=0,lseg=0,lungime;

    public MyPDCSCANFrame(boolean automatic,int vec[]) {         
        super(automatic);
        
        aut=automatic;

        setSize(600,450);
        setBorder(new BevelBorder(BevelBorder.RAISED));
        setBackground(new Color(184,219,239));
        setLocation(330, 60);

        Font f1 = new Font("Serif", Font.BOLD, 20);

        // Slots 0 and 1 hold the queue and start texts, 2 and 3 the 0 and 199 axis labels, and 4
        // onward one label per input value.
        vector1=new String[vec.length+4];  
        as1=new AttributedString [vec.length+4];

        vector1[0]= "coada:";
        vector1[1]="citirea incepe la ";
        vector1[2]="0";
        vector1[3]="199";

        vector=new int [vec.length];
        vectorval=new int[vec.length];

        for(int u=0;u<vec.length;u++){
            vectorval[u]=vec[u];
            vector[u]=vec[u];
        }

        lungime=vec.length;

        if(lungime>10){d=20;}

        // The queue text leaves out vec[0], the start cylinder.
        for(int i=1;i<vec.length;i++){
            if(i==vec.length-1){
                vector1[0]= vector1[0]+" "+Integer.toString(vector[i]);
            }
            else{
                vector1[0]= vector1[0]+" "+Integer.toString(vector[i])+",";
            }
        }

        vector1[1]=vector1[1]+Integer.toString(vec[0]);

        for(int i=0;i<vec.length;i++){
            vector1[i+4]=Integer.toString(vec[i]);
        }

        for(int i=0;i<vec.length+4;i++){
            as1[i] = new AttributedString(vector1[i]);
            as1[i].addAttribute(TextAttribute.FONT, f1);
        }

        Titlu= new AttributedString(titlu);
        Titlu.addAttribute(TextAttribute.FONT, f1);

        OrdoneazaVector();

        ActionListener act = new ActionListener ()
        {
            public void actionPerformed (ActionEvent e) 
            {
                // Automatic mode repaints on every tick and follows changes to speed1. Manual mode
                // repaints only until a finished segment moves step past last_t.
                if (aut==true){
                    tim.setDelay(speed1);
                    repaint();
                }
                else{
                    if(last_t==step)
                        repaint();
                }
            }
        };

        tim = new Timer (speed1,act);        
        tim.start();

    }

    // Reorders the requests in service order: upward from the start position,
    // then a jump from 199 back to 0 and upward again.
    public void OrdoneazaVector(){

        // Two extra slots hold the 199 and 0 of the return jump. The loop ends once all inputs and
        // both jump values are placed, and vector[0] stays the start.
        int[] nou = new int[vector.length+2];
        int curent=1,min,poz=0;
        int l=vector.length,lun=vector.length;
        boolean capat=false;
        nou[0]=vector[0];

        while(curent<vector.length+2){
            min=500;
            for(int y=1;y<l;y++){
                // Only requests at or above the current head qualify, so the sweep always moves
                // upward; one at the head's own cylinder (0 after the jump) is served at distance 0.
                if(Math.abs(nou[curent-1]-vector[y])<min && nou[curent-1]<=vector[y]){
                    min=Math.abs(nou[curent-1]-vector[y]);
                    poz=y;
                }
            }
            // A result of 500 means nothing is left at or above the head.
            if(min!=500){
                nou[curent]=vector[poz];
                curent++;
                for(int y=poz+1;y<l;y++) {vector[y-1]=vector[y];}
                l--;
            }
            else{
                // The path runs to 199 and restarts at 0. From 0, the remaining requests are taken
                // upward. Example: start 53 with queue 98,183,37,122,14,124,65,67 yields
                // 53,65,67,98,122,124,183,199,0,14,37.
                nou[curent]=199;curent++;
                nou[curent]=0; curent++;
            }
        }
        // vector now has lungime+2 entries, which gives lungime+1 segments.
        vector=new int[lun+2];
        vector=nou;
    } 

    @Override
    public void Stop(){
        tim.stop();
    }

    @Override
    public void Pause(){
        if(aut==true)tim.stop();
    }  

    @Override
    public void Resume(){
        if(aut==true)tim.start();
    }  

    @Override
    public void NextSteep(){
        // Lets the manual-mode timer repaint until the next segment completes.
        last_t=step;
    } 

    @Override
    int getStep(){
        return step;
    } 

    @Override    
    public void update(Graphics g) {
        paint(g);
    }

    @Override
    public void paint(Graphics g){
        Dimension d = getSize();
        Image vechi = mImage;
        checkOffscreenImage();
        // Nothing is drawn unless cadruNou returns true; otherwise the frame is rebuilt in mImage
        // and copied to the screen in one call.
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
        if (mImage == null ||
                mImage.getWidth(null) != d.width ||
                mImage.getHeight(null) != d.height) 
        {
            mImage = createImage(d.width, d.height);
        }
    }

    public void Pause(int t){

        // Restarting applies t as the delay before the next tick, in either mode.
        tim.setInitialDelay(t);
        tim.stop();
        tim.start();        
    } 

    public void paintOffscreen(Graphics g2){
        if(lungime > 9 && lungime <= 13){g2.drawString(as1[0].getIterator(), 90, 55);}
        else if (lungime > 13){g2.drawString(as1[0].getIterator(), 10, 55);}
        else {g2.drawString(as1[0].getIterator(), 150, 55);}
        g2.drawString(as1[1].getIterator(), 230, 80);
        g2.drawString(Titlu.getIterator(), 160, 20);      

        Graphics2D g2d=(Graphics2D)g2;
        g2d.setStroke(new BasicStroke(2));        

        // Ticks sit at x = value*3 for each input value in its original order.
        for(int i=0;i<lungime;i++){g2.drawLine(vectorval[i]*3, 115, vectorval[i]*3, 125);}

        g2.drawLine(7, 115, 7, 125);
        g2.drawLine(593, 115, 593, 125);

        // vector.length is lungime+2 here, so the bound is lungime+4 and covers as1[4] through
        // as1[lungime+3], one label per input.
        for(int i=4;i<vector.length+2;i++){

            if(vectorval[i-4]>99)
                g2.drawString(as1[i].getIterator(), vectorval[i-4]*3-15, 110);
            else g2.drawString(as1[i].getIterator(), vectorval[i-4]*3-10, 110);
        }

        g2.drawString(as1[2].getIterator(), 3, 110);
        g2.drawString(as1[3].getIterator(), 570, 110);

        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(0, 120, 600, 450);

        for(int i=0;i<segcur;i++){
            g2.setColor(Color.BLACK);
            g2.fillOval(vector[i]*3-4, 120+d*(i+1)-4, 8, 8);
            g2.setColor(Color.red);
            // The 199-to-0 return is drawn in yellow so it stands apart from real head movement.
            if(vector[i]==199&&vector[i+1]==0) g2.setColor(Color.yellow);
            g2.drawLine(vector[i]*3, 120+d*(i+1), vector[i+1]*3, 120+d*(i+2));
        }

        // The last segment index is lungime; once segcur reaches lungime+1, only the final dot is
        // drawn.
        if(segcur!=lungime+1){
            g2.setColor(Color.BLACK);
            g2.fillOval(vector[segcur]*3-4, 120+d*(segcur+1)-4, 8, 8);

            int dX=vector[segcur]-vector[1+segcur],dY=d*(segcur+1)-d*(segcur+2);

            // This local lungime is the segment length and hides the field.
            double lungime=Math.sqrt(dX*dX+dY*dY);

            // The tip advances lseg units using integer division. Example: the 199-to-0 jump with
            // d=30 has dX=199 and dY=-30, a length of about 201.25 rounded to 201. At lseg=100,
            // auxx = 199-19900/201 = 100, and the tip sits 14 pixels below the start row.
            int auxx=Math.round(vector[segcur]-(lseg*dX)/Math.round(lungime)),
            auxy=Math.round(d*(segcur+1)-(lseg*dY)/Math.round(lungime));

            g2.setColor(Color.red);
            if(vector[segcur]==199&&vector[segcur+1]==0) g2.setColor(Color.yellow);
            g2.drawLine(vector[segcur]*3, 120+d*(segcur+1), auxx*3, 120+auxy);    
            // When lseg reaches the segment length, the end dot is drawn and segcur and step
            // advance, which halts manual mode until NextSteep.
            if(lungime>lseg){
                lseg++;
            }
            else{
                g2.setColor(Color.BLACK);
                g2.fillOval(vector[segcur+1]*3-4, 120+d*(segcur+2)-4, 8, 8);
                segcur++;
                lseg=0;
                step++;
            }
        }
        else{
            g2.setColor(Color.BLACK);
            g2.fillOval(vector[segcur]*3-4, 120+d*(segcur+1)-4, 8, 8);
        }        
    }
}
