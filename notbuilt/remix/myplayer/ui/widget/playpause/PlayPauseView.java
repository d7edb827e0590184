/*
 * Draws a filled circle in mBackgroundColor with a PlayPauseDrawable on top, and clips the whole
 * view to a centered oval. onSizeChanged records the size, sizes the drawable and installs the
 * outline. onDraw uses that recorded size, so before the first layout it draws only a zero-radius
 * circle. Both color setters store the color and invalidate, and onDraw reapplies it to the paint.
 */
package remix.myplayer.ui.widget.playpause;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.transition.ViewUtils$1;

import live.alist.mpv.R;

public class PlayPauseView extends FrameLayout {
    public ObjectAnimator mAnimator;
    public int mBackgroundColor;
    public final PlayPauseDrawable mDrawable;
    public int mHeight;
    public final Paint mPaint;
    public int mWidth;
    public boolean lastState = false;

    static {
        new ViewUtils$1("color", 13, Integer.class);
    }

    public PlayPauseView(Context context) {
        super(context, null);
        this.mPaint = new Paint();
        // FrameLayout skips onDraw by default, so this call is needed for the circle and drawable
        // to render.
        setWillNotDraw(false);
        this.mBackgroundColor = getResources().getColor(R.color.transparent);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(this.mBackgroundColor);
        PlayPauseDrawable playPauseDrawable = new PlayPauseDrawable(context);
        this.mDrawable = playPauseDrawable;
        // Together with verifyDrawable, this lets the drawable's invalidateSelf redraw this view.
        playPauseDrawable.setCallback(this);
    }

    public final int getColor() {
        return this.mBackgroundColor;
    }

    public final void setColor(int color) {
        this.mBackgroundColor = color;
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.mPaint.setColor(this.mBackgroundColor);
        // Example: a 120x80 view gets a circle centered at (60, 40) with radius 40.
        canvas.drawCircle(this.mWidth / 2.0f, this.mHeight / 2.0f, Math.min(this.mWidth, this.mHeight) / 2.0f, this.mPaint);
        this.mDrawable.draw(canvas);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.mDrawable.setBounds(0, 0, width, height);
        this.mWidth = width;
        this.mHeight = height;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override // android.view.ViewOutlineProvider
            public void getOutline(View view, Outline outline) {
                int min = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - min) / 2;
                int top = (view.getHeight() - min) / 2;
                // Example: 120x80 gives min 80, left 20 and top 0, so the oval spans 20,0 to
                // 100,80 and matches the circle drawn in onDraw.
                outline.setOval(left, top, Math.min(view.getWidth() - left, view.getWidth()), Math.min(view.getHeight() - top, view.getHeight()));
            }
        });
        // Clips the view's drawing, drawable included, to that oval.
        setClipToOutline(true);
    }

    @Override // android.view.View
    public void setBackgroundColor(int color) {
        // Overridden so the color feeds the painted circle instead of the view's own background.
        this.mBackgroundColor = color;
        this.mPaint.setColor(color);
        invalidate();
    }

    @Override // android.view.View
    public final boolean verifyDrawable(Drawable who) {
        return who == this.mDrawable || super.verifyDrawable(who);
    }
}
