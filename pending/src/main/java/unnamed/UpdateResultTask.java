/*
 * Delivers an update result when run. If a callback is given, it passes the bean and listener to
 * it; otherwise it gives the bean's result straight to the listener. After that, it logs the
 * bean's error message if there is one.
 */
package unnamed;

import android.util.Log;

import com.solnevik.updater.beans.ErrorMsgBean;
import com.solnevik.updater.beans.UpdateInfoBean;

public final class UpdateResultTask implements Runnable {
    public final UpdateInfoBean bean;
    public final UpdateListener interceptor;
    public final Action2 callback;

    public UpdateResultTask(Action2 function2, UpdateInfoBean updateInfoBean, UpdateListener updateListener) {
        this.callback = function2;
        this.bean = updateInfoBean;
        this.interceptor = updateListener;
    }

    @Override
    public final void run() {
        Action2 callback = this.callback;
        UpdateInfoBean bean = this.bean;
        UpdateListener interceptor = this.interceptor;
        // The bean and listener must be non-null; only the callback may be null, and null selects
        // the direct listener path.
        NullChecks.checkNotNullParameter(bean, "$bean");
        NullChecks.checkNotNullParameter(interceptor, "$interceptor");
        if (callback == null) {
            interceptor.onUpdateResult(bean.getResult());
        } else {
            callback.invoke(bean, interceptor);
        }
        // Logging needs both an error object and a non-null message; if either is missing, nothing
        // is logged, and the tag is fixed.
        if (bean.getError() != null) {
            ErrorMsgBean error = bean.getError();
            NullChecks.checkNotNull(error);
            if (error.getMessage() != null) {
                ErrorMsgBean error2 = bean.getError();
                String message = null;
                if (error2 != null) {
                    message = error2.getMessage();
                }
                NullChecks.checkNotNull(message);
                String tag = UpdaterConfig.tag;
                Log.e("AcmeUnifyUpdater", message);
            }
        }
    }
}
