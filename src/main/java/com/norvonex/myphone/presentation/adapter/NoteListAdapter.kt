/*
 * A RecyclerView adapter that shows notes as list rows or staggered-grid cards, and shows an ad
 * row for every entry whose type is 2. getItemViewType marks each entry as a note or an ad.
 * onCreateViewHolder then inflates a layout based on that type and on isGrid, and onBindViewHolder
 * fills in the text, the colour tint, the selection state and the click handlers. The adapter's
 * own flags (isGrid, isSelectionOn, nativeAd) are read at bind time, while the selection state
 * lives on each Note and is flipped in place by taps. isGrid picks both the inflated layout and
 * the holder class that bind casts to, so it must match the holders the RecyclerView already
 * holds.
 */
package com.norvonex.myphone.presentation.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.norvonex.myphone.R
import com.norvonex.myphone.common.ad.AdEventListener
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.getBodyStrForCheckList
import com.norvonex.myphone.common.extension.getBodyStrForNote
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.common.extension.visible
import com.norvonex.myphone.data.model.BodyContent
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteBody
import com.norvonex.myphone.databinding.ItemAdRowBinding
import com.norvonex.myphone.databinding.ItemNoteGridBinding
import com.norvonex.myphone.databinding.NoteListItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The adapter keeps the notes list it is given, and updateList swaps it out later; taps change
 * each note's isSelected field directly on these objects.
 */
class NoteListAdapter(
    val context: Context,
    var notes: ArrayList<Note>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes; getItemViewType returns ITEM_AD for entries of type 2 and ITEM_NOTE for
     * every other type.
     */
    private val ITEM_NOTE = 1
    private val ITEM_AD = 2

    /**
     * Chooses the row layout and holder class, and also whether a checklist body is cut to its
     * first line (list) or not (grid).
     */
    var isGrid: Boolean = false
    /**
     * Only ever set to true inside this adapter, by a long click; while true, taps toggle
     * selection instead of opening a note.
     */
    var isSelectionOn: Boolean = false
    /**
     * Read only by list-mode ad rows; while it is null, those rows keep their shimmer running.
     */
    var nativeAd: NativeAd? = null

    /**
     * Two-digit day, short month name, two-digit year, then 12-hour time with an AM/PM marker;
     * month and marker names follow the device's default locale.
     */
    private val simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("dd MMM, yy , hh:mm a", Locale.getDefault())

    /**
     * Any view type other than ITEM_NOTE gets an AdViewHolder, and both modes use the same ad
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (!isGrid) {
            when (viewType) {
                ITEM_NOTE -> {
                    val binding = NoteListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ListViewHolder(binding)
                }
                else -> {
                    val binding = ItemAdRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    AdViewHolder(binding)
                }
            }
        } else {
            // grid holder
            when (viewType) {
                ITEM_NOTE -> {
                    val binding = ItemNoteGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    GridViewHolder(binding)
                }
                else -> {
                    val binding = ItemAdRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    AdViewHolder(binding)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The note is fetched for ad rows as well; the ad branches simply ignore it.
        val note = notes[viewHolder.adapterPosition]
        if (isGrid) {
            // bind as grid
            if (getItemViewType(position) == ITEM_NOTE) {
                (viewHolder as GridViewHolder).apply {
                    // timeStamp is treated as epoch milliseconds, since that is what Date(Long)
                    // expects.
                    binding.tvDate.text = simpleDateFormat.format(Date(note.timeStamp))
                    binding.tvTitle.text = note.title
                    binding.tvBody.setBodyData(note)

                    // A colour of 0 means "no colour"; the filter is cleared in that case so a
                    // recycled view doesn't keep the previous note's tint.
                    if (note.bgColorInt != 0) {
                        binding.ivColorIndicator.setColorFilter(
                            note.bgColorInt,
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        binding.ivColorIndicator.setColorFilter(null)
                    }

                    // Every path sets the card colour, so a holder reused from a selected note
                    // falls back to bg_color when the new note isn't selected.
                    if (isSelectionOn) {
                        binding.ivSelection.visible()
                        if (note.isSelected) {
                            binding.ivSelection.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_selected)
                            )
                            // set selected color too
                            binding.cvMain.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.selected_bg_color
                                )
                            )
                        } else {
                            binding.ivSelection.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_unselected)
                            )
                            // reset unselected color
                            binding.cvMain.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.bg_color
                                )
                            )
                        }
                        binding.ivMore.hide()
                    } else {
                        binding.ivSelection.hide()
                        binding.ivMore.visible()
                        // make default card color
                        binding.cvMain.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.bg_color
                            )
                        )
                    }

                    // The position is read when the tap happens, not when the row is bound, so the
                    // menu acts on the row's current place after items move.
                    binding.ivMore.setOnClickListener {
                        showPopUp(
                            viewHolder.adapterPosition,
                            binding.ivMore
                        )
                    }

                    // In selection mode a tap flips this note's flag, rebinds the row to redraw
                    // its icon and colour, and reports the new state; otherwise it opens the note.
                    viewHolder.itemView.setOnClickListener {
                        if (isSelectionOn) {
                            note.isSelected = !note.isSelected
                            notifyItemChanged(viewHolder.adapterPosition)
                            clickListener.onSelectionChange(note.isSelected)
                        } else {
                            clickListener.noteClick(
                                viewHolder.adapterPosition
                            )
                        }
                    }
                    // A long press turns on selection mode and toggles this note; returning true
                    // consumes the event, so the ordinary click handler doesn't also fire.
                    viewHolder.itemView.setOnLongClickListener {
                        if (!isSelectionOn)
                            isSelectionOn = true
                        note.isSelected = !note.isSelected
                        notifyItemChanged(viewHolder.adapterPosition)
                        clickListener.onSelectionChange(note.isSelected)
                        return@setOnLongClickListener true
                    }

                }
            } else {
                // bind Ad in Grid
                (viewHolder as AdViewHolder).apply {

                    // the ad row spans all columns of the staggered grid
                    (this.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                    // Grid ad rows ask for a fresh native ad on each bind instead of using the
                    // nativeAd field.
                    loadNativeAd(
                        binding.adContainer,
                        binding.shimmerLay.shimmerLay
                    )
                }
            }
        } else {
            // bind as list
            if (getItemViewType(position) == ITEM_NOTE) {
                (viewHolder as ListViewHolder).apply {
                    binding.tvDate.text = simpleDateFormat.format(Date(note.timeStamp))
                    binding.tvBody.setBodyData(note)
                    binding.tvTitle.text = note.title
                    viewHolder.itemView.setOnClickListener {
                        clickListener.noteClick(
                            viewHolder.adapterPosition
                        )
                    }

                    // The same tint rule as in the grid branch: 0 clears the filter.
                    if (note.bgColorInt != 0) {
                        binding.ivColorIndicator.setColorFilter(
                            note.bgColorInt,
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        binding.ivColorIndicator.setColorFilter(null)
                    }

                    // List rows show selection through the llMain background (selected_bg_color or
                    // white), while grid cards use the card colour with bg_color.
                    if (isSelectionOn) {
                        binding.ivSelection.visible()
                        binding.ivSelection.setImageDrawable(
                            if (note.isSelected) {
                                ContextCompat.getDrawable(context, R.drawable.ic_selected)
                            } else {
                                ContextCompat.getDrawable(context, R.drawable.ic_unselected)
                            }
                        )

                        if (note.isSelected) {
                            binding.llMain.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.selected_bg_color)
                            )
                        } else {
                            binding.llMain.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.white)
                            )
                        }
                        binding.ivMore.hide()
                    } else {
                        binding.ivSelection.hide()
                        binding.ivMore.visible()
                        binding.llMain.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.white)
                        )
                    }

                    binding.ivMore.setOnClickListener {
                        showPopUp(
                            viewHolder.adapterPosition,
                            binding.ivMore
                        )
                    }
                    // This handler replaces the one set a few lines above, so taps follow the
                    // selection-aware path.
                    viewHolder.itemView.setOnClickListener {
                        if (isSelectionOn) {
                            note.isSelected = !note.isSelected
                            notifyItemChanged(viewHolder.adapterPosition)
                            clickListener.onSelectionChange(note.isSelected)
                        } else {
                            clickListener.noteClick(
                                viewHolder.adapterPosition
                            )
                        }
                    }
                    // This is the same long-press rule as in the grid: it enters selection mode,
                    // toggles the note and consumes the event.
                    viewHolder.itemView.setOnLongClickListener {
                        if (!isSelectionOn)
                            isSelectionOn = true
                        note.isSelected = !note.isSelected
                        notifyItemChanged(viewHolder.adapterPosition)
                        clickListener.onSelectionChange(note.isSelected)
                        return@setOnLongClickListener true
                    }
                }
            } else {
                // bind ad
                (viewHolder as AdViewHolder).apply {

                    // When online, list-mode ad rows show the preloaded nativeAd if there is one
                    // and otherwise keep the shimmer running; when offline, they hide the shimmer.
                    if (AdmobAdManager.isNetworkAvailable(context)) {
                        nativeAd?.let {
                            binding.shimmerLay.shimmerLay.stopShimmer()
                            binding.shimmerLay.shimmerLay.hide()
                            AdmobAdManager.populateUnifiedNativeSmallAdView(
                                context,
                                binding.adContainer,
                                it
                            )
                            // This makes the let block return a non-null value, so the run branch
                            // below executes only when nativeAd itself is null, whatever the
                            // populate call returns.
                            Unit
                        } ?: run {
                            binding.shimmerLay.shimmerLay.visible()
                            binding.shimmerLay.shimmerLay.startShimmer()
                        }
                    } else {
                        binding.shimmerLay.shimmerLay.hide()
                    }

                }
            }
        }

    }

    override fun getItemCount(): Int {
        // The count includes the ad placeholder entries, because they sit in the same list.
        return notes.size
    }

    /**
     * Type 0 is a plain note and type 1 a checklist stored as JSON; for any other type this leaves
     * the TextView's text unchanged.
     */
    private fun TextView.setBodyData(note: Note) {
        when (note.type) {
            0 -> {
                var body = this@NoteListAdapter.context.getBodyStrForNote(
                    note.body
                )
                // If the formatted body comes back empty, the raw stored body is shown instead.
                if (body.isEmpty()) {
                    text = note.body
                } else {
                    text = body
                }

            }

            // The body is parsed as a NoteBody JSON object; a body Gson cannot parse, or a content
            // list that isn't an ArrayList, throws here during binding.
            1 -> {
                val contentArray: ArrayList<BodyContent> =
                    Gson().fromJson(
                        note.body, NoteBody::class.java
                    ).contentBodyList as ArrayList<BodyContent>
                // getFirstLineOnly is true in list mode, so list rows show a shorter checklist
                // preview than grid cards do.
                var body = this@NoteListAdapter.context.getBodyStrForCheckList(
                    contentArray, getFirstLineOnly = !isGrid
                )
                if (body.isEmpty()) {
                    text = note.body
                } else {
                    text = body
                }
            }
        }
    }

    /**
     * The cast requires the caller to pass an actual ArrayList, or it throws ClassCastException;
     * notifyDataSetChanged rebinds every row, which also redraws selection icons after
     * isSelectionOn changes.
     */
    fun updateList(it: List<Note>) {
        this.notes = it as ArrayList<Note>
        notifyDataSetChanged()
    }

    /**
     * Uses the adapter position directly, so ad placeholders are ordinary entries in notes, not
     * rows inserted between them.
     */
    override fun getItemViewType(position: Int): Int {
        // note type 2 marks an ad placeholder
        return if (notes[position].type == 2) ITEM_AD else ITEM_NOTE
    }

    class ListViewHolder(val binding: NoteListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class GridViewHolder(val binding: ItemNoteGridBinding) : RecyclerView.ViewHolder(binding.root)

    class AdViewHolder(val binding: ItemAdRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every pos passed to these callbacks is an adapter position in notes, counting ad entries;
     * onSelectionChange gets the toggled note's new isSelected value.
     */
    interface ClickListener {
        fun deleteClick(pos: Int)
        fun shareClick(pos: Int)
        fun noteClick(pos: Int)
        fun onSelectionChange(moreItemSelected: Boolean)
    }

    /**
     * pos is fixed when the menu opens; the delete and share callbacks receive that value, and any
     * item tap is reported as handled.
     */
    private fun showPopUp(pos: Int, ivMore: ImageView) {
        PopupMenu(context, ivMore).apply {
            menuInflater
                .inflate(R.menu.menu_note, this.menu)

            this.setOnMenuItemClickListener {
                when(it.itemId){
                    R.id.menuDelete -> {
                        clickListener.deleteClick(pos)
                    }
                    R.id.menuShare -> {
                        clickListener.shareClick(pos)
                    }
                }
                true
            }
            show()
        }
    }

    /**
     * Starts a new network request for each call, with the shimmer animating meanwhile; success
     * swaps the shimmer for the populated ad, and failure or no network just hides the shimmer.
     */
    private fun loadNativeAd(adContainer: FrameLayout, shimmerLay: ShimmerFrameLayout) {
        AdmobAdManager.let {
            if (it.isNetworkAvailable(context)) {
                shimmerLay.startShimmer()
                it.LoadNativeAd(
                    context,
                    context.getString(R.string.native_id),
                    object : AdEventListener {
                        // The loaded object is cast to NativeAd before it is passed to the
                        // populate call.
                        override fun onAdLoaded(ad: Any?) {
                            shimmerLay.stopShimmer()
                            shimmerLay.hide()
                            it.populateUnifiedNativeSmallAdView(
                                context,
                                adContainer,
                                ad as NativeAd
                            )
                        }

                        override fun onLoadError(errorCode: String?) {
                            shimmerLay.stopShimmer()
                            shimmerLay.hide()
                        }

                        // Closing an ad needs no change in this row, so this is left empty.
                        override fun onAdClosed() {}
                    }
                )
            } else {
                shimmerLay.stopShimmer()
                shimmerLay.hide()
            }
        }
    }
}
