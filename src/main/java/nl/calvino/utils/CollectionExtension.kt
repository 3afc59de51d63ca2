/*
 * Compares two lists by size, then pairwise with equals in order; two empty lists count as equal.
 */
package nl.calvino.utils

fun <T> List<T>.isEqual(newList: List<T>): Boolean {
    if (this.size != newList.size) {
        return false
    }

    val zipListItems = this.zip(newList)

    if (zipListItems.isEmpty()) {
        return true
    }

    for ((first, second) in zipListItems) {
        if (first != second) {
            return false
        }
    }

    return true
}
