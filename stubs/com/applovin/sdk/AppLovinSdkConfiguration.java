// Stand-in for the AppLovin SDK configuration (not rebuilt): only passed to listeners.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
