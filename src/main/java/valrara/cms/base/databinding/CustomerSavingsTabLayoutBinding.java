/*
 * Binds the customer savings tab layout: cards for the adjustment, digital coupon, instant,
 * loyalty, targeted and total savings; their value and title text views; question-mark buttons; a
 * progress bar; and a message text. inflate builds R.layout.customer_savings_tab_layout and passes
 * its root to bind. bind resolves every child by id in alphabetical order of field name and calls
 * the private constructor only when all are found. The root is exposed twice, through getRoot and
 * through customerSavingsTab, and both return the same ConstraintLayout. A child that cannot be
 * found makes bind throw a NullPointerException carrying the missing id's resource name.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontTextView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views of the one tree it was built from; binding another tree means calling bind or inflate
 * again.
 */
public final class CustomerSavingsTabLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it stores in customerSavingsTab.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adjustmentSquare;

  /**
   * Not looked up by id: bind fills it with the root view itself, so code that holds this field
   * and code that calls getRoot share one object.
   */
  @NonNull
  public final ConstraintLayout customerSavingsTab;

  @NonNull
  public final ImageButton digitalCouponQuestionMark;

  @NonNull
  public final CardView digitalCouponsOfferSquare;

  @NonNull
  public final ImageButton instantOfferQuestionMark;

  @NonNull
  public final CardView instantOfferSavingsSquare;

  @NonNull
  public final ImageButton loyaltyOfferQuestionMark;

  @NonNull
  public final CardView loyaltyOfferSavingsSquare;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final ImageButton targetedOfferQuestionMark;

  @NonNull
  public final CardView targetedOfferSavingsSquare;

  @NonNull
  public final CardView totalSavings;

  /**
   * The field name follows the id R.id.tvAjustment, spelling included; bind finds the view through
   * that id, so the id in the layout, not the field name, is what must match.
   */
  @NonNull
  public final CustomFontTextView tvAjustment;

  @NonNull
  public final CustomFontTextView tvAjustmentTitle;

  @NonNull
  public final CustomFontTextView tvDigitalCoupon;

  @NonNull
  public final CustomFontTextView tvDigitalCouponTitle;

  @NonNull
  public final CustomFontTextView tvInstant;

  @NonNull
  public final CustomFontTextView tvInstantTitle;

  @NonNull
  public final CustomFontTextView tvLoyalty;

  @NonNull
  public final CustomFontTextView tvLoyaltyTitle;

  @NonNull
  public final CustomFontTextView tvMsg;

  @NonNull
  public final CustomFontTextView tvTargeted;

  @NonNull
  public final CustomFontTextView tvTargetedTitle;

  @NonNull
  public final CustomFontTextView tvTotal;

  @NonNull
  public final CustomFontTextView tvTotalTitle;

  /**
   * Looked up last, after all the text views, because lookups run in field-name order; unlike the
   * other question-mark buttons, it has no square CardView field in this binding.
   */
  @NonNull
  public final ImageButton walletCreditQuestionMark;

  /**
   * Receives the root twice, as rootView and as customerSavingsTab, because bind passes the same
   * cast view for both; arguments must follow this exact order, since many share a type (several
   * CardView, ImageButton and CustomFontTextView) and a swapped pair would still compile.
   */
  private CustomerSavingsTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adjustmentSquare, @NonNull ConstraintLayout customerSavingsTab,
      @NonNull ImageButton digitalCouponQuestionMark,
      @NonNull CardView digitalCouponsOfferSquare,
      @NonNull ImageButton instantOfferQuestionMark, @NonNull CardView instantOfferSavingsSquare,
      @NonNull ImageButton loyaltyOfferQuestionMark,
      @NonNull CardView loyaltyOfferSavingsSquare, @NonNull ProgressBar pBar,
      @NonNull ImageButton targetedOfferQuestionMark,
      @NonNull CardView targetedOfferSavingsSquare, @NonNull CardView totalSavings,
      @NonNull CustomFontTextView tvAjustment, @NonNull CustomFontTextView tvAjustmentTitle,
      @NonNull CustomFontTextView tvDigitalCoupon,
      @NonNull CustomFontTextView tvDigitalCouponTitle, @NonNull CustomFontTextView tvInstant,
      @NonNull CustomFontTextView tvInstantTitle, @NonNull CustomFontTextView tvLoyalty,
      @NonNull CustomFontTextView tvLoyaltyTitle, @NonNull CustomFontTextView tvMsg,
      @NonNull CustomFontTextView tvTargeted, @NonNull CustomFontTextView tvTargetedTitle,
      @NonNull CustomFontTextView tvTotal, @NonNull CustomFontTextView tvTotalTitle,
      @NonNull ImageButton walletCreditQuestionMark) {
    this.rootView = rootView;
    this.adjustmentSquare = adjustmentSquare;
    this.customerSavingsTab = customerSavingsTab;
    this.digitalCouponQuestionMark = digitalCouponQuestionMark;
    this.digitalCouponsOfferSquare = digitalCouponsOfferSquare;
    this.instantOfferQuestionMark = instantOfferQuestionMark;
    this.instantOfferSavingsSquare = instantOfferSavingsSquare;
    this.loyaltyOfferQuestionMark = loyaltyOfferQuestionMark;
    this.loyaltyOfferSavingsSquare = loyaltyOfferSavingsSquare;
    this.pBar = pBar;
    this.targetedOfferQuestionMark = targetedOfferQuestionMark;
    this.targetedOfferSavingsSquare = targetedOfferSavingsSquare;
    this.totalSavings = totalSavings;
    this.tvAjustment = tvAjustment;
    this.tvAjustmentTitle = tvAjustmentTitle;
    this.tvDigitalCoupon = tvDigitalCoupon;
    this.tvDigitalCouponTitle = tvDigitalCouponTitle;
    this.tvInstant = tvInstant;
    this.tvInstantTitle = tvInstantTitle;
    this.tvLoyalty = tvLoyalty;
    this.tvLoyaltyTitle = tvLoyaltyTitle;
    this.tvMsg = tvMsg;
    this.tvTargeted = tvTargeted;
    this.tvTargetedTitle = tvTargetedTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.walletCreditQuestionMark = walletCreditQuestionMark;
  }

  /**
   * Declares ConstraintLayout, narrower than the View that the ViewBinding interface returns, so
   * callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSavingsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSavingsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below, so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.customer_savings_tab_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    // bind checks the freshly inflated tree; if the layout resource lacks any required id, this
    // call fails with bind's NullPointerException instead of returning.
    return bind(root);
  }

  @NonNull
  public static CustomerSavingsTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups follow field-name order, and the first null wins: if both adjustmentSquare and
      // tvMsg were missing, the exception would name adjustmentSquare.
      id = R.id.adjustmentSquare;
      CardView adjustmentSquare = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentSquare == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root of another type throws
      // ClassCastException here, but only after adjustmentSquare was found; with adjustmentSquare
      // missing, the NullPointerException comes first.
      ConstraintLayout customerSavingsTab = (ConstraintLayout) rootView;

      id = R.id.digitalCouponQuestionMark;
      ImageButton digitalCouponQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (digitalCouponQuestionMark == null) {
        break missingId;
      }

      id = R.id.digitalCouponsOfferSquare;
      CardView digitalCouponsOfferSquare = ViewBindings.findChildViewById(rootView, id);
      if (digitalCouponsOfferSquare == null) {
        break missingId;
      }

      id = R.id.instantOfferQuestionMark;
      ImageButton instantOfferQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (instantOfferQuestionMark == null) {
        break missingId;
      }

      id = R.id.instantOfferSavingsSquare;
      CardView instantOfferSavingsSquare = ViewBindings.findChildViewById(rootView, id);
      if (instantOfferSavingsSquare == null) {
        break missingId;
      }

      id = R.id.loyaltyOfferQuestionMark;
      ImageButton loyaltyOfferQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyOfferQuestionMark == null) {
        break missingId;
      }

      id = R.id.loyaltyOfferSavingsSquare;
      CardView loyaltyOfferSavingsSquare = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyOfferSavingsSquare == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.targetedOfferQuestionMark;
      ImageButton targetedOfferQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (targetedOfferQuestionMark == null) {
        break missingId;
      }

      id = R.id.targetedOfferSavingsSquare;
      CardView targetedOfferSavingsSquare = ViewBindings.findChildViewById(rootView, id);
      if (targetedOfferSavingsSquare == null) {
        break missingId;
      }

      id = R.id.totalSavings;
      CardView totalSavings = ViewBindings.findChildViewById(rootView, id);
      if (totalSavings == null) {
        break missingId;
      }

      // The text views run in alphabetical order, each value view directly before its Title view;
      // tvMsg sits between the loyalty and targeted pairs and has no Title partner.
      id = R.id.tvAjustment;
      CustomFontTextView tvAjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvAjustment == null) {
        break missingId;
      }

      id = R.id.tvAjustmentTitle;
      CustomFontTextView tvAjustmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAjustmentTitle == null) {
        break missingId;
      }

      id = R.id.tvDigitalCoupon;
      CustomFontTextView tvDigitalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalCoupon == null) {
        break missingId;
      }

      id = R.id.tvDigitalCouponTitle;
      CustomFontTextView tvDigitalCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvInstant;
      CustomFontTextView tvInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvInstant == null) {
        break missingId;
      }

      id = R.id.tvInstantTitle;
      CustomFontTextView tvInstantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantTitle == null) {
        break missingId;
      }

      id = R.id.tvLoyalty;
      CustomFontTextView tvLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalty == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyTitle;
      CustomFontTextView tvLoyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomFontTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTargeted;
      CustomFontTextView tvTargeted = ViewBindings.findChildViewById(rootView, id);
      if (tvTargeted == null) {
        break missingId;
      }

      id = R.id.tvTargetedTitle;
      CustomFontTextView tvTargetedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetedTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomFontTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      CustomFontTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required child was non-null.
      id = R.id.walletCreditQuestionMark;
      ImageButton walletCreditQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (walletCreditQuestionMark == null) {
        break missingId;
      }

      // Passes rootView cast again as the first argument and customerSavingsTab as the third, so
      // both fields name the same view.
      return new CustomerSavingsTabLayoutBinding((ConstraintLayout) rootView, adjustmentSquare,
          customerSavingsTab, digitalCouponQuestionMark, digitalCouponsOfferSquare,
          instantOfferQuestionMark, instantOfferSavingsSquare, loyaltyOfferQuestionMark,
          loyaltyOfferSavingsSquare, pBar, targetedOfferQuestionMark, targetedOfferSavingsSquare,
          totalSavings, tvAjustment, tvAjustmentTitle, tvDigitalCoupon, tvDigitalCouponTitle,
          tvInstant, tvInstantTitle, tvLoyalty, tvLoyaltyTitle, tvMsg, tvTargeted, tvTargetedTitle,
          tvTotal, tvTotalTitle, walletCreditQuestionMark);
    }
    // id still holds the value from the failed lookup here, because the break skips every later
    // assignment; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and a missing view
    // surfaces at the call site unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
