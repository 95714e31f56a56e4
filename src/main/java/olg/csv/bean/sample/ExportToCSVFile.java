/*
 * Exports the sample persons to a CSV file using the mapping in the bundled writerCfg.xml rather
 * than annotations. main resolves the config and output paths, deletes any earlier output and
 * opens a CSVWriter with the shared settings. It wraps that writer in a BeanWriter loaded from the
 * XML and hands it to ExportPerson, which writes the persons and closes the writer.
 */
package olg.csv.bean.sample;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import olg.csv.base.IWriter;
import olg.csv.base.WriterException;
import olg.csv.base.csv.CSVSettings;
import olg.csv.base.csv.CSVWriter;
import olg.csv.bean.BeanWriter;
import olg.csv.bean.loader.LoadException;
import olg.csv.bean.sample.model.Person;

public class ExportToCSVFile {
    private static String XML_CONFIG = "writerCfg.xml";
    private static String OUT_FILE = "ExportedPerson.csv" ;

    private static CSVSettings SETTINGS = new CSVSettings('"', ',')
    .setCharsetName("UTF8")
    .setLineSeparator("\r\n")
    .setWithHeaders(true);

    public static void main(String[] args) {
        PrintStream out = System.out;

        String directory = null;
        if (args.length>0) directory = args[0];
        File outFile = new File(directory, OUT_FILE );

        File xmlConfigFile = new File(ExportPerson.class.getResource(XML_CONFIG).getFile());

        // delete returns false rather than throwing when no earlier file exists, so a first run is
        // unaffected.
        outFile.delete();

        out.println( "CSV EXPORT ");
        out.println( "Config File :"+xmlConfigFile.getAbsolutePath() );
        out.println( "Out file :"+outFile.getAbsolutePath() );

        IWriter writer = null;
        try {
            writer = new CSVWriter(outFile,SETTINGS);
            // Loading the XML mapping can throw LoadException, and by then the CSVWriter is
            // already open.
            BeanWriter<Person> oWriter = new BeanWriter<>(xmlConfigFile, writer );
            ExportPerson exportPerson = new ExportPerson(oWriter);
            exportPerson.display(out);

            out.println( "See "+outFile.getAbsolutePath() );

        } catch(IOException e) {
            e.printStackTrace();
        } catch (LoadException e) {
            writer.close();
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

}
