/*
 * Wraps one immutable text string; as a plain class it compares by identity.
 */
package com.solnevik.babycarer.beans.item

class ChoiceNoteTagItem(val text: String) {
}
