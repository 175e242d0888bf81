/*
 * Binds the web view screen, a RelativeLayout root with an included header and a WebView. bind
 * wraps the header view in HeaderBinding, then finds the WebView. It builds an instance only when
 * both exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included header, not the header view itself.
   */
  @NonNull
  public final HeaderBinding wvHeader;

  @NonNull
  public final WebView wvLink;

  private FragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding wvHeader,
      @NonNull WebView wvLink) {
    this.rootView = rootView;
    this.wvHeader = wvHeader;
    this.wvLink = wvLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.wvHeader;
      View wvHeader = ViewBindings.findChildViewById(rootView, id);
      if (wvHeader == null) {
        break missingId;
      }
      // The header is bound before the WebView is looked up, so a missing wvHeader is reported
      // even when wvLink is also absent.
      HeaderBinding binding_wvHeader = HeaderBinding.bind(wvHeader);

      id = R.id.wvLink;
      WebView wvLink = ViewBindings.findChildViewById(rootView, id);
      if (wvLink == null) {
        break missingId;
      }

      // The root is cast only here, after both children were found.
      return new FragmentWebviewBinding((RelativeLayout) rootView, binding_wvHeader, wvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
