/*
 * Registers a plugin with the host application. load adds a menu item to the host's plugin menu,
 * unload takes it off again, and clicking the item opens a new 800 by 600 main form centred over
 * the host window. The item is built on the first load only and kept in a field, so later loads
 * re-add the same item and unload can find it to remove.
 */
package renririx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.meteoinfo.plugin.IApplication;
import org.meteoinfo.plugin.PluginBase;

import renririx.gui.FrmMain;

/**
 * Main plugin
 */
public class LoadApp extends PluginBase {

    // <editor-fold desc="Variables">
    private JMenuItem appMI = null;
    // </editor-fold>
    // <editor-fold desc="Constructor">
    public LoadApp() {
        this.setName("RenriRix");
        this.setAuthor("Alex Example");
        this.setVersion("0.9");
        this.setDescription("RenriRix - Data quality assurance and control");
    }
    // </editor-fold>

    @Override
    public void load() {
        //Set menu item
        if (appMI == null) {
            // Built once and kept across load and unload cycles, so the listener is attached only
            // once.
            appMI = new JMenuItem("RenriRix - QA/QC");

            ImageIcon image = null;
            try {
                // A missing or unreadable logo is swallowed, leaving the icon null.
                image = new ImageIcon(ImageIO.read(this.getClass().getResource("/renririx/resources/flag_logo.png")));
            } catch (Exception e) {
            }
            appMI.setIcon(image);
            appMI.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    onAppClick();
                }
            });
        }

        IApplication app = this.getApplication();
        JMenuBar mainMenuBar = app.getMainMenuBar();
        JMenu appMenu = app.getPluginMenu();
        appMenu.add(appMI);
        mainMenuBar.validate();
    }

    @Override
    public void unload() {
        // Only removes anything once a load has built the item.
        if (appMI != null) {
            this.getApplication().getPluginMenu().remove(appMI);
            this.getApplication().getMainMenuBar().repaint();
        }
    }

    private void onAppClick() {
        IApplication app = this.getApplication();
        FrmMain frm = new FrmMain();
        frm.setSize(800, 600);
        frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // The cast requires the host application object to be a JFrame.
        frm.setLocationRelativeTo((JFrame) app);
        frm.setVisible(true);
    }
}
