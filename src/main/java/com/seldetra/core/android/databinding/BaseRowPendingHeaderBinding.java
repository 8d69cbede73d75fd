/*
 * Binds the base_row_pending_header layout: a RelativeLayout root whose only looked-up child is a
 * title TextView, with mainView aliasing the root. inflate hands the root to bind, which throws
 * naming title when it is absent.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseRowPendingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView title;

  private BaseRowPendingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPendingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPendingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step.
    // attachToParent true with a null parent therefore fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_row_pending_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPendingHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout mainView = (RelativeLayout) rootView;

      // With a single lookup, a missing title is the only way to reach the exception below, so id
      // always equals R.id.title there.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowPendingHeaderBinding((RelativeLayout) rootView, mainView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
