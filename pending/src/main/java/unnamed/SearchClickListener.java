/*
 * Handles a click in one of two ways, chosen by the mode given at construction. Mode 0 casts the
 * target to SearchView and, unless its transition state is already SHOWN or SHOWING, sets up its
 * helper's views, schedules follow-up work and then turns on modal accessibility. Any other mode
 * casts the target to Action and runs it.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.search.SearchView;

import java.util.Objects;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SearchClickListener(int tag, Object target) {
        this.mode = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                // A click while already shown or mid-show falls through to break and does nothing.
                if (!searchView.y.equals(SearchView.TransitionState.SHOWN) &&
                        !searchView.y.equals(SearchView.TransitionState.SHOWING)) {
                    com.google.android.material.search.e helper = searchView.o;
                    // With helper.m present, its menu resource and text are applied before the
                    // post; without it, only the visibility change and the scheduled tasks run.
                    if (helper.m != null) {
                        if (helper.a.c()) {
                            helper.a.d();
                        }
                        helper.a.setTransitionState(SearchView.TransitionState.SHOWING);
                        Menu currentMenu = helper.g.getMenu();
                        if (currentMenu != null) {
                            currentMenu.clear();
                        }
                        // The menu view is shown only when the resource id is not -1 and
                        // helper.a.u is true; otherwise it is set to GONE.
                        if (helper.m.getMenuResId() != -1 && helper.a.u) {
                            helper.g.k(helper.m.getMenuResId());
                            ViewGroup buttonContainer = ViewGroupFinder.findMenuGroup(helper.g);
                            if (buttonContainer != null) {
                                // Each child is made non-clickable and non-focusable, so the
                                // listed buttons take no input.
                                for (int i = 0; i < buttonContainer.getChildCount(); i++) {
                                    View button = buttonContainer.getChildAt(i);
                                    button.setClickable(false);
                                    button.setFocusable(false);
                                    button.setFocusableInTouchMode(false);
                                }
                            }
                            helper.g.setVisibility(View.VISIBLE);
                        } else {
                            helper.g.setVisibility(View.GONE);
                        }
                        helper.i.setText(helper.m.getText());
                        EditText editText = helper.i;
                        // Moves the cursor to the end of the text; empty text gives position 0.
                        editText.setSelection(editText.getText().length());
                        helper.c.setVisibility(View.INVISIBLE);
                        helper.c.post(new MenuRefreshRunnable(6, helper));
                    } else {
                        if (helper.a.c()) {
                            View mask = helper.a;
                            Objects.requireNonNull(mask);
                            mask.postDelayed(new ViewPostRunnable(2, mask), 150L);
                        }
                        helper.c.setVisibility(View.INVISIBLE);
                        helper.c.post(new TaskRunnable(4, helper));
                    }
                    searchView.setModalForAccessibility(true);
                    return;
                }
                break;
            default:
                Action onClick = (Action) this.target;

                int resourceId = ResourceIds.value;
                // A null target fails this check before anything is invoked.
                NullChecks.checkNotNullParameter(onClick, "$onClick");
                onClick.invoke();
                return;
        }
    }
}
