/*
 * Fills a SODS spreadsheet in memory. The constructor loads the file if it exists, or starts an
 * empty one, and finds the sheet named in the settings or appends it. Each write grows the sheet
 * as needed, sets the cells of one row from the start column, then moves the cursor down a row.
 * Nothing reaches the disk until close saves the whole spreadsheet to the same file.
 */
package olg.csv.base.ods;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.github.miachm.sods.Sheet;
import com.github.miachm.sods.SpreadSheet;

import olg.csv.base.IWriter;
import olg.csv.base.WriterException;

/**
 * Writes rows into a sheet of an ODS file from a first cell on, keeping the rest of the file; saves on close.
 */
public class ODSWriter implements IWriter {
    private final File file;
    private final SpreadSheet spreadSheet;
    private final Sheet sheet;
    private final boolean withHeaders;
    /**
     * The 0-based row of the next write; a beginRow of 1 or null gives 0.
     */
    private int row;
    private final int column;

    public ODSWriter(File file, ODSSettings settings) throws IOException {
        this.file = file;
        spreadSheet = file.exists() ? new SpreadSheet(file) : new SpreadSheet();
        Sheet named = spreadSheet.getSheet(settings.sheetName);
        if (named == null) {
            named = new Sheet(settings.sheetName);
            spreadSheet.appendSheet(named);
        }
        sheet = named;
        withHeaders = settings.withHeaders;
        row = settings.beginRow == null ? 0 : settings.beginRow - 1;
        column = settings.beginColumn == null ? 0 : ODSSettings.columnIndex(settings.beginColumn);
    }

    @Override
    public void writeHeaders(List<String> headers) {
        if (withHeaders) {
            write(headers);
        }
    }

    @Override
    public void write(List<String> cells) {
        // one at a time: the rows that SODS appends together share their cells
        while (sheet.getMaxRows() <= row) {
            sheet.appendRow();
        }
        // Widens the sheet so the last cell fits: starting at column C (index 2) with 4 cells on a
        // 3-column sheet appends 2 + 4 - 3 = 3 columns.
        if (sheet.getMaxColumns() < column + cells.size()) {
            sheet.appendColumns(column + cells.size() - sheet.getMaxColumns());
        }
        for (int i = 0; i < cells.size(); i++) {
            sheet.getRange(row, column + i).setValue(cells.get(i));
        }
        row++;
    }

    @Override
    public void close() {
        try {
            // close is the only place the file is written, so a writer that is never closed leaves
            // the file as it was.
            spreadSheet.save(file);
        } catch (IOException e) {
            throw new WriterException(e);
        }
    }
}
