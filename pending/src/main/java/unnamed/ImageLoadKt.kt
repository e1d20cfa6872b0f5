package unnamed

import android.widget.ImageView
import coil.load

/** 按路径或网址加载图片 */
fun ImageView.loadImage(path: String?) {
    load(path)
}
