package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obmeno.senegalnews.CollapsibleActivity;
import com.obmeno.senegalnews.ContactUs;
import com.obmeno.senegalnews.R;
import com.obmeno.senegalnews.WebViewActivity;

/**
 * One listener for several click targets. kind selects the branch, and each branch casts owner to
 * the screen it was made on.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every kind but 3 takes the default branch, so for each of them owner must be ContactUs.
        switch (this.kind) {
            // Kind 3: owner must be a CollapsibleActivity opened with separate extras; its "link"
            // opens in the web view.
            case 3:
                {
                    CollapsibleActivity activity = (CollapsibleActivity) this.owner;
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    // With no "link" extra, getStringExtra gives null and the "url" extra is null.
                    intent.putExtra("url", activity.getIntent().getStringExtra("link"));
                    activity.startActivity(intent);
                    return;
                }
            // Kind 4: owner must be ContactUs; the user's mail app opens, addressed to the contact
            // address.
            default:
                {
                    ContactUs contactUs = (ContactUs) this.owner;
                    Uri address = Uri.parse("mailto:" + contactUs.getString(R.string.contact_email));
                    contactUs.startActivity(new Intent(Intent.ACTION_SENDTO, address));
                }
        }
    }
}
