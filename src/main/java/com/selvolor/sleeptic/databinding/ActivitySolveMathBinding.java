/*
 * Gives typed access to the views of the activity_solve_math layout, including an EditText for the
 * answer, a submit image, text views and a KonfettiView. It also provides the static factories
 * that create the binding. It declares no bindable variables, so it offers view access but no
 * data. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_solve_math, and every bind overload ends in the base bind helper with the same
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.selvolor.sleeptic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.TextViewRegular;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Abstract because a subclass supplies the view lookup; callers get instances from inflate or
 * bind.
 */
public abstract class ActivitySolveMathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextViewRegular dutiesTitle;

  @NonNull
  public final EditText edtTextAnswer;

  @NonNull
  public final ConstraintLayout frameOfMessagesList;

  @NonNull
  public final ImageView imgSubmitSolveProblem;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout parentLinearLayout;

  @NonNull
  public final TextViewRegular txtDelayAlarmFromMath;

  @NonNull
  public final TextViewRegular txtMathOperations;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Keeps each view that the subclass has already resolved in its final field; the order of the
   * arguments must match the subclass's casts.
   */
  protected ActivitySolveMathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextViewRegular dutiesTitle, EditText edtTextAnswer,
      ConstraintLayout frameOfMessagesList, ImageView imgSubmitSolveProblem,
      LinearLayout linearLayout4, ConstraintLayout parentLinearLayout,
      TextViewRegular txtDelayAlarmFromMath, TextViewRegular txtMathOperations,
      KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dutiesTitle = dutiesTitle;
    this.edtTextAnswer = edtTextAnswer;
    this.frameOfMessagesList = frameOfMessagesList;
    this.imgSubmitSolveProblem = imgSubmitSolveProblem;
    this.linearLayout4 = linearLayout4;
    this.parentLinearLayout = parentLinearLayout;
    this.txtDelayAlarmFromMath = txtDelayAlarmFromMath;
    this.txtMathOperations = txtMathOperations;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static ActivitySolveMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Common path for inflating with a parent, always with R.layout.activity_solve_math.
   */
  @NonNull
  @Deprecated
  public static ActivitySolveMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySolveMathBinding>inflateInternal(inflater, R.layout.activity_solve_math, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivitySolveMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attach.
   */
  @NonNull
  @Deprecated
  public static ActivitySolveMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySolveMathBinding>inflateInternal(inflater, R.layout.activity_solve_math, null, false, component);
  }

  /**
   * Wraps views that already exist, using the default component.
   */
  public static ActivitySolveMathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from R.layout.activity_solve_math, since that id picks
   * the binding class returned.
   */
  @Deprecated
  public static ActivitySolveMathBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySolveMathBinding)bind(component, view, R.layout.activity_solve_math);
  }
}
