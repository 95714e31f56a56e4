package olg.csv.bean;

import java.util.List;

/**
 * Makes a row from a bean, and gives the header names in column order.
 */
public interface IRowProcessor<T> {

    /**
     * @throws PropertyException when a property can't be read
     */
    List<String> toRow(T bean);

    /**
     * Same length and column order as the rows that toRow gives.
     */
    List<String> getHeaders();
}
