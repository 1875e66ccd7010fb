/*
 * Static screen showing the privacy layout, whose back button calls onBackPressed and so acts like
 * the system back key.
 */
package com.teltezo.web.whats.scanner.status.saver.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltezo.web.whats.scanner.status.saver.R;

public class Privacy extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // The lookup is not null-checked, so activity_privacy must contain btn_back.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Privacy.this.onBackPressed();
            }
        });
    }
}
