/*
 * Gives base window-insets behaviour that subclasses can override. Every getter returns an empty
 * value: no insets, no cutout, not round, not consumed. The consume methods hand back the wrapped
 * instance unchanged, and `inset` returns a shared fully consumed constant. `equals` and
 * `hashCode` work only through the overridable getters.
 */
package app.compat;

import android.os.Build;
import android.view.View;

import java.util.Objects;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsets {
    public static final WindowInsetsCompat CONSUMED;
    /**
     * The wrapped insets, returned as is by the three consume methods.
     */
    public final WindowInsetsCompat insets;

    static {
        // Each consume call runs on the wrapper returned by the previous one, so all three
        // consumptions land on the final instance.
        // Empty instance for the running platform level with everything consumed
        // (the builder picks the implementation for the platform level).
        CONSUMED = new WindowInsetsCompat.Builder().build()
                .consumeDisplayCutout()
                .consumeStableInsets()
                .consumeSystemWindowInsets();
    }

    public WindowInsets(final WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public WindowInsetsCompat consumeDisplayCutout() {
        return this.insets;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.insets;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.insets;
    }

    /**
     * The view dispatch and the setters below do nothing in this base form.
     */
    public void dispatchToView(final View view) {
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsets)) {
            return false;
        }
        final WindowInsets windowInsets = (WindowInsets) o;
        // The wrapped `insets` is not compared, so two base instances wrapping different insets
        // are equal because every getter returns the same constant.
        return this.isConsumed() == windowInsets.isConsumed() && this.isRound() == windowInsets.isRound()
                && Objects.equals(this.getSystemWindowInsets(), windowInsets.getSystemWindowInsets())
                && Objects.equals(this.getSystemGestureInsets(), windowInsets.getSystemGestureInsets())
                && Objects.equals(this.getDisplayCutout(), windowInsets.getDisplayCutout());
    }

    public Insets getInsets(final int typeMask) {
        // The type mask is ignored.
        return Insets.NONE;
    }

    public Insets getMandatoryInsets() {
        // Mandatory, safe and tappable insets all fall back to the system window insets, so
        // overriding that one getter changes all three.
        return getSystemWindowInsets();
    }

    public Insets getSystemGestureInsets() {
        return Insets.NONE;
    }

    @Override
    public int hashCode() {
        // Hashes the same five getter values that equals compares, so equal instances hash alike.
        return Objects.hash(this.isConsumed(), this.isRound(), this.getSystemWindowInsets(), this.getSystemGestureInsets(), this.getDisplayCutout());
    }

    public Insets getSafeSystemWindowInsets() {
        return getSystemWindowInsets();
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public Insets getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public WindowInsetsCompat inset(final int left, final int top, final int right, final int bottom) {
        // The offsets are ignored; the result is always the shared consumed constant.
        return WindowInsets.CONSUMED;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public void setInsets(final Insets[] typeInsets) {
    }

    public void setRootWindowInsets(final WindowInsetsCompat rootInsets) {
    }

    public void setSystemInsets(final Insets systemInsets) {
    }
}
