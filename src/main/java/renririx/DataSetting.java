package renririx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the data column and time axis settings, stored as attributes of one DataSetting element.
 */
public class DataSetting {

    private List<String> dataColumnNames = new ArrayList<>();
    private boolean timeData = false;
    private String timeColumnName = "Time";
    private String dateFormat = "yyyyMMddHHmm";
    private int timeDeltaValue = 5;
    private String timeDeltaType = "MINUTE";
    private int aimcolnum;
    private List<Integer> aimcolnums;

    /**
     * Get whether the data column is time column
     *
     * @return Whether the data column is time column
     */
    public boolean isTimeData() {
        return timeData;
    }

    /**
     * Set data column is time column or not
     *
     * @param value The data column is time column or not
     */
    public void setTimeData(boolean value) {
        this.timeData = value;
    }
    /**
     * Get time column name
     * @return timeColumnName Time column name
     */
    public String getTimeColumnName() {
        return this.timeColumnName;
    }

    /**
     * Set time column name
     * @param value timeColumnName Time column name
     */
    public void setTimeColumnName(String value){
        this.timeColumnName = value;
    }

    /**
     * Get data column names
     *
     * @return Data column names
     */
    public List<String> getDataColumnNames() {
        return dataColumnNames;
    }

    /**
     * Set data column names
     *
     * @param value Data column names
     */
    public void setDataColumnNames(List<String> value) {
        // The list is kept, not copied; importFromXML clears and refills this same list in place.
        this.dataColumnNames = value;
    }

    /**
     * Get date format
     *
     * @return Date format string
     */
    public String getDateFormat() {
        return this.dateFormat;
    }

    /**
     * Set date format
     *
     * @param value Date format string
     */
    public void setDateFormat(String value) {
        this.dateFormat = value;
    }

    public int getTimeDeltaValue() {
        return this.timeDeltaValue;
    }

    public void setTimeDeltaValue(int value) {
        this.timeDeltaValue = value;
    }

    public int getAimColnumValue() {
        return this.aimcolnum;
    }

    public void setAimColnumValue(int value) {
        this.aimcolnum = value;
    }

    public String getTimeDeltaType() {
        return this.timeDeltaType;
    }

    public void setTimeDeltaType(String value) {
        this.timeDeltaType = value;
    }

    /**
     * Export to XML document
     *
     * @param doc The XML document
     * @param parent The parent XML element
     */
    public void exportToXML(Document doc, Element parent) {
        Element root = doc.createElement("DataSetting");

        Attr dataColNamesAttr = doc.createAttribute("DataColumnNames");
        Attr timeDataAttr = doc.createAttribute("TimeData");
        Attr timeColNameAttr = doc.createAttribute("TimeColumnName");
        Attr dateFormatAttr = doc.createAttribute("DateFormat");
        Attr timeDeltaValueAttr = doc.createAttribute("TimeDeltaValue");
        Attr timeDeltaTypeAttr = doc.createAttribute("TimeDeltaType");

        // Names are joined with commas, so ["T", "RH"] becomes "T,RH" and an empty list writes "".
        // A name that contains a comma comes back as two names on import.
        String colNames = "";
        if (dataColumnNames.size() > 0) {
            colNames = dataColumnNames.get(0);
            for (int i = 1; i < dataColumnNames.size(); i++) {
                colNames = colNames + "," + dataColumnNames.get(i);
            }
        }

        dataColNamesAttr.setValue(colNames);
        timeDataAttr.setValue(String.valueOf(timeData));
        timeColNameAttr.setValue(timeColumnName);
        dateFormatAttr.setValue(dateFormat);
        timeDeltaValueAttr.setValue(String.valueOf(timeDeltaValue));
        timeDeltaTypeAttr.setValue(timeDeltaType);

        root.setAttributeNode(dataColNamesAttr);
        root.setAttributeNode(timeDataAttr);
        root.setAttributeNode(timeColNameAttr);
        root.setAttributeNode(dateFormatAttr);
        root.setAttributeNode(timeDeltaValueAttr);
        root.setAttributeNode(timeDeltaTypeAttr);

        parent.appendChild(root);
    }

    /**
     * Import setting from XML node
     *
     * @param flagNode The XML node
     */
    public void importFromXML(Node flagNode) {
        // Any failure stops the import at that attribute: fields read earlier keep their new
        // values, and later ones keep their old ones.
        try {
            // A missing attribute makes getNamedItem return null and throws here, before the
            // column list is cleared, so nothing changes.
            String colNameStr = flagNode.getAttributes().getNamedItem("DataColumnNames").getNodeValue();
            this.dataColumnNames.clear();
            // Skipped for an empty attribute, since splitting "" would add one empty name.
            if (!colNameStr.isEmpty()) {
                String[] colNames = colNameStr.split(",");
                this.dataColumnNames.addAll(Arrays.asList(colNames));
            }
            // Any value other than "true", in any letter case, reads as false.
            this.timeData = Boolean.parseBoolean(flagNode.getAttributes().getNamedItem("TimeData").getNodeValue());
            this.timeColumnName = flagNode.getAttributes().getNamedItem("TimeColumnName").getNodeValue();
            this.dateFormat = flagNode.getAttributes().getNamedItem("DateFormat").getNodeValue();
            this.timeDeltaValue = Integer.parseInt(flagNode.getAttributes().getNamedItem("TimeDeltaValue").getNodeValue());
            this.timeDeltaType = flagNode.getAttributes().getNamedItem("TimeDeltaType").getNodeValue();
        } catch (Exception ex) {
        }
    }
}
