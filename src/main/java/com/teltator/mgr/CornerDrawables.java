/*
 * Builds solid-color rounded-rectangle drawables with all corners, only the top corners or only
 * the bottom corners rounded by the given radius.
 */
package com.teltator.mgr;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class CornerDrawables {
    protected static ShapeDrawable createRoundedDrawable(float radius, String color) {
        // RoundRectShape reads eight values as x,y radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners; null inset and inner radii give a filled shape.
        float[] outerR = new float[] { radius, radius, radius, radius, radius, radius, radius, radius};

        RoundRectShape rr = new RoundRectShape(outerR, null,
                null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it does not recognise.
        drawable.getPaint().setColor(Color.parseColor(color));
        return drawable;
    }

    protected static ShapeDrawable createTopRoundedDrawable(float radius, String color) {
        // Only the first four values are set, so radius 10 rounds the top-left and top-right
        // corners by 10 and leaves both bottom corners square.
        float[] outerR = new float[] { radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F };

        RoundRectShape rr = new RoundRectShape(outerR, null,
                null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.parseColor(color));
        return drawable;
    }

    protected static ShapeDrawable createBottomRoundedDrawable(float radius, String color) {
        float[] outerR = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius};

        RoundRectShape rr = new RoundRectShape(outerR, null,
                null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.parseColor(color));
        return drawable;
    }
}
