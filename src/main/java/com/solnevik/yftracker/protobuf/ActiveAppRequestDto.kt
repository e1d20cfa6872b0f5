/*
 * Holds one active-app request: common fields, device list, user, FusionAttr.
 */
package com.solnevik.yftracker.protobuf

data class ActiveAppRequestDto(
    var common: Common,
    var devices: List<DeviceData>,
    var user: User,
    var fusion_attr: FusionAttr
)
