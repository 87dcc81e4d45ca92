package app.model2

import org.json.JSONObject

/**
 * Builds a [UiState] from the fields a caller names; the others default to not loading, no data,
 * no error, and position -1.
 */
fun UiState(isLoading: Boolean = false, data: JSONObject? = null, error: String? = null): UiState =
    UiState(isLoading, data, -1, error)
