/*
 * Prints rows through a commons-csv printer opened on the file with the settings' format and
 * charset. writeHeaders only forwards to write when the settings ask for headers, and every
 * IOException leaves as WriterException.
 */
package olg.csv.base.csv;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.commons.csv.CSVPrinter;

import olg.csv.base.IWriter;
import olg.csv.base.WriterException;

/**
 * Writes rows to a CSV file, which it replaces; each row is flushed to the file as it is written.
 */
public class CSVWriter implements IWriter {
    private final CSVPrinter printer;
    private final boolean withHeaders;

    public CSVWriter(File file, CSVSettings settings) throws IOException {
        // Opening the printer creates or empties the file at once, before any row is written.
        printer = settings.toFormat().print(file, Charset.forName(settings.charsetName));
        withHeaders = settings.withHeaders;
    }

    @Override
    public void writeHeaders(List<String> headers) {
        if (withHeaders) {
            write(headers);
        }
    }

    @Override
    public void write(List<String> row) {
        try {
            printer.printRecord(row);
            // Because each row is flushed, rows already written stay in the file if a later write
            // fails.
            printer.flush();
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }

    @Override
    public void close() {
        try {
            printer.close();
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }
}
