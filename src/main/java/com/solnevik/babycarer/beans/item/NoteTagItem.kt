package com.solnevik.babycarer.beans.item

/**记录标签
 * @property text String
 * @constructor
 */
class NoteTagItem(
    val text: String
)
