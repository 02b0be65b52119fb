/*
 * Binds the activity_base_web layout. bind takes an already inflated root, looks up the
 * flFragmentContainer FrameLayout beneath it and wraps both, while inflate creates the tree first
 * and then delegates to bind. Callers get the root through getRoot and the container through the
 * public field.
 */
package com.prilania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilania.appbase.R;

public final class ActivityBaseWebBinding implements ViewBinding {
    public final FrameLayout flFragmentContainer;
    private final ConstraintLayout rootView;

    private ActivityBaseWebBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.flFragmentContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseWebBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBaseWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup, when given, only supplies layout parameters here. The tree is attached by the
        // addView call below, and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_base_web, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBaseWebBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flFragmentContainer);
        if (frameLayout != null) {
            return new ActivityBaseWebBinding((ConstraintLayout) view, frameLayout);
        }
        // Reached only when the container lookup returned null; the message carries the full
        // resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flFragmentContainer)));
    }
}
