/*
 * An empty class with no constructor parameters and no state.
 */
package com.solnevik.babycarer.beans.event

class UpdateMilkPowderEvent {
}
