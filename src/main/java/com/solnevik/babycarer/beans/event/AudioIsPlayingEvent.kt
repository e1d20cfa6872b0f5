/*
 * A field-less marker class; its class alone carries the meaning.
 */
package com.solnevik.babycarer.beans.event

class AudioIsPlayingEvent {
}
