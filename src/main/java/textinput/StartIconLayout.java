package textinput;

import data.StyledAttributes;
import drawing.DrawingUtils;
import helper.Helpers;
import helper.ResourceHelpers;
import widget.StyledTextView;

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

/**
 * Horizontal strip at the start of a TextInputLayout that holds the start icon and the prefix
 * text. The strip is visible only while at least one of them is.
 */
public final class StartIconLayout extends LinearLayout {

    public final CheckableImageButton startIconView;
    public final StyledTextView prefixTextView;
    public CharSequence prefixText;
    public final TextInputLayout textInputLayout;

    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public ImageView.ScaleType iconScaleType;
    public int iconSize;
    public View.OnLongClickListener longClickListener;

    // While set, the prefix text stays hidden.
    public boolean hintHidden;

    public StartIconLayout(TextInputLayout textInputLayout, StyledAttributes a) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts hidden. The updateVisibility call at the end of construction shows it if the icon
        // or the prefix ends up visible.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(2131558471, this, false);

        prefixTextView = new StyledTextView(getContext(), null);

        // At a large font scale the icon keeps no end margin, so getOffsetWidth counts that margin
        // as zero.
        if (ResourceHelpers.isLargeFontScale(getContext())) {
            MarginLayoutParams startIconViewLp =
                    (MarginLayoutParams) startIconView.getLayoutParams();
            startIconViewLp.setMarginEnd(0);
        }

        // Reset the click listener, then the long-click listener.
        View.OnLongClickListener currentLongClickListener = longClickListener;
        startIconView.setOnClickListener(null);
        // Clickability is recomputed after each listener change. The long-click field is still
        // null here, so both calls pass null.
        Helpers.updateIconClickable(startIconView, currentLongClickListener);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        Helpers.updateIconClickable(startIconView, null);

        TypedArray typedArray = (TypedArray) a.array;
        if (typedArray.hasValue(69)) {
            iconTint = ResourceHelpers.getColorStateList(getContext(), a, 69);
        }

        if (typedArray.hasValue(70)) {
            iconTintMode = DrawingUtils.parseTintMode(typedArray.getInt(70, -1), null);
        }

        if (typedArray.hasValue(66)) {
            setStartIconDrawable(a.getDrawable(66));

            // The content description and the checkable flag are read only when an icon drawable
            // is given.
            if (typedArray.hasValue(65)) {
                CharSequence startIconContentDescription = typedArray.getText(65);
                // The reference comparison only skips setting the same object again.
                if (startIconView.getContentDescription() != startIconContentDescription) {
                    startIconView.setContentDescription(startIconContentDescription);
                }
            }

            // The icon stays checkable when the attribute is absent.
            startIconView.setCheckable(typedArray.getBoolean(64, true));
        }

        int iconSize =
                typedArray.getDimensionPixelSize(
                        67,
                        getResources().getDimensionPixelSize(2131165954));
        // A negative size is rejected. The resource default applies only when the attribute is
        // missing.
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // The field starts at 0, so a size of 0 leaves the icon's minimum size untouched.
        if (iconSize != this.iconSize) {
            this.iconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        if (typedArray.hasValue(68)) {
            startIconView.setScaleType(iconScaleType = Helpers.toScaleType(typedArray.getInt(68, -1)));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Make sure that accessibility services notify users when prefixText changes.
        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

        prefixTextView.setTextAppearance(typedArray.getResourceId(60, 0));
        if (typedArray.hasValue(61)) {
            prefixTextView.setTextColor(a.getColorStateList(61));
        }

        // Empty text is stored as null, which keeps the prefix hidden. setText still receives the
        // raw value.
        CharSequence prefixText = typedArray.getText(59);
        this.prefixText =
                TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);

        updateVisibility();

        // The icon is added first, so it sits before the prefix.
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Returns this layout's start padding plus the prefix's start padding, and the start icon's
     * width and end margin while the icon is visible.
     */
    public final int getOffsetWidth() {
        int offsetWidth = 0;
        // Example: padding 0, prefix start padding 12, a 48 px icon and a 4 px end margin give 64.
        // With the icon gone the result is 12.
        if (startIconView.getVisibility() == VISIBLE) {
            offsetWidth +=
                    startIconView.getMeasuredWidth()
                            + ((MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
        }
        return getPaddingStart()
                + prefixTextView.getPaddingStart()
                + offsetWidth;
    }

    /**
     * A non-null drawable is tinted and shown. Null hides the icon and clears both listeners and
     * the content description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            // Tint is applied before the icon becomes visible, and icon state is refreshed after.
            Helpers.applyIconTint(textInputLayout, startIconView, iconTint, iconTintMode);
            setStartIconVisible(true);
            Helpers.refreshIconState(textInputLayout, startIconView, iconTint);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener currentLongClickListener = longClickListener;
            startIconView.setOnClickListener(null);
            Helpers.updateIconClickable(startIconView, currentLongClickListener);
            longClickListener = null;
            startIconView.setOnLongClickListener(null);
            Helpers.updateIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only on an actual change, so repeated calls don't redo padding and visibility.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = textInputLayout.f_3;
        // Does nothing until the layout has an EditText.
        if (editText == null) {
            return;
        }
        // With the icon visible the prefix needs no start padding. Otherwise it copies the
        // EditText's start padding so the prefix lines up with the text.
        int paddingStart =
                startIconView.getVisibility() == VISIBLE
                        ? 0
                        : editText.getPaddingStart();
        // Top and bottom follow the EditText's compound padding, so the prefix sits at the same
        // height as the text.
        prefixTextView.setPaddingRelative(
                paddingStart,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(2131165824),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // The prefix shows only with non-null text and hintHidden false. The strip shows if the
        // icon or the prefix does; with the icon gone and a null prefix it is GONE.
        int newVisibility =
                (prefixText == null || hintHidden) ? GONE : VISIBLE;
        setVisibility(startIconView.getVisibility() == VISIBLE || newVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(newVisibility);
        textInputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefix padding is re-synced with the EditText on every measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }

}
