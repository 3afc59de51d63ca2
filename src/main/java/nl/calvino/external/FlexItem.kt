/*
 * Jackson-mapped, Java-serializable value; id, title and offerReference have no default value and
 * must be supplied, while texts default to empty strings, lists to empty lists and prices to null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One flexibility level of a comfort class; offerReference is what an order is created from.
 */
data class FlexItem(
	@JsonProperty("id") val id: String,
	@JsonProperty("title") val title: String,
	@JsonProperty("description") val description: String = "",
	@JsonProperty("tariffConditions") val tariffConditions: String = "",
	@JsonProperty("includesTariffContingent") val includesTariffContingent: Boolean = false,
	@JsonProperty("messages") val messages: List<String> = emptyList(),
	@JsonProperty("pricePerPaxDifference") val pricePerPaxDifference: Price? = null,
	@JsonProperty("totalPrice") val totalPrice: Price? = null,
	@JsonProperty("offerReference") val offerReference: String,
	@JsonProperty("travelers") val travelers: List<OfferTraveler> = emptyList()
) : Serializable {
	/**
	 * serialVersionUID pins the serialized form; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
