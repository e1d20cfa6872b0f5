package com.solnevik.babycarer.pages.data

import android.content.Intent
import android.widget.CheckBox
import androidx.core.content.IntentCompat
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.resp.FeedWeekDataResult
import databinding.FeedFilterBinding
import unnamed.onClick

/**
 * Picks which kinds of record the "all" chart shows: the kinds the period holds records of, checked
 * as "selected" says (the category types; none means every kind). The choice goes back as the
 * result's "selected".
 */
class FeedFilterActivity : ViewBindingActivity<FeedFilterBinding>() {

    /**
     * A linked map, so the result lists types in the order the boxes were added.
     */
    private val boxes = linkedMapOf<Int, CheckBox>()

    override fun createBinding(): FeedFilterBinding = FeedFilterBinding.inflate(layoutInflater)

    override fun initView() {
        val data = IntentCompat.getParcelableExtra(intent, "data", FeedWeekDataResult::class.java)
        // A missing or non-array extra gives an empty selection. Non-Int entries are dropped.
        val selected = (intent.getSerializableExtra("selected") as? Array<*>)?.filterIsInstance<Int>().orEmpty()
        // Kinds with no day above zero get no box, so they drop out of the result even if they
        // were selected.
        data?.categories?.filter { c -> c.detailData.any { it.num > 0 } }?.forEach { c ->
            boxes[c.type] = CheckBox(this).apply {
                text = c.typeName
                isChecked = c.type in selected
                binding.list.addView(this)
            }
        }
    }

    override fun initListener() {
        binding.confirm.onClick {
            // Sent as an Integer array, which is Serializable and is read back with
            // getSerializableExtra as above. Nothing checked gives an empty array.
            val types = boxes.filterValues { it.isChecked }.keys.toTypedArray()
            setResult(RESULT_OK, Intent().putExtra("selected", types))
            finish()
        }
    }
}
