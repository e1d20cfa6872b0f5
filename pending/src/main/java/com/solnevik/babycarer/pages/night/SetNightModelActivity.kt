package com.solnevik.babycarer.pages.night

import android.content.Context
import android.content.Intent
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.item.SetNightModelItem
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.views.TitleBar
import unnamed.ActivitySetNightModelBinding
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.Analytics as EventTracker
import unnamed.ItemAdapter
import unnamed.NightModelItemBinder
import unnamed.ViewUtils

/**
 * 深色模式设置
 */
@SuppressLint("NotifyDataSetChanged")
class SetNightModelActivity : ViewBindingActivity<ActivitySetNightModelBinding>() {

    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SetNightModelActivity::class.java))
        }
    }

    private val items = ArrayList<SetNightModelItem>()
    private val adapter = ItemAdapter(items)

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        // Clearing first keeps the three rows from piling up if this runs more than once.
        items.clear()
        items.add(SetNightModelItem(0, "跟随系统切换"))
        items.add(SetNightModelItem(1, "浅色模式"))
        items.add(SetNightModelItem(2, "深色模式"))
        // The stored "dark_mode" value selects the checked row; it defaults to 0 (follow system)
        // when unset, and a value matching no row leaves every row unchecked.
        val item = items.find { it.type == KVConfig.mmkv.getInt("dark_mode", 0) }
        item?.isChecked = true
        adapter.notifyDataSetChanged()
    }

    override fun initData() {

    }

    override fun initViews() {
        Analytics.track("U.Dark.IM")
        ViewUtils.setupStatusBar(this)
        binding.apply {
            titleBar.setTitle("深色模式设置")
            titleBar.setBackClick {
               finish()
            }
            adapter.register(SetNightModelItem::class.java, NightModelItemBinder().also {
                it.onItemClickListener = { item, _ ->
                    item as SetNightModelItem
                    if (item.isChecked.not()) {
                        // Only one row may be checked at a time, so all are cleared before the
                        // tapped one is marked.
                        items.forEach {
                            it.isChecked = false
                        }
                        item.isChecked = true
                        adapter.notifyDataSetChanged()
                        // The mode is saved before it is applied, so the stored value already
                        // matches when setDefaultNightMode recreates activities.
                        KVConfig.mmkv.putInt("dark_mode", item.type).apply()
                        when(item.type) {
                            1 -> {
                                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
                                Analytics.trackWithParams("U.Dark.Item.C", mapOf("Mode" to "Light"))
                                Analytics2.logEvent("深色模式浅色模式点击", null)
                            }
                            2 -> {
                                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
                                Analytics.trackWithParams("U.Dark.Item.C", mapOf("Mode" to "Dark"))
                                Analytics2.logEvent("深色模式深色模式点击", null)
                            }
                            else -> {
                                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
                                Analytics.trackWithParams("U.Dark.Item.C", mapOf("Mode" to "System"))
                                Analytics2.logEvent("深色模式跟系统切换点击", null)
                            }
                        }
                    }
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(this@SetNightModelActivity)
            recyclerView.adapter = adapter
            ViewUtils.setDivider(recyclerView,
                 ContextCompat.getColor(this@SetNightModelActivity, R.color.divider_color),
                 ViewUtils.dpToPx(this@SetNightModelActivity, 0.5f).toInt())

        }
    }

    override fun createBinding(): ActivitySetNightModelBinding {
        val view = layoutInflater.inflate(2131492913, null, false)
        // missingId tracks which lookup failed, so the exception names the view that was not
        // found.
        var missingId = 2131296900
        val recyclerView = ViewUtils.findChildViewById(2131296900, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = 2131297111
            val titleBar = ViewUtils.findChildViewById(2131297111, view) as TitleBar?
            if (titleBar != null) {
                return ActivitySetNightModelBinding(view as ConstraintLayout, recyclerView, titleBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Reports the mode stored when the page closes, which may differ from any mode tapped
        // along the way.
        when(KVConfig.mmkv.getInt("dark_mode", 0)) {
            1 -> {
                EventTracker.trackParam("Mode", "Light", "U.Dark.Item.Done")
            }
            2 -> {
                EventTracker.trackParam("Mode", "Dark", "U.Dark.Item.Done")
            }
            else -> {
                EventTracker.trackParam("Mode", "System", "U.Dark.Item.Done")
            }
        }
        super.onDestroy()
    }

}
