/*
 * Contract for a toast-like view: set its content, duration, margins and gravity, then show or
 * cancel it.
 */
package unnamed;

import android.view.View;

public interface ToastApi {
    void setDuration(int i);


    void setView(View view);

    void show();

    void cancel();

    void setText(CharSequence charSequence);

    void setMargin(float f, float f2);

    void setGravity(int gravity, int xOffset, int yOffset);

}
