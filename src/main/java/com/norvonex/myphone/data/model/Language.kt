package com.norvonex.myphone.data.model

// Represents a language option with display name, code, resource, and selection state
data class Language(
    val languageName: String,
    val languageCode: String,
    val languageResourceId: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
