/*
 * Sample row bean holding one postal address. Each field carries a @Column with a header name and
 * a letter from A to E, and the class sets CSV reading parameters. Accessors only store and return
 * fields, and toString joins them for display.
 */
package olg.csv.bean.sample.model;

import olg.csv.bean.annotations.Column;
import olg.csv.bean.annotations.Param;
import olg.csv.bean.annotations.RowBean;

/**
 * java bean for sample application
 */
@RowBean(CSVReadingParams = { @Param(name = "headers", value = "true"), @Param(name = "charset", value = "UTF-8") })
public class Address {
	public enum Extension {
		A, B, C, D;
	}

	@Column(name = "Ext", value = "A")
	private Extension extension = null;
	// A primitive int, so an unset number defaults to 0 and is always printed, unlike the
	// null-checked String fields.
	@Column(name = "Number", value = "B")
	private int numero;
	@Column(name = "Street name", value = "C")
	private String streetName = null;
	@Column(name = "Postal Code", value = "D")
	private String postalCode = null;
	@Column(name = "City", value = "E")
	private String city = null;

	public Extension getExtension() {
		return extension;
	}

	public void setExtension(Extension extension) {
		this.extension = extension;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	@Override
	public String toString() {
		StringBuilder sBuf = new StringBuilder();
		// Number and extension are printed with no gap, so 221, B, Baker street, London and NW1
		// 6XE give "221B, Baker street London NW1 6XE". A null part becomes empty, but the
		// separators around it stay.
		sBuf.append(this.numero).append((this.extension != null ? extension.toString() : "")).append(", ")
				.append((this.streetName != null ? this.streetName : ""));
		sBuf.append(" ").append((this.city != null ? this.city : "")).append(" ")
				.append((this.postalCode != null ? this.postalCode : ""));
		return sBuf.toString();
	}

}
