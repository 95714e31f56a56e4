package olg.csv.base;

import java.util.List;

/**
 * Writes a table row by row.
 */
public interface IWriter {

    /**
     * Writes the headers as a row, only when the writer's settings ask for headers.
     */
    void writeHeaders(List<String> headers);

    /**
     * Writes one row below the last one written.
     */
    void write(List<String> row);

    /**
     * Completes the output; an ODSWriter saves its file only here.
     */
    void close();
}
