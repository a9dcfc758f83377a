/*
 * Wraps the intro layout, whose LinearLayout root has no children referenced by ID, so bind only
 * null-checks and casts the root.
 */
package com.ss.showafterjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ss.showafterjob.R;

public final class IntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attachToParent adds it to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup would otherwise touch rootView; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntroBinding((LinearLayout) rootView);
  }
}
