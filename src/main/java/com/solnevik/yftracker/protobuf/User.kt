/*
 * Data holder carrying one action time as a Long value.
 */
package com.solnevik.yftracker.protobuf

data class User(
    var action_time: Long
)
