/*
 * Binds the ten selector containers of the main screen. inflate builds R.layout.activity_main and
 * passes its root to bind. bind resolves every child id in declaration order and returns an
 * immutable holder, or throws naming the first id absent from the tree. All ten entries are
 * LinearLayout containers, so callers receive layouts rather than Button widgets.
 */
package com.quadevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevo.R;

/**
 * Holds one field per selector, and none may be null, because bind refuses to construct an
 * instance while any lookup fails.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDiaDeSorte;

  @NonNull
  public final LinearLayout btnDuplaSena;

  @NonNull
  public final LinearLayout btnFederal;

  @NonNull
  public final LinearLayout btnLoto;

  @NonNull
  public final LinearLayout btnLotoMania;

  @NonNull
  public final LinearLayout btnMaisMillionaria;

  @NonNull
  public final LinearLayout btnMega;

  @NonNull
  public final LinearLayout btnQuina;

  @NonNull
  public final LinearLayout btnSuperSete;

  @NonNull
  public final LinearLayout btnTime;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDiaDeSorte,
      @NonNull LinearLayout btnDuplaSena, @NonNull LinearLayout btnFederal,
      @NonNull LinearLayout btnLoto, @NonNull LinearLayout btnLotoMania,
      @NonNull LinearLayout btnMaisMillionaria, @NonNull LinearLayout btnMega,
      @NonNull LinearLayout btnQuina, @NonNull LinearLayout btnSuperSete,
      @NonNull LinearLayout btnTime) {
    this.rootView = rootView;
    this.btnDiaDeSorte = btnDiaDeSorte;
    this.btnDuplaSena = btnDuplaSena;
    this.btnFederal = btnFederal;
    this.btnLoto = btnLoto;
    this.btnLotoMania = btnLotoMania;
    this.btnMaisMillionaria = btnMaisMillionaria;
    this.btnMega = btnMega;
    this.btnQuina = btnQuina;
    this.btnSuperSete = btnSuperSete;
    this.btnTime = btnTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like inflate(inflater, null, false), so the root is returned with no parent attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, inflate would return
    // the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With ten sequential checks, the reported id is always the earliest missing one in this order;
   * for example, if btnLoto and btnTime are both absent, the message names btnLoto.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDiaDeSorte;
      LinearLayout btnDiaDeSorte = ViewBindings.findChildViewById(rootView, id);
      if (btnDiaDeSorte == null) {
        break missingId;
      }

      id = R.id.btnDuplaSena;
      LinearLayout btnDuplaSena = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplaSena == null) {
        break missingId;
      }

      id = R.id.btnFederal;
      LinearLayout btnFederal = ViewBindings.findChildViewById(rootView, id);
      if (btnFederal == null) {
        break missingId;
      }

      id = R.id.btnLoto;
      LinearLayout btnLoto = ViewBindings.findChildViewById(rootView, id);
      if (btnLoto == null) {
        break missingId;
      }

      id = R.id.btnLotoMania;
      LinearLayout btnLotoMania = ViewBindings.findChildViewById(rootView, id);
      if (btnLotoMania == null) {
        break missingId;
      }

      id = R.id.btnMaisMillionaria;
      LinearLayout btnMaisMillionaria = ViewBindings.findChildViewById(rootView, id);
      if (btnMaisMillionaria == null) {
        break missingId;
      }

      id = R.id.btnMega;
      LinearLayout btnMega = ViewBindings.findChildViewById(rootView, id);
      if (btnMega == null) {
        break missingId;
      }

      id = R.id.btnQuina;
      LinearLayout btnQuina = ViewBindings.findChildViewById(rootView, id);
      if (btnQuina == null) {
        break missingId;
      }

      id = R.id.btnSuperSete;
      LinearLayout btnSuperSete = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperSete == null) {
        break missingId;
      }

      id = R.id.btnTime;
      LinearLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ActivityMainBinding((LinearLayout) rootView, btnDiaDeSorte, btnDuplaSena,
          btnFederal, btnLoto, btnLotoMania, btnMaisMillionaria, btnMega, btnQuina, btnSuperSete,
          btnTime);
    }
    // Only reached by a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
