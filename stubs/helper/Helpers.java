/*
 * Tints text-field icons and sets whether they can be clicked; a stateful tint is collapsed to the
 * one color it gives for the layout's drawable state followed by the icon's, so the icon keeps
 * that color until refreshIconState runs again.
 */
package helper;

// Stand-in for Material's text-field icon helper (package-private inside Material): clickability
// of an icon from its listeners, and its tint for the text field's current state.

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public final class Helpers {
    private Helpers() {
    }

    /** Clickable only with a click listener; focusable and important for accessibility with either listener. */
    public static void updateIconClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        boolean clickable = ViewCompat.hasOnClickListeners(iconView);
        boolean longClickable = onLongClickListener != null;
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        ViewCompat.setImportantForAccessibility(iconView, focusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable icon = iconView.getDrawable();
        if (icon == null) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, tint != null && tint.isStateful()
                ? ColorStateList.valueOf(colorFor(layout, iconView, tint)) : tint);
        if (mode != null) {
            DrawableCompat.setTintMode(icon, mode);
        }
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /** Re-tints a stateful tint with the color for the layout's and the icon's merged state. */
    public static void refreshIconState(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint) {
        Drawable icon = iconView.getDrawable();
        if (icon == null || tint == null || !tint.isStateful()) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(colorFor(layout, iconView, tint)));
        iconView.setImageDrawable(icon);
    }

    private static int colorFor(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint) {
        int[] layoutState = layout.getDrawableState();
        int[] iconState = iconView.getDrawableState();
        int[] merged = Arrays.copyOf(layoutState, layoutState.length + iconState.length);
        System.arraycopy(iconState, 0, merged, layoutState.length, iconState.length);
        return tint.getColorForState(merged, tint.getDefaultColor());
    }
}
