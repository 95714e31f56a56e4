package olg.csv.bean.loader;

/**
 * Checked: an XML mapping that can't be loaded.
 */
public class LoadException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * The cause is null when the file parsed but has the wrong root.
     */
    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
