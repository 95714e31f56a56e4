package olg.csv.bean.annotations.processor;

/**
 * Checked: a bean's annotations that can't be mapped.
 */
public class AnnotationProcessorException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Wraps the IllegalArgumentException of a bad column letter or property.
     */
    public AnnotationProcessorException(String message, Throwable cause) {
        super(message, cause);
    }
}
