/*
 * Gives typed access to every ID'd view of the main layout, whose root is a FrameLayout. Those
 * views are four LinearLayouts, an ad view, three buttons, a date picker, a name input, a progress
 * bar with its text, and five result TextViews. Both inflate variants end in bind, which looks up
 * each child in a fixed order and returns an instance only when all of them are found. The first
 * absent ID ends the lookup with a NullPointerException naming it, and callers then read the
 * public final fields directly.
 */
package com.ss.showafterjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.ss.showafterjob.R;

public final class MainBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot. superLayout refers to this same FrameLayout
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout Layout1;

  @NonNull
  public final LinearLayout Layout2;

  @NonNull
  public final LinearLayout Layout3;

  @NonNull
  public final LinearLayout Layout4;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final Button btnresult;

  @NonNull
  public final Button btnset;

  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final EditText editname;

  @NonNull
  public final TextView pictureview;

  @NonNull
  public final ProgressBar prog;

  @NonNull
  public final TextView progtext;

  /**
   * Not filled by a child lookup: bind assigns the root view cast to FrameLayout, so superLayout
   * and rootView are one object, and its ID belongs to the root element itself.
   */
  @NonNull
  public final FrameLayout superLayout;

  @NonNull
  public final TextView textname;

  @NonNull
  public final TextView textresult0;

  @NonNull
  public final TextView textresult1;

  @NonNull
  public final TextView textresult2;

  @NonNull
  public final TextView textresult3;

  /**
   * Only textresult0 to textresult3 and textresult8 are bound. A result view with any other ID in
   * the layout gets no field here.
   */
  @NonNull
  public final TextView textresult8;

  /**
   * Private and called only at the end of bind. Many parameters share a type, so swapping two
   * TextView or Button arguments would still compile but attach each field to the wrong view; the
   * argument order must match this parameter list exactly.
   */
  private MainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout Layout1,
      @NonNull LinearLayout Layout2, @NonNull LinearLayout Layout3, @NonNull LinearLayout Layout4,
      @NonNull AdView adView, @NonNull Button btnnext, @NonNull Button btnresult,
      @NonNull Button btnset, @NonNull DatePicker datepicker, @NonNull EditText editname,
      @NonNull TextView pictureview, @NonNull ProgressBar prog, @NonNull TextView progtext,
      @NonNull FrameLayout superLayout, @NonNull TextView textname, @NonNull TextView textresult0,
      @NonNull TextView textresult1, @NonNull TextView textresult2, @NonNull TextView textresult3,
      @NonNull TextView textresult8) {
    this.rootView = rootView;
    this.Layout1 = Layout1;
    this.Layout2 = Layout2;
    this.Layout3 = Layout3;
    this.Layout4 = Layout4;
    this.adView = adView;
    this.btnnext = btnnext;
    this.btnresult = btnresult;
    this.btnset = btnset;
    this.datepicker = datepicker;
    this.editname = editname;
    this.pictureview = pictureview;
    this.prog = prog;
    this.progtext = progtext;
    this.superLayout = superLayout;
    this.textname = textname;
    this.textresult0 = textresult0;
    this.textresult1 = textresult1;
    this.textresult2 = textresult2;
    this.textresult3 = textresult3;
    this.textresult8 = textresult8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when parent is given, so parent only supplies layout parameters.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, Layout1 through textresult8, and id always holds the ID
    // currently being searched. So the failure message names exactly the first view not found. For
    // example, a layout lacking both btnset and prog reports btnset, because btnset is checked
    // earlier.
    missingId: {
      id = R.id.Layout1;
      LinearLayout Layout1 = ViewBindings.findChildViewById(rootView, id);
      if (Layout1 == null) {
        break missingId;
      }

      id = R.id.Layout2;
      LinearLayout Layout2 = ViewBindings.findChildViewById(rootView, id);
      if (Layout2 == null) {
        break missingId;
      }

      id = R.id.Layout3;
      LinearLayout Layout3 = ViewBindings.findChildViewById(rootView, id);
      if (Layout3 == null) {
        break missingId;
      }

      id = R.id.Layout4;
      LinearLayout Layout4 = ViewBindings.findChildViewById(rootView, id);
      if (Layout4 == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.btnresult;
      Button btnresult = ViewBindings.findChildViewById(rootView, id);
      if (btnresult == null) {
        break missingId;
      }

      id = R.id.btnset;
      Button btnset = ViewBindings.findChildViewById(rootView, id);
      if (btnset == null) {
        break missingId;
      }

      id = R.id.datepicker;
      DatePicker datepicker = ViewBindings.findChildViewById(rootView, id);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.editname;
      EditText editname = ViewBindings.findChildViewById(rootView, id);
      if (editname == null) {
        break missingId;
      }

      id = R.id.pictureview;
      TextView pictureview = ViewBindings.findChildViewById(rootView, id);
      if (pictureview == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.progtext;
      TextView progtext = ViewBindings.findChildViewById(rootView, id);
      if (progtext == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step can never break to missingId. A
      // root that is not a FrameLayout throws ClassCastException here instead of the missing-view
      // NullPointerException.
      FrameLayout superLayout = (FrameLayout) rootView;

      id = R.id.textname;
      TextView textname = ViewBindings.findChildViewById(rootView, id);
      if (textname == null) {
        break missingId;
      }

      id = R.id.textresult0;
      TextView textresult0 = ViewBindings.findChildViewById(rootView, id);
      if (textresult0 == null) {
        break missingId;
      }

      id = R.id.textresult1;
      TextView textresult1 = ViewBindings.findChildViewById(rootView, id);
      if (textresult1 == null) {
        break missingId;
      }

      id = R.id.textresult2;
      TextView textresult2 = ViewBindings.findChildViewById(rootView, id);
      if (textresult2 == null) {
        break missingId;
      }

      id = R.id.textresult3;
      TextView textresult3 = ViewBindings.findChildViewById(rootView, id);
      if (textresult3 == null) {
        break missingId;
      }

      id = R.id.textresult8;
      TextView textresult8 = ViewBindings.findChildViewById(rootView, id);
      if (textresult8 == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already stored in superLayout.
      return new MainBinding((FrameLayout) rootView, Layout1, Layout2, Layout3, Layout4, adView,
          btnnext, btnresult, btnset, datepicker, editname, pictureview, prog, progtext,
          superLayout, textname, textresult0, textresult1, textresult2, textresult3, textresult8);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
