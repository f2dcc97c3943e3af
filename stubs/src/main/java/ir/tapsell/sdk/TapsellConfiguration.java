// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk;

import android.content.Context;

public class TapsellConfiguration {
    int permissionHandlerMode;
    boolean debugMode;
    int maxAllowedBandwidthUsage;
    int maxAllowedBandwidthUsagePercentage;

    public TapsellConfiguration(Context context) {
    }

    public void setPermissionHandlerMode(int permissionHandlerMode) {
        this.permissionHandlerMode = permissionHandlerMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMaxAllowedBandwidthUsage(int maxAllowedBandwidthUsage) {
        this.maxAllowedBandwidthUsage = maxAllowedBandwidthUsage;
    }

    public void setMaxAllowedBandwidthUsagePercentage(int maxAllowedBandwidthUsagePercentage) {
        this.maxAllowedBandwidthUsagePercentage = maxAllowedBandwidthUsagePercentage;
    }
}
