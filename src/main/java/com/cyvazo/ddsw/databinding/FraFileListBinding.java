/*
 * Exposes the RecyclerView of R.layout.fra_file_list as a public final field. Static inflate and
 * bind factories delegate to DataBindingUtil with that layout id, and the overloads without a
 * DataBindingComponent use the default one. The concrete subclass finds the list view and passes
 * it to the constructor.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvazo.ddsw.R;

public abstract class FraFileListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvyFiles;

    protected FraFileListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvyFiles
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here and never reassigned, so callers can hold the reference for the
        // binding's life.
        this.rvyFiles = rvyFiles;
    }

    @NonNull
    public static FraFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Otherwise a non-null root
        // only supplies layout parameters.
        return DataBindingUtil.<FraFileListBinding>inflate(inflater, R.layout.fra_file_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FraFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FraFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false yields a detached tree with no parent layout parameters.
        return DataBindingUtil.<FraFileListBinding>inflate(inflater, R.layout.fra_file_list, null, false, bindingComponent);
    }

    public static FraFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FraFileListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from R.layout.fra_file_list, since the layout id selects the binding
        // class returned.
        return (FraFileListBinding)bind(bindingComponent, view, R.layout.fra_file_list);
    }
}
