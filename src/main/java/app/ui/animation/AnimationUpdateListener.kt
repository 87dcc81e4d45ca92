/*
 * Applies each frame of a ValueAnimator to one target, with `mode` picking the target type and the
 * property the animated value drives. Modes other than 1, 4, 5 and 7 do nothing.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import kotlin.ranges.coerceIn
import app.report.AppConstants
import com.galvilix.customViews.SmartInputField
import com.galvilix.receiptUtils.PrinterAnimationView
import kotlin.math.PI
import kotlin.math.sin

// Shared animator update listener; `mode` selects which target is animated.
class AnimationUpdateListener(
  val mode: Int,
  val target: Any
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (mode) {
      1 -> {
        val customImageView = target as PrinterAnimationView
        val progress = animator.animatedValue as Float
        // Short pulse during the first 30% of the animation
        customImageView.scale = if (progress < 0.30f) sin(progress / 0.30f * PI * 3).toFloat() * 0.06f + 1f else 1f
        // Progress ramps from 0 at 0.25 to 1 at 0.82, and the check ramps from 0 at 0.78 to 1 at
        // 1.0. At 0.89 the check is 0.5 and the glow 0.175.
        customImageView.progress = (progress - 0.25f).div(0.57f).coerceIn(0f, 1f)
        val checkProgress = (progress - 0.78f).div(0.22000003f).coerceIn(0f, 1f)
        customImageView.checkProgress = checkProgress
        customImageView.glowProgress = checkProgress * 0.35f
        customImageView.invalidate()
      }
      4 -> {
        // Modes 4 and 5 need the animator to yield Int colors, because a Float value fails the
        // cast.
        val view = target as View
        val color = animator.animatedValue as Int
        view.setBackgroundColor(color)
      }
      5 -> {
        val customText = target as SmartInputField
        customText.labelView.setTextColor(animator.animatedValue as Int)
      }
      7 -> {
        val appConstants = target as AppConstants
        appConstants.lockGlow.alpha = animator.animatedValue as Float
      }
    }
  }
}
