/*
 * Animates a disk-scheduling run on a 0 to 199 cylinder axis. The constructor takes the start
 * cylinder followed by the queued requests, builds the text labels, reorders a copy of the
 * requests into service order and starts a Swing timer. Each tick triggers a repaint, and paint
 * builds the frame off-screen through paintOffscreen, which also advances the red path by one unit
 * along the current segment. Completed segments are counted in step. In manual mode the timer
 * repaints only while last_t equals step, so NextSteep must be called to release each new segment.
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

public class MyPDCLOOKFrame extends MyJPanel{

    /**
     * Number of fully drawn head movements, incremented by paintOffscreen when a segment finishes.
     */
    int step=0;

    /**
     * Step value released by NextSteep; in manual mode the panel animates only while this equals
     * step.
     */
    int last_t;
    Timer tim;
    final boolean aut;
    String[] vector1;
    String titlu="Planificarea discului - LOOK si circular LOOK";

    AttributedString Titlu;
    AttributedString[] as1;
    /**
     * vectorval keeps the input order and places the axis ticks and labels; vector becomes the
     * service order after OrdoneazaVector, with the start cylinder first.
     */
    int[] vector, vectorval;
    private Image mImage;

    /**
     * d is the vertical spacing in pixels between path rows; entry i is drawn at y = 120 +
     * d*(i+1).
     */
    int time=0,d=30;
    /**
     * segcur is the index of the segment being drawn, and lseg is how far along it the red line
     * has grown, in the same units as its length.
     */
    int segcur=0,lseg=0,lungime;

    public MyPDCLOOKFrame(boolean automatic,int vec[]) {         
        super(automatic);
        
        aut=automatic;

        setSize(600,450);
        setBorder(new BevelBorder(BevelBorder.RAISED));
        setBackground(new Color(184,219,239));
        setLocation(330, 60);

        Font f1 = new Font("Serif", Font.BOLD, 20);

        // Label slots: 0 holds the queue text, 1 the start text, 2 and 3 the axis end labels, and
        // 4 onward one label per input value, so both arrays are four longer than vec.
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

        // With more than ten entries the rows shrink to 20 pixels so the path fits in the panel.
        if(lungime>10){d=20;}

        // Index 0 is the start cylinder, so the queue text lists only vec[1] onward, with a comma
        // after every value but the last.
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
            // In automatic mode every tick repaints and picks up any change to speed1. In manual
            // mode repainting stops once a finished segment moves step past last_t.
            public void actionPerformed (ActionEvent e) 
            {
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
    // then from the smallest remaining request onward by nearest distance.
    public void OrdoneazaVector(){

        // vector[0] stays the start, so every search begins at index 1. l counts the unserved
        // entries still packed in vector[1..l-1], and 500 marks "no candidate" because it exceeds
        // any distance between values from 0 to 199.
        int[] nou = new int[vector.length];
        int curent=1,min,poz=0;
        int l=vector.length,lun=vector.length,capat=0;
        nou[0]=vector[0];

        while(curent<vector.length){
            min=500;
            // capat 0 takes the nearest request strictly above the head; a request equal to the
            // head is left for the later phases.
            if(capat==0){
                for(int y=1;y<l;y++){
                    if(Math.abs(nou[curent-1]-vector[y])<min && nou[curent-1]<vector[y]){
                        min=Math.abs(nou[curent-1]-vector[y]);
                        poz=y;
                    }
                }                
            }

            // capat 2 takes the nearest remaining value in either direction; because it starts
            // from the smallest remaining value, the path keeps moving upward.
            if(capat==2){
                for(int y=1;y<l;y++){
                    if(Math.abs(nou[curent-1]-vector[y])<min){
                        min=Math.abs(nou[curent-1]-vector[y]);
                        poz=y;
                    }                    
                }
            }

            // capat 1 runs once, after nothing is left above the head: it takes the smallest
            // remaining value and switches to capat 2. It comes after the capat 2 block so that
            // block does not also run in the same pass.
            if(capat==1){
                for(int y=1;y<l;y++){
                    if(Math.abs(vector[y])<min){
                        min=Math.abs(vector[y]);
                        poz=y;
                    }                    
                }
                capat=2;
            }
            
            // Example: start 53 with queue 98,183,37,122,14,124,65,67 gives
            // 53,65,67,98,122,124,183 in capat 0, then 14 from capat 1 and 37 from capat 2. Each
            // served value is removed by shifting the tail left.
            if(min!=500){
                nou[curent]=vector[poz];
                curent++;
                for(int y=poz+1;y<l;y++) {vector[y-1]=vector[y];}
                l--;
            }
            else{
                    capat=1;
            }
        }
        // vector now holds the service order, one entry per input value.
        vector=new int[lun];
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
        // Lets the manual-mode timer repaint again until the next segment finishes and increments
        // step.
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
        // Drawing happens only when cadruNou returns true. The whole frame is built in mImage and
        // then copied to the screen with one drawImage call.
        Dimension d = getSize();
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

    private void checkOffscreenImage() {
        Dimension d = getSize();
        if (mImage == null ||
                mImage.getWidth(null) != d.width ||
                mImage.getHeight(null) != d.height) 
        {
            // Recreated whenever the panel size changes so the buffer matches getSize.
            mImage = createImage(d.width, d.height);
        }
    }

    public void Pause(int t){

        // Restarting the timer makes the next tick fire after t milliseconds, in either mode.
        tim.setInitialDelay(t);
        tim.stop();
        tim.start();        
    } 

    public void paintOffscreen(Graphics g2){
        
        if(lungime > 9 && lungime <= 13){g2.drawString(as1[0].getIterator(), 90, 55);}
        else if (lungime > 13){g2.drawString(as1[0].getIterator(), 10, 55);}
        else {g2.drawString(as1[0].getIterator(), 150, 55);}
        g2.drawString(as1[1].getIterator(), 230, 80);
        g2.drawString(Titlu.getIterator(), 120, 20);

        Graphics2D g2d=(Graphics2D)g2;
        g2d.setStroke(new BasicStroke(2));        

        // A cylinder value maps to x = value*3.
        for(int i=0;i<lungime;i++){g2.drawLine(vectorval[i]*3, 115, vectorval[i]*3, 125);}

        g2.drawLine(7, 115, 7, 125);
        g2.drawLine(593, 115, 593, 125);

        // as1[4+k] labels vectorval[k]; three-digit values are shifted further left so the text
        // sits over its tick.
        for(int i=4;i<vector.length+4;i++){

            if(vectorval[i-4]>99)
                g2.drawString(as1[i].getIterator(), vectorval[i-4]*3-15, 110);
            else g2.drawString(as1[i].getIterator(), vectorval[i-4]*3-10, 110);
        }

        g2.drawString(as1[2].getIterator(), 3, 110);
        g2.drawString(as1[3].getIterator(), 570, 110);
        
        g2.setColor(Color.LIGHT_GRAY);
        g2.fillRect(0, 120, 600, 450);

        // Segment i runs from row i to row i+1, between cylinders vector[i] and vector[i+1].
        for(int i=0;i<segcur;i++){
            g2.setColor(Color.BLACK);
            g2.fillOval(vector[i]*3-4, 120+d*(i+1)-4, 8, 8);
            g2.setColor(Color.red);
            g2.drawLine(vector[i]*3, 120+d*(i+1), vector[i+1]*3, 120+d*(i+2));
        }
        
        // With lungime entries there are lungime-1 segments; once all are done, only the final dot
        // is drawn.
        if(segcur!=lungime-1){
            g2.setColor(Color.BLACK);
            g2.fillOval(vector[segcur]*3-4, 120+d*(segcur+1)-4, 8, 8);

            int dX=vector[segcur]-vector[1+segcur],dY=d*(segcur+1)-d*(segcur+2);

            // This local lungime is the segment length, measured in cylinder units across and
            // pixels down; it hides the field of the same name.
            double lungime=Math.sqrt(dX*dX+dY*dY);

            // The tip moves lseg units along the segment using integer division. Example: segment
            // 0 from 53 to 98 with d=30 gives dX=-45 and dY=-30, a length of about 54.08 rounded
            // to 54. At lseg=27, auxx = 53+1215/54 = 75 and auxy = 30+810/54 = 45, so the tip is
            // drawn at (225, 165).
            int auxx=Math.round(vector[segcur]-(lseg*dX)/Math.round(lungime)),
            auxy=Math.round(d*(segcur+1)-(lseg*dY)/Math.round(lungime));

            g2.setColor(Color.red);
            g2.drawLine(vector[segcur]*3, 120+d*(segcur+1), auxx*3, 120+auxy);    
            // A segment finishes on the first frame where lseg is not below its length. That frame
            // draws the end dot, moves to the next segment and increments step, which also halts
            // manual mode until NextSteep.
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
