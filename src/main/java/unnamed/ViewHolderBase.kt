/*
 * Base holding an item view and declaring its layout resource id.
 */
package unnamed

import android.view.View

/**
 * @desc:获取布局的Layout ID和条目view
 */
abstract class ViewHolderBase {

    lateinit var itemView: View

    /**
     * 获取ViewHolder的Layout ID
     */
    abstract fun getLayoutId(): Int
}
