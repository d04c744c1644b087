// Stand-in for the device's drawing surface (not a renderer): a Robolectric shadow of SurfaceView whose
// holder gives a Surface that is valid once the view has a size, and a lockCanvas() that draws into a
// Bitmap of the view's size. The last posted frame is kept so that it can be looked at.
package com.veltetix.runnin.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDrawingSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public class Holder extends FakeSurfaceHolder {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                // Valid as soon as the view has a size, whereas a real SurfaceView's surface
                // becomes valid only when the system creates it.
                return view.getWidth() > 0 && view.getHeight() > 0;
            }
        };
        private Bitmap drawing, posted;
        private int frames;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            if (drawing == null) {
                drawing = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(drawing);
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            Bitmap frame = drawing;
            drawing = posted;
            posted = frame;
            frames++;
        }

        /** A copy of the last posted frame, or null before the first. */
        public synchronized Bitmap getLastFrame() {
            return posted == null ? null : posted.copy(Bitmap.Config.ARGB_8888, false);
        }

        public synchronized int getFrames() {
            return frames;
        }
    }
}
