/*
 * Holds one notice with message text, a link and a type, settable either through JavaBean setters
 * or through chaining methods that return this.
 */
package nl.calvino.mobile.configuration.model;

public class Calamity {

	private String message;
	private String url;
	private CalamityType type;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public CalamityType getType() {
		return type;
	}

	public void setType(CalamityType type) {
		this.type = type;
	}

	/**
	 * The chaining methods assign the same fields as the plain setters, so calls can be strung
	 * together, e.g. new Calamity().message(m).type(CalamityType.ALERT).
	 */
	public Calamity message(String message) {
		this.message = message;
		return this;
	}

	public Calamity url(String url) {
		this.url = url;
		return this;
	}

	public Calamity type(CalamityType type) {
		this.type = type;
		return this;
	}

	/**
	 * Quotes message and url but not type; unset fields print as null.
	 */
	@Override
	public String toString() {
		return "Calamity{" +
				"message='" + message + '\'' +
				", url='" + url + '\'' +
				", type=" + type +
				'}';
	}
}
