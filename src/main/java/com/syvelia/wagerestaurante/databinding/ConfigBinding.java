/*
 * Inflates the config layout and keeps typed references to twenty-seven views inside it: seven
 * ConstraintLayouts, three EditTexts, seven ImageViews, a Switch and nine TextViews. Both inflate
 * overloads build the hierarchy and pass its root to bind. bind resolves each id in a fixed
 * sequence and constructs the binding only when none is missing. A missing id stops the sequence
 * and raises NullPointerException carrying that id's resource name, so code holding a
 * ConfigBinding can read any field without null checks. The binding only holds references and
 * reads or writes no text, switch state or listeners itself.
 */
package com.syvelia.wagerestaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvelia.wagerestaurante.R;

public final class ConfigBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout only at construction after every
   * child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven ConstraintLayout fields are found as descendants of the root; none of them is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clAtualizarApp;

  @NonNull
  public final ConstraintLayout clBakcupDB;

  @NonNull
  public final ConstraintLayout clConfigTop;

  @NonNull
  public final ConstraintLayout clEnviarLog;

  @NonNull
  public final ConstraintLayout clReset;

  @NonNull
  public final ConstraintLayout clSalvar;

  @NonNull
  public final ConstraintLayout clTestar;

  @NonNull
  public final EditText edtCnpj;

  @NonNull
  public final EditText edtPorta;

  @NonNull
  public final EditText edtServer;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView141;

  @NonNull
  public final ImageView imageView1411;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgResetConfig;

  @NonNull
  public final ImageView imgSalvarConfig;

  /**
   * This is android.widget.Switch, so bind accepts only that class or a subclass under this id.
   * Any other switch widget fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final Switch swKeyNomeConta;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView211;

  @NonNull
  public final TextView textView2111;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtBtnLogin;

  @NonNull
  public final TextView txtCnpj;

  @NonNull
  public final TextView txtPorta;

  @NonNull
  public final TextView txtServer;

  /**
   * The twenty-eight parameters follow the field order. bind is the only caller, so reordering
   * them here requires matching the call in bind.
   */
  private ConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAtualizarApp, @NonNull ConstraintLayout clBakcupDB,
      @NonNull ConstraintLayout clConfigTop, @NonNull ConstraintLayout clEnviarLog,
      @NonNull ConstraintLayout clReset, @NonNull ConstraintLayout clSalvar,
      @NonNull ConstraintLayout clTestar, @NonNull EditText edtCnpj, @NonNull EditText edtPorta,
      @NonNull EditText edtServer, @NonNull ImageView imageView14, @NonNull ImageView imageView141,
      @NonNull ImageView imageView1411, @NonNull ImageView imageView9, @NonNull ImageView img1,
      @NonNull ImageView imgResetConfig, @NonNull ImageView imgSalvarConfig,
      @NonNull Switch swKeyNomeConta, @NonNull TextView textView21, @NonNull TextView textView211,
      @NonNull TextView textView2111, @NonNull TextView textView5, @NonNull TextView txt1,
      @NonNull TextView txtBtnLogin, @NonNull TextView txtCnpj, @NonNull TextView txtPorta,
      @NonNull TextView txtServer) {
    this.rootView = rootView;
    this.clAtualizarApp = clAtualizarApp;
    this.clBakcupDB = clBakcupDB;
    this.clConfigTop = clConfigTop;
    this.clEnviarLog = clEnviarLog;
    this.clReset = clReset;
    this.clSalvar = clSalvar;
    this.clTestar = clTestar;
    this.edtCnpj = edtCnpj;
    this.edtPorta = edtPorta;
    this.edtServer = edtServer;
    this.imageView14 = imageView14;
    this.imageView141 = imageView141;
    this.imageView1411 = imageView1411;
    this.imageView9 = imageView9;
    this.img1 = img1;
    this.imgResetConfig = imgResetConfig;
    this.imgSalvarConfig = imgSalvarConfig;
    this.swKeyNomeConta = swKeyNomeConta;
    this.textView21 = textView21;
    this.textView211 = textView211;
    this.textView2111 = textView2111;
    this.textView5 = textView5;
    this.txt1 = txt1;
    this.txtBtnLogin = txtBtnLogin;
    this.txtCnpj = txtCnpj;
    this.txtPorta = txtPorta;
    this.txtServer = txtServer;
  }

  /**
   * Returns the same object that was passed to bind, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflating with no parent and no attachment, so the caller adds getRoot
   * to a container itself.
   */
  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the config layout's top view rather than
    // parent. addView then attaches it when requested, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is not cast first here, so a root of another class is detected only at the
      // constructor call after all lookups pass.
      id = R.id.clAtualizarApp;
      ConstraintLayout clAtualizarApp = ViewBindings.findChildViewById(rootView, id);
      if (clAtualizarApp == null) {
        break missingId;
      }

      id = R.id.clBakcupDB;
      ConstraintLayout clBakcupDB = ViewBindings.findChildViewById(rootView, id);
      if (clBakcupDB == null) {
        break missingId;
      }

      id = R.id.clConfigTop;
      ConstraintLayout clConfigTop = ViewBindings.findChildViewById(rootView, id);
      if (clConfigTop == null) {
        break missingId;
      }

      id = R.id.clEnviarLog;
      ConstraintLayout clEnviarLog = ViewBindings.findChildViewById(rootView, id);
      if (clEnviarLog == null) {
        break missingId;
      }

      id = R.id.clReset;
      ConstraintLayout clReset = ViewBindings.findChildViewById(rootView, id);
      if (clReset == null) {
        break missingId;
      }

      id = R.id.clSalvar;
      ConstraintLayout clSalvar = ViewBindings.findChildViewById(rootView, id);
      if (clSalvar == null) {
        break missingId;
      }

      id = R.id.clTestar;
      ConstraintLayout clTestar = ViewBindings.findChildViewById(rootView, id);
      if (clTestar == null) {
        break missingId;
      }

      // The lookup's type follows the local variable. A plain TextView under edtCnpj would
      // therefore throw ClassCastException instead of breaking out, even though EditText extends
      // TextView.
      id = R.id.edtCnpj;
      EditText edtCnpj = ViewBindings.findChildViewById(rootView, id);
      if (edtCnpj == null) {
        break missingId;
      }

      id = R.id.edtPorta;
      EditText edtPorta = ViewBindings.findChildViewById(rootView, id);
      if (edtPorta == null) {
        break missingId;
      }

      id = R.id.edtServer;
      EditText edtServer = ViewBindings.findChildViewById(rootView, id);
      if (edtServer == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView141;
      ImageView imageView141 = ViewBindings.findChildViewById(rootView, id);
      if (imageView141 == null) {
        break missingId;
      }

      id = R.id.imageView1411;
      ImageView imageView1411 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1411 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.imgResetConfig;
      ImageView imgResetConfig = ViewBindings.findChildViewById(rootView, id);
      if (imgResetConfig == null) {
        break missingId;
      }

      id = R.id.imgSalvarConfig;
      ImageView imgSalvarConfig = ViewBindings.findChildViewById(rootView, id);
      if (imgSalvarConfig == null) {
        break missingId;
      }

      // The same typed-assignment rule applies here: a view under swKeyNomeConta that is not a
      // Switch throws ClassCastException, while a missing one breaks out.
      id = R.id.swKeyNomeConta;
      Switch swKeyNomeConta = ViewBindings.findChildViewById(rootView, id);
      if (swKeyNomeConta == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView textView211 = ViewBindings.findChildViewById(rootView, id);
      if (textView211 == null) {
        break missingId;
      }

      id = R.id.textView2111;
      TextView textView2111 = ViewBindings.findChildViewById(rootView, id);
      if (textView2111 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtBtnLogin;
      TextView txtBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnLogin == null) {
        break missingId;
      }

      id = R.id.txtCnpj;
      TextView txtCnpj = ViewBindings.findChildViewById(rootView, id);
      if (txtCnpj == null) {
        break missingId;
      }

      id = R.id.txtPorta;
      TextView txtPorta = ViewBindings.findChildViewById(rootView, id);
      if (txtPorta == null) {
        break missingId;
      }

      id = R.id.txtServer;
      TextView txtServer = ViewBindings.findChildViewById(rootView, id);
      if (txtServer == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have succeeded. Argument order must match the
      // constructor's parameters, because many neighbours share a type and a swap would still
      // compile while binding the wrong views.
      return new ConfigBinding((ConstraintLayout) rootView, clAtualizarApp, clBakcupDB,
          clConfigTop, clEnviarLog, clReset, clSalvar, clTestar, edtCnpj, edtPorta, edtServer,
          imageView14, imageView141, imageView1411, imageView9, img1, imgResetConfig,
          imgSalvarConfig, swKeyNomeConta, textView21, textView211, textView2111, textView5, txt1,
          txtBtnLogin, txtCnpj, txtPorta, txtServer);
    }
    // id still holds the last value assigned before the break. For example, if txtPorta was the
    // first absent view, this yields com.syvelia.wagerestaurante:id/txtPorta.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true; callers that catch
    // this see the message built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
