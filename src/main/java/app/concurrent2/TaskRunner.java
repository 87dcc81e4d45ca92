package app.concurrent2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.report.DateSelectionListener;
import app.report.AppConstants;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/**
 * Dispatches on kind, and target and extra are cast to the types that kind expects. A mismatched
 * pair fails with ClassCastException only when run. Any kind not listed does nothing (the library
 * kinds that the shrinker merged in are left out: see TaskRunnerLibraryParts).
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunner(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                AppConstants finalResult = (AppConstants) this.target;
                String selectedDate = (String) this.extra;
                DateSelectionListener dateSelectionListener = finalResult.callback;
                // The callback is optional, and showState runs whether or not it is set.
                if (dateSelectionListener != null) dateSelectionListener.onDateSelected(selectedDate);
                finalResult.dismiss();
                return;
            }
            case 9: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.extra;
                service.jobFinished(params, false);
                return;
            }
            case 16: {
                ((Preview.SurfaceProvider) this.target).onSurfaceRequested((SurfaceRequest) this.extra);
                return;
            }
            case 5: {
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.extra;
                // The Surface is released before the SurfaceTexture behind it.
                surface.release();
                surfaceTexture.release();
                return;
            }
        }
    }
}
