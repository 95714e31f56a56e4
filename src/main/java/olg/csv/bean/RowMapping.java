/*
 * Converts between rows and beans through a list of ColumnMapping, each tying a 0-based column
 * index to a property path. toBean creates the bean with its no-arg constructor and sets each
 * mapped property from its cell. toRow and getHeaders build rows of a fixed width, wide enough for
 * the highest index, with "" in unmapped columns. ColumnMapping resolves its path once with
 * java.beans introspection, parses and formats by the path's final type, and get and set walk the
 * path on each call.
 */
package olg.csv.bean;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import olg.csv.bean.parser.ParseException;

/**
 * Maps the columns of a row to the properties of a bean and back, from a list of column mappings; built alike by the
 * annotation processor and the XML loader.
 */
public class RowMapping<T> implements IBeanProcessor<T>, IRowProcessor<T> {
    private final Class<T> beanClass;
    private final List<ColumnMapping> columns;
    /**
     * Highest mapped index plus one: columns at indexes 0 and 3 give a width of 4, and toRow fills
     * indexes 1 and 2 with "".
     */
    private int width = 0;

    public RowMapping(Class<T> beanClass, List<ColumnMapping> columns) {
        this.beanClass = beanClass;
        this.columns = columns;
        for (ColumnMapping column : columns) {
            width = Math.max(width, column.index + 1);
        }
    }

    @Override
    public T toBean(List<String> row) {
        T bean;
        try {
            bean = beanClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new PropertyException("Can't create a " + beanClass.getName(), e);
        }
        for (ColumnMapping column : columns) {
            // A row shorter than the mapping, or an empty cell, leaves the property at the value
            // the constructor gave it.
            String text = column.index < row.size() ? row.get(column.index) : null;
            if (text != null && !text.isEmpty()) {
                column.set(bean, column.parse(text));
            }
        }
        return bean;
    }

    @Override
    public List<String> toRow(T bean) {
        List<String> row = new ArrayList<>(Collections.nCopies(width, ""));
        for (ColumnMapping column : columns) {
            // When two mappings share an index, the one later in the list wins.
            row.set(column.index, column.format(column.get(bean)));
        }
        return row;
    }

    @Override
    public List<String> getHeaders() {
        List<String> headers = new ArrayList<>(Collections.nCopies(width, ""));
        for (ColumnMapping column : columns) {
            headers.set(column.index, column.name);
        }
        return headers;
    }

    /**
     * One column: its index, its header name, the bean's property (a dotted path for a nested bean) and the parser and
     * formatter params. Values are String, int or Integer, an enum by its constant's name, or a Date with the
     * "format" param.
     */
    public static class ColumnMapping {
        private final int index;
        private final String name;
        private final List<PropertyDescriptor> path = new ArrayList<>();
        private final Class<?> type;
        private final DateFormat parser;
        private final DateFormat formatter;

        /**
         * @throws IllegalArgumentException when the property is unknown or its type has no converter
         */
        public ColumnMapping(Class<?> beanClass, int index, String name, String property,
                Map<String, String> parserParams, Map<String, String> formatterParams) {
            this.index = index;
            this.name = name;
            Class<?> owner = beanClass;
            try {
                for (String part : property.split("\\.")) {
                    PropertyDescriptor descriptor = new PropertyDescriptor(part, owner);
                    path.add(descriptor);
                    // Each part's type becomes the owner of the next part, so "address.city" looks
                    // up city on the declared type of address.
                    owner = descriptor.getPropertyType();
                }
            } catch (IntrospectionException e) {
                throw new IllegalArgumentException("Unknown property " + property + " of " + beanClass.getName(), e);
            }
            // The type of the last part decides which conversion parse and format use.
            type = owner;
            if (!Arrays.asList(String.class, int.class, Integer.class, Date.class).contains(type) && !type.isEnum()) {
                throw new IllegalArgumentException("No converter for " + type.getName() + " of " + property);
            }
            // Without a "format" param, SimpleDateFormat uses the default pattern of the default
            // locale. These formats are only used for Date columns.
            parser = dateFormat(parserParams.get("format"));
            formatter = dateFormat(formatterParams.get("format"));
        }

        private static DateFormat dateFormat(String format) {
            return format == null ? new SimpleDateFormat() : new SimpleDateFormat(format);
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        Object parse(String text) {
            try {
                if (type == Date.class) {
                    return parser.parse(text);
                } else if (type.isEnum()) {
                    return Enum.valueOf((Class<Enum>) type, text);
                } else if (type != String.class) {
                    // Only int and Integer reach here, given the constructor's check. A non-number
                    // throws NumberFormatException, which is an IllegalArgumentException, so it is
                    // reported as a ParseException like a bad enum name.
                    return Integer.valueOf(text);
                }
                return text;
            } catch (IllegalArgumentException | java.text.ParseException e) {
                throw new ParseException("Column " + name + ": can't parse '" + text + "'", e);
            }
        }

        String format(Object value) {
            if (value == null) {
                return "";
            }
            if (value instanceof Date) {
                return formatter.format(value);
            }
            // Enums are written by name(), which parse reads back with Enum.valueOf.
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }

        Object get(Object bean) {
            try {
                for (PropertyDescriptor descriptor : path) {
                    // A null nested bean on the way gives null, which format writes as "".
                    if (bean == null) {
                        return null;
                    }
                    bean = descriptor.getReadMethod().invoke(bean);
                }
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new PropertyException("Can't read " + name, e);
            }
        }

        void set(Object bean, Object value) {
            try {
                // All parts but the last are read. When one is null, a new instance is made with
                // its type's no-arg constructor and set on its owner, so setting "address.city" on
                // a bean without an address creates the address first.
                for (PropertyDescriptor descriptor : path.subList(0, path.size() - 1)) {
                    Object nested = descriptor.getReadMethod().invoke(bean);
                    if (nested == null) {
                        nested = descriptor.getPropertyType().getDeclaredConstructor().newInstance();
                        descriptor.getWriteMethod().invoke(bean, nested);
                    }
                    bean = nested;
                }
                path.get(path.size() - 1).getWriteMethod().invoke(bean, value);
            } catch (ReflectiveOperationException e) {
                throw new PropertyException("Can't set " + name, e);
            }
        }
    }
}
