/*
 * Shows the Help screen's two expandable cards and fills its banner container. The binding made in
 * onCreateView is used by onViewCreated and onStart and set to null in onDestroyView, so those
 * callbacks rely on running while the view exists. A container that is already visible is left
 * alone on later starts, so returning to the screen does not request a second banner while one is
 * shown.
 */
package dz.agmc.networktypeswitcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.ExpandableCardsBinding;

/**
 * The Help screen: expandable cards and a banner loaded as on MainFragment.
 */
public class HelpFragment extends Fragment {
    ExpandableCardsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExpandableCardsBinding.inflate(getLayoutInflater());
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
        if (binding.layoutBannerContainer.getVisibility() != View.VISIBLE) {
            // Without an earlier successful remote-config fetch, getAds fetches again and hands
            // failures to DefaultBannerFallback; after one, the stored settings are shown
            // directly, as AdsTest checks with the config file deleted.
            if (!AdManager.retAds) {
                AdManager.getAds(getActivity(), new DefaultBannerFallback(this),
                        binding.layoutBannerContainer, true, AdManager.ads);
            } else {
                try {
                    AdManager.showBannerAds(getActivity(), binding.layoutBannerContainer, AdManager.mrec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.cardView1.setOnClickListener(new Expandable1ClickListener(this));
        binding.cardView2.setOnClickListener(new Expandable2ClickListener(this));
    }
}
