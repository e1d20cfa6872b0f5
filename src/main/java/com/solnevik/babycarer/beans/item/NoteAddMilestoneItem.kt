/*
 * Empty class with no fields, so instances differ only by identity.
 */
package com.solnevik.babycarer.beans.item

class NoteAddMilestoneItem {
}
