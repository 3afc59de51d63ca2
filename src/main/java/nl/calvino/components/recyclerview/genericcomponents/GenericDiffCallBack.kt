package nl.calvino.components.recyclerview.genericcomponents

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback over two lists; subclasses tell which items and contents match.
 */
abstract class GenericDiffCallBack<T>(open val oldList: List<T>, open val newList: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
