/*
 * Carries customer-service contact details: phone number, WhatsApp contact and opening hours,
 * readable through getters and set only through the constructor or chaining methods, since there
 * are no plain setters.
 */
package nl.calvino.mobile.configuration.model;

public class CustomerService {

	private String phoneNumber;
	private String whatsApp;
	private String openingHours;

	/**
	 * Leaves all fields null for later filling through the chaining methods.
	 */
	public CustomerService() {
	}

	/**
	 * Parameter order is phone, opening hours, then WhatsApp, which differs from the field order;
	 * swapping the last two arguments silently stores each value in the other field.
	 */
	public CustomerService(String phoneNumber, String openingHours, String whatsApp) {
		this.phoneNumber = phoneNumber;
		this.openingHours = openingHours;
		this.whatsApp = whatsApp;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getWhatsApp() {
		return whatsApp;
	}

	public String getOpeningHours() {
		return openingHours;
	}

	public CustomerService phoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	public CustomerService whatsApp(String whatsApp) {
		this.whatsApp = whatsApp;
		return this;
	}

	public CustomerService openingHours(String openingHours) {
		this.openingHours = openingHours;
		return this;
	}

	@Override
	public String toString() {
		return "CustomerService{" +
				"phoneNumber='" + phoneNumber + '\'' +
				", whatsApp='" + whatsApp + '\'' +
				", openingHours='" + openingHours + '\'' +
				'}';
	}

}
