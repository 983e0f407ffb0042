/*
 * Inflates or wraps the paragraph_quote layout and keeps direct references to its root
 * LinearLayout and its two TextViews, author and quote. Both inflate overloads end in bind. bind
 * looks up each child by id once and throws if either is absent, so callers can use the public
 * fields without null checks.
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

public final class ParagraphQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView quote;

  private ParagraphQuoteBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView quote) {
    this.rootView = rootView;
    this.author = author;
    this.quote = quote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.paragraph_quote, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphQuoteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the exception names
    // the first missing view: if author is found but quote is not, the message carries quote's
    // resource name.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = rootView.findViewById(id);
      if (quote == null) {
        break missingId;
      }

      return new ParagraphQuoteBinding((LinearLayout) rootView, author, quote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
