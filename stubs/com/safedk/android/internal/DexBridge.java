// Stand-in for SafeDK's app hook (not rebuilt): there is nothing to hook.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
