package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextFieldUpdates;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Text watcher that refreshes the layout's label, counter and placeholder, and restores the
 * layout's minimum height on the EditText when its line count drops.
 */

public final class MinHeightTextWatcher implements TextWatcher {

    public final EditText editText;
    public final TextInputLayout layout;
    public int lastLineCount;
    // The EditText's own minimum height when the layout took it (Material 1.4.0's layout keeps no
    // copy of it).
    public final int originalMinimumHeight;

    public MinHeightTextWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;

        // getLineCount is 0 before the EditText has a layout, so the first change after layout can
        // count as a line change.
        lastLineCount = editText.getLineCount();
        originalMinimumHeight = editText.getMinimumHeight();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op.
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Material 1.4.0 keeps these updates package-private: the drawable-state refresh updates
        // the label, TextFieldUpdates reaches the counter update, and re-setting the placeholder
        // text refreshes it for the current text.
        layout.refreshDrawableState();

        if (layout.isCounterEnabled()) {
            TextFieldUpdates.updateCounter(layout, s);
        }

        if (layout.getPlaceholderText() != null) {
            layout.setPlaceholderText(layout.getPlaceholderText());
        }

        int lineCount = editText.getLineCount();
        if (lineCount != lastLineCount) {
            // Only a drop in line count, such as 3 to 2, restores the layout's minimum height.
            // Growth leaves it as is.
            if (lineCount < lastLineCount && editText.getMinimumHeight() != originalMinimumHeight) {
                editText.setMinimumHeight(originalMinimumHeight);
            }
            // Updated on any change, so the next comparison starts from the current count.
            lastLineCount = lineCount;
        }
    }
}
