package renririx;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.swing.table.DefaultTableModel;

import ucar.ma2.Array;

/**
 * Reads data files into tables and takes data and flag codes out of them.
 */
public class FileUtil {

    /**
     * Read a delimited text data file
     *
     * @param fileName Data file name
     * @param separator Separator, taken as typed
     * @param titleLine Whether the first line after the head lines holds the column names
     * @param headLines Number of lines skipped at the start
     * @return Table model of text cells
     * @throws IOException If the file cannot be read
     */
    public static DefaultTableModel readData(String fileName, String separator, boolean titleLine, int headLines) throws IOException {
        DefaultTableModel tm = new DefaultTableModel();
        String regex = Pattern.quote(separator);
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
            for (int i = 0; i < headLines; i++) {
                reader.readLine();
            }
            String line;
            if (titleLine && (line = reader.readLine()) != null) {
                for (String name : line.split(regex, -1)) {
                    tm.addColumn(name);
                }
            }
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                String[] cells = line.split(regex, -1);
                // Without a title line the columns are named Column1, Column2, ... after the first
                // row.
                if (tm.getColumnCount() == 0) {
                    for (int i = 0; i < cells.length; i++) {
                        tm.addColumn("Column" + (i + 1));
                    }
                }
                tm.addRow(cells);
            }
        }
        return tm;
    }

    /**
     * Get the values of a table column, blank or non-numeric cells as NaN
     *
     * @param tm Table model
     * @param colIdx Column index
     * @return Values
     */
    public static Array getColumnData(DefaultTableModel tm, int colIdx) {
        double[] values = new double[tm.getRowCount()];
        for (int i = 0; i < values.length; i++) {
            try {
                values[i] = Double.parseDouble(Objects.toString(tm.getValueAt(i, colIdx), ""));
            } catch (NumberFormatException e) {
                values[i] = Double.NaN;
            }
        }
        return Array.factory(values);
    }

    /**
     * Get the flag codes of a data column from its column Flag_ + name, which is added filled
     * with "V0" where the table has none
     *
     * @param tm Table model
     * @param colName Data column name
     * @return Flag codes, one a row
     */
    public static List<String> getFlagCodes(DefaultTableModel tm, String colName) {
        String flagColName = "Flag_" + colName;
        if (tm.findColumn(flagColName) < 0) {
            tm.addColumn(flagColName, Collections.nCopies(tm.getRowCount(), "V0").toArray());
        }
        int flagColIdx = tm.findColumn(flagColName);
        List<String> fcodes = new ArrayList<>();
        for (int i = 0; i < tm.getRowCount(); i++) {
            fcodes.add(Objects.toString(tm.getValueAt(i, flagColIdx), ""));
        }
        return fcodes;
    }
}
