/*
 * Holds a title and a raw resource id, both fixed at construction.
 */
package com.solnevik.babycarer.beans.item

class VipPreviewItem(val title: String, val rawRes: Int)
