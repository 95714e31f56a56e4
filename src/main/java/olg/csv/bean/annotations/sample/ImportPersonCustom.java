/*
 * Reads persons one row at a time from ImportPersonCustom.csv, wiring the pipeline by hand. The
 * annotations on Person yield a bean processor, a CSVReader parses the file with explicit
 * settings, and a BeanReader turns each row into a Person. A row that fails to parse is reported
 * and skipped, while annotation or I/O errors end the run.
 */
package olg.csv.bean.annotations.sample;

import java.io.File;
import java.io.IOException;

import olg.csv.base.IReader;
import olg.csv.base.csv.CSVReader;
import olg.csv.base.csv.CSVSettings;
import olg.csv.bean.BeanReader;
import olg.csv.bean.IBeanProcessor;
import olg.csv.bean.annotations.processor.AnnotationProcessorException;
import olg.csv.bean.annotations.processor.RowBeanProcessor;
import olg.csv.bean.parser.ParseException;
import olg.csv.bean.sample.model.Person;

public class ImportPersonCustom {
	public static final File IN_FILE = new File(ImportPerson.class.getResource("ImportPersonCustom.csv").getFile());

	public static void main(String[] args) {
		RowBeanProcessor<Person> rowBean = new RowBeanProcessor<>(Person.class);
		IBeanProcessor<Person> beanProcessor = null;

		IReader reader = null;
		BeanReader<Person> personReader = null;

		try {
			beanProcessor = rowBean.getBeanProcessor();
			// These values are the same ones ExportPersonCustom writes with, so a file it produces
			// can be read back here.
			CSVSettings settings = new CSVSettings()
					.setCharsetName(   "UTF-8" )
					.setDelimiter(     '\'' )
					.setSeparator(     ',' )
					.setWithHeaders( true );
			reader = new CSVReader(IN_FILE, settings);
			personReader = new BeanReader<>(beanProcessor, reader);

			System.out.println(String.format("New created Persons from file[%s] :", IN_FILE));
			while(personReader.hasNext()) {
				try {
					Person person = personReader.next();
					System.out.println(person.toString());
				} catch (ParseException ex) {
					System.out.println("Something went wrong on parsing");
					ex.printStackTrace();
				}
			}

		} catch (AnnotationProcessorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// personReader is null when setup failed before the BeanReader was built, so there is
			// nothing to close then.
			if(personReader != null) {
				personReader.close();
			}
		}
	}

}
