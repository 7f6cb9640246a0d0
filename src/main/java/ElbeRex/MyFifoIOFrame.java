/*
 * Animates a first-come, first-served CPU scheduler with I/O interruptions on a Swing panel, and
 * shows a table of per-process results and a Gantt-style chart. A Swing timer repaints the panel,
 * and each paint runs paintOffscreen once. That call advances a frame counter and moves each
 * process box one pixel toward its list slot. Once per time unit it also updates remaining
 * service, I/O entry and finish state. Processes pass between lists through the status array, and
 * pos gives each box's slot in its current list. Time advances one unit every 700 frames; in
 * non-automatic mode, repainting stops after each unit until NextSteep is called.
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

import javax.swing.border.BevelBorder;

public class MyFifoIOFrame extends MyJPanel{
    private Image mImage;
    /**
     * timp counts painted frames; step counts time units; last_t holds the step the user has
     * released; aux_t keeps the t of the previous frame, so aux_t != t marks the first frame of a
     * new time unit.
     */
    int timp,last_t=0,aux_t=0,step=0;
    private int t = 0;
    javax.swing.Timer tim;
    final boolean aut;
    int numar;
    /**
     * st holds arrival times, totalsv service times and sv the service still left; finished holds
     * finish times (0 while running), and startup holds first-run times (-1 until the process
     * first runs).
     */
    int[] st,sv,finished,totalsv,startup;
    /**
     * mx and my are the top-left corners of each process box; pos is the box's slot in its current
     * list, where 1 is the ready head and 0 is the I/O head.
     */
    int[] mx,my,pos,status;
    int[][] intr=new int[5][5],history=new int[50][5];
    //status:0-new,1-ready,2-running,3-finish,4-I/O
    int indexReady=0,finish=0,procesor=-1,indexIO=-1,indexFinish=0;
    boolean movelast=false;
   
    
    /**
     * start, serviciu and intreruperi are kept as the same arrays, not copies. Only sv gets its
     * own copy, which counts down. Each intreruperi row must hold a 0 after its last I/O point,
     * because the scans below stop at the first 0.
     */
    public MyFifoIOFrame(boolean automatic,int nr,int[] start, int[] serviciu,int [][] intreruperi) {
        super(automatic);
        aut = automatic;
        numar=nr;
        mx=new int[numar];
        my=new int[numar];
        status=new int[numar];
        pos=new int[numar];
        totalsv=new int[numar];
        st=new int[numar];st=start;
        sv=new int[numar];
        finished=new int[numar];
        totalsv=serviciu;
        intr=intreruperi;
        startup=new int[numar];
        // mx stays 0 so that paintOffscreen can tell an arrived process has not been placed yet;
        // my 95 is the ready row.
        for(int t=0;t<numar;t++){
            my[t]=95;
            status[t]=0;
            pos[t]=0;
            finished[t]=0;
            sv[t]=totalsv[t];
            startup[t]=-1;
        }
        this.setSize(1000,535);
        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.setBackground(new Color(184,219,239));
        this.setLocation(270,10);
        
        ActionListener act = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The delay is read from speed2 on every tick, so a speed change applies from the
                // next tick.
                tim.setDelay(speed2);
                if(aut)
                    repaint();
                
                // In manual mode this stays true only until paintOffscreen raises step, so one
                // time unit plays out per NextSteep call.
                if(last_t==step)
                    repaint();
            }
        };
        
        tim = new javax.swing.Timer(speed2,act);
        tim.start();
        
        
    }
    public void Stop() {
        tim.stop();
    }
    /**
     * Stops only in automatic mode; Stop halts the timer in either mode.
     */
    public void Pause() {
        if(aut)
            tim.stop();
    }
    public void Resume() {
        if(aut)
            tim.start();
    }
    /**
     * Sends update straight to paint, so every repaint goes through the offscreen buffer.
     */
    public void update(Graphics g) {
        paint(g);
    }
    /**
     * Each call that gets past cadruNou runs paintOffscreen, which advances the simulation by one
     * frame. The buffer is cleared to the background first, then the scene and border are drawn,
     * and the result is copied to the screen.
     */
    public void paint(Graphics g) {
        Dimension d = getSize();
        Image vechi = mImage;
        checkOffscreenImage();
        if (!cadruNou(g, vechi, mImage)) return;
        Graphics offG = mImage.getGraphics();
        offG.setColor(getBackground());
        offG.fillRect(0,0,d.width,d.height);
        offG.dispose();
        offG = mImage.getGraphics();
        paintOffscreen(offG);
        paintBorder(offG);
        offG.dispose();
        g.drawImage(mImage,0,0,null);
    }
    /**
     * Creates a new buffer when none exists or when the panel size no longer matches it.
     */
    private void checkOffscreenImage() {
        Dimension d = getSize();
        if((mImage == null) || (mImage.getWidth(null) != d.width) || (mImage.getHeight(null) != d.height)) {
            mImage = createImage(d.width,d.height);
            
        }
    }
    /**
     * Draws the Gantt chart: time unit i spans x 530+20i to 550+20i, and process j sits on row y
     * 362+25(j+1). For example, process 2 running in unit 3 gets a solid line from x 590 to 610 at
     * y 412.
     */
    public void Grafic(Graphics g2,int t){
        g2.setColor(new Color(224,240,217));
        g2.fillRect(530,365,445,135);
        g2.setColor(Color.black);
        Graphics2D g2d=(Graphics2D)g2;
        float dash1[] = {1.0f};
        float dash2[] = {3.0f};
        g2d.setStroke(new BasicStroke(2));
        g2.drawLine(530,360,530,500);
        g2.drawLine(510,500,980,500);
        Polygon po1=new Polygon();
        po1.addPoint(980,496);
        po1.addPoint(980,504);
        po1.addPoint(988,500);
        g2.fillPolygon(po1);
        g2.drawPolygon(po1);
        g2.setFont(new Font("Serif",Font.BOLD,16));
        g2.drawString("timp",965,515);
        g2.drawString("proces",485,370);
        for(int i=1;i<=numar;i++){
            g2.drawLine(527,362+25*i,533,362+25*i);
            g2.drawString(Integer.toString(i),515,367+25*i);
        }
        g2.setFont(new Font("Serif",Font.BOLD,12));
        // The 22 ticks cover times 0 to 21. Two-digit labels start 2 pixels further left so that
        // they stay centred on their tick.
        for(int i=0;i<22;i++){
            g2.drawLine(530+i*20,498,530+i*20,502);
            if(i>9)
                g2.drawString(Integer.toString(i),525+i*20,515);
            else
                g2.drawString(Integer.toString(i),527+i*20,515);
        }
        Polygon po2=new Polygon();
        po2.addPoint(526,360);
        po2.addPoint(534,360);
        po2.addPoint(530,352);
        g2.fillPolygon(po2);
        g2.drawPolygon(po2);
        
        // Only rows before t are drawn, so the current unit appears once it has passed.
        for(int i=0;i<t;i++){
            for(int j=0;j<numar;j++){
                if(history[i][j]!=0){
                    if (history[i][j]==1){
                        g2.setColor(new Color(255,174,176));
                        g2d.setStroke(new BasicStroke(4,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1.0f,dash2,0.0f));
                    }
                    if (history[i][j]==4){
                        g2.setColor(new Color(151,187,255));
                        g2d.setStroke(new BasicStroke(4,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1.0f,dash1,0.0f));
                    }
                    if(history[i][j]==2){
                        g2.setColor(new Color(255,130,255));
                        g2d.setStroke(new BasicStroke(4));
                    }
                    if (history[i][j]==3)
                        continue;
                    // The first column starts 3 pixels later so it does not cover the vertical
                    // axis.
                    if(i!=0)
                        g2.drawLine(530+i*20,362+25*(j+1),550+i*20,362+25*(j+1));
                    else
                        g2.drawLine(533+i*20,362+25*(j+1),550+i*20,362+25*(j+1));
                }
            }
        }
        g2d.setStroke(new BasicStroke(1));
        g2.setColor(Color.BLACK);
        g2.drawString("Legenda :",575,532);
        g2.setColor(new Color(255,130,255));
        g2d.setStroke(new BasicStroke(4));
        g2.drawLine(645,529,665,529);
        g2.setColor(Color.BLACK);
        g2.drawString("running;",675,532);
        
        g2.setColor(new Color(255,174,176));
        g2d.setStroke(new BasicStroke(4,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1.0f,dash2,0.0f));
        g2.drawLine(755,529,775,529);
        g2.setColor(Color.BLACK);
        g2.drawString("ready;",785,532);
        
        g2.setColor(new Color(151,187,255));
        g2d.setStroke(new BasicStroke(4,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1.0f,dash1,0.0f));
        g2.drawLine(845,529,865,529);
        g2.setColor(Color.BLACK);
        g2.drawString("I/O;",875,532);
    }
        
        
    /**
     * Draws the results table. Response is finish minus arrival, wasted time is response minus
     * service, and the penalty is response divided by service.
     */
    public void Tabel(Graphics g2,int t){
        g2.setFont(new Font("Serif",Font.BOLD,14));
        for(int i=0;i<7;i++) {
            g2.setColor(Color.BLACK);
            g2.drawLine(20,350+25*i,480,350+25*i);
        }
        g2.drawLine(20,350,20,500);
        g2.drawLine(65,350,65,500);
        g2.drawString("Proces",23,370);
        g2.drawLine(110,350,110,500);
        g2.drawString("Sosire",69,370);
        g2.drawLine(165,350,165,500);
        g2.drawString("Serviciu",113,370);
        g2.drawLine(230,350,230,500);
        g2.drawString("I/O",185,370);
        g2.drawLine(270,350,270,500);
        g2.drawString("Start",235,370);
        g2.drawLine(315,350,315,500);
        g2.drawString("Sfarsit",273,370);
        g2.drawLine(370,350,370,500);
        g2.drawString("Raspuns",317,370);
        g2.drawLine(410,350,410,500);
        g2.drawString("Irosit",373,370);
        g2.drawLine(480,350,480,500);
        g2.drawString("Penalizare",414,370);
        
        g2.setColor(Color.red);
        g2.setFont(new Font("Serif",Font.BOLD,18));
        for(int i=0;i<numar;i++){
            // A process gets its row only once it has arrived.
            if(st[i]>t)
                continue;
            g2.drawString(Integer.toString(i+1),40,370+(i+1)*25);
            g2.drawString(Integer.toString(st[i]),85,370+(i+1)*25);
            g2.drawString(Integer.toString(totalsv[i]),135,370+(i+1)*25);
            String aux1="";
            // Builds a comma list of the I/O points, and the last comma is cut off below. For
            // example, the row {2,4,0} gives "2,4".
            for(int tt=0;intr[i][tt]!=0;tt++){
                aux1+=intr[i][tt]+",";
            }
            if(aux1.length()>1)
                aux1=aux1.substring(0,aux1.length()-1);
            // Longer lists get a smaller font so they fit the 65-pixel column: 7 to 12 characters
            // use size 14, and more than 12 use size 12.
            if(aux1.length()>12)
                g2.setFont(new Font("Serif",Font.BOLD,12));
            else if(aux1.length()>6)
                g2.setFont(new Font("Serif",Font.BOLD,14));
            g2.drawString(aux1,168,370+(i+1)*25);
            g2.setFont(new Font("Serif",Font.BOLD,18));
            if(startup[i]>-1)
                g2.drawString(Integer.toString(startup[i]),245,370+(i+1)*25);
            if(finished[i]!=0){
                g2.drawString(Integer.toString(finished[i]),290,370+(i+1)*25);
                g2.drawString(Integer.toString(finished[i]-st[i]),340,370+(i+1)*25);
                g2.drawString(Integer.toString(finished[i]-st[i]-totalsv[i]),385,370+(i+1)*25);
                // For example, arrival 1, service 3 and finish 8 give 7/3 = 2.333; multiplying by
                // 100, rounding and dividing by 100.0 shows 2.33.
                double aux2=finished[i]-st[i];
                aux2/=totalsv[i];
                aux2=Math.round(aux2*100)/100.0;
                g2.drawString(Double.toString(aux2),430,370+(i+1)*25);
            }
        }
        g2.setColor(Color.black);
        g2.setFont(new Font("Serif",Font.BOLD,12));
        g2.drawString("Legenda  :  Raspuns=Sfarsit-Sosire ; Irosit=Raspuns-Serviciu ; Penalizare=Raspuns/Serviciu",10,525);
    }
    /**
     * Restarts the timer so its next tick comes after t milliseconds. Unlike Pause(), this runs in
     * either mode.
     */
    public void Pause(int t){
        tim.setInitialDelay(t);
        tim.stop();
        tim.start();
    }
    /**
     * Releases the next time unit in manual mode by matching last_t to step.
     */
    public void NextSteep() {
        last_t=step;
    }
    
    int getStep() {
        return step;
    }
    
    public void MoveToReady(Graphics g2,int r){
        // A box coming back from I/O climbs to y 95 first and then slides right to x
        // 335-(pos-1)*100, so slot 1 is at 335 and slot 2 at 235.
        if(my[r]>95)
            my[r]--;
        else if(mx[r]<335-(pos[r]-1)*100)
            mx[r]++;
        
        // On the first call of each visit, the process is appended at the tail of the ready list.
        if(status[r]!=1){
            status[r]=1;
            indexReady++;
            
            pos[r]=indexReady;
        }
        g2.setColor(Color.BLUE);
        g2.fillRect(mx[r],my[r],90,90);
        g2.setColor(Color.black);
        g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
        g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
        g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
    }
    
    public void MoveToFinish(Graphics g2,int r){
        // Once five processes have finished, the finish slots shift 75 pixels further right.
        if(finish!=5) {
            if(mx[r]<900-(pos[r]-1)*100)
                mx[r]++;
        }
        else if(mx[r]<975-(pos[r]-1)*100)
        {mx[r]++;}
        g2.setColor(Color.BLUE);
        g2.fillRect(mx[r],my[r],90,90);
        g2.setColor(Color.black);
        g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
        g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
        g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
    }
    
    public void MoveToRun(Graphics g2,int r){
        if(mx[r]<455)
            mx[r]++;
        
        // Leaving the ready list frees its count. The other ready slots were already renumbered
        // when the processor was assigned.
        if(status[r]!=2){
            status[r]=2;
            indexReady--;
        }
        
        
        g2.setColor(Color.BLUE);
        g2.fillRect(mx[r],my[r],90,90);
        g2.setColor(Color.black);
        g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
        g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
        g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
    }
    
    public void MoveToIo(Graphics g2,int r){
        // Moves down to the I/O row at y 215, then left to x 10+pos*100, so slot 0 ends at x 10
        // and slot 1 at x 110.
        if(my[r]<215)
            my[r]++;
        else if(mx[r]>10+pos[r]*100)
            mx[r]--;
        
        
        g2.setColor(Color.BLUE);
        g2.fillRect(mx[r],my[r],90,90);
        g2.setColor(Color.black);
        g2.drawString("Proces "+Integer.toString(r+1),mx[r]+10,my[r]+25);
        g2.drawString("Serviciu "+Integer.toString(totalsv[r]),mx[r]+5,my[r]+50);
        g2.drawString("Executat "+Integer.toString(totalsv[r]-sv[r]),mx[r]+3,my[r]+75);
    }
    
    
    
    public void paintOffscreen(Graphics g2) {
        
        
        g2.setColor(Color.black);
        g2.setFont(new Font("Serif",Font.BOLD,20));
        g2.drawString("First-Come, First-Served (FCFS) cu I/O",335,20);
        g2.setColor(new Color(255,174,176));
        g2.drawString("Lista ready",135,75);
        g2.fillRect(0,85,435,110);
        g2.setColor(new Color(151,187,255));
        g2.drawString("Lista cererilor I/O",225,335);
        g2.fillRect(0,205,555,110);
        g2.setColor(new Color(255,130,255));
        g2.drawString("Procesor",465,75);
        g2.fillRect(445,85,110,110);
        g2.setColor(Color.lightGray);
        g2.drawString("Procese terminate",730,75);
        g2.fillRect(565,85,1000,110);
        g2.setFont(new Font("Serif",Font.BOLD,18));
        
        // Every 700 frames make one time unit; see the check near the end of this method.
        timp++;
        for(int i=0;i<numar;i++){
            if(status[i]==4)
                MoveToIo(g2,i);
        }
        for(int i=0;i<numar;i++){
            // A process that has arrived but was never drawn still has mx 0; after that, its ready
            // box keeps moving while its status is 1.
            if(t>=st[i] && mx[i]==0)
                MoveToReady(g2,i);
            else if(t>=st[i] && status[i]==1)
                MoveToReady(g2,i);
            if(status[i]==2){
                // Work for the running process happens only on the first frame of a new unit, so
                // sv drops by one per time unit.
                if(aux_t!=t){
                    sv[i]--;
                    // Sends the process to I/O when its executed amount matches an I/O point. For
                    // example, with service 6 and row {2,4,0}, it leaves after its 2nd and 4th
                    // executed units.
                    for(int aux=0;intr[i][aux]!=0;aux++){
                        if(totalsv[i]-sv[i]==intr[i][aux]){
                            status[i]=4;
                            indexIO++;
                            pos[i]=indexIO;
                            MoveToIo(g2,i);
                            // Freeing the processor lets the loop below pick the ready head in
                            // this same frame.
                            procesor=-1;
                        }
                    }
                    
                }
                if(sv[i]==0){
                    status[i]=3;
                    finish++;
                    indexFinish++;
                    finished[i]=t;
                    pos[i]=indexFinish;
                    procesor=-1;
                }
            }
        }
        for(int i=0;i<numar;i++){
            if(status[i]==3)
                MoveToFinish(g2,i);
        }
        
        // The head of the ready list can run only after its box has reached x 335. Its own pos
        // also drops because its status is still 1, so slots 1, 2 and 3 become 0, 1 and 2 and the
        // rest slide right.
        for(int i=0;i<numar;i++){
            if(procesor==-1 && status[i]==1 && mx[i]==335){
                procesor=i;
                for(int j=0;j<numar;j++) {
                    if(status[j]==1)
                        pos[j]--;
                }
            }
        }
        
        if(procesor!=-1){
            // A process whose remaining service still equals its total has not run yet, so the
            // current t is recorded as its start time.
            if(sv[procesor]==totalsv[procesor])
                startup[procesor]=t;
            MoveToRun(g2,procesor);
        }
        
        for(int i=0;i<numar;i++){
            // Only the I/O head (slot 0, x 10) can return to ready, and only on the first frame of
            // a new unit. The other I/O slots then shift down by one.
            if(status[i]==4 && mx[i]==10)
                if(aux_t!=t){
                    MoveToReady(g2,i);
                    indexIO--;
                    for(int j=0;j<numar;j++) {
                        if(status[j]==4)
                            pos[j]--;
                    }
                }
        }
        // Records this frame's t for the aux_t != t checks on the next frame.
        aux_t=t;
        // t becomes 1 at frame 700 and 2 at frame 1400, and so on up to 49. Raising step also
        // pauses a manual-mode timer.
        if(timp/700>t && t<49) {
            t++;
            step++;
        }
        
        String s  = "Timp " + t;
        g2.setColor(Color.black);
        g2.drawString(s,475,45);
        // history keeps the status of each process per time unit for the chart; it has 50 rows and
        // 5 columns, so t stops at 49 and numar must be at most 5.
        for(int z=0;z<numar;z++)
            history[t][z]=status[z];
        
        // The table and the chart are drawn last, using the t for this frame.
        Tabel(g2,t);
        Grafic(g2,t);
    }
}
