/*
 * Jackson-mapped, Java-serializable offer for one comfort class: id, comfortClass and title are
 * required, while price and up-sell messages may be null and options defaults to an empty list.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class DetailOffer(
	@JsonProperty("id") val id: String,
	@JsonProperty("comfortClass") val comfortClass: String,
	@JsonProperty("title") val title: String,
	@JsonProperty("pricePerPax") val pricePerPax: Price? = null,
	@JsonProperty("upSellMessage") val upSellMessage: List<UpSellMessage>? = null,
	@JsonProperty("options") val options: List<FlexItem> = emptyList()
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
