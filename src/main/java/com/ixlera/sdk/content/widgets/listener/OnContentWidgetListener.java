/*
 * Callbacks a ContentWidget reports through: item clicks, loading start and end, a finished load,
 * a load failure with its ApiError, and size changes given as new layout params.
 */
package com.ixlera.sdk.content.widgets.listener;

import android.view.ViewGroup;

import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.content.widgets.ContentWidget;
import com.ixlera.sdk.error.ApiError;

public interface OnContentWidgetListener {

    void onClickActionReceive(ContentWidget widget, BaseModel model);

    void onLoad(ContentWidget widget);

    void onLoading(ContentWidget widget, boolean isLoading);

    void onLoadingError(ContentWidget widget, ApiError apiError);

    void onSizeChange(ContentWidget widget, ViewGroup.LayoutParams layoutParams);
}
