/*
 * Shows a contact screen whose text view reads "Email: " followed by the contact_email string
 * resource; taps on that text go to a ClickListener built with this activity and the code 4.
 */
package com.obmeno.senegalnews;

import listeners.ClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class ContactUs extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);
        TextView contactUs = findViewById(R.id.textContact);
        contactUs.setText("Email: " + getString(R.string.contact_email));
        contactUs.setOnClickListener(new ClickListener(this, 4));
    }
}
