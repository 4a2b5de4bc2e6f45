/*
 * Stand-in for MeteoInfo's chart panel: draws the chart's points on plain axes; in ZOOM_IN mode a
 * dragged rectangle zooms the axes to it, in SELECT mode it selects the points inside it.
 */
package org.meteoinfo.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.meteoinfo.chart.plot.XY1DPlot;
import org.meteoinfo.data.XYDataset;
import org.meteoinfo.drawing.PointStyle;
import org.meteoinfo.legend.PointBreak;

public class ChartPanel extends JPanel {

    private static final int MARGIN = 60;
    private static final int POINT_SIZE = 8;
    private static final int TICK_COUNT = 5;

    private Chart chart;
    private MouseMode mouseMode = MouseMode.ZOOM_IN;
    private final List<IPointSelectedListener> listeners = new ArrayList<>();
    private List<int[]> selectedPoints = new ArrayList<>();
    private Point dragStart;
    private Point dragEnd;

    public ChartPanel() {
        setBackground(Color.white);
        setPreferredSize(new Dimension(600, 400));
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                dragStart = e.getPoint();
                dragEnd = dragStart;
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                dragEnd = e.getPoint();
                repaint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (dragStart != null) {
                    dragEnd = e.getPoint();
                    Rectangle r = dragRectangle();
                    dragStart = null;
                    if (chart != null && r.width > 0 && r.height > 0) {
                        onRectangle(r);
                    }
                    repaint();
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public Chart getChart() {
        return chart;
    }

    public void setChart(Chart value) {
        this.chart = value;
        repaint();
    }

    public void setMouseMode(MouseMode value) {
        this.mouseMode = value;
    }

    public void addPointSelectedListener(IPointSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * @return The selected points as {series index, item index} pairs
     */
    public List<int[]> getSelectedPoints() {
        return selectedPoints;
    }

    public void paintGraphics() {
        repaint();
    }

    private Rectangle dragRectangle() {
        return new Rectangle(Math.min(dragStart.x, dragEnd.x), Math.min(dragStart.y, dragEnd.y),
                Math.abs(dragEnd.x - dragStart.x), Math.abs(dragEnd.y - dragStart.y));
    }

    private Rectangle plotArea() {
        return new Rectangle(MARGIN, MARGIN / 2, getWidth() - MARGIN * 3 / 2, getHeight() - MARGIN * 3 / 2);
    }

    private double screenX(double x) {
        double[] e = chart.getPlot().getDrawExtent();
        Rectangle a = plotArea();
        return a.x + (x - e[0]) / (e[1] - e[0]) * a.width;
    }

    private double screenY(double y) {
        double[] e = chart.getPlot().getDrawExtent();
        Rectangle a = plotArea();
        return a.y + a.height - (y - e[2]) / (e[3] - e[2]) * a.height;
    }

    private double toX(int px) {
        double[] e = chart.getPlot().getDrawExtent();
        Rectangle a = plotArea();
        return e[0] + (double) (px - a.x) / a.width * (e[1] - e[0]);
    }

    private double toY(int py) {
        double[] e = chart.getPlot().getDrawExtent();
        Rectangle a = plotArea();
        return e[2] + (double) (a.y + a.height - py) / a.height * (e[3] - e[2]);
    }

    private void onRectangle(Rectangle r) {
        XY1DPlot plot = chart.getPlot();
        if (mouseMode == MouseMode.ZOOM_IN) {
            plot.setDrawExtent(toX(r.x), toX(r.x + r.width), toY(r.y + r.height), toY(r.y));
            return;
        }
        XYDataset dataset = plot.getDataset();
        Rectangle area = r.intersection(plotArea());
        selectedPoints = new ArrayList<>();
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            for (int i = 0; i < dataset.getItemCount(); i++) {
                if (plot.isDrawn(s, i) && area.contains(screenX(dataset.getX(i)), screenY(dataset.getY(s, i)))) {
                    selectedPoints.add(new int[]{s, i});
                }
            }
        }
        PointSelectedEvent event = new PointSelectedEvent(this);
        for (IPointSelectedListener listener : listeners) {
            listener.pointSelectedEvent(event);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (chart == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        XY1DPlot plot = chart.getPlot();
        XYDataset dataset = plot.getDataset();
        double[] e = plot.getDrawExtent();
        Rectangle a = plotArea();
        DecimalFormat format = new DecimalFormat("0.###");

        g2.setColor(Color.black);
        g2.draw(a);
        // An x label that would overlap the one before it is left out.
        int labelEnd = Integer.MIN_VALUE;
        for (int k = 0; k <= TICK_COUNT; k++) {
            double x = e[0] + (e[1] - e[0]) * k / TICK_COUNT;
            double y = e[2] + (e[3] - e[2]) * k / TICK_COUNT;
            int sx = (int) screenX(x);
            int sy = (int) screenY(y);
            g2.drawLine(sx, a.y + a.height, sx, a.y + a.height + 4);
            String label = format.format(x);
            int labelWidth = g2.getFontMetrics().stringWidth(label);
            if (sx - labelWidth / 2 > labelEnd) {
                g2.drawString(label, sx - labelWidth / 2, a.y + a.height + 18);
                labelEnd = sx + labelWidth / 2 + 4;
            }
            g2.drawLine(a.x - 4, sy, a.x, sy);
            g2.drawString(format.format(y), 4, sy + 4);
        }
        if (dataset.getSeriesCount() > 0) {
            g2.drawString(dataset.getSeriesKey(0), a.x, a.y - 8);
        }

        Graphics2D pg = (Graphics2D) g2.create();
        pg.clip(a);
        int h = POINT_SIZE / 2;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            for (int i = 0; i < dataset.getItemCount(); i++) {
                if (!plot.isDrawn(s, i)) {
                    continue;
                }
                int px = (int) screenX(dataset.getX(i));
                int py = (int) screenY(dataset.getY(s, i));
                PointBreak pb = plot.getItemPointBreak(s, i);
                pg.setColor(pb.getColor());
                if (pb.getStyle() == PointStyle.Plus) {
                    pg.drawLine(px - h, py, px + h, py);
                    pg.drawLine(px, py - h, px, py + h);
                    continue;
                }
                if (pb.getStyle() == PointStyle.Square) {
                    pg.fillRect(px - h, py - h, POINT_SIZE, POINT_SIZE);
                } else {
                    pg.fillOval(px - h, py - h, POINT_SIZE, POINT_SIZE);
                }
                if (pb.isDrawOutline()) {
                    pg.setColor(Color.black);
                    if (pb.getStyle() == PointStyle.Square) {
                        pg.drawRect(px - h, py - h, POINT_SIZE, POINT_SIZE);
                    } else {
                        pg.drawOval(px - h, py - h, POINT_SIZE, POINT_SIZE);
                    }
                }
            }
        }
        pg.dispose();

        if (dragStart != null) {
            g2.setColor(Color.gray);
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[]{4, 4}, 0));
            g2.draw(dragRectangle());
        }
        g2.dispose();
    }
}
