package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.ads.nativetemplates.TemplateView;

import ads.NativeAdContent;

import app.R;

import checks.NullChecks;

import listeners.ActionClickListener;

import sheet.SheetDialog;
import sheet.SheetDialogFragment;

public final class NativeAdBottomSheetFragment extends SheetDialogFragment {
   public NativeAdContent nativeAd;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      SheetDialog dialog = (SheetDialog)super.onCreateDialog(savedInstanceState);
      // The listener holds this dialog so it can find its sheet view once shown.
      dialog.setOnShowListener(new BottomSheetShowListener(dialog));
      return dialog;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      NullChecks.checkParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.ad_remove_bs_sheet, container, false);
      NullChecks.checkExpression(view, "inflater.inflate(R.layou\u2026_sheet, container, false)");
      ((Button)view.findViewById(R.id.btnPurchaseAds)).setOnClickListener(new ActionClickListener(this, 10));
      View templateView = view.findViewById(R.id.ad_template);
      NullChecks.checkExpression(templateView, "v.findViewById(R.id.ad_template)");
      TemplateView template = (TemplateView)templateView;
      NativeAdContent nativeAd = this.nativeAd;
      // With no ad loaded the template is hidden (8 is GONE) so it takes no space; otherwise it is
      // shown (0 is VISIBLE) and filled.
      if (nativeAd == null) {
         template.setVisibility(8);
      } else {
         template.setVisibility(0);
         template.setNativeAd(nativeAd);
      }

      // Relies on onCreateDialog having already run, so the dialog is set; a null dialog fails the
      // check.
      Dialog dialog = this.dialog;
      NullChecks.checkNotNull(dialog);
      dialog.setCanceledOnTouchOutside(true);
      return view;
   }
}
