/*
 * Declares one provider method returning string-keyed property values as a map.
 */
package com.solnevik.yftracker.interf

/**
 * dynamic super properties
 */
interface DynamicSuperPropertiesTracker {
    fun dynamicSuperProperties(): Map<String, Any>
}
