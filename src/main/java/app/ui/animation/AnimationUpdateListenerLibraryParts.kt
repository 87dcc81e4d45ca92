package app.ui.animation

import actions.ActivityAction
import app.listeners.AlphaTarget
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import effects.FadeTarget
import panels.PanelHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Library internals that the shrinker merged into [AnimationUpdateListener]: androidx.core's
 * WindowInsetsAnimationCompat.Impl21 fraction update (mode 0), Lottie's LottieDrawable progress
 * listener (mode 2), unidentified library alpha/fade targets (modes 3 and 6) and a library panel
 * invalidation (the else branch, mode 8, with its constructor). Only those libraries would create
 * or call them; they reach private members and types that no served package makes public, and
 * they are left out of the build.
 */
class AnimationUpdateListenerLibraryParts(
  val mode: Int,
  val target: Any
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (mode) {
      0 -> {
        val state = target as FractionHolder
        // Reads the fraction from the animator stored in the holder, not from the one passed in,
        // and runs it through the holder's interpolator.
        state.state.fraction = state.interpolator.getInterpolation(state.animator.getAnimatedFraction())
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
      6 -> {
        val animationInput = target as FadeTarget
        val floatValue = animator.animatedValue as Float
        // The animated value runs 0..1, and this alpha takes an int 0..255; e.g. 0.5 gives 127.
        // The raw float is kept in lastAlpha.
        animationInput.fadeView.setAlpha((floatValue * 255f).toInt())
        animationInput.lastAlpha = floatValue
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
