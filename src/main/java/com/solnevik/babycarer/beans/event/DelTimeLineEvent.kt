/*
 * Has no fields; only its class distinguishes it from other events.
 */
package com.solnevik.babycarer.beans.event

class DelTimeLineEvent {
}
