/*
 * The step chooses the job. Step 0 sweeps the sheet's scan line down its frame and back again
 * without end, and any other step clears the sheet's animationRunning flag.
 */
package ui.scanner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import databinding.BankSelectBinding;

public final class ScanLineAnimator implements Runnable {

	public final int step;
	public final UpiScannerSheet sheet;
	public ScanLineAnimator(UpiScannerSheet sheet, int step) {
		this.step = step;
		this.sheet = sheet;
	}

	@Override
	public final void run() {
		switch (step) {
			case 0:
				BankSelectBinding binding = sheet.binding;
				// binding is null once the view has been destroyed, so a late run does nothing.
				if (binding != null) {
					View scanLine = (View) binding.scanLine;
					FrameLayout scanFrame = (FrameLayout) binding.scanFrame;
					// The sweep stops where the line's bottom meets the frame's bottom; a 600 px
					// frame and a 4 px line give endY 596.
					float endY = scanFrame.getHeight() - scanLine.getHeight();

					if (sheet.scanLineAnimator != null) {
						// Any earlier sweep is cancelled first, so two animators do not drive the
						// same view.
						sheet.scanLineAnimator.cancel();
					}

					ObjectAnimator animator = ObjectAnimator.ofFloat(
							scanLine,
							View.TRANSLATION_Y,
							0f,
							endY
					);

					animator.setRepeatMode(ValueAnimator.REVERSE);
					animator.setRepeatCount(ValueAnimator.INFINITE);
					animator.setInterpolator(new LinearInterpolator());

					animator.start();
					sheet.scanLineAnimator = animator;
				}
				break;
			default:
				sheet.animationRunning.set(false);
				break;
		}
	}}
