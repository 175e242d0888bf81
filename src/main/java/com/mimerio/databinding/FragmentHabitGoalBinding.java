/*
 * Connects the habit-goal layout to typed fields: two included sections wrapped in their own
 * binding classes, a RecyclerView, an empty-state text and the LinearLayout root. inflate builds
 * the tree and calls bind. bind resolves the children in a fixed order and binds each include as
 * soon as its view is found. The first missing ID aborts binding with a NullPointerException.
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

public final class FragmentHabitGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the HeaderWithMenuBinding built from the included view, so callers reach the header's
   * own children through it.
   */
  @NonNull
  public final HeaderWithMenuBinding habitGoalsHeader;

  @NonNull
  public final ItemHabitGoalHeaderBinding habitHeader;

  /**
   * Is the same object as rootView and getRoot(), because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llTrainingTab;

  @NonNull
  public final RecyclerView rvHabit;

  @NonNull
  public final TextView tvEmpty;

  private FragmentHabitGoalBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWithMenuBinding habitGoalsHeader,
      @NonNull ItemHabitGoalHeaderBinding habitHeader, @NonNull LinearLayout llTrainingTab,
      @NonNull RecyclerView rvHabit, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.habitGoalsHeader = habitGoalsHeader;
    this.habitHeader = habitHeader;
    this.llTrainingTab = llTrainingTab;
    this.rvHabit = rvHabit;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params, and the caller is
    // responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. Attaching happens
    // separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_habit_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID about to be looked up, so a break reports the
    // earliest missing view in this order.
    missingId: {
      id = R.id.habitGoalsHeader;
      View habitGoalsHeader = ViewBindings.findChildViewById(rootView, id);
      if (habitGoalsHeader == null) {
        break missingId;
      }
      HeaderWithMenuBinding binghabitGoalsHeader = HeaderWithMenuBinding.bind(habitGoalsHeader);

      id = R.id.habitHeader;
      View habitHeader = ViewBindings.findChildViewById(rootView, id);
      if (habitHeader == null) {
        break missingId;
      }
      // The include is bound right after its view is found. The resulting binding object, not the
      // raw view, is what goes to the constructor.
      ItemHabitGoalHeaderBinding binghabitHeader = ItemHabitGoalHeaderBinding.bind(habitHeader);

      // The root itself has the llTrainingTab ID, so it is cast rather than searched for, and this
      // step cannot break out of the block.
      LinearLayout llTrainingTab = (LinearLayout) rootView;

      id = R.id.rvHabit;
      RecyclerView rvHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvHabit == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentHabitGoalBinding((LinearLayout) rootView, binghabitGoalsHeader,
          binghabitHeader, llTrainingTab, rvHabit, tvEmpty);
    }
    // The resource name of the last attempted ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
