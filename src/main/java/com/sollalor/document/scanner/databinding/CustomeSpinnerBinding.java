/*
 * Gives typed access to the custome_spinner layout: a LinearLayout root holding one TextView
 * exposed as txt. The inflate overloads build the view tree from the layout and pass its root to
 * bind, which looks up the child, casts the root and constructs the binding. A child that is not
 * found ends in a NullPointerException carrying its resource name.
 */
package com.sollalor.document.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.document.scanner.R;

public final class CustomeSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txt;

  private CustomeSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the layout's own root rather than the parent;
    // when attaching is wanted it is done afterwards with addView.
    View root = inflater.inflate(R.layout.custome_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    missingId: {
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new CustomeSpinnerBinding((LinearLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
