/*
 * Serves as a reusable RecyclerView adapter. Every row is inflated from one layout id, and filling
 * each row is handed to a binding interface that receives the item and the row view. Callers fill
 * the public list directly.
 */
package nl.calvino.components.recyclerview.genericcomponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GenericRecyclerAdapter<T : Any>(open val layoutId: Int, private val bindingInterface: GenericSimpleRecyclerBindingInterface<T>) : androidx.recyclerview.widget.RecyclerView.Adapter<GenericRecyclerAdapter.ViewHolder>() {
    /**
     * Changing this list doesn't notify the adapter, so callers must do that; positions index
     * straight into it.
     */
    val list: ArrayList<T> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // This line prevents the descendants from getting focus
        viewGroup.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // The parent supplies layout params, while attachToRoot stays false because RecyclerView
        // adds the view itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, bindingInterface)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        /**
         * The method is generic because ViewHolder has no T of its own; the adapter passes its own
         * T.
         */
        fun <T : Any> bind(item: T, bindingInterface: GenericSimpleRecyclerBindingInterface<T>) {
            bindingInterface.bindData(item, view)
        }
    }
}
