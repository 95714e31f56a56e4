/*
 * Writes three fixed sample persons through a BeanWriter supplied by the caller, then closes it.
 * The caller builds the writer for the target format and mapping, so the same code serves both the
 * CSV and ODS exports. display can be run only once per instance, because it closes the writer it
 * was given.
 */
package olg.csv.bean.sample;

import java.io.PrintStream;

import olg.csv.bean.BeanWriter;
import olg.csv.bean.PropertyException;
import olg.csv.bean.sample.model.ModelSample;
import olg.csv.bean.sample.model.Person;

public class ExportPerson {
    private BeanWriter<Person> oWriter = null ;

    public void display( PrintStream out) {
        try {
            out.println( "I'm filling your file ...");

            Person person = ModelSample.getHolmes() ;
            try {
                // A PropertyException for one person is caught here, so the other persons are
                // still written.
                oWriter.write( person );
            } catch (PropertyException ex) {
                out.println( "Something went wrong with "+person);
                ex.printStackTrace();
            }

            person =  ModelSample.getLupin() ;
            try {
                oWriter.write( person );
            } catch (PropertyException ex) {
                out.println( "Something went wrong with "+person);
                ex.printStackTrace();
            }

            person = ModelSample.getPoirot() ;
            try {
                oWriter.write( person );
            } catch (PropertyException ex) {
                out.println( "Something goes wrong with "+person);
                ex.printStackTrace();
            }

            out.println( "Ok it's done");

        } finally {
            oWriter.close();
        }
    }

    public ExportPerson(BeanWriter<Person> oWriter) {
        super();
        this.oWriter = oWriter;
    }

}
