/*
 * Stand-in for the MeteoInfo desktop program: a window with a Plugins menu that loads the
 * RenriRix plug-in at start, as the host does.
 */
package org.meteoinfo.plugin;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class HostApplication extends JFrame implements IApplication {

    private final JMenuBar menuBar = new JMenuBar();
    private final JMenu pluginMenu = new JMenu("Plugins");

    public HostApplication() {
        super("MeteoInfo");
        menuBar.add(pluginMenu);
        setJMenuBar(menuBar);
        setSize(640, 480);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    @Override
    public JMenuBar getMainMenuBar() {
        return menuBar;
    }

    @Override
    public JMenu getPluginMenu() {
        return pluginMenu;
    }

    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(() -> {
            HostApplication host = new HostApplication();
            PluginBase plugin = new renririx.LoadApp();
            plugin.setApplication(host);
            plugin.load();
            host.setVisible(true);
        });
    }
}
