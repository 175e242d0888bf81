/*
 * Gives callers typed references to the feedback layout's views, so they do not need repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child by ID, wraps the included header in a HeaderBinding, and hands everything to the
 * private constructor. Every field is final and set once, so an instance stays tied to the one
 * tree it was built from. A missing child stops binding with a NullPointerException that names the
 * missing ID.
 */
package com.mimerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerio.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView, so binding fails with a ClassCastException if
   * the layout's root is some other type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEntry;

  /**
   * Holds the result of HeaderBinding.bind on the view found under the itemFeedbackheader ID, not
   * the plain view itself.
   */
  @NonNull
  public final HeaderBinding itemFeedbackheader;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull EditText etEntry, @NonNull HeaderBinding itemFeedbackheader,
      @NonNull TextView tvQuestion, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEntry = etEntry;
    this.itemFeedbackheader = itemFeedbackheader;
    this.tvQuestion = tvQuestion;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach=false, so the parent only supplies layout params and the add
    // below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so a break leaves it naming the first
    // missing view. The checks run in field order: if btnSave and tvTitle are both absent, only
    // btnSave is reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEntry;
      EditText etEntry = ViewBindings.findChildViewById(rootView, id);
      if (etEntry == null) {
        break missingId;
      }

      id = R.id.itemFeedbackheader;
      View itemFeedbackheader = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackheader == null) {
        break missingId;
      }
      HeaderBinding binditemFeedbackheader = HeaderBinding.bind(itemFeedbackheader);

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ScrollView) rootView, btnSave, etEntry,
          binditemFeedbackheader, tvQuestion, tvSubTitle, tvTitle, vSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
