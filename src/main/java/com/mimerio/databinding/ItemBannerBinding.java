/*
 * Binds the item_banner layout to typed fields. It is a ConstraintLayout holding a back icon, a
 * banner image, an overlay image, two text lines and a tvEmpty text. inflate hands the root to
 * bind, which searches for all six children by id. bind throws a NullPointerException naming the
 * first missing one, so a binding is returned only when every child is present.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerOverlay;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final TextView tvBannerTextInfo;

  /**
   * tvEmpty must exist in the layout like every other child, or bind throws.
   */
  @NonNull
  public final TextView tvEmpty;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBanner, @NonNull ImageView ivBannerOverlay,
      @NonNull TextView tvBannerText, @NonNull TextView tvBannerTextInfo,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivBannerOverlay = ivBannerOverlay;
    this.tvBannerText = tvBannerText;
    this.tvBannerTextInfo = tvBannerTextInfo;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand afterwards, so bind always gets
    // the banner root; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id for the error message.
    int id;
    // Lookups run in field order. For example, with ivBanner and tvEmpty both absent, id is left
    // at R.id.ivBanner and only that name reaches the message.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerOverlay;
      ImageView ivBannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerOverlay == null) {
        break missingId;
      }

      id = R.id.tvBannerText;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.tvBannerTextInfo;
      TextView tvBannerTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTextInfo == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. None of the six fields is the root itself, so
      // unlike the header bindings every field here comes from a search.
      return new ItemBannerBinding((ConstraintLayout) rootView, ivBack, ivBanner, ivBannerOverlay,
          tvBannerText, tvBannerTextInfo, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
