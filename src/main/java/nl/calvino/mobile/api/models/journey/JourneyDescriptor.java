/*
 * Pairs an optional journey id with a JourneyProvenance value; the shared NO_JOURNEY instance
 * comes from the no-argument constructor, with a null id and MISSING provenance.
 */
package nl.calvino.mobile.api.models.journey;

/**
 * Describes the source and type of a {@code journeyId}.
 */
public class JourneyDescriptor {

    public static JourneyDescriptor NO_JOURNEY = new JourneyDescriptor();

    private final String id;

    private final JourneyProvenance provenance;

    public JourneyDescriptor() {
        this.id = null;
        this.provenance = JourneyProvenance.MISSING;
    }

    public JourneyDescriptor(final String id, final JourneyProvenance provenance) {
        this.id = id;
        this.provenance = provenance;
    }

    public String getId() {
        return id;
    }

    public JourneyProvenance getProvenance() {
        return provenance;
    }

    /**
     * @return {@code true} if there is no journey.
     */
    public boolean isMissing() {
        // Only the id decides: a descriptor with a null id and ORIGINAL provenance still counts as
        // missing, and one with an id and MISSING provenance does not.
        return id == null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final JourneyDescriptor that = (JourneyDescriptor) o;
        // Ids are compared null-safely and provenance by identity, which suffices for enum
        // constants; hashCode combines the same two fields, so equal descriptors hash alike.
        return (id != null ? id.equals(that.id) : that.id == null) && provenance == that.provenance;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (provenance != null ? provenance.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JourneyDescriptor{"
                + "id='" + id + '\''
                + ", provenance=" + provenance
                + '}';
    }
}
