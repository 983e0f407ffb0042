/*
 * Binds the paragraph_header layout: a ConstraintLayout root with roofline, headline,
 * introduction, author, date, an author image inside a CardView, and a divider view. inflate
 * creates the layout, and bind resolves all eight children by id in a fixed order. bind constructs
 * the object only when each child is found; otherwise it throws with the first absent id's
 * resource name.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class ParagraphHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView date;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headline;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView roofline;

  private ParagraphHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView authorImage, @NonNull TextView date, @NonNull View divider,
      @NonNull TextView headline, @NonNull CardView imageContainer,
      @NonNull TextView introduction, @NonNull TextView roofline) {
    this.rootView = rootView;
    this.author = author;
    this.authorImage = authorImage;
    this.date = date;
    this.divider = divider;
    this.headline = headline;
    this.imageContainer = imageContainer;
    this.introduction = introduction;
    this.roofline = roofline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.paragraph_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run author, author_image, date, divider, headline, image_container, introduction,
    // roofline; if headline and roofline were both absent, id would be headline when the break
    // fires and the rest would be skipped.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_image;
      ImageView authorImage = rootView.findViewById(id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image_container;
      // The lookup result is assigned to CardView, so a view with this id of another type throws
      // ClassCastException.
      CardView imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.roofline;
      TextView roofline = rootView.findViewById(id);
      if (roofline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ParagraphHeaderBinding((ConstraintLayout) rootView, author, authorImage, date,
          divider, headline, imageContainer, introduction, roofline);
    }
    // Reached only by a break; the numeric id becomes its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
