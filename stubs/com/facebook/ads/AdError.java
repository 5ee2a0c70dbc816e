// Stand-in for Facebook Audience Network's load error (not rebuilt): only passed to listeners.
package com.facebook.ads;

public class AdError {
}
