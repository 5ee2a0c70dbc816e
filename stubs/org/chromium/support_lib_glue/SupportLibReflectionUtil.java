// Stand-in for the WebView APK's support-library glue (the device's WebView, not rebuilt).
// androidx.webkit loads this class from the WebView class loader and calls
// createWebViewProviderFactory(); Robolectric's WebView has no glue, so webkit finds no WebView
// features. This one reports algorithmic darkening and force dark and keeps both settings for each
// WebSettings.
package org.chromium.support_lib_glue;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.util.Features;

import java.lang.reflect.InvocationHandler;
import java.util.Map;
import java.util.WeakHashMap;

public final class SupportLibReflectionUtil {
    private static final Map<WebSettings, Boolean> DARKENING_ALLOWED = new WeakHashMap<>();
    private static final Map<WebSettings, Integer> FORCE_DARK = new WeakHashMap<>();

    private SupportLibReflectionUtil() {
    }

    /** Handler of a WebViewProviderFactoryBoundaryInterface. */
    public static InvocationHandler createWebViewProviderFactory() {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSupportedFeatures":
                    return new String[] {Features.ALGORITHMIC_DARKENING, Features.FORCE_DARK};
                case "getWebkitToCompatConverter":
                    // The converter is only asked for convertSettings(WebSettings).
                    return (InvocationHandler) (p, m, a) -> settings((WebSettings) a[0]);
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        };
    }

    /** Handler of a WebSettingsBoundaryInterface for settings. */
    private static InvocationHandler settings(WebSettings settings) {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "setAlgorithmicDarkeningAllowed":
                    DARKENING_ALLOWED.put(settings, (Boolean) args[0]);
                    return null;
                case "isAlgorithmicDarkeningAllowed":
                    return DARKENING_ALLOWED.getOrDefault(settings, false);
                case "setForceDark":
                    FORCE_DARK.put(settings, (Integer) args[0]);
                    return null;
                case "getForceDark":
                    // WebView's default is FORCE_DARK_AUTO.
                    return FORCE_DARK.getOrDefault(settings, 1);
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        };
    }
}
