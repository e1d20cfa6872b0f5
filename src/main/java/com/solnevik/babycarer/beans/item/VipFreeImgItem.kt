/*
 * Mutable holder whose nullable result stays empty until data is assigned.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.VipFreeImgResult

/**icon*/
class VipFreeImgItem {

    var data: VipFreeImgResult? = null
}
