/*
 * Plain class, not marked serializable, holding a name, an integer type and a month that defaults
 * to 0.
 */
package com.solnevik.babycarer.beans.resp

class CanEatClassifyItem(val name: String, val type: Int, val month: Int = 0)
