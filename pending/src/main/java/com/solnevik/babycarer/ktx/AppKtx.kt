package com.solnevik.babycarer.ktx

import android.util.Log
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.colorOf(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

fun logD(msg: String) {
    Log.d("babycarer", msg)
}
