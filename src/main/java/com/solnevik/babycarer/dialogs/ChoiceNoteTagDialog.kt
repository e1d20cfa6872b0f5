/*
 * Bottom dialog for choosing a note tag. Chips list the saved custom tags, then the tags from the
 * first extra option of findDetailData(1206), and tapping a chip copies its text into the input.
 * Confirming passes the trimmed input to onTagSelected, saves it at the head of the custom list
 * when no chip already shows it, and closes the dialog. CharCountWatcher refreshes a length
 * counter under the input after each edit.
 */
package com.solnevik.babycarer.dialogs

import android.view.ViewGroup
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.ChoiceNoteTagItem
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.impl.MaxLineChipsLayoutManager
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.serialization.encodeToString
import unnamed.ChoiceNoteTagBinder
import unnamed.DialogChoiceNoteTagBinding
import unnamed.setInputText
import com.drakeet.multitype.MultiTypeAdapter
import unnamed.findDetailData

/**-----------------------------------------------------------------------------
 * [Description]:
 * 备注标签交互对话框
 *-----------------------------------------------------------------------------*/
class ChoiceNoteTagDialog : BottomBaseTitleDialog<DialogChoiceNoteTagBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * When this is null, confirming still saves the tag and still closes the dialog.
     */
    var onTagSelected: ((String) -> Unit)? = null

    /**
     * This is the adapter's backing list. It is filled inside initView before the adapter is
     * attached, so no change notification is needed.
     */
    private val tagItems = mutableListOf<Any>()

    private val adapter: MultiTypeAdapter = MultiTypeAdapter(tagItems)

    override fun initView() {
        setTitle("选择标签")
        setLeftButton {
            dismissAllowingStateLoss()
        }
        setRightButton("确定添加") {
            // The callback receives the trimmed text only when it is not empty, and it runs before the
            // tag is saved.
            val tag = contentBinding.etTag.text.toString().trim()
            if (tag.isEmpty()) return@setRightButton
            onTagSelected?.invoke(tag)
            // 当前列表中的标签文本
            val current =
                tagItems.filterIsInstance<ChoiceNoteTagItem>().map { it.text }

            // Only text not already shown is saved, which keeps duplicates of listed tags out of
            // storage; an empty tag never reaches this point.
            if (tag !in current) {
                val customTags = KVConfig.noteTags()
                // The new tag goes ahead of the stored ones: stored [a, b] plus c is saved as [c,
                // a, b].
                val newTagList = mutableListOf(tag).apply { addAll(customTags) }
                val json = NetHelper.json.encodeToString(newTagList)
                // The whole list is written as one JSON array string, replacing the previous value
                // under custom_note_tag.
                KVConfig.editor().putString("custom_note_tag", json).apply()
            }

            dismissAllowingStateLoss()
        }
        contentBinding.etTag.addTextChangedListener(
            CharCountWatcher(contentBinding, this)
        )
        val tagBinder = ChoiceNoteTagBinder(2)
        // Tapping a chip only fills the input, and nothing is reported until the user confirms, so
        // the text can still be edited first.
        tagBinder.onItemClick = { item, index ->
            contentBinding.etTag.setInputText(item.text)
        }
        adapter.register(ChoiceNoteTagItem::class.java, tagBinder)
        // 用户自定义数据
        val customNameList = KVConfig.noteTags()
        val customData = customNameList.map { ChoiceNoteTagItem(it) }
        // 额外选项中的标签数据
        val likeData = findDetailData(1206)?.extraOption ?: emptyList()
        val optionData = likeData.firstOrNull()?.optionData ?: emptyList()
        val likeItems = optionData.map { ChoiceNoteTagItem(it.name) }
        // Custom tags are listed before option tags, so the most recently saved tag shows first.
        // The confirm check covers both groups, so typing an option tag by hand does not save it.
        tagItems.addAll(customData)
        tagItems.addAll(likeItems)
        // 标签布局
        contentBinding.rvTags.layoutManager = MaxLineChipsLayoutManager(0)
        contentBinding.rvTags.adapter = adapter
    }

    override fun createContentBinding(inflater: LayoutInflater, parent: FrameLayout): DialogChoiceNoteTagBinding {
        return DialogChoiceNoteTagBinding.inflate(inflater, parent, false)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**-------------------------------------------------------------------------
     * [Description]:
     * 显示当前编辑框的文本长度
     *-------------------------------------------------------------------------*/
    class CharCountWatcher(
        private val binding: DialogChoiceNoteTagBinding,
        private val dialog: ChoiceNoteTagDialog,
    ) : TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence?, start: Int, count: Int, after: Int
        ) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            val length = editable?.length ?: 0
            // The counter shows the length against a fixed 10, for example 3 characters gives
            // 3/10. A null editable counts as 0, giving 0/10 in the empty-input colour.
            binding.tvCount.text = "%d/10".format(length)
            binding.tvCount.setTextColor(
                if (length > 0) {
                    ContextCompat.getColor(dialog.requireContext(), R.color.black_333)
                } else {
                    ContextCompat.getColor(dialog.requireContext(), R.color.black_999)
                }
            )
        }
    }
}
