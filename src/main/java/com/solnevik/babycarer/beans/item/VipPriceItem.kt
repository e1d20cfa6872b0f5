/*
 * Wraps one optional VipDataResult, which stays null until a caller assigns it.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.VipDataResult

class VipPriceItem(var data: VipDataResult? = null)
