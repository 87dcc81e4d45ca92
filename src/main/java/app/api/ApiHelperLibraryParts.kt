package app.api

import app.config.ConfigRepository
import app.config.ConfigSource
import app.core2.StringTransform
import app.listener.ListenerSetup
import app.registry.ProviderHolder
import app.repo.ApiRepository
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c9_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i7_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.mlkit.common.sdkinternal.MlKitContext
import vision.text.ModelSource

/**
 * ML Kit internals that the shrinker merged into [ApiHelper]: the text-recognition
 * ComponentRegistrar factories (create, kinds 6, 10, 18 and else, over aliases of ML Kit's shaded
 * internals) and the shaded i7_2 listener-name callback (l). Only ML Kit would create or call
 * them, and their types exist in no served package under any name, so these lines are left out
 * of the build. They stand here as they stood in ApiHelper.
 */
class ApiHelperLibraryParts(val kind: Int) : ComponentFactory<Any>, i7_2 {

    override fun create(registry: ComponentContainer): Any {
        // The kind passed to the constructor picks which component is built. Any unlisted kind
        // builds ApiRepository.
        return when (kind) {
            6 -> ConfigRepository(
                registry.get(ConfigSource::class.java),
                registry.get(ProviderHolder::class.java),
                registry.get(MlKitContext::class.java)
            )
            10 -> ModelSource(
                registry.get(MlKitContext::class.java)
            )
            18 -> {
                registry.get(MlKitContext::class.java)
                ListenerSetup(0)
            }
            else -> ApiRepository(
                registry.getProvider(StringTransform::class.java)
            )
        }
    }

    override fun l(listenerType: Any): String {
        return (listenerType as c9_2).P
    }
}
