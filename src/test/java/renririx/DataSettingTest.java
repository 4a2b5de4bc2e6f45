/*
 * Checks that a DataSetting written with exportToXML under a "Project" element comes back
 * unchanged through importFromXML. It covers each of the six settings: column names, time flag,
 * time column, date format, and time step value and type.
 */
package renririx;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataSettingTest {

    @Test
    public void settingsComeBackFromTheirXmlElement() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element parent = doc.createElement("Project");
        DataSetting out = new DataSetting();
        out.setDataColumnNames(new ArrayList<>(List.of("T", "RH")));
        out.setTimeData(true);
        out.setTimeColumnName("Date");
        out.setDateFormat("yyyy-MM-dd");
        out.setTimeDeltaValue(10);
        out.setTimeDeltaType("HOUR");
        out.exportToXML(doc, parent);

        DataSetting in = new DataSetting();
        // This relies on exportToXML appending the settings element as the first child of the
        // parent.
        in.importFromXML(parent.getFirstChild());
        assertEquals(List.of("T", "RH"), in.getDataColumnNames());
        assertEquals(true, in.isTimeData());
        assertEquals("Date", in.getTimeColumnName());
        assertEquals("yyyy-MM-dd", in.getDateFormat());
        assertEquals(10, in.getTimeDeltaValue());
        assertEquals("HOUR", in.getTimeDeltaType());
    }
}
