/*
 * Opens the remove-ads bottom sheet from the menu of a started activity and checks its contents
 * and how it closes. The sheet must open expanded and show the activity's loaded native ad
 * headline in the template. It must stay open after a purchase tap with no payment, and close on a
 * tap outside it. Without a loaded ad, the template is hidden.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obmeno.senegalnews.MainActivity;
import com.obmeno.senegalnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdBottomSheetFragmentTest {
    /**
     * JUnit builds a fresh test instance per test, so clearing nativeAd in one test leaves the
     * other test's ad in place.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicks the menu item and idles the main looper, so the fragment is added and its dialog
     * shown before it is looked up by the "remove_ads" tag.
     */
    private Dialog removeAds() {
        shadowOf(activity).clickMenuItem(R.id.menu_remove_ads);
        shadowOf(Looper.getMainLooper()).idle();
        return ((NativeAdBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("remove_ads")).getDialog();
    }

    @Test
    public void removeAdsOpensTheSheetExpandedWithTheLoadedAdAndAnUnpaidPurchaseLeavesTheAds() {
        Dialog dialog = removeAds();
        TemplateView template = dialog.findViewById(R.id.ad_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The template's first child is expected to hold the ad's headline.
        assertEquals(activity.nativeAd.headline, ((TextView) template.getChildAt(0)).getText().toString());
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());

        dialog.findViewById(R.id.btnPurchaseAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No purchase completes in the test, so the sheet stays open and the ad stays visible.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, template.getVisibility());

        // A tap on the area outside the sheet dismisses the dialog.
        dialog.findViewById(R.id.touch_outside).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutALoadedAdTheTemplateIsHidden() {
        // The ad is cleared before the menu click, so the sheet opens with no ad loaded.
        activity.nativeAd = null;
        assertEquals(View.GONE, removeAds().findViewById(R.id.ad_template).getVisibility());
    }
}
