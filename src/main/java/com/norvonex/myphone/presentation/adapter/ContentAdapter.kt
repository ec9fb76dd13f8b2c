/*
 * Shows a list of BodyContent items as editable checklist rows, each with an EditText and a
 * checkbox image. Each bind wires the row's listeners straight to its BodyContent: typing writes
 * item.body, tapping the checkbox flips isChecked and rebinds the row, and backspace on an empty
 * row removes it from contentBodies. The IME Next action reports the row position to
 * BodyContentListener and leaves the follow-up to the caller. The list is held by reference, so
 * edits and removals change the caller's own list and objects until updateList swaps in another
 * one.
 */
package com.norvonex.myphone.presentation.adapter

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvonex.myphone.R
import com.norvonex.myphone.data.model.BodyContent
import com.norvonex.myphone.databinding.ItemContentLayoutBinding

class ContentAdapter(
    val context: Context,
    private var contentBodies: ArrayList<BodyContent>,
    private val bodyContentListener: BodyContentListener
) :
    RecyclerView.Adapter<ContentAdapter.ViewHolder>() {
    /**
     * Called only from the editor-action listener, with the adapter position of a row whose text
     * was not blank when Next was pressed.
     */
    interface BodyContentListener {
        fun onNext(pos: Int)
    }

    class ViewHolder(val binding: ItemContentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemContentLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listeners below capture this object, so removal and checkbox toggling act on it
        // directly rather than looking it up by position.
        val content = contentBodies[holder.adapterPosition]
        holder.binding.inputText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Binding shows the "New Content" placeholder as empty text, which must not
                // replace it.
                override fun afterTextChanged(s: Editable?) {
                    // The item is looked up again by the current adapter position on every edit
                    // instead of using the captured content.
                    val item = contentBodies[holder.adapterPosition]
                    // Example: the body is New Content and binding sets empty text, so s is empty
                    // and the body matches, and the body is kept; typing "a" makes s non-empty,
                    // and the body becomes "a".
                    if (s.toString().isNotEmpty() || item.body != "New Content") {
                        item.body = s.toString()
                    }
                }
            }
        )

        // Next is the action that the editor-action listener below reacts to.
        holder.binding.inputText.imeOptions = EditorInfo.IME_ACTION_NEXT
        holder.binding.inputText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)

        // Both branches set the icon, the strike-through and the text color, so a recycled view
        // never keeps the styling of the row it showed before.
        if (content.isChecked) {
            holder.binding.checkBox.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.iv_checkbox
                )
            )
            setStrikeThroughText(holder.binding.inputText, true)
            holder.binding.inputText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.secondary_text_color
                )
            )
        } else {
            holder.binding.checkBox.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.iv_unchecked
                )
            )
            setStrikeThroughText(holder.binding.inputText, false)
            holder.binding.inputText.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        // A fresh row is shown empty with a hint; the watcher above skips that empty text, so the
        // placeholder survives in the model.
        if (content.body == "New Content") {
            holder.binding.inputText.setHint("Content")
            holder.binding.inputText.setText("")
        } else {
            holder.binding.inputText.setText(content.body)
            // Puts the cursor after the restored text.
            holder.binding.inputText.setSelection(holder.binding.inputText.length())
        }
        // Any row that binds empty takes focus, so a newly added blank row gets the cursor.
        if (holder.binding.inputText.text.length == 0) {
            holder.binding.inputText.requestFocus()
        }
        holder.binding.inputText.setOnEditorActionListener { view: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Blank or whitespace-only rows never call onNext and keep focus instead;
                // returning true consumes every editor action, not only Next.
                if (holder.binding.inputText.text.toString().trim().isNotEmpty()) {
                    bodyContentListener.onNext(holder.adapterPosition)
                } else {
                    holder.binding.inputText.requestFocus()
                }
            }
            true
        }
        // Backspace on an empty line removes it (except the first one)
        holder.binding.inputText.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && holder.adapterPosition != 0 && holder.adapterPosition != -1) {
                if (holder.binding.inputText.text.length == 0) {
                    Log.d("TAG", "onBindViewHolder: " + holder.adapterPosition)
                    // Removes by object identity, then reports the holder's current position as
                    // removed.
                    contentBodies.remove(content)
                    notifyItemRemoved(holder.adapterPosition)
                }
            }
            // Returning false still lets the EditText handle the key.
            false
        }
        holder.binding.checkBox.setOnClickListener { v: View? ->
            if (holder.binding.inputText.text.toString().trim().isNotEmpty()) {
                content.isChecked = !content.isChecked
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    /**
     * Swaps the reference without copying and redraws every row.
     */
    fun updateList(list: ArrayList<BodyContent>) {
        contentBodies = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return contentBodies.size
    }

    /**
     * Sets or clears only the strike-through bit; other paint flags such as anti-aliasing stay as
     * they were.
     */
    private fun setStrikeThroughText(editText: EditText, strike: Boolean) {
        if (strike) {
            editText.paintFlags = editText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            editText.paintFlags = editText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
