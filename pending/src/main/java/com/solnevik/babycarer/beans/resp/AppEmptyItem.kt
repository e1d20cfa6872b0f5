package com.solnevik.babycarer.beans.resp

/** The placeholder row a list shows when it has nothing, with the text to show. */
data class AppEmptyItem(val text: String = "")
