/*
 * Binds the layout_common_title header: the root ConstraintLayout, an image button found as
 * ib_App_Title_Left and a text view found as tv_App_Title. inflate builds the tree and hands it to
 * bind, which validates both children and wraps them, throwing if either is missing.
 */
package com.prilania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilania.appbase.R;

public final class LayoutCommonTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView. The title container is the layout root, so bind passes it twice.
     */
    public final ConstraintLayout appTitle;
    public final AppCompatImageButton ibAppTitleLeft;
    public final AppCompatTextView tvAppTitle;

    private LayoutCommonTitleBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageButton appCompatImageButton, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.appTitle = constraintLayout2;
        this.ibAppTitleLeft = appCompatImageButton;
        this.tvAppTitle = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCommonTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCommonTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; the addView below is the only attach path and runs only when z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.layout_common_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCommonTitleBinding bind(View view) {
        // Cast before the lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException and no child search runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Starts at the button's id and moves to the text view's id before that lookup, so the
        // thrown message names the first id in that order that could not be found.
        int missingId = R.id.ib_App_Title_Left;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ib_App_Title_Left);
        if (appCompatImageButton != null) {
            missingId = R.id.tv_App_Title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_App_Title);
            if (appCompatTextView != null) {
                return new LayoutCommonTitleBinding(constraintLayout, constraintLayout, appCompatImageButton, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
