/*
 * Binds the paragraph_related_tags layout and exposes its Flow, its title TextView and the
 * container. The relatedTagsContainer field and getRoot return the same ConstraintLayout object,
 * so changes made through one show through the other. Both inflate overloads go through bind,
 * which checks flow and then the title, and throws naming whichever is missing first.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphRelatedTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout relatedTagsContainer;

  @NonNull
  public final TextView relatedTagsTitle;

  private ParagraphRelatedTagsBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull ConstraintLayout relatedTagsContainer, @NonNull TextView relatedTagsTitle) {
    this.rootView = rootView;
    this.flow = flow;
    this.relatedTagsContainer = relatedTagsContainer;
    this.relatedTagsTitle = relatedTagsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphRelatedTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphRelatedTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; the parent, if any, only lends
    // layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.paragraph_related_tags, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphRelatedTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow;
      Flow flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      // The root layout itself is the tags container.
      ConstraintLayout relatedTagsContainer = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when the title is also missing.
      id = R.id.related_tags_title;
      TextView relatedTagsTitle = rootView.findViewById(id);
      if (relatedTagsTitle == null) {
        break missingId;
      }

      return new ParagraphRelatedTagsBinding((ConstraintLayout) rootView, flow,
          relatedTagsContainer, relatedTagsTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
