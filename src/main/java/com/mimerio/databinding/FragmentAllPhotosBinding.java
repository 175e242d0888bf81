/*
 * Inflates or binds the fragment_all_photos layout and exposes its buttons, CheckedTextView, list,
 * text views and included header as typed fields. Instances come only from bind, which looks up
 * nine child views by id in a fixed order. It binds the included header through HeaderBinding.bind
 * and uses the root itself as the nestedScrollView field. The first view not found stops binding
 * with a NullPointerException.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentAllPhotosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChallengePhotos;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button btnViewSide;

  @NonNull
  public final CheckedTextView cbSocialConsent;

  @NonNull
  public final LinearLayout llMeasurements;

  @NonNull
  public final HeaderBinding mHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvMeasurements;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectPhotosInfo;

  private FragmentAllPhotosBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnChallengePhotos, @NonNull Button btnUpload, @NonNull Button btnViewSide,
      @NonNull CheckedTextView cbSocialConsent, @NonNull LinearLayout llMeasurements,
      @NonNull HeaderBinding mHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvMeasurements, @NonNull TextView tvEmpty,
      @NonNull TextView tvSelectPhotosInfo) {
    this.rootView = rootView;
    this.btnChallengePhotos = btnChallengePhotos;
    this.btnUpload = btnUpload;
    this.btnViewSide = btnViewSide;
    this.cbSocialConsent = cbSocialConsent;
    this.llMeasurements = llMeasurements;
    this.mHeader = mHeader;
    this.nestedScrollView = nestedScrollView;
    this.rvMeasurements = rvMeasurements;
    this.tvEmpty = tvEmpty;
    this.tvSelectPhotosInfo = tvSelectPhotosInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and passing parent only lets it derive the root's
    // layout params. Attachment is done just below by addView, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPhotosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnChallengePhotos;
      Button btnChallengePhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengePhotos == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btnViewSide;
      Button btnViewSide = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSide == null) {
        break missingId;
      }

      id = R.id.cbSocialConsent;
      CheckedTextView cbSocialConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbSocialConsent == null) {
        break missingId;
      }

      id = R.id.llMeasurements;
      LinearLayout llMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (llMeasurements == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // The header is looked up as a plain View and then passed to HeaderBinding.bind. That call
      // therefore runs before the remaining lookups for rvMeasurements, tvEmpty and
      // tvSelectPhotosInfo.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

      // The root is cast rather than looked up, so id is not updated here. A root of another type
      // throws ClassCastException instead of the missing-view error.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rvMeasurements;
      RecyclerView rvMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (rvMeasurements == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSelectPhotosInfo;
      TextView tvSelectPhotosInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhotosInfo == null) {
        break missingId;
      }

      return new FragmentAllPhotosBinding((NestedScrollView) rootView, btnChallengePhotos, btnUpload,
          btnViewSide, cbSocialConsent, llMeasurements, binding_mHeader, nestedScrollView,
          rvMeasurements, tvEmpty, tvSelectPhotosInfo);
    }
    // id holds the lookup that failed, so the message names only the first absent view in lookup
    // order. For example, btnUpload is reported when btnUpload and tvEmpty are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
