package nl.calvino.components.interfaces

/**
 * A view that redraws itself from its current data when asked.
 */
interface UpdateAbleObject {
    fun update()
}
