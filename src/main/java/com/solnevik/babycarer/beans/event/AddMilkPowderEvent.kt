/*
 * Has no fields, so only its class tells instances apart.
 */
package com.solnevik.babycarer.beans.event

class AddMilkPowderEvent {
}
