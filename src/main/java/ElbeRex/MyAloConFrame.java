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

/**
 * Animates three placements of processes P3, P4 and P5 into the same memory map, one column per
 * strategy (first, best, worst fit); one pixel of height is half a Ko, so a size in Ko is drawn
 * 2*size pixels tall.
 */
public class MyAloConFrame extends MyJPanel 
{
    int last_t=0,step=0; //pentru rularea in MANUAL in acest caz de 2 pasi,
    //pentru afisare :
    int t=0,tmp;
    boolean moveNext=false;
    Timer tim;     //cream un obiect de tip Timer
    final boolean aut; 
    String vector1[]=new String[15];
    AttributedString as1[]=new AttributedString[15];
    private Image mImage; //imaginea virtuala
    int time=0;
    /**
     * d holds the current top row of each of the nine moving blocks; dmax holds its target row,
     * where 0 means the target is not yet chosen.
     */
    int d[]=new int[10];
    int dmax[]=new int[10];
    /**
     * z?a[i]/z?b[i] are the top and bottom pixel rows of free hole i in column 1, 2 or 3; placing
     * a block moves the top down, so each hole shrinks from above.
     */
    int a,b,c,z1a[]=new int[3],z1b[]=new int[3],z2a[]=new int[3],z2b[]=new int[3],z3a[]=new int[3],z3b[]=new int[3];
    public MyAloConFrame(boolean auto,int v[])
    {      
        super(auto);
        aut=auto;
        setSize(1000,530);  //fixam dimensiunile si alegem tipul bordurii si culoarea
        setBorder(new BevelBorder(BevelBorder.RAISED));
        setBackground(new Color(184,219,239));
        this.setLocation(270,10);     //setam localizarea noului plan     
        a = v[0];b = v[1];c = v[2];
        ActionListener act = new ActionListener()  //cream un ActionListener pentru obiectul de tip Timer
        {public void actionPerformed(ActionEvent e) 
            {  tim.setDelay(speed1);  //setam delay-ul
               // In manual mode frames are drawn only while last_t equals step; NextSteep
               // resynchronises them to let the next placement run.
               if(aut==true)repaint();  //pt AUTO - repaint if aut==true
               else
                if(last_t==step)repaint(); //pt Manual - repaint
             }
         };            
        tim = new Timer(25,act);//cream obiectul tim cu un delay de 25 ms
        tim.start(); //activam planul tim  
        // Three holes per column, 170-230, 280-320 and 360-480, which are 30, 20 and 60 Ko at two
        // pixels per Ko.
        z1a[0]=170;z2a[0]=170;z3a[0]=170;z1a[1]=280;z2a[1]=280;z3a[1]=280;z1a[2]=360;z2a[2]=360;z3a[2]=360;
        z1b[0]=230;z2b[0]=230;z3b[0]=230;z1b[1]=320;z2b[1]=320;z3b[1]=320;z1b[2]=480;z2b[2]=480;z3b[2]=480;
        // Every moving block starts at row 30, above the memory image, and falls until it reaches
        // its target row.
        for(int ii=0;ii<10;ii++)d[ii]=30;
        //pregatirea pentru afisarea cu Java2D
        Font f = new Font("Serif", Font.BOLD, 20); //cream obiectul Font
        Font f2= new Font("Serif", Font.BOLD, 14); //cream obiectul Font
        vector1[0]="Alocare dimanica in parti variabile";
        vector1[1]="Alocare";    
        vector1[2]="P3 : "+Integer.toString(a)+" Ko"; 
        vector1[3]="P4 : "+Integer.toString(b)+" Ko";
        vector1[4]="P5 : "+Integer.toString(c)+" Ko";
        vector1[5]="P1";vector1[6]="P2";vector1[7]="P3";vector1[8]="P4";vector1[9]="P5";
        vector1[10]="SO";
        vector1[11]="first fit";vector1[12]="best fit";vector1[13]="worst fit";vector1[14]="algoritm";
        //fiecare sir la atributul f
        for(int i=0; i<15;i++)
        {as1[i]=new AttributedString(vector1[i]);
         as1[i].addAttribute(TextAttribute.FONT, f);
        }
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
    //-----------------------------------
    // suprascriem functa update a clasei
    public void update(Graphics g)
        {
          //dupa care apelam metoda paint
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
          // Draws everything into the offscreen image first, then copies it, so a partly drawn
          // frame never shows.
          offG = mImage.getGraphics();
          paintOffscreen(offG);  //apelez functa care face de fapt graficul !
          paintBorder(offG);
          offG.dispose();
          g.drawImage(mImage, 0, 0, null);           //desenez toata imaginea pe ecran
         }
    private void checkOffscreenImage()                               //verificarea imaginii
        {
         Dimension d = getSize();
         // Recreates the buffer whenever the panel size changes, since an image of the old size
         // would leave areas uncovered.
         if((mImage == null)||(mImage.getWidth(null) != d.width)      //testam daca imaginea e corecta
                                         ||(mImage.getHeight(null) != d.height))        
            mImage = createImage(d.width, d.height);                 //creaza o alta imagine
        }
    public void Pause(int time)
    {tim.setInitialDelay(time); //pune Timerul in Pause pt TIME milisecunde, dupa care reia actiunile
       tim.stop();tim.start();}
    public void NextSteep(){ last_t=step;};
    int getStep(){ return step;  }
    void Determina1(int j,int pos)
    {
        // First fit: takes the first hole, from the top, whose height is at least 2*j; if none
        // fits, dmax stays 0.
        if(z1b[0]-z1a[0]>=2*j)dmax[pos]=z1a[0];
        else
        if(z1b[1]-z1a[1]>=2*j)dmax[pos]=z1a[1];
        else
        if(z1b[2]-z1a[2]>=2*j)dmax[pos]=z1a[2];
    }
    /**
     * Best fit: among holes that can take 2*j pixels, keeps the smallest; a strict comparison
     * makes the earlier hole win a tie.
     */
    void Determina2(int j,int pos)
    {if(z2b[0]-z2a[0]>=2*j)dmax[pos]=z2a[0];//zona 1
     // dmax==0 doubles as "nothing chosen yet", which works only because no hole starts at row 0.
     if(z2b[1]-z2a[1]>=2*j)
        {if(dmax[pos]==0)dmax[pos]=z2a[1];//zona 2
         else
         if(z2b[0]-z2a[0]>z2b[1]-z2a[1])
                dmax[pos]=z2a[1];}
     if(z2b[2]-z2a[2]>=2*j)
        {if(dmax[pos]==0)
        dmax[pos]=z2a[2];//zona 3
         else
         if(dmax[pos]==z2a[0] && z2b[0]-z2a[0]>z2b[2]-z2a[2])dmax[pos]=z2a[2];
         else
         if(dmax[pos]==z2a[1] && z2b[1]-z2a[1]>z2b[2]-z2a[2])dmax[pos]=z2a[2];
        }
    }
    /**
     * Worst fit: same scan as Determina2 with the comparisons reversed, so the largest fitting
     * hole wins.
     */
    void Determina3(int j,int pos)
    {if(z3b[0]-z3a[0]>=2*j)
        dmax[pos]=z3a[0];//zona 1
     if(z3b[1]-z3a[1]>=2*j)
        {if(dmax[pos]==0)dmax[pos]=z3a[1];//zona 2
         else
         if(z3b[0]-z3a[0]<z3b[1]-z3a[1])
                dmax[pos]=z3a[1];}
     if(z3b[2]-z3a[2]>=2*j)
        {if(dmax[pos]==0)
        dmax[pos]=z3a[2];//zona 3
         else
         if(dmax[pos]==z3a[0] && z3b[0]-z3a[0]<z3b[2]-z3a[2])dmax[pos]=z3a[2];
         else
         if(dmax[pos]==z3a[1] && z3b[1]-z3a[1]<z3b[2]-z3a[2])dmax[pos]=z3a[2];
        }
    }
    
    /**
     * Per frame the block falls one pixel; once it reaches dmax, the chosen hole's top is moved
     * past it and t advances, starting the next block. The hole is matched by its top row, so
     * after the move nothing matches again and t is incremented once. A block that fits no hole
     * (dmax 0) stays at its start row, and t advances once for it as well.
     */
    void Deplaseaza1(Graphics g2,int j,int pos,int nr)
    {String pr;
    if(d[pos]<dmax[pos])d[pos]++;
    else if(dmax[pos]==z1a[0]){z1a[0]+=2*j;t++;}
    else if(dmax[pos]==z1a[1]){z1a[1]+=2*j;t++;}
    else if(dmax[pos]==z1a[2]){z1a[2]+=2*j;t++;}
    else if(dmax[pos]==0){dmax[pos]=d[pos];t++;}
    g2.setColor(Color.BLUE);
    g2.fillRect(290,d[pos],110,2*j);
    g2.setColor(Color.CYAN);
    g2.fillRect(291,d[pos]+1,108,2*j-2);
    g2.setColor(Color.BLACK);
    if(nr==1)pr="P3 ";
        else if(nr==2)pr="P4 ";
             else pr="P5 ";    
    // Blocks under 10 Ko (under 20 pixels) get a smaller label so the text fits inside.
    if(j>=10)
        {Font f2 = new Font("Serif", Font.BOLD, 20);
        g2.setFont(f2);
         g2.drawString(pr,330,d[pos]+j+7);}
     else
     {Font f2 = new Font("Serif", Font.BOLD, 12);
         g2.setFont(f2);
         g2.drawString(pr,335,d[pos]+j+4);}
    }
    
    /**
     * Same as Deplaseaza1 for the best fit column at x=450.
     */
    void Deplaseaza2(Graphics g2,int j,int pos,int nr)
    {String pr;
     if(d[pos]<dmax[pos])d[pos]++;
    else if(dmax[pos]==z2a[0]){z2a[0]+=2*j;t++;}
    else if(dmax[pos]==z2a[1]){z2a[1]+=2*j;t++;}
    else if(dmax[pos]==z2a[2]){z2a[2]+=2*j;t++;}
    else if(dmax[pos]==0){dmax[pos]=d[pos];t++;}
    g2.setColor(Color.BLUE);
    g2.fillRect(450,d[pos],110,2*j);
    g2.setColor(Color.CYAN);
    g2.fillRect(451,d[pos]+1,108,2*j-2);
    g2.setColor(Color.BLACK);
    if(nr==1)pr="P3 ";
        else if(nr==2)pr="P4 ";
             else pr="P5 ";    
    if(j>=10)
        {Font f2 = new Font("Serif", Font.BOLD, 20);
        g2.setFont(f2);
         g2.drawString(pr,490,d[pos]+j+7);}
     else
     {Font f2 = new Font("Serif", Font.BOLD, 12);
         g2.setFont(f2);
         g2.drawString(pr,495,d[pos]+j+4);}
    }
    /**
     * Same as Deplaseaza1 for the worst fit column at x=610.
     */
    void Deplaseaza3(Graphics g2,int j,int pos,int nr)
    {String pr;
    if(d[pos]<dmax[pos])d[pos]++;
    else if(dmax[pos]==z3a[0]){z3a[0]+=2*j;t++;}
    else if(dmax[pos]==z3a[1]){z3a[1]+=2*j;t++;}
    else if(dmax[pos]==z3a[2]){z3a[2]+=2*j;t++;}
    else if(dmax[pos]==0){dmax[pos]=d[pos];t++;}
    g2.setColor(Color.BLUE);
    g2.fillRect(610,d[pos],110,2*j);
    g2.setColor(Color.CYAN);
    g2.fillRect(611,d[pos]+1,108,2*j-2);
    g2.setColor(Color.BLACK);
    if(nr==1)pr="P3";
        else if(nr==2)pr="P4";
             else pr="P5";    
    if(j>=10)
        {Font f2 = new Font("Serif", Font.BOLD, 20);
        g2.setFont(f2);
         g2.drawString(pr,650,d[pos]+j+7);}
     else
     {Font f2 = new Font("Serif", Font.BOLD, 12);
         g2.setFont(f2);
         g2.drawString(pr,655,d[pos]+j+4);}
    }
    /**
     * Labels each remaining hole with its size: a 40 pixel gap prints "20 Ko". Holes emptied
     * exactly (dif 0) get no label.
     */
    void WriteFreeZones(Graphics g2){
           for(int i=0;i<3;i++)
            {int dif=z1b[i]-z1a[i];
             if(dif>0)
             {String aux=Integer.toString(dif/2)+" Ko";
                if(dif>=20)
                {Font f2 = new Font("Serif", Font.BOLD, 20);
                g2.setFont(f2);
                g2.drawString(aux,315,z1a[i]+dif/2+7);
                }
                else
                {Font f2 = new Font("Serif", Font.BOLD, 12);
                g2.setFont(f2);
                g2.drawString(aux,330,z1a[i]+dif/2+4);
                }
             }
            }
           for(int i=0;i<3;i++)
            {int dif=z2b[i]-z2a[i];
             if(dif>0)
             {String aux=Integer.toString(dif/2)+" Ko";
                if(dif>=20)
                {Font f2 = new Font("Serif", Font.BOLD, 20);
                g2.setFont(f2);
                g2.drawString(aux,475,z2a[i]+dif/2+7);
                }
                else
                {Font f2 = new Font("Serif", Font.BOLD, 12);
                g2.setFont(f2);
                g2.drawString(aux,490,z2a[i]+dif/2+4);
                }
             }
            } 
            for(int i=0;i<3;i++)
            {int dif=z3b[i]-z3a[i];
             if(dif>0)
             {String aux=Integer.toString(dif/2)+" Ko";
                if(dif>=20)
                {Font f2 = new Font("Serif", Font.BOLD, 20);
                g2.setFont(f2);
                g2.drawString(aux,635,z3a[i]+dif/2+7);
                }
                else
                {Font f2 = new Font("Serif", Font.BOLD, 12);
                g2.setFont(f2);
                g2.drawString(aux,650,z3a[i]+dif/2+4);
                }
             }
            } 
    }
    /**
     * tmp records t before drawing so the end of the frame can tell whether a block just landed.
     */
    public void paintOffscreen(Graphics g2)
    {tmp=t;    
     Font f = new Font("Serif", Font.BOLD, 20); //cream obiectul Font
     g2.setFont(f);
     g2.drawString(as1[0].getIterator(),250,20);
     g2.drawString(as1[1].getIterator(),190,210);     
     g2.drawString(as1[2].getIterator(),180,250);
     g2.drawString(as1[3].getIterator(),180,280);
     g2.drawString(as1[4].getIterator(),180,310);     
     Graphics2D g2d = (Graphics2D)g2; // cream un obiect de tip Graphics2D
      g2d.setStroke(new BasicStroke(2));//setam stroke-ul
     g2.setColor(Color.WHITE);
     g2.fillRect(50,110,110, 370);
     g2.fillRect(290,110,110,370);
     g2.fillRect(450,110,110,370);
     g2.fillRect(610,110,110,370);
     
     
     g2.setColor(Color.BLUE);
     g2.fillRect(50,110,110,60);
     g2.fillRect(50,230,110,50);
     g2.fillRect(50,320,110,40);
     g2.setColor(Color.CYAN);
     g2.fillRect(51,231,108,48);
     g2.fillRect(51,321,108,38);     
     g2.setColor(Color.BLACK);
     g2.drawString(as1[10].getIterator(),90,145);//SO       
     String aux="30 Ko";
     g2.drawString(aux,75,207);
     g2.drawString(as1[5].getIterator(),90,260);//p1
     aux="20 Ko";
     g2.drawString(aux,75,307);
     g2.drawString(as1[6].getIterator(),90,345);//p2     
     aux="60 Ko";
     g2.drawString(aux,75,425);
     g2.drawString(as1[11].getIterator(),315,500);
     g2.drawString(as1[12].getIterator(),475,500);
     g2.drawString(as1[13].getIterator(),630,500);
     //aici scriem algoritml
     g2.drawString(as1[14].getIterator(),310,525);
     g2.drawString(as1[14].getIterator(),470,525);
     g2.drawString(as1[14].getIterator(),630,525);
        // Copies the fixed SO, P1 and P2 layout into each of the three strategy columns, 160
        // pixels apart.
        for(int i=0;i<3;i++){
            g2.setColor(Color.BLUE);
             g2.fillRect(290+i*160,110,110, 60);
             g2.fillRect(290+i*160,230,110,50);//p1
             g2.fillRect(290+i*160,320,110,40);//p2
             g2.setColor(Color.CYAN);
             g2.fillRect(291+i*160,231,108,48);//p1
             g2.fillRect(291+i*160,321,108,38);//p2
             g2.setColor(Color.BLACK);
             g2.drawString(as1[10].getIterator(),330+i*160,145);//SO       
             g2.drawString(as1[5].getIterator(),330+i*160,260);
             g2.drawString(as1[6].getIterator(),330+i*160,345);
        }  
     WriteFreeZones(g2);
      // t orders the nine placements as P3 first, best, worst fit, then P4, then P5; each block
      // starts only after the previous one has landed.
      if(t>=0)//pozitia in coloana, nu segment
          {if(dmax[0]==0)
              Determina1(a,0);
           Deplaseaza1(g2,a,0,1);}
      if(t>=3)//pozitia in coloana, nu segment
          {if(dmax[1]==0)
              Determina1(b,1);
           Deplaseaza1(g2,b,1,2);}
      if(t>=6)
          {if(dmax[2]==0)
              Determina1(c,2);
           Deplaseaza1(g2,c,2,3);}
      if(t>=1)//pozitia in coloana, nu segment
          {if(dmax[3]==0)
              Determina2(a,3);
           Deplaseaza2(g2,a,3,1);}
      if(t>=4)//pozitia in coloana, nu segment
          {if(dmax[4]==0)
              Determina2(b,4);
           Deplaseaza2(g2,b,4,2);}
      if(t>=7)
          {if(dmax[5]==0)
              Determina2(c,5);
           Deplaseaza2(g2,c,5,3);}
      if(t>=2)//pozitia in coloana, nu segment
          {if(dmax[6]==0)
              Determina3(a,6);
           Deplaseaza3(g2,a,6,1);}
       if(t>=5)//pozitia in coloana, nu segment
          {if(dmax[7]==0)
              Determina3(b,7);
           Deplaseaza3(g2,b,7,2);}
      if(t>=8)
          {if(dmax[8]==0)
              Determina3(c,8);
           Deplaseaza3(g2,c,8,3);}
      // step is raised one frame after t changes, letting manual mode draw the landed block before
      // the timer stops repainting.
      if(moveNext==true){step++;moveNext=false;};
      if(tmp!=t)moveNext=true;     }  
}
