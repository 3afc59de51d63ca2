/*
 * Holds a station as returned by station search, with UIC code, name, coordinates, country code
 * and id. Equality and hashing cover those six fields. Products and weight are not part of either,
 * and both always read as 0.
 */
package nl.calvino.mobile.travelinformation.station;

import java.math.BigDecimal;
import java.util.Objects;

public class Station {

    private static final int DEFAULT_PRODUCTS = 0;
    private static final int DEFAULT_WEIGHT = 0;

    private String uicCode;

    private String name;

    private BigDecimal lat;

    private BigDecimal lng;

    private String countryCode;

    private String id;

    /**
     * Set from DEFAULT_PRODUCTS and final, so it is 0 on every instance.
     */
    private final int products = DEFAULT_PRODUCTS;

    private final int weight = DEFAULT_WEIGHT;

    public Station() {
    }

    /**
     * Longitude comes before latitude in this parameter list, so callers must pass lng first, e.g.
     * (code, name, lng, lat, country, id).
     */
    public Station(String uicCode, String name, BigDecimal lng, BigDecimal lat, String countryCode, String id) {
        this.uicCode = uicCode;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.countryCode = countryCode;
        this.id = id;
    }

    public String getUicCode() {
        return uicCode;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public BigDecimal getLng() {
        return lng;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass is never equal to a plain Station.
        if (o == null || getClass() != o.getClass()) return false;
        Station station = (Station) o;
        return Objects.equals(this.uicCode, station.uicCode) &&
               Objects.equals(this.name, station.name) &&
               Objects.equals(this.lat, station.lat) &&
               Objects.equals(this.lng, station.lng) &&
               Objects.equals(this.countryCode, station.countryCode) &&
               Objects.equals(this.id, station.id);
    }

    @Override
    public int hashCode() {

        // Hashes the same six fields that equals compares, so equal stations always get equal hash
        // codes; the order of lng and lat here does not affect that agreement.
        return Objects.hash(uicCode, name, lng, lat, countryCode, id);
    }

    @Override
    public String toString() {
        return "Station{" +
               "uicCode='" + uicCode + '\'' +
               ", name='" + name + '\'' +
               ", lng=" + lng +
               ", lat=" + lat +
               ", countryCode='" + countryCode + '\'' +
               ", id='" + id + '\'' +
               '}';
    }

    /**
     * Default 0
     */

    public int getProducts() {
        // Returns the constant directly, so the result is 0 whatever was deserialised.
        return DEFAULT_PRODUCTS;
    }

    public int getWeight() {
        return DEFAULT_WEIGHT;
    }

}
