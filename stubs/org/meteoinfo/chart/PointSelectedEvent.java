/*
 * Stand-in for MeteoInfo's event of points selected in a chart panel.
 */
package org.meteoinfo.chart;

import java.util.EventObject;

public class PointSelectedEvent extends EventObject {

    public PointSelectedEvent(Object source) {
        super(source);
    }
}
