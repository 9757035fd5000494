package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obmeno.senegalnews.ContactUs;
import com.obmeno.senegalnews.R;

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
        switch (this.kind) {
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
