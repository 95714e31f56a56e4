/*
 * Walks a bean class's declared fields to build one RowMapping. A Column field adds a
 * ColumnMapping, and an Embedded field recurses into the field's type with a longer property
 * prefix and a shifted column offset. The property paths stay rooted at the top class, so
 * RowMapping reads and sets nested beans through them. Each get call builds a fresh mapping.
 */
package olg.csv.bean.annotations.processor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olg.csv.base.ods.ODSSettings;
import olg.csv.bean.IBeanProcessor;
import olg.csv.bean.IRowProcessor;
import olg.csv.bean.RowMapping;
import olg.csv.bean.RowMapping.ColumnMapping;
import olg.csv.bean.annotations.Column;
import olg.csv.bean.annotations.Embedded;
import olg.csv.bean.annotations.Formatter;
import olg.csv.bean.annotations.Param;
import olg.csv.bean.annotations.Parser;

/**
 * Builds the processors of a bean class from its annotations.
 */
public class RowBeanProcessor<T> {
    private final Class<T> beanClass;

    public RowBeanProcessor(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    public IRowProcessor<T> getRowProcessor() throws AnnotationProcessorException {
        return getMapping();
    }

    public IBeanProcessor<T> getBeanProcessor() throws AnnotationProcessorException {
        return getMapping();
    }

    private RowMapping<T> getMapping() throws AnnotationProcessorException {
        List<ColumnMapping> columns = new ArrayList<>();
        try {
            addColumns(beanClass, "", 0, columns);
        } catch (IllegalArgumentException e) {
            throw new AnnotationProcessorException(e.getMessage(), e);
        }
        return new RowMapping<>(beanClass, columns);
    }

    private void addColumns(Class<?> type, String prefix, int offset, List<ColumnMapping> columns) {
        // getDeclaredFields leaves out inherited fields, so those are never mapped.
        for (Field field : type.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            Embedded embedded = field.getAnnotation(Embedded.class);
            // A field with both annotations is mapped as a Column.
            if (column != null) {
                Parser parser = field.getAnnotation(Parser.class);
                Formatter formatter = field.getAnnotation(Formatter.class);
                columns.add(new ColumnMapping(beanClass, offset + ODSSettings.columnIndex(column.value()),
                        column.name(), prefix + field.getName(), params(parser == null ? null : parser.params()),
                        params(formatter == null ? null : formatter.params())));
            } else if (embedded != null) {
                // Offsets add up: an Embedded at "C" (offset 2) whose class has a Column at "B"
                // (index 1) lands at index 3, column D, with the property path prefixed by the
                // field's name and a dot.
                addColumns(field.getType(), prefix + field.getName() + ".",
                        offset + ODSSettings.columnIndex(embedded.value()), columns);
            }
        }
    }

    /**
     * @return the params by name; none for null
     */
    public static Map<String, String> params(Param[] params) {
        Map<String, String> map = new HashMap<>();
        for (Param param : params == null ? new Param[0] : params) {
            // A repeated name keeps its last value.
            map.put(param.name(), param.value());
        }
        return map;
    }
}
