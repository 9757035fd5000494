package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.R;

import checks.NullChecks;

import compat.CompatDialog;

import sheet.SheetDialog;

/**
 * When the sheet appears, opens it fully expanded.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
   public final SheetDialog dialog;

   public BottomSheetShowListener(SheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      CompatDialog shownDialog = this.dialog;
      NullChecks.checkParameter(shownDialog, "$dialog");
      FrameLayout bottomSheet = (FrameLayout)shownDialog.findViewById(R.id.design_bottom_sheet);
      // The bottom sheet container must exist in the shown dialog; a missing view fails here
      // before BottomSheetBehavior.from is called.
      NullChecks.checkNotNull(bottomSheet);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
      NullChecks.checkExpression(behavior, "from(bottomSheet!!)");
      behavior.J = true;
      // Applied on show because the sheet view exists only then.
      behavior.I(3);
   }
}
