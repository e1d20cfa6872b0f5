// Stands in for EasyFloat's edge snapping (com.lzf.easyfloat.enums.SidePattern).
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT,
    RESULT_HORIZONTAL
}
