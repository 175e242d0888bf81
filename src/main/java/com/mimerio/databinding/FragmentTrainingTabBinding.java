/*
 * Binds the fragment_training_tab layout to typed fields: the root LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout, a TextView, and a nested HeaderBinding for an included header. inflate
 * builds the tree and passes its root to bind, which casts the root and then looks up four
 * children by ID in alphabetical order. bind returns a binding only when every lookup succeeds and
 * otherwise throws a NullPointerException naming the missing ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentTrainingTabBinding implements ViewBinding {
  /**
   * This is the same object as llTrainingTab, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrainingTab;

  @NonNull
  public final RecyclerView rvTraining;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is the same binding type as mHeader in FragmentSideSideBinding. It holds a wrapper
   * object, not the included View itself.
   */
  @NonNull
  public final HeaderBinding trainingTabHeader;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this constructor, passing arguments in this order.
   */
  private FragmentTrainingTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrainingTab, @NonNull RecyclerView rvTraining,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HeaderBinding trainingTabHeader,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llTrainingTab = llTrainingTab;
    this.rvTraining = rvTraining;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trainingTabHeader = trainingTabHeader;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The explicit addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, before any ID is assigned, because it cannot break out. A root that
      // is not a LinearLayout throws ClassCastException rather than reaching the message below.
      LinearLayout llTrainingTab = (LinearLayout) rootView;

      id = R.id.rvTraining;
      RecyclerView rvTraining = ViewBindings.findChildViewById(rootView, id);
      if (rvTraining == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is a child found by ID, not the root.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.trainingTabHeader;
      View trainingTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (trainingTabHeader == null) {
        break missingId;
      }
      // The header view is wrapped before tvEmpty is checked. Anything HeaderBinding.bind throws
      // happens ahead of that lookup.
      HeaderBinding binding_trainingTabHeader = HeaderBinding.bind(trainingTabHeader);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentTrainingTabBinding((LinearLayout) rootView, llTrainingTab, rvTraining,
          swipeRefreshLayout, binding_trainingTabHeader, tvEmpty);
    }
    // id names the first failed lookup. For example, if rvTraining is found but swipeRefreshLayout
    // is not, the message names swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
