package renririx;

import java.awt.Color;
import java.util.List;

import org.meteoinfo.chart.Chart;
import org.meteoinfo.chart.plot.XY1DPlot;
import org.meteoinfo.data.XYDataset;
import org.meteoinfo.drawing.PointStyle;
import org.meteoinfo.legend.PointBreak;

import ucar.ma2.Array;

/**
 * Makes the flag charts
 */
public class Run {

    /**
     * Plot data against its index
     *
     * @param dataColName Data column name, the series key
     * @param data Data
     * @param fcodes Flag codes
     * @return Chart
     */
    public static Chart plot(String dataColName, Array data, List<String> fcodes) {
        return plot(dataColName, data, null, fcodes);
    }

    /**
     * Plot data against dates. Each point is drawn in its flag code's style: "V0" a red plus,
     * "VU" a blue square, any other code green; NaN values become -9999, the missing value.
     *
     * @param dataColName Data column name, the series key
     * @param data Data
     * @param dates Date-Time list, or null to use the index
     * @param fcodes Flag codes
     * @return Chart
     */
    public static Chart plot(String dataColName, Array data, List<Number> dates, List<String> fcodes) {
        int n = (int) data.getSize();
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = dates == null ? i : dates.get(i).doubleValue();
            y[i] = Double.isNaN(data.getDouble(i)) ? -9999 : data.getDouble(i);
        }
        XY1DPlot plot = new XY1DPlot(new XYDataset(new String[]{dataColName}, x, new double[][]{y}));
        for (int i = 0; i < n; i++) {
            PointBreak pb = new PointBreak();
            pb.setDrawOutline(false);
            if (fcodes.get(i).equals("V0")) {
                pb.setStyle(PointStyle.Plus);
                pb.setColor(Color.red);
            } else if (fcodes.get(i).equals("VU")) {
                pb.setStyle(PointStyle.Square);
                pb.setColor(Color.blue);
            } else {
                pb.setStyle(PointStyle.Circle);
                pb.setColor(Color.green);
            }
            plot.setItemPointBreak(0, i, pb);
        }
        return new Chart(plot);
    }
}
