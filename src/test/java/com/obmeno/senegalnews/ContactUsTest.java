/*
 * Launches ContactUs and checks two things: its contact line shows the address, and a tap starts
 * an ACTION_SENDTO intent whose mailto URI carries that same address.
 */
package com.obmeno.senegalnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    @Test
    public void showsTheAddressAndATapOpensTheMailAppAddressedToIt() {
        ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
        TextView contact = activity.findViewById(R.id.textContact);
        assertEquals("Email: contact@example.com", contact.getText().toString());

        contact.performClick();

        // getNextStartedActivity only returns the recorded intent, so no mail app has to exist.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@example.com", mail.getDataString());
    }
}
