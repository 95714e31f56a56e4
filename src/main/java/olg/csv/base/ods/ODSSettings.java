package olg.csv.base.ods;

/**
 * Settings of an ODS sheet: which sheet, the range of rows and columns read or the first cell written, and whether the
 * first row holds headers. Rows count from 1 and columns are letters, as a spreadsheet shows them; a null bound means
 * the sheet's first or last.
 */
public class ODSSettings {
    /**
     * Used only when reading; writing picks the sheet by sheetName.
     */
    int sheetIndex;
    /**
     * Used only when writing.
     */
    String sheetName;
    Integer beginRow;
    Integer endRow;
    String beginColumn;
    String endColumn;
    boolean withHeaders;

    /**
     * Settings for reading.
     */
    public ODSSettings(int sheetIndex, Integer beginRow, Integer endRow, String beginColumn, String endColumn,
            boolean withHeaders) {
        this.sheetIndex = sheetIndex;
        this.beginRow = beginRow;
        this.endRow = endRow;
        this.beginColumn = beginColumn;
        this.endColumn = endColumn;
        this.withHeaders = withHeaders;
    }

    /**
     * Settings for writing.
     */
    public ODSSettings(String sheetName, Integer beginRow, String beginColumn) {
        this.sheetName = sheetName;
        this.beginRow = beginRow;
        this.beginColumn = beginColumn;
    }

    public ODSSettings setWithHeaders(boolean withHeaders) {
        this.withHeaders = withHeaders;
        return this;
    }

    /**
     * @param letters a column as a spreadsheet shows it, such as "C" or "AB"
     * @return its index, counted from 0
     * @throws IllegalArgumentException when the text isn't letters
     */
    public static int columnIndex(String letters) {
        // Upper and lower case are both accepted; null, "", digits or "A1" throw.
        if (letters == null || !letters.matches("[A-Za-z]+")) {
            throw new IllegalArgumentException("Not a column: " + letters);
        }
        int index = 0;
        for (char c : letters.toUpperCase().toCharArray()) {
            // Columns count as letters from 1, like digits of base 26 with no zero: "AB" is
            // 1*26+2=28, returned as 27. "C" gives 2.
            index = index * 26 + c - 'A' + 1;
        }
        return index - 1;
    }
}
