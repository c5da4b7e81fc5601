/*
 * Base presenter that keeps the view passed at construction and returns it from getView.
 */
package cn.dallatra.vmat.mvp;

import cn.dallatra.vmat.IView;

/**
 * Mvp的P
 */
public abstract class MvpPresenter<T extends IView> {
    private T view;

    public MvpPresenter(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }
}
