/*
 * Builds a RowMapping from an XML file with the JDK DOM parser. load parses the whole document,
 * checks the root's tag against the use asked for, and loads the class named by the root's class
 * attribute. It then makes a ColumnMapping for each column element, with the parser and formatter
 * params that params collects. Failures while reading the XML, checking the root tag, loading the
 * class or building the columns leave as LoadException.
 */
package olg.csv.bean.loader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import olg.csv.base.ods.ODSSettings;
import olg.csv.bean.RowMapping;
import olg.csv.bean.RowMapping.ColumnMapping;

/**
 * Loads an XML mapping: a root bean-reader (reading only), bean-writer (writing only) or bean-row (both) naming the
 * bean's class, with a column element a column (value: its letter, name: its header, property: the bean's property)
 * holding the params of its parser and formatter.
 */
public final class XMLLoader {

    private XMLLoader() {
    }

    /**
     * @param use bean-reader or bean-writer; a bean-row mapping serves both
     */
    @SuppressWarnings("unchecked")
    public static <T> RowMapping<T> load(File file, String use) throws LoadException {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new LoadException("Can't read " + file, e);
        }
        // A bean-row root passes for either use, so one file can serve both BeanReader and
        // BeanWriter.
        if (!root.getTagName().equals(use) && !root.getTagName().equals("bean-row")) {
            throw new LoadException(file + " is a " + root.getTagName() + " mapping, not a " + use, null);
        }
        try {
            // The cast is unchecked: nothing ties the named class to T.
            Class<T> beanClass = (Class<T>) Class.forName(root.getAttribute("class"));
            List<ColumnMapping> columns = new ArrayList<>();
            // Searches all descendants of the root, not only its direct children, in document
            // order.
            NodeList nodes = root.getElementsByTagName("column");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element column = (Element) nodes.item(i);
                // Column letters map to 0-based indexes as in the annotations: "AB" gives A = 1,
                // then 1 * 26 + 2 = 28, minus 1 = 27.
                columns.add(new ColumnMapping(beanClass, ODSSettings.columnIndex(column.getAttribute("value")),
                        column.getAttribute("name"), column.getAttribute("property"), params(column, "parser"),
                        params(column, "formatter")));
            }
            return new RowMapping<>(beanClass, columns);
        } catch (ClassNotFoundException | IllegalArgumentException e) {
            throw new LoadException(file + ": " + e.getMessage(), e);
        }
    }

    private static Map<String, String> params(Element column, String kind) {
        Map<String, String> params = new HashMap<>();
        NodeList kinds = column.getElementsByTagName(kind);
        // Only the first parser or formatter element of the column is read; when there is none,
        // the empty list itself is looped over, giving no params.
        NodeList nodes = kinds.getLength() == 0 ? kinds : ((Element) kinds.item(0)).getElementsByTagName("param");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element param = (Element) nodes.item(i);
            params.put(param.getAttribute("name"), param.getAttribute("value"));
        }
        return params;
    }
}
