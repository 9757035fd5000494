package com.google.android.material.textfield;

// Not a stand-in: a bridge to Material 1.4.0 TextInputLayout's package-private counter update,
// which has no public member that runs it (later Material versions call it from the text watcher
// that textinput.MinHeightTextWatcher is).

import android.text.Editable;

public final class TextFieldUpdates {
    private TextFieldUpdates() {
    }

    public static void updateCounter(TextInputLayout layout, Editable text) {
        layout.updateCounter(text == null ? 0 : text.length());
    }
}
