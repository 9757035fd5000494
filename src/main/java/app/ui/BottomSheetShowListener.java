/*
 * When the given bottom sheet dialog is shown, finds its sheet frame and forces the sheet fully
 * open.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.R;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
   public final BottomSheetDialog dialog;

   public BottomSheetShowListener(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      AppCompatDialog shownDialog = this.dialog;
      Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
      // The lookup uses the dialog's own design_bottom_sheet frame; if it is absent, the null
      // check fails before any behavior is read.
      FrameLayout bottomSheet = (FrameLayout)shownDialog.findViewById(R.id.design_bottom_sheet);
      Intrinsics.checkNotNull(bottomSheet);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet!!)");
      // With collapsed skipped, hiding the sheet goes straight from expanded to hidden; state 3 is
      // BottomSheetBehavior.STATE_EXPANDED.
      behavior.setSkipCollapsed(true);
      behavior.setState(3);
   }
}
