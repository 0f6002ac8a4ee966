/*
 * Base page that inflates the layout id from onSetLayoutId and wraps it in a binding of its first
 * type argument. The binding is made in onCreateView, and initView then bindEvent run in
 * onViewCreated, so both see a ready binding and a view already returned to the fragment manager.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page with a binding B of the layout that onSetLayoutId gives; initView and bindEvent run once
 * the view is made.
 */
public abstract class BaseFragment<B, P extends BasePresenter> extends Fragment {

    protected B binding;
    protected Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached; here it is attached, since the
        // view is being made.
        mContext = requireContext();
        // attachToRoot is false: the container's layout params apply, but the fragment manager
        // adds the view itself.
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = Bindings.bind(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, on a view that exists and is already bound.
        initView();
        bindEvent();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
