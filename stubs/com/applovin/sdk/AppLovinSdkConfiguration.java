// Stands in for the ads SDK's configuration handed to its initialisation listener.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
