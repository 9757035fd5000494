/*
 * Robolectric tests for two text-field helpers. The first test checks that a start strip, built
 * from TextInputLayout styled attributes, is shown only when an icon or a prefix is set. The
 * second checks that a text watcher puts back an EditText's earlier minimum height once its line
 * count drops.
 */
package textinput;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.TintTypedArray;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.textfield.TextInputLayout;
import com.obmeno.senegalnews.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest {
    /**
     * TextInputLayout expects a Material Components theme when it is built, so the application
     * context is wrapped in one before any view is made.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    /**
     * Builds a strip from an attribute set that holds at most one attribute, read through the
     * TextInputLayout styleable.
     */
    private StartIconLayout strip(int attr, String value) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
        // Zero stands for no attribute, since no real attribute id is zero; the strip then sees
        // only theme defaults.
        if (attr != 0) attrs.addAttribute(attr, value);
        return new StartIconLayout(new TextInputLayout(context),
                TintTypedArray.obtainStyledAttributes(context, attrs.build(), R.styleable.TextInputLayout));
    }

    @Test
    public void startStripShowsForAnIconOrAPrefixAndHidesWithout() {
        StartIconLayout icon = strip(R.attr.startIconDrawable, "@android:drawable/ic_menu_search");
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, icon.startIconView.getVisibility());
        StartIconLayout prefix = strip(R.attr.prefixText, "km");
        assertEquals(View.VISIBLE, prefix.getVisibility());
        // With a prefix alone, the strip stays visible but its icon view is gone.
        assertEquals(View.GONE, prefix.startIconView.getVisibility());
        assertEquals("km", prefix.prefixTextView.getText().toString());
        // With neither an icon nor a prefix, the whole strip is gone.
        assertEquals(View.GONE, strip(0, null).getVisibility());
    }

    @Test
    public void watcherRestoresMinimumHeightWhenLinesDrop() {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setCounterEnabled(true);
        EditText editText = new EditText(context);
        editText.setMinimumHeight(40);
        layout.addView(editText);
        // Measuring at an exact 400 px width and then laying out gives the field a real size
        // before the watcher sees any text.
        editText.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        editText.layout(0, 0, 400, editText.getMeasuredHeight());
        editText.addTextChangedListener(new MinHeightTextWatcher(layout, editText));
        editText.setText("a\nb\nc");
        // The minimum is raised by hand while the field has three lines; growing to four lines
        // must keep 300, and dropping to one line must bring back the 40 set before the watcher
        // was attached.
        editText.setMinimumHeight(300);
        editText.setText("a\nb\nc\nd");
        assertEquals(300, editText.getMinimumHeight());
        editText.setText("a");
        assertEquals(40, editText.getMinimumHeight());
    }
}
