/*
 * Offers typed entry points for the letter_detail_fragment layout, whose binding carries no view
 * fields and no variables. The inflate overloads create the views from
 * R.layout.letter_detail_fragment, and the bind overloads attach to an existing root. Overloads
 * without a component argument pass DataBindingUtil's default component to the ones that take it.
 * Every route therefore inflates or binds the same layout id, and the root view is the only thing
 * reachable through the binding.
 */
package com.obvovex.zaozi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovex.zaozi.R;

/**
 * Binding for letter_detail_fragment, which has no variables.
 */
public abstract class LetterDetailFragmentBinding extends ViewDataBinding {

    protected LetterDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LetterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters, and the returned
        // root is not yet added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LetterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LetterDetailFragmentBinding>inflateInternal(inflater, R.layout.letter_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LetterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LetterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LetterDetailFragmentBinding>inflateInternal(inflater, R.layout.letter_detail_fragment, null, false, component);
    }

    public static LetterDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LetterDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view that is the root of letter_detail_fragment.
        return (LetterDetailFragmentBinding) bind(component, view, R.layout.letter_detail_fragment);
    }
}
