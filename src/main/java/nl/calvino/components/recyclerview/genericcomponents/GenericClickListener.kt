/*
 * Wraps a lambda so it can be passed around and called with one item.
 */
package nl.calvino.components.recyclerview.genericcomponents

class GenericClickListener<T : Any>(private val clickListener: (item: T) -> Unit) {

    fun invoke(data: T) {
        clickListener.invoke(data)
    }
}
