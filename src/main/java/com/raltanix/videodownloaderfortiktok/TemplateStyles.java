/*
 * Immutable styling for VD_TemplateView, made only through the nested Builder.
 */
package com.raltanix.videodownloaderfortiktok;

import android.graphics.drawable.ColorDrawable;

/**
 * Style of VD_TemplateView; a null background leaves the template's own.
 */
public class TemplateStyles {

    final ColorDrawable background;

    private TemplateStyles(ColorDrawable background) {
        this.background = background;
    }

    public static class Builder {
        private ColorDrawable background;

        public Builder setBackground(ColorDrawable background) {
            this.background = background;
            return this;
        }

        /**
         * Each call makes a new instance with the builder's background at that moment, and later
         * setBackground calls don't change instances already built.
         */
        public TemplateStyles build() {
            return new TemplateStyles(background);
        }
    }
}
