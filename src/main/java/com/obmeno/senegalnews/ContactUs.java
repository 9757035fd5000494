package com.obmeno.senegalnews;

import listeners.ClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the contact email; tapping it runs the click listener.
 */
public final class ContactUs extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558430);
        TextView contactUs = findViewById(R.id.textContact);
        // The address comes from a string resource, with "Email: " in front.
        contactUs.setText("Email: " + getString(2131951765));
        contactUs.setOnClickListener(new ClickListener(this, 4));
    }
}
