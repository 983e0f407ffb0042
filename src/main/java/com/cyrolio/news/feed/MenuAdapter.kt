/*
 * Shows menu items as text rows and passes each tap to one stored callback as a url and target
 * pair. setItems replaces the whole list and redraws every row. The holder reads the list by
 * adapterPosition only when tapped, so the callback may be set before or after binding.
 */
package com.cyrolio.news.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.news.R
import com.cyrolio.news.inflate
import com.cyrolio.news.models.MenuItem
import com.cyrolio.news.toDp

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    private val items = mutableListOf<MenuItem>()
    fun setItems(items: List<MenuItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    private var onClickListener: ((url: String, target: String) -> Unit)? = null
    fun setClickListener(listener: (url: String, target: String) -> Unit) {
        onClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(parent.inflate(R.layout.feed_additional_menu_item, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        with(holder.itemView) {
            // The first row gets 16 dp of start margin and each later row gets 12, converted to
            // pixels by toDp.
            val marginStartDp = if (position == 0) 16 else 12
            (layoutParams as RecyclerView.LayoutParams).marginStart = marginStartDp.toDp(context)
            (this as TextView).text = items[position].name ?: ""
        }
    }

    inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                val url = items[adapterPosition].url
                val target = items[adapterPosition].target
                // A tap on an item lacking a url or a target does nothing, as does any tap before
                // a listener is set.
                if (url != null && target != null) {
                    onClickListener?.invoke(url, target)
                }
            }
        }
    }
}
