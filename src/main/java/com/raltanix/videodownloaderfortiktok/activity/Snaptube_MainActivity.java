package com.raltanix.videodownloaderfortiktok.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen that tap to start opens.
 */
public class Snaptube_MainActivity extends AppCompatActivity {
}
