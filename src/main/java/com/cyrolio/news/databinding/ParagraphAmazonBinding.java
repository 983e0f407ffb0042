/*
 * Keeps direct references to the views of the paragraph_amazon layout, so callers reach them
 * through final fields instead of repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind resolves each child by id in a fixed order and constructs the object
 * only when all of them are present; otherwise it throws, naming the first absent id.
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

public final class ParagraphAmazonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBuy;

  /**
   * Holds a nested binding for the included divider, created in bind only after its view was
   * found.
   */
  @NonNull
  public final DividerBinding dividerBottom;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePrime;

  @NonNull
  public final TextView listPrice;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView title;

  private ParagraphAmazonBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBuy,
      @NonNull DividerBinding dividerBottom, @NonNull ImageView image,
      @NonNull ImageView imagePrime, @NonNull TextView listPrice, @NonNull TextView newPrice,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.dividerBottom = dividerBottom;
    this.image = image;
    this.imagePrime = imagePrime;
    this.listPrice = listPrice;
    this.newPrice = newPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout parameters, then
    // adds the view itself; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.paragraph_amazon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphAmazonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to the one that failed; if image_prime is
    // absent, the message names image_prime, and list_price, new_price and title are never
    // searched.
    missingId: {
      id = R.id.button_buy;
      Button buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View divider_bottom = rootView.findViewById(id);
      if (divider_bottom == null) {
        break missingId;
      }

      DividerBinding dividerBottom = DividerBinding.bind(divider_bottom);
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_prime;
      ImageView imagePrime = rootView.findViewById(id);
      if (imagePrime == null) {
        break missingId;
      }

      id = R.id.list_price;
      TextView listPrice = rootView.findViewById(id);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ParagraphAmazonBinding((ConstraintLayout) rootView, buttonBuy, dividerBottom,
          image, imagePrime, listPrice, newPrice, title);
    }
    // Converts the numeric id into its qualified resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
