/*
 * A field-less marker class; no vaccine data travels with it.
 */
package com.solnevik.babycarer.beans.event

class UpdateVaccineEvent {
}
