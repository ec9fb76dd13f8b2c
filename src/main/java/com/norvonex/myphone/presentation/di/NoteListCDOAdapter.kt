/*
 * RecyclerView adapter that shows each note as a row with a formatted timestamp, title, body
 * preview and color indicator. Row taps go to a ClickListener as adapter positions, and the caller
 * maps each position back to its own list. setBodyData picks how to build the preview from the
 * note's type. Type 0 passes the raw body to a string extension. Type 1 parses the body as JSON
 * into NoteBody and renders its checklist entries. If either result is empty, the raw body text is
 * shown instead.
 */
package com.norvonex.myphone.presentation.di

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norvonex.myphone.common.extension.getBodyStrForCheckList
import com.norvonex.myphone.common.extension.getBodyStrForNote
import com.norvonex.myphone.data.model.BodyContent
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteBody
import com.norvonex.myphone.databinding.NoteListItemCdoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteListCDOAdapter(
    val context: Context,
    var notes: List<Note>, private val clickListener: ClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The pattern gives a two-digit day, short month name, two-digit year, then 12-hour time with
     * an AM/PM marker, in the device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("dd MMM, yy , hh:mm a", Locale.getDefault())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = NoteListItemCdoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notes.size
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        // Looks the note up by the holder's bindingAdapterPosition rather than by the position
        // argument.
        var note = notes[h.bindingAdapterPosition]
        var holder = h as ListViewHolder
        holder.binding.tvDate.text = simpleDateFormat.format(Date(note.timeStamp))
        setBodyData(holder.binding.tvBody, note)
        holder.binding.tvTitle.text = note.title

        h.itemView.setOnClickListener {
            clickListener.noteClick(h.adapterPosition)
        }

        // A color of 0 means no tint. The filter is cleared explicitly so a recycled row does not
        // keep the previous note's tint.
        if (note.bgColorInt != 0) {
            holder.binding.ivColorIndicator.setColorFilter(note.bgColorInt, PorterDuff.Mode.SRC_IN)
        } else {
            holder.binding.ivColorIndicator.colorFilter = null
        }
        // This listener replaces the one set a few lines above, so taps report
        // bindingAdapterPosition.
        h.itemView.setOnClickListener {
            clickListener.noteClick(h.bindingAdapterPosition)
        }

    }

    class ListViewHolder(val binding: NoteListItemCdoBinding) : RecyclerView.ViewHolder(binding.root)

    interface ClickListener {
        fun noteClick(pos: Int)
    }

    // type 0: plain note, type 1: checklist stored as JSON
    private fun setBodyData(tvBody: TextView, note: Note) {
        if (note.type == 0) {
            val bodyStrForNote = context.getBodyStrForNote(note.body)
            tvBody.text = if (bodyStrForNote.isEmpty()) note.body else bodyStrForNote
        } else if (note.type == 1) {
            val noteBody: NoteBody = Gson().fromJson(note.body, NoteBody::class.java)
            // Passes true along with the checklist entries to build the preview string.
            val bodyStrForCheckList = context.getBodyStrForCheckList(noteBody.contentBodyList as ArrayList<BodyContent>, true)

            tvBody.text = if (bodyStrForCheckList.isEmpty()) note.body else bodyStrForCheckList

        }

    }
}
