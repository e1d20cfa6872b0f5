/*
 * Has no fields or behaviour, so receivers can only check its type.
 */
package com.solnevik.babycarer.beans.event

class AutoRefreshEvent {
}
