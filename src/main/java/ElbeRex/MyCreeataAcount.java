/*
 * Shows a fixed-size account sign-up form, checks what was typed and stores it as a new row of the
 * users table through the Connection handed to the constructor. The constructor builds the widgets
 * through initComponents and then blanks every field. Pressing the create button runs a chain of
 * checks in order: the connection, the required fields, whether the user name already occurs (via
 * validate), and whether both passwords match. Only then does it run the insert. The insert and
 * the close button both lead away by opening a new MyLogin frame and disposing this one, while a
 * failed check leaves the form open with a message dialog.
 */
package ElbeRex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class MyCreeataAcount extends javax.swing.JFrame {
    
    /**
     * Connection used by both the insert and validate. It may be null, which
     * createButtonActionPerformed reports before any query. A direct call to validate while it is
     * null makes createStatement throw a NullPointerException, which the catch there turns into
     * true.
     */
    Connection conex;

    /**
     * initComponents must run first, since every widget field is null until it creates them. The
     * setSize call after it overrides the size that pack chose there, giving a fixed 320 by 400
     * window placed at 300, 200.
     */
    public MyCreeataAcount(Connection con) {
        initComponents();
        conex=con;
        getContentPane().setBackground(new java.awt.Color(184,219,239));
        setSize(320, 400);
        setLocation(300, 200);
        
        // Clearing removes the placeholder texts such as jTextField1 that initComponents puts in.
        // Without it the required-field check, which only compares against the empty string, would
        // accept untouched fields and their placeholders would be stored.
        User.setText("");
        Pas1.setText("");
        Pas2.setText("");
        Nume.setText("");
        Prenume.setText("");
        Grupa.setText("");
        An.setText("");
        Mail.setText("");
    }

   
    /**
     * Creates the widgets, wires the two buttons to their handlers and lays them out with two
     * GroupLayouts. One sits inside the etched formPanel for the label and field rows; the other
     * arranges the content pane, stacking the titles, the panel, the button row and the
     * required-fields note.
     */
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        headingLabel = new javax.swing.JLabel();
        requiredLabel = new javax.swing.JLabel();
        createButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        formPanel = new javax.swing.JPanel();
        userLabel = new javax.swing.JLabel();
        passwordLabel = new javax.swing.JLabel();
        confirmPasswordLabel = new javax.swing.JLabel();
        lastNameLabel = new javax.swing.JLabel();
        Nume = new javax.swing.JTextField();
        Pas2 = new javax.swing.JPasswordField();
        Pas1 = new javax.swing.JPasswordField();
        User = new javax.swing.JTextField();
        firstNameLabel = new javax.swing.JLabel();
        Prenume = new javax.swing.JTextField();
        mailLabel = new javax.swing.JLabel();
        Mail = new javax.swing.JTextField();
        groupLabel = new javax.swing.JLabel();
        Grupa = new javax.swing.JTextField();
        yearLabel = new javax.swing.JLabel();
        An = new javax.swing.JTextField();

        // Closing the window from its title bar ends the whole application, unlike the X button,
        // which opens a login frame instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        titleLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        titleLabel.setText("Tutor Sisteme de Operare si Programare Linux");

        headingLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        headingLabel.setText("Creare cont nou");

        requiredLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        requiredLabel.setText("Campurile marcate cu * sunt obligatorii");

        createButton.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        createButton.setText("Creaza");
        // The listener only forwards to the handler, so the handler's checks and database calls
        // run on the event dispatch thread and the form does not respond until they finish.
        createButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                createButtonActionPerformed(evt);
            }
        });

        closeButton.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        closeButton.setText("X");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        formPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        userLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        userLabel.setText("Utilizator*");

        passwordLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        passwordLabel.setText("Parola*");

        confirmPasswordLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        confirmPasswordLabel.setText("Re-parola*");

        lastNameLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        lastNameLabel.setText("Nume*");

        // These placeholder texts exist only until the constructor blanks them.
        Nume.setText("jTextField2");

        Pas2.setText("jPasswordField2");

        Pas1.setText("jPasswordField1");

        User.setText("jTextField1");

        firstNameLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        firstNameLabel.setText("Prenume*");

        Prenume.setText("jTextField3");

        mailLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        mailLabel.setText("Adresa mail*");

        Mail.setText("jTextField6");

        groupLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        groupLabel.setText("Grupa");

        Grupa.setText("jTextField5");

        yearLabel.setFont(new java.awt.Font("Times New Roman", 1, 12)); // NOI18N
        yearLabel.setText("An studii");

        An.setText("jTextField4");

        // Horizontally the labels form one column and the fields another, separated by a gap of at
        // least 15 that can grow. User is fixed at 103 wide and An at 39, while Pas1, Pas2 and
        // Grupa have a minimum of 0 and an unlimited maximum, so they stretch to the width of
        // their group. The mail row is its own label-then-field sequence across the panel.
        javax.swing.GroupLayout formLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formLayout);
        formLayout.setHorizontalGroup(
            formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formLayout.createSequentialGroup()
                        .addComponent(mailLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(Mail, javax.swing.GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formLayout.createSequentialGroup()
                        .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(userLabel)
                            .addComponent(passwordLabel)
                            .addComponent(confirmPasswordLabel)
                            .addComponent(lastNameLabel)
                            .addComponent(firstNameLabel)
                            .addComponent(yearLabel)
                            .addComponent(groupLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                        .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(Prenume)
                                .addComponent(Nume, javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(Pas2, javax.swing.GroupLayout.Alignment.TRAILING, 0, 0, Short.MAX_VALUE)
                                .addComponent(Pas1, javax.swing.GroupLayout.Alignment.TRAILING, 0, 0, Short.MAX_VALUE)
                                .addComponent(User, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(Grupa, javax.swing.GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                                .addComponent(An, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        // Vertically each row pairs a label with its field along the baseline, except the Nume
        // row, which aligns bottom edges. Mail is held at a height of 20, and the gap under the
        // last row is at least 18.
        formLayout.setVerticalGroup(
            formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(userLabel)
                    .addComponent(User, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(passwordLabel)
                    .addComponent(Pas1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(confirmPasswordLabel)
                    .addComponent(Pas2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lastNameLabel)
                    .addComponent(Nume, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameLabel)
                    .addComponent(Prenume, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(yearLabel)
                    .addComponent(An, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(groupLabel)
                    .addComponent(Grupa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mailLabel)
                    .addComponent(Mail, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(18, Short.MAX_VALUE))
        );

        // The outer layout places the title, heading and panel at fixed left offsets of 20, 91 and
        // 51 pixels, with the buttons 19 further in and 18 apart. The required-fields note
        // stretches between gaps of 32 and 53.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(91, 91, 91)
                        .addComponent(headingLabel))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(51, 51, 51)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(19, 19, 19)
                                .addComponent(createButton)
                                .addGap(18, 18, 18)
                                .addComponent(closeButton))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(titleLabel)))
                .addGap(26, 26, 26))
            .addGroup(layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addComponent(requiredLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(53, 53, 53))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(headingLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(11, 11, 11)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(createButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(requiredLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the frame to this layout, but the constructor's later setSize replaces that
        // size.
        pack();
    }

    /**
     * Leaves without saving: the typed values go away with this frame, and a new MyLogin frame is
     * created rather than an earlier one being reused.
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        new MyLogin().setVisible(true);
        dispose();

    }

    /**
     * The checks form an else-if chain, so at most one error message is shown per click, and
     * validate only queries the database once the connection exists and every starred field is
     * filled. Grupa and An are not required; when empty they are inserted as empty strings.
     * Example: all fields filled and the name free, but passwords secret and secreT, stops at the
     * mismatch message and nothing is written.
     */
    private void createButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if(conex==null)
        {
            JOptionPane.showMessageDialog(this, "Conexiunea la baza de date nu poate fi realizata! Schimbati setarile sau intrati in modul de lucru offline", "Eroare!", JOptionPane.INFORMATION_MESSAGE);
            
        }
        else
        if(User.getText().equals("")||User.getText().equals("")||Pas1.getText().equals("")||Pas2.getText().equals("")||Nume.getText().equals("")||Prenume.getText().equals("")||Mail.getText().equals("")){
            JOptionPane.showMessageDialog(this, "Campurile marcate cu * sunt obligatorii", "Eroare!", JOptionPane.INFORMATION_MESSAGE);
        }
        else{
             // validate returns false only when it finds a stored user equal to the typed name.
             if(!validate(User.getText())){
                JOptionPane.showMessageDialog(this, "Utilizatorul exista deja! Dati alt nume pentru utilizator", "Eroare!", JOptionPane.INFORMATION_MESSAGE);
             }
             else
            if(!Pas1.getText().toString().equals(Pas2.getText().toString ())){
                JOptionPane.showMessageDialog(this, "Campurile parola trebuie sa coincida!", "Eroare!", JOptionPane.INFORMATION_MESSAGE);
            }
            else{
                try {
                    PreparedStatement instr;
                    // Without a column list the values fill the table's columns in order, so the
                    // table must have exactly 15 columns: the seven bound strings followed by the
                    // literal '0' and seven '-1' values written for every new account.
                    instr=conex.prepareStatement("INSERT INTO users VALUES ( ?,?,?,?,?,?,?,'0','-1','-1','-1','-1','-1','-1','-1')");
                    instr.setString(1, User.getText());
                    instr.setString(2, Pas1.getText());
                    instr.setString(3, Nume.getText());
                    instr.setString(4, Prenume.getText());
                    // The year and group are bound as strings exactly as typed; nothing here
                    // parses them as numbers.
                    instr.setString(5, An.getText());
                    instr.setString(6, Grupa.getText());
                    instr.setString(7, Mail.getText());
                    instr.execute();
                    instr.close();
                    // On success the login frame is opened and this one disposed before the
                    // confirmation dialog appears.
                    new MyLogin().setVisible(true);
                    dispose();
                    JOptionPane.showMessageDialog(this, "Contul a fost creat!\n", "Felicitari!", JOptionPane.INFORMATION_MESSAGE);
                  
                } catch (SQLException ex) {
                    new MyLogin().setVisible(true);
                    dispose();
                    JOptionPane.showMessageDialog(this, "Contul nu a putut fi creat!\nSchimbati setarile sau intrati in modul de lucru offline", "Eroare!", JOptionPane.INFORMATION_MESSAGE);
                    
                }
            }
        }
    }

    /**
     * Reads every user value from the table and compares each to nume with String.equals, so the
     * match is exact and case-sensitive. With stored names ana and Bob, nume bob returns true and
     * nume Bob returns false. It returns false only on a match, and true when no row matches or
     * any exception occurs.
     */
    public boolean validate(String nume){
         try {
            
            String nameurm="";
           
            Statement instr;
            ResultSet rs;
            instr=conex.createStatement();
            // All names are fetched and compared in Java rather than filtered in the query, so the
            // cost grows with the number of rows.
            rs=instr.executeQuery("select user from users");
            while(rs.next()){
                // A NULL value in the user column makes nameurm null; the equals call then throws
                // a NullPointerException, which the catch below turns into true.
                nameurm=rs.getString(1);
                if(nameurm.equals(nume)){
                    // Closing the Statement also closes its ResultSet, so this one call releases
                    // both before the early return.
                    instr.close();
                    return false;
                  }
            }
            instr.close();
             
             
        } catch (Exception e) {
            e.printStackTrace();
            // The name is not reported as taken: the insert that follows reports the database error.
            return true;
        }
        return true;
    }
    private javax.swing.JTextField An;
    private javax.swing.JTextField Grupa;
    private javax.swing.JLabel userLabel;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JTextField Mail;
    private javax.swing.JTextField Nume;
    /**
     * Pas1 holds the password that is stored and Pas2 its confirmation; the two are only compared.
     */
    private javax.swing.JPasswordField Pas1;
    private javax.swing.JPasswordField Pas2;
    private javax.swing.JTextField Prenume;
    private javax.swing.JTextField User;
    private javax.swing.JButton createButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel mailLabel;
    private javax.swing.JLabel requiredLabel;
    private javax.swing.JLabel headingLabel;
    private javax.swing.JLabel confirmPasswordLabel;
    private javax.swing.JLabel lastNameLabel;
    private javax.swing.JLabel firstNameLabel;
    private javax.swing.JLabel yearLabel;
    private javax.swing.JLabel groupLabel;
    private javax.swing.JPanel formPanel;
    
    
}
