/*
 * Base type for the report form binding: it holds a reason title, an editable reason summary, an
 * image indicator, an image grid and a commit button, plus one ReportVM variable named vm. Every
 * inflate overload reaches inflateInternal with R.layout.report_fragment, while the bind overloads
 * attach to a view that is already inflated. The implementing subclass supplies the views and
 * implements setVm, which schedules a rebind.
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
import com.obvovex.zaozi.ui.user.sys.ReportVM;
import com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout;

public abstract class ReportFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ReportVM mVm;

  // views
  @NonNull
  public final Button btnCommit;

  /**
   * The implementing subclass locates this view by its id rather than by a binding tag, and binds
   * no model value to it.
   */
  @NonNull
  public final EditGridImageLayout images;

  @NonNull
  public final TextView tvImageIndicator;

  /**
   * Bound both ways: text typed here is written back into the model's reasonSummary LiveData.
   */
  @NonNull
  public final EditText tvReasonSummary;

  @NonNull
  public final TextView tvReasonTitle;

  // variable setters
  public abstract void setVm(@Nullable ReportVM Vm);

  // variable getters
  public ReportVM getVm() {
    return mVm;
  }

  /**
   * The subclass passes 3 local fields for the model's three LiveData values; views must arrive in
   * this order to land in the right fields.
   */
  protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, EditGridImageLayout images, TextView tvImageIndicator,
      EditText tvReasonSummary, TextView tvReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.images = images;
    this.tvImageIndicator = tvImageIndicator;
    this.tvReasonSummary = tvReasonSummary;
    this.tvReasonTitle = tvReasonTitle;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReportFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return (ReportFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.report_fragment, null, false, component);
  }

  @NonNull
  public static ReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.report_fragment for binding to succeed.
    return (ReportFragmentBinding) bind(component, view, R.layout.report_fragment);
  }
}
