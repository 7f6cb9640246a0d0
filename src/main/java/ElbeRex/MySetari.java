/*
 * A small settings window where the user types the server IP address. Reconectare writes the text
 * to AdresaIP.dat in the working directory, then opens MyLogin and disposes of this window. X
 * returns to MyLogin without saving. Closing the window from its title bar exits the whole
 * application.
 */
package ElbeRex;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedWriter;
import java.io.FileWriter;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class MySetari extends javax.swing.JFrame 
{
    private javax.swing.JTextField IPaddr;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;

    public MySetari() 
    {       
        initComponents();
        setLocation(350,250);
        this.getContentPane().setBackground(new Color(184,219,239));
        // Starts with an empty field, so Reconectare refuses to save until something is typed.
        IPaddr.setText("");
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() 
    {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        IPaddr = new JTextField();

        // Exits the JVM when the window is closed from the title bar, unlike the X button, which
        // returns to the login window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        jLabel1.setFont(new Font("Times New Roman", 1, 12)); 
        jLabel1.setText("Tutor Sisteme de Operare si Programare Linux");

        jLabel2.setFont(new Font("Times New Roman", 1, 12)); 
        jLabel2.setText("Introduceti adresa IP a serverului (in format xxx.xxx.xxx.xxx)");
    
        jButton1.setFont(new Font("Times New Roman", 1, 12)); 
        jButton1.setText("Reconectare");
        jButton1.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Times New Roman", 1, 12)); 
        jButton2.setText("X");
        jButton2.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                jButton2ActionPerformed(evt);
            }
        });

        // GroupLayout places the two labels and the field in one left-aligned column. The buttons
        // share a row, with the field fixed at 167 pixels wide, and the window is sized by pack at
        // the end.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(29, 29, 29)
                        .addComponent(jLabel1))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel2))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(74, 74, 74)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButton1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                .addComponent(jButton2))
                            .addComponent(IPaddr, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(IPaddr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton1))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        pack();
    }

    /**
     * Discards whatever was typed: nothing is written, and the previous contents of the file are
     * left as they were.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) 
    {
        new MyLogin().setVisible(true);
        dispose();    
    }

    /**
     * Accepts any non-empty text without checking that it matches the dotted format named in the
     * label; a field holding only spaces passes. On success the file is overwritten, not appended.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) 
    {
        if(IPaddr.getText().equals(""))
            JOptionPane.showMessageDialog(this,"CAmpul adresda IP este gol","Eroare!", JOptionPane.INFORMATION_MESSAGE);
        else
        {
            try
            {
                // A relative path, so the file is created in the process's current working
                // directory.
                FileWriter fstream = new FileWriter("AdresaIP.dat");
                BufferedWriter out = new BufferedWriter(fstream);
                out.write(IPaddr.getText());
                out.close();
            }
            catch (Exception e)
            {
                // A write failure is only reported; execution still falls through to open the
                // login window with the old settings.
                JOptionPane.showMessageDialog(this,"Fisierul care memoreaza setarile nu poate fi creat!","Eroare!", JOptionPane.INFORMATION_MESSAGE);
            }
            
            // Opening MyLogin before dispose keeps at least one window alive during the switch.
            new MyLogin().setVisible(true);
            dispose();
        }    
    }
}
