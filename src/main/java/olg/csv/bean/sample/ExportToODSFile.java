/*
 * Exports the sample persons into an OpenDocument spreadsheet rather than CSV, using the
 * rowBeanCfg.xml mapping. main deletes any earlier output and copies a bundled template to the
 * output path. It then opens that copy with an ODSWriter and lets ExportPerson write the persons
 * and close the writer. The copy has to come first so that the writer opens the template's
 * content.
 */
package olg.csv.bean.sample;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.channels.FileChannel;

import olg.csv.base.IWriter;
import olg.csv.base.WriterException;
import olg.csv.base.ods.ODSSettings;
import olg.csv.base.ods.ODSWriter;
import olg.csv.bean.BeanWriter;
import olg.csv.bean.loader.LoadException;
import olg.csv.bean.sample.model.Person;

public class ExportToODSFile {
    private static String XML_CONFIG = "rowBeanCfg.xml";
    private static String OUT_FILE = "RowBeanExportedPerson.ods";
    private static String TEMPLATE_FILE = "TemplateExportPerson.ods";

    public static void main(String[] args) {
        PrintStream out = System.out;

        String directory = null;
        if (args.length>0) directory = args[0];

        File xmlConfigFile = new File(ExportPerson.class.getResource(XML_CONFIG).getFile());
        File outFile = new File(directory, OUT_FILE );

        // Removing the old output first means a failed copy cannot leave an earlier export in
        // place.
        outFile.delete();

        // the export writes into a copy of the template spreadsheet
        copy(new File(ExportPerson.class.getResource(TEMPLATE_FILE).getFile()), outFile) ;

        out.println( "ODS EXPORT TO an existing file ");
        out.println( "Config File :"+xmlConfigFile.getAbsolutePath() );
        out.println( "Out file :"+outFile.getAbsolutePath() );

        try {
            // Headers are turned off, so only person rows are written into the copied spreadsheet.
            IWriter writer = new ODSWriter(outFile,new ODSSettings("Characters", Integer.valueOf(5), "C").setWithHeaders(false) );
            BeanWriter<Person> oWriter = new BeanWriter<>(xmlConfigFile, writer );
            ExportPerson exportPerson = new ExportPerson(oWriter);
            exportPerson.display(out);

            out.println( "See "+outFile.getAbsolutePath() );

        } catch(IOException e) {
            e.printStackTrace();
        } catch (LoadException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies src to dest with FileChannel.transferTo, overwriting dest. An I/O error is only
     * printed, so main carries on with whatever dest then holds. Each channel is closed in its own
     * try, so a failure closing the source still lets the destination be closed.
     */
    private static void copy(File src, File dest) {
        FileChannel srcChannel = null;
        FileChannel destChannel = null;

        try {
            srcChannel = new FileInputStream(src).getChannel();
            destChannel = new FileOutputStream(dest).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), destChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (srcChannel != null) {
                try {
                    srcChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (destChannel != null) {
                try {
                    destChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
