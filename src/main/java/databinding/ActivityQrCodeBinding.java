/*
 * Binds the QR scanning layout: a camera PreviewView, scanFrame and scanLine views, a cardView
 * container and a TitleBar. inflate builds the layout detached and attaches it only on request.
 * bind looks up the five children in order and throws NullPointerException with the first missing
 * id's resource name, so every field of a built binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.babycarer.R;
import com.solnevik.babycarer.views.TitleBar;

/** View binding of R.layout.activity_qr_code. */
public final class ActivityQrCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout cardView;
    public final PreviewView previewView;
    public final View scanFrame;
    public final View scanLine;
    public final TitleBar titleBar;

    public ActivityQrCodeBinding(ConstraintLayout rootView, LinearLayout cardView, PreviewView previewView, View scanFrame, View scanLine, TitleBar titleBar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.previewView = previewView;
        this.scanFrame = scanFrame;
        this.scanLine = scanLine;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment, so the XML root's layout attributes are
     * not resolved against a parent.
     */
    public static ActivityQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so inflate returns the layout root itself, which bind
        // expects. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityQrCodeBinding bind(View rootView) {
        // Tracks the id of the current lookup for the error message.
        int id = 0;
        missingId: {
            LinearLayout cardView = (LinearLayout) rootView.findViewById(id = R.id.cardView);
            if (cardView == null) break missingId;
            PreviewView previewView = (PreviewView) rootView.findViewById(id = R.id.previewView);
            if (previewView == null) break missingId;
            // scanFrame and scanLine are held as plain View, so any view class in the layout
            // passes these lookups.
            View scanFrame = (View) rootView.findViewById(id = R.id.scanFrame);
            if (scanFrame == null) break missingId;
            View scanLine = (View) rootView.findViewById(id = R.id.scanLine);
            if (scanLine == null) break missingId;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id = R.id.titleBar);
            if (titleBar == null) break missingId;
            // Casting rootView assumes the layout root is a ConstraintLayout; a different root
            // type fails with ClassCastException.
            return new ActivityQrCodeBinding((ConstraintLayout) rootView, cardView, previewView, scanFrame, scanLine, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
