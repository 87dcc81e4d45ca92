/*
 * Handles one consumed value with an action chosen by kind. Kind 0 checks the main thread for a
 * logo service callback. Kind 1 starts a rotation animation on every mapped view. Kind 2 releases
 * a listener once the surface result arrives, and any other kind completes a future with that
 * result. Each branch casts the target, so the target's type must match its kind.
 */
package app.common;

import camera.ResultListener;

import capture.FrameInfo;
import capture.SurfaceResult;

import effects.ValueAnimation;
import effects.ViewState;

import geometry.Angles;

import java.util.Map;
import java.util.Set;

import logging.Logger;

import outputs.TargetSpec;

import app.data.CameraFeatures;

public final class DispatchConsumer implements functions.Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                services.LogoServiceCallback logoServiceCallback = (services.LogoServiceCallback) this.target;
                HideOnEndListener hideOnEndListener = (HideOnEndListener) obj;
                // getClass() only forces a NullPointerException when the callback is null; the
                // consumed listener is cast but otherwise unused.
                logoServiceCallback.getClass();
                CameraFeatures.checkMainThread();
                return;
            case 1:
                FrameInfo frameInfo = (FrameInfo) obj;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    // The rotation is taken relative to each output: a frame at 90 and a target at
                    // 270 give -180, which becomes 180 for a mirrored target and is then
                    // normalized.
                    int degrees = frameInfo.rotation - ((TargetSpec) entry.getKey()).rotation;
                    if (((TargetSpec) entry.getKey()).mirrored) {
                        degrees = -degrees;
                    }
                    int normalized = Angles.normalize(degrees);
                    ViewState viewState = (ViewState) entry.getValue();
                    viewState.getClass();
                    CameraFeatures.runOnMainThread(new ValueAnimation(viewState, normalized, -1));
                }
                return;
            case 2:
                ResultListener resultListener = (ResultListener) this.target;
                SurfaceResult surfaceResult = (SurfaceResult) obj;
                Logger.debug("SurfaceViewImpl", "Safe to release surface.");
                // A null listener is tolerated, and the debug line is logged either way.
                if (resultListener != null) {
                    resultListener.release();
                    return;
                }
                return;
            default:
                ((concurrent.FutureHolder) this.target).set((SurfaceResult) obj);
                return;
        }
    }
}
