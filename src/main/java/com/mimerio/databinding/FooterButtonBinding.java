/*
 * Binds the footer_button layout, whose root is itself the button, so bind needs no child lookups
 * and has no missing-view case. inflate still routes through bind, the only caller of the private
 * constructor.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimerio.R;

public final class FooterButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnFooter;

  private FooterButtonBinding(@NonNull Button rootView, @NonNull Button btnFooter) {
    this.rootView = rootView;
    this.btnFooter = btnFooter;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterButtonBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else rejects a null root before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnFooter and the root are the same Button; a root of another type throws ClassCastException
    // here.
    Button btnFooter = (Button) rootView;

    return new FooterButtonBinding((Button) rootView, btnFooter);
  }
}
