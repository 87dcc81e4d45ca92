/*
 * Contract for a detection model: load it, run detection on a bitmap input, and reset it.
 */
package vision.text;

import app.core.ResultHolder;

import input.ImageBitmapInput;

import status.StatusException;

public interface ModelManager {
	void reset();

	ResultHolder detect(ImageBitmapInput imageBitmapInput) throws StatusException;

	void load() throws StatusException;
}
