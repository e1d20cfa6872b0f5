/*
 * Empty class with no state; an instance conveys meaning only by its type.
 */
package com.solnevik.babycarer.beans.event

class CancelBreastingEvent
