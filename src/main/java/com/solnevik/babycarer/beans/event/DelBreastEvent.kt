/*
 * An empty marker class, compared by identity because it is not a data class.
 */
package com.solnevik.babycarer.beans.event

class DelBreastEvent {
}
