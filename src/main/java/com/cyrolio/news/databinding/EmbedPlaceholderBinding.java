/*
 * Binds the embed placeholder layout: a ConstraintLayout root holding a background view, a consent
 * button, an image and two text views, each exposed as a public final field. Either inflate
 * overload creates the view tree and passes it to bind. bind looks up all five children by ID and
 * throws on the first one that is absent, so a binding, once built, has every field set.
 */
package com.cyrolio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.news.R;

public final class EmbedPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Button consentBtn;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView placeholderTitle;

  private EmbedPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull Button consentBtn, @NonNull ImageView placeholderImage,
      @NonNull TextView placeholderText, @NonNull TextView placeholderTitle) {
    this.rootView = rootView;
    this.background = background;
    this.consentBtn = consentBtn;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
    this.placeholderTitle = placeholderTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbedPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbedPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters for the root; the root is attached by
    // hand afterwards, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.embed_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbedPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The checks run in field order: with background present but consent_btn absent, id becomes
    // R.id.consent_btn and the later lookups are skipped.
    missingId: {
      View background = rootView.findViewById(R.id.background);
      if (background == null) {
        id = R.id.background;
        break missingId;
      }

      Button consentBtn = rootView.findViewById(R.id.consent_btn);
      if (consentBtn == null) {
        id = R.id.consent_btn;
        break missingId;
      }

      ImageView placeholderImage = rootView.findViewById(R.id.placeholder_image);
      if (placeholderImage == null) {
        id = R.id.placeholder_image;
        break missingId;
      }

      TextView placeholderText = rootView.findViewById(R.id.placeholder_text);
      if (placeholderText == null) {
        id = R.id.placeholder_text;
        break missingId;
      }

      TextView placeholderTitle = rootView.findViewById(R.id.placeholder_title);
      if (placeholderTitle == null) {
        id = R.id.placeholder_title;
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EmbedPlaceholderBinding((ConstraintLayout) rootView, background, consentBtn,
          placeholderImage, placeholderText, placeholderTitle);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
