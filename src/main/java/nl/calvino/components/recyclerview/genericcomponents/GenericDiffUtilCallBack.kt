package nl.calvino.components.recyclerview.genericcomponents

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback whose subclasses hand over the two lists through getOldList and getNewList.
 */
abstract class GenericDiffUtilCallBack<T>(oldList: List<T>, newList: List<T>) : DiffUtil.Callback() {

    abstract fun getOldList(): List<T>

    abstract fun getNewList(): List<T>

    override fun getOldListSize(): Int = getOldList().size

    override fun getNewListSize(): Int = getNewList().size
}
