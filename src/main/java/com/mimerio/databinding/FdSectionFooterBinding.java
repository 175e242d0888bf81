/*
 * Binds the fd_section_footer layout: a ConstraintLayout root with an image button, two labels and
 * a separator image. inflate builds the tree and hands its root to bind. bind checks four child
 * ids in order and returns a binding or throws an exception naming the first one missing. The root
 * also serves as clFDFooter, so that field and getRoot are the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FdSectionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind stores the cast root here.
   */
  @NonNull
  public final ConstraintLayout clFDFooter;

  /**
   * Must be an ImageButton in the layout; the typed assignment in bind throws ClassCastException
   * for a view of another class under this id.
   */
  @NonNull
  public final ImageButton ivFDMore;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvQuickAdd;

  @NonNull
  public final ImageView vSeparator;

  private FdSectionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFDFooter, @NonNull ImageButton ivFDMore,
      @NonNull TextView tvFooter, @NonNull TextView tvQuickAdd, @NonNull ImageView vSeparator) {
    this.rootView = rootView;
    this.clFDFooter = clFDFooter;
    this.ivFDMore = ivFDMore;
    this.tvFooter = tvFooter;
    this.tvQuickAdd = tvQuickAdd;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FdSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FdSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind gets the layout root instead of the parent. The parent only
    // supplies layout params until addView attaches the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fd_section_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FdSectionFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout clFDFooter = (ConstraintLayout) rootView;

      id = R.id.ivFDMore;
      ImageButton ivFDMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFDMore == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvQuickAdd;
      TextView tvQuickAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAdd == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      ImageView vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new FdSectionFooterBinding((ConstraintLayout) rootView, clFDFooter, ivFDMore,
          tvFooter, tvQuickAdd, vSeparator);
    }
    // Converts the failed id into its resource name; this line is reached only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
