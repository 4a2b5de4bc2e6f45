package renririx;

public class RunAll {

    /**
     * Throws whatever installing the platform look and feel throws.
     */
    public static void runAll(String infn, String outfn, String separate, String ttcolnum, String[] colnum)  throws Exception {
        // 提供的是当前系统的外观风格
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
    }

}
