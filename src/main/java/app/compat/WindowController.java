package app.compat;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import views.LegacyController;

/**
 * The soft-keyboard controller from API 30 (SoftwareKeyboardControllerCompat's Impl30): the IME
 * is shown and hidden through the given WindowInsetsController, else the view's one, else as
 * before API 30.
 */
public class WindowController extends LegacyController {
    /**
     * When set, this takes priority over the view's own controller. It may stay null.
     */
    public WindowInsetsController controller;

    public WindowController(View view, int kind) {
        super(view, kind);
    }

    private WindowInsetsController insets() {
        // With neither controller available, this gives null, and show and hide fall back to
        // LegacyController.
        return controller != null ? controller : view != null ? view.getWindowInsetsController() : null;
    }

    @Override
    public void show() {
        WindowInsetsController insets = insets();
        if (insets == null) {
            super.show();
            return;
        }
        // Only the IME inset type is shown or hidden here. Other inset types keep their state.
        insets.show(WindowInsets.Type.ime());
    }

    @Override
    public void hide() {
        WindowInsetsController insets = insets();
        if (insets == null) {
            super.hide();
            return;
        }
        insets.hide(WindowInsets.Type.ime());
    }
}
