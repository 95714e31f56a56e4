/*
 * Loads all rows of the bundled ImportPerson.csv into a list of Person beans through the
 * annotation-driven RowBean, then prints each bean.
 */
package olg.csv.bean.annotations.sample;

import java.io.File;
import java.io.IOException;
import java.util.List;

import olg.csv.bean.RowBean;
import olg.csv.bean.annotations.processor.AnnotationProcessorException;
import olg.csv.bean.sample.model.Person;

public class ImportPerson {
	private static final File IN_FILE = new File(ImportPerson.class.getResource("ImportPerson.csv").getFile());

	public static void main(String[] args) {
		RowBean<Person> rowBean = new RowBean<>(Person.class);

		try {
			System.out.println(String.format("New created Persons from file[%s] :",IN_FILE));
			// Printing starts only after fromFile has returned the list, so a failure inside it
			// prints no beans, just a stack trace.
			List<Person> persons = rowBean.fromFile(IN_FILE);
			for (Person person : persons) {
				System.out.println(person.toString());
			}
		} catch (AnnotationProcessorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
