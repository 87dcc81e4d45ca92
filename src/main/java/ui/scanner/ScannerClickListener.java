/*
 * One listener class serves two buttons of the scanner sheet, chosen by clickType. A value of 0
 * toggles the torch and its icon, and any other value handles the missing camera permission.
 */
package ui.scanner;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

import com.galvilix.R;

import androidx.camera.core.CameraControl;

import databinding.BankSelectBinding;

public final class ScannerClickListener implements View.OnClickListener {

	public final int clickType;
	public final UpiScannerSheet scanner;

	public ScannerClickListener(UpiScannerSheet scanner, int clickType) {
		this.clickType = clickType;
		this.scanner = scanner;
	}

	@Override
	public final void onClick(View it) {

		switch (clickType) {
			case 0:
				// The flag flips before the camera call, so the icon follows it even when no
				// camera is bound yet.
				scanner.torchOn = !scanner.torchOn;
				if (scanner.cameraInfo != null) {
					CameraControl cameraControl = scanner.cameraInfo.getCameraControl();
					if (cameraControl != null) {
						cameraControl.enableTorch(scanner.torchOn);
					}
				}
				BankSelectBinding binding = scanner.binding;
				// Throws if the sheet's view has already been destroyed.
				Intrinsics.checkNotNull(binding);
				((ImageButton) binding.btnTorch).setImageResource(scanner.torchOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
				break;
			default:
				// When no rationale is due, as after a permanent denial, the system dialog would
				// not appear, so the user is sent to the app's details screen in settings instead.
				if (scanner.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
					scanner.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
				} else {
					scanner.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
							.setData(Uri.fromParts("package", scanner.requireContext().getPackageName(), null)));
				}
				break;
		}
	}
}
