/*
 * Inflates or binds the fragment_checkin layout and exposes a Button, a LinearLayout, a
 * ScrollView, an included header and the RelativeLayout root as typed fields. bind looks up four
 * ids in order and reuses the root as llCheckin. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentCheckinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * This is the same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout llCheckin;

  @NonNull
  public final LinearLayout llSVContainer;

  @NonNull
  public final HeaderBinding mHeader;

  @NonNull
  public final ScrollView onCheckinSV;

  private FragmentCheckinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull RelativeLayout llCheckin, @NonNull LinearLayout llSVContainer,
      @NonNull HeaderBinding mHeader, @NonNull ScrollView onCheckinSV) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llCheckin = llCheckin;
    this.llSVContainer = llSVContainer;
    this.mHeader = mHeader;
    this.onCheckinSV = onCheckinSV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only shapes the root's layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // This step has no lookup, so id still holds R.id.btnContinue. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout llCheckin = (RelativeLayout) rootView;

      id = R.id.llSVContainer;
      LinearLayout llSVContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSVContainer == null) {
        break missingId;
      }

      id = R.id.mHeader;
      // The header is found as a plain View and then passed to HeaderBinding.bind before
      // onCheckinSV is searched.
      View mHeader = ViewBindings.findChildViewById(rootView, id);
      if (mHeader == null) {
        break missingId;
      }
      HeaderBinding binding_mHeader = HeaderBinding.bind(mHeader);

      id = R.id.onCheckinSV;
      ScrollView onCheckinSV = ViewBindings.findChildViewById(rootView, id);
      if (onCheckinSV == null) {
        break missingId;
      }

      return new FragmentCheckinBinding((RelativeLayout) rootView, btnContinue, llCheckin,
          llSVContainer, binding_mHeader, onCheckinSV);
    }
    // Only the first missing id is reported. For example, if llSVContainer and onCheckinSV are
    // both absent, R.id.llSVContainer is named because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
