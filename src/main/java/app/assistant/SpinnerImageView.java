/*
 * Image view that spins its drawable by animating rotation from 0 to 360 degrees every 850 ms at
 * constant speed. The spinning follows window and visibility state: it starts when attached and
 * shown, and it stops when hidden or detached. A start requested before the view has a measured
 * width is deferred through the spinning flag until onMeasure.
 */
package app.assistant;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lorletix.assistant.R;

public final class SpinnerImageView extends ImageView {
   public final ObjectAnimator animator;
   /**
    * Means a start is pending until the next measure, not that the animation is running.
    */
   public boolean spinning;

   public SpinnerImageView(Context context) {
      super(context);
      ObjectAnimator rotation = ObjectAnimator.ofFloat(this, "rotation", new float[]{0.0F, 360.0F}).setDuration(850L);
      StringUtils.requireNonNull(rotation);
      this.animator = rotation;
      // Repeat mode 1 is RESTART and count -1 is INFINITE, so each turn starts again from 0
      // degrees.
      rotation.setRepeatMode(1);
      rotation.setRepeatCount(-1);
      rotation.setInterpolator(new LinearInterpolator());
      this.setImageDrawable(context.getDrawable(R.drawable.spinner_large));
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.isShown()) {
         this.animator.start();
      }

   }

   @Override
   public void onDetachedFromWindow() {
      // Dropping the pending start keeps a later measure from restarting the spin while the view
      // is detached.
      this.spinning = false;
      this.animator.cancel();
      super.onDetachedFromWindow();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Performs the start that onVisibilityChanged deferred, now that the view has been measured.
      if (this.spinning) {
         this.animator.start();
         this.spinning = false;
      }

   }

   @Override
   public void onVisibilityChanged(View changedView, int visibility) {
      StringUtils.requireNonNullParam(changedView, 0);
      super.onVisibilityChanged(changedView, visibility);
      // Ignored while not attached to a window; onAttachedToWindow handles the start once
      // attached.
      if (this.getWindowToken() != null) {
         // Visibility 0 is VISIBLE; the spin needs both the changed view and this view visible.
         if (visibility == 0 && this.getVisibility() == 0) {
            // While a view Animation is set, the rotation is not started.
            if (this.getAnimation() == null) {
               // Not measured yet: start once onMeasure runs.
               if (this.getMeasuredWidth() == 0) {
                  this.spinning = true;
                  return;
               }

               this.animator.start();
            }

         } else {
            this.animator.cancel();
            this.spinning = false;
         }
      }
   }
}
