/*
 * An empty marker class with no constructor parameters or state.
 */
package com.solnevik.babycarer.beans.event

class BindPhoneEvent {
}
