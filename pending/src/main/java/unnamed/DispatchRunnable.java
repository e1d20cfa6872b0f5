/*
 * Bundles three untyped arguments with an integer selector so that one Runnable class can carry
 * several unrelated deferred actions; run casts the arguments as the selector requires and
 * forwards them. Selectors 0 to 2 hand the arguments to static helpers, 3 updates a dosage
 * dialog's unit picker from a medicine item, and every other value delivers a response or a
 * cancellation to a callback. The selector is the last constructor argument, and each argument
 * must sit in the slot its case casts, or run throws ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.hihonor.push.sdk.HonorPushCallback;
import com.solnevik.babycarer.beans.item.MedicineItem;
import com.solnevik.babycarer.dialogs.DosageChoiceDialog;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DispatchRunnable implements Runnable
{
  public final int type;
  public final Object first;
  public final Object second;
  public final Object third;
  public DispatchRunnable(Object first, Object second, Object third, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }
  @Override public final void run() {
    switch(this.type) {
      case 0:
        // The third slot is passed first here, so the constructor's slot order does not match this
        // call's parameter order.
        OfflineLicenseHelper.a(
          (DrmSession) this.third
          , (OfflineLicenseHelper)this.first, (com.google.common.util.concurrent.a)this.second);
        break;
      case 1:
       MediaSourceEventListener.EventDispatcher.e(
         (MediaSourceEventListener.EventDispatcher) this.first
         , (MediaSourceEventListener)this.second
         , (MediaLoadData)this.third
       );
       break;
      case 2:
        com.hihonor.push.sdk.e.d((com.hihonor.push.sdk.e)this.first,
         (Callable<Object>)this.second,
          (HonorPushCallback)this.third);
        break;
      case 3:
        DialogBinding dialogBinding = (DialogBinding)this.third;
        final DosageChoiceDialog dialog = (DosageChoiceDialog)this.second;
        MedicineItem medicineItem = (MedicineItem)this.first;
        int i = DosageChoiceDialog.initialIndex;
        ParameterChecks.checkNotNullParameter(medicineItem, "$data");
        ParameterChecks.checkNotNullParameter(dialog,"this$0");
        ParameterChecks.checkNotNullParameter(dialogBinding, "$this_with");
        String unit = medicineItem.getUnit();
        // A missing unit becomes the empty string, so contains and selectItem never receive null.
        // The picker changes only when the dialog's unit list already holds that value; otherwise
        // its selection is left alone.
        if (unit == null) {
              unit = "";
            }
            if (dialog.unitItems.contains(unit)) {
              dialogBinding.unitPicker.selectItem(unit);
            }
        break;
      default:
        final CallbackWrapper callbackWrapper = (CallbackWrapper)this.first;
        final Callback callback = (Callback)this.second;
        final Response response = (Response)this.third;
        // Cancellation is checked when run executes, not when the runnable is built. A call
        // canceled after this runnable was queued therefore reports an IOException with message
        // "Canceled" instead of the response.
        if (callbackWrapper.outer.delegate.isCanceled()) {
          callback.onFailure(callbackWrapper.outer, new IOException("Canceled"));
        } else {
          callback.onResponse(callbackWrapper.outer, response);
        }
        break;
    }
  }
}
