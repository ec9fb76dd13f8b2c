/*
 * Callbacks that a note list sends to its host, keyed by the item's position.
 */
package com.norvonex.myphone.presentation

interface NoteClickListener {
    fun noteClick(pos: Int)
    fun shareClick(pos: Int)
    fun deleteClick(pos: Int)
    fun onSelectionChange(moreItemSelected: Boolean)
}
