/*
 * Holds the CSV options that CSVReader and CSVWriter share. The setters return this so calls
 * chain, and toFormat turns the options into the commons-csv format both use.
 */
package olg.csv.base.csv;

import org.apache.commons.csv.CSVFormat;

/**
 * Settings of a CSV file: the quote character (delimiter), the separator, the charset, the line separator and whether
 * the first row holds headers.
 */
public class CSVSettings {
    private char delimiter = '"';
    private char separator = ',';
    /**
     * Package-private, as is withHeaders, since the reader and writer read them directly rather
     * than through toFormat.
     */
    String charsetName = "UTF-8";
    private String lineSeparator = "\n";
    boolean withHeaders = false;

    public CSVSettings() {
    }

    public CSVSettings(char delimiter, char separator) {
        this(delimiter, separator, false);
    }

    public CSVSettings(char delimiter, char separator, boolean withHeaders) {
        this.delimiter = delimiter;
        this.separator = separator;
        this.withHeaders = withHeaders;
    }

    public CSVSettings setDelimiter(char delimiter) {
        this.delimiter = delimiter;
        return this;
    }

    public CSVSettings setSeparator(char separator) {
        this.separator = separator;
        return this;
    }

    public CSVSettings setCharsetName(String charsetName) {
        this.charsetName = charsetName;
        return this;
    }

    public CSVSettings setLineSeparator(String lineSeparator) {
        this.lineSeparator = lineSeparator;
        return this;
    }

    public CSVSettings setWithHeaders(boolean withHeaders) {
        this.withHeaders = withHeaders;
        return this;
    }

    /**
     * Starts from the DEFAULT format and replaces only the quote, the field delimiter and the
     * record separator. The record separator matters to printing; the parser finds line ends
     * itself.
     */
    CSVFormat toFormat() {
        return CSVFormat.DEFAULT.builder().setQuote(delimiter).setDelimiter(separator)
                .setRecordSeparator(lineSeparator).build();
    }
}
