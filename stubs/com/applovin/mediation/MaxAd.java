// Stand-in for AppLovin MAX's loaded ad (not rebuilt): only passed to listeners.
package com.applovin.mediation;

public class MaxAd {
}
