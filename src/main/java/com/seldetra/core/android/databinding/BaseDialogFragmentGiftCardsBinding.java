package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@code base_dialog_fragment_gift_cards.xml}.
 * <p>
 * This class provides type-safe access to the UI elements defined in the
 * layout.
 */
public final class BaseDialogFragmentGiftCardsBinding implements ViewBinding {

  // The root view of the layout
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Get the root view of the layout.
   *
   * @return The root RelativeLayout of the layout file.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view instance as dialogGiftMain.
    return rootView;
  }

  // Individual views in the layout
  @NonNull
  public final MaterialButton applyCode;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout dialogGiftMain;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final TextView giftsLabels;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvGiftCards;

  @NonNull
  public final TextView title;

  // Private constructor with all views
  private BaseDialogFragmentGiftCardsBinding(@NonNull RelativeLayout rootView,
                                             @NonNull MaterialButton applyCode,
                                             @NonNull AppCompatImageView close,
                                             @NonNull RelativeLayout dialogGiftMain,
                                             @NonNull AppCompatEditText etText,
                                             @NonNull TextView giftsLabels,
                                             @NonNull ProgressBar progress,
                                             @NonNull RecyclerView rvGiftCards,
                                             @NonNull TextView title) {
    // When built by bind, rootView and dialogGiftMain are the same object.
    this.rootView = rootView;
    this.applyCode = applyCode;
    this.close = close;
    this.dialogGiftMain = dialogGiftMain;
    this.etText = etText;
    this.giftsLabels = giftsLabels;
    this.progress = progress;
    this.rvGiftCards = rvGiftCards;
    this.title = title;
  }

  /**
   * Inflate and bind the layout file.
   *
   * @param inflater LayoutInflater instance.
   * @return A new instance of BaseDialogFragmentGiftCardsBinding.
   */
  @NonNull
  public static BaseDialogFragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind the layout file with an optional parent and attachment flag.
   *
   * @param inflater LayoutInflater instance.
   * @param parent ViewGroup to be attached as the parent.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of BaseDialogFragmentGiftCardsBinding.
   */
  @NonNull
  public static BaseDialogFragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
    // parent is used only for layout parameters here. It must be non-null when attachToParent is
    // true, or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.base_dialog_fragment_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to this binding class.
   *
   * @param rootView Root view of the inflated layout.
   * @return A new instance of BaseDialogFragmentGiftCardsBinding.
   */
  @NonNull
  public static BaseDialogFragmentGiftCardsBinding bind(@NonNull View rootView) {
    int id;
    // A null result from ViewBindings.findChildViewById leaves the block with id set to the id being checked, so only the
    // first absent view in this order is reported.
    missingId:
    {
      id = R.id.apply_code;
      MaterialButton applyCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (applyCode == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root serves as dialogGiftMain without any id check. This step sits between checks, but
      // nothing breaks out before id is reassigned, so the stale close id is never reported. If
      // the root is not a RelativeLayout, the cast throws ClassCastException.
      RelativeLayout dialogGiftMain = (RelativeLayout) rootView;

      id = R.id.et_text;
      AppCompatEditText etText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.gifts_labels;
      TextView giftsLabels = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftsLabels == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_gift_cards;
      RecyclerView rvGiftCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGiftCards == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // dialogGiftMain is passed twice because it is also the root. giftsLabels and title are both
      // TextView, so swapping them here would still compile but bind each field to the other view.
      return new BaseDialogFragmentGiftCardsBinding(dialogGiftMain, applyCode, close,
              dialogGiftMain, etText, giftsLabels, progress, rvGiftCards, title);
    }
    // Every id reaching this point is an R.id constant from this file, so the name resolves to the
    // entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
