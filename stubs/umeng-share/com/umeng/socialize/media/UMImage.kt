// Stands in for Umeng share's image object (com.umeng.socialize.media.UMImage).
package com.umeng.socialize.media

import android.content.Context

class UMImage(val context: Context, val imageUrl: String?)
