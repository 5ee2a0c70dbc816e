/*
 * Home screen fragment holding a banner container, a Lottie-style animation and a card that opens
 * the radio info screen. Each onStart requests a banner, unless the container is already visible,
 * and picks the animation for day or night mode. The binding lives only between onCreateView and
 * onDestroyView, and every method here dereferences it.
 */
package dz.agmc.networktypeswitcher;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.HiddenSettingsBinding;

public class MainFragment extends Fragment {
    /**
     * Null outside the view lifecycle; loadBannerAds must not run after onDestroyView.
     */
    HiddenSettingsBinding binding;


    public void loadBannerAds() {
        // A visible container means a banner is already showing, because
        // BannerAdListener.onAdLoaded sets it visible.
        if (binding.layoutBannerContainer.getVisibility() != View.VISIBLE) {
            // Until AdManager.retAds is set, ads are fetched first. After that they are
            // shown directly, and exceptions are only printed.
            if (!AdManager.retAds)
                AdManager.getAds(getActivity(),
                        new BannerAdCallback(this),
                        binding.layoutBannerContainer, true, AdManager.ads);
            else
            try {

                AdManager.showBannerAds(getActivity(), binding.layoutBannerContainer, AdManager.mrec);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HiddenSettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadBannerAds();
        // Only the night bits of uiMode are compared; with UI_MODE_NIGHT_UNDEFINED no animation is
        // set here.
        switch (getContext().getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                binding.animationView1.setAnimation(R.raw.data_in_night);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                binding.animationView1.setAnimation(R.raw.data_in);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Tapping the card opens the radio info screen or shows a snackbar.
        binding.cardView.setOnClickListener(new RadioInfoClickListener(this));
    }
}
