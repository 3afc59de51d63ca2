/*
 * Holds one offer option as Jackson maps it to a JSON object: id, comfort class, title, a
 * per-passenger price, an indication, up-sell messages and flex-item options. Each field starts
 * null and has a getter, a plain setter and a chaining method returning this. The two list fields
 * also have add methods that create their list on first use. equals and hashCode cover all seven
 * fields, and toString prints one per line through toIndentedString.
 */
package nl.calvino.mobile.api.models.offers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nl.calvino.mobile.api.models.shared.IndicationType;
import nl.calvino.mobile.api.models.shared.Price;

public class DetailOffer {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("comfortClass")
    private String comfortClass = null;

    @JsonProperty("title")
    private String title = null;

    /**
     * The JSON key is pricePerPax, while the chaining method is named price and toString labels
     * this field price.
     */
    @JsonProperty("pricePerPax")
    private Price pricePerPax = null;

    @JsonProperty("indication")
    private IndicationType indication = null;

    /**
     * Null until set or first added to, so getUpSellMessage and getOptions can return null rather
     * than an empty list.
     */
    @JsonProperty("upSellMessage")
    private List<UpSellMessage> upSellMessage = null;

    @JsonProperty("options")
    private List<FlexItem> options = null;

    public DetailOffer id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DetailOffer comfortClass(String comfortClass) {
        this.comfortClass = comfortClass;
        return this;
    }

    public String getComfortClass() {
        return comfortClass;
    }

    public void setComfortClass(String comfortClass) {
        this.comfortClass = comfortClass;
    }

    public DetailOffer title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DetailOffer price(Price pricePerPax) {
        this.pricePerPax = pricePerPax;
        return this;
    }

    public Price getPricePerPax() {
        return pricePerPax;
    }

    public void setPricePerPax(Price pricePerPax) {
        this.pricePerPax = pricePerPax;
    }

    public DetailOffer indication(IndicationType indication) {
        this.indication = indication;
        return this;
    }

    public IndicationType getIndication() {
        return indication;
    }

    public void setIndication(IndicationType indication) {
        this.indication = indication;
    }


    /**
     * Keeps the caller's list, so addUpSellMessageItem appends to it afterwards, and an
     * unmodifiable list makes that add throw UnsupportedOperationException; the options methods
     * behave the same way.
     */
    public DetailOffer upSellMessage(List<UpSellMessage> upSellMessage) {
        this.upSellMessage = upSellMessage;
        return this;
    }

    public DetailOffer addUpSellMessageItem(UpSellMessage upSellMessageItem) {
        // Creates the list lazily, so adding works on a freshly built offer.
        if (this.upSellMessage == null) {
            this.upSellMessage = new ArrayList<>();
        }
        this.upSellMessage.add(upSellMessageItem);
        return this;
    }

    public List<UpSellMessage> getUpSellMessage() {
        return upSellMessage;
    }

    public void setUpSellMessage(List<UpSellMessage> upSellMessage) {
        this.upSellMessage = upSellMessage;
    }

    public DetailOffer options(List<FlexItem> options) {
        this.options = options;
        return this;
    }

    public DetailOffer addOptionsItem(FlexItem optionsItem) {
        if (this.options == null) {
            this.options = new ArrayList<>();
        }
        this.options.add(optionsItem);
        return this;
    }

    public List<FlexItem> getOptions() {
        return options;
    }

    public void setOptions(List<FlexItem> options) {
        this.options = options;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DetailOffer detailOffer = (DetailOffer) o;
        // Lists compare element by element in order, so the same options reordered make two offers
        // unequal; nulls on both sides count as equal.
        return Objects.equals(this.id, detailOffer.id) &&
                Objects.equals(this.comfortClass, detailOffer.comfortClass) &&
                Objects.equals(this.title, detailOffer.title) &&
                Objects.equals(this.pricePerPax, detailOffer.pricePerPax) &&
                Objects.equals(this.indication, detailOffer.indication) &&
                Objects.equals(this.upSellMessage, detailOffer.upSellMessage) &&
                Objects.equals(this.options, detailOffer.options);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, so equal offers get equal hashes; changing
        // a field while the offer sits in a hash-based set or map strands it under the old hash.
        return Objects.hash(id, comfortClass, title, pricePerPax, indication, upSellMessage, options);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DetailOffer {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    comfortClass: ").append(toIndentedString(comfortClass)).append("\n");
        sb.append("    title: ").append(toIndentedString(title)).append("\n");
        sb.append("    price: ").append(toIndentedString(pricePerPax)).append("\n");
        sb.append("    indication: ").append(toIndentedString(indication)).append("\n");
        sb.append("    upSellMessage: ").append(toIndentedString(upSellMessage)).append("\n");
        sb.append("    options: ").append(toIndentedString(options)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Only line breaks get the four-space indent, so a nested value printing as two lines has
        // its second line shifted to sit under this object's field labels.
        return o.toString().replace("\n", "\n    ");
    }

}
