/*
 * Ties the annotation mapping to the file readers and writers. The RowBeanProcessor built from the
 * class gives the mapping, and the class's RowBean annotation, when present, gives the params.
 * fromFile and toFile read or write a whole list in one call and close their reader or writer even
 * when a row fails. A class without the annotation gets empty params, and so the defaults: no
 * headers and UTF-8.
 */
package olg.csv.bean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import olg.csv.base.IWriter;
import olg.csv.base.csv.CSVReader;
import olg.csv.base.csv.CSVSettings;
import olg.csv.base.csv.CSVWriter;
import olg.csv.base.ods.ODSSettings;
import olg.csv.base.ods.ODSWriter;
import olg.csv.bean.annotations.Param;
import olg.csv.bean.annotations.processor.AnnotationProcessorException;
import olg.csv.bean.annotations.processor.RowBeanProcessor;

/**
 * Reads and writes whole files of beans of a class with the mapping and the params of its annotations.
 */
public class RowBean<T> {
    private final olg.csv.bean.annotations.RowBean annotation;
    private final RowBeanProcessor<T> processor;

    public RowBean(Class<T> beanClass) {
        // Null when the class has no RowBean annotation; each use below checks for that.
        this.annotation = beanClass.getAnnotation(olg.csv.bean.annotations.RowBean.class);
        this.processor = new RowBeanProcessor<>(beanClass);
    }

    /**
     * Reads a CSV file with the class's CSVReadingParams.
     */
    public List<T> fromFile(File file) throws AnnotationProcessorException, IOException {
        // The bean processor is built before the CSV file is opened, so a mapping error leaves no
        // reader open.
        BeanReader<T> reader = new BeanReader<>(processor.getBeanProcessor(),
                new CSVReader(file, csvSettings(annotation == null ? null : annotation.CSVReadingParams())));
        List<T> beans = new ArrayList<>();
        try {
            while (reader.hasNext()) {
                beans.add(reader.next());
            }
        } finally {
            reader.close();
        }
        return beans;
    }

    /**
     * Writes an ODS file with the class's ODSWritingParams when the file's name ends in .ods, else a CSV file with its
     * CSVWritingParams.
     */
    public void toFile(List<T> beans, File file) throws AnnotationProcessorException, IOException {
        // Built before the writer because opening a CSVWriter already empties the file; a mapping
        // error thus leaves the file as it was.
        IRowProcessor<T> rowProcessor = processor.getRowProcessor();
        IWriter writer;
        // The test is case-sensitive, so "data.ODS" is written as CSV.
        if (file.getName().endsWith(".ods")) {
            Map<String, String> params = RowBeanProcessor.params(annotation == null ? null : annotation.ODSWritingParams());
            // A beginAtRow that isn't a number throws NumberFormatException below.
            String beginAtRow = params.get("beginAtRow");
            writer = new ODSWriter(file, new ODSSettings(params.get("sheetName"),
                    beginAtRow == null ? null : Integer.valueOf(beginAtRow), params.get("beginAtColumn")));
        } else {
            writer = new CSVWriter(file, csvSettings(annotation == null ? null : annotation.CSVWritingParams()));
        }
        BeanWriter<T> beanWriter = new BeanWriter<>(rowProcessor, writer);
        try {
            for (T bean : beans) {
                beanWriter.write(bean);
            }
        } finally {
            // Closing in finally matters for ODS, where close is what saves the rows written
            // before a failure.
            beanWriter.close();
        }
    }

    private static CSVSettings csvSettings(Param[] annotated) {
        Map<String, String> params = RowBeanProcessor.params(annotated);
        // "headers" is true only for the text true, in any case; a missing param gives false.
        return new CSVSettings().setWithHeaders(Boolean.parseBoolean(params.get("headers")))
                .setCharsetName(params.getOrDefault("charset", "UTF-8"));
    }
}
