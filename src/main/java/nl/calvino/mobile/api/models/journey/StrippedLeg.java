/*
 * Holds a reduced leg for JSON mapping through Jackson: just a LegType and a Modality, both null
 * until set. Fluent methods set a field and return this for chaining, and equals, hashCode and
 * toString all cover both fields.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

public class StrippedLeg  implements Serializable {
    @JsonProperty("type")
    private LegType type = null;

    @JsonProperty("modality")
    private Modality modality = null;

    public StrippedLeg type(final LegType type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     * @return type
     **/
    public LegType getType() {
        return type;
    }

    public void setType(final LegType type) {
        this.type = type;
    }

    public StrippedLeg modality(final Modality modality) {
        this.modality = modality;
        return this;
    }

    /**
     * Get modality
     * @return modality
     **/
    public Modality getModality() {
        return modality;
    }

    public void setModality(final Modality modality) {
        this.modality = modality;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StrippedLeg that = (StrippedLeg) o;
        // Compares both fields with Objects.equals, so two legs with null type and null modality
        // are equal; hashCode below hashes the same two fields, so equal legs hash alike.
        return Objects.equals(type, that.type) &&
                Objects.equals(modality, that.modality);
    }

    @Override
    public int hashCode() {

        return Objects.hash(type, modality);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StrippedLeg {\n");

        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    modality: ").append(toIndentedString(modality)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(final Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline of a nested value, so a multi-line modality text
        // nests under its label; null prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }
}
