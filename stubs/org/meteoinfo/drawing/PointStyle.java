/*
 * Stand-in for MeteoInfo's point marker styles.
 */
package org.meteoinfo.drawing;

public enum PointStyle {
    Square,
    Plus,
    Circle
}
