package renririx;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.meteoinfo.chart.ChartPanel;

import renririx.gui.FrmMain;
import renririx.gui.FrmOpenData;

/**
 * Helpers for the window tests: private components, the event thread and mouse drags.
 */
public abstract class GuiTestSupport {

    @After
    public void disposeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Waits up to ten seconds for a showing window of the given class.
     */
    public static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    public static <T> T waitFor(Supplier<T> probe) throws Exception {
        for (int i = 0; i < 100; i++) {
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Drags the mouse over the whole panel, as a user drags a rectangle.
     */
    public static void dragOver(ChartPanel panel) throws Exception {
        onEdt(() -> {
            int w = panel.getWidth() - 1;
            int h = panel.getHeight() - 1;
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 0, 0, 1, false, MouseEvent.BUTTON1));
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, w, h, 0, false, MouseEvent.NOBUTTON));
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, w, h, 1, false, MouseEvent.BUTTON1));
        });
    }

    /**
     * Clicks the main window's open action and waits for the Open File dialog.
     */
    public static FrmOpenData openDataDialog(FrmMain main) throws Exception {
        JButton open = field(main, "jButton_Open");
        SwingUtilities.invokeLater(open::doClick);
        return waitForWindow(FrmOpenData.class);
    }

    /**
     * Waits for a message box of the owner, closes it and returns its message.
     */
    public static Object takeMessage(Window owner) throws Exception {
        JDialog box = waitFor(() -> {
            for (Window w : owner.getOwnedWindows()) {
                if (w.isShowing()) {
                    return (JDialog) w;
                }
            }
            return null;
        });
        Object message = ((JOptionPane) box.getContentPane().getComponent(0)).getMessage();
        onEdt(box::dispose);
        onEdt(() -> { });
        return message;
    }
}
