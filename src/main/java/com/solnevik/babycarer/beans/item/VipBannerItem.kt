package com.solnevik.babycarer.beans.item

/**
 * description: vip Banner item
 *
 */

class VipBannerItem
