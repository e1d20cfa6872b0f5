// Stands in for EasyFloat's show scope (com.lzf.easyfloat.enums.ShowPattern).
package com.lzf.easyfloat.enums

enum class ShowPattern {
    CURRENT_ACTIVITY
}
