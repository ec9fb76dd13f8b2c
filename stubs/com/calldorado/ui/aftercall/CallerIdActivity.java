// Stand-in for the Calldorado SDK (not served here): the after-call screen, which shows the custom view the app handed over.
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

public class CallerIdActivity extends Activity {

    private CalldoradoCustomView customView;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalldoradoCustomView view = Calldorado.getCustomView();
        if (view != null) {
            showCustomView(view);
        } else {
            // Opened before the app answered: ask it, and show the view when it arrives.
            Calldorado.waitForCustomView(this);
            Calldorado.requestCustomView(this);
        }
    }

    public void showCustomView(CalldoradoCustomView view) {
        customView = view;
        view.setCalldoradoContext(this);
        View root = view.getRootView();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        setContentView(root);
        if (started) {
            view.executeOnStart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        if (customView != null) {
            customView.executeOnStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
        if (customView != null) {
            customView.executeOnStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customView != null && customView.getCalldoradoContext() == this) {
            customView.setCalldoradoContext(null);
        }
    }
}
