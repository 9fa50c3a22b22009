// Stands in for the ads channel plugin: keeps the SDK configuration and answers the init call with it.
package com.applovin.applovin_max;

import channel.MethodResult;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinMAX {
    public AppLovinSdkConfiguration sdkConfiguration;

    public static void b(AppLovinMAX plugin, MethodResult result, AppLovinSdkConfiguration configuration) {
        plugin.sdkConfiguration = configuration;
        result.success(configuration);
    }
}
