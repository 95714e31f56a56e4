/*
 * Reads a rectangle of one sheet. The constructor turns the 1-based rows and column letters of the
 * settings into 0-based inclusive bounds. next then walks one row at a time, building a cell text
 * for every column of the range, and hasNext just compares the cursor with lastRow.
 */
package olg.csv.base.ods;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.github.miachm.sods.Sheet;
import com.github.miachm.sods.SpreadSheet;

import olg.csv.base.IReader;

/**
 * Reads the rows of a range of an ODS sheet; the first row of the range is skipped when it holds headers.
 */
public class ODSReader implements IReader {
    private final Sheet sheet;
    private int row;
    private final int lastRow;
    private final int firstColumn;
    private final int lastColumn;

    public ODSReader(File file, ODSSettings settings) throws IOException {
        sheet = new SpreadSheet(file).getSheet(settings.sheetIndex);
        row = settings.beginRow == null ? 0 : settings.beginRow - 1;
        // Capped by the sheet's size: a sheet of 5 rows with endRow 10 gives lastRow min(10, 5) -
        // 1 = 4.
        lastRow = settings.endRow == null ? sheet.getMaxRows() - 1 : Math.min(settings.endRow, sheet.getMaxRows()) - 1;
        firstColumn = settings.beginColumn == null ? 0 : ODSSettings.columnIndex(settings.beginColumn);
        lastColumn = settings.endColumn == null ? sheet.getMaxColumns() - 1
                : ODSSettings.columnIndex(settings.endColumn);
        if (settings.withHeaders && hasNext()) {
            next();
        }
    }

    @Override
    public boolean hasNext() {
        return row <= lastRow;
    }

    @Override
    public List<String> next() {
        List<String> cells = new ArrayList<>();
        for (int column = firstColumn; column <= lastColumn; column++) {
            // Columns past the sheet's width read as empty text, so every row has lastColumn -
            // firstColumn + 1 cells.
            Object value = column < sheet.getMaxColumns() ? sheet.getRange(row, column).getValue() : null;
            // A Double with no fraction is turned into its long value, so 3.0 gives "3" rather
            // than "3.0", while 3.5 stays "3.5".
            if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                value = ((Double) value).longValue();
            }
            cells.add(value == null ? "" : value.toString());
        }
        row++;
        return cells;
    }

    @Override
    public void close() {
    }
}
