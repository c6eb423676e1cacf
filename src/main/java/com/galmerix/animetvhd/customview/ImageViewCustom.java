/*
 * ImageView that lets the base class measure first and then derives its height from the measured
 * width. The height spec is ignored, and the view keeps a fixed tall proportion.
 */
package com.galmerix.animetvhd.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 *  This class keeps the measured width of an ImageView and sets its height to width * 155 / 100
 */
@SuppressLint("AppCompatCustomView")
public class ImageViewCustom extends ImageView {

    public ImageViewCustom(Context context) {
        super(context);
    }

    public ImageViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division truncates: a width of 101 gives 15655 / 100 = 156. The result can
        // exceed the height the parent allowed.
        setMeasuredDimension(width, width * 155 / 100);  //Snap to width
    }
}
