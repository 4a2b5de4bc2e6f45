/*
 * Creates an empty file at the path given to setFilePath, which must be called before Creat.
 */
package renririx;

import java.io.File;
import java.io.IOException;

public class CreatFile {

    String filePath;

    public void setFilePath(String value) {
        this.filePath = value;
    }

    public void Creat() throws IOException {
        File file = new File(filePath);
        file.createNewFile();
    }

}
