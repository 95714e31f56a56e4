package olg.csv.base;

/**
 * Unchecked wrapper of the error met by an IReader.
 */
public class ReaderException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * The cause is the error of the source being read.
     */
    public ReaderException(Throwable cause) {
        super(cause);
    }
}
