/*
 * An empty marker class whose instances are interchangeable except by identity.
 */
package com.solnevik.babycarer.beans.event

class ShowVipDiscountFloatEvent {
}
