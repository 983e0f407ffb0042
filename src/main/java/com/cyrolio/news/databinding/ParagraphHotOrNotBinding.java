/*
 * Binds the paragraph_hot_or_not layout: a LinearLayout root with a question text and two answer
 * groups, each a LinearLayout holding a label and a count text. inflate creates the layout, and
 * bind resolves all seven children by id in a fixed order. bind returns the populated object or
 * throws with the resource name of the first absent id.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphHotOrNotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView no;

  /**
   * A LinearLayout rather than a Button; the lookup in bind requires a view of that type under
   * no_button.
   */
  @NonNull
  public final LinearLayout noButton;

  @NonNull
  public final TextView noCount;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView yes;

  @NonNull
  public final LinearLayout yesButton;

  @NonNull
  public final TextView yesCount;

  private ParagraphHotOrNotBinding(@NonNull LinearLayout rootView, @NonNull TextView no,
      @NonNull LinearLayout noButton, @NonNull TextView noCount, @NonNull TextView question,
      @NonNull TextView yes, @NonNull LinearLayout yesButton, @NonNull TextView yesCount) {
    this.rootView = rootView;
    this.no = no;
    this.noButton = noButton;
    this.noCount = noCount;
    this.question = question;
    this.yes = yes;
    this.yesButton = yesButton;
    this.yesCount = yesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphHotOrNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphHotOrNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a parent only shapes layout parameters; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.paragraph_hot_or_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphHotOrNotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go no, no_button, no_count, question, yes, yes_button, yes_count; if only yes_count
    // is absent, the other six are found first and the message names yes_count.
    missingId: {
      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_button;
      LinearLayout noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.no_count;
      TextView noCount = rootView.findViewById(id);
      if (noCount == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yes_button;
      LinearLayout yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.yes_count;
      TextView yesCount = rootView.findViewById(id);
      if (yesCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ParagraphHotOrNotBinding((LinearLayout) rootView, no, noButton, noCount, question,
          yes, yesButton, yesCount);
    }
    // getResourceName turns the failed numeric id into a readable qualified name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
