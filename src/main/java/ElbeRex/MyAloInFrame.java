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
import java.util.Random;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

/**
 * Animates chained file allocation: a chain of total distinct blocks out of 32, starting at nr, is
 * drawn link by link.
 */
public class MyAloInFrame extends MyJPanel 
{
    int step=0;    //pentru rularea in MANUAL in acest caz de 2 pasi,
    int last_t;
    Timer tim;     //cream un obiect de tip Timer
    final boolean aut;  
    private Image mImage; //imaginea virtuala
    int time=0,d=30,segcur=1;
    int valori[],lseg[];
    int dX,dY,auxx,auxy,totalseg;
    int inceput;
    double lungime;
    int lastlung;
    public MyAloInFrame(boolean auto,int nr,int total)
    {      
        super(auto);
        aut=auto;
        setSize(800,550);  //fixam dimensiunile si alegem tipul bordurii si culoarea
        setBorder(new BevelBorder(BevelBorder.RAISED));
        setBackground(new Color(184,219,239));
        this.setLocation(330,0);     //setam localizarea noului plan            
        valori=new int[total];lseg=new int[total];
        totalseg=total;
        valori[0]=nr;
        inceput=nr;
        Random generator = new Random();
        // Picks each further block at random from 0-31, retrying until it differs from all earlier
        // ones; total must be at most 32 or this never ends.
        for(int t=1;t<total;t++){
            boolean g;
            do{
                g=true;
                int rIndex = generator.nextInt(32);
                for(int y=0;y<t;y++){
                    if(valori[y]==rIndex)g=false;
                }
                if(g==true)valori[t]=rIndex;
               
            }while(!g);
        }
         for(int t=0;t<total;t++)lseg[t]=0;
        ActionListener act = new ActionListener()  //cream un ActionListener pentru obiectul de tip Timer
        {public void actionPerformed(ActionEvent e) 
            {  tim.setDelay(speed1);   //setam delay-ul
               if(aut==true)repaint();  //pt AUTO - repaint if aut==true
               else
                if(last_t==step)repaint(); //pt Manual - repaint
             }
         };            
        tim = new Timer(speed1,act);//cream obiectul tim cu un delay de 20 ms
        tim.start(); //activam planul tim  
    }
    public void Stop()
        {
         tim.stop();
        }
    public void Pause()
        {
        if(aut==true)tim.stop();
        }
    public void Resume(){if(aut==true)tim.start();}
    public void NextSteep(){ last_t=step;};
    int getStep(){ return step;  }
    public void update(Graphics g)
        {
         paint(g);
        }
    public void paint(Graphics g)
         {     
          Dimension d = getSize(); //obtinem dimensiunile fereastrei curente
          Image vechi = mImage;
          checkOffscreenImage(); //functa de verificare
          if (!cadruNou(g, vechi, mImage)) return;
          //metoda de mai jos face practic buffer-ul
          Graphics offG = mImage.getGraphics();
          offG.setColor(getBackground()); //setam culoarea de fundal
          offG.fillRect(0, 0, d.width, d.height); //umplem ferestra pregatita cu Background Color
          offG.dispose();
          offG = mImage.getGraphics();
          paintOffscreen(offG);  //apelez functa care face de fapt graficul !
          paintBorder(offG);
          offG.dispose();
          g.drawImage(mImage, 0, 0, null);           //desenez toata imaginea pe ecran
         }
    private void checkOffscreenImage()                               //verificarea imaginii
        {
         Dimension d = getSize();
         if((mImage == null)||(mImage.getWidth(null) != d.width)      //testam daca imaginea e corecta
                                         ||(mImage.getHeight(null) != d.height))        
            mImage = createImage(d.width, d.height);                 //creaza o alta imagine
        }
    public void Pause(int time)
    {tim.setInitialDelay(time); //pune Timerul in Pause pt TIME milisecunde, dupa care reia actiunile
       tim.stop();tim.start();}
    public void FaSegment(Graphics g2,int a,int b,int curent)
    { 
        // Block k sits in a 4-wide grid at column k%4, row k/4; e.g. block 9 is at x=120+1*60=180,
        // y=130+2*50=230.
        int x1=a%4;int y1=a/4;
        int x2=b%4;int y2=b/4;
        x1=120+x1*60;y1=130+y1*50;x2=120+x2*60;y2=130+y2*50;
        g2.setColor(Color.BLUE);
        dX=x1-x2;dY=y1-y2;
        lungime=Math.sqrt(dX*dX+dY*dY);
        // Moves a point lseg pixels from (x1,y1) toward (x2,y2); integer division by the rounded
        // length truncates the step.
        auxx=Math.round(x1-lseg[curent]*dX/Math.round(lungime));//x1=120+a%4*60, y1=130+a/4*50,
                                                                //x2=120+b%4*60, y2=130+b/4*50
        auxy=Math.round(y1-lseg[curent]*dY/Math.round(lungime));
        g2.drawLine(x1,y1,auxx,auxy);
        // Grows the line one pixel per frame; once its length is reached, both end blocks are
        // marked red.
        if(lungime>lseg[curent])lseg[curent]++;
        else
        {
            g2.setColor(Color.red);
            g2.fillRect(x2-9, y2-9, 19, 19);
            g2.fillRect(x1-9, y1-9, 19, 19);
            g2.setColor(Color.black);
            if(b>9)
                g2.drawString(Integer.toString(b),x1-8,y1+7);
            else
                g2.drawString(Integer.toString(b),x1-3,y1+7);
        }
    }
    public void paintOffscreen(Graphics g2)
    {
     g2.setColor(Color.BLACK);
     g2.setColor(Color.LIGHT_GRAY);
     g2.fillOval(50, 50, 300, 50);
     g2.setColor(Color.BLACK);
     g2.drawOval(50, 50, 300,50);
     g2.drawLine(50, 75, 50, 500);
     g2.drawLine(350, 75, 350, 500);
     g2.drawArc(50,475, 300,50,180,180);     
     g2.setColor(Color.black);
     //pr algoritm alocarea inlantuita
     g2.setFont(new Font("Serif",Font.BOLD,20) );
     g2.drawString("Administrarea informatiilor", 380, 100);
     g2.drawString("Sisteme de fisiere", 420,130);
     g2.drawString("Alocarea inlantuita", 415,180);
     g2.setColor(Color.white);
     g2.drawString("file",400,270);g2.drawString("begin", 470,270); g2.drawString("end", 560,270);
     g2.setColor(Color.black);
     g2.drawString("jeep",395,300);
     g2.drawString(Integer.toString(inceput),485,300);
     g2.setFont(new Font("Serif",Font.BOLD,18) );
     for(int i=0;i<4;i++)
         for(int j=0;j<8;j++){
             if(j*4+i>=10)g2.drawString(Integer.toString(j*4+i), 90+i*60,137+j*50);
             else
             g2.drawString(Integer.toString(j*4+i), 100+i*60,137+j*50);
             g2.drawRect(110+i*60,120+j*50,20,20);
         }
     Graphics2D g2d = (Graphics2D)g2; // cream un obiect de tip Graphics2D
     g2d.setStroke(new BasicStroke(2));//setam stroke-ul
     //marcare inceput
     g2.setColor(Color.red);
     int x1=inceput%4;int y1=inceput/4;
     x1=120+x1*60;y1=130+y1*50;
     g2.fillRect(x1-9,y1-9, 19,19);
     g2.setColor(Color.black);
     // Redraws every finished link each frame; only the last one still grows.
     for(int i=0;i<segcur;i++)
        {
         // Comparing lseg before and after drawing detects that the current link has stopped
         // growing.
         lastlung=lseg[segcur-1];
         FaSegment(g2,valori[i],valori[i+1],i);
         if(i==segcur-1 && lastlung==lseg[segcur-1])
            {
             //ultimul element
             if(segcur<totalseg-1)
                 segcur++;
             else{
                  x1=valori[totalseg-1]%4;y1=valori[totalseg-1]/4;
                  x1=120+x1*60;y1=130+y1*50;
                  g2.setColor(Color.black);
                  g2.drawString("-1",x1-6,y1+7);
                  g2.drawString(Integer.toString(valori[totalseg-1]),565,300);
                 }
                     
             // In manual mode each completed link counts as one step.
             if(!aut)step++;
            }
         }
     time++;
    }
}
