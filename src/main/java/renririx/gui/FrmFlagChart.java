/*
 * Shows one variable's values as a point chart in a modal dialog and lets the user flag or unflag
 * points by selecting them, editing the passed-in flag-code list in place. The constructor builds
 * the widgets, starts in zoom mode and asks Run.plot for the chart, also passing the date list
 * when one is given. Toolbar buttons switch the chart panel's mouse mode and record the active
 * button in currentTool. onPointSelected reads currentTool to decide whether a selection turns
 * "V0" codes into "VU" (blue squares) or turns "VU" back into "V0" (red pluses). The hide checkbox
 * finds flagged points by their drawn colour and swaps their y values between -9999 and the
 * original data.
 */
package renririx.gui;

import java.awt.Color;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;

import org.meteoinfo.chart.Chart;
import org.meteoinfo.chart.IPointSelectedListener;
import org.meteoinfo.chart.MouseMode;
import org.meteoinfo.chart.PointSelectedEvent;
import org.meteoinfo.chart.plot.XY1DPlot;
import org.meteoinfo.data.XYDataset;
import org.meteoinfo.drawing.PointStyle;
import org.meteoinfo.legend.PointBreak;

import renririx.Run;

import ucar.ma2.Array;

/**
 * Used to visualize and manualing modify the flags of data of one variable
 */
public class FrmFlagChart extends javax.swing.JDialog {        
    /**
     * The toolbar button whose tool is active. It is shown selected and compared with jButton_Flag
     * to choose between flagging and unflagging.
     */
    private JButton currentTool;       
    /**
     * Original values, indexed by item position. The hide checkbox reads them back to restore
     * hidden points, mapping NaN to -9999.
     */
    private Array data;
    private List<Number> dates;
    /**
     * One flag code per item, held by reference. onPointSelected overwrites entries in this same
     * list and getFlagCodes returns it, so the caller's list carries the edits.
     */
    private List<String> fcodes;
    private String dataColName;
    
    /**
     * Constructor
     * @param dataColName Data column name
     * @param data Array data
     * @param dates Date-Time list
     * @param fcodes Flag codes
     */
    public FrmFlagChart(String dataColName, Array data, List<Number> dates,
            List<String> fcodes) {                       
        // Modal, owned by Swing's shared hidden frame, which goes away once its dialogs are
        // closed: setVisible(true) blocks until the dialog closes, so the caller can read
        // getFlagCodes afterwards.
        super((java.awt.Frame) null, true);
        initComponents();
        this.dataColName = dataColName;
        this.data = data;
        this.dates = dates;
        this.fcodes = fcodes;
                
        this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        
        // Each selection event is handed to onPointSelected, which reads the selection back from
        // the panel rather than from the event.
        chartPanel1.addPointSelectedListener(new IPointSelectedListener(){
            public void pointSelectedEvent(PointSelectedEvent e){               
                onPointSelected();
            }
        });
        // Start in zoom mode with the Zoom button marked, so currentTool is non-null before any
        // selection reaches onPointSelected.
        chartPanel1.setMouseMode(MouseMode.ZOOM_IN);    
        this.setCurrentTool(jButton_Zoom);
        getContentPane().add(chartPanel1, java.awt.BorderLayout.CENTER);
        
        java.awt.image.BufferedImage image = null ;
        try {
            // A missing or unreadable icon is ignored. image then stays null and setIconImage
            // receives null.
            image = javax.imageio.ImageIO.read(getClass().getResource("/renririx/resources/flag_logo_32_red.png"));
        } catch (Exception ex) {
			
        }
        this.setIconImage(image);
        
        try {
            Chart chart;
            // Without dates the chart is built from data and codes alone. Any exception is logged
            // and the dialog still opens, without setChart having been called.
            if (this.dates == null)
                chart = Run.plot(dataColName, data, fcodes);
            else
                chart = Run.plot(dataColName, data, dates, fcodes);
            this.setChart(chart);
        } catch (Exception ex) {
            Logger.getLogger(FrmMain.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Get chart
     * @return Chart
     */
    public Chart getChart(){
        return chartPanel1.getChart();
    }
    
    /**
     * Set chart
     * @param value Chart
     */
    public void setChart(Chart value){
        // onPointSelected and the hide checkbox cast this chart's plot to XY1DPlot, so a chart
        // with another plot type fails there with ClassCastException.
        chartPanel1.setChart(value);
    }
    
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

        jLabel1.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 14)); // NOI18N
        jLabel1.setText("Chart flagging finished ! ");

        jButton_flagfinished.setText("OK");
        jButton_flagfinished.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // OK closes only the secondary message dialog, not this one.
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

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jToolBar1.setRollover(true);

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

        // The toolbar sits across the top and the chart fills the rest; pack sizes the dialog from
        // their preferred sizes.
        getContentPane().add(jToolBar1, java.awt.BorderLayout.PAGE_START);
        getContentPane().add(chartPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton_ZoomActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_ZoomActionPerformed
        // Zooming leaves the flag codes untouched; only the mouse mode and the highlighted button
        // change.
        chartPanel1.setMouseMode(MouseMode.ZOOM_IN);
        this.setCurrentTool(jButton_Zoom);
    }//GEN-LAST:event_jButton_ZoomActionPerformed

    private void jButton_FlagActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_FlagActionPerformed
        // Flag and Unflag share SELECT mode, so only currentTool tells onPointSelected which way
        // to change codes.
        chartPanel1.setMouseMode(MouseMode.SELECT);
        this.setCurrentTool(jButton_Flag);
    }//GEN-LAST:event_jButton_FlagActionPerformed

    private void jButton_UnFlagActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_UnFlagActionPerformed
        chartPanel1.setMouseMode(MouseMode.SELECT);
        this.setCurrentTool(jButton_UnFlag);
    }//GEN-LAST:event_jButton_UnFlagActionPerformed

    private void jButton_flagfinishedActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_flagfinishedActionPerformed
        jDialog_ChartFlag.dispose();
    }//GEN-LAST:event_jButton_flagfinishedActionPerformed

    private void jCheckBox_HideFlagDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox_HideFlagDataActionPerformed
        // Hides or restores flagged points by rewriting their y values. Flagged points are
        // recognised by point colour, not by reading fcodes.
        Chart chart = chartPanel1.getChart();
        XY1DPlot plot = (XY1DPlot)chart.getPlot();
        XYDataset dataset = plot.getDataset();
        
        if (jCheckBox_HideFlagData.isSelected()){
            for (int i = 0; i < dataset.getSeriesCount(); i++){
                // getItemCount takes no series index, so every series is walked over the same item
                // range.
                for (int j = 0; j < dataset.getItemCount(); j++){                        
                    PointBreak pb = plot.getItemPointBreak(i, j);
                    // Color references are compared with ==, so only a break holding the
                    // Color.blue or Color.green instance itself matches; onPointSelected uses
                    // Color.blue for flagged points. Each match gets y = -9999.0.
                    if (pb.getColor() == Color.blue || pb.getColor() == Color.green){
                        dataset.setY(i, j, -9999.0);
                    }
                }
            }
        } else {
            for (int i = 0; i < dataset.getSeriesCount(); i++){
                for (int j = 0; j < dataset.getItemCount(); j++){                        
                    PointBreak pb = plot.getItemPointBreak(i, j);
                    if (pb.getColor() == Color.blue || pb.getColor() == Color.green){
                        // The restored value comes from data at item j whatever the series i. NaN
                        // becomes -9999, the same value used for hiding.
                        double v = data.getDouble(j);
                        if (Double.isNaN(v))
                            v = -9999;
                        dataset.setY(i, j, v);
                    }
                }
            }
        }
        
        // Recompute the axis ranges from the changed y values before repainting.
        plot.setAutoExtent();
        chartPanel1.paintGraphics();
    }//GEN-LAST:event_jCheckBox_HideFlagDataActionPerformed
    
    private void setCurrentTool(JButton button){
        // Unmark the previous tool first. currentTool is null only before the constructor's first
        // call.
        if (currentTool != null)
            currentTool.setSelected(false);
        currentTool = button;
        currentTool.setSelected(true);
    }
    
    /**
     * Applies the active tool to the panel's current selection. Each entry is {series, item}: the
     * break is set on that series and item, while fcodes is indexed by item alone. Flag turns only
     * "V0" items into "VU" drawn as blue squares. Any other tool turns only "VU" items into "V0"
     * drawn as red pluses, and other codes are never changed. For example, selecting items coded
     * V0, VU and X under Flag changes just the first to VU.
     */
    private void onPointSelected(){
        List<int[]> selPoints = chartPanel1.getSelectedPoints();
        XY1DPlot plot = (XY1DPlot)chartPanel1.getChart().getPlot();
        // One PointBreak instance is shared by every point changed in this call.
        PointBreak pb = new PointBreak();
        String flagCode;
        if (currentTool.equals(jButton_Flag)){
            pb.setDrawOutline(false);
            pb.setStyle(PointStyle.Square);
            pb.setColor(Color.blue);
            for (int[] point : selPoints){
                flagCode = fcodes.get(point[1]);
                if (flagCode.equals("V0")){
                    plot.setItemPointBreak(point[0], point[1], pb);
                    fcodes.set(point[1], "VU");
                }
            }
        } else {
            pb.setDrawOutline(false);
            pb.setStyle(PointStyle.Plus);
            pb.setColor(Color.red);
            for (int[] point : selPoints){
                flagCode = fcodes.get(point[1]);
                if (flagCode.equals("VU")){
                    plot.setItemPointBreak(point[0], point[1], pb);
                    fcodes.set(point[1], "V0");
                }
            }
        }
        // Repaint once, after all selected points are updated.
        chartPanel1.paintGraphics();
    }
    
    /**
     * Get flag codes
     * @return Flag codes
     */
    public List<String> getFlagCodes(){
        // Returns the constructor's list itself, with each flag change from onPointSelected
        // already applied.
        return this.fcodes;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">        
        try {
            // Nimbus is used only if it is installed; otherwise the default look and feel stays,
            // and failures are only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrmFlagChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrmFlagChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrmFlagChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrmFlagChart.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // All four arguments are null, so dates is null and the constructor takes the
                // Run.plot path without dates; any exception there is logged.
                new FrmFlagChart(null, null, null, null).setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private org.meteoinfo.chart.ChartPanel chartPanel1;
    /**
     * setCurrentTool marks one of these three buttons at a time, and onPointSelected compares
     * currentTool with jButton_Flag.
     */
    private javax.swing.JButton jButton_Flag;
    private javax.swing.JButton jButton_UnFlag;
    private javax.swing.JButton jButton_Zoom;
    private javax.swing.JButton jButton_flagfinished;
    private javax.swing.JCheckBox jCheckBox_HideFlagData;
    /**
     * Secondary dialog holding the finished message and the OK button; in this class only the OK
     * handler disposes it.
     */
    private javax.swing.JDialog jDialog_ChartFlag;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JToolBar jToolBar1;
    // End of variables declaration//GEN-END:variables
}
