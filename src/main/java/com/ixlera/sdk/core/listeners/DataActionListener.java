package com.ixlera.sdk.core.listeners;

public interface DataActionListener<T> {

    /**
     * A listener that ignores its data. Raw, so it serves every data type.
     */
    DataActionListener NULL = new DataActionListener() {
        @Override
        public void onDataAction(Object data) {
        }
    };

    void onDataAction(T data);
}
