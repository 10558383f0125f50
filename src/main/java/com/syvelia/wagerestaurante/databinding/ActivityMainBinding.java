/*
 * View binding for the activity_main layout. inflate turns the layout into views, and bind finds
 * each required child view by id and stores it in a public final field; getRoot returns the root
 * ConstraintLayout. Every field is resolved once, when the binding is built, so callers use the
 * fields directly instead of repeating lookups. A layout missing any of the listed ids makes bind
 * throw instead of returning a partial binding.
 */
package com.syvelia.wagerestaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvelia.wagerestaurante.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot; bind casts the given view to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six clMain fields are ConstraintLayout views found under the root; like every field here,
   * they are never null once bind returns.
   */
  @NonNull
  public final ConstraintLayout clMainConfig;

  @NonNull
  public final ConstraintLayout clMainContas;

  @NonNull
  public final ConstraintLayout clMainContasAdd;

  @NonNull
  public final ConstraintLayout clMainProdutos;

  @NonNull
  public final ConstraintLayout clMainProdutosAll;

  @NonNull
  public final ConstraintLayout clMainTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ProgressBar pgbAtualizando;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView txtVersaoMain;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainConfig, @NonNull ConstraintLayout clMainContas,
      @NonNull ConstraintLayout clMainContasAdd, @NonNull ConstraintLayout clMainProdutos,
      @NonNull ConstraintLayout clMainProdutosAll, @NonNull ConstraintLayout clMainTop,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView51, @NonNull ImageView imageView9,
      @NonNull ProgressBar pgbAtualizando, @NonNull TextView textView26,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView91,
      @NonNull TextView txtVersaoMain) {
    this.rootView = rootView;
    this.clMainConfig = clMainConfig;
    this.clMainContas = clMainContas;
    this.clMainContasAdd = clMainContasAdd;
    this.clMainProdutos = clMainProdutos;
    this.clMainProdutosAll = clMainProdutosAll;
    this.clMainTop = clMainTop;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView51 = imageView51;
    this.imageView9 = imageView9;
    this.pgbAtualizando = pgbAtualizando;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView91 = textView91;
    this.txtVersaoMain = txtVersaoMain;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, which lets the parent supply layout parameters
    // while the code below decides whether to add the view; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_main view, not only one produced by inflate; the
   * lookups search the children of rootView.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // The labeled block lets each failed lookup break out with id still naming that view; only a
    // run in which every lookup succeeds reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that the throw after the block names exactly the view
      // that was missing; for example, a layout lacking clMainContas stops at the second check.
      id = R.id.clMainConfig;
      ConstraintLayout clMainConfig = ViewBindings.findChildViewById(rootView, id);
      if (clMainConfig == null) {
        break missingId;
      }

      id = R.id.clMainContas;
      ConstraintLayout clMainContas = ViewBindings.findChildViewById(rootView, id);
      if (clMainContas == null) {
        break missingId;
      }

      id = R.id.clMainContasAdd;
      ConstraintLayout clMainContasAdd = ViewBindings.findChildViewById(rootView, id);
      if (clMainContasAdd == null) {
        break missingId;
      }

      id = R.id.clMainProdutos;
      ConstraintLayout clMainProdutos = ViewBindings.findChildViewById(rootView, id);
      if (clMainProdutos == null) {
        break missingId;
      }

      id = R.id.clMainProdutosAll;
      ConstraintLayout clMainProdutosAll = ViewBindings.findChildViewById(rootView, id);
      if (clMainProdutosAll == null) {
        break missingId;
      }

      id = R.id.clMainTop;
      ConstraintLayout clMainTop = ViewBindings.findChildViewById(rootView, id);
      if (clMainTop == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.pgbAtualizando;
      // The assignment casts the found view to ProgressBar, so a view of another type under this
      // id throws ClassCastException rather than breaking out.
      ProgressBar pgbAtualizando = ViewBindings.findChildViewById(rootView, id);
      if (pgbAtualizando == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      // The last check; getting past it means all twenty-one child views were found.
      id = R.id.txtVersaoMain;
      TextView txtVersaoMain = ViewBindings.findChildViewById(rootView, id);
      if (txtVersaoMain == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, after all the child lookups, so a wrong root
      // type shows up only when every child exists.
      return new ActivityMainBinding((ConstraintLayout) rootView, clMainConfig, clMainContas,
          clMainContasAdd, clMainProdutos, clMainProdutosAll, clMainTop, imageView2, imageView3,
          imageView4, imageView5, imageView51, imageView9, pgbAtualizando, textView26, textView3,
          textView5, textView7, textView8, textView9, textView91, txtVersaoMain);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null returned, so no caller ever receives a
    // binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
