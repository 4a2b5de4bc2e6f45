/*
 * Stand-in for MeteoInfo's XY plot: a dataset, a PointBreak for each item and the extent that the
 * chart panel draws.
 */
package org.meteoinfo.chart.plot;

import org.meteoinfo.data.XYDataset;
import org.meteoinfo.legend.PointBreak;

public class XY1DPlot {

    /**
     * The missing value: points with this y are not drawn.
     */
    public static final double MISSING_VALUE = -9999;

    private final XYDataset dataset;
    private final PointBreak[][] pointBreaks;
    // xMin, xMax, yMin, yMax
    private double[] drawExtent;

    public XY1DPlot(XYDataset dataset) {
        this.dataset = dataset;
        this.pointBreaks = new PointBreak[dataset.getSeriesCount()][dataset.getItemCount()];
        for (PointBreak[] series : pointBreaks) {
            for (int i = 0; i < series.length; i++) {
                series[i] = new PointBreak();
            }
        }
        setAutoExtent();
    }

    public XYDataset getDataset() {
        return dataset;
    }

    public PointBreak getItemPointBreak(int seriesIdx, int itemIdx) {
        return pointBreaks[seriesIdx][itemIdx];
    }

    public void setItemPointBreak(int seriesIdx, int itemIdx, PointBreak pb) {
        pointBreaks[seriesIdx][itemIdx] = pb;
    }

    /**
     * Whether the item has a value to draw.
     */
    public boolean isDrawn(int seriesIdx, int itemIdx) {
        double y = dataset.getY(seriesIdx, itemIdx);
        return y != MISSING_VALUE && !Double.isNaN(y);
    }

    public double[] getDrawExtent() {
        return drawExtent;
    }

    public void setDrawExtent(double xMin, double xMax, double yMin, double yMax) {
        drawExtent = new double[]{xMin, xMax, yMin, yMax};
    }

    /**
     * Fits the extent to the drawn points.
     */
    public void setAutoExtent() {
        double[] e = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            for (int i = 0; i < dataset.getItemCount(); i++) {
                if (isDrawn(s, i)) {
                    double x = dataset.getX(i);
                    double y = dataset.getY(s, i);
                    e[0] = Math.min(e[0], x);
                    e[1] = Math.max(e[1], x);
                    e[2] = Math.min(e[2], y);
                    e[3] = Math.max(e[3], y);
                }
            }
        }
        if (e[0] > e[1]) {
            e = new double[]{0, 1, 0, 1};
        }
        // A margin of a twentieth of the range keeps the outer points inside the axes; a single
        // x or y value still gets a range to draw in.
        for (int k = 0; k < 4; k += 2) {
            double pad = e[k] == e[k + 1] ? 1 : (e[k + 1] - e[k]) / 20;
            e[k] -= pad;
            e[k + 1] += pad;
        }
        drawExtent = e;
    }
}
