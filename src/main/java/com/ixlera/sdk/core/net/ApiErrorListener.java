/*
 * Callback interface that receives an ApiError built from a failed call.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.error.ApiError;

public interface ApiErrorListener {
    void onApiError(ApiError apiError);
}
