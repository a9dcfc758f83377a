/*
 * Gives typed access to the inputfilename layout: a LinearLayout root and one EditText, editcount.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves editcount by
 * ID and throws a NullPointerException naming that ID when it is absent.
 */
package com.ss.showafterjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.showafterjob.R;

public final class InputfilenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editcount;

  private InputfilenameBinding(@NonNull LinearLayout rootView, @NonNull EditText editcount) {
    this.rootView = rootView;
    this.editcount = editcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputfilenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputfilenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout parameters. The addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.inputfilename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputfilenameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, this block either returns the binding or falls out with id set to
    // editcount's resource ID.
    missingId: {
      id = R.id.editcount;
      EditText editcount = ViewBindings.findChildViewById(rootView, id);
      if (editcount == null) {
        break missingId;
      }

      return new InputfilenameBinding((LinearLayout) rootView, editcount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
