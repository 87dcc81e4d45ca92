package app.ui.animation

import actions.ActivityAction
import android.animation.ValueAnimator
import android.view.View
import kotlin.ranges.coerceIn
import app.listeners.AlphaTarget
import app.report.AppConstants
import com.galvilix.customViews.SmartInputField
import com.galvilix.receiptUtils.PrinterAnimationView
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import effects.FadeTarget
import panels.PanelHolder
import kotlin.math.PI
import kotlin.math.sin

// Shared animator update listener; `mode` selects which target is animated.
class AnimationUpdateListener(
  val mode: Int,
  val target: Any
) : ValueAnimator.AnimatorUpdateListener {

  /**
   * Each branch casts `target` to the type its mode expects, so a mismatched mode and target
   * throws ClassCastException on the first frame.
   */
  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (mode) {
      0 -> {
        val state = target as FractionHolder
        // Reads the fraction from the animator stored in the holder, not from the one passed in,
        // and runs it through the holder's interpolator.
        state.state.fraction = state.interpolator.getInterpolation(state.animator.getAnimatedFraction())
      }
      1 -> {
        val customImageView = target as PrinterAnimationView
        val progress = animator.animatedValue as Float
        // Short pulse during the first 30% of the animation
        customImageView.pulseScale = if (progress < 0.30f) sin(progress / 0.30f * PI * 3).toFloat() * 0.06f + 1f else 1f
        // The progress arc maps 0.25..0.82 of the animation to 0..1; e.g. 0.535 gives 0.5. Values
        // outside that window are clamped.
        customImageView.progress = (progress - 0.25f).div(0.57f).coerceIn(0f, 1f)
        // The check mark uses the last stretch, 0.78..1.0; e.g. 0.89 gives 0.5, so it starts
        // before the arc reaches 1 at 0.82.
        val checkProgress = (progress - 0.78f).div(0.22000003f).coerceIn(0f, 1f)
        customImageView.checkProgress = checkProgress
        // The glow follows the check and peaks at 0.35 when the check is complete.
        customImageView.glowProgress = checkProgress * 0.35f
        customImageView.invalidate()
      }
      2 -> {
        val drawable = target as LottieDrawable
        // A null override counts as AUTOMATIC, so only an explicit ENABLED redraws the drawable
        // directly.
        when (drawable.asyncUpdates ?: AsyncUpdates.AUTOMATIC) {
          AsyncUpdates.ENABLED -> drawable.invalidateSelf()
          else -> drawable.frameCallback?.onFrame(drawable.source.current())
        }
      }
      3 -> {
        val view = target as AlphaTarget
        val value = animator.animatedValue as Float
        view.view.setAlpha(value)
      }
      4 -> {
        val view = target as View
        val color = animator.animatedValue as Int
        view.setBackgroundColor(color)
      }
      5 -> {
        val customText = target as SmartInputField
        customText.textView.setTextColor(animator.animatedValue as Int)
      }
      6 -> {
        val animationInput = target as FadeTarget
        val floatValue = animator.animatedValue as Float
        // The animated value runs 0..1, and this alpha takes an int 0..255; e.g. 0.5 gives 127.
        // The raw float is kept in lastAlpha.
        animationInput.fadeView.setAlpha((floatValue * 255f).toInt())
        animationInput.lastAlpha = floatValue
      }
      7 -> {
        val appConstants = target as AppConstants
        appConstants.lockGlow.alpha = animator.animatedValue as Float
      }
      else -> {
        val activity = target as ActivityAction
        val parent = (activity.holder as PanelHolder).panel.parent as View
        parent.invalidate()
      }
    }
  }

  /**
   * Mode 8 falls through to the `else` branch. The view argument is not stored.
   */
  constructor(action: ActivityAction, view: View) : this(8, action)
}
