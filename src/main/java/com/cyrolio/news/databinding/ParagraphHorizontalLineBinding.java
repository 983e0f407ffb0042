/*
 * Binds the paragraph_horizontal_line layout: a ConstraintLayout root containing a line view and a
 * title text. inflate creates the layout, and bind casts the root, which also serves as the
 * container field. bind then finds the line and title by id, throwing with the first absent id's
 * name.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout horizontalLineContainer;

  @NonNull
  public final View horizontalLineLine;

  @NonNull
  public final TextView horizontalLineTitle;

  private ParagraphHorizontalLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout horizontalLineContainer, @NonNull View horizontalLineLine,
      @NonNull TextView horizontalLineTitle) {
    this.rootView = rootView;
    this.horizontalLineContainer = horizontalLineContainer;
    this.horizontalLineLine = horizontalLineLine;
    this.horizontalLineTitle = horizontalLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a parent supply layout parameters without attaching; addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.paragraph_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphHorizontalLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout horizontalLineContainer = (ConstraintLayout) rootView;
      // The line is looked up before the title, so when both are absent the error names
      // horizontal_line_line.
      id = R.id.horizontal_line_line;
      View horizontalLineLine = rootView.findViewById(id);
      if (horizontalLineLine == null) {
        break missingId;
      }

      id = R.id.horizontal_line_title;
      TextView horizontalLineTitle = rootView.findViewById(id);
      if (horizontalLineTitle == null) {
        break missingId;
      }

      // Casting the root again yields the same ConstraintLayout already held as
      // horizontalLineContainer.
      return new ParagraphHorizontalLineBinding((ConstraintLayout) rootView,
          horizontalLineContainer, horizontalLineLine, horizontalLineTitle);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
