/*
 * Inflates or binds the fragment_challenge_list layout and holds its included header,
 * RecyclerView, a TextView and the root as typed fields. inflate delegates to bind, which checks
 * three ids in order. It throws a NullPointerException naming the first id not found.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentChallengeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding challengeHeader;

  @NonNull
  public final ConstraintLayout llTrainingTab;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final TextView tvEmpty;

  private FragmentChallengeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBinding challengeHeader, @NonNull ConstraintLayout llTrainingTab,
      @NonNull RecyclerView rvChallenges, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.challengeHeader = challengeHeader;
    this.llTrainingTab = llTrainingTab;
    this.rvChallenges = rvChallenges;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachment happens by addView below. parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_challenge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.challengeHeader;
      View challengeHeader = ViewBindings.findChildViewById(rootView, id);
      if (challengeHeader == null) {
        break missingId;
      }
      HeaderBinding binding_challengeHeader = HeaderBinding.bind(challengeHeader);

      // The root must be a ConstraintLayout or this cast throws ClassCastException. This step does
      // not change id.
      ConstraintLayout llTrainingTab = (ConstraintLayout) rootView;

      id = R.id.rvChallenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentChallengeListBinding((ConstraintLayout) rootView,
          binding_challengeHeader, llTrainingTab, rvChallenges, tvEmpty);
    }
    // The message reports the last id assigned, which is the failed one. For example,
    // R.id.rvChallenges is reported if that lookup returned null, even when tvEmpty is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
