// Stand-in for AppLovin MAX's reward (not rebuilt): only passed to listeners.
package com.applovin.mediation;

public class MaxReward {
}
