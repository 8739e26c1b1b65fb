/*
 * Binds click listeners to RecyclerView rows in two ways: to rows already on screen each time a
 * listener is set, and to each row as it is attached to the window. The row's adapter position is
 * looked up when the click happens. There is one item listener and one listener per child view id;
 * setting either again replaces the earlier one on every row bound afterwards.
 */
package ru.zenlelix.topcontrol.utils.ui

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import ru.zenlelix.topcontrol.R

/**
 * Click listeners for the items of a RecyclerView, and for views with a given id inside them.
 * addTo returns the one instance of a RecyclerView (kept as its tag), so listeners added in several
 * calls add up.
 */
class ItemClickSupport private constructor(private val recyclerView: RecyclerView) {

    private var onItemClickListener: ((RecyclerView, Int, View) -> Unit)? = null
    /**
     * The map is keyed by view id, so a second listener for the same id replaces the first.
     */
    private val onChildClickListeners = mutableMapOf<Int, (RecyclerView, Int, View) -> Boolean>()

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Rows attached later, by scrolling or by new items, receive the listeners current at
            // that moment. Detaching does nothing, because the listeners stay on the row's views.
            bind(view)
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    }

    init {
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    fun setOnItemClickListener(listener: (RecyclerView, Int, View) -> Unit): ItemClickSupport {
        onItemClickListener = listener
        // Rows that are already attached would otherwise keep their old listeners until they are
        // attached again.
        bindAttached()
        return this
    }

    fun setOnChildClickListener(@IdRes childId: Int, listener: (RecyclerView, Int, View) -> Boolean): ItemClickSupport {
        onChildClickListeners[childId] = listener
        bindAttached()
        return this
    }

    private fun bindAttached() {
        for (i in 0 until recyclerView.childCount) bind(recyclerView.getChildAt(i))
    }

    private fun bind(itemView: View) {
        onItemClickListener?.let { listener ->
            itemView.setOnClickListener { clicked ->
                val position = recyclerView.getChildAdapterPosition(itemView)
                if (position != RecyclerView.NO_POSITION) listener(recyclerView, position, clicked)
            }
        }
        // A row without a view of that id is skipped. The Boolean the listener returns is not
        // used.
        onChildClickListeners.forEach { (id, listener) ->
            itemView.findViewById<View>(id)?.setOnClickListener { clicked ->
                val position = recyclerView.getChildAdapterPosition(itemView)
                if (position != RecyclerView.NO_POSITION) listener(recyclerView, position, clicked)
            }
        }
    }

    companion object {
        /**
         * The instance is stored as a tag on the RecyclerView, so later calls for the same list
         * return it and never register a second attach listener.
         */
        fun addTo(view: RecyclerView): ItemClickSupport =
            view.getTag(R.id.item_click_support) as? ItemClickSupport
                ?: ItemClickSupport(view).also { view.setTag(R.id.item_click_support, it) }
    }
}
