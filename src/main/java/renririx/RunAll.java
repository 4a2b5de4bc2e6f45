package renririx;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.table.DefaultTableModel;

import renririx.gui.FrmFlagChart;

public class RunAll {

    /**
     * Flags each chosen column of a data file in turn in a flag chart and writes the table, with
     * its flag columns, to a new file. Column numbers count from 0.
     *
     * @param infn Input data file, with a title line
     * @param outfn Output data file
     * @param separate Separator of both files
     * @param ttcolnum Number of the time column, read with DataSetting's date format
     * @param colnum Numbers of the data columns to flag
     * @throws Exception Whatever installing the platform look and feel, reading or writing throws
     */
    public static void runAll(String infn, String outfn, String separate, String ttcolnum, String[] colnum)  throws Exception {
        // 提供的是当前系统的外观风格
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());

        DefaultTableModel tm = FileUtil.readData(infn, separate, true, 0);
        SimpleDateFormat format = new SimpleDateFormat(new DataSetting().getDateFormat());
        int timeColIdx = Integer.parseInt(ttcolnum);
        List<Number> dates = new ArrayList<>();
        for (int i = 0; i < tm.getRowCount(); i++) {
            dates.add(format.parse(tm.getValueAt(i, timeColIdx).toString()).getTime());
        }

        for (String col : colnum) {
            int colIdx = Integer.parseInt(col);
            String colName = tm.getColumnName(colIdx);
            FrmFlagChart frm = new FrmFlagChart(colName, FileUtil.getColumnData(tm, colIdx), dates,
                    FileUtil.getFlagCodes(tm, colName));
            frm.setTitle("Flag chart - " + colName);
            frm.setLocationRelativeTo(null);
            // Modal: returns when the dialog is closed.
            frm.setVisible(true);
            List<String> fcodes = frm.getFlagCodes();
            int flagColIdx = tm.findColumn("Flag_" + colName);
            for (int i = 0; i < fcodes.size(); i++) {
                tm.setValueAt(fcodes.get(i), i, flagColIdx);
            }
        }

        CreatFile creatFile = new CreatFile();
        creatFile.setFilePath(outfn);
        creatFile.Creat();
        try (PrintWriter writer = new PrintWriter(outfn)) {
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < tm.getColumnCount(); j++) {
                cells.add(tm.getColumnName(j));
            }
            writer.println(String.join(separate, cells));
            for (int i = 0; i < tm.getRowCount(); i++) {
                cells.clear();
                for (int j = 0; j < tm.getColumnCount(); j++) {
                    cells.add(Objects.toString(tm.getValueAt(i, j), ""));
                }
                writer.println(String.join(separate, cells));
            }
        }
    }

}
