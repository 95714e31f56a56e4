package olg.csv.bean;

import java.io.File;

import olg.csv.base.IReader;
import olg.csv.bean.loader.LoadException;
import olg.csv.bean.loader.XMLLoader;

/**
 * Reads beans, one a row of the reader. A row that fails is passed all the same, so the next call reads the next row.
 */
public class BeanReader<T> {
    private final IBeanProcessor<T> processor;
    private final IReader reader;

    public BeanReader(IBeanProcessor<T> processor, IReader reader) {
        this.processor = processor;
        this.reader = reader;
    }

    /**
     * @param xmlConfig a bean-reader or bean-row mapping
     */
    public BeanReader(File xmlConfig, IReader reader) throws LoadException {
        // Throws LoadException when the file's root is a bean-writer mapping.
        this(XMLLoader.<T>load(xmlConfig, "bean-reader"), reader);
    }

    public boolean hasNext() {
        return reader.hasNext();
    }

    public T next() {
        // The row is taken from the reader before converting, so a failed conversion still moves
        // past it.
        return processor.toBean(reader.next());
    }

    public void close() {
        reader.close();
    }
}
