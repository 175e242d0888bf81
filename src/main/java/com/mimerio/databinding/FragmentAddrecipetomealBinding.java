/*
 * Inflates or binds the fragment_addrecipetomeal layout and keeps typed references to its views.
 * Both inflate overloads end in bind. bind finds each required view by id, wraps the two included
 * layouts in HeaderBinding and EmptyViewBinding, and passes everything to the private constructor.
 * A missing view ends in a NullPointerException that names its id.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentAddrecipetomealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding addRecipeHeader;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RelativeLayout llTrainingTab;

  @NonNull
  public final RecyclerView rvFDMeals;

  private FragmentAddrecipetomealBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding addRecipeHeader, @NonNull EmptyViewBinding emptyView,
      @NonNull RelativeLayout llTrainingTab, @NonNull RecyclerView rvFDMeals) {
    this.rootView = rootView;
    this.addRecipeHeader = addRecipeHeader;
    this.emptyView = emptyView;
    this.llTrainingTab = llTrainingTab;
    this.rvFDMeals = rvFDMeals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddrecipetomealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddrecipetomealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent is still passed so the inflater can build the root's
    // layout params from it. When attachToParent is true, parent must be non-null, because addView
    // is called on it below.
    View root = inflater.inflate(R.layout.fragment_addrecipetomeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddrecipetomealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.addRecipeHeader;
      View addRecipeHeader = ViewBindings.findChildViewById(rootView, id);
      if (addRecipeHeader == null) {
        break missingId;
      }
      HeaderBinding binding_addRecipeHeader = HeaderBinding.bind(addRecipeHeader);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      // No lookup happens here, because llTrainingTab is the root itself, so id keeps its previous
      // value. A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout llTrainingTab = (RelativeLayout) rootView;

      id = R.id.rvFDMeals;
      RecyclerView rvFDMeals = ViewBindings.findChildViewById(rootView, id);
      if (rvFDMeals == null) {
        break missingId;
      }

      return new FragmentAddrecipetomealBinding((RelativeLayout) rootView, binding_addRecipeHeader,
          binding_emptyView, llTrainingTab, rvFDMeals);
    }
    // id still holds the failed lookup, so only the first missing view in lookup order is named.
    // If emptyView and rvFDMeals are both absent, emptyView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
