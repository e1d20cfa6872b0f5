/*
 * Lets the user choose and order a set of tools in two four-column grids: the chosen tools loaded
 * from AllToolsHelper, and the rest of AllToolsHelper.allRecordItems. Taps and action buttons move
 * an item between the two lists and their adapters, and in edit mode a long press drags chosen
 * tools into a new order. Edit mode is one flag copied into every item and the screen chrome.
 * Leaving it through the edit button saves the chosen list, while the restore button only toggles
 * the mode.
 */
package com.solnevik.babycarer.pages.tools

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.edit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.wschannel.server.d_2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.item.AddRecordItem
import unnamed.setupStatusBar as statusBarMode
import unnamed.toast
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.helpers.AllToolsHelper
import com.solnevik.babycarer.pages.tools.binders.AllToolsItemBinder as ToolItemBinder
import nj.AllToolsBinding
import unnamed.Analytics

@SuppressLint("NotifyDataSetChanged")
class AllToolsActivity : ViewBindingActivity<AllToolsBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var isEditMode: Boolean = false
    private var savedEditState: Boolean? = null

    /**
     * The mode the screen opens in; with no "edit" extra it opens in edit mode.
     */
    private val defaultEdit by lazy { intent.getBooleanExtra("edit", true) }

    private val selectedItems = ArrayList<AddRecordItem>()
    private val selectedAdapter = MultiTypeAdapter(selectedItems)
    private var selectedNames = ""

    private val unselectedItems = ArrayList<AddRecordItem>()
    private val unselectedAdapter = MultiTypeAdapter(unselectedItems)

    private val dragCallback by lazy { ItemDragCallback(this) }
    private val itemTouchHelper by lazy { ItemTouchHelper(dragCallback) }

    override fun createViewBinding() = AllToolsBinding.inflate(layoutInflater)

    override fun onResumeUi() {}

    override fun bindListeners() = binding.run {
        //编辑切换
        d_2.P0(addEdit) {
            // 完成 keeps the chosen tools in their order for the next visit.
            if (isEditMode) AllToolsHelper.saveTools(selectedItems)
            setEditMode(!isEditMode)
        }
        // Restore is only visible in edit mode, so it leaves edit mode without calling saveTools.
        d_2.P0(restore) { setEditMode(!isEditMode) }
        // The switch shows "hidden" while the stored key means voice is free, so the stored value
        // is the inverse: checked stores false.
        hideVoiceSwitch.setOnCheckedChangeListener { _, check ->
            KVConfig.kv().edit { putBoolean("is_voice_free", !check) }
        }
    }

    override fun initData() {
        statusBarMode()
        Analytics.trackEvent("全部工具页面", null)
        binding.run {
            title.setBackClick { finish() }
            title.setTitle("全部工具")
        }

        //==================已添加==================
        val oldTypes = AllToolsHelper.loadRecordItems()
        selectedItems.addAll(oldTypes)
        selectedNames = selectedItems.joinToString("") { it.text }
        selectedAdapter.run {
            // Action buttons move items in any mode, while plain taps move them only in edit mode;
            // the position is the adapter position the binder passes.
            register(AddRecordItem::class.java, ToolItemBinder(true).apply {
                onActionClick = { item, position -> deselectItem(item, position) }
                onItemClick = { item, position -> if (isEditMode) deselectItem(item, position) }
            })
        }
        binding.addedType.run {
            layoutManager = GridLayoutManager(this@AllToolsActivity, 4)
            adapter = selectedAdapter
        }
        //===========================================


        //==================未添加==================
        val oldTypeTypes = oldTypes.map { it.type }
        // Unselected tools are matched by type, not by equality, so every tool in allRecordItems
        // whose type is already chosen is left out.
        val unselectedTypes = AllToolsHelper.allRecordItems.filter { it.type !in oldTypeTypes }
        unselectedItems.addAll(unselectedTypes)
        unselectedAdapter.run {
            register(AddRecordItem::class.java, ToolItemBinder(false).apply {
                onActionClick = { item, position -> selectItem(item, position) }
                onItemClick = { item, position -> if (isEditMode) selectItem(item, position) }
            })
        }
        binding.unusedType.run {
            layoutManager = GridLayoutManager(this@AllToolsActivity, 4)
            adapter = unselectedAdapter
        }
        updateEmptyState()
        //===========================================

        itemTouchHelper.attachToRecyclerView(binding.addedType)
        binding.hideVoiceSwitch.setChecked(AllToolsHelper.isVoiceHidden())


        savedEditState = AllToolsHelper.isVoiceHidden()

        // Applied last so the isEdit flag reaches every item of both filled lists.
        setEditMode(defaultEdit)
    }

    private fun updateEmptyState() {
        binding.run {
            if (unselectedItems.isEmpty()) {
                unusedType.visibility = View.GONE
                unusedEmpty.visibility = View.VISIBLE
            } else {
                unusedType.visibility = View.VISIBLE
                unusedEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Moves a tool from its adapter position in the unselected list to the end of the chosen list.
     * The empty state is rechecked because this may take the last unselected tool.
     */
    private fun selectItem(item: AddRecordItem, index: Int) {
        //移除并通知未选中适配器更新
        unselectedItems.remove(item)
        unselectedAdapter.notifyItemRemoved(index)
        updateEmptyState()
        //添加并通知选中适配器更新
        selectedItems.add(item)
        selectedAdapter.notifyItemInserted(selectedItems.size - 1)
    }

    private fun deselectItem(item: AddRecordItem, index: Int) {
        //选中工具最少保证5个
        if (selectedItems.size == 5) {
            toast("至少保留5个~")
            return
        }
        //移除并通知选中适配器更新
        selectedItems.remove(item)
        selectedAdapter.notifyItemRemoved(index)
        //添加并通知未选中适配器更新
        unselectedItems.add(0, item)
        unselectedAdapter.notifyItemInserted(0)
        updateEmptyState()

    }

    /**
     * Each item carries its own isEdit copy, so the flag is pushed into every item and both
     * adapters rebind fully. The voice row appears only when edit mode is on and the stored
     * is_voice_free value is true, which is also its default when unset.
     */
    private fun setEditMode(active: Boolean) {
        isEditMode = active
        selectedItems.forEach { it.isEdit = isEditMode }
        unselectedItems.forEach { it.isEdit = isEditMode }
        binding.run {
            restore.visibility = if (isEditMode) View.VISIBLE else View.GONE
            //编辑/完成按钮
            addEdit.text = if (isEditMode) "完成" else "编辑"
            //更新适配器绑定的编辑状态
            selectedAdapter.notifyDataSetChanged()
            unselectedAdapter.notifyDataSetChanged()
            //返回按钮显隐
            title.setBarBackIsVisible(!isEditMode)
            addedText.visibility = if (isEditMode) View.VISIBLE else View.GONE
            voiceLayout.visibility = if (KVConfig.kv().getBoolean("is_voice_free", true) && isEditMode) View.VISIBLE else View.GONE
        }
    }


    //==================Drag & drop==================
    class ItemDragCallback(private val activity: AllToolsActivity) : ItemTouchHelper.Callback() {

        /**
         * Drags are allowed in all four directions of the grid, and the swipe flags are 0, so no
         * swipe starts and onSwiped has nothing to do.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or
                    ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            rv: RecyclerView,
            src: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            //禁止父控件拦截事件
            rv.parent?.requestDisallowInterceptTouchEvent(true)
            val from = src.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from != to) {
                // removeAt followed by add gives the same order as notifyItemMoved: dragging from
                // 0 to 2 turns A,B,C,D into B,C,A,D.
                val item = activity.selectedItems[from]
                activity.selectedItems.run {
                    removeAt(from)
                    add(to, item)
                }
                activity.selectedAdapter.notifyItemMoved(from, to)
            }
            // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
            // dragged view.
            return true
        }
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        /**
         * A long-press drag starts only in edit mode; outside it the chosen grid cannot be
         * reordered.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return activity.isEditMode
        }
    }
    //===============================================
}
