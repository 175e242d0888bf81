/*
 * Binds the fragment_pbex layout, whose root is a LinearLayout, into typed, non-null fields.
 * inflate creates the layout and passes its root to bind. bind looks up each required child id,
 * wraps the header include in HeaderBinding, and throws NullPointerException naming the first id
 * it cannot find. One field, llTrainingTab, is not looked up at all but is the root itself, so it
 * and getRoot() refer to the same view.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentPbexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final SearchView etSearch;

  /**
   * Set to the root view itself rather than found by id, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTrainingTab;

  @NonNull
  public final HeaderBinding pbExHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvPBEx;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPbexBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull SearchView etSearch, @NonNull LinearLayout llTrainingTab,
      @NonNull HeaderBinding pbExHeader, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvPBEx, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llTrainingTab = llTrainingTab;
    this.pbExHeader = pbExHeader;
    this.rlSearch = rlSearch;
    this.rvPBEx = rvPBEx;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root instead of the parent.
    // Attaching, when asked, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_pbex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPbexBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself, so the
      // root is cast and reused here with no null check. Because this cast runs before the later
      // lookups, a root of another type fails with ClassCastException before the remaining ids are
      // checked.
      LinearLayout llTrainingTab = (LinearLayout) rootView;

      id = R.id.pbExHeader;
      View pbExHeader = ViewBindings.findChildViewById(rootView, id);
      if (pbExHeader == null) {
        break missingId;
      }
      // Wraps the included header's root so its inner views are reached through HeaderBinding
      // fields.
      HeaderBinding bindpbExHeader = HeaderBinding.bind(pbExHeader);

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvPBEx;
      RecyclerView rvPBEx = ViewBindings.findChildViewById(rootView, id);
      if (rvPBEx == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // With both llTrainingTab and the root argument coming from the same cast view, the instance
      // never holds two different objects for them.
      return new FragmentPbexBinding((LinearLayout) rootView, btnSearch, etSearch, llTrainingTab,
          bindpbExHeader, rlSearch, rvPBEx, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
