// Stands in for me.simple.building's row divider (me.simple.building.DividerStyle).
package me.simple.building

data class DividerStyle(val color: Int, val height: Int, val marginStart: Int = 0)
