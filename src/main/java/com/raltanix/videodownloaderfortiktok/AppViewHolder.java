/*
 * RecyclerView row holder that looks up the icon and name views once, so binding code can set them
 * without searching the row again.
 */
package com.raltanix.videodownloaderfortiktok;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView appicon;
    public TextView appname;

    public AppViewHolder(View view) {
        super(view);
        this.appicon = view.findViewById(R.id.appicon);
        this.appname = view.findViewById(R.id.appname);
        // Marquee text scrolls only while the view is selected and single-line, so all three calls
        // are needed for long names to scroll.
        this.appname.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.appname.setSelected(true);
        this.appname.setSingleLine(true);
    }
}
