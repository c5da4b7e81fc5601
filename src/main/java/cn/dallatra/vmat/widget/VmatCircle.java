/*
 * Replaces any requested background with an oval GradientDrawable filled with the given colour, so
 * the dot follows the view's bounds.
 */
package cn.dallatra.vmat.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round dot; setBackgroundColor colours the dot.
 */
public class VmatCircle extends View {

    public VmatCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // A fresh drawable per call keeps each view's colour separate.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        setBackground(drawable);
    }
}
