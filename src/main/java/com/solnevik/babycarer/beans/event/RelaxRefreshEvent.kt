/*
 * Carries no data; two separate instances never compare equal.
 */
package com.solnevik.babycarer.beans.event

class RelaxRefreshEvent {
}
