/*
 * Binds the activity's tv_ok view and routes its clicks to the activity's ok() method, and unbind
 * undoes both. The one-argument constructor searches from the window's decor view, so it needs an
 * attached window. Only one unbind call is allowed, because a second call throws.
 */
package com.galdelin.hzb.driver.module.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelin.hzb.driver.R;

@SuppressWarnings("ConstantConditions")
public class InitSdkFailedActivity_ViewBinding implements Unbinder {
    private InitSdkFailedActivity target;

    /**
     * Keeps the bound view so unbind can remove its click listener later.
     */
    private View view7f090593;

    public InitSdkFailedActivity_ViewBinding(InitSdkFailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InitSdkFailedActivity_ViewBinding(final InitSdkFailedActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'ok'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        view7f090593 = view;
        // The debouncing listener passes each accepted click to target.ok().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
    }

    @Override
    public void unbind() {
        InitSdkFailedActivity target = this.target;
        // The cleared target marks the binding as used up, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ok = null;

        view7f090593.setOnClickListener(null);
        view7f090593 = null;
    }
}
