/*
 * RecyclerView adapter that shows one card for each colour int in a fixed list. It hands the
 * tapped card's colour to the callback. Each row is inflated from ItemColorBgBinding, and the
 * list's size sets the item count.
 */
package com.norvonex.myphone.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvonex.myphone.databinding.ItemColorBgBinding

class ColorBgAdapter(
    private val colorList: List<Int>,
    private val callback: (colorInt: Int) -> Unit
) :
    RecyclerView.Adapter<ColorBgAdapter.ViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val itemBinding =
            ItemColorBgBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The int is applied as an ARGB card background.
        holder.binding.rvColorBg.setCardBackgroundColor(colorList[holder.adapterPosition])
        holder.itemView.setOnClickListener {
            // The position is read again when the card is tapped, not taken from bind time, so the
            // colour sent is the one at the row's current position.
            callback.invoke(colorList[holder.adapterPosition])
        }
    }


    class ViewHolder(val binding: ItemColorBgBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return colorList.size
    }

}
