/*
 * Drives flag charting end to end through the windows, and also directly through FrmFlagChart and
 * Run.plot. The GUI tests select every drawn point by dragging across the whole chart panel. They
 * then check the resulting codes in the table or the handed-back list, the -9999 y value that
 * hides flagged data, and the unflagging back to "V0". Button clicks run on the event thread
 * through onEdt. Any click that opens a blocking message is posted with invokeLater.
 */
package renririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.meteoinfo.chart.ChartPanel;
import org.meteoinfo.chart.plot.XY1DPlot;
import org.meteoinfo.data.XYDataset;
import org.meteoinfo.drawing.PointStyle;

import renririx.gui.FrmChart;
import renririx.gui.FrmFlagChart;
import renririx.gui.FrmMain;
import renririx.gui.FrmOpenData;
import ucar.ma2.Array;

public class FlagChartTest extends GuiTestSupport {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void chartOfTableColumnFlagsHidesAndUnflagsPoints() throws Exception {
        File f = tmp.newFile("d.csv");
        // The second data row has a blank T, which getColumnData turns into NaN.
        Files.writeString(f.toPath(), "Time,T\n1,1.5\n2,\n3,30\n");
        FrmMain main = new FrmMain();
        FrmOpenData dlg = openDataDialog(main);
        JTextField path = field(dlg, "jTextField_FilePath");
        JButton ok = field(dlg, "jButton_okTable");
        onEdt(() -> {
            path.setText(f.getPath());
            ok.doClick();
        });
        JComboBox<String> columns = field(main, "jComboBox_Column");
        JButton chartButton = field(main, "jButton_Chart");
        onEdt(() -> {
            columns.setSelectedItem("T");
            chartButton.doClick();
        });
        FrmChart chart = waitForWindow(FrmChart.class);
        ChartPanel panel = field(chart, "chartPanel1");
        JButton flag = field(chart, "jButton_Flag");
        JButton unflag = field(chart, "jButton_UnFlag");
        JCheckBox hide = field(chart, "jCheckBox_HideFlagData");
        TableModel tm = main.getTable().getModel();
        // The Flag_T column is appended by getFlagCodes when the chart is made, so it is the last
        // column.
        int flagCol = tm.getColumnCount() - 1;
        XYDataset dataset = chart.getChart().getPlot().getDataset();

        // Flag mode and then a drag over the whole panel selects every drawn point.
        onEdt(flag::doClick);
        dragOver(panel);
        assertEquals("Flag_T", tm.getColumnName(flagCol));
        assertEquals("VU", tm.getValueAt(0, flagCol));
        // The blank value is not drawn, so it cannot be selected.
        assertEquals("V0", tm.getValueAt(1, flagCol));
        assertEquals("VU", tm.getValueAt(2, flagCol));

        // With Hide checked, flagged point 2 (value 30, code "VU") is drawn at -9999; unchecking
        // restores 30.
        onEdt(hide::doClick);
        assertEquals(-9999, dataset.getY(0, 2), 0);
        onEdt(hide::doClick);
        assertEquals(30, dataset.getY(0, 2), 0);

        onEdt(unflag::doClick);
        dragOver(panel);
        assertEquals("V0", tm.getValueAt(0, flagCol));
        // Once unflagged, point 2 is back to "V0", and its style is red again.
        assertSame(Color.red, chart.getChart().getPlot().getItemPointBreak(0, 2).getColor());
    }

    @Test
    public void chartWithoutOpenFileSaysSo() throws Exception {
        FrmMain main = new FrmMain();
        JButton chartButton = field(main, "jButton_Chart");
        // invokeLater is used because the message box blocks, and onEdt would wait until it
        // closed.
        SwingUtilities.invokeLater(chartButton::doClick);
        assertEquals("Please open a data file firstly!", takeMessage(main));
    }

    @Test
    public void flagChartOverDatesEditsTheCodesItHandsBack() throws Exception {
        List<String> codes = new ArrayList<>(List.of("V0", "VU", "V0", "X"));
        Array data = Array.factory(new double[]{1, 2, Double.NaN, 4});
        // A one-slot array lets the lambda run on the event thread hand the window back.
        FrmFlagChart[] frm = new FrmFlagChart[1];
        onEdt(() -> frm[0] = new FrmFlagChart("T", data, List.of(100, 200, 300, 400), codes));
        XY1DPlot plot = frm[0].getChart().getPlot();
        // With dates given, the x of item 1 is its date, 200, not its index.
        assertEquals(200, plot.getDataset().getX(1), 0);
        // Showing is posted with invokeLater so that the test thread does not wait on setVisible.
        SwingUtilities.invokeLater(() -> frm[0].setVisible(true));
        waitForWindow(FrmFlagChart.class);
        ChartPanel panel = field(frm[0], "chartPanel1");
        JButton flag = field(frm[0], "jButton_Flag");
        JButton unflag = field(frm[0], "jButton_UnFlag");
        JCheckBox hide = field(frm[0], "jCheckBox_HideFlagData");

        onEdt(flag::doClick);
        dragOver(panel);
        // Only drawn "V0" points become "VU": the NaN at index 2 keeps "V0", and the "X" at index
        // 3 is left as it is.
        assertEquals(List.of("VU", "VU", "V0", "X"), frm[0].getFlagCodes());

        onEdt(hide::doClick);
        assertEquals(-9999, plot.getDataset().getY(0, 0), 0);
        onEdt(hide::doClick);
        assertEquals(1, plot.getDataset().getY(0, 0), 0);

        onEdt(unflag::doClick);
        dragOver(panel);
        // Unflagging turns "VU" back to "V0" and still leaves "X" unchanged.
        assertEquals(List.of("V0", "V0", "V0", "X"), frm[0].getFlagCodes());
    }

    @Test
    public void plotDrawsEachCodeInItsStyleOverTheIndex() {
        // Without dates, x is the index, so item 2 plots at x = 2. The NaN at index 1 becomes
        // -9999.
        XY1DPlot plot = Run.plot("T", Array.factory(new double[]{1, Double.NaN, 3}), List.of("V0", "VU", "X")).getPlot();
        XYDataset dataset = plot.getDataset();
        assertEquals("T", dataset.getSeriesKey(0));
        assertEquals(2, dataset.getX(2), 0);
        assertEquals(-9999, dataset.getY(0, 1), 0);
        assertSame(Color.red, plot.getItemPointBreak(0, 0).getColor());
        assertEquals(PointStyle.Plus, plot.getItemPointBreak(0, 0).getStyle());
        assertSame(Color.blue, plot.getItemPointBreak(0, 1).getColor());
        assertEquals(PointStyle.Square, plot.getItemPointBreak(0, 1).getStyle());
        assertSame(Color.green, plot.getItemPointBreak(0, 2).getColor());
    }
}
