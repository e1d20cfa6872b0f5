/*
 * Declares an empty class with no fields or methods.
 */
package com.solnevik.babycarer.beans.item

class RecordSleepingItem
