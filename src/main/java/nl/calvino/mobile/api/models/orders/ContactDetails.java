/*
 * Holds a person's name, surname and email as plain strings. It has setters as well as getters, so
 * it can be filled in by code as well as read from JSON. Order and Traveler each hold one.
 */
package nl.calvino.mobile.api.models.orders;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ContactDetails implements Serializable {

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("surname")
    private String surname = null;

    @JsonProperty("email")
    private String email = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
