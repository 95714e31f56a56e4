package olg.csv.bean;

/**
 * Unchecked: a bean's property that can't be read or set.
 */
public class PropertyException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * The message names the column or bean class concerned.
     */
    public PropertyException(String message, Throwable cause) {
        super(message, cause);
    }
}
