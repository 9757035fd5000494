package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Text watcher that refreshes the layout's label, counter and placeholder, and restores the
 * layout's minimum height on the EditText when its line count drops.
 */

public final class MinHeightTextWatcher implements TextWatcher {

    public final EditText editText;
    public final TextInputLayout layout;
    public int lastLineCount;

    public MinHeightTextWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;

        // getLineCount is 0 before the EditText has a layout, so the first change after layout can
        // count as a line change.
        lastLineCount = editText.getLineCount();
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
        layout.u(!layout.C0, false);

        if (layout.m_3) {
            layout.n(s);
        }

        if (layout.u) {
            layout.v(s);
        }

        int lineCount = editText.getLineCount();
        if (lineCount != lastLineCount) {
            // Only a drop in line count, such as 3 to 2, restores the layout's minimum height.
            // Growth leaves it as is.
            if (lineCount < lastLineCount && editText.getMinimumHeight() != layout.v0) {
                editText.setMinimumHeight(layout.v0);
            }
            // Updated on any change, so the next comparison starts from the current count.
            lastLineCount = lineCount;
        }
    }
}
