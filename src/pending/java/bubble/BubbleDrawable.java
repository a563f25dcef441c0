/*
 * Combines two resource drawables and a tint color into one bubble image. Both layers get the same
 * bounds on every setBounds call, padding comes only from the mask, and alpha and color-filter
 * changes throw.
 */
package bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.brainbehind.AlnoRio.R;

// Layered drawable, drawing the mask, the fill color and then the shadow.

public final class BubbleDrawable extends Drawable {

    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;

    // Fill color drawn inside the mask
    public int tintColor = -1;

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Forwards the same edges to both layers, so the mask and shadow always cover one
        // rectangle; the Rect overload below does the same.
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(@NonNull Rect rect) {
        maskDrawable.setBounds(rect);
        shadowDrawable.setBounds(rect);
    }

    public BubbleDrawable(Context context) {
        maskDrawable = B1.a_2.b(context, R.drawable.amu_bubble_mask);
        shadowDrawable = B1.a_2.b(context, R.drawable.amu_bubble_shadow);
    }

    @Override
    public final boolean getPadding(@NonNull Rect rect) {
        // Reports only the mask's padding; the shadow's padding is never consulted.
        return maskDrawable.getPadding(rect);
    }

    /**
     * SRC_IN keeps the alpha already on the canvas and replaces the color, so the tint appears
     * only where the mask drew. Drawing the shadow last keeps it untinted. With the default of -1,
     * opaque white, the mask shape comes out white.
     */
    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Mask layer
        maskDrawable.draw(canvas);
        // Fill layer
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        // Shadow layer
        shadowDrawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Fixed opacity
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Fixed color
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
