/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package com.solnevik.babycarer.beans.event

class BreastMilkUseEvent {
}
