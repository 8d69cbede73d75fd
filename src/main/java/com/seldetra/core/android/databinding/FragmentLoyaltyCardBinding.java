/*
 * Binds a loyalty card screen layout to typed fields, so callers can reach its twenty-five child
 * views without repeating lookups. Either inflate method inflates the layout and hands the new
 * root to bind. bind looks up each child by id below the root, in a fixed order, and stops at the
 * first one that is absent. When all are found, the private constructor stores them in final
 * fields, and getRoot returns the NestedScrollView that holds the whole layout. A missing child
 * makes bind throw with that child's resource name, so no partly filled object is ever returned.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyaltyCardBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. Its type comes from the cast at
   * the end of bind, so a layout whose root is not a NestedScrollView fails there with a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds one child found by bind. All are final and set only by the
   * constructor, so none is null once an instance exists, and each keeps pointing at the same view
   * for the life of this object.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnGreenRewards;

  @NonNull
  public final MaterialButton btnLoyaltyRefresh;

  @NonNull
  public final MaterialButton btnRewardsInfo;

  @NonNull
  public final Space btnSpace;

  @NonNull
  public final MaterialButton btnUsePointInStore;

  @NonNull
  public final LinearLayoutCompat buttonActive;

  @NonNull
  public final LinearLayoutCompat buttonHistory;

  @NonNull
  public final CardView cvLoyalty;

  @NonNull
  public final AppCompatImageView icBarcode;

  @NonNull
  public final AppCompatImageView icLogoLarge;

  @NonNull
  public final AppCompatImageView icLogoSmall;

  @NonNull
  public final LinearLayout llLoyaltyCard;

  @NonNull
  public final CircularProgressIndicator piWait;

  @NonNull
  public final LinearProgressIndicator piWaitCoupons;

  @NonNull
  public final RecyclerView rvActive;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvBarCodeValue;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLoyaltyBalance;

  @NonNull
  public final TextView tvLoyaltyStatus;

  /**
   * Typed as a plain View because bind takes it from findChildViewById without a cast, so a view
   * of any class with this id is accepted.
   */
  @NonNull
  public final View viewLoyaltyStatus;

  @NonNull
  public final ConstraintLayout viewSelector;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only copies references and checks nothing.
   */
  private FragmentLoyaltyCardBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnGreenRewards,
      @NonNull MaterialButton btnLoyaltyRefresh, @NonNull MaterialButton btnRewardsInfo,
      @NonNull Space btnSpace, @NonNull MaterialButton btnUsePointInStore,
      @NonNull LinearLayoutCompat buttonActive, @NonNull LinearLayoutCompat buttonHistory,
      @NonNull CardView cvLoyalty, @NonNull AppCompatImageView icBarcode,
      @NonNull AppCompatImageView icLogoLarge, @NonNull AppCompatImageView icLogoSmall,
      @NonNull LinearLayout llLoyaltyCard, @NonNull CircularProgressIndicator piWait,
      @NonNull LinearProgressIndicator piWaitCoupons, @NonNull RecyclerView rvActive,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvActive,
      @NonNull TextView tvBarCodeValue, @NonNull TextView tvCardTitle, @NonNull TextView tvHistory,
      @NonNull TextView tvLoyaltyBalance, @NonNull TextView tvLoyaltyStatus,
      @NonNull View viewLoyaltyStatus, @NonNull ConstraintLayout viewSelector) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGreenRewards = btnGreenRewards;
    this.btnLoyaltyRefresh = btnLoyaltyRefresh;
    this.btnRewardsInfo = btnRewardsInfo;
    this.btnSpace = btnSpace;
    this.btnUsePointInStore = btnUsePointInStore;
    this.buttonActive = buttonActive;
    this.buttonHistory = buttonHistory;
    this.cvLoyalty = cvLoyalty;
    this.icBarcode = icBarcode;
    this.icLogoLarge = icLogoLarge;
    this.icLogoSmall = icLogoSmall;
    this.llLoyaltyCard = llLoyaltyCard;
    this.piWait = piWait;
    this.piWaitCoupons = piWaitCoupons;
    this.rvActive = rvActive;
    this.rvHistory = rvHistory;
    this.tvActive = tvActive;
    this.tvBarCodeValue = tvBarCodeValue;
    this.tvCardTitle = tvCardTitle;
    this.tvHistory = tvHistory;
    this.tvLoyaltyBalance = tvLoyaltyBalance;
    this.tvLoyaltyStatus = tvLoyaltyStatus;
    this.viewLoyaltyStatus = viewLoyaltyStatus;
    this.viewSelector = viewSelector;
  }

  /**
   * Returns the exact root view bind received, so the fields and the displayed tree belong to one
   * hierarchy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets LayoutInflater build layout
    // parameters suited to it, while attaching is done separately below, so the returned view is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even when the root has already
    // been attached to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its descendants carry the same ids with
   * matching classes.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error below names exactly
    // the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it, and full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // findChildViewById searches the descendants of rootView, never rootView itself. Each result
      // is cast to its declared type, so a view with the right id but another class throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_green_rewards;
      MaterialButton btnGreenRewards = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGreenRewards == null) {
        break missingId;
      }

      id = R.id.btn_loyalty_refresh;
      MaterialButton btnLoyaltyRefresh = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoyaltyRefresh == null) {
        break missingId;
      }

      id = R.id.btn_rewards_info;
      MaterialButton btnRewardsInfo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRewardsInfo == null) {
        break missingId;
      }

      id = R.id.btn_space;
      Space btnSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_use_point_in_store;
      MaterialButton btnUsePointInStore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUsePointInStore == null) {
        break missingId;
      }

      id = R.id.button_active;
      LinearLayoutCompat buttonActive = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonActive == null) {
        break missingId;
      }

      id = R.id.button_history;
      LinearLayoutCompat buttonHistory = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.cv_loyalty;
      CardView cvLoyalty = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvLoyalty == null) {
        break missingId;
      }

      id = R.id.ic_barcode;
      AppCompatImageView icBarcode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBarcode == null) {
        break missingId;
      }

      id = R.id.ic_logo_large;
      AppCompatImageView icLogoLarge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLogoLarge == null) {
        break missingId;
      }

      id = R.id.ic_logo_small;
      AppCompatImageView icLogoSmall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLogoSmall == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_card;
      LinearLayout llLoyaltyCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.pi_wait;
      CircularProgressIndicator piWait = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (piWait == null) {
        break missingId;
      }

      id = R.id.pi_wait_coupons;
      LinearProgressIndicator piWaitCoupons = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (piWaitCoupons == null) {
        break missingId;
      }

      id = R.id.rv_active;
      RecyclerView rvActive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActive == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_value;
      TextView tvBarCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_balance;
      TextView tvLoyaltyBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyBalance == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_status;
      TextView tvLoyaltyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyStatus == null) {
        break missingId;
      }

      id = R.id.view_loyalty_status;
      View viewLoyaltyStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewLoyaltyStatus == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-five children were
      // found.
      id = R.id.view_selector;
      ConstraintLayout viewSelector = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentLoyaltyCardBinding((NestedScrollView) rootView, btnClose, btnGreenRewards,
          btnLoyaltyRefresh, btnRewardsInfo, btnSpace, btnUsePointInStore, buttonActive,
          buttonHistory, cvLoyalty, icBarcode, icLogoLarge, icLogoSmall, llLoyaltyCard, piWait,
          piWaitCoupons, rvActive, rvHistory, tvActive, tvBarCodeValue, tvCardTitle, tvHistory,
          tvLoyaltyBalance, tvLoyaltyStatus, viewLoyaltyStatus, viewSelector);
    }
    // Worked case: if only tv_active is absent, the seventeen lookups before it succeed and id is
    // left at R.id.tv_active. getResourceName then turns that id into a full name ending in
    // id/tv_active for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name. Only the first missing view in lookup
    // order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
