package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solnevik.babycarer.pages.login.phone.AreaCodeActivity;
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity;

/**
 * [Activity.startActivityForResult]的代替品
 */
public final class ProxyActivityLauncher {
  public FragmentActivity activity;
  public Intent intent;
  /**
   * Static, so callbacks outlive any launcher. Keyed by request code; reusing a code replaces the
   * earlier callback.
   */
  public static final SparseArray<ResultCallback> callbacks;

  public ProxyActivityLauncher(Activity activity, Intent intent)
  {
    // Throws ClassCastException unless the activity is a FragmentActivity.
    this.activity = (FragmentActivity)activity;
    this.intent = intent;
  }

  public final void launch(int requestCode, ProxyActivityLauncher.ResultCallback callback)
  {
    FragmentActivity activity = this.activity;
    // On a destroyed or finishing activity nothing is launched and the callback is not stored.
    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
      FragmentManager fm = activity.getSupportFragmentManager();
      Fragment fragment = fm.findFragmentByTag("ProxyFragment");
      ProxyFragment f;
      // Found by tag, so repeated launches reuse one ProxyFragment per activity.
      if (fragment == null) {
        f = new ProxyFragment();
        fm.beginTransaction().add(f, "ProxyFragment").commitNow();
      } else {
        f = (ProxyFragment)fragment;
      }
      callbacks.put(requestCode, callback);
      // Started through the fragment so the result is delivered to the fragment.
      f.startActivityForResult(this.intent, requestCode);
    }
  }

  public ProxyActivityLauncher(PhoneLoginActivity phoneLoginActivity) {
    super();
    this.activity = phoneLoginActivity;
    this.intent = new Intent(phoneLoginActivity, AreaCodeActivity.class);
  }

  static {
    callbacks = new SparseArray<>();
  }

  public interface ResultCallback
  {
    void onResult(int requestCode, int resultCode, Intent data);
  }
}
