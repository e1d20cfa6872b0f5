/*
 * Dialog base that wraps its content and is not fullscreen by default, with the view, data and
 * listener hooks sealed as empty no-ops. On start it adds the fullscreen window flag when
 * isFullScreen returns true, then hands itself and its window to DialogWindow.setup before the
 * superclass onStart runs.
 */
package unnamed

import android.content.Context
import android.view.WindowManager
import android.widget.LinearLayout
import me.simple.dialog.R

open class BaseDialog2: ThemedDialog, DialogWindow {
    constructor(context: Context) : super(context, R.style.PDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun width(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun height(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Final, so subclasses cannot use these hooks, while width, height and isFullScreen stay open.
     */
    final override fun initView() {

    }

    final override fun initData() {

    }

    final override fun initListener() {

    }

    final override fun onStart() {
        //获取window
        getWindow()
        val window = window
        //需要全屏时添加全屏标志
        if (window != null && isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        DialogWindow.Companion.setup(this, getWindow())

        super.onStart()
    }
}
