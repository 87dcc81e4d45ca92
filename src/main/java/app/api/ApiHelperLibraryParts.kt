package app.api

import android.media.CamcorderProfile

import androidx.lifecycle.c1_2

import app.config.ConfigRepository
import app.config.ConfigSource
import app.listener.ListenerSetup
import app.repo.ApiRepository
import app.camera.CamcorderSource
import app.scroll.ScrollListener
import app.di.ComponentFactory
import app.core2.StringTransform
import app.registry.ProviderHolder
import app.registry.ComponentRegistry
import vision.text.ModelSource

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c9_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i7_2

/**
 * Library internals that the shrinker merged into [ApiHelper]: ML Kit's text-recognition
 * ComponentRegistrar factories (createComponent, kinds 6, 10, 18 and else, over aliases of ML
 * Kit's shaded internals) and its shaded i7_2 listener-name callback (l), camera-camera2's
 * package-private CamcorderProfileHelper (getCamcorderProfile, hasProfile) and androidx.core's
 * private no-op scroll-feedback implementation (onScrollProgress, onScrollLimit). Only those
 * libraries would create or call them, and their types exist in no served package under any
 * name, so these lines are left out of the build. They stand here as they stood in ApiHelper.
 */
class ApiHelperLibraryParts(val kind: Int) : ComponentFactory, i7_2, CamcorderSource, ScrollListener {

    override fun createComponent(registry: c1_2): Any {
        // The kind passed to the constructor picks which component is built. Any unlisted kind
        // builds ApiRepository.
        return when (kind) {
            6 -> ConfigRepository(
                registry.a(ConfigSource::class.java),
                registry.a(ProviderHolder::class.java),
                registry.a(ComponentRegistry::class.java)
            )
            10 -> ModelSource(
                registry.a(ComponentRegistry::class.java)
            )
            18 -> {
                registry.a(ComponentRegistry::class.java)
                ListenerSetup(0)
            }
            else -> ApiRepository(
                registry.c(StringTransform::class.java)
            )
        }
    }

    override fun getCamcorderProfile(cameraIndex: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraIndex, quality)
    }

    override fun hasProfile(cameraIndex: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraIndex, quality)
    }

    override fun l(listenerType: Any): String {
        return (listenerType as c9_2).P
    }

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {

    }

    override fun onScrollLimit(up: Int, down: Int, forward: Int, scroll: Boolean) {
    }
}
