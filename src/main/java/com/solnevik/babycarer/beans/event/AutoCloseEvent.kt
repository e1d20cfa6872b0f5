/*
 * Holds no data, and plain class equality means separate instances never compare equal.
 */
package com.solnevik.babycarer.beans.event

class AutoCloseEvent {
}
