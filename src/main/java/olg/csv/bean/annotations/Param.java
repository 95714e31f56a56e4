/*
 * A name-value pair; RowBeanProcessor.params turns an array of them into a map.
 */
package olg.csv.bean.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A named param.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Param {
    String name();

    String value();
}
