package ElbeRex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.awt.geom.RoundRectangle2D;
import java.text.AttributedString;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;
import javax.swing.border.BevelBorder;

/**
 * Panel that animates a fork/wait/exit example as two columns of code lines, parent on the left
 * and child on the right. Each frame drawn advances the step counter time by one, so every
 * repaint() of the panel moves the animation forward.
 */
public class MyForkFrame extends MyJPanel  {

    //Imaginea utilizata pentru double buffering
    private Image mImage;
    //Pasul curent in care se afla grafica
    public int time=-1;
    //Matricea in care se retin liniile textului
    String vector[]=new String[12];
    //Matricea in care se retin textul pentru procesul parinte , fiecare element fiind in culoarea dorita
    AttributedString as[]=new AttributedString[12];
    //Matricea in care se retin textul pentru procesul fiu, fiecare element fiind in culoarea dorita
    AttributedString as1[]=new AttributedString[12];
    //Timer-ul de executie automata
    Timer tim;
    //Indica modul de lucru automat
    boolean aut;
    //Index elementul din vector care se afla in curs de executie pentru procesul parinte
    int ord1=0;
    //Index elementul din vector care se afla in curs de executie pentru procesul fiu
    int ord2=0;
    //Context de desenare
    Graphics2D g2;

    /**
     * In automatic mode a timer drives repaint; otherwise the step only advances when NextSteep or
     * another repaint is called.
     */
    public MyForkFrame(boolean automatic) {
        super(automatic);

        aut=automatic;
        setSize(575,470);
        //Schimbarea aspectului de chenar
        setBorder(new BevelBorder(BevelBorder.RAISED));
        //Schimbarea culorii fundalului
        setBackground(new Color(184,219,239));
        //Pozitia pe ecran (orizontal,vertical)
        setLocation(330,50);

        // The listener re-reads speed on every tick, so speed changes take effect from the next
        // tick without restarting the timer.
        if (automatic)
         {
         //Folosit atunci cand se lucreaza in mod automat
         //ActionListener pentru executia programului de background
         ActionListener act= new ActionListener()
            {public void actionPerformed(ActionEvent e) {tim.setDelay(speed); repaint();}}; 
         //Timer atasat la ActionListener-ul activ

         tim=new Timer(speed,act);
         //Pornire timer-ului
         tim.start();
         }

        //Definire font
        Font font=new Font("Serif", Font.BOLD, 20);

        //Formarea vector-ului care contine liniile comenzilor
        vector[0]="int pid;";
        vector[1]="int status = 0;";
        vector[2]="if (pid = fork())";
        vector[3]="{ /* parent */";
        vector[4]="......";
        vector[5]="pid = wait (&status);";
        vector[6]="}";
        vector[7]="else";
        vector[8]="{ /* child */";
        vector[9]="......";
        vector[10]="exit(status);";
        vector[11]="}";

        //Initializarea matricelor care contin elementele AttributedString care retin textul dorit in culoarea dorita
        //pentru adaugarea textului vector in atributul as
        for (int j=0;j<12;j++){as[j]=new AttributedString(vector[j]);
                        as[j].addAttribute(TextAttribute.FONT, font);
                        as[j].addAttribute(TextAttribute.FOREGROUND,Color.white,0,vector[j].length());
                        }
        //Pentru adaugarea textului vector in atributul as1
        for (int j=0;j<12;j++){as1[j]=new AttributedString(vector[j]);
                        as1[j].addAttribute(TextAttribute.FONT, font);
                        as1[j].addAttribute(TextAttribute.FOREGROUND,Color.white,0,vector[j].length());
                        }

    }
    /**
     * Stop, Pause and Resume only act on the timer, which exists only in automatic mode; in manual
     * mode they do nothing.
     */
    @Override
    public void Stop()
    {
        if (aut) tim.stop();
    }
    @Override
    public void Pause()
    {
        if (aut) tim.stop();
    }
    @Override
    public void Resume()
    {
        if (aut) tim.start();
    }
    //Aparand intr-un pas al executiei, in urma apelului elementul curent din vector scris cu negru, iar urmatorul cu rosu
    public void Coloreaza(int orizontal, Graphics2D g2,AttributedString[] as,String[] vector, int i, int start, int end)
    {
        // Marks line i as done in black and line i+1 as current in red over the range from start
        // to end, then redraws both at y = 90 + i*30. For example, i = 1 redraws at y = 120 and y
        // = 150. Line 6 (the closing brace of the parent block) is left uncolored here, so it
        // keeps its color until step 13.
        if(i!=6)
        as[i].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[i].length());
        // Attributes are added to the shared AttributedString and never removed, so a color stays
        // on every later paint until another call overwrites it.
        as[i+1].addAttribute(TextAttribute.FOREGROUND,Color.red,start,end);
        g2.drawString(as[i].getIterator(), orizontal,90+i*30);
        g2.drawString(as[i+1].getIterator(), orizontal,90+(i+1)*30);
    }
 //Suprascrierea metodei update
 //Metoda paint este apelata automat de fereastra AWT pentru crearea imaginii, metoda update fiind implicit
 //executata inaintea apelului metodei paint()
 public void update(Graphics g) {paint(g);}
  //Rezolvarea actiunii butonului next steep pentru lucrul in pasi
 public void NextSteep() {repaint();}
 /**
  * Manual stepping: par == 1 steps the parent column, any other value steps the child column.
  * Because paintOffscreen increments time, a repaint here moves the step forward, and the time--
  * after it cancels that increment so only ord1 or ord2 advances.
  */
 public void NextSteep(int par)
 {
     if (par==1)
     {
     // Until step 4 both processes share the common prefix, so this only repaints and sets both
     // cursors to line 1.
     if(time<=4)
     {
        repaint(); ord2=1; ord1=1;
     }
     else
     {
     if(ord1!=6)
     Coloreaza(40,g2,as,vector,ord1,0,vector[ord1+1].length());
     repaint();
     if(ord1<=5)
     {
         if(ord1<=3)
             ord1++;
         else
         {
             // From line 4 on, the parent moves past the wait line only once the child cursor has
             // reached exit (ord2 >= 11).
             if(ord2>=11)
            ord1++;
         }
     }
     else
      {
         //Se revine la culoarea de inceput
          as[6].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[6].length());
          g2.drawString(as[6].getIterator(),40,270);
     }
     time--;
     }
     }
      else
      {
          // The child column exists only from step 5 on, so earlier requests for the child do
          // nothing.
          if (time>=5)
          {
              if(ord2!=11)
             Coloreaza(40,g2,as1,vector,ord2,0,vector[ord2+1].length());
             repaint();
              // After the fork line the child jumps from line 1 straight to line 6, skipping the
              // parent branch. On leaving line 6 the fork line is set back to black.
              if(ord2==1) ord2=6;
              else if(ord2<11)
             {if(ord2==6) as1[2].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[2].length());
                 ord2++;}
              else
             {
                 //Se revine la culoarea de inceput
                  as1[11].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[11].length());
                  g2.drawString(as1[11].getIterator(),315,270);
             }
             time--;
          }
      }

 }
 /**
  * Returns the next step to be painted, since time has already been incremented by the last paint.
  */
 int getStep()
 {
       return time;
 }
 //Desenarea ferestrei folosind double buffering
 public void paint(Graphics g) {
  try
  {
    Dimension d = getSize();
    Image vechi = mImage;
    checkOffscreenImage();
    if (!cadruNou(g, vechi, mImage)) return;
    Graphics offG = mImage.getGraphics();
    //Umplerea imaginii cu culoarea de background
    offG.setColor(getBackground());
    offG.fillRect(0, 0, d.width, d.height);
    offG.dispose();
    //Metoda in care se desenaza efectiv interfata aplicatiei pe canvas
    // The drawing context stays open as g2 for NextSteep until the next paint releases it.
    if (g2 != null) g2.dispose();
    paintOffscreen(mImage.getGraphics());
    paintBorder(g2);
    //Afisarea imaginii
    g.drawImage(mImage, 0, 0, null);
  }
  catch(java.lang.InterruptedException ex){ Logger.getLogger(MyForkFrame.class.getName()).log(Level.SEVERE, null, ex);}
}
/**
 * The offscreen image is reused while the panel size stays the same and recreated on any resize.
 * It is null before the first paint.
 */
private void checkOffscreenImage() {
  Dimension d = getSize();
  if (mImage == null ||
        mImage.getWidth(null) != d.width ||
        mImage.getHeight(null) != d.height)
  {
  mImage = createImage(d.width, d.height);
  }
}

//////////Metoda in care se deseneaza efectiv fereastra
public void paintOffscreen(Graphics g) throws InterruptedException {
    // g2 is kept in a field because NextSteep and Coloreaza draw through the context of the last
    // paint.
    g2 = (Graphics2D)g;

    //Antialiasing
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    //Definirea fontului
    Font font=new Font("Serif", Font.BOLD, 20);

    //Setarea culorii si stilului textului
    g2.setColor(Color.black); g2.setFont(font);

    //Pozitionarea titlului
    g2.drawString("Crearea si terminarea proceselor (UNIX)",130,20);

    RoundRectangle2D Shape1=new RoundRectangle2D.Double(25,35,250,400,80,40);
    g2.setPaint(new Color(95,173,220)); g2.fill(Shape1); g2.setPaint(new Color(184,219,239));

    g2.drawString("Proces parite", 100,60);
    //Pozitionarea primului element din vector
    g2.drawString(as[0].getIterator(),40,90);
    //Pozitionarea celui de al doilea element
    g2.drawString(as[1].getIterator(),40,120);
    //Pozitionarea celui de al treilea element
    g2.drawString(as[2].getIterator(),40,150);
    //Pozitionarea celui de al patrulea element
    g2.drawString(as[3].getIterator(),40,180);
    //Pozitionarea celui de al cincilea element
    g2.drawString(as[4].getIterator(),40,210);
    //Pozitionarea celui de al saselea element
    g2.drawString(as[5].getIterator(),40,240);
    //Pozitionarea celui de al saptelea element
    g2.drawString(as[6].getIterator(),40,270);
    //Pozitionarea celui de al optulea element
    g2.drawString(as[7].getIterator(),40,300);
    //Pozitionarea celui de al noualea element
    g2.drawString(as[8].getIterator(),40,330);
    //Pozitionarea celui de al zecelea element
    g2.drawString(as[9].getIterator(),40,360);
    //Pozitionarea celui de al unsprezecelea element
    g2.drawString(as[10].getIterator(),40,390);
    //Pozitionarea celui de al doisprezecelea element
    g2.drawString(as[11].getIterator(),40,420);

    
    // From step 3 on, an arrow from the fork line toward the child column shows that the child was
    // created.
    if (time>=3)
    {
        //Indica crearea procesului fiu prin desenarea sagetii
         g2.setPaint(Color.BLACK);
         Polygon po=new Polygon();
         po.addPoint(270,135); po.addPoint(270,155); po.addPoint(295,145);
         g2.fillPolygon(po); g2.drawPolygon(po); g2.fillRect(200,140,70,10);
    }

    // From step 4 on, the child column is drawn. Its first two lines are forced black because the
    // child inherits the variables already declared.
    if (time>=4)
         {
             //se traseaza dreptunghiul albastru al procesului fiu
             RoundRectangle2D Shape3=new RoundRectangle2D.Double(300,35,250,400,80,40);
             g2.setPaint(new Color(95,173,220)); g2.fill(Shape3); g2.setPaint(new Color(184,219,239));
             g2.drawString("Proces fiu",380,60);
             as1[0].addAttribute(TextAttribute.FOREGROUND,Color.BLACK,0,vector[0].length());
             as1[1].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[1].length());
             
             g2.drawString(as1[0].getIterator(),315,90);

             g2.drawString(as1[1].getIterator(),315,120);

             g2.drawString(as1[2].getIterator(),315,150);

             g2.drawString(as1[3].getIterator(),315,180);

             g2.drawString(as1[4].getIterator(),315,210);

             g2.drawString(as1[5].getIterator(),315,240);

             g2.drawString(as1[6].getIterator(),315,270);

             g2.drawString(as1[7].getIterator(),315,300);

             g2.drawString(as1[8].getIterator(),315,330);

             g2.drawString(as1[9].getIterator(),315,360);

             g2.drawString(as1[10].getIterator(),315,390);

             g2.drawString(as1[11].getIterator(),315,420);

       }
    // Each case colors the lines for the current step. Steps 3 and 4 have no case because they
    // only add the arrow and the child column.
    switch(time)
    {
        case 0: as[0].addAttribute(TextAttribute.FOREGROUND,Color.red,0,vector[0].length());g2.drawString(as[0].getIterator(),40,90);
                 break;
        case 1: Coloreaza(40,g2,as,vector,0,0,vector[1].length());
                 break;
        // Step 2 highlights only characters 10 to 16 of the fork line, which is the "fork()" call.
        case 2: Coloreaza(40,g2,as,vector,1,10,16);
                 break;
        case 5: Coloreaza(40,g2,as,vector,1,0,vector[2].length());
         //Coloreaza procesul fiu
           Coloreaza(315,g2,as1,vector,1,0,vector[2].length());
           as1[2].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[2].length());
                 
                 break;
        // The parent fork line is redrawn at the child's position so the child column shows the
        // same fork line.
        case 6: Coloreaza(40,g2,as,vector,2,0,vector[3].length());
                g2.drawString(as[2].getIterator(),315,150);
                 //Coloreaza procesul fiu
                Coloreaza(315,g2,as1,vector,6,0,vector[7].length());
                 break;
        case 7: Coloreaza(40,g2,as,vector,3,0,vector[4].length());
                 //Coloreaza procesul fiu
                 Coloreaza(315,g2,as1,vector,7,0,vector[8].length());
                 break;
        case 8: Coloreaza(40,g2,as,vector,4,0,vector[5].length());
                 Coloreaza(315,g2,as1,vector,8,0,vector[9].length());
                 break;
        case 9: Coloreaza(315,g2,as1,vector,9,0,vector[10].length());
                 break;
        case 10: Coloreaza(315,g2,as1,vector,10,0,vector[11].length());
                  
                 break;
        case 11: as1[11].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[11].length());
                 g2.drawString(as1[11].getIterator(),315,420);
                  
                 break;
        case 12: Coloreaza(40,g2,as,vector,5,0,vector[6].length());
                  
                 break;
        // The last step sets the parent's closing line back to black, which Coloreaza skips for
        // line 6.
        case 13: as[6].addAttribute(TextAttribute.FOREGROUND,Color.black,0,vector[6].length());
                 g2.drawString(as[6].getIterator(),40,270);
                 break;
    }
     // Advancing here ties progress to the frames drawn: paint draws one for each repaint() of
     // the panel, not for a resize.
     time++;
    }
}
