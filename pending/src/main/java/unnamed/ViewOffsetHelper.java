/*
 * Holds a view with attached false and offset 0; the owner must itself be a View, or the cast
 * throws.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
  public boolean attached = false;
  public int offset = 0;
  public final View view;

  public ViewOffsetHelper(OffsetOwner owner) {
    super();
    this.view = (View) owner;
  }
}
