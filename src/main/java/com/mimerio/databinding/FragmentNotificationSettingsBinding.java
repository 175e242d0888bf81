/*
 * Binds the notification-settings screen: a save button, a container for setting rows, the shared
 * header and an empty-state label. The inflate overloads create the tree and pass it to bind. bind
 * checks each id under the root in the order btnSave, llSettingContainer, notiHeader, tvEmpty and
 * stops at the first absent one. A returned instance therefore has all four fields set, and they
 * stay fixed for its lifetime.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_notification_settings; llSettingContainer is the LinearLayout the screen
 * fills with one row per setting.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Only the container is bound. Rows added to it at runtime have no fields here and must be found
   * through it.
   */
  @NonNull
  public final LinearLayout llSettingContainer;

  /**
   * Nested header binding built from the include with id notiHeader.
   */
  @NonNull
  public final HeaderBinding notiHeader;

  @NonNull
  public final TextView tvEmpty;

  private FragmentNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull LinearLayout llSettingContainer,
      @NonNull HeaderBinding notiHeader, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llSettingContainer = llSettingContainer;
    this.notiHeader = notiHeader;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView below attaches it only on request, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llSettingContainer;
      LinearLayout llSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSettingContainer == null) {
        break missingId;
      }

      // The header include is bound with HeaderBinding, which can throw if that layout is
      // incomplete.
      id = R.id.notiHeader;
      View notiHeader = ViewBindings.findChildViewById(rootView, id);
      if (notiHeader == null) {
        break missingId;
      }
      HeaderBinding binding_notiHeader = HeaderBinding.bind(notiHeader);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the rootView field; a different root type throws
      // ClassCastException.
      return new FragmentNotificationSettingsBinding((LinearLayout) rootView, btnSave,
          llSettingContainer, binding_notiHeader, tvEmpty);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
