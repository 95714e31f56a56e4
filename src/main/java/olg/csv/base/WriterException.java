package olg.csv.base;

/**
 * Unchecked wrapper of the error met by an IWriter.
 */
public class WriterException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * The cause is the error of the target being written.
     */
    public WriterException(Throwable cause) {
        super(cause);
    }
}
