package olg.csv.bean.parser;

/**
 * Unchecked: a cell's text that doesn't convert to its property's type.
 */
public class ParseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the conversion failure as the cause, so callers see why the text was rejected.
     */
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
