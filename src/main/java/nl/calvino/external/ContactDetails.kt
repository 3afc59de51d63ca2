/*
 * Jackson-mapped, Java-serializable name, surname and email of a person; each field is optional
 * and defaults to null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ContactDetails(
	@JsonProperty("name") val name: String? = null,
	@JsonProperty("surname") val surname: String? = null,
	@JsonProperty("email") val email: String? = null
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
