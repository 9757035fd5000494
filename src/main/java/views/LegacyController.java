package views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft-keyboard controller before API 30 (SoftwareKeyboardControllerCompat's Impl20): shows and
 * hides the keyboard for a view through the InputMethodManager. The int is the merged-class kind.
 */
public class LegacyController {
    public View view;

    public LegacyController(View view, int kind) {
        this.view = view;
    }

    public void show() {
        // With a null view, both show and hide do nothing.
        if (view == null) {
            return;
        }
        // Focus comes first, since showSoftInput acts only for the view that holds input focus.
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    public void hide() {
        if (view == null) {
            return;
        }
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
