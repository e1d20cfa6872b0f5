/*
 * Wraps a single nullable text string and holds no other state.
 */
package com.solnevik.babycarer.beans.event

class NoteSearchEvent(val text: String?)
