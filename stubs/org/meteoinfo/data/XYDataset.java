/*
 * Stand-in for MeteoInfo's XY dataset: named series of y values over shared x values.
 */
package org.meteoinfo.data;

public class XYDataset {

    private final String[] seriesKeys;
    private final double[] xValues;
    private final double[][] yValues;

    public XYDataset(String[] seriesKeys, double[] xValues, double[][] yValues) {
        this.seriesKeys = seriesKeys;
        this.xValues = xValues;
        this.yValues = yValues;
    }

    public int getSeriesCount() {
        return seriesKeys.length;
    }

    public int getItemCount() {
        return xValues.length;
    }

    public String getSeriesKey(int seriesIdx) {
        return seriesKeys[seriesIdx];
    }

    public double getX(int itemIdx) {
        return xValues[itemIdx];
    }

    public double getY(int seriesIdx, int itemIdx) {
        return yValues[seriesIdx][itemIdx];
    }

    public void setY(int seriesIdx, int itemIdx, double value) {
        yValues[seriesIdx][itemIdx] = value;
    }
}
