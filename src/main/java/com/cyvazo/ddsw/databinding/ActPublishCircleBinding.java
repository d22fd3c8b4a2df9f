/*
 * Holds the views of the act_publish_circle layout: a content EditText, a GridView, a
 * CommonTitleBar and a second TextView, plus static factories that obtain the binding from
 * DataBindingUtil. Each inflate overload asks DataBindingUtil for a general ViewDataBinding and
 * casts it, relying on the layout id to produce this class's subclass. There are no bindable
 * variables, so callers read and write the views directly.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.widgets.CommonTitleBar;

public abstract class ActPublishCircleBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtContent;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final CommonTitleBar titltbar;
    @NonNull
    public final TextView tvTextNum;

    /**
     * Receives the four views already found in the inflated tree; _localFieldCount is the number
     * of observed fields the parent tracks.
     */
    protected ActPublishCircleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText edtContent
        , GridView gridView
        , CommonTitleBar titltbar
        , TextView tvTextNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.gridView = gridView;
        this.titltbar = titltbar;
        this.tvTextNum = tvTextNum;
    }

    @NonNull
    public static ActPublishCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPublishCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast turns the general result into this type, and attachToRoot true adds the
        // inflated root view to root.
        return (ActPublishCircleBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_publish_circle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPublishCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPublishCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller adds the returned root view itself.
        return (ActPublishCircleBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_publish_circle, null, false, bindingComponent);
    }
    public static ActPublishCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActPublishCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from act_publish_circle, since that layout id selects the
        // concrete class the cast relies on.
        return (ActPublishCircleBinding) bind(bindingComponent, view, R.layout.act_publish_circle);
    }
}
