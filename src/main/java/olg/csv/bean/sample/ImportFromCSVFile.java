/*
 * Imports persons from the bundled PersontoImport.csv using the readerCfg.xml mapping. A CSVReader
 * parses the file, and a BeanReader loaded from the XML turns each row into a Person, which is
 * printed. The inner finally closes the BeanReader once it exists, and the outer catches end the
 * run on I/O, mapping or reader errors.
 */
package olg.csv.bean.sample;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import olg.csv.base.IReader;
import olg.csv.base.ReaderException;
import olg.csv.base.csv.CSVReader;
import olg.csv.base.csv.CSVSettings;
import olg.csv.bean.BeanReader;
import olg.csv.bean.loader.LoadException;
import olg.csv.bean.parser.ParseException;
import olg.csv.bean.sample.model.Person;

public class ImportFromCSVFile {

    /**
     * Both resource files are resolved during class initialisation; a missing one makes
     * getResource return null, and the class fails to load.
     */
    public static final File XML_CONFIG =  new File(ImportFromCSVFile.class.getResource("readerCfg.xml").getFile());
    public static final File IN_FILE =  new File(ImportFromCSVFile.class.getResource("PersontoImport.csv").getFile());
    public static final CSVSettings SETTINGS = new CSVSettings('"',',',true).setCharsetName("UTF8");

    public static void main(String[] args) {
        PrintStream out = System.out ;
        IReader reader = null;

        out.println( "IMPORT FROM PersonToImport.csv with readerCfg.xml mapping file (bean-reader XML type)" );
        out.println( "Import File :"+IN_FILE.getAbsolutePath() );
        out.println( "Config File :"+XML_CONFIG.getAbsolutePath() );

        try {
            reader = new CSVReader(IN_FILE,SETTINGS);
            BeanReader<Person> oReader = new BeanReader<>(XML_CONFIG, reader );

            try {
                out.println( "New created Persons from file :" );
                while(oReader.hasNext()) {
                    try {
                        // A ParseException affects only the current row: it is printed and the
                        // loop moves on to the next row, while any other exception leaves the
                        // loop.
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
