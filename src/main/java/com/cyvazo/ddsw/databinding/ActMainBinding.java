/*
 * Declares the typed view handles and static factories for the act_main layout, which holds a
 * FrameLayout container and five bottom tabs, each made of a LinearLayout, an ImageView and a
 * TextView. Callers obtain an instance through inflate or bind, and both routes end in
 * DataBindingUtil with R.layout.act_main, which builds the concrete subclass and fills the final
 * fields through the protected constructor. The only variable is the MainActivity handler: the
 * subclass's setHandlers stores it in mHandlers, and getHandlers reads it back.
 */
package com.cyvazo.ddsw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.MainActivity;

/**
 * Binding for R.layout.act_main: the fragment container and the five bottom tabs, whose clicks go
 * to handlers.bottomTabClick.
 */
public abstract class ActMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivTabFive;
    @NonNull
    public final ImageView ivTabFour;
    @NonNull
    public final ImageView ivTabOne;
    @NonNull
    public final ImageView ivTabThree;
    @NonNull
    public final ImageView ivTabTwo;
    @NonNull
    public final LinearLayout llTabFive;
    @NonNull
    public final LinearLayout llTabFour;
    @NonNull
    public final LinearLayout llTabOne;
    @NonNull
    public final LinearLayout llTabThree;
    @NonNull
    public final LinearLayout llTabTwo;
    @NonNull
    public final TextView tvTabFive;
    @NonNull
    public final TextView tvTabFour;
    @NonNull
    public final TextView tvTabOne;
    @NonNull
    public final TextView tvTabThree;
    @NonNull
    public final TextView tvTabTwo;
    @Bindable
    protected MainActivity mHandlers;

    /**
     * Only the subclass calls this, passing views it has already located in the inflated tree;
     * _localFieldCount is the number of observable fields the parent watches, and the subclass
     * passes 0 for this layout.
     */
    protected ActMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        , ImageView ivTabFive
        , ImageView ivTabFour
        , ImageView ivTabOne
        , ImageView ivTabThree
        , ImageView ivTabTwo
        , LinearLayout llTabFive
        , LinearLayout llTabFour
        , LinearLayout llTabOne
        , LinearLayout llTabThree
        , LinearLayout llTabTwo
        , TextView tvTabFive
        , TextView tvTabFour
        , TextView tvTabOne
        , TextView tvTabThree
        , TextView tvTabTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivTabFive = ivTabFive;
        this.ivTabFour = ivTabFour;
        this.ivTabOne = ivTabOne;
        this.ivTabThree = ivTabThree;
        this.ivTabTwo = ivTabTwo;
        this.llTabFive = llTabFive;
        this.llTabFour = llTabFour;
        this.llTabOne = llTabOne;
        this.llTabThree = llTabThree;
        this.llTabTwo = llTabTwo;
        this.tvTabFive = tvTabFive;
        this.tvTabFour = tvTabFour;
        this.tvTabOne = tvTabOne;
        this.tvTabThree = tvTabThree;
        this.tvTabTwo = tvTabTwo;
    }

    /**
     * The subclass stores the handler, marks it dirty and schedules a rebind; passing null removes
     * the tab click listeners at that rebind.
     */
    public abstract void setHandlers(@Nullable MainActivity handlers);

    @Nullable
    public MainActivity getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout params.
        return DataBindingUtil.<ActMainBinding>inflate(inflater, R.layout.act_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return DataBindingUtil.<ActMainBinding>inflate(inflater, R.layout.act_main, null, false, bindingComponent);
    }

    public static ActMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from act_main; the cast holds because that layout id
        // selects this binding's class.
        return (ActMainBinding)bind(bindingComponent, view, R.layout.act_main);
    }
}
