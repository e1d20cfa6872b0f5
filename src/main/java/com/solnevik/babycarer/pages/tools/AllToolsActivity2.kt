/*
 * Shows a grid of record tools that can be reordered by dragging, plus a voice input area that
 * turns speech into a record. The shared-element enter transition set up in onCreate drives the
 * cross-fade, close-icon rotation and delayed example lines through SharedTransitionListener. A
 * long press puts every item into edit mode, ItemTouchCallback moves entries of toolItems while
 * dragging, and releasing the item leaves edit mode, saves the order and posts SaveAllToolsEvent.
 * When voice input is enabled, holding llVoice starts VoiceRecognizer and releasing stops it;
 * recognized text goes to the voice API, where failure resets the button and success schedules
 * VoiceResultRunnable and closes the page.
 */
package com.solnevik.babycarer.pages.tools

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Transition
import android.transition.TransitionSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.wschannel.server.d_2
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.event.SaveAllToolsEvent
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.beans.req.VoiceBody
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.nets.ApiClient
import unnamed.setupStatusBar as setupSystemBars
import unnamed.showToast
import com.solnevik.babycarer.pages.tools.binders.AllToolsItemBinder as AddRecordItemBinder
import com.solnevik.babycarer.configs.KVConfig as AppSettings
import com.solnevik.babycarer.widget.WidgetLogHolder
import nj.ActivityAllTools2Binding
import unnamed.Analytics
import qj.DelayedAppearListener
import com.solnevik.babycarer.helpers.AllToolsHelper as ToolsRepository
import org.greenrobot.eventbus.EventBus
import wk.VoiceRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.collections.shuffle
import org.json.JSONArray
import java.util.ArrayList

class AllToolsActivity2 : ViewBindingActivity<ActivityAllTools2Binding>() {
    companion object {
        const val DEFAULT_MODE = 0
    }
    
    /**
     * Backing list of the adapter, reordered in place by onMove, so its order at drag end is what
     * saveTools persists.
     */
    val toolItems = ArrayList<AddRecordItem>()
    /**
     * The adapter holds this same list instance, so list changes only show after the matching
     * notify call.
     */
    val adapter = MultiTypeAdapter(toolItems)
    // 长按拖动排序的ItemTouchHelper
    private val itemTouchHelper by lazy { ItemTouchHelper(ItemTouchCallback(this)) }
    /**
     * Read by ItemTouchCallback to allow long-press drags and by onBackPressed to ignore back
     * presses while items are being edited.
     */
    var editMode = false
    /**
     * Checked by stopVoiceAnimation before it restores the mic views; set back to false when an
     * API reply arrives.
     */
    var voiceStopped = false
    /**
     * Main-looper handler used to post and cancel the long-press runnable of the voice button.
     */
    private val handler by lazy { Handler(mainLooper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is set, so this comes ahead of
        // super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // ChangeBounds animates the shared element's size and position, while ChangeTransform
        // animates its scale and rotation.
        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(ChangeTransform())
        window.sharedElementEnterTransition = transitionSet
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): ActivityAllTools2Binding {
        return ActivityAllTools2Binding.inflate(layoutInflater)
    }

    override fun setupToolsList(){
        setupSystemBars()
        // Pads the scroll view by the navigation bar height so the last grid rows are not covered
        // by it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updatePadding(bottom = navigationBars.bottom)
            insets
        }
        // Hooks the animation listener onto the enter transition created in onCreate.
        window.sharedElementEnterTransition.addListener(SharedTransitionListener(binding, this@AllToolsActivity2))

        // 初始化数据和Adapter
        val tools = ToolsRepository.loadRecordItems()
        // Filled before the adapter is attached to the RecyclerView, so the first layout already
        // shows the stored order.
        toolItems.addAll(tools)
        // 注册Binder，并连接单击事件 + 启用长按拖动
        adapter.register(AddRecordItemBinder(true).apply {
            
            // The record tools of AllToolsHelper have no web page (this page's web tools opened theirs here).
            this.onItemClick = { _, _ -> }
            // A long press only turns on edit mode here; the drag itself starts through
            // onStartDrag.
            this.onItemLongClick = { binder, holder, item -> setEditMode(true) }
            // startDrag begins the drag directly, so it works even though isLongPressDragEnabled
            // was false when the press began.
            onStartDrag = { itemTouchHelper.startDrag(it) }
        })
        // 设置网格布局
        val layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@AllToolsActivity2.adapter
        }
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        //显示移动提示
        if (AppSettings.kv().getBoolean("is_show_all_tools_move", true)) {
            binding.tvMoveTip.visibility = View.VISIBLE
        } else {
            binding.tvMoveTip.visibility = View.GONE
        }
    }

    override fun bindClickListeners(){
        d_2.P0(binding.flClose) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Both example lines open the same dialog.
        d_2.P0(binding.tvExample1) {
            showLoginDialog()
        }
        d_2.P0(binding.tvExample2) {
            showLoginDialog()
        }
    }

    /**
     * 识别失败处理
     */
    fun showRecognitionError(){
        binding.tvExample2.visibility = View.GONE
        // Remembered so that onResume keeps the second example hidden whenever the page returns to
        // the foreground.
        recognitionFailed = true
        binding.tvExample1.text = "识别失败了，去看看使用小贴士吧"
        // Logged under the same event name as the shown examples, with the error text as its type.
        Analytics.trackEvent("voice_example_im", d_2.D0("type" to binding.tvExample1.text))
        binding.tvExample1.setTextColor(ContextCompat.getColor(this, 2131100658))
        binding.tvExample1.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, 2131231276),
            null
        )
        binding.tvExample1.compoundDrawablePadding = 1
    }

    /**
     * 编辑模式下不响应返回；退出前隐藏关闭按钮
     */
    override fun onBackPressed() {
        // While items are being reordered the back press is ignored; the drag end in
        // ItemTouchCallback turns edit mode off again.
        if (editMode) {
            return
        }
        binding.flClose.visibility = View.GONE
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // speechHelper is only assigned when voice input is enabled, so the engine is released
        // only if it was created.
        speechHelper?.engine?.destroyEngine()
    }

    override fun onResume() {
        super.onResume()
        if (recognitionFailed) {
            binding.tvExample2.visibility = View.GONE
        }
    }

    /**
     * 设置编辑模式
     */
    @JvmName("switchEditMode") // the editMode field's setter takes the name setEditMode
    fun setEditMode(enabled: Boolean) {
        // Only the items' isEdit flags change here; this method sends no notify call to the
        // adapter.
        editMode = enabled
        toolItems.forEach {
            it.isEdit = editMode
        }
    }

    /**
     * Runs the entry animations when the shared-element enter transition begins; the other
     * callbacks do nothing.
     */
    private class SharedTransitionListener(
        val binding: ActivityAllTools2Binding,
        val activity: AllToolsActivity2
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            // Detaches itself at the first start so the animations do not run again if the same
            // transition object plays later.
            transition.removeListener(this)
            binding.apply {
                // 执行平滑过渡
                ObjectAnimator.ofFloat(ivTransitionTo, "alpha", 0f, 1f).let { fadeInAnim ->
                    ObjectAnimator.ofFloat(ivTransitionFrom, "alpha", 1f, 0f).let { fadeOutAnim ->
                        AnimatorSet().apply {
                            playTogether(fadeInAnim, fadeOutAnim) // 同时执行
                            interpolator = AccelerateDecelerateInterpolator() // 统一曲线
                        }.also { animatorSet ->
                            animatorSet.start()
                        }
                    }
                }
                // The close icon turns 45 degrees over 300 ms, starting 100 ms after the
                // transition begins.
                ivClose.animate().rotation(45f).setDuration(300L).setStartDelay(100L).start()

                // The two example lines are staggered, appearing after 100 ms and 200 ms through
                // pre-draw listeners.
                val example1 = activity.binding.tvExample1
                example1.viewTreeObserver.addOnPreDrawListener(
                    DelayedAppearListener(
                        example1,
                        100L
                    )
                )
                val example2 = activity.binding.tvExample2
                example2.viewTreeObserver.addOnPreDrawListener(
                    DelayedAppearListener(
                        example2,
                        200L
                    )
                )
            }

        }

        override fun onTransitionEnd(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }

    /**
     * ItemTouchHelper.Callback实现，处理拖动和排序
     */
    private class ItemTouchCallback(val activity: AllToolsActivity2) :
        ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            //移动
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            //滑动
            val swipeFlags = 0
            // With swipe flags of 0, items can only be dragged, never swiped away, so onSwiped
            // stays empty.
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Keeps the parent view from taking over the gesture while an item is dragged across
            // the grid.
            recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
            // Example: dragging position 5 onto 2 removes the item at 5 and inserts it at 2, so
            // former items 2 to 4 shift to 3 to 5, and notifyItemMoved(5, 2) animates that change.
            val fromPos = source.bindingAdapterPosition
            val toPos = target.bindingAdapterPosition
            if (fromPos != toPos) {
                val item = activity.toolItems.removeAt(fromPos)
                activity.toolItems.add(toPos, item)
                activity.adapter.notifyItemMoved(fromPos, toPos)
            }
            // Returning true tells ItemTouchHelper the move happened, so the dragged view keeps
            // following the finger into the new slot.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun isLongPressDragEnabled(): Boolean {
            // 仅在编辑模式下允许长按拖动
            return activity.editMode
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // IDLE is reported when the dragged item is released, which ends the edit session.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE
            ) {
                // 拖动结束时，退出编辑模式
                if (activity.editMode) {
                    activity.editMode = false
                    // Clears isEdit on every item so the grid leaves its edit look.
                    activity.setEditMode(false)
                    // Persists the new order before SaveAllToolsEvent is posted to EventBus
                    // subscribers.
                    ToolsRepository.saveTools(activity.toolItems)
                    EventBus.getDefault().post(SaveAllToolsEvent())
                    // Storing false hides the move tip now and on later visits after the first
                    // completed drag.
                    AppSettings.kv()
                        .putBoolean("is_show_all_tools_move", false).apply()
                    if (AppSettings.kv()
                            .getBoolean("is_show_all_tools_move", true)
                    ) {
                        activity.binding.tvMoveTip.visibility = View.VISIBLE
                    } else {
                        activity.binding.tvMoveTip.visibility = View.GONE
                    }
                }
            }
        }
    }

    //-----以下为语音输入相关逻辑--------------------------------
    var speechHelper: VoiceRecognizer? = null
    /**
     * Only ever set to true in this class, so it lasts for the rest of this activity instance.
     */
    var recognitionFailed = false
    
    override fun setupVoiceSection(){
        //语音示例
        val voiceExamples = AppSettings.kv().getString("voice_examples", "")!!
        // A malformed stored value throws here; the error is logged, null is returned and the
        // example lines keep their layout text.
        val jsonArray = try {
            JSONArray(voiceExamples)
        } catch (e: Exception) {
            WidgetLogHolder.log("JSON 解析失败: ${e.message}")
            null
        }
        if (jsonArray != null) {
            val voiceList = ArrayList<String>()
            // Entries that are not JSON objects give null from optJSONObject and are skipped.
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)
                jsonObject?.optString("record")?.let { voiceList.add(it) }
            }
            if (voiceList.isNotEmpty()) {
                // Shuffles a copy and takes two random entries; with five stored examples two
                // distinct ones are shown, with one the second line gets an empty text.
                val shuffled = voiceList.toMutableList().apply { shuffle() }
                val content = shuffled.take(2)
                binding.tvExample1.text = content.getOrNull(0) ?: ""
                binding.tvExample2.text = content.getOrNull(1) ?: ""
                Analytics.trackEvent("voice_example_im", d_2.D0("type" to binding.tvExample1.text))
                Analytics.trackEvent("voice_example_im", d_2.D0("type" to binding.tvExample2.text))
            }
        }

        //适配语音输入
        val showVoice = AppSettings.kv()
            .getBoolean("is_voice_free", true)
        if (showVoice) {
            //显示语音
            binding.llVoice.visibility = View.VISIBLE
            binding.llTextRecord.visibility = View.GONE
            binding.ivMic.visibility = View.VISIBLE

            // The speech engine environment is prepared before the recognizer is created and its
            // engine initialised.
            SpeechEngineGenerator.PrepareEnvironment(applicationContext, application)
            val recognizer = VoiceRecognizer(this)
            recognizer.callback = object : VoiceRecognizer.RecognizerCallback {
                override fun onRecognized(recognizedText: String?) {
                    // A null or empty result counts as a failed recognition and is not sent to the
                    // server.
                    if (recognizedText.isNullOrEmpty()) {
                        //识别失败
                        showRecognitionError()
                        return
                    }
                    //识别成功，转换为记录
                    getVoiceConversionData(VoiceBody(recognizedText))
                }
            }
            // Stored before initEngine so onDestroy and the touch listener reach this same
            // instance.
            speechHelper = recognizer
            recognizer.initEngine()
            // Ref.BooleanRef gives the runnable and the touch listener one shared mutable flag.
            val isLongPress = Ref.BooleanRef()
            // 按住超过长按时长后标记为长按
            val longPressRunnable = Runnable {
                isLongPress.element = true
            }

            // Returning true for every event keeps llVoice receiving the UP or CANCEL that follows
            // its DOWN.
            binding.llVoice.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isLongPress.element = false
                        // Marks the press as long once the system long-press timeout has passed
                        // without a release.
                        handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                        //按下开始录音
                        binding.waveformView.visibility = View.VISIBLE
                        binding.ivMic.visibility = View.GONE
                        binding.tvVoiceHint.visibility = View.GONE
                        speechHelper?.start()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handler.removeCallbacks(longPressRunnable) // 释放时移除待执行的Runnable
                        // Release and cancel both stop recording and restore the idle views, so an
                        // interrupted gesture does not leave the recognizer running.
                        speechHelper?.stop()
                        stopVoiceAnimation()
                        isLongPress.element = false
                    }
                }
                true
            }
        } else {
            //显示文本
            binding.ivVoiceBg.visibility = View.GONE
            binding.llVoice.visibility = View.GONE
            binding.llTextRecord.visibility = View.VISIBLE
            binding.ivVoiceTip.visibility = View.GONE
            d_2.P0(binding.llTextRecord) {
            }
            binding.llTextRecord.setOnLongClickListener {
                true
            }
        }

    }

    fun stopVoiceAnimation() {
        // Nothing is restored while voiceStopped is true.
        if (voiceStopped) return
        binding.run {
            waveformView.clearAnimation()
            waveformView.visibility = View.GONE
            ivMic.visibility = View.VISIBLE
            tvVoiceHint.visibility = View.VISIBLE
        }
    }

    /**
     * 处理语音转换后的数据
     * @param voiceBody 语音输入的内容
     */
    private fun getVoiceConversionData(voiceBody: VoiceBody) {
        // lifecycleScope runs on the main thread; only the API call moves to IO, so the view
        // updates after it run on the main thread.
        lifecycleScope.launch {
            val resp: BaseResult<MainDataResult.DetailData?> = withContext(Dispatchers.IO) {
                ApiClient.voiceApi().convertVoice(voiceBody)
            }
            hideLoading()
            // Stops before touching any views if the page is finishing or destroyed by the time
            // the reply arrives.
            if (isFinishing || isDestroyed)  return@launch
            voiceStopped = false
            if (resp.isFailure()) {
                showToast(resp.msg)
                showRecognitionError()
                binding.run {
                    // A failed conversion resets the voice button to its idle background, icon and
                    // hint text and hides the progress text.
                    llVoice.setBackgroundResource(2131231010)
                    ivMic.visibility = View.VISIBLE
                    tvVoiceHint.visibility = View.VISIBLE
                    tvProgress.visibility = View.GONE
                    tvProgress.animation?.cancel()
                    tvProgress.animation = null
                    tvVoiceHint.text = "长按说话 自动记录"
                    tvVoiceHint.setTextColor(ContextCompat.getColor(this@AllToolsActivity2, 2131100736))
                }
                Analytics.trackResult("失败", "${resp.msg}", "")
                return@launch
            }
            val detailData = resp.data
            detailData?.let { data ->
                val type = data.type
                // The copy handed to VoiceResultRunnable has its record text cleared.
                val clearedData = data.copy(record = "")
                // The result runnable is posted on the root view with a 400 ms delay;
                // onBackPressed then closes the page, unless editMode is on, in which case it
                // returns early.
                binding.root.postDelayed(VoiceResultRunnable(type, clearedData), 400)
                onBackPressed()
            }
        }
    }
}
