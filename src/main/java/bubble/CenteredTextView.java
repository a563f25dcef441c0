/*
 * Text view that grows its measured size to a square and shifts drawing by half the added space,
 * so the text sits centered along the shorter side.
 */
package bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class CenteredTextView extends AppCompatTextView {

    public CenteredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int offsetY;
    public int offsetX;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Integer halving means an odd gap loses a pixel: an offset of 41 shifts by 20.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    // Measures as a square and keeps the offsets that center the content in it.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int size = Math.max(width, height);
        // Width 100 and height 60 give size 100 and offsetY 40, so draw moves the content down 20.
        // Equal sides take the else branch, and both offsets become 0.
        if (width > height) {
            offsetY = width - height; offsetX = 0;
        } else {
            offsetY = 0; offsetX = height - width;
        }
        setMeasuredDimension(size, size);
    }
}
