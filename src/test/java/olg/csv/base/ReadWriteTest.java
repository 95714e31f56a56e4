/*
 * Writes a header row and data rows through the CSV and ODS writers into temporary files, then
 * reads them back with the matching readers and compares cells. The CSV case checks that the
 * header reaches the file yet the reader skips it. The ODS case reads back only a window of rows
 * and columns.
 */
package olg.csv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import olg.csv.base.csv.CSVReader;
import olg.csv.base.csv.CSVSettings;
import olg.csv.base.csv.CSVWriter;
import olg.csv.base.ods.ODSReader;
import olg.csv.base.ods.ODSSettings;
import olg.csv.base.ods.ODSWriter;

/**
 * Round trips through the CSV and ODS readers and writers.
 */
public class ReadWriteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> headers = Arrays.asList("Name", "Company", "Number");
    /**
     * The Company cell holds the ';' separator and double quotes, so comparing the read row with
     * this list shows both survive the write and the read.
     */
    private final List<String> row = Arrays.asList("Holmes", "Baker; \"street\"", "221");

    @Test
    public void csvRoundTripWritesAndSkipsHeaders() throws Exception {
        File file = folder.newFile("a.csv");
        // The header line asserted below is joined by ';', and with these settings the first row
        // read back is the data row, not the headers.
        CSVSettings settings = new CSVSettings('"', ';', true);
        IWriter writer = new CSVWriter(file, settings);
        writer.writeHeaders(headers);
        writer.write(row);
        writer.close();
        assertEquals("Name;Company;Number", Files.readAllLines(file.toPath()).get(0));

        IReader reader = new CSVReader(file, settings);
        assertEquals(row, reader.next());
        // Only one data row was written, so the reader is exhausted after it.
        assertFalse(reader.hasNext());
        reader.close();
    }

    @Test
    public void odsReadsInsideItsRange() throws Exception {
        File file = new File(folder.getRoot(), "a.ods");
        IWriter writer = new ODSWriter(file, new ODSSettings("Sheet", 2, "B").setWithHeaders(true));
        writer.writeHeaders(headers);
        writer.write(row);
        writer.write(Arrays.asList("Lupin", "", "15"));
        writer.close();

        // The writer starts at row 2, column B, so the headers sit in row 2, Holmes in row 3 and
        // Lupin in row 4. Reading rows 2 to 3 over columns C to E with headers on skips row 2 and
        // drops Name, so one row of three cells comes back.
        IReader reader = new ODSReader(file, new ODSSettings(0, 2, 3, "C", "E", true));
        // Column E lies past the written cells and reads as an empty string.
        assertEquals(Arrays.asList("Baker; \"street\"", "221", ""), reader.next());
        assertFalse(reader.hasNext());
    }
}
