/*
 * Inflates the adapter_contas_itens layout and holds typed references to its root, one nested
 * ConstraintLayout and ten TextViews. inflate creates the view hierarchy and hands its root to
 * bind. bind resolves the eleven child views by id one after another and constructs the binding
 * only once every lookup has succeeded. A layout that lacks any of them makes bind throw
 * NullPointerException naming the first absent id, so no partially filled instance ever exists.
 * The fields are public and final and are fixed at construction, and the view returned by getRoot
 * is the same object as clContasContainer.
 */
package com.syvelia.wagerestaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvelia.wagerestaurante.R;

public final class AdapterContasItensBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is kept private, so the root is reached through the ViewBinding
   * method, or through clContasContainer, which holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContasContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txtItensAdaptDescricao;

  @NonNull
  public final TextView txtItensAdaptObs;

  @NonNull
  public final TextView txtItensAdaptOperacao;

  @NonNull
  public final TextView txtItensAdaptQtd;

  @NonNull
  public final TextView txtItensAdaptTotal;

  @NonNull
  public final TextView txtItensAdaptUnit;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, which
   * guarantees every argument is non-null.
   */
  private AdapterContasItensBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContasContainer, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView16,
      @NonNull TextView textView23, @NonNull TextView txtItensAdaptDescricao,
      @NonNull TextView txtItensAdaptObs, @NonNull TextView txtItensAdaptOperacao,
      @NonNull TextView txtItensAdaptQtd, @NonNull TextView txtItensAdaptTotal,
      @NonNull TextView txtItensAdaptUnit) {
    this.rootView = rootView;
    this.clContasContainer = clContasContainer;
    this.constraintLayout2 = constraintLayout2;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.textView23 = textView23;
    this.txtItensAdaptDescricao = txtItensAdaptDescricao;
    this.txtItensAdaptObs = txtItensAdaptObs;
    this.txtItensAdaptOperacao = txtItensAdaptOperacao;
    this.txtItensAdaptQtd = txtItensAdaptQtd;
    this.txtItensAdaptTotal = txtItensAdaptTotal;
    this.txtItensAdaptUnit = txtItensAdaptUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContasItensBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContasItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout root rather than
    // parent, which is what bind expects. addView attaches it afterwards and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_contas_itens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContasItensBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root doubles as the container field. The cast throws ClassCastException for a root
      // view of any other class, before any child is searched.
      ConstraintLayout clContasContainer = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss. For example, if textView13 and
      // txt_itens_adapt_qtd were both absent, only textView13 would be reported.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.txt_itens_adapt_descricao;
      TextView txtItensAdaptDescricao = ViewBindings.findChildViewById(rootView, id);
      if (txtItensAdaptDescricao == null) {
        break missingId;
      }

      id = R.id.txt_itens_adapt_obs;
      TextView txtItensAdaptObs = ViewBindings.findChildViewById(rootView, id);
      if (txtItensAdaptObs == null) {
        break missingId;
      }

      id = R.id.txt_itens_adapt_operacao;
      TextView txtItensAdaptOperacao = ViewBindings.findChildViewById(rootView, id);
      if (txtItensAdaptOperacao == null) {
        break missingId;
      }

      id = R.id.txt_itens_adapt_qtd;
      TextView txtItensAdaptQtd = ViewBindings.findChildViewById(rootView, id);
      if (txtItensAdaptQtd == null) {
        break missingId;
      }

      id = R.id.txt_itens_adapt_total;
      TextView txtItensAdaptTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItensAdaptTotal == null) {
        break missingId;
      }

      id = R.id.txt_itens_adapt_unit;
      TextView txtItensAdaptUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtItensAdaptUnit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. rootView is cast again for the root
      // field, which yields the same object as clContasContainer.
      return new AdapterContasItensBinding((ConstraintLayout) rootView, clContasContainer,
          constraintLayout2, textView12, textView13, textView16, textView23, txtItensAdaptDescricao,
          txtItensAdaptObs, txtItensAdaptOperacao, txtItensAdaptQtd, txtItensAdaptTotal,
          txtItensAdaptUnit);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // statement labels and variables in separate namespaces. getResourceName turns the numeric id
    // into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
