/*
 * Declares the binding for the feedback screen: a commit button, contact and suggestion EditTexts,
 * an EditGridImageLayout and an image indicator TextView, plus a FeedbackVM held in mData. The
 * static inflate and bind methods resolve the feedback_fragment layout and return the concrete
 * binding. setData is left to the implementing class, which also writes the text fields back into
 * the view model.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.user.setting.vm.FeedbackVM;
import com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final EditGridImageLayout images;

  @NonNull
  public final TextView tvImageIndicator;

  /**
   * The view model whose LiveData fields the implementing class reads and writes; null is allowed
   * and leaves the bound texts null.
   */
  @Bindable
  protected FeedbackVM mData;

  protected FeedbackFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button btnCommit, @NonNull EditText etContact,
      @NonNull EditText etSuggestion, @NonNull EditGridImageLayout images,
      @NonNull TextView tvImageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContact = etContact;
    this.etSuggestion = etSuggestion;
    this.images = images;
    this.tvImageIndicator = tvImageIndicator;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setData(@Nullable FeedbackVM data);

  @Nullable
  public FeedbackVM getData() {
    return mData;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, null, false, component);
  }

  public static FeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the feedback layout.
    return (FeedbackFragmentBinding)bind(component, view, R.layout.feedback_fragment);
  }
}
