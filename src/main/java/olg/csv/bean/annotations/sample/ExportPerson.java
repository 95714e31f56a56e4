/*
 * Writes the sample persons from ModelSample to a CSV file in one call, with the column mapping
 * taken from the annotations on Person through RowBean.
 */
package olg.csv.bean.annotations.sample;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import olg.csv.bean.RowBean;
import olg.csv.bean.annotations.processor.AnnotationProcessorException;
import olg.csv.bean.sample.model.ModelSample;
import olg.csv.bean.sample.model.Person;

public class ExportPerson {
    private static String OUT_FILE = "ExportedPerson.csv" ;

    public static void main(String[] args) {
        PrintStream out = System.out;

        String directory = null;
        if (args.length>0) directory = args[0];
        // With no argument, directory stays null and File resolves OUT_FILE against the working
        // directory.
        File outFile = new File(directory, OUT_FILE );

        out.println( "CSV EXPORT ");
        out.println( "Out file :"+outFile.getAbsolutePath() );

        try {
            RowBean<Person> rowBean = new RowBean<>(Person.class);
            // toFile writes the whole list. An annotation problem on Person surfaces as
            // AnnotationProcessorException, and only its stack trace is printed.
            rowBean.toFile(ModelSample.samples(), outFile);

            out.println( "See "+outFile.getAbsolutePath() );

        } catch(IOException e) {
            e.printStackTrace();
        } catch (AnnotationProcessorException e) {
            e.printStackTrace();
        }
    }

}
