// Stand-in for AppLovin MAX's load error (not rebuilt): only passed to listeners.
package com.applovin.mediation;

public class MaxError {
}
