/*
 * Holds no data, so only its type tells it apart from others.
 */
package com.solnevik.babycarer.beans.item

class BreastMilkTopItem
