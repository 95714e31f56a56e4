package olg.csv.bean.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The params of the conversion of a field to its column's text, such as a date's format.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Formatter {
    /**
     * The name "format" gives a SimpleDateFormat pattern for a Date field.
     */
    Param[] params() default {};
}
