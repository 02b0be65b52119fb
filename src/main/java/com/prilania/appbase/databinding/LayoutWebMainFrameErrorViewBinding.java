/*
 * Binds layout_web_main_frame_error_view, an error panel with a gLine Guideline, the ivError
 * image, and the tvError and tvRefresh texts under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind, which requires all four children and otherwise throws; on success
 * every public field is non-null.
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

public final class LayoutWebMainFrameErrorViewBinding implements ViewBinding {
    public final Guideline gLine;
    public final ImageView ivError;
    private final ConstraintLayout rootView;
    public final TextView tvError;
    public final TextView tvRefresh;

    private LayoutWebMainFrameErrorViewBinding(ConstraintLayout constraintLayout, Guideline guideline, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.gLine = guideline;
        this.ivError = imageView;
        this.tvError = textView;
        this.tvRefresh = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutWebMainFrameErrorViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutWebMainFrameErrorViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup only contributes layout parameters at this point. The view joins it through
        // addView only when z is true, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.layout_web_main_frame_error_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutWebMainFrameErrorViewBinding bind(View view) {
        // missingId is reassigned ahead of each nested lookup, so a failure reports the first
        // absent id in the order gLine, ivError, tvError, tvRefresh. If only tvRefresh is absent,
        // the first three checks pass and the message names tvRefresh.
        int missingId = R.id.gLine;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.gLine);
        if (guideline != null) {
            missingId = R.id.ivError;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivError);
            if (imageView != null) {
                missingId = R.id.tvError;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (textView != null) {
                    missingId = R.id.tvRefresh;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRefresh);
                    if (textView2 != null) {
                        // The root is cast only here, after all four lookups succeed, so a wrong
                        // root type surfaces as ClassCastException rather than as the missing-view
                        // message.
                        return new LayoutWebMainFrameErrorViewBinding((ConstraintLayout) view, guideline, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
