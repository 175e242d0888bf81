/*
 * Binds the fragment_side_side layout to typed fields, one of which is a nested HeaderBinding for
 * an included header. inflate builds the tree, and bind resolves nine children by ID in
 * alphabetical order, casting the root for llSideBySide. Construction happens only after every
 * lookup succeeds; otherwise the first missing ID is reported in a NullPointerException.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentSideSideBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as llSideBySide, since both come from one cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clShareContent;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSideBySide;

  /**
   * This holds a binding object, not a raw View. Reach the header's own views through its fields.
   */
  @NonNull
  public final HeaderBinding mHeader;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  /**
   * The constructor is private, so bind is the only way to build an instance. Its argument order
   * must match the single call at the end of bind.
   */
  private FragmentSideSideBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clShareContent, @NonNull ImageView ivAfter,
      @NonNull ImageView ivBefore, @NonNull ImageView ivLogo, @NonNull LinearLayout llSideBySide,
      @NonNull HeaderBinding mHeader, @NonNull TextView tvAfter, @NonNull TextView tvBefore) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clShareContent = clShareContent;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivLogo = ivLogo;
    this.llSideBySide = llSideBySide;
    this.mHeader = mHeader;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_side_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideSideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still naming that view. If both ivLogo
    // and tvBefore are missing, the message names ivLogo, because ivLogo is checked first.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clShareContent;
      ConstraintLayout clShareContent = ViewBindings.findChildViewById(rootView, id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.ivAfter;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is not a child of itself, so it is cast rather than looked up. A root that is not
      // a LinearLayout throws ClassCastException before mHeader is checked.
      LinearLayout llSideBySide = (LinearLayout) rootView;

      id = R.id.mHeader;
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      // The included view is wrapped before tvAfter and tvBefore are checked. Anything
      // HeaderBinding.bind throws surfaces ahead of those lookups.
      HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

      id = R.id.tvAfter;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvBefore;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      return new FragmentSideSideBinding((LinearLayout) rootView, btnSubmit, clShareContent, ivAfter,
          ivBefore, ivLogo, llSideBySide, binding_mHeader, tvAfter, tvBefore);
    }
    // This is reached only through a break, so id is always assigned at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
