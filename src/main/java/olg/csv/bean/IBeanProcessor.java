package olg.csv.bean;

import java.util.List;

/**
 * Makes a new bean from a row.
 */
public interface IBeanProcessor<T> {

    /**
     * @throws olg.csv.bean.parser.ParseException when a cell's text doesn't convert
     * @throws PropertyException when a property can't be set
     */
    T toBean(List<String> row);
}
