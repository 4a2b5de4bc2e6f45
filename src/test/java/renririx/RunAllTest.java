/*
 * Runs RunAll.runAll on its own thread, because it waits while each column's FrmFlagChart is open.
 * The test flags in the first column's window and then closes each window in turn. It then checks
 * the CSV that runAll writes, with one added Flag_ column per charted column. A second test checks
 * that CreatFile.Creat makes an empty file but leaves an existing one as it is.
 */
package renririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.meteoinfo.chart.ChartPanel;

import renririx.gui.FrmFlagChart;

public class RunAllTest extends GuiTestSupport {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void runAllWritesTheFlagsSetInEachColumnsDialog() throws Exception {
        File in = tmp.newFile("in.csv");
        File out = new File(tmp.getRoot(), "out.csv");
        Files.writeString(in.toPath(), "Time,T,RH\n202401010000,1.5,80\n202401010005,x,82\n");
        // Any exception from the run thread is kept here and checked after the join.
        Exception[] failure = new Exception[1];
        Thread run = new Thread(() -> {
            try {
                RunAll.runAll(in.getPath(), out.getPath(), ",", "0", new String[]{"1", "2"});
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        run.start();

        FrmFlagChart first = waitForWindow(FrmFlagChart.class);
        assertEquals("T", first.getChart().getPlot().getDataset().getSeriesKey(0));
        // The second point's x is the epoch milliseconds of its Time cell, parsed as yyyyMMddHHmm
        // in the default time zone.
        assertEquals(new SimpleDateFormat("yyyyMMddHHmm").parse("202401010005").getTime(),
                first.getChart().getPlot().getDataset().getX(1), 0);
        JButton flag = field(first, "jButton_Flag");
        ChartPanel panel = field(first, "chartPanel1");
        onEdt(flag::doClick);
        // The drag flags only drawn points, so row 1 becomes "VU", while the non-numeric "x" in
        // row 2 keeps "V0".
        dragOver(panel);
        // Closing the first window lets runAll go on to the RH column.
        onEdt(first::dispose);

        FrmFlagChart second = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FrmFlagChart && w != first && w.isShowing()) {
                    return (FrmFlagChart) w;
                }
            }
            return null;
        });
        assertEquals("RH", second.getChart().getPlot().getDataset().getSeriesKey(0));
        onEdt(second::dispose);
        // The join is bounded at ten seconds so that a hung run cannot stall the test.
        run.join(10000);

        assertEquals(null, failure[0]);
        // The input cells are written back as text, "x" included, followed by Flag_T and then
        // Flag_RH in the order the columns were given.
        assertEquals(List.of("Time,T,RH,Flag_T,Flag_RH", "202401010000,1.5,80,VU,V0", "202401010005,x,82,V0,V0"),
                Files.readAllLines(out.toPath()));
    }

    @Test
    public void creatMakesAnEmptyFileAndKeepsAnExistingOne() throws Exception {
        File f = new File(tmp.getRoot(), "new.txt");
        CreatFile creatFile = new CreatFile();
        creatFile.setFilePath(f.getPath());
        creatFile.Creat();
        assertEquals(0, f.length());
        Files.writeString(f.toPath(), "kept");
        // A second Creat on the existing file keeps its contents.
        creatFile.Creat();
        assertTrue(Files.readString(f.toPath()).equals("kept"));
    }
}
