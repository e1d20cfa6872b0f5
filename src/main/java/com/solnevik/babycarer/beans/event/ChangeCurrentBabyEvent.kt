/*
 * Field-less class; any receiver reads the current baby from elsewhere, not from here.
 */
package com.solnevik.babycarer.beans.event

class ChangeCurrentBabyEvent {
}
