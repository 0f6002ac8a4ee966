package com.viterbi.common.base;

/**
 * The base of screens that wrap their content in the framework's page frame.
 */
public abstract class WrapperBaseActivity<B, P extends BasePresenter> extends BaseActivity<B, P> {
}
