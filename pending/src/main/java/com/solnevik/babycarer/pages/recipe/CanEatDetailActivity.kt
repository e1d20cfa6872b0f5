package com.solnevik.babycarer.pages.recipe

import android.app.Activity
import android.os.Bundle
import com.solnevik.babycarer.beans.resp.CanEatListResult
import com.solnevik.babycarer.web.WebActivity

/** A food's detail is its web page: this opens it in WebActivity and steps aside. */
class CanEatDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = intent.getParcelableExtra<CanEatListResult.DetailData>("extra_data")
        if (item != null) WebActivity.Launcher.start(this, item.url, item.name)
        finish()
    }
}
