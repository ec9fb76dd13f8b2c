// Stand-in for the Calldorado SDK (not served here): the base of an app's after-call view; it provides a root view, it is not a View itself.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public abstract class CalldoradoCustomView {

    private final Context baseContext;
    private Context calldoradoContext;

    public CalldoradoCustomView(Context context) {
        this.baseContext = context;
    }

    /** The view the after-call screen shows. */
    public abstract View getRootView();

    public void executeOnStart() {
    }

    public void executeOnStop() {
    }

    /** The screen currently showing this view (a CallerIdActivity), or null. */
    public Context getCalldoradoContext() {
        return calldoradoContext;
    }

    public void setCalldoradoContext(Context context) {
        this.calldoradoContext = context;
    }

    /** Starts from the showing screen when there is one, else from the context given at creation. */
    public void startActivity(Intent intent) {
        Context from = calldoradoContext != null ? calldoradoContext : baseContext;
        from.startActivity(intent);
    }
}
