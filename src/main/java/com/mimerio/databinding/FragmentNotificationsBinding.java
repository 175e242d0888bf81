/*
 * Gives the notifications screen typed handles to its header, list and empty-state label. Every
 * instance comes from bind, which both inflate overloads call. bind resolves the header include
 * into a HeaderBinding, then the two plain views, and throws on the first id it cannot find.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_notifications: header, empty label and the notification list.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same notiHeader id as the settings screen binding; each binding searches for it only
   * under its own root.
   */
  @NonNull
  public final HeaderBinding notiHeader;

  @NonNull
  public final RecyclerView rvNoti;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; callers get instances only from bind or inflate.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding notiHeader, @NonNull RecyclerView rvNoti, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.notiHeader = notiHeader;
    this.rvNoti = rvNoti;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attachment; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below decides attachment. A true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // The included header is found by the include id and bound with HeaderBinding.
      id = R.id.notiHeader;
      View notiHeader = ViewBindings.findChildViewById(rootView, id);
      if (notiHeader == null) {
        break missingId;
      }
      HeaderBinding binding_notiHeader = HeaderBinding.bind(notiHeader);

      // Checked after the header, so when both the header and rvNoti are absent, the header's id
      // is reported.
      id = R.id.rvNoti;
      RecyclerView rvNoti = ViewBindings.findChildViewById(rootView, id);
      if (rvNoti == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((LinearLayout) rootView, binding_notiHeader, rvNoti,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
