/*
 * Binds the hidden_settings layout: a FrameLayout root with a Lottie animation view, a card, a
 * banner container and a text view. bind resolves the four ids in order and builds the binding
 * only when all are present; otherwise it throws NullPointerException naming the first missing
 * one. inflate inflates the layout and then calls bind, so it applies the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class HiddenSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind casts the view under animationView1 to LottieAnimationView, so the layout must declare
   * that widget type, or a subclass, under this id.
   */
  @NonNull
  public final LottieAnimationView animationView1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout layoutBannerContainer;

  /**
   * Cast to TextView, so any TextView subclass in the layout, such as a Button, also satisfies the
   * lookup.
   */
  @NonNull
  public final TextView tvOpenHiddenSettings;

  private HiddenSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView1, @NonNull CardView cardView,
      @NonNull FrameLayout layoutBannerContainer, @NonNull TextView tvOpenHiddenSettings) {
    this.rootView = rootView;
    this.animationView1 = animationView1;
    this.cardView = cardView;
    this.layoutBannerContainer = layoutBannerContainer;
    this.tvOpenHiddenSettings = tvOpenHiddenSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is added to only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hidden_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and tvOpenHiddenSettings reports
      // animationView1.
      id = R.id.animationView1;
      LottieAnimationView animationView1 = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_banner_container;
      FrameLayout layoutBannerContainer = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (layoutBannerContainer == null) {
        break missingId;
      }

      id = R.id.tvOpenHiddenSettings;
      TextView tvOpenHiddenSettings = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvOpenHiddenSettings == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new HiddenSettingsBinding((FrameLayout) rootView, animationView1, cardView,
          layoutBannerContainer, tvOpenHiddenSettings);
    }
    // The message ends in the resource name of the single id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
