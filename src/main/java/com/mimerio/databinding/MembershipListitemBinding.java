/*
 * Wraps one inflated membership list row and keeps direct references to its title, its start and
 * end labels and dates, and three separator views, so callers skip repeated view lookups. The two
 * inflate overloads load the membership_listitem layout and pass its root to bind. bind resolves
 * each child by ID and reaches the private constructor only after all eight lookups succeed. bind
 * can also be called on a row view that already exists, such as one being reused. Every field is
 * final and set once, in that constructor.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class MembershipListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself into this field instead of searching
   * for it by ID, so it and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMoreListItem;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndLbl;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLbl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  private MembershipListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreListItem, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndLbl, @NonNull TextView tvStartDate, @NonNull TextView tvStartLbl,
      @NonNull TextView tvTitle, @NonNull View vSeparator1, @NonNull View vSeparator2,
      @NonNull View vSeparator3) {
    this.rootView = rootView;
    this.clMoreListItem = clMoreListItem;
    this.tvEndDate = tvEndDate;
    this.tvEndLbl = tvEndLbl;
    this.tvStartDate = tvStartDate;
    this.tvStartLbl = tvStartLbl;
    this.tvTitle = tvTitle;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and never
    // attaches the row itself. Attaching happens separately below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.membership_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipListitemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than the missing-ID error.
    ConstraintLayout clMoreListItem = (ConstraintLayout) rootView;
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first absent
    // view. For example, if both tvEndDate and tvTitle are absent, the search stops at tvEndDate
    // and only that name is reported.
    missingId: {
      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndLbl;
      TextView tvEndLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLbl == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartLbl;
      TextView tvStartLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLbl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.vSeparator3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView returned by getRoot, and once as
      // the public clMoreListItem field.
      return new MembershipListitemBinding((ConstraintLayout) rootView, clMoreListItem, tvEndDate,
          tvEndLbl, tvStartDate, tvStartLbl, tvTitle, vSeparator1, vSeparator2, vSeparator3);
    }
    // Reached only through a break, never after the return. getResourceName turns the numeric ID
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
