/*
 * Base screen that holds a binding of its layout and a context for subclasses. onCreate only
 * stores the context; a subclass must call setDataBindingLayout itself, and that call inflates the
 * layout, builds the binding from the class's first type argument, then runs initView and
 * bindEvent.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtils;

/**
 * A screen with a binding B of its layout: setDataBindingLayout shows the layout, binds it, then
 * runs initView and bindEvent.
 */
public abstract class BaseActivity<B, P extends BasePresenter> extends AppCompatActivity {

    protected B binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it is ready before a subclass calls setDataBindingLayout.
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        // The layout must be set first, because its root becomes child 0 of android.R.id.content,
        // which the binding wraps.
        setContentView(layoutId);
        ViewGroup content = findViewById(android.R.id.content);
        binding = Bindings.bind(getClass(), content.getChildAt(0));
        // initView runs before bindEvent, and both run after binding is set, so neither sees a
        // null binding.
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    protected void showToast(String text) {
        ToastUtils.showShort(text);
    }
}
