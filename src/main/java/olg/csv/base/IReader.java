package olg.csv.base;

import java.util.List;

/**
 * Reads a table row by row; a row is the list of its cell texts, the first one from the first column of the range read.
 */
public interface IReader {

    /**
     * True while a row is left; next is only guarded by this check.
     */
    boolean hasNext();

    /**
     * @return the next row
     * @throws ReaderException when the source can't be read
     */
    List<String> next();

    /**
     * Releases the source; no row is read after it.
     */
    void close();
}
