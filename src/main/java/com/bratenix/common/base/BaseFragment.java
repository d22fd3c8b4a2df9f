/*
 * Base class for fragments. onCreateView runs the same four hooks as BaseActivity in the same
 * order. The data-binding hook inflates the root view, and onCreateView hands that view back.
 */
package com.bratenix.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：创建视图时依次初始化数据绑定、ViewModel、界面与订阅
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hooks run inside onCreateView, so they run again each time the fragment's view is
        // recreated, for example when it returns from the back stack.
        View view = onInitDataBinding(inflater, container);
        onInitViewModel();
        onInit();
        onSubscribeViewModel();
        return view;
    }

    public abstract View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void onInitViewModel();

    public abstract void onInit();

    public abstract void onSubscribeViewModel();
}
