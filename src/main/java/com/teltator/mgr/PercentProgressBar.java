/*
 * ProgressBar that draws its current percentage as black text centered over the bar. setProgress
 * rebuilds the label before the base class stores the value, and onDraw measures that label on
 * each draw to center it.
 */
package com.teltator.mgr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PercentProgressBar extends ProgressBar {
    String percentText;

    Paint textPaint;

    protected PercentProgressBar(Context context){
        super (context);
        initPaint();
    }

    protected PercentProgressBar(Context context, AttributeSet attributeSet){
        super (context, attributeSet);
        initPaint();
    }

    protected PercentProgressBar(Context context, AttributeSet attributeSet, int defStyle){
        super (context, attributeSet, defStyle);
        initPaint();
    }

    private void initPaint(){
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
    }

    /**
     * A progress of 42 becomes "42%"; the value is not scaled by getMax, so with a max other than
     * 100 the label shows the raw progress.
     */
    private void setPercentText(int progress){
        percentText = String.valueOf(progress) + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is drawn first so the text is painted on top of it.
        super.onDraw(canvas);
        Rect rect = new Rect();
        textPaint.getTextBounds(percentText, 0, percentText.length(), rect);
        // Bounds are relative to the baseline, so centerY is negative: width 200, height 40,
        // centerX 15, centerY -6 give x = 85, y = 26.
        int x = getWidth() / 2 - rect.centerX();
        int y = getHeight() / 2 - rect.centerY();

        canvas.drawText(percentText, x, y, textPaint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setPercentText(progress);
        super.setProgress(progress);
    }
}
