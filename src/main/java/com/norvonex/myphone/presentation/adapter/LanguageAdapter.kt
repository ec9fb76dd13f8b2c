/*
 * Shows a single-choice list of languages, in which an entry named com.ads is drawn as a native ad
 * slot instead of a language row. Tapping a language row clears isSelected on every entry, sets it
 * on the tapped one and redraws the whole list, so one entry at most is selected after a tap.
 * getSelectedItems then returns that entry, or null. isFromSetting changes only the look of
 * language rows: card elevation and radio tint. An ad row takes whatever ad AdmobAdManager holds
 * at bind time and hides its layout when there is none.
 */
package com.norvonex.myphone.presentation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvonex.myphone.R
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.data.model.Language
import com.norvonex.myphone.databinding.ItemAdLanguageBinding
import com.norvonex.myphone.databinding.ItemLanguageSelectBinding

class LanguageAdapter(
    val context: Context,
    private val languageList: ArrayList<Language>,
    private val isFromSetting: Boolean


) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var TYPE_ITEM = 0
    private val TYPE_AD = 1
    /**
     * Returns the first entry with isSelected set, or null if none is set; ad placeholder entries
     * are scanned like any other entry.
     */
    fun getSelectedItems(): Language? {
        for (language in languageList) {
            if (language.isSelected) {
                return language
            }
        }
        return null
    }

    inner class ViewHolder(val binding: ItemLanguageSelectBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Every entry is cleared before the tapped one is set, and notifyDataSetChanged rebinds
         * all rows so that the previously checked radio unchecks.
         */
        override fun onClick(view: View) {
            for (language in languageList) {
                language.isSelected = false
            }
            languageList[adapterPosition].isSelected = true
            notifyDataSetChanged()
        }

        /**
         * The whole row is the click target, and it is registered once per holder rather than on
         * every bind.
         */
        init {
            binding.root.setOnClickListener(this)
        }
    }

    class AdViewHolder(val binding: ItemAdLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than TYPE_ITEM gets an ad holder.
        if (viewType == TYPE_ITEM) {
            val itemBinding =
                ItemLanguageSelectBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = ViewHolder(itemBinding)
        } else {
            val itemBinding =
                ItemAdLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = AdViewHolder(itemBinding)
        }
        return holder
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built the holder from the same view type for
        // this position.
        if (getItemViewType(position) == TYPE_ITEM) {
            val holder = h as ViewHolder
            val language = languageList[holder.adapterPosition]
            holder.binding.imgLanguage.setImageResource(language.languageResourceId)
            holder.binding.txtLanguageName.text = language.languageName
            // From settings, cards get a 1sdp elevation and a blue radio tint; otherwise cards are
            // flat and use the primary color.
            if (isFromSetting) {
                holder.binding.cvMain.cardElevation = context.resources.getDimension(R.dimen._1sdp)
            } else {
                holder.binding.cvMain.cardElevation =
                    0f
            }
            if (isFromSetting) {
                holder.binding.radioSelected.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue));
            } else {
                holder.binding.radioSelected.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            holder.binding.radioSelected.isChecked = language.isSelected
        } else {
            val holder = h as AdViewHolder
            // The ad is read at bind time; with no ad available, this row's ad layout is hidden.
            val nativeAd = AdmobAdManager.getNativeAd()
            if (nativeAd != null) {
                AdmobAdManager.populateUnifiedNativeLanguageAdView(
                    context,
                    holder.binding.adContainer,
                    nativeAd,
                )
            } else {
                holder.binding.adlay.hide()
            }
        }
    }

    /**
     * The count includes ad placeholders, because they are entries in languageList.
     */
    override fun getItemCount(): Int {
        return languageList.size
    }

    // Entries named "com.ads" are placeholders for a native ad
    override fun getItemViewType(position: Int): Int {
        return if (languageList[position].languageName == "com.ads") TYPE_AD else TYPE_ITEM
    }
}
