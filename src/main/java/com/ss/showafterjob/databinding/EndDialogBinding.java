/*
 * Gives typed access to the views of the end_dialog layout: a LinearLayout root holding an ad view
 * and the finish and showApp buttons. Both inflate variants end in bind, which looks up each child
 * by resource ID and builds an instance only when all three are present.
 */
package com.ss.showafterjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.ss.showafterjob.R;

public final class EndDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button finish;

  @NonNull
  public final Button showApp;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private EndDialogBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button finish, @NonNull Button showApp) {
    this.rootView = rootView;
    this.adView = adView;
    this.finish = finish;
    this.showApp = showApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so parent only supplies layout parameters.
    // Attaching happens below through addView, which means attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id pointing at the first
    // missing view. Checks run adView, then finish, then showApp; a layout without finish yields a
    // message naming finish.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.showApp;
      Button showApp = ViewBindings.findChildViewById(rootView, id);
      if (showApp == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EndDialogBinding((LinearLayout) rootView, adView, finish, showApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
