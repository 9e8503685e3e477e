package com.raltanix.videodownloaderfortiktok;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: requests the app configuration; its start button opens VD_Start_ActivityTWO once
 * the configuration has loaded, and back opens the thank-you screen.
 */
public class VD_Start_Activity extends AppCompatActivity implements VD_MyApplication.StartAdListener {

    Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vd_start_activity);

        start = findViewById(R.id.start);
        start.setEnabled(false);
        start.setOnClickListener(v -> startActivity(new Intent(this, VD_Start_ActivityTWO.class)));

        ((VD_MyApplication) getApplication()).requestAppConfig(this);
    }

    @Override
    public void onDataLoaded() {
        start.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, VD_ThankyouActivity.class));
    }
}
