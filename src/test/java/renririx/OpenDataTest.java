/*
 * Opens data files through the main window and FrmOpenData, and calls FileUtil.readData directly.
 * A good file fills the table, the title and the column chooser, and the dialog closes. With no
 * file or a missing file, a message appears and the dialog and title stay as they were.
 */
package renririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import renririx.gui.FrmMain;
import renririx.gui.FrmOpenData;

public class OpenDataTest extends GuiTestSupport {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void okLoadsTabSeparatedFileAfterHeadLineIntoMainTable() throws Exception {
        File f = tmp.newFile("d.txt");
        // The first line is a head line to skip, the second gives the column names, and the second
        // data row has an empty T cell between two tabs.
        Files.writeString(f.toPath(), "station 58362\nTime\tT\tRH\n202401010000\t1.5\t80\n202401010005\t\t82\n");
        FrmMain main = new FrmMain();
        FrmOpenData dlg = openDataDialog(main);
        JTextField path = field(dlg, "jTextField_FilePath");
        JRadioButton tab = field(dlg, "jRadioButton_TabSep");
        JCheckBox headLines = field(dlg, "jCheckBox_HeadLines");
        JButton ok = field(dlg, "jButton_okTable");
        onEdt(() -> {
            path.setText(f.getPath());
            tab.setSelected(true);
            headLines.setSelected(true);
            ok.doClick();
        });

        TableModel tm = main.getTable().getModel();
        assertEquals(3, tm.getColumnCount());
        assertEquals("RH", tm.getColumnName(2));
        assertEquals(2, tm.getRowCount());
        // The empty cell is kept as an empty string, so the row still has three cells.
        assertEquals("", tm.getValueAt(1, 1));
        assertEquals("82", tm.getValueAt(1, 2));
        assertEquals("RenriRix - d.txt", main.getTitle());
        JComboBox<String> columns = field(main, "jComboBox_Column");
        // All three columns, Time included, are offered, since no Flag_ column exists yet.
        assertEquals(3, columns.getItemCount());
        // After a successful load the dialog is disposed, not just hidden.
        assertTrue(!dlg.isDisplayable());
    }

    @Test
    public void okWithoutReadableFileSaysSoAndKeepsDialogOpen() throws Exception {
        FrmMain main = new FrmMain();
        String title = main.getTitle();
        FrmOpenData dlg = openDataDialog(main);
        JButton ok = field(dlg, "jButton_okTable");
        // The click is posted with invokeLater because the message box it opens blocks.
        javax.swing.SwingUtilities.invokeLater(ok::doClick);
        assertEquals("Please select a data file firstly!", takeMessage(dlg));
        assertTrue(dlg.isShowing());

        JTextField path = field(dlg, "jTextField_FilePath");
        onEdt(() -> path.setText(new File(tmp.getRoot(), "missing.csv").getPath()));
        javax.swing.SwingUtilities.invokeLater(ok::doClick);
        // The message names the missing file.
        assertTrue(takeMessage(dlg).toString().contains("missing.csv"));
        assertTrue(dlg.isShowing());
        // The main title is unchanged, so a failed read does not touch the main window.
        assertEquals(title, main.getTitle());
    }

    @Test
    public void readDataSplitsAtLiteralSeparatorAndNamesColumnsWithoutTitleLine() throws Exception {
        File f = tmp.newFile("d.RDT");
        Files.writeString(f.toPath(), "1|2\n\n3|4\n");
        // "|" is split on literally, since readData quotes it, not as a regex alternation. The
        // blank line is skipped, so there are 2 rows, and without a title line the columns are
        // named Column1 and Column2.
        DefaultTableModel tm = FileUtil.readData(f.getPath(), "|", false, 0);
        assertEquals("Column2", tm.getColumnName(1));
        assertEquals(2, tm.getRowCount());
        assertEquals("4", tm.getValueAt(1, 1));
    }
}
