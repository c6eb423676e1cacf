/*
 * Stand-in for the star rating bar view: five stars drawn as squares, filled up to the rating. Its
 * listener is told when the rating is set or touched.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    public interface c_2 {
        void a(SimpleRatingBar bar, float rating, boolean fromUser);
    }

    public static final int STARS = 5;
    private final Paint paint = new Paint();
    private float rating;
    private c_2 listener;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    /**
     * The attributes go to View only. The library's bar reads its star count, step size and
     * colours from them, whereas here the count is always STARS.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(c_2 listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
        if (listener != null) listener.a(this, this.rating, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((float) Math.ceil(event.getX() * STARS / getWidth()), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth() / (float) STARS;
        for (int star = 0; star < STARS; star++) {
            paint.setColor(star < rating ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            canvas.drawRect(star * size + 4, 4, (star + 1) * size - 4, Math.min(size, getHeight()) - 4, paint);
        }
    }
}
