/*
 * No fields or methods, so the class type is its only content.
 */
package com.solnevik.babycarer.beans.event

class SaveMyCollectEvent {
}
