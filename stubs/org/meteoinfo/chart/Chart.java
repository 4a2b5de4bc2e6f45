/*
 * Stand-in for MeteoInfo's chart: holds its plot.
 */
package org.meteoinfo.chart;

import org.meteoinfo.chart.plot.XY1DPlot;

public class Chart {

    private final XY1DPlot plot;

    public Chart(XY1DPlot plot) {
        this.plot = plot;
    }

    public XY1DPlot getPlot() {
        return plot;
    }
}
