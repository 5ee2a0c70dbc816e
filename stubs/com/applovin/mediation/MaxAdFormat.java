// Stand-in for AppLovin MAX's ad formats (not rebuilt).
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC
}
