/*
 * Base binding type for the identity_fragment layout. It exposes two buttons and three text views
 * as final fields and keeps the IdentityVM in mVm, which getVm reads and a subclass writes through
 * setVm. None of its fields is a binding, so the constructor only stores the views and registers
 * nothing as contained. Every inflate and bind overload resolves to R.layout.identity_fragment.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones that take it.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;
import com.obvovex.zaozi.ui.identity.vm.IdentityVM;

public abstract class IdentityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInSelected;

  @NonNull
  public final Button btnInUnselected;

  @NonNull
  public final TextView tvFather;

  @NonNull
  public final TextView tvMother;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected IdentityVM mVm;

  protected IdentityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInSelected, Button btnInUnselected, TextView tvFather, TextView tvMother,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInSelected = btnInSelected;
    this.btnInUnselected = btnInUnselected;
    this.tvFather = tvFather;
    this.tvMother = tvMother;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable IdentityVM vm);

  @Nullable
  public IdentityVM getVm() {
    return mVm;
  }

  @NonNull
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater;
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and component go to the shared inflation routine, whose result is typed as
    // this binding.
    return ViewDataBinding.<IdentityFragmentBinding>inflateInternal(inflater, R.layout.identity_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return ViewDataBinding.<IdentityFragmentBinding>inflateInternal(inflater, R.layout.identity_fragment, null, false, component);
  }

  public static IdentityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from identity_fragment.
    return (IdentityFragmentBinding)bind(component, view, R.layout.identity_fragment);
  }
}
