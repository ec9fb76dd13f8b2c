/*
 * RecyclerView adapter for restore conflicts. Each row shows a present note beside a recover note,
 * with title, body preview and colour marker, and offers replace, ignore and keep-both buttons. A
 * tap goes to the ItemClickListener with the row's adapter position at the moment of the tap.
 * updateList swaps in a new list and rebinds every row. Body previews come from the context
 * extensions, which are picked by the note's type.
 */
package com.norvonex.myphone.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norvonex.myphone.common.extension.getBodyStrForCheckList
import com.norvonex.myphone.common.extension.getBodyStrForNote
import com.norvonex.myphone.data.model.BodyContent
import com.norvonex.myphone.data.model.ConflictModel
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteBody
import com.norvonex.myphone.databinding.ConflictNoteRow1Binding

class ConflictNotesAdapter(
    val context: Context,
    var conflictNotes: ArrayList<ConflictModel>,
    var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<ConflictNotesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val itemBinding =
            ConflictNoteRow1Binding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = conflictNotes[holder.adapterPosition]

        // Each ConflictModel holds two notes: the present note fills the Old views and the recover
        // note fills the New views.
        val presentNote = item.presentNote
        val recoverNote = item.recoverNote

        holder.binding.tvOldTitle.text = presentNote.title
        holder.binding.tvNewTitle.text = recoverNote.title

        setBodyData(holder.binding.tvOldBody, presentNote)
        setBodyData(holder.binding.tvNewBody, recoverNote)

        // A bgColorInt of 0 means no colour. In that case the colour filter and the background are
        // cleared, so a recycled row does not keep the colour of the note it showed before.
        if (presentNote.bgColorInt!=0){
            holder.binding.ivOldColorIndicator.setBackgroundColor(presentNote.bgColorInt)
        }else{
            holder.binding.ivOldColorIndicator.setColorFilter(null)
            holder.binding.ivOldColorIndicator.background = null
        }
        if (recoverNote.bgColorInt!=0){
            holder.binding.ivNewColorIndicator.setBackgroundColor(recoverNote.bgColorInt)
        }else{
            holder.binding.ivNewColorIndicator.setColorFilter(null)
            holder.binding.ivNewColorIndicator.background = null
        }

        // adapterPosition is read when the button is tapped, so the listener gets the row's
        // current position, or NO_POSITION (-1) if the row was removed and layout has not run yet.
        holder.binding.llReplace.setOnClickListener {
            itemClickListener.onReplaceClick(holder.adapterPosition)
        }
        holder.binding.llIgnore.setOnClickListener {
            itemClickListener.onIgnoreClick(holder.adapterPosition)
        }
        holder.binding.llKeepBoth.setOnClickListener {
            itemClickListener.onKeepBothClick(holder.adapterPosition)
        }
    }

    /**
     * Implemented by the host. Each callback gets the position of the conflict row that was acted
     * on.
     */
    interface ItemClickListener {
        fun onReplaceClick(position: Int)
        fun onIgnoreClick(position: Int)
        fun onKeepBothClick(position: Int)
    }


    class ViewHolder(val binding: ConflictNoteRow1Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The count follows whichever list updateList last set.
     */
    override fun getItemCount(): Int {
        return conflictNotes.size
    }

    /**
     * Keeps the given list reference and does not copy it, then redraws all rows.
     */
    fun updateList(conflictNotes: ArrayList<ConflictModel>) {
        this.conflictNotes = conflictNotes
        notifyDataSetChanged()
    }

    /**
     * Fills a body preview based on the note type: type 0 is plain text, and type 1 is a checklist
     * whose body is NoteBody JSON.
     */
    private fun setBodyData(textView: TextView, note: Note) {
        when (note.type) {
            0 -> {
                val desc = context.getBodyStrForNote(body = note.body)
                // If the preview comes back empty, the raw body string is shown instead.
                textView.text = if (desc.isEmpty()) note.body else desc
            }

            1 -> {
                // For checklists the body is a JSON string in its own right. Gson maps it to
                // NoteBody, and its content list feeds the preview.
                val noteBody = Gson().fromJson(note.body, NoteBody::class.java)
                // With getFirstLineOnly set to true, the extension is asked for a short preview.
                val desc = context.getBodyStrForCheckList(
                    bodyContents = noteBody.contentBodyList as ArrayList<BodyContent>,
                    getFirstLineOnly = true
                )

                // Falls back to the raw JSON body when the checklist preview is empty.
                textView.text = if (desc.isEmpty()) note.body else desc
            }
        }
    }
}
