/*
 * Passes text entering a TextView through EmojiCompat. filter acts on the value of
 * EmojiCompat.get().b(): for 1 it hands the inserted range to f, and for 0 or 3 it registers a
 * watcher through g and returns the text unchanged. The watcher holds the view and the filter only
 * through weak references. When its onInitialized runs, it reprocesses the view's whole current
 * text, but only if the view is attached to a window and still carries this exact filter instance.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
  public EmojiInputFilter.EmojiTextWatcher watcher;
  public final TextView textView;
  public static final class EmojiTextWatcher extends EmojiCompat.InitCallback
  {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    @Override
    public final void onInitialized() {
      TextView textView = (TextView)this.viewRef.get();
      InputFilter filter = (InputFilter)this.filterRef.get();
      boolean filterAttached;
      findFilter:
      {
        // filterAttached becomes true only when both references are still alive and the view's
        // filter array contains this filter by identity; every other path falls through to false.
        if (filter !=  null && textView != null) {
          InputFilter[] filters = textView.getFilters();
          if (filters != null) {
            for (int index = 0; index < filters.length; index++) {
              if (filters[index] == filter) {
                filterAttached = true;
                break findFilter;
              }
            }
          }
        }
        filterAttached = false;
      }
      if (!filterAttached) {
        return;
      }
      if (textView.isAttachedToWindow()) {
        CharSequence inputText = textView.getText();
        EmojiCompat emojiCompat = EmojiCompat.get();
        int endDiff = inputText == null ? 0 : inputText.length();
        CharSequence processedText = emojiCompat.f(0, endDiff, inputText);
        // Getting the identical object back from f means nothing was replaced, so setText is
        // skipped.
        if (inputText == processedText) {
          return;
        }
        // Selection bounds are read from the processed text before setText and reapplied to it
        // afterwards. When only one bound is non-negative, a collapsed cursor is placed at that
        // bound.
        int selectionStart = Selection.getSelectionStart(processedText);
        int selectionEnd = Selection.getSelectionEnd(processedText);
        textView.setText(processedText);
        if (processedText instanceof Spannable) {
          Spannable spannable = (Spannable) processedText;
          if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(spannable, selectionStart, selectionEnd);
          } else if (selectionStart >= 0) {
            Selection.setSelection(spannable, selectionStart);
          } else if (selectionEnd >= 0) {
            Selection.setSelection(spannable, selectionEnd);
          }
        }
      }
    }

    public EmojiTextWatcher(TextView textView, EmojiInputFilter emojiInputFilter) {
      viewRef = new WeakReference(textView);
      this.filterRef = new WeakReference(emojiInputFilter);
    }
  }

  @Override
  public final  CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
    // In edit mode, as in a layout preview, the text is returned untouched.
    if (this.textView.isInEditMode()) {
      return charSequence;
    }else {
      int emojiReplaceStrategy = EmojiCompat.get().b();
      switch(emojiReplaceStrategy) {
        case 1:
          boolean needToProcessEmoji=true;
          // Processing is skipped when the source is the view's own current text object being
          // inserted into an empty destination at 0..0.
          if (dend==0 && dstart==0 && spanned.length()==0 && charSequence == this.textView.getText()) {
            needToProcessEmoji = false;
          }
          if (needToProcessEmoji && charSequence != null) {
            // Only the inserted range is kept, so f always receives a sequence that starts at 0;
            // for example, start 2 and end 5 yield a three-character subsequence.
            if (start != 0 || end != charSequence.length()) {
              charSequence=charSequence.subSequence(start, end);
            }
            charSequence = EmojiCompat.get().f(0, charSequence.length(), charSequence);
          }
          return charSequence;
      case 0:
      case 3:
        // Process the text again once initialization has finished.
        EmojiCompat emojiCompat = EmojiCompat.get();
        // The watcher is created once and reused, so repeated calls pass the same callback object
        // to g.
        if (this.watcher == null) {
          this.watcher = new EmojiTextWatcher(this.textView, this);
        }
        emojiCompat.g(this.watcher);
        return charSequence;
      default:
        return charSequence;
      }
    }
  }
  public EmojiInputFilter(TextView textView) {
    this.textView = textView;
  }
}
