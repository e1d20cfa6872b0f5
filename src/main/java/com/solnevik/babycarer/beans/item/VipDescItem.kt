package com.solnevik.babycarer.beans.item

/**
 * description vip 说明
 *
 */

class VipDescItem
