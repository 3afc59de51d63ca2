/*
 * Holds the Advanced Passenger Information data bound from JSON through the Jackson property
 * names: its status, the online form link, button and label texts, and the explanation steps. Only
 * the inline message may be absent, and it defaults to null.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class AdvancedPassengerInformationInfo(
    @JsonProperty("status") val status: AdvancedPassengerInformationStatus,
    @JsonProperty("onlineFormUrl") val onlineFormUrl: String,
    @JsonProperty("callToActionButtonText") val callToActionButtonText: String,
    @JsonProperty("primaryButtonTitle") val primaryButtonTitle: String,
    @JsonProperty("dismissButtonTitle") val dismissButtonTitle: String,
    @JsonProperty("titleLabel") val titleLabel: String,
    @JsonProperty("descriptionLabel") val descriptionLabel: String,
    @JsonProperty("explanationSteps") val explanationSteps: List<AdvancedPassengerInformationExplanationStep>,
    @JsonProperty("extraInlineMessage") val extraInlineMessage: MessageInline? = null
) : Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialised instances readable while the field layout
     * stays compatible.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
