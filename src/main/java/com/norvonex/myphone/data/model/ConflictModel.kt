/*
 * Pairs two notes, a present one and a recovered one, as one value.
 */
package com.norvonex.myphone.data.model

data class ConflictModel(
    val presentNote: Note,
    val recoverNote: Note
) {
}
