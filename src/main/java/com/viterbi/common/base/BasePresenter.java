package com.viterbi.common.base;

/**
 * The presenter type that the screens name as their second type argument.
 */
public interface BasePresenter {
}
