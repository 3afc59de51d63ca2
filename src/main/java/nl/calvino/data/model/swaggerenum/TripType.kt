package nl.calvino.data.model.swaggerenum

/*
enum TripType
type of the journey
*/
enum class TripType {
    RETOUR, SINGLE, COMBINED, UNKNOWN;

    companion object {
        /**
         * "Retour" and null both give UNKNOWN; only exact constant names match.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
