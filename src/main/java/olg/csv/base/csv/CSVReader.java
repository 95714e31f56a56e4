/*
 * Adapts a commons-csv parser to IReader. The constructor opens the file with the settings'
 * charset and format and takes one record iterator, which hasNext and next share, so each row is
 * read once. A header row is consumed in the constructor, before the caller's first call. Errors
 * the iterator raises as UncheckedIOException come out as ReaderException holding the underlying
 * IOException.
 */
package olg.csv.base.csv;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import olg.csv.base.IReader;
import olg.csv.base.ReaderException;

/**
 * Reads the rows of a CSV file; the header row is skipped when the settings say there is one.
 */
public class CSVReader implements IReader {
    private final CSVParser parser;
    private final Iterator<CSVRecord> records;

    public CSVReader(File file, CSVSettings settings) throws IOException {
        parser = CSVParser.parse(file, Charset.forName(settings.charsetName), settings.toFormat());
        records = parser.iterator();
        // hasNext guards an empty file, which has no header row to skip.
        if (settings.withHeaders && hasNext()) {
            next();
        }
    }

    @Override
    public boolean hasNext() {
        try {
            return records.hasNext();
        } catch (UncheckedIOException e) {
            throw new ReaderException(e.getCause());
        }
    }

    @Override
    public List<String> next() {
        try {
            return records.next().toList();
        } catch (UncheckedIOException e) {
            throw new ReaderException(e.getCause());
        }
    }

    @Override
    public void close() {
        try {
            parser.close();
        } catch (IOException e) {
            throw new ReaderException(e);
        }
    }
}
