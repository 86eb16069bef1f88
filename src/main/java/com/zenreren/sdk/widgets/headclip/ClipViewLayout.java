/*
 * Lets the user place an image under a round frame and cuts out the square the frame covers.
 * setImageSrc decodes the picture, scaled down for the view size, and fitImage sets mMatrix so the
 * image covers and centres on mFrame. Drag and pinch then change mMatrix, and keepFrameCovered
 * runs after each change so the frame is never left partly empty. clip draws the bitmap through
 * the same mMatrix into a frame-sized bitmap. mFrame is set in onSizeChanged, so a source given
 * before layout waits in mPendingUri, and FrameView reads mFrame to draw the shade and ring.
 */
package com.zenreren.sdk.widgets.headclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Head-picture crop view: shows an image under a round frame; the image can be dragged and pinched,
 * and clip() returns the square part of the image inside the frame.
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Shows the bitmap through mMatrix; it is added first, so the FrameView overlay draws above
     * it.
     */
    private final ImageView mImageView;
    /**
     * The one transform from bitmap pixels to view coordinates; fitting, gestures and clip all use
     * it, so the cut matches what is on screen.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * The crop square in view coordinates; it stays empty until the first onSizeChanged.
     */
    private final RectF mFrame = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    /**
     * A source given while the view had no width; onSizeChanged loads it once and clears it.
     */
    private Uri mPendingUri;
    /**
     * Position of the tracked finger at the last event, used for drag deltas.
     */
    private float mLastX, mLastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A pinch zooms around the fingers' focus point, then coverage is restored, which may
        // scale or shift the image again.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    /** Loads the picture to crop. */
    public void setImageSrc(Uri uri) {
        // Before layout getWidth is 0, and both the decode size and the frame need real sizes, so
        // the source is kept for later.
        if (getWidth() == 0) {
            mPendingUri = uri;
            return;
        }
        mBitmap = decode(uri, getWidth(), getHeight());
        mImageView.setImageBitmap(mBitmap);
        fitImage();
    }

    /** The image inside the frame, as a square bitmap. */
    public Bitmap clip() {
        // The output is frame-sized. Translating by the frame's corner before applying mMatrix
        // puts that corner at the output's origin, so only bitmap pixels inside the frame land in
        // it. The circle is only drawn, so the corners are kept. The result is null before an
        // image or a layout.
        int size = Math.round(mFrame.width());
        if (mBitmap == null || size <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-mFrame.left, -mFrame.top);
        canvas.concat(mMatrix);
        canvas.drawBitmap(mBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is 80% of the shorter side, centred: a 1000x800 view gives side 640 and frame
        // (180, 80, 820, 720).
        float side = Math.min(w, h) * 0.8f;
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // A pending source is loaded from a posted Runnable, after this layout pass, when getWidth
        // is no longer 0. Otherwise a loaded image is refitted to the new frame, which drops any
        // pan or zoom.
        if (mPendingUri != null) {
            final Uri uri = mPendingUri;
            mPendingUri = null;
            post(new Runnable() {
                @Override
                public void run() {
                    setImageSrc(uri);
                }
            });
        } else if (mBitmap != null) {
            fitImage();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch from the children, so all gestures reach onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the pinch detector first, so it can follow fingers going down and
        // up.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch in progress, so pinch movement is not
                // also applied as a pan. The last position is still updated, so the next drag step
                // does not jump.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepFrameCovered();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on from the finger that stays.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                break;
            default:
                break;
        }
        return true;
    }

    /** Scales the image to cover the frame and centres it on the frame. */
    private void fitImage() {
        if (mBitmap == null) {
            return;
        }
        // The larger ratio makes the image cover the frame in both directions. A 2000x1000 bitmap
        // and a 640 frame give max(0.32, 0.64) = 0.64, so 1280x640, which is then shifted so its
        // centre lies on the frame's centre.
        float scale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        // Starting from identity discards earlier drags and pinches.
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2,
                mFrame.centerY() - mBitmap.getHeight() * scale / 2);
        mImageView.setImageMatrix(mMatrix);
    }

    /** Undoes zooming out or moving so far that the frame is no longer full of image. */
    private void keepFrameCovered() {
        if (mBitmap == null) {
            return;
        }
        // Maps the bitmap's bounds through the matrix to get where the image lies on screen.
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(r);
        // When zoomed out past the frame, this scales back up about the frame centre by the
        // missing factor (600 wide against 640 gives 640/600) and then re-maps the bounds.
        if (r.width() < mFrame.width() || r.height() < mFrame.height()) {
            float s = Math.max(mFrame.width() / r.width(), mFrame.height() / r.height());
            mMatrix.postScale(s, s, mFrame.centerX(), mFrame.centerY());
            r.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(r);
        }
        // After the scale step the image is at least frame-sized, so shifting by one edge's gap
        // closes it: left 200 against a frame left of 180 gives dx -20. If no edge is inside,
        // nothing moves.
        float dx = r.left > mFrame.left ? mFrame.left - r.left : r.right < mFrame.right ? mFrame.right - r.right : 0;
        float dy = r.top > mFrame.top ? mFrame.top - r.top : r.bottom < mFrame.bottom ? mFrame.bottom - r.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        mImageView.setImageMatrix(mMatrix);
    }

    /** Decodes the picture no larger than about twice the view. */
    private Bitmap decode(Uri uri, int reqW, int reqH) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This first pass reads only the image size and decodes no pixels.
            opts.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
            int sample = 1;
            // Doubles the sample while one more halving still leaves at least twice the view size
            // in both directions. An 8000x6000 photo in a 1000x800 view stops at 2, giving
            // 4000x3000, because 6000/4 = 1500 is under 1600.
            while (opts.outWidth / (sample * 2) >= reqW * 2 && opts.outHeight / (sample * 2) >= reqH * 2) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            in = getContext().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            // After a read error mBitmap is null, so fitImage, keepFrameCovered and clip return
            // early.
            return null;
        }
    }

    /** Dims everything but the round frame. */
    private class FrameView extends View {
        /**
         * Semi-transparent black laid over everything outside the circle.
         */
        private final Paint mShade = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        FrameView(Context context) {
            super(context);
            mShade.setColor(0xAA000000);
            mBorder.setColor(Color.WHITE);
            mBorder.setStyle(Paint.Style.STROKE);
            // A 2dp ring, converted to pixels with the display density.
            mBorder.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            // Even-odd filling turns the circle inside the full-view rectangle into a hole, so
            // only the frame stays undimmed.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mPath.addCircle(mFrame.centerX(), mFrame.centerY(), mFrame.width() / 2, Path.Direction.CW);
            canvas.drawPath(mPath, mShade);
            canvas.drawCircle(mFrame.centerX(), mFrame.centerY(), mFrame.width() / 2, mBorder);
        }
    }
}
