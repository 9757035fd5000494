/*
 * Presents a native ad in a bottom sheet dialog that opens fully expanded. The nativeAd field must
 * be set before onCreateView, which reads it once to show or remove the ad template.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.internal.ads.NativeAd;

import app.R;

import kotlin.jvm.internal.Intrinsics;

import listeners.ActionClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class NativeAdBottomSheetFragment extends BottomSheetDialogFragment {
   public NativeAd nativeAd;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
      // The listener needs this exact dialog instance, so it is attached here, before the dialog
      // is shown.
      dialog.setOnShowListener(new BottomSheetShowListener(dialog));
      return dialog;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.ad_remove_bs_sheet, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026_sheet, container, false)");
      ((Button)view.findViewById(R.id.btnPurchaseAds)).setOnClickListener(new ActionClickListener(this, 10));
      View templateView = view.findViewById(R.id.ad_template);
      Intrinsics.checkNotNullExpressionValue(templateView, "v.findViewById(R.id.ad_template)");
      TemplateView template = (TemplateView)templateView;
      NativeAd nativeAd = this.nativeAd;
      if (nativeAd == null) {
         // 8 is View.GONE, so a missing ad takes no space; 0 below is View.VISIBLE.
         template.setVisibility(8);
      } else {
         template.setVisibility(0);
         template.setNativeAd(nativeAd);
      }

      // getDialog() is non-null only when the fragment is shown as a dialog, so embedding it as a
      // plain fragment fails this check.
      Dialog dialog = getDialog();
      Intrinsics.checkNotNull(dialog);
      dialog.setCanceledOnTouchOutside(true);
      return view;
   }
}
