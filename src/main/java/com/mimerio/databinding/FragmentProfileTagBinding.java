/*
 * Binds the fragment_profile_tag layout, whose RelativeLayout root contains a continue Button, an
 * included header, a RecyclerView and two TextViews. inflate builds the tree and hands it to bind.
 * bind checks each required id in turn, nests the header in a HeaderBinding, and constructs the
 * instance only when every view exists. Any absence ends in one NullPointerException naming the
 * offending id.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentProfileTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final HeaderBinding profileTagHeader;

  /**
   * Same object as rootView, exposed under its own name; bind fills it from the root cast.
   */
  @NonNull
  public final RelativeLayout rlProfileTags;

  @NonNull
  public final RecyclerView rvProfileTags;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  private FragmentProfileTagBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull HeaderBinding profileTagHeader,
      @NonNull RelativeLayout rlProfileTags, @NonNull RecyclerView rvProfileTags,
      @NonNull TextView tvDesc, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.profileTagHeader = profileTagHeader;
    this.rlProfileTags = rlProfileTags;
    this.rvProfileTags = rvProfileTags;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.profileTagHeader;
      View profileTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileTagHeader == null) {
        break missingId;
      }
      HeaderBinding binding_profileTagHeader = HeaderBinding.bind(profileTagHeader);

      // The cast runs after btnContinue and the header are found, so a root that is not a
      // RelativeLayout raises ClassCastException only once those two lookups pass.
      RelativeLayout rlProfileTags = (RelativeLayout) rootView;

      id = R.id.rvProfileTags;
      RecyclerView rvProfileTags = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileTags == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several arguments share
      // the TextView type and a swap would still compile.
      return new FragmentProfileTagBinding((RelativeLayout) rootView, btnContinue,
          binding_profileTagHeader, rlProfileTags, rvProfileTags, tvDesc, tvEmpty);
    }
    // Because every lookup assigns id before testing, a missing tvDesc leaves id at R.id.tvDesc
    // and the message names it, even if tvEmpty is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
