package listeners;

import android.view.View;

import app.ui.NativeAdBottomSheetFragment;

import billing.Billing;

/**
 * Click listener for action buttons. kind selects the branch, and each branch casts owner to the
 * screen it was made on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kinds other than 10 do nothing.
     */
    @Override
    public final void onClick(View view) {
        // Kind 10: the remove-ads button of the bottom sheet buys ad removal; once paid the sheet
        // and its ad go away, while unpaid everything stays.
        if (this.kind == 10) {
            // Throws ClassCastException if a kind-10 listener was built with another owner.
            NativeAdBottomSheetFragment sheet = (NativeAdBottomSheetFragment) this.owner;
            // requireActivity throws if the sheet is not attached when the click arrives.
            if (Billing.purchase(sheet.requireActivity(), "remove_ads")) {
                sheet.dismiss();
            }
        }
    }
}
