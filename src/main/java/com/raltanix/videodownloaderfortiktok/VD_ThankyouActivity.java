/*
 * Shows the thank-you screen; tapping the ok image broadcasts ACTION_CLOSE, then finishes this
 * activity and those below it sharing its affinity.
 */
package com.raltanix.videodownloaderfortiktok;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class VD_ThankyouActivity extends AppCompatActivity {

    ImageView ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vd_activity_thankyou);

        ok=findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The intent names no package or component, so any receiver registered for this
                // action string gets it.
                Intent intent = new Intent("ACTION_CLOSE");
                sendBroadcast(intent);
                finishAffinity();
            }
        });
    }

}
