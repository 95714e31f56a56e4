/*
 * Builds fixed sample Person records, each with a nested Address, for the sample application. Each
 * getter creates new Person and Address objects on every call. samples gathers the three into a
 * list, so a caller may change what it receives without affecting later results.
 */
package olg.csv.bean.sample.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * data access object for the sample application
 */
public class ModelSample {

	/**
	 * 
	 * @return the Sherlock Holmes profile
	 */
	public static Person getHolmes() {
		Person person = new Person();
		person.setCompanyName("consulting detective");
		person.setFirstName("Skerlock");
		// The timestamp is taken when the method runs, so two calls give different lastUpdate
		// values.
		person.setLastUpdate(new Date());
		person.setName("Holmes");
		Address address = new Address();
		address.setCity("London");
		address.setExtension(Address.Extension.B);
		address.setNumero(221);
		address.setPostalCode("NW1 6XE");
		address.setStreetName("Baker street");
		person.setAddress(address);
		return person;
	}

	/**
	 * 
	 * @return the arsène lupin profile
	 */
	public static Person getLupin() {
		Person person = new Person();
		person.setCompanyName("Gentleman Cambrioleur Cie");
		person.setFirstName("Ars\u00e8ne");
		person.setLastUpdate(new Date());
		person.setName("Lupin");
		Address address = new Address();
		address.setCity("Etretat");
		// A null extension exercises the empty case, where Address.toString prints 15 directly
		// before the comma.
		address.setExtension(null);
		address.setNumero(15);
		address.setPostalCode("76790");
		address.setStreetName("rue Guy de Maupassant");
		person.setAddress(address);
		return person;
	}

	/**
	 * 
	 * @return the Hercule Poirot profile
	 */
	public static Person getPoirot() {
		Person person = new Person();
		person.setCompanyName("Private Investigation Cie");
		person.setFirstName("Hercule");
		person.setLastUpdate(new Date());
		person.setName("Poirot");
		Address address = new Address();
		address.setCity("London");
		address.setExtension(Address.Extension.B);
		address.setNumero(56);
		address.setPostalCode("W1");
		address.setStreetName("Charterhouse Square");
		person.setAddress(address);
		return person;
	}

	/**
	 * @return the list of all samples
	 */
	public static List<Person> samples() {
		// Returns a new mutable list on each call, in the order Holmes, Lupin, Poirot.
		ArrayList<Person> samples = new ArrayList<>();
		samples.add(getHolmes());
		samples.add(getLupin());
		samples.add(getPoirot());
		return samples;
	}
}
