/*
 * Binds the paragraph_author_box layout: a ConstraintLayout root holding an author name, an author
 * image inside a CardView, and a text view. The inflate overloads produce the root and delegate to
 * bind. bind checks four ids in order and either returns the populated object or throws for the
 * first id not found.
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

public final class ParagraphAuthorBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final TextView text;

  private ParagraphAuthorBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView authorImage, @NonNull CardView imageContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.author = author;
    this.authorImage = authorImage;
    this.imageContainer = imageContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphAuthorBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphAuthorBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the view is added manually below, which only works when a
    // non-null parent comes with attachToParent true.
    View root = inflater.inflate(R.layout.paragraph_author_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphAuthorBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for error reporting: author is checked before author_image, so a layout
    // lacking both reports author.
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

      id = R.id.image_container;
      CardView imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ParagraphAuthorBoxBinding((ConstraintLayout) rootView, author, authorImage,
          imageContainer, text);
    }
    // Reached only through a break; id then holds the failed lookup, turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
