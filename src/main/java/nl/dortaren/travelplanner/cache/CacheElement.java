package nl.dortaren.travelplanner.cache;

/**
 * key: Unique key of the element. Can be e.g. the travelRequest
 * creationDate: Time in milliseconds at which this element was cached
 * type: The type of data that is used to be correctly mapped
 * data: Retrieved json data
 */
public class CacheElement {
    /**
     * Holder for one cached response. id defaults to 0, and CacheElementFactory sets creationDate
     * in epoch milliseconds.
     */
    private long id;
    private String key;
    private long creationDate;
    private CacheTypeEnum type;
    private String data;

    /**
     * Includes the whole data string, so the output can be as large as the cached JSON.
     */
    @Override
    public String toString(){
        return "CacheElement{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", creationDate=" + creationDate +
                ", type=" + type +
                ", data='" + data + '\'' +
                '}';
    }

    // Getters
    public long getCreationDate() {
        return creationDate;
    }

    public String getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public CacheTypeEnum getType() {
        return type;
    }

    // Setters
    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(CacheTypeEnum type) {
        this.type = type;
    }
}
