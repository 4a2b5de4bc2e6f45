/*
 * Shows a chart of one data column in a window where the user zooms, flags and unflags points, and
 * can hide flagged points. Flag and unflag both put the chart panel in select mode; the toolbar
 * button last pressed, kept in currentTool, decides what onPointSelected does with the selected
 * points. Each change is written straight into the parent main form's table, in the column named
 * "Flag_" plus the key of the dataset's first series, with the item index used as the table row.
 * The chart must be set with setChart before any selection or the hide box is used, since every
 * handler reads the chart's plot as an XY1DPlot.
 */
package renririx.gui;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.table.DefaultTableModel;

import org.meteoinfo.chart.Chart;
import org.meteoinfo.chart.IPointSelectedListener;
import org.meteoinfo.chart.MouseMode;
import org.meteoinfo.chart.PointSelectedEvent;
import org.meteoinfo.chart.plot.XY1DPlot;
import org.meteoinfo.data.XYDataset;
import org.meteoinfo.drawing.PointStyle;
import org.meteoinfo.legend.PointBreak;

/**
 * Chart flag
 */
public class FrmChart extends javax.swing.JFrame {

    // Variables declaration - do not modify
    private javax.swing.JButton currentTool;
    /**
     * Main form whose table model holds the data and flag columns; getFlagCode, setFlagCode and
     * the unhide path all read it, so it must not be null once a chart is shown.
     */
    private FrmMain parent;
    private String dataColName;
    private org.meteoinfo.chart.ChartPanel chartPanel1;
    private javax.swing.JButton jButton_Flag;
    private javax.swing.JButton jButton_UnFlag;
    private javax.swing.JButton jButton_Zoom;
    private javax.swing.JButton jButton_flagfinished;
    private javax.swing.JCheckBox jCheckBox_HideFlagData;
    /**
     * Message dialog laid out in initComponents; its OK button disposes it.
     */
    private javax.swing.JDialog jDialog_ChartFlag;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JToolBar jToolBar1;
    // End of variables declaration

    /**
     * Constructor
     *
     * @param parent Parent main form
     */
    public FrmChart(FrmMain parent) {
        // Must run first: it creates chartPanel1 and the buttons that the following lines use.
        initComponents();

        this.parent = parent;
        // Replaces the EXIT_ON_CLOSE set in initComponents, so closing this chart disposes only
        // this window rather than ending the whole program.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Every point selection on the panel is routed to onPointSelected, which flags or unflags
        // according to currentTool.
        chartPanel1.addPointSelectedListener(new IPointSelectedListener() {
            @Override
            public void pointSelectedEvent(PointSelectedEvent event) {
                onPointSelected();
            }
        });
        // Starting in zoom mode with the zoom button as current tool makes currentTool non-null
        // before the first selection event, which onPointSelected dereferences.
        chartPanel1.setMouseMode(MouseMode.ZOOM_IN);
        setCurrentTool(jButton_Zoom);
        getContentPane().add(chartPanel1, java.awt.BorderLayout.CENTER);

        BufferedImage image = null;
        // A missing or unreadable icon resource is swallowed and null is passed to setIconImage.
        try {
             image = ImageIO.read(this.getClass().getResource("/renririx/resources/flag_logo_32_red.png"));
        } catch(Exception e){
        }
        this.setIconImage(image);
    }

    /**
     * Get chart
     *
     * @return Chart
     */
    public Chart getChart() {
        return this.chartPanel1.getChart();
    }

    /**
     * Set chart
     *
     * @param value Chart
     */
    public void setChart(Chart value) {
        // The plot of the chart given here must be an XY1DPlot whose dataset items line up one to
        // one, by index, with the parent table's rows.
        this.chartPanel1.setChart(value);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jDialog_ChartFlag = new javax.swing.JDialog();
        jLabel1 = new javax.swing.JLabel();
        jButton_flagfinished = new javax.swing.JButton();
        jToolBar1 = new javax.swing.JToolBar();
        jButton_Zoom = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jButton_Flag = new javax.swing.JButton();
        jButton_UnFlag = new javax.swing.JButton();
        jSeparator2 = new javax.swing.JToolBar.Separator();
        jCheckBox_HideFlagData = new javax.swing.JCheckBox();
        chartPanel1 = new org.meteoinfo.chart.ChartPanel();

        jLabel1.setFont(new java.awt.Font("宋体", 0, 14)); // NOI18N
        jLabel1.setText("Chart flagging finished ! ");

        jButton_flagfinished.setText("OK");
        jButton_flagfinished.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_flagfinishedActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jDialog_ChartFlagLayout = new javax.swing.GroupLayout(jDialog_ChartFlag.getContentPane());
        jDialog_ChartFlag.getContentPane().setLayout(jDialog_ChartFlagLayout);
        jDialog_ChartFlagLayout.setHorizontalGroup(
            jDialog_ChartFlagLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDialog_ChartFlagLayout.createSequentialGroup()
                .addGap(183, 183, 183)
                .addComponent(jButton_flagfinished, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jDialog_ChartFlagLayout.createSequentialGroup()
                .addContainerGap(143, Short.MAX_VALUE)
                .addComponent(jLabel1)
                .addGap(125, 125, 125))
        );
        jDialog_ChartFlagLayout.setVerticalGroup(
            jDialog_ChartFlagLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jDialog_ChartFlagLayout.createSequentialGroup()
                .addContainerGap(67, Short.MAX_VALUE)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(jButton_flagfinished)
                .addGap(26, 26, 26))
        );

        // Generated default; the constructor replaces it after initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jToolBar1.setRollover(true);

        // The toolbar icons are loaded without any catch, unlike the frame icon, so a missing
        // resource here is not ignored.
        jButton_Zoom.setIcon(new javax.swing.ImageIcon(getClass().getResource("/renririx/resources/Zoom_In.png"))); // NOI18N
        jButton_Zoom.setToolTipText("Zoom");
        jButton_Zoom.setFocusable(false);
        jButton_Zoom.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton_Zoom.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton_Zoom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_ZoomActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_Zoom);
        jToolBar1.add(jSeparator1);

        jButton_Flag.setIcon(new javax.swing.ImageIcon(getClass().getResource("/renririx/resources/flag.png"))); // NOI18N
        jButton_Flag.setToolTipText("Flag selected points");
        jButton_Flag.setFocusable(false);
        jButton_Flag.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton_Flag.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton_Flag.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_FlagActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_Flag);

        jButton_UnFlag.setIcon(new javax.swing.ImageIcon(getClass().getResource("/renririx/resources/unflag.png"))); // NOI18N
        jButton_UnFlag.setToolTipText("Unflag selected points");
        jButton_UnFlag.setFocusable(false);
        jButton_UnFlag.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton_UnFlag.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton_UnFlag.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton_UnFlagActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_UnFlag);
        jToolBar1.add(jSeparator2);

        jCheckBox_HideFlagData.setText("Hide_flag_data");
        jCheckBox_HideFlagData.setFocusable(false);
        jCheckBox_HideFlagData.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox_HideFlagData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox_HideFlagDataActionPerformed(evt);
            }
        });
        jToolBar1.add(jCheckBox_HideFlagData);

        // Toolbar along the top, chart filling the centre.
        getContentPane().add(jToolBar1, java.awt.BorderLayout.PAGE_START);
        getContentPane().add(chartPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton_ZoomActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_ZoomActionPerformed
        chartPanel1.setMouseMode(MouseMode.ZOOM_IN);
        setCurrentTool(jButton_Zoom);
    }//GEN-LAST:event_jButton_ZoomActionPerformed

    private void jButton_FlagActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_FlagActionPerformed
        // Flag and unflag share SELECT mode; only the button recorded as current tool tells
        // onPointSelected which way to change codes.
        chartPanel1.setMouseMode(MouseMode.SELECT);
        setCurrentTool(jButton_Flag);
    }//GEN-LAST:event_jButton_FlagActionPerformed

    private void jButton_UnFlagActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_UnFlagActionPerformed
        chartPanel1.setMouseMode(MouseMode.SELECT);
        setCurrentTool(jButton_UnFlag);
    }//GEN-LAST:event_jButton_UnFlagActionPerformed

    private void jButton_flagfinishedActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_flagfinishedActionPerformed
        // OK only closes the message dialog; flag codes are already stored in the table as each
        // selection happens.
        jDialog_ChartFlag.dispose();
    }//GEN-LAST:event_jButton_flagfinishedActionPerformed

    private void jCheckBox_HideFlagDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox_HideFlagDataActionPerformed
        Chart chart = chartPanel1.getChart();
        XY1DPlot plot = (XY1DPlot) chart.getPlot();
        XYDataset dataset = plot.getDataset();
        // Hiding replaces the Y of each point drawn blue or green with -9999.0; the table is left
        // untouched, so the values can be restored from it.
        if (jCheckBox_HideFlagData.isSelected()) {
            for (int i = 0; i < dataset.getSeriesCount(); i++) {
                for (int j = 0; j < dataset.getItemCount(); j++) {
                    PointBreak pb = plot.getItemPointBreak(i, j);
                    // Colours are compared by identity, so only breaks holding the Color.blue or
                    // Color.green constants match; onPointSelected draws flagged points with
                    // Color.blue.
                    if (pb.getColor() == Color.blue || pb.getColor() == Color.green) {
                        dataset.setY(i, j, -9999.0);
                    }
                }
            }
        } else {
            // Unhiding re-reads values from the parent table: the column is found by the key of
            // series 0, and for every series item j is read from row j.
            DefaultTableModel tm = (DefaultTableModel) parent.getTable().getModel();
            String colName = dataset.getSeriesKey(0);
            int colIdx = tm.findColumn(colName);
            for (int i = 0; i < dataset.getSeriesCount(); i++) {
                for (int j = 0; j < dataset.getItemCount(); j++) {
                    PointBreak pb = plot.getItemPointBreak(i, j);
                    if (pb.getColor() == Color.blue || pb.getColor() == Color.green) {
                        double v;
                        // Null or empty cells become -9999.0; for example "12.5" restores 12.5 and
                        // "" restores -9999.0. Text that is not a number makes parseDouble throw
                        // NumberFormatException.
                        if (tm.getValueAt(j, colIdx) == null) {
                            v = -9999.0;
                        } else {
                            String vstr = tm.getValueAt(j, colIdx).toString();
                            if (vstr.isEmpty()) {
                                v = -9999.0;
                            } else {
                                v = Double.parseDouble(vstr);
                            }
                        }
                        dataset.setY(i, j, v);
                    }
                }
            }
        }
        // Axis ranges are recomputed from the changed Y values before the panel is repainted.
        plot.setAutoExtent();
        chartPanel1.paintGraphics();
    }//GEN-LAST:event_jCheckBox_HideFlagDataActionPerformed

    /**
     * Deselects the previous tool button and selects the new one, so at most one of the three
     * buttons shows as selected.
     */
    private void setCurrentTool(javax.swing.JButton button) {
        if (currentTool != null) {
            currentTool.setSelected(false);
        }
        currentTool = button;
        currentTool.setSelected(true);
    }

    /**
     * Get flag code of a row
     *
     * @param idx Row index
     * @return Flag code
     */
    private String getFlagCode(int idx) {
        DefaultTableModel tm = (DefaultTableModel) parent.getTable().getModel();
        // The flag column is "Flag_" plus the first series key, so series "Temp" reads
        // "Flag_Temp". If that column is missing, findColumn returns -1 and getValueAt throws; a
        // null cell throws NullPointerException on toString.
        String flagColName = "Flag_" + ((XYDataset) chartPanel1.getChart().getPlot().getDataset()).getSeriesKey(0);
        int flagColIdx = tm.findColumn(flagColName);
        return tm.getValueAt(idx, flagColIdx).toString();
    }

    /**
     * Set flag code of a row
     *
     * @param flagCode Flag code
     * @param idx Row index
     */
    private void setFlagCode(String flagCode, int idx) {
        DefaultTableModel tm = (DefaultTableModel) parent.getTable().getModel();
        // Same column lookup as getFlagCode; writing through the table model lets the main form's
        // table show the new code at once.
        String flagColName = "Flag_" + ((XYDataset) chartPanel1.getChart().getPlot().getDataset()).getSeriesKey(0);
        int flagColIdx = tm.findColumn(flagColName);
        tm.setValueAt(flagCode, idx, flagColIdx);
    }

    private void onPointSelected() {
        // Each selected point is a pair: index 0 is the series, index 1 the item, which also
        // serves as the table row.
        List<int[]> selPoints = chartPanel1.getSelectedPoints();
        XY1DPlot plot = (XY1DPlot) chartPanel1.getChart().getPlot();
        // One PointBreak is built per event and shared by every point changed in it.
        PointBreak pb = new PointBreak();
        // Any tool other than the flag button, zoom included, takes the unflag branch.
        if (currentTool.equals(jButton_Flag)) {
            pb.setDrawOutline(false);
            pb.setStyle(PointStyle.Square);
            pb.setColor(Color.blue);
            for (int[] point : selPoints) {
                String flagCode = getFlagCode(point[1]);
                // Only "V0" points are flagged: they become blue squares and get code "VU", while
                // points with any other code keep their look and code. For example, selecting
                // three points coded V0, VU, V0 changes two of them.
                if (flagCode.equals("V0")) {
                    plot.setItemPointBreak(point[0], point[1], pb);
                    setFlagCode("VU", point[1]);
                }
            }
        } else {
            pb.setDrawOutline(false);
            pb.setStyle(PointStyle.Plus);
            pb.setColor(Color.red);
            for (int[] point : selPoints) {
                String flagCode = getFlagCode(point[1]);
                // Unflagging is the reverse: only "VU" points go back to "V0" and are drawn as red
                // plus signs.
                if (flagCode.equals("VU")) {
                    plot.setItemPointBreak(point[0], point[1], pb);
                    setFlagCode("V0", point[1]);
                }
            }
        }

        // Repaints once after all selected points are handled.
        chartPanel1.paintGraphics();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Uses Nimbus if it is installed; otherwise the default look and feel stays, and the
            // failure cases below only log.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrmChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrmChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrmChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrmChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Builds the frame on the event thread with no parent form and no chart set.
                new FrmChart(null).setVisible(true);
            }
        });
    }
}
