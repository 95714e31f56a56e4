/*
 * Exports three sample persons one at a time to a CSV file, building the writing pipeline by hand.
 * The annotations on Person give a row processor, a CSVWriter with explicit settings holds the
 * file, and a BeanWriter joins the two. The processor is obtained before the file is opened, so an
 * annotation error means no file is opened. Once the writer exists, the finally block closes it on
 * every path.
 */
package olg.csv.bean.annotations.sample;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import olg.csv.base.IWriter;
import olg.csv.base.WriterException;
import olg.csv.base.csv.CSVSettings;
import olg.csv.base.csv.CSVWriter;
import olg.csv.bean.BeanWriter;
import olg.csv.bean.IRowProcessor;
import olg.csv.bean.PropertyException;
import olg.csv.bean.annotations.processor.AnnotationProcessorException;
import olg.csv.bean.annotations.processor.RowBeanProcessor;
import olg.csv.bean.sample.model.ModelSample;
import olg.csv.bean.sample.model.Person;

public class ExportPersonCustom {
    private static String OUT_FILE = "ExportedPersonCustom.csv" ;

    public static void main(String[] args) {
        PrintStream out = System.out;

        String directory = null;
        if (args.length>0) directory = args[0];
        File outFile = new File(directory, OUT_FILE );

        out.println( "CSV EXPORT ");
        out.println( "Out file :"+outFile.getAbsolutePath() );

        RowBeanProcessor<Person> rowBean = new RowBeanProcessor<>(Person.class);
        IRowProcessor<Person> rowProcessor = null;

        IWriter writer = null;
        BeanWriter<Person> personWriter = null;

        try {
            // Throws AnnotationProcessorException when Person's annotations can't be turned into a
            // row mapping, and control then jumps straight to the matching catch.
            rowProcessor = rowBean.getRowProcessor();
            // Anything reading this file back needs the same four values; ImportPersonCustom
            // builds its CSVReader with exactly these settings.
            CSVSettings settings = new CSVSettings()
                    .setCharsetName(   "UTF-8" )
                    .setDelimiter(     '\'' )
                    .setSeparator(     ',' )
                    .setWithHeaders( true );
            writer = new CSVWriter(outFile,settings);
            personWriter = new BeanWriter<>(rowProcessor, writer);

            Person person = ModelSample.getHolmes() ;
            // Each write has its own try, so a PropertyException on one person is reported and the
            // remaining persons are still written.
            try {
                personWriter.write( person );
            } catch (PropertyException ex) {
                out.println( "Something went wrong with "+person);
                ex.printStackTrace();
            }

            person =  ModelSample.getLupin() ;
            try {
                personWriter.write( person );
            } catch (PropertyException ex) {
                out.println( "Something went wrong with "+person);
                ex.printStackTrace();
            }

            person = ModelSample.getPoirot() ;
            try {
                personWriter.write( person );
            } catch (PropertyException ex) {
                out.println( "Something went wrong with "+person);
                ex.printStackTrace();
            }

            out.println( "See "+outFile.getAbsolutePath() );

        } catch(IOException e) {
            e.printStackTrace();
        } catch (AnnotationProcessorException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        } finally {
            // writer is null if setup failed before the file was opened.
            if (writer != null) {
                writer.close();
            }
        }
    }

}
