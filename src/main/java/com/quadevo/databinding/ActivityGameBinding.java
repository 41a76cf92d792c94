/*
 * Gives typed access to the views of the game screen. inflate builds R.layout.activity_game into a
 * view tree and hands its root to bind. bind looks up each required child by id and either builds
 * an immutable holder of all of them or throws, naming the first id it could not find. Callers
 * then read the public fields and getRoot directly, and the lookup order in bind decides which
 * view is reported when several are absent.
 */
package com.quadevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevo.R;

/**
 * Every field is final and non-null, and the only way to get an instance is through bind, which
 * checks each view before calling the private constructor.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiAnalysis;

  @NonNull
  public final TextView aiConfidence;

  @NonNull
  public final TextView aiSuggestedNumbers;

  @NonNull
  public final Button btnAnalyzeAI;

  /**
   * Typed as a LinearLayout, not a Button, to match the view under R.id.btnCaixa; if the layout
   * changes this view's type, both this field and its lookup in bind must change with it.
   */
  @NonNull
  public final LinearLayout btnCaixa;

  @NonNull
  public final Button btnCopyAI;

  @NonNull
  public final Button btnCopyRandom;

  @NonNull
  public final Button btnGerar;

  @NonNull
  public final TextView historyResults;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView resultado;

  @NonNull
  public final TextView titulo;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded.
   */
  private ActivityGameBinding(@NonNull LinearLayout rootView, @NonNull TextView aiAnalysis,
      @NonNull TextView aiConfidence, @NonNull TextView aiSuggestedNumbers,
      @NonNull Button btnAnalyzeAI, @NonNull LinearLayout btnCaixa, @NonNull Button btnCopyAI,
      @NonNull Button btnCopyRandom, @NonNull Button btnGerar, @NonNull TextView historyResults,
      @NonNull ProgressBar loading, @NonNull TextView resultado, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.aiAnalysis = aiAnalysis;
    this.aiConfidence = aiConfidence;
    this.aiSuggestedNumbers = aiSuggestedNumbers;
    this.btnAnalyzeAI = btnAnalyzeAI;
    this.btnCaixa = btnCaixa;
    this.btnCopyAI = btnCopyAI;
    this.btnCopyRandom = btnCopyRandom;
    this.btnGerar = btnGerar;
    this.historyResults = historyResults;
    this.loading = loading;
    this.resultado = resultado;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so that inflate returns the layout's own root
    // rather than the parent; the parent only supplies layout parameters here, and the add happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve children in a fixed order; if both resultado and titulo were missing, the
   * exception would name resultado because it is checked first.
   */
  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aiAnalysis;
      TextView aiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysis == null) {
        break missingId;
      }

      id = R.id.aiConfidence;
      TextView aiConfidence = ViewBindings.findChildViewById(rootView, id);
      if (aiConfidence == null) {
        break missingId;
      }

      id = R.id.aiSuggestedNumbers;
      TextView aiSuggestedNumbers = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestedNumbers == null) {
        break missingId;
      }

      id = R.id.btnAnalyzeAI;
      Button btnAnalyzeAI = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyzeAI == null) {
        break missingId;
      }

      id = R.id.btnCaixa;
      LinearLayout btnCaixa = ViewBindings.findChildViewById(rootView, id);
      if (btnCaixa == null) {
        break missingId;
      }

      id = R.id.btnCopyAI;
      Button btnCopyAI = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAI == null) {
        break missingId;
      }

      id = R.id.btnCopyRandom;
      Button btnCopyRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRandom == null) {
        break missingId;
      }

      id = R.id.btnGerar;
      Button btnGerar = ViewBindings.findChildViewById(rootView, id);
      if (btnGerar == null) {
        break missingId;
      }

      id = R.id.historyResults;
      TextView historyResults = ViewBindings.findChildViewById(rootView, id);
      if (historyResults == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.resultado;
      TextView resultado = ViewBindings.findChildViewById(rootView, id);
      if (resultado == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new ActivityGameBinding((LinearLayout) rootView, aiAnalysis, aiConfidence,
          aiSuggestedNumbers, btnAnalyzeAI, btnCaixa, btnCopyAI, btnCopyRandom, btnGerar,
          historyResults, loading, resultado, titulo);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns that
    // id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
