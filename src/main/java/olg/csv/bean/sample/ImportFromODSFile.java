/*
 * Imports persons from the spreadsheet PersontoImport.ods with the same readerCfg.xml mapping that
 * ImportFromCSVFile uses, so only the IReader changes between the two formats. An ODSReader reads
 * the rows, and a BeanReader turns each one into a Person that is printed. Parse failures skip a
 * row, and the BeanReader is closed in a finally.
 */
package olg.csv.bean.sample;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import olg.csv.base.IReader;
import olg.csv.base.ReaderException;
import olg.csv.base.ods.ODSReader;
import olg.csv.base.ods.ODSSettings;
import olg.csv.bean.BeanReader;
import olg.csv.bean.loader.LoadException;
import olg.csv.bean.parser.ParseException;
import olg.csv.bean.sample.model.Person;

public class ImportFromODSFile {

    public static final File XML_CONFIG =  new File(ImportFromODSFile.class.getResource("readerCfg.xml").getFile());
    public static final File IN_FILE =  new File(ImportFromODSFile.class.getResource("PersontoImport.ods").getFile());
    /**
     * Built once at class load and shared by every read in this run.
     */
    public static final ODSSettings ODS_SETTINGS = new ODSSettings(0, Integer.valueOf(4),Integer.valueOf(6), "C", "L" ,true);

    public static void main(String[] args) {
        PrintStream out = System.out ;
        IReader reader = null;

        out.println( "IMPORT FROM PersonToImport.ods with readerCfg.xml mapping file (bean-reader XML type)" );
        out.println( "Import File :"+IN_FILE.getAbsolutePath() );
        out.println( "Config File :"+XML_CONFIG.getAbsolutePath() );

        try {
            reader = new ODSReader(IN_FILE,ODS_SETTINGS);
            // The mapping is loaded before the inner try is entered, so its finally only ever
            // closes a BeanReader that was actually built.
            BeanReader<Person> oReader = new BeanReader<>(XML_CONFIG, reader );

            try {
                out.println( "New created Persons from file :" );
                while(oReader.hasNext()) {
                    try {
                        // A ParseException is confined to this row, and the loop continues with
                        // the next one.
                        Person person = oReader.next();
                        out.println( person.toString() );
                    } catch (ParseException ex) {
                        out.println( "Something went wrong on parsing");
                        ex.printStackTrace();
                    }
                } ;

            } finally {
                oReader.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (LoadException e) {
            e.printStackTrace();
        } catch (ReaderException e) {
            e.printStackTrace();
        }
    }

}
