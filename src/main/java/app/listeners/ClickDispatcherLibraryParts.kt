package app.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/**
 * Material components' internals that the shrinker merged into [ClickDispatcher] as kinds 0, 1
 * and 2: TextInputLayout's end-icon click handlers (the clear-text icon, 0; an end-icon click
 * callback holder, 1; the password-toggle icon, 2). Only that library would create or call them
 * (no code of the project builds these kinds), and their holders are package-private delegates
 * that no served package makes public, so these lines are left out of the build. They stand here
 * as they stood in ClickDispatcher.onClick.
 */
class ClickDispatcherLibraryParts(
    val n: Int,
    val u: Any?
) : View.OnClickListener {

    override fun onClick(n: View?) {
        when (this.n) {

            0 -> {
                val s = u as ShowOnEndListener
                val et = s.et
                if (et != null) {
                    // The text is cleared before the callback runs, so the callback sees an empty
                    // field. Nothing happens when there is no field.
                    et.text?.clear()
                    s.cb()
                }
            }
            1 -> {
                val g = u as GestureSettleAction
                g.callback()
            }
            2 -> {
                val e = u as EyeToggleAction
                if (e.et != null) {
                    // The cursor position is saved before the transformation changes, because
                    // swapping the method resets the selection. It is put back only when it is
                    // valid (>= 0).
                    val len = e.et!!.selectionEnd
                    // Password masking on and off is decided purely by the current transformation.
                    // A null method means plain text, and the next click masks it again.
                    if (e.et?.transformationMethod is PasswordTransformationMethod) {
                        e.et!!.transformationMethod = null
                    } else {
                        e.et!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (len >= 0) (e.et as EditText).setSelection(len)
                    e.renderEye()
                }
            }
        }
    }
}
