/*
 * Shows the bundled privacy policy page in a WebView and matches its darkening to the device.
 * Algorithmic darkening is preferred when WebView supports it. Otherwise force dark follows the
 * app's night mode. With neither feature supported, the page loads without any dark handling.
 */
package dz.agmc.networktypeswitcher;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import app.ui.binding.WebViewBinding;

public class PrivacyPolicyFragment extends Fragment {
    private WebViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // When algorithmic darkening is supported but the SDK is below Q, nothing is set and the
        // force dark branch is skipped too.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WebSettings settings = binding.webView.getSettings();
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true);
            }
        }else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)){
            int forceDark;
            // FORCE_DARK_ON only when night mode is set; day or undefined mode gives
            // FORCE_DARK_OFF.
            if ((getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                forceDark = WebSettingsCompat.FORCE_DARK_ON;
            } else {
                forceDark = WebSettingsCompat.FORCE_DARK_OFF;
            }
            WebSettings settings = binding.webView.getSettings();
            WebSettingsCompat.setForceDark(settings, forceDark);
        }
        // Loads pp.html from the app's assets folder.
        binding.webView.loadUrl("file:///android_asset/pp.html");

    }
}
