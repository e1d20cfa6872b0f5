/*
 * Carries no login details, so receivers read any user data from elsewhere.
 */
package com.solnevik.babycarer.beans.event

class LoginSuccessEvent {
}
