/*
 * Builds one particle burst from a bitmap. It samples a 15 by 15 grid of pixel colours and gives
 * each particle a start radius, a horizontal speed, arc values, a jittered spawn point near the
 * centre of the bounds, and a visible time window, all random. It then runs a value from 0 to 1.4
 * over DURATION with an accelerating curve. The animator moves nothing itself: ShatterView.onDraw
 * reads getAnimatedValue and these particle fields on every frame. All particles of one burst
 * share paint and bounds, and start invalidates that region so the first frame gets drawn.
 */
package app.dissolve;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ShatterAnimator extends ValueAnimator {
    public static final Interpolator INTERPOLATOR = new AccelerateInterpolator(0.6f);
    public static final float PIECE_MIN_DP = ViewUtils.dpToPx(5);
    public static final float PIECE_MAX_DP = ViewUtils.dpToPx(20);
    public static final float PIECE_SIZE_DP = ViewUtils.dpToPx(2);
    public static final float PIECE_SMALL_DP = ViewUtils.dpToPx(1);

    public static final int PIECE_GRID_SIZE = 15;
    /**
     * 15 × 15 gives 225 particles, indexed row by row.
     */
    public static final int PIECE_COUNT = PIECE_GRID_SIZE * PIECE_GRID_SIZE;

    public static long DURATION = 1024;

    public Paint paint;
    public Rect bounds;

    public class ShatterParticle {
        public float x;
        public float y;
        public float originX;
        public float originY;
        public float radius;
        public float startRadius;
        public float maxRadius;
        public float velocityX;
        public float velocityY;
        public float alpha;
        public float delayFraction;
        public float durationFraction;

        public float gravity;

        public int color;
    }

    public ShatterParticle[] particles;
    public View view;

    public ShatterAnimator(View view, Bitmap bitmap, Rect bounds) {
        paint = new Paint();
        // Stored as a copy, so later changes to the caller's Rect do not move the burst.
        this.bounds = new Rect(bounds);
        particles = new ShatterParticle[PIECE_COUNT];

        Random random = new Random(System.currentTimeMillis());
        // Dividing by grid size plus 2 keeps samples away from the edges. For a width of 170, step
        // is 10 and samples fall at x = 10 to 150. Below 17 px, integer division gives 0 and every
        // sample reads column 0.
        int step = bitmap.getWidth() / (PIECE_GRID_SIZE + 2);
        int stepY = bitmap.getHeight() / (PIECE_GRID_SIZE + 2);

        for (int y = 0; y < PIECE_GRID_SIZE; ++y) {
            for (int x = 0; x < PIECE_GRID_SIZE; ++x) {
                int color = bitmap.getPixel(step * (x + 1), stepY * (y + 1));

                ShatterParticle particle = new ShatterParticle();
                particle.color = color;
                particle.radius = PIECE_SIZE_DP;
                // About 20% of particles start between PIECE_SIZE_DP and PIECE_MIN_DP (2 to 5 dp).
                // The rest start between 1 and 2 dp.
                if (random.nextFloat() < 0.2f)
                    particle.startRadius = PIECE_SIZE_DP + random.nextFloat() * (PIECE_MIN_DP - PIECE_SIZE_DP);
                else
                    particle.startRadius = PIECE_SMALL_DP + random.nextFloat() * (PIECE_SIZE_DP - PIECE_SMALL_DP);

                // A single draw sorts the particle into one of three bands: below 0.2, 0.2 to 0.8,
                // and 0.8 up. The band scales both maxRadius and velocityX.
                float anchor = random.nextFloat();

                // Arc height is 20% to 38% of the bounds height. It grows by up to a further 20%
                // unless anchor is below 0.2.
                particle.maxRadius = bounds.height() * (0.2f + random.nextFloat() * 0.18f);
                if (anchor >= 0.2f)
                    particle.maxRadius += particle.maxRadius * 0.2f * random.nextFloat();

                float radius = bounds.height();
                // The range is ±0.9 × height. For height 200 and a draw of 1.0 this gives 180,
                // which drops to 108 when anchor is 0.5 and to 54 when it is 0.9.
                particle.velocityX = radius * (random.nextFloat() - 0.5f) * 1.8f;
                if (anchor >= 0.2f)
                    particle.velocityX *= anchor < 0.8f ? (0.6f) : (0.3f);

                // velocityY and gravity are both derived from maxRadius and velocityX, so the
                // horizontal speed cancels out of the vertical path in onDraw. The height of the
                // arc therefore depends on maxRadius alone.
                particle.velocityY = particle.maxRadius * 4 / particle.velocityX;
                particle.gravity = -particle.velocityY / particle.velocityX;

                // Spawn points spread within ±PIECE_MAX_DP/2 (a 20 dp box) around the centre of
                // the bounds.
                particle.x = particle.originX = bounds.centerX() + PIECE_MAX_DP * (random.nextFloat() - 0.5f);
                particle.y = particle.originY = bounds.centerY() + PIECE_MAX_DP * (random.nextFloat() - 0.5f);

                // onDraw hides the particle until delayFraction, up to 0.14, and again for the
                // final durationFraction, up to 0.4, of the run.
                particle.delayFraction = random.nextFloat() * 0.14f;
                particle.durationFraction = random.nextFloat() * 0.4f;
                particle.alpha = 1f;

                particles[x + y * PIECE_GRID_SIZE] = particle;
            }
        }

        this.view = view;

        // onDraw divides the value by 1.4 to get a 0 to 1 fraction of the run.
        setFloatValues(0, 1.4f);
        setInterpolator(INTERPOLATOR);
        setDuration(DURATION);
    }

    /**
     * Triggers the first onDraw. From there onDraw invalidates the view again on every frame.
     */
    public void start() {
        super.start();
        view.invalidate(bounds);
    }
}
