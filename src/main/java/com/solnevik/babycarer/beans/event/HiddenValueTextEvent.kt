/*
 * Field-less class with no constructor arguments and no behaviour.
 */
package com.solnevik.babycarer.beans.event

class HiddenValueTextEvent {
}
