/*
 * Stand-in for MeteoInfo's plug-in host interface: the application that a plug-in is handed.
 */
package org.meteoinfo.plugin;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public interface IApplication {

    JMenuBar getMainMenuBar();

    JMenu getPluginMenu();
}
