package com.norvonex.myphone.presentation;

/**
 * Empty marker type with no members and no state.
 */
public final class YourAppClass_ComponentTreeDeps {
}
