/*
 * Holds a month-level price option and a list of per-day options, filled once by Jackson through
 * the constructor and then only read; equality, hash and text output all use both fields.
 */
package nl.calvino.mobile.api.models.pricecalendar;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

public final class PriceCalendar {

    private final PriceCalendarOption priceCalendarMonth;
    private final List<PriceCalendarOption> priceCalendarDays;

    /**
     * PROPERTIES mode makes Jackson bind the JSON keys named in the parameter annotations to these
     * arguments; a key absent from the input arrives as null, and the list is stored as given.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public PriceCalendar(@JsonProperty("priceCalendarMonth") PriceCalendarOption priceCalendarMonth,
                         @JsonProperty("priceCalendarDays") List<PriceCalendarOption> priceCalendarDays) {

        this.priceCalendarMonth= priceCalendarMonth;
        this.priceCalendarDays = priceCalendarDays;
    }

    /**
     * Get priceCalendarMonth
     * @return priceCalendarMonth
     */
    public PriceCalendarOption getPriceCalendarMonth() {
        return priceCalendarMonth;
    }

    /**
     * Get priceCalendarDays
     * @return priceCalendarDays
     */
    public List<PriceCalendarOption> getPriceCalendarDays() {
        return priceCalendarDays;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PriceCalendar priceCalendar = (PriceCalendar) o;
        // Lists compare element by element in order, so the same days in another order make two
        // calendars unequal; a null field equals only null.
        return Objects.equals(this.priceCalendarMonth, priceCalendar.priceCalendarMonth) &&
                Objects.equals(this.priceCalendarDays, priceCalendar.priceCalendarDays);
    }

    @Override
    public int hashCode() {
        return Objects.hash(priceCalendarMonth, priceCalendarDays);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PriceCalendar {\n");

        sb.append("    priceCalendarMonth: ").append(toIndentedString(priceCalendarMonth)).append("\n");
        sb.append("    priceCalendarDays: ").append(toIndentedString(priceCalendarDays)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null instead of failing; otherwise each newline in the
        // nested text gains four spaces, so nested "a\nb" prints "a" and then "    b" under this
        // object's indent.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
