/*
 * Carries only an integer type; as a plain class it compares by identity.
 */
package com.solnevik.babycarer.beans.item

class FootTrendViewItem(val type:Int) {
}
