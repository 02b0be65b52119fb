/*
 * Binds the dialog_loading layout, keeping its root together with the pbLoading progress bar and
 * the textView label found beneath it. inflate creates the tree and delegates to bind, which
 * throws if either child is missing.
 */
package com.prilania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilania.appbase.R;

public final class DialogLoadingBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView; bind passes the root for both, so no separate lookup
     * happens for it.
     */
    public final ConstraintLayout clLoading;
    public final ProgressBar pbLoading;
    private final ConstraintLayout rootView;
    public final TextView textView;

    private DialogLoadingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, TextView textView) {
        this.rootView = constraintLayout;
        this.clLoading = constraintLayout2;
        this.pbLoading = progressBar;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching, so viewGroup only shapes the layout parameters; attaching
        // happens below only if z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogLoadingBinding bind(View view) {
        // Cast up front, so a root of any other type fails with ClassCastException before any
        // child is looked up.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId tracks the lookup in progress, so the exception names pbLoading if the
        // progress bar is absent, otherwise textView.
        int missingId = R.id.pbLoading;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbLoading);
        if (progressBar != null) {
            missingId = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
            if (textView != null) {
                return new DialogLoadingBinding(constraintLayout, constraintLayout, progressBar, textView);
            }
        }
        // Reached when either lookup returned null; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
