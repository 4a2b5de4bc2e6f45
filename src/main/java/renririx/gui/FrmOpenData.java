/*
 * Shows a dialog for choosing a delimited text file and how to parse it, then loads that file into
 * the owner window's table. The browse button fills the path field from a file chooser. The OK
 * button reads the separator, title-line and head-line choices and passes them with the path to
 * FileUtil.readData. The resulting model is installed on the owner's table, and the owner is told
 * the file name and that a file is open. The dialog disposes itself only when loading succeeds;
 * any failure leaves it open with a message so the user can change the input and retry.
 */
package renririx.gui;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.meteoinfo.global.GenericFileFilter;

import renririx.FileUtil;

public class FrmOpenData extends javax.swing.JDialog {

   

    /**
     * Owner window that receives the loaded table and the file state. main passes null here, so in
     * that case the OK handler's call to getTable throws NullPointerException, which its catch
     * reports in a message box.
     */
    private final FrmMain parent;
    /**
     * Creates new form FrmOpenData
     */
    public FrmOpenData(FrmMain parent, boolean modal) {
        // Passes the owner and modality to JDialog; with modal true, setVisible blocks the opener
        // until this dialog is disposed.
        super(parent, modal);
        // Must run before any line below, because it is the step that creates every component
        // these lines touch.
        initComponents();
        this.parent = parent;
        // Replaces the "Input File" text set in initComponents with the same words plus a colon
        // and trailing space.
        jLabel_File.setText("Input File: ");
        // Both fields start disabled after initComponents creates them. The head-line field is
        // enabled while its checkbox is ticked, and its default "1" applies until it is edited.
        jTextField_HeadLines.setEnabled(false);
        jTextField_userTH.setEnabled(false);
        // An ItemListener fires on both select and deselect, so the field's enabled state follows
        // the checkbox on every toggle; the initial false above matches the checkbox starting
        // unticked.
        jCheckBox_HeadLines.addItemListener(e -> jTextField_HeadLines.setEnabled(jCheckBox_HeadLines.isSelected()));
        // Closing the window this way disposes the dialog without loading anything or touching the
        // owner.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    
    /**
     * Turns the selected radio button into the delimiter string for FileUtil.readData. The buttons
     * share buttonGroup1, so at most one is selected and the checks order does not change the
     * result. For "Other" the text field's content is returned as typed, with no trimming, so it
     * may be empty or several characters long; for example "|" yields "|".
     */
    private String getSeparator()
    {
        // Comma is the fallback when no button is selected; initComponents also preselects the
        // comma button, so "," is returned until the user picks another.
        String separator = ",";
        if (jRadioButton_TabSep.isSelected())
            separator = "\t";
        else if (jRadioButton_SemiSep.isSelected())
            separator = ";";
        else if (jRadioButton_commaSep.isSelected())
            separator = ",";
        else if (jRadioButton_spaceSep.isSelected())
            separator = " ";
        else if (jRadioButton_otherSep.isSelected())
            separator = jTextField_seperator.getText();
        return separator;
    }

  
    /**
     * Creates every component, wires each listener to its handler method below, lays out the
     * attention dialog, the separator panel and the main content with GroupLayout, then packs. The
     * GEN markers bound a region a GUI form designer regenerates, so hand edits inside it can be
     * lost.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jDialog_Attention = new javax.swing.JDialog();
        jButton_DialogOK = new javax.swing.JButton();
        jLabel_attention = new javax.swing.JLabel();
        jLabel_File = new javax.swing.JLabel();
        jButton_okTable = new javax.swing.JButton();
        jTextField_HeadLines = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jRadioButton_TabSep = new javax.swing.JRadioButton();
        jRadioButton_SemiSep = new javax.swing.JRadioButton();
        jRadioButton_commaSep = new javax.swing.JRadioButton();
        jRadioButton_spaceSep = new javax.swing.JRadioButton();
        jRadioButton_otherSep = new javax.swing.JRadioButton();
        jTextField_seperator = new javax.swing.JTextField();
        jTextField_FilePath = new javax.swing.JTextField();
        jButton_InFile = new javax.swing.JButton();
        jTextField_userTH = new javax.swing.JTextField();
        jCheckBox_TitleLine = new javax.swing.JCheckBox();
        jCheckBox_HeadLines = new javax.swing.JCheckBox();
        jCheckBox_UserTitle = new javax.swing.JCheckBox();

        jButton_DialogOK.setText("OK");
        jButton_DialogOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_DialogOKActionPerformed(evt);
            }
        });

        // Style 1 is Font.BOLD at 14 points; if that family is not installed, Java substitutes a
        // default font.
        jLabel_attention.setFont(new java.awt.Font("宋体", 1, 14)); // NOI18N

        javax.swing.GroupLayout jDialog_AttentionLayout = new javax.swing.GroupLayout(jDialog_Attention.getContentPane());
        jDialog_Attention.getContentPane().setLayout(jDialog_AttentionLayout);
        // The attention label stretches across the dialog; the OK button sits 201 pixels from the
        // left edge below it.
        jDialog_AttentionLayout.setHorizontalGroup(
            jDialog_AttentionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDialog_AttentionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel_attention, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(jDialog_AttentionLayout.createSequentialGroup()
                .addGap(201, 201, 201)
                .addComponent(jButton_DialogOK)
                .addContainerGap(204, Short.MAX_VALUE))
        );
        jDialog_AttentionLayout.setVerticalGroup(
            jDialog_AttentionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDialog_AttentionLayout.createSequentialGroup()
                .addContainerGap(66, Short.MAX_VALUE)
                .addComponent(jLabel_attention, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29)
                .addComponent(jButton_DialogOK)
                .addGap(45, 45, 45))
        );

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Open File");

        jLabel_File.setText("Input File");

        jButton_okTable.setText("OK");
        jButton_okTable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_okTableActionPerformed(evt);
            }
        });

        jTextField_HeadLines.setText("1");
        jTextField_HeadLines.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_HeadLinesActionPerformed(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Seperator"));

        buttonGroup1.add(jRadioButton_TabSep);
        jRadioButton_TabSep.setText("Tab Key");

        buttonGroup1.add(jRadioButton_SemiSep);
        jRadioButton_SemiSep.setText("Semicolon");

        buttonGroup1.add(jRadioButton_commaSep);
        // Preselecting comma gives getSeparator a defined choice before the user touches the
        // panel.
        jRadioButton_commaSep.setSelected(true);
        jRadioButton_commaSep.setText("Comma");
        jRadioButton_commaSep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton_commaSepActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButton_spaceSep);
        jRadioButton_spaceSep.setText("Space");

        buttonGroup1.add(jRadioButton_otherSep);
        jRadioButton_otherSep.setText("Other:");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jRadioButton_TabSep)
                    .addComponent(jRadioButton_SemiSep)
                    .addComponent(jRadioButton_commaSep)
                    .addComponent(jRadioButton_spaceSep)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jRadioButton_otherSep)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField_seperator, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jRadioButton_TabSep)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jRadioButton_SemiSep)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jRadioButton_commaSep)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jRadioButton_spaceSep)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jRadioButton_otherSep)
                    .addComponent(jTextField_seperator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jTextField_FilePath.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_FilePathActionPerformed(evt);
            }
        });

        // The icon is loaded from the classpath when the dialog is built; the button has no text,
        // so the image is its only visible label.
        jButton_InFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/renririx/resources/TSB_Open.Image.png"))); // NOI18N
        jButton_InFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_InFileActionPerformed(evt);
            }
        });

        jTextField_userTH.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField_userTHActionPerformed(evt);
            }
        });

        // Ticked by default, so readData receives titleLine true unless the user unticks it.
        jCheckBox_TitleLine.setSelected(true);
        jCheckBox_TitleLine.setText("Title line");

        jCheckBox_HeadLines.setText("Head lines:");

        jCheckBox_UserTitle.setText("User-Define title line:");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the separator panel sits on the left with the option checkboxes, user
        // title field and OK button to its right; the path row is a separate group whose text
        // field grows with the window from a default of 320 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jTextField_userTH, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jCheckBox_TitleLine)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jCheckBox_HeadLines)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextField_HeadLines, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(jCheckBox_UserTitle))
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton_okTable, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(108, 108, 108))))
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(jLabel_File)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField_FilePath, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton_InFile)
                .addContainerGap())
        );
        // Vertically, the path row is on top, with the separator panel and the option column side
        // by side beneath it.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButton_InFile)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel_File)
                        .addComponent(jTextField_FilePath, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(jCheckBox_TitleLine)
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jTextField_HeadLines, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jCheckBox_HeadLines))
                        .addGap(12, 12, 12)
                        .addComponent(jCheckBox_UserTitle)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField_userTH, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButton_okTable)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Gives screen readers a name for the separator panel, independent of its visible border
        // title.
        jPanel1.getAccessibleContext().setAccessibleName("Separator");

        // Sizes the dialog to the preferred sizes computed from the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Loads the chosen file and hands it to the owner. With comma selected, Title line ticked and
     * Head lines unticked, the call is readData(path, ",", true, 0). Any exception from parsing,
     * reading or the owner's methods is logged and shown, and the method returns before dispose so
     * the dialog stays open.
     */
    private void jButton_okTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_okTableActionPerformed
        // Only an empty path is rejected here; a path of spaces passes and reaches readData.
        if (jTextField_FilePath.getText() == null || jTextField_FilePath.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please select a data file firstly!");  
            return;
        }
       
        try {

            String infn = jTextField_FilePath.getText();
            String separator = getSeparator();

            boolean titleLine = jCheckBox_TitleLine.isSelected();

            int headlines = 0;
            if (jCheckBox_HeadLines.isSelected()) {
                // Head lines are parsed only when the checkbox is ticked; otherwise 0 is
                // passed and the text field is ignored. Non-numeric text throws
                // NumberFormatException, which the catch below reports.
                headlines = Integer.parseInt(jTextField_HeadLines.getText());
            }
            
            // The whole model is built before the owner's table is touched, so a read failure
            // leaves the previous table as it was.
            DefaultTableModel tm = FileUtil.readData(infn, separator, titleLine, headlines);
            
            JTable table = parent.getTable();
            // Replaces any model from an earlier load.
            table.setModel(tm);
            // Columns keep their own widths instead of being squeezed to fit the table's width.
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            table.setColumnSelectionAllowed(false);
            // With both row and column selection disallowed, clicking a cell highlights neither
            // its row nor its column.
            table.setRowSelectionAllowed(false);
            // Called after the new model is installed, so anything the owner reads from the table
            // sees the loaded data.
            parent.TableDataUpdated();
            // The file name reaches the parent only once its data is loaded.
            parent.setDataFileName(infn);
            parent.setFileOpened(true);
        } catch (Exception ex) {
            Logger.getLogger(FrmOpenData.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog stays open, as for a missing path, so the user can correct the input.
            JOptionPane.showMessageDialog(this, "Cannot open the data file: " + ex.getMessage());
            return;
        }
        // Reached only when the whole try block completes; for a modal dialog this lets the
        // opener's setVisible call return.
        this.dispose();
    }//GEN-LAST:event_jButton_okTableActionPerformed

    /**
     * Pressing Enter in the path field fires this handler, which does nothing; the path is read
     * only when OK is pressed.
     */
    private void jTextField_FilePathActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_FilePathActionPerformed
    }//GEN-LAST:event_jTextField_FilePathActionPerformed

    /**
     * Opens a file chooser in the directory held by user.dir. On approval it stores the chosen
     * file's folder back into user.dir, so later choosers in this process start there, and writes
     * the file's absolute path into the path field. Exceptions are logged only; no message is
     * shown.
     */
    private void jButton_InFileActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_InFileActionPerformed
        String path = System.getProperty("user.dir");
        File pathDir = new File(path);
        final JFileChooser aDlg = new JFileChooser();
        aDlg.setCurrentDirectory(pathDir);
        // Extensions are given without dots; the chooser offers the filter under the label below.
        String[] fileExts = {"txt", "csv", "RDT"};

        GenericFileFilter mapFileFilter = new GenericFileFilter(fileExts, "Supported Formats (*.txt, *.csv, *.RDT)");
       
        aDlg.setFileFilter(mapFileFilter);
        try {
            // Cancelling or closing the chooser leaves the path field unchanged.
            if (JFileChooser.APPROVE_OPTION == aDlg.showOpenDialog(this)) {
                final File file = aDlg.getSelectedFile();
                
                // Runs before the path field is set, so if this throws, the field keeps its old
                // value.
                System.setProperty("user.dir", file.getParent());
                
                // An absolute path lets readData find the file whatever the working directory is.
                jTextField_FilePath.setText(file.getAbsolutePath());
                
            }
        } catch (Exception ex) {
            Logger.getLogger(FrmOpenData.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton_InFileActionPerformed

    /**
     * Only closes the attention dialog; it does not affect this dialog.
     */
    private void jButton_DialogOKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_DialogOKActionPerformed
       jDialog_Attention.dispose();
    }//GEN-LAST:event_jButton_DialogOKActionPerformed

    /**
     * Selecting comma needs no action here; getSeparator reads the selection when OK is pressed.
     */
    private void jRadioButton_commaSepActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton_commaSepActionPerformed
    }//GEN-LAST:event_jRadioButton_commaSepActionPerformed

    /**
     * Pressing Enter does nothing; the head-line count is parsed only in the OK handler and only
     * when its checkbox is ticked.
     */
    private void jTextField_HeadLinesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_HeadLinesActionPerformed
    }//GEN-LAST:event_jTextField_HeadLinesActionPerformed

    /**
     * Pressing Enter in the user title field does nothing.
     */
    private void jTextField_userTHActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField_userTHActionPerformed
    }//GEN-LAST:event_jTextField_userTHActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses Nimbus only if it is installed; otherwise the loop ends without changing the
            // look and feel.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged, and the dialog is still shown with the
            // current look and feel.
            java.util.logging.Logger.getLogger(FrmOpenData.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrmOpenData.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrmOpenData.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrmOpenData.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Built on the event dispatch thread through invokeLater, as Swing requires for
            // creating components.
            public void run() {
                // No owner and modeless, so the OK handler's calls on the owner throw and are
                // reported by its catch.
                FrmOpenData dialog = new FrmOpenData(null, false);
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * Closes the attention dialog.
     */
    private javax.swing.JButton jButton_DialogOK;
    private javax.swing.JButton jButton_InFile;
    /**
     * Triggers loading; the dialog closes only if loading succeeds.
     */
    private javax.swing.JButton jButton_okTable;
    /**
     * When ticked, the head-line field is enabled and its number is passed to readData; when
     * unticked, 0 is passed.
     */
    private javax.swing.JCheckBox jCheckBox_HeadLines;
    /**
     * Its state is passed to readData as the title-line flag.
     */
    private javax.swing.JCheckBox jCheckBox_TitleLine;
    private javax.swing.JCheckBox jCheckBox_UserTitle;
    private javax.swing.JDialog jDialog_Attention;
    private javax.swing.JLabel jLabel_File;
    private javax.swing.JLabel jLabel_attention;
    /**
     * Holds the separator radio buttons under a titled border.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JRadioButton jRadioButton_SemiSep;
    private javax.swing.JRadioButton jRadioButton_TabSep;
    private javax.swing.JRadioButton jRadioButton_commaSep;
    private javax.swing.JRadioButton jRadioButton_otherSep;
    private javax.swing.JRadioButton jRadioButton_spaceSep;
    private javax.swing.JTextField jTextField_FilePath;
    /**
     * Parsed with Integer.parseInt, so text such as "2 " or "two" fails and the dialog shows the
     * error.
     */
    private javax.swing.JTextField jTextField_HeadLines;
    /**
     * Read only when the "Other" separator button is selected.
     */
    private javax.swing.JTextField jTextField_seperator;
    private javax.swing.JTextField jTextField_userTH;
    // End of variables declaration//GEN-END:variables
}
