/*
 * Checks the bean-to-row mapping built from Person's annotations, and its errors. A bad cell
 * raises ParseException yet leaves the reader on the next line. A writer's XML mapping given to a
 * reader fails with LoadException, and a column that isn't a letter fails with
 * AnnotationProcessorException.
 */
package olg.csv.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import olg.csv.base.csv.CSVReader;
import olg.csv.base.csv.CSVSettings;
import olg.csv.bean.annotations.Column;
import olg.csv.bean.annotations.processor.AnnotationProcessorException;
import olg.csv.bean.annotations.processor.RowBeanProcessor;
import olg.csv.bean.loader.LoadException;
import olg.csv.bean.parser.ParseException;
import olg.csv.bean.sample.model.ModelSample;
import olg.csv.bean.sample.model.Person;

/**
 * The mapping of beans to rows, by annotations and by XML, and its errors.
 */
public class MappingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A bean whose column isn't a letter.
     */
    public static class BadColumn {
        /**
         * "1" is a digit where a column letter is expected, so building a processor for this class
         * must fail.
         */
        @Column(name = "x", value = "1")
        private String x;
    }

    @Test
    public void embeddedColumnsAreShifted() throws Exception {
        IRowProcessor<Person> processor = new RowBeanProcessor<>(Person.class).getRowProcessor();
        // Index 7 is past the person's own columns, showing the embedded address columns are
        // placed after them.
        assertEquals("City", processor.getHeaders().get(7));
        // subList(0, 8) compares only the first eight cells, so any later column doesn't affect
        // this check.
        assertEquals(Arrays.asList("Holmes", "Skerlock", "consulting detective", "B", "221", "Baker street",
                "NW1 6XE", "London"), processor.toRow(ModelSample.getHolmes()).subList(0, 8));
    }

    @Test
    public void badTextRaisesParseExceptionAndTheNextRowIsRead() throws Exception {
        File file = folder.newFile("p.csv");
        // Each of the first three lines has one cell the mapping rejects, in positions 4, 5 and 9.
        // The fourth line puts "15" in position 5, the column that "221" fills for Holmes above.
        Files.write(file.toPath(), Arrays.asList("Holmes,,,Z", "Holmes,,,B,x", "Holmes,,,,,,,,never", "Lupin,,,,15"));
        BeanReader<Person> reader = new BeanReader<>(new RowBeanProcessor<>(Person.class).getBeanProcessor(),
                new CSVReader(file, new CSVSettings()));
        // Each of these rows must raise ParseException; if next() returns a bean instead, fail()
        // ends the test.
        for (int i = 0; i < 3; i++) {
            try {
                reader.next();
                fail("row " + i + " parsed");
            } catch (ParseException e) {
                // expected
            }
        }
        // Getting Lupin's 15 shows each failed row was consumed, so the following call read the
        // next line.
        assertEquals(15, reader.next().getAddress().getNumero());
    }

    @Test(expected = LoadException.class)
    public void beanWriterMappingCantRead() throws Exception {
        // The mapping in this file is for a writer, so loading it for a reader must throw
        // LoadException. The null second argument is never reached by the assertion.
        new BeanReader<Person>(new File(getClass().getResource("sample/writerCfg.xml").getFile()), null);
    }

    @Test(expected = AnnotationProcessorException.class)
    public void badColumnLetterIsRefused() throws Exception {
        new RowBeanProcessor<>(BadColumn.class).getBeanProcessor();
    }
}
