/*
 * Holds a ModelSource and a ProviderHolder fixed at construction as public final fields.
 */
package vision.text;

import runtime.ProviderHolder;

public final class UploadComponent {
	public final ModelSource model;
	public final ProviderHolder config;

	public UploadComponent(ModelSource model, ProviderHolder config) {
		this.model = model;
		this.config = config;
	}
}
