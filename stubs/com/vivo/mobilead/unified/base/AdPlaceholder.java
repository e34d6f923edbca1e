/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The stand-in's ad: one solid blue block, with an amber button in a corner that carries its word
 * in black and takes the ad off the screen.
 */
public class AdPlaceholder extends FrameLayout {

    public AdPlaceholder(Context context, String word, final Runnable onAd, final Runnable onButton) {
        super(context);
        setBackgroundColor(0xFF1565C0);
        setOnClickListener(view -> onAd.run());
        Button button = new Button(context);
        button.setText(word);
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(0xFFFFC107);
        button.setOnClickListener(view -> {
            remove();
            onButton.run();
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Runs the action the first time this view is attached to a window.
     */
    public void onFirstAttach(final Runnable action) {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Lays this view over the whole of the activity's content.
     */
    public void showOver(Activity activity) {
        activity.addContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
