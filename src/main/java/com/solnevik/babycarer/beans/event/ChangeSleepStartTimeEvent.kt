/*
 * Carries no time value, so receivers must get the new start time elsewhere.
 */
package com.solnevik.babycarer.beans.event

class ChangeSleepStartTimeEvent {
}
