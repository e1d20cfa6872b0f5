/*
 * Field-less class, so it does not say which baby changed.
 */
package com.solnevik.babycarer.beans.event

class UpdateBabyEvent {
}
