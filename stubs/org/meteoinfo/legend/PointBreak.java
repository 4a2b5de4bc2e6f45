/*
 * Stand-in for MeteoInfo's point legend break: how one point is drawn. getColor returns the very
 * Color object it was given.
 */
package org.meteoinfo.legend;

import java.awt.Color;

import org.meteoinfo.drawing.PointStyle;

public class PointBreak {

    private boolean drawOutline = true;
    private PointStyle style = PointStyle.Circle;
    private Color color = Color.black;

    public boolean isDrawOutline() {
        return drawOutline;
    }

    public void setDrawOutline(boolean value) {
        this.drawOutline = value;
    }

    public PointStyle getStyle() {
        return style;
    }

    public void setStyle(PointStyle value) {
        this.style = value;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color value) {
        this.color = value;
    }
}
