/*
 * Gives the SDK's dialogs a fixed setup sequence. Arguments are read and a layout is inflated by
 * resource name. Once the view exists, the outside-touch rule is applied and the subclass hooks
 * run to find views, attach listeners, load data and report the show. findView resolves ids by
 * name against the host package, so subclasses need no generated R class.
 */
package com.ss.union.game.sdk.common.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the SDK's dialogs. The layout and views are looked up by resource name, and the
 * subclass's hooks run in order once the view exists.
 */
public abstract class BaseFragment extends DialogFragment {

    protected abstract String getLayoutName();

    protected abstract boolean isTouchOutside();

    protected abstract boolean readArguments(Bundle arguments);

    protected abstract void initViews();

    protected abstract void bindListeners();

    protected abstract void initData();

    protected abstract void reportWindowShow();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so a subclass can depend on its arguments; the boolean it returns
        // is ignored here.
        readArguments(getArguments());
        int layout = getResources().getIdentifier(getLayoutName(), "layout", getActivity().getPackageName());
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(isTouchOutside());
        initViews();
        bindListeners();
        initData();
        reportWindowShow();
    }

    protected View findView(String idName) {
        // Works only once getView is set, that is from onViewCreated on.
        int id = getResources().getIdentifier(idName, "id", getActivity().getPackageName());
        return getView().findViewById(id);
    }

    public void close() {
        dismissAllowingStateLoss();
    }
}
