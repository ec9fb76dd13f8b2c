/*
 * Shows one image row for each drawable resource id in images, loading each drawable through the
 * activity when the row is bound. A null images array gives an empty list.
 */
package com.norvonex.myphone.presentation.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvonex.myphone.databinding.ItemPermissionImageBinding

class PermissionImageAdapter : RecyclerView.Adapter<PermissionImageAdapter.CalldoradoPermissionViewHolder> {
    /**
     * Drawable resource ids, one per row; the property is public and mutable, so after replacing
     * it a notify call is needed to redraw.
     */
    var images: Array<Int>? = null
    var activity: Activity

    constructor(activity: Activity, images: Array<Int>?) {
        this.activity = activity
        this.images = images
    }


    inner class CalldoradoPermissionViewHolder(var imageBinding: ItemPermissionImageBinding) : RecyclerView.ViewHolder(imageBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalldoradoPermissionViewHolder {
        val imageBinding = ItemPermissionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalldoradoPermissionViewHolder(imageBinding)
    }

    override fun onBindViewHolder(holder: CalldoradoPermissionViewHolder, position: Int) {
        // getItemCount returns 0 while images is null, so a row is bound only while the array is
        // set.
        holder.imageBinding.image.setImageDrawable(ContextCompat.getDrawable(activity, images!![position]))

    }


    override fun getItemCount(): Int {
        return if (images != null) images!!.size else 0
    }
}
