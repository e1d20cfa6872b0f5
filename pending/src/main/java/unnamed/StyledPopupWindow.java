/*
 * A popup window that reads the PopupWindow styleable attributes from the given attribute set and
 * style at construction to set anchor overlap and the background. The overridden show and update
 * methods only forward to the base class.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.R$styleable;

public final class StyledPopupWindow extends PopupWindow {

    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R$styleable.PopupWindow, defStyleAttr, defStyleRes);
        // Overlap is set only when the attribute is present; otherwise the default stays.
        if (a.hasValue(R$styleable.PopupWindow_overlapAnchor)) {
            PopupAnchorHelper.setOverlapAnchor(this,
                    a.getBoolean(R$styleable.PopupWindow_overlapAnchor, false));
        }
        Drawable bg;
        if (a.hasValue(R$styleable.PopupWindow_android_popupBackground)) {
            // A non-zero resource id is resolved through ViewUtils.getDrawable; a zero id, as for
            // a value that is not a resource reference, falls back to the TypedArray's own
            // drawable.
            int resId = a.getResourceId(R$styleable.PopupWindow_android_popupBackground,0);
            if (resId != 0) {
                bg = ViewUtils.getDrawable(context, resId);
            } else {
                bg = a.getDrawable(R$styleable.PopupWindow_android_popupBackground);
            }
        } else {
            bg = a.getDrawable(R$styleable.PopupWindow_android_popupBackground);
        }
        setBackgroundDrawable(
                bg);
        // Recycled only after every attribute has been read, because reads after recycling are
        // invalid.
        a.recycle();
    }

    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
