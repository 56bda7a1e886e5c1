/*
 * Removes a finished animator from its ShatterView's list, so later draws of that view no longer
 * paint its particles.
 */
package app.dissolve;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RemoveOnEndListener extends AnimatorListenerAdapter {
    public final ShatterView owner;

    public RemoveOnEndListener(ShatterView owner) {
        this.owner = owner;
    }

    public void onAnimationEnd(Animator animation) {
        owner.animators.remove(animation);
    }
}
