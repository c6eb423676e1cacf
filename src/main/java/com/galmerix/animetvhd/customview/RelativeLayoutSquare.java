/*
 * RelativeLayout forced square: after the base measure pass, the height is replaced with the
 * measured width, so a width of 320 gives a height of 320.
 */
package com.galmerix.animetvhd.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeLayoutSquare extends RelativeLayout {

    public RelativeLayoutSquare(Context context) {
        super(context);
    }

    public RelativeLayoutSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutSquare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height spec is discarded, and children keep their sizes from the first pass, so
        // content sized to fill the height may not match the final square.
        setMeasuredDimension(width, width);  //Snap to width
    }
}
