package olg.csv.bean;

import java.io.File;

import olg.csv.base.IWriter;
import olg.csv.bean.loader.LoadException;
import olg.csv.bean.loader.XMLLoader;

/**
 * Writes beans, one a row of the writer, after handing the header names to the writer once.
 */
public class BeanWriter<T> {
    private final IRowProcessor<T> processor;
    private final IWriter writer;
    /**
     * Set on the first write, so an empty bean list hands no headers at all.
     */
    private boolean headersWritten = false;

    public BeanWriter(IRowProcessor<T> processor, IWriter writer) {
        this.processor = processor;
        this.writer = writer;
    }

    /**
     * @param xmlConfig a bean-writer or bean-row mapping
     */
    public BeanWriter(File xmlConfig, IWriter writer) throws LoadException {
        this(XMLLoader.<T>load(xmlConfig, "bean-writer"), writer);
    }

    public void write(T bean) {
        if (!headersWritten) {
            // The writer decides from its own settings whether headers go into the file.
            writer.writeHeaders(processor.getHeaders());
            headersWritten = true;
        }
        writer.write(processor.toRow(bean));
    }

    public void close() {
        writer.close();
    }
}
