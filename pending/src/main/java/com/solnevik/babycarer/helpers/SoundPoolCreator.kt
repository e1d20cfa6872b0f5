/*
 * Builds a new SoundPoolWrapper on the application context each time it is invoked.
 */
package com.solnevik.babycarer.helpers

import com.solnevik.babycarer.App

import unnamed.SoundPoolWrapper

val SoundPoolCreator = {
    val context = App.appContext
    SoundPoolWrapper(context)
}
