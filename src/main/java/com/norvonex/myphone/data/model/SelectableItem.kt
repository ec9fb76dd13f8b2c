package com.norvonex.myphone.data.model

/**
 * Base class for items that carry a selection state
 */
abstract class SelectableItem {

    // Selection state of this item
    var isSelected: Boolean = false
}
