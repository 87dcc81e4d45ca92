package ui.scanner;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import checks.NullChecks;

import com.galvilix.R;

import control.TorchControl;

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
				scanner.torchOn = !scanner.torchOn;
				if (scanner.cameraInfo != null) {
					TorchControl cameraControl = scanner.cameraInfo.holder.cameraControl;
					if (cameraControl != null) {
						cameraControl.enableTorch(scanner.torchOn);
					}
				}
				BankSelectBinding binding = scanner.binding;
				NullChecks.checkNotNull(binding);
				((ImageButton) binding.btnTorch).setImageResource(scanner.torchOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
				break;
			default:
				if (scanner.hasPermission(Manifest.permission.CAMERA)) {
					scanner.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
				} else {
					scanner.startActivitySafely(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
							.setData(Uri.fromParts("package", scanner.requireAppContext().getPackageName(), null)));
				}
				break;
		}
	}
}
