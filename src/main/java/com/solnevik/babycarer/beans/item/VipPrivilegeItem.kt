/*
 * Declares a class with no members and no constructor parameters.
 */
package com.solnevik.babycarer.beans.item

class VipPrivilegeItem
