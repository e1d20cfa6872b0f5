/*
 * Holds optional text, which is null when constructed without arguments.
 */
package com.solnevik.babycarer.beans.item

class NoteMilestoneItem(val text: String? = null) {
}
