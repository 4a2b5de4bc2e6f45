/*
 * Stand-in for MeteoInfo's chart mouse modes.
 */
package org.meteoinfo.chart;

public enum MouseMode {
    ZOOM_IN,
    SELECT
}
