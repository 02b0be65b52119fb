/*
 * Wraps the inflated activity_app_link_entry layout, whose root must be a ConstraintLayout, and
 * exposes only that root; no child views are looked up. The inflate overloads build the view tree
 * and hand it to bind, which wraps it.
 */
package com.prilania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilania.appbase.R;

import java.util.Objects;

public final class ActivityAppLinkEntryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityAppLinkEntryBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAppLinkEntryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAppLinkEntryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so viewGroup only supplies layout parameters.
        // Attaching is done below only when z is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_app_link_entry, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAppLinkEntryBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ActivityAppLinkEntryBinding((ConstraintLayout) view);
    }
}
