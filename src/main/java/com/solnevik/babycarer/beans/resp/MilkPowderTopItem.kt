/*
 * Declares an empty class with no properties, constructor arguments or behaviour.
 */
package com.solnevik.babycarer.beans.resp

class MilkPowderTopItem
