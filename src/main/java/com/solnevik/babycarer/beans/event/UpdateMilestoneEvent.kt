/*
 * Carries no milestone data; its type alone is the whole message.
 */
package com.solnevik.babycarer.beans.event

class UpdateMilestoneEvent {
}
