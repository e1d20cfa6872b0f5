/*
 * Declares nothing, so receivers cannot tell which record changed from it.
 */
package com.solnevik.babycarer.beans.event

class UpdateRecordEvent {
}
