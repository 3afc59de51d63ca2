/*
 * Jackson-mapped, Java-serializable up-sell text: a required title and its item lines, empty when
 * absent.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class UpSellMessage(
	@JsonProperty("title") val title: String,
	@JsonProperty("items") val items: List<String> = emptyList()
) : Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}
