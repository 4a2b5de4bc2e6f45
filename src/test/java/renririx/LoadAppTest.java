/*
 * Tests the LoadApp plugin against HostApplication. Loading adds one "RenriRix - QA/QC" item with
 * an icon to the plugin menu, and unloading removes it. Clicking that item in a started host opens
 * the main window at 800 by 600.
 */
package renririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Dimension;

import javax.swing.JMenu;

import org.junit.Test;
import org.meteoinfo.plugin.HostApplication;

import renririx.gui.FrmMain;

public class LoadAppTest extends GuiTestSupport {

    @Test
    public void loadAddsMenuItemOnceAndUnloadRemovesIt() {
        HostApplication host = new HostApplication();
        LoadApp plugin = new LoadApp();
        plugin.setApplication(host);
        plugin.load();
        JMenu menu = host.getPluginMenu();
        assertEquals(1, menu.getItemCount());
        assertEquals("RenriRix - QA/QC", menu.getItem(0).getText());
        assertNotNull(menu.getItem(0).getIcon());
        plugin.unload();
        assertEquals(0, menu.getItemCount());
        // A load after an unload adds the item again, and the count shows it is not added twice.
        plugin.load();
        assertEquals(1, menu.getItemCount());
    }

    @Test
    public void menuItemOfStartedHostOpensMainWindow() throws Exception {
        HostApplication.main(new String[0]);
        HostApplication host = waitForWindow(HostApplication.class);
        onEdt(() -> host.getPluginMenu().getItem(0).doClick());
        FrmMain frm = waitForWindow(FrmMain.class);
        Dimension[] size = new Dimension[1];
        // The size is read on the event thread, where the window is laid out.
        onEdt(() -> size[0] = frm.getSize());
        assertEquals(new Dimension(800, 600), size[0]);
    }
}
