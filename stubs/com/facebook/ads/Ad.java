// Stand-in for Facebook Audience Network's ad (not rebuilt).
package com.facebook.ads;

public interface Ad {
}
