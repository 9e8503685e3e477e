package com.raltanix.videodownloaderfortiktok;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Game screen that VD_Start_ActivityTWO opens after its timer.
 */
public class VD_LoadImageActivity extends AppCompatActivity {
}
