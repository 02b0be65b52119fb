/*
 * Binds the activity_page_not_found layout, holding its root ConstraintLayout and the gLine,
 * ivError and tvError children. inflate builds the tree and passes it to bind, which looks each
 * child up and throws if any is absent.
 */
package com.prilania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilania.appbase.R;

public final class ActivityPageNotFoundBinding implements ViewBinding {
    public final Guideline gLine;
    public final ImageView ivError;
    private final ConstraintLayout rootView;
    public final TextView tvError;

    private ActivityPageNotFoundBinding(ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.gLine = guideline;
        this.ivError = imageView;
        this.tvError = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPageNotFoundBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPageNotFoundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup shapes the layout parameters without attaching; z decides attachment below.
        View inflate = layoutInflater.inflate(R.layout.activity_page_not_found, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPageNotFoundBinding bind(View view) {
        // missingId is advanced before each lookup, so a failure names the first missing view in
        // the order gLine, ivError, tvError. For example, if gLine and ivError are found but
        // tvError is not, the message names tvError.
        int missingId = R.id.gLine;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.gLine);
        if (guideline != null) {
            missingId = R.id.ivError;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivError);
            if (imageView != null) {
                missingId = R.id.tvError;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (textView != null) {
                    // The root is cast only here, so a root that is not a ConstraintLayout throws
                    // ClassCastException even after all children were found.
                    return new ActivityPageNotFoundBinding((ConstraintLayout) view, guideline, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
