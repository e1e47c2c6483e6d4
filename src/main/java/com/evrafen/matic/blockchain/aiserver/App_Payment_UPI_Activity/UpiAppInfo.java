/*
 * Bundles a package name, display label and icon drawable into one record whose public fields
 * remain writable after construction.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity;

import android.graphics.drawable.Drawable;

public final class UpiAppInfo {
    public Drawable appIcon;
    public String packageName;
    public String appLabel;

    /**
     * Arguments go in a different order from the field declarations, with the icon last.
     */
    public UpiAppInfo(String packageName, String appLabel, Drawable appIcon) {
        this.packageName = packageName;
        this.appLabel = appLabel;
        this.appIcon = appIcon;
    }
}
