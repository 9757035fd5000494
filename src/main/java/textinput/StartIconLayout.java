/*
 * A horizontal strip placed at the start of a TextInputLayout, holding a checkable start icon
 * followed by a prefix text view. The constructor reads tint, tint mode, drawable, content
 * description, checkable flag and prefix styling from the caller's TintTypedArray, then adds the
 * two children. setStartIconDrawable shows or hides the icon. Each visibility change and each
 * measure re-syncs the prefix padding with the host's EditText. updateVisibility keeps the strip
 * shown while either child is visible and asks the host to lay out again. getOffsetWidth gives the
 * host the width this strip takes up before the text.
 */
package textinput;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import helper.Helpers;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmeno.senegalnews.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartIconLayout extends LinearLayout {

    /**
     * Visible only while a non-null drawable is set through setStartIconDrawable.
     */
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;
    /**
     * Stored as null when empty, and a null value keeps the prefix view hidden.
     */
    public CharSequence prefixText;
    public final TextInputLayout textInputLayout;

    /**
     * Stays null unless the attribute is present; it is applied whenever a drawable is set.
     */
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public ImageView.ScaleType iconScaleType;
    /**
     * Starts at 0, so any positive size read in the constructor differs from it and gets applied.
     */
    public int iconSize;
    public View.OnLongClickListener longClickListener;

    // While set, the prefix text stays hidden.
    public boolean hintHidden;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray a) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // The strip starts hidden, and updateVisibility near the end of the constructor decides
        // its final state.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        // FrameLayout parameters with START gravity and full height, for placement inside a
        // FrameLayout parent.
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        // Inflated without attaching; addView at the end places it before the prefix view.
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        // Material 1.4.0's layout leaves the icon visible; it stays hidden until a drawable is set.
        startIconView.setVisibility(GONE);

        prefixTextView = new AppCompatTextView(getContext(), null);

        // At a font scale of 1.3 or more, the icon's end margin is removed, which also lowers
        // getOffsetWidth.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParams startIconViewLp =
                    (MarginLayoutParams) startIconView.getLayoutParams();
            startIconViewLp.setMarginEnd(0);
        }

        // Reset the click listener, then the long-click listener.
        startIconView.setOnClickListener(null);
        Helpers.updateIconClickable(startIconView, longClickListener);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        Helpers.updateIconClickable(startIconView, null);

        // The indices are Material 1.4.0's TextInputLayout styleable, the one the caller obtained.
        TypedArray typedArray = a.getWrappedTypeArray();
        // Tint and tint mode are read before the drawable, so setStartIconDrawable below already
        // has them to apply.
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            iconTint = MaterialResources.getColorStateList(getContext(), a, R.styleable.TextInputLayout_startIconTint);
        }

        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            // A missing value reads as -1, and null is the fallback mode passed to the parser.
            iconTintMode = ViewUtils.parseTintMode(typedArray.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }

        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            // The content description and checkable flag are only read when a drawable is present.
            setStartIconDrawable(a.getDrawable(R.styleable.TextInputLayout_startIconDrawable));

            if (typedArray.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence startIconContentDescription = typedArray.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // Compares by reference, so the description is only set when it is a different
                // object.
                if (startIconView.getContentDescription() != startIconContentDescription) {
                    startIconView.setContentDescription(startIconContentDescription);
                }
            }

            // The icon is checkable unless the attribute says otherwise.
            startIconView.setCheckable(typedArray.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }

        // Material 1.4.0 has no startIconMinSize attribute, so the resource default applies.
        int iconSize = getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size);
        // A negative size is rejected.
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // Minimum width and height are updated together and only when the size changes.
        if (iconSize != this.iconSize) {
            this.iconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        // Material 1.4.0 has no startIconScaleType attribute: the icon keeps its scale type.

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Make sure that accessibility services notify users when prefixText changes.
        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

        prefixTextView.setTextAppearance(typedArray.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (typedArray.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixTextView.setTextColor(a.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }

        // The view receives the raw text even when it is empty, while the field becomes null,
        // which hides the view.
        CharSequence prefixText = typedArray.getText(R.styleable.TextInputLayout_prefixText);
        this.prefixText =
                TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);

        // Runs before the children are added, so it also settles the strip's own visibility from
        // the start.
        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Returns this layout's start padding plus the prefix's start padding, and the start icon's
     * width and end margin while the icon is visible.
     */
    public final int getOffsetWidth() {
        int offsetWidth = 0;
        // Example: with a 48 px icon, an end margin of 0, a strip padding of 8 and a prefix
        // padding of 16, the result is 8 + 16 + 48 = 72; a hidden icon adds nothing.
        if (startIconView.getVisibility() == VISIBLE) {
            offsetWidth +=
                    startIconView.getMeasuredWidth()
                            + ((MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
        }
        // The prefix text's own width is not included, only its start padding.
        return getPaddingStart()
                + prefixTextView.getPaddingStart()
                + offsetWidth;
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        // The image is replaced even with null, which clears any previous drawable.
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            // Tint is applied before the icon is shown, and the icon's state is refreshed
            // afterwards.
            Helpers.applyIconTint(textInputLayout, startIconView, iconTint, iconTintMode);
            setStartIconVisible(true);
            Helpers.refreshIconState(textInputLayout, startIconView, iconTint);
        } else {
            // A null drawable hides the icon and clears its click listeners and content
            // description.
            setStartIconVisible(false);
            startIconView.setOnClickListener(null);
            Helpers.updateIconClickable(startIconView, longClickListener);
            longClickListener = null;
            startIconView.setOnLongClickListener(null);
            Helpers.updateIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only on an actual change, so repeated calls do not pad again or request another
        // layout.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = textInputLayout.getEditText();
        // Before the host has an EditText, the prefix padding is left unchanged.
        if (editText == null) {
            return;
        }
        // With the icon visible, the prefix gets no start padding; otherwise it takes the
        // EditText's start padding.
        int paddingStart =
                startIconView.getVisibility() == VISIBLE
                        ? 0
                        : editText.getPaddingStart();
        // Top and bottom use the EditText's compound paddings, and the end uses a fixed dimension
        // resource.
        prefixTextView.setPaddingRelative(
                paddingStart,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        int newVisibility =
                (prefixText == null || hintHidden) ? GONE : VISIBLE;
        // The strip shows when either the icon or the prefix is visible, and is GONE only when
        // both are hidden.
        setVisibility(startIconView.getVisibility() == VISIBLE || newVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(newVisibility);
        // Material 1.4.0 updates its dummy drawables for the start strip on its next measure.
        textInputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the children are measured, so changes to the EditText's padding reach the
        // prefix on every measure.
        updatePrefixPadding();
    }

}
