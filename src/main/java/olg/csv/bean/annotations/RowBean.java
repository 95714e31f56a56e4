package olg.csv.bean.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bean mapped to rows, with the params of its CSV reading and writing and of its ODS writing: headers and charset for CSV, sheetName, beginAtRow and beginAtColumn for ODS.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RowBean {
    /**
     * Params left out take defaults: no headers and UTF-8 for CSV, first cell A1 for ODS.
     */
    Param[] CSVReadingParams() default {};

    Param[] CSVWritingParams() default {};

    Param[] ODSWritingParams() default {};
}
