/*
 * Sample row bean for one person: name, first name and company columns, an embedded Address
 * starting at D, and a timestamp in I. The class annotation sets headers and UTF-8 for CSV reading
 * and writing, and an ODS sheet named Characters that starts at row 5, column C. Accessors only
 * store and return fields, and toString builds one readable line, handing the address part to
 * Address.toString.
 */
package olg.csv.bean.sample.model;

import java.util.Date;

import olg.csv.bean.annotations.Column;
import olg.csv.bean.annotations.Embedded;
import olg.csv.bean.annotations.Formatter;
import olg.csv.bean.annotations.Param;
import olg.csv.bean.annotations.Parser;
import olg.csv.bean.annotations.RowBean;

@RowBean(CSVReadingParams = { @Param(name = "headers", value = "true"),
		@Param(name = "charset", value = "UTF-8") }, ODSWritingParams = { @Param(name = "sheetName", value = "Characters"),
				@Param(name = "beginAtRow", value = "5"), @Param(name = "beginAtColumn", value = "C")}, CSVWritingParams = { @Param(name = "headers", value = "true"),
						@Param(name = "charset", value = "UTF-8") })
public class Person {
	@Column(name = "Name", value = "A")
	private String name = null;
	@Column(name = "Prenom", value = "B")
	private String firstName = null;
	@Column(name = "Company", value = "C")
	private String companyName = null;
	@Embedded("D")
	private Address address = null;
	// Formatter and parser share the pattern dd-MM-yyyy HH:mm; keep the two equal so written dates
	// can be read back. Seconds are not part of the pattern.
	@Column(name = "lastUpdate", value = "I")
	@Formatter(params = { @Param(name = "format", value = "dd-MM-yyyy HH:mm") })
	@Parser(params = { @Param(name = "format", value = "dd-MM-yyyy HH:mm") })
	private Date lastUpdate = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	@Override
	public String toString() {
		StringBuilder sBuf = new StringBuilder("name:");
		sBuf.append(this.name != null ? this.name : "");
		sBuf.append(", firstname:").append((this.firstName != null ? this.firstName : ""));
		sBuf.append(", company:").append((this.companyName != null ? this.companyName : ""));
		sBuf.append(", address:").append((this.address != null ? this.address.toString() : ""));
		// A non-null Date is appended through its own toString, not through the column pattern.
		sBuf.append(", last update:").append((this.lastUpdate != null ? this.lastUpdate : ""));
		return sBuf.toString();
	}
}
