/*
 * Holds no timer value; receivers must get any duration from elsewhere.
 */
package com.solnevik.babycarer.beans.event

class SleepTimerEvent {
}
