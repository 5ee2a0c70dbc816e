/*
 * Binds the expandable_cards layout: a RelativeLayout root containing a scroll view, four cards,
 * four ExpandableLayout sections and a banner container. bind checks each required id in a fixed
 * order and stops at the first missing one, so the exception names only that id even when several
 * are absent. inflate creates the tree and funnels into bind, so both entry points enforce the
 * same checks. The root is exposed twice, through getRoot() and as mainLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.expandablelayout.ExpandableLayout;

public final class ExpandableCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * Each section is looked up independently by its own id, so nothing here ties a section to a
   * card.
   */
  @NonNull
  public final ExpandableLayout expandable1;

  @NonNull
  public final ExpandableLayout expandable2;

  @NonNull
  public final ExpandableLayout expandable3;

  @NonNull
  public final ExpandableLayout expandable4;

  /**
   * Uses the id layout_banner_container, which HiddenSettingsBinding also uses. Lookups search
   * only under the given root, so the two bindings do not see each other's view.
   */
  @NonNull
  public final FrameLayout layoutBannerContainer;

  /**
   * Not a child lookup: bind sets mainLayout to the same object as rootView without checking any
   * id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes every view already resolved. Only bind calls this private constructor, and it does so
   * after every check has passed, so an instance never holds a missing view.
   */
  private ExpandableCardsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView1,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull ExpandableLayout expandable1, @NonNull ExpandableLayout expandable2,
      @NonNull ExpandableLayout expandable3, @NonNull ExpandableLayout expandable4,
      @NonNull FrameLayout layoutBannerContainer, @NonNull RelativeLayout mainLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.expandable1 = expandable1;
    this.expandable2 = expandable2;
    this.expandable3 = expandable3;
    this.expandable4 = expandable4;
    this.layoutBannerContainer = layoutBannerContainer;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is added to only when attachToParent is true, and
    // then it must be non-null.
    View root = inflater.inflate(R.layout.expandable_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCardsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run card_view1 to card_view4, then expandable1 to expandable4, then the banner
      // container, then scrollView. For example, if both card_view3 and expandable2 are missing,
      // the error names card_view3.
      id = R.id.card_view1;
      CardView cardView1 = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.card_view4;
      CardView cardView4 = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.expandable1;
      ExpandableLayout expandable1 = (ExpandableLayout) ViewBindings.findChildViewById(id, rootView);
      if (expandable1 == null) {
        break missingId;
      }

      id = R.id.expandable2;
      ExpandableLayout expandable2 = (ExpandableLayout) ViewBindings.findChildViewById(id, rootView);
      if (expandable2 == null) {
        break missingId;
      }

      id = R.id.expandable3;
      ExpandableLayout expandable3 = (ExpandableLayout) ViewBindings.findChildViewById(id, rootView);
      if (expandable3 == null) {
        break missingId;
      }

      id = R.id.expandable4;
      ExpandableLayout expandable4 = (ExpandableLayout) ViewBindings.findChildViewById(id, rootView);
      if (expandable4 == null) {
        break missingId;
      }

      id = R.id.layout_banner_container;
      FrameLayout layoutBannerContainer = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (layoutBannerContainer == null) {
        break missingId;
      }

      // Taken from a cast rather than a lookup, so this step cannot break out. It throws
      // ClassCastException instead if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as mainLayout, and both are
      // the same object.
      return new ExpandableCardsBinding((RelativeLayout) rootView, cardView1, cardView2, cardView3,
          cardView4, expandable1, expandable2, expandable3, expandable4, layoutBannerContainer,
          mainLayout, scrollView);
    }
    // id still holds the failed lookup, so the message names exactly one view, the first missing
    // in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
