package dz.agmc.networktypeswitcher;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric has no WebView package: its class loader is the one holding the WebView glue
 * stand-in (stubs/org/chromium/support_lib_glue), which androidx.webkit looks up there.
 */
@Implements(WebView.class)
public class GlueShadowWebView extends ShadowWebView {
    @Implementation
    protected static ClassLoader getWebViewClassLoader() {
        return GlueShadowWebView.class.getClassLoader();
    }
}
