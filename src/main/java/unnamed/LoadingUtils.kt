package unnamed

import androidx.fragment.app.Fragment
import com.solnevik.babycarer.base.BaseActivity

/** A fragment's loading indicator is its screen's one dialog (BaseActivity.showLoading). */
abstract class LoadingUtils : Fragment() {

    /**
     * Does nothing while detached or when the host isn't a BaseActivity.
     */
    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun dismissLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    /**
     * Same as dismissLoading.
     */
    fun hideLoading() = dismissLoading()
}
