/*
 * Binds the reward_perks layout, a ConstraintLayout root holding two ConstraintLayout tabs, a
 * ScrollView, a grid, a list, three images and eleven CustomFontTextView texts. inflate creates
 * the view tree and passes its root to bind. bind looks up all twenty-two children by id in
 * alphabetical field order and constructs the binding only when every one is present. Several id
 * constants here are also used by RewardInstantBinding and RewardLevelBinding, but each search is
 * confined to the root passed to bind, so the views found belong to this layout alone.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * Instances exist only through bind, since the constructor is private; every public field is final
 * and set once there.
 */
public final class RewardPerksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id constant with RewardInstantBinding.availableGrid; the view bound here is a
   * descendant of this binding's own root that carries that id.
   */
  @NonNull
  public final GridView availableGrid;

  @NonNull
  public final ImageButton btnInstantInfo;

  @NonNull
  public final ImageButton btnLevelInfo;

  /**
   * instantTab and levelTab are typed as ConstraintLayout, so the views with those ids must be
   * ConstraintLayouts or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout instantTab;

  @NonNull
  public final ImageView ivProgressBar;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout levelTab;

  @NonNull
  public final ListView lvLevels;

  @NonNull
  public final CustomFontTextView perkAsteriskMessage;

  @NonNull
  public final CustomFontTextView perkAvailableWalletCredit;

  @NonNull
  public final CustomFontTextView perkPointsEarned;

  @NonNull
  public final CustomFontTextView perkPointsNeeded;

  /**
   * perksTab is the only ScrollView field, and the same type rule applies to it.
   */
  @NonNull
  public final ScrollView perksTab;

  @NonNull
  public final CustomFontTextView pointsInfo;

  @NonNull
  public final CustomFontTextView rewardsThumbnail;

  @NonNull
  public final CustomFontTextView rewardsThumbnail2;

  @NonNull
  public final ImageView reynoldsImage;

  @NonNull
  public final CustomFontTextView tvFirstBox;

  @NonNull
  public final CustomFontTextView tvSecondBox;

  @NonNull
  public final CustomFontTextView tvThirdBox;

  @NonNull
  public final View view;

  @NonNull
  public final CustomFontTextView walletCreditInfo;

  /**
   * Arguments arrive in the same order as the lookups in bind; many share a type, so swapping two
   * of the same type would still compile and would bind the wrong view.
   */
  private RewardPerksBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView availableGrid, @NonNull ImageButton btnInstantInfo,
      @NonNull ImageButton btnLevelInfo, @NonNull ConstraintLayout instantTab,
      @NonNull ImageView ivProgressBar, @NonNull ImageView ivThumbnail,
      @NonNull ConstraintLayout levelTab, @NonNull ListView lvLevels,
      @NonNull CustomFontTextView perkAsteriskMessage,
      @NonNull CustomFontTextView perkAvailableWalletCredit,
      @NonNull CustomFontTextView perkPointsEarned, @NonNull CustomFontTextView perkPointsNeeded,
      @NonNull ScrollView perksTab, @NonNull CustomFontTextView pointsInfo,
      @NonNull CustomFontTextView rewardsThumbnail, @NonNull CustomFontTextView rewardsThumbnail2,
      @NonNull ImageView reynoldsImage, @NonNull CustomFontTextView tvFirstBox,
      @NonNull CustomFontTextView tvSecondBox, @NonNull CustomFontTextView tvThirdBox,
      @NonNull View view, @NonNull CustomFontTextView walletCreditInfo) {
    this.rootView = rootView;
    this.availableGrid = availableGrid;
    this.btnInstantInfo = btnInstantInfo;
    this.btnLevelInfo = btnLevelInfo;
    this.instantTab = instantTab;
    this.ivProgressBar = ivProgressBar;
    this.ivThumbnail = ivThumbnail;
    this.levelTab = levelTab;
    this.lvLevels = lvLevels;
    this.perkAsteriskMessage = perkAsteriskMessage;
    this.perkAvailableWalletCredit = perkAvailableWalletCredit;
    this.perkPointsEarned = perkPointsEarned;
    this.perkPointsNeeded = perkPointsNeeded;
    this.perksTab = perksTab;
    this.pointsInfo = pointsInfo;
    this.rewardsThumbnail = rewardsThumbnail;
    this.rewardsThumbnail2 = rewardsThumbnail2;
    this.reynoldsImage = reynoldsImage;
    this.tvFirstBox = tvFirstBox;
    this.tvSecondBox = tvSecondBox;
    this.tvThirdBox = tvThirdBox;
    this.view = view;
    this.walletCreditInfo = walletCreditInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPerksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; with true, inflate
    // would return the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.reward_perks, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPerksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With twenty-two checks, the first absent id in alphabetical order is the one reported and
    // later ones are not examined, so restoring one missing view may reveal another on the next
    // run.
    missingId: {
      id = R.id.availableGrid;
      GridView availableGrid = ViewBindings.findChildViewById(rootView, id);
      if (availableGrid == null) {
        break missingId;
      }

      id = R.id.btnInstantInfo;
      ImageButton btnInstantInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInstantInfo == null) {
        break missingId;
      }

      id = R.id.btnLevelInfo;
      ImageButton btnLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelInfo == null) {
        break missingId;
      }

      id = R.id.instantTab;
      ConstraintLayout instantTab = ViewBindings.findChildViewById(rootView, id);
      if (instantTab == null) {
        break missingId;
      }

      id = R.id.ivProgressBar;
      ImageView ivProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.levelTab;
      ConstraintLayout levelTab = ViewBindings.findChildViewById(rootView, id);
      if (levelTab == null) {
        break missingId;
      }

      id = R.id.lvLevels;
      ListView lvLevels = ViewBindings.findChildViewById(rootView, id);
      if (lvLevels == null) {
        break missingId;
      }

      id = R.id.perkAsteriskMessage;
      CustomFontTextView perkAsteriskMessage = ViewBindings.findChildViewById(rootView, id);
      if (perkAsteriskMessage == null) {
        break missingId;
      }

      id = R.id.perkAvailableWalletCredit;
      CustomFontTextView perkAvailableWalletCredit = ViewBindings.findChildViewById(rootView, id);
      if (perkAvailableWalletCredit == null) {
        break missingId;
      }

      id = R.id.perkPointsEarned;
      CustomFontTextView perkPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (perkPointsEarned == null) {
        break missingId;
      }

      id = R.id.perkPointsNeeded;
      CustomFontTextView perkPointsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (perkPointsNeeded == null) {
        break missingId;
      }

      id = R.id.perksTab;
      ScrollView perksTab = ViewBindings.findChildViewById(rootView, id);
      if (perksTab == null) {
        break missingId;
      }

      id = R.id.pointsInfo;
      CustomFontTextView pointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (pointsInfo == null) {
        break missingId;
      }

      // The id uses underscores while the local and the field use camelCase, so the layout must be
      // searched for rewards_thumbnail, not rewardsThumbnail.
      id = R.id.rewards_thumbnail;
      CustomFontTextView rewardsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rewardsThumbnail == null) {
        break missingId;
      }

      id = R.id.rewards_thumbnail2;
      CustomFontTextView rewardsThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardsThumbnail2 == null) {
        break missingId;
      }

      id = R.id.reynoldsImage;
      ImageView reynoldsImage = ViewBindings.findChildViewById(rootView, id);
      if (reynoldsImage == null) {
        break missingId;
      }

      id = R.id.tvFirstBox;
      CustomFontTextView tvFirstBox = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBox == null) {
        break missingId;
      }

      id = R.id.tvSecondBox;
      CustomFontTextView tvSecondBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBox == null) {
        break missingId;
      }

      id = R.id.tvThirdBox;
      CustomFontTextView tvThirdBox = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBox == null) {
        break missingId;
      }

      id = R.id.view;
      // view is typed as plain View, so any widget with that id satisfies it; only its absence
      // fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.walletCreditInfo;
      CustomFontTextView walletCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (walletCreditInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the root cast requires
      // reward_perks to have a ConstraintLayout at its top.
      return new RewardPerksBinding((ConstraintLayout) rootView, availableGrid, btnInstantInfo,
          btnLevelInfo, instantTab, ivProgressBar, ivThumbnail, levelTab, lvLevels,
          perkAsteriskMessage, perkAvailableWalletCredit, perkPointsEarned, perkPointsNeeded,
          perksTab, pointsInfo, rewardsThumbnail, rewardsThumbnail2, reynoldsImage, tvFirstBox,
          tvSecondBox, tvThirdBox, view, walletCreditInfo);
    }
    // id still holds the failing lookup's constant, for example R.id.walletCreditInfo if only that
    // view is absent, and getResourceName renders it as a package:id/walletCreditInfo name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
