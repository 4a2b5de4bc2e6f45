/*
 * Starts FrmOpenData, FrmChart and FrmFlagChart through their main methods, without an owner, and
 * paints each one into an image. The test fails if showing or painting a window on its own throws.
 */
package renririx;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

import renririx.gui.FrmChart;
import renririx.gui.FrmFlagChart;
import renririx.gui.FrmOpenData;

public class WindowsOnTheirOwnTest extends GuiTestSupport {

    @Test
    public void eachWindowOpensWithoutOwnerAndPaints() throws Exception {
        FrmOpenData.main(new String[0]);
        FrmChart.main(new String[0]);
        FrmFlagChart.main(new String[0]);
        for (Class<? extends Window> type : List.of(FrmOpenData.class, FrmChart.class, FrmFlagChart.class)) {
            Window w = waitForWindow(type);
            // The image is the window's size, so the paint covers the whole window.
            BufferedImage image = new BufferedImage(w.getWidth(), w.getHeight(), BufferedImage.TYPE_INT_RGB);
            onEdt(() -> w.paint(image.getGraphics()));
        }
    }
}
