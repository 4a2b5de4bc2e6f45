/*
 * Stand-in for MeteoInfo's listener of points selected in a chart panel.
 */
package org.meteoinfo.chart;

public interface IPointSelectedListener {

    void pointSelectedEvent(PointSelectedEvent e);
}
