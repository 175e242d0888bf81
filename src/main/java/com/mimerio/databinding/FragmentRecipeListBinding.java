/*
 * Wraps the recipe list screen's views: a search button, a SearchView, a search container, a
 * header with two action icons, the recipe list and an empty-state label. The inflate overloads
 * inflate the layout and hand the tree to bind. bind finds each view under the root in id order
 * and binds the header include through HeaderWithTwoMenusBinding. It then returns a populated
 * instance, or throws naming the first absent id.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

/**
 * Binding for fragment_recipe_list, used by the recipe and liked-recipe lists. etSearch is an
 * AppCompat SearchView despite its et prefix, and the header is header_with_two_menus.
 */
public final class FragmentRecipeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * Typed as the AppCompat SearchView, which is not an EditText, so text changes are observed
   * through its query listener rather than a text watcher.
   */
  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final HeaderWithTwoMenusBinding recipeHeader;

  @NonNull
  public final RecyclerView rvRecipe;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Seven references, all non-null when built through bind.
   */
  private FragmentRecipeListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull SearchView etSearch, @NonNull LinearLayout llSearchContainer,
      @NonNull HeaderWithTwoMenusBinding recipeHeader, @NonNull RecyclerView rvRecipe,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llSearchContainer = llSearchContainer;
    this.recipeHeader = recipeHeader;
    this.rvRecipe = rvRecipe;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens in the addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run alphabetically by id, which fixes the reported id when several are absent; for
      // example, btnSearch is named before tvEmpty.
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

      id = R.id.llSearchContainer;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      // The header include gets HeaderWithTwoMenusBinding, with both action icons.
      id = R.id.recipeHeader;
      View recipeHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipeHeader == null) {
        break missingId;
      }
      HeaderWithTwoMenusBinding binding_recipeHeader = HeaderWithTwoMenusBinding.bind(recipeHeader);

      id = R.id.rvRecipe;
      RecyclerView rvRecipe = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipe == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all lookups succeed.
      return new FragmentRecipeListBinding((LinearLayout) rootView, btnSearch, etSearch,
          llSearchContainer, binding_recipeHeader, rvRecipe, tvEmpty);
    }
    // id here is the one whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
