/*
 * Callbacks for an item's toggle button: its clicks, and checks of an item's state.
 */
package com.ixlera.sdk.content.widgets.listener;

import android.widget.ImageButton;

import com.ixlera.sdk.content.model.BaseModel;

public interface OnActionItemStateListener {

    void onReceiveClickAction(BaseModel model, boolean isChecked, ImageButton button);

    boolean onStateCheck(BaseModel model);
}
