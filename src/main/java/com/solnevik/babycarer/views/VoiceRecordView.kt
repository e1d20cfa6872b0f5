package com.solnevik.babycarer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The tools bar's voice-record button, shown while voice recording is offered. */
class VoiceRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
