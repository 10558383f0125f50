/*
 * Inflates the classes layout and exposes typed references to six views inside it: two
 * ConstraintLayouts, an ImageView, an ImageButton, a ListView and a TextView, plus the root
 * through getRoot. Every field except rootView comes from a child lookup, so no field aliases the
 * root. bind checks the six ids in sequence and stops at the first one missing, throwing with its
 * resource name. Only a complete set reaches the private constructor.
 */
package com.syvelia.wagerestaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvelia.wagerestaurante.R;

public final class ClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProdTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView9;

  /**
   * Typed as ImageButton, so bind fails with ClassCastException if the view under this id is of
   * another class.
   */
  @NonNull
  public final ImageButton imgBtnClassesBack;

  /**
   * Held as a plain reference; this class sets no adapter or listener on it.
   */
  @NonNull
  public final ListView lvClasses;

  @NonNull
  public final TextView textView5;

  private ClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProdTop, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView9, @NonNull ImageButton imgBtnClassesBack,
      @NonNull ListView lvClasses, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.clProdTop = clProdTop;
    this.constraintLayout = constraintLayout;
    this.imageView9 = imageView9;
    this.imgBtnClassesBack = imgBtnClassesBack;
    this.lvClasses = lvClasses;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters. The root is attached by addView below, only when
    // asked, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The search starts with a child because the root is not bound to a field. rootView is cast
      // to ConstraintLayout only at the constructor call.
      id = R.id.clProdTop;
      ConstraintLayout clProdTop = ViewBindings.findChildViewById(rootView, id);
      if (clProdTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgBtnClassesBack;
      ImageButton imgBtnClassesBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClassesBack == null) {
        break missingId;
      }

      id = R.id.lvClasses;
      ListView lvClasses = ViewBindings.findChildViewById(rootView, id);
      if (lvClasses == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast happens after all six lookups, so a root of another class is detected only once
      // every child has been found.
      return new ClassesBinding((ConstraintLayout) rootView, clProdTop, constraintLayout,
          imageView9, imgBtnClassesBack, lvClasses, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
