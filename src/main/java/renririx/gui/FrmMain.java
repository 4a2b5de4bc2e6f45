/*
 * Shows the data table under a toolbar that opens a data file and charts the flag codes of one
 * chosen column. Open Data shows a modal FrmOpenData owned by this frame. The public methods let
 * other code place a loaded table, set the title and the fileOpened state, and refill the column
 * chooser. Chart Flag reads the selected column's values and flag codes through FileUtil, builds
 * the chart with Run.plot against the row index, and shows it in an FrmChart owned by this frame.
 */
package renririx.gui;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.meteoinfo.chart.Chart;

import renririx.FileUtil;
import renririx.Run;

/**
 * Main form: the data table, with the actions that open a data file and chart-flag one column
 */
public class FrmMain extends javax.swing.JFrame {

    /**
     * Stays false until setFileOpened(true) is called; until then Chart Flag shows a message
     * instead of charting.
     */
    private boolean fileOpened = false;

    /**
     * Constructor
     */
    public FrmMain() {
        initComponents();
    }

    private void initComponents() {

        jToolBar1 = new javax.swing.JToolBar();
        jButton_Open = new javax.swing.JButton();
        jLabel_Column = new javax.swing.JLabel();
        jComboBox_Column = new javax.swing.JComboBox<>();
        jButton_Chart = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setTitle("RenriRix");

        jToolBar1.setFloatable(false);

        jButton_Open.setText("Open Data");
        jButton_Open.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_OpenActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_Open);
        jToolBar1.addSeparator();

        jLabel_Column.setText("Data column: ");
        jToolBar1.add(jLabel_Column);
        // The maximum size keeps the combo box from stretching across the whole toolbar.
        jComboBox_Column.setMaximumSize(new java.awt.Dimension(200, 30));
        jToolBar1.add(jComboBox_Column);

        jButton_Chart.setText("Chart Flag");
        jButton_Chart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_ChartActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_Chart);

        getContentPane().add(jToolBar1, java.awt.BorderLayout.PAGE_START);

        jScrollPane1.setViewportView(jTable1);
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        pack();
    }

    private void jButton_OpenActionPerformed(java.awt.event.ActionEvent evt) {
        // The dialog is modal, so setVisible does not return until it is closed.
        FrmOpenData frm = new FrmOpenData(this, true);
        frm.setLocationRelativeTo(this);
        frm.setVisible(true);
    }

    private void jButton_ChartActionPerformed(java.awt.event.ActionEvent evt) {
        // The selection is also null when the table has only Flag_ columns or none, because
        // TableDataUpdated leaves those out of the chooser.
        if (!fileOpened || jComboBox_Column.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "Please open a data file firstly!");
            return;
        }
        DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
        String colName = jComboBox_Column.getSelectedItem().toString();
        // On the first chart of a column this adds a Flag_ column filled with "V0" to the shown
        // table model, so the table gains a column; later charts of the same column reuse it.
        List<String> fcodes = FileUtil.getFlagCodes(tm, colName);
        // findColumn returns the first column with that name. Run.plot is called without dates, so
        // x is the row index: rows 0, 1 and 2 plot at x = 0, 1 and 2.
        Chart chart = Run.plot(colName, FileUtil.getColumnData(tm, tm.findColumn(colName)), fcodes);
        FrmChart frm = new FrmChart(this);
        frm.setTitle("Chart flag - " + colName);
        frm.setChart(chart);
        frm.setSize(800, 500);
        frm.setLocationRelativeTo(this);
        frm.setVisible(true);
    }

    /**
     * Get the data table
     *
     * @return Data table
     */
    public JTable getTable() {
        return jTable1;
    }

    /**
     * Set data file name, shown in the title
     *
     * @param value Data file name
     */
    public void setDataFileName(String value) {
        // Only the last part of the path is shown, so "/data/d.txt" gives the title "RenriRix -
        // d.txt".
        setTitle("RenriRix - " + new File(value).getName());
    }

    /**
     * Set whether a data file is opened
     *
     * @param value Whether a data file is opened
     */
    public void setFileOpened(boolean value) {
        this.fileOpened = value;
    }

    /**
     * Refill the data column chooser after the table data changed
     */
    public void TableDataUpdated() {
        // Starting from an empty model, the first name added becomes the selected item.
        jComboBox_Column.removeAllItems();
        TableModel tm = jTable1.getModel();
        for (int i = 0; i < tm.getColumnCount(); i++) {
            // Flag columns are left out so that only data columns can be charted.
            if (!tm.getColumnName(i).startsWith("Flag_")) {
                jComboBox_Column.addItem(tm.getColumnName(i));
            }
        }
    }

    // Variables declaration
    private javax.swing.JButton jButton_Chart;
    private javax.swing.JButton jButton_Open;
    private javax.swing.JComboBox<String> jComboBox_Column;
    private javax.swing.JLabel jLabel_Column;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JToolBar jToolBar1;
    // End of variables declaration
}
