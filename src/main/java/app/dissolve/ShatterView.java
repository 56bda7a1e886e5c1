/*
 * A full-size overlay view that plays shatter bursts on top of other views. attach adds it over
 * the activity's content area. shatter shakes and shrinks a target view, takes a bitmap of it, and
 * starts a ShatterAnimator placed in this overlay's coordinates. onDraw moves and paints the
 * particles of every started animator from that animator's current value, then invalidates again.
 * Drawing continues until RemoveOnEndListener removes each finished animator from animators.
 */
package app.dissolve;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ShatterView extends View {
    public List<ShatterAnimator> animators = new ArrayList<ShatterAnimator>();
    /**
     * Per-axis growth applied to the burst bounds. Both values are set to 32 dp.
     */
    public int[] padding = new int[2];

    public ShatterView(Context context) {
        super(context);

        Arrays.fill(padding, ViewUtils.dpToPx(32));
    }

    public static ShatterView attach(Activity activity) {
        // The content frame must be a ViewGroup. Added last and at MATCH_PARENT, the overlay
        // covers it and draws above the children added before it.
        ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.content);
        ShatterView shatterView = new ShatterView(activity);
        layout.addView(shatterView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return shatterView;
    }

    public void shatter(final View view) {
        Rect bounds = new Rect();
        // Only the visible part of the target counts. Subtracting the overlay's own position
        // converts it to overlay coordinates, so a target at (100,300) with the overlay at (0,80)
        // becomes (100,220).
        view.getGlobalVisibleRect(bounds);
        int[] offset = new int[2];
        getLocationOnScreen(offset);
        bounds.offset(-offset[0], -offset[1]);

        // A negative inset grows the rectangle. At density 2, 32 dp is 64 px per side, so a 200 px
        // high view gives bounds 328 px high.
        bounds.inset(-padding[0], -padding[1]);

        final long PRE_DIS_DURATION = 150;
        final long startDelay = 100;
        // For 150 ms, each frame moves the view by up to ±2.5% of its own width and height.
        ValueAnimator shakeAnimator = ValueAnimator.ofFloat(0, 1).setDuration(PRE_DIS_DURATION);
        shakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Random r = new Random();

            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((r.nextFloat() - 0.5f) * view.getWidth() * 0.05f);
                view.setTranslationY((r.nextFloat() - 0.5f) * view.getHeight() * 0.05f);
            }
        });
        shakeAnimator.start();
        // After a 100 ms delay the view shrinks and fades over 150 ms, so it is gone by about 250
        // ms.
        view.animate().setDuration(PRE_DIS_DURATION).setStartDelay(startDelay).scaleX(0).scaleY(0).alpha(0).start();

        // The scale and fade animation is still in its start delay at this point, so the bitmap
        // shows the view at full size and opacity.
        Bitmap bitmap = ViewUtils.createViewBitmap(view);

        long duration = ShatterAnimator.DURATION;
        ShatterAnimator animator = new ShatterAnimator(this, bitmap, bounds);
        animator.addListener(new RemoveOnEndListener(this));
        // The particles start after the same 100 ms delay, so the burst begins just as the view
        // starts to shrink.
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animators.add(animator);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (ShatterAnimator animator : animators) {
            // Animators that have not been started are skipped.
            if (!animator.isStarted())
                continue;

            for (ShatterAnimator.ShatterParticle p : animator.particles) {
                // Maps the 0 to 1.4 animated value back to a 0 to 1 fraction of the run.
                float fraction = (Float) animator.getAnimatedValue() / 1.4f;

                if (fraction < p.delayFraction)
                    p.alpha = 0;
                else if (fraction > 1f - p.durationFraction)
                    p.alpha = 0;
                else {
                    // Stretches the particle's own window to 0 to 1. With delay 0.1, duration 0.3
                    // and fraction 0.4, normalized is 0.3 / 0.6 = 0.5 and value is 0.7.
                    float normalized = (fraction - p.delayFraction) / (1f - p.delayFraction - p.durationFraction);
                    float value = normalized * 1.4f;

                    // The particle stays fully opaque until normalized reaches 0.7, then fades
                    // linearly to 0 at 1. At 0.85, alpha is 0.5.
                    p.alpha = 1 - (normalized < 0.7f ? 0 : (normalized - 0.7f) / 0.3f);
                    // Substituting the animator's values simplifies y to originY −
                    // 4·maxRadius·value·(1 − value). The particle rises maxRadius at value 0.5,
                    // returns to its origin height at 1, and at 1.4 sits 2.24·maxRadius below it.
                    float travel = p.velocityX * value;
                    p.x = p.originX + travel;
                    // parabolic arc: gravity pulls the piece back down after the initial lift
                    p.y = (float) (p.originY - p.gravity * Math.pow(travel, 2)) - travel * p.velocityY;
                    // Radius starts at PIECE_SIZE_DP when value is 0 and equals startRadius when
                    // value is 1, so small pieces shrink and large ones grow.
                    p.radius = (p.startRadius - ShatterAnimator.PIECE_SIZE_DP) * value + ShatterAnimator.PIECE_SIZE_DP;
                }

                if (p.alpha <= 0)
                    continue;

                animator.paint.setColor(p.color);
                // Multiplies the sampled pixel's own alpha by the fade, so transparent samples
                // stay transparent.
                animator.paint.setAlpha((int) (Color.alpha(p.color) * p.alpha));
                canvas.drawCircle(p.x, p.y, p.radius, animator.paint);
            }

            // animator.view is this overlay. Invalidating on every frame keeps onDraw running
            // while any animator remains in the list.
            animator.view.invalidate();
        }
    }
}
