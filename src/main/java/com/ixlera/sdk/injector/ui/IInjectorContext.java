package com.ixlera.sdk.injector.ui;

import com.ixlera.sdk.core.utils.Lh;

/**
 * Injector view callbacks definition
 */
public interface IInjectorContext {

  /**
   * Open website requested
   */
  void onOpenUrl(String uri);

  /**
   * Open deep link requested
   */
  void onDeepLink(String uri);

  /**
   * Close button pressed
   */
  void onCloseButtonClicked();

  /**
   * Default implementation, logs that the context is missing
   */
  IInjectorContext NULL = new IInjectorContext() {
    // Each callback only logs an error. Nothing is opened or closed while no real context is
    // attached.
    @Override
    public void onOpenUrl(String uri) {
      Lh.e(this, "Context is missing!");
    }

    @Override
    public void onDeepLink(String uri) {
      Lh.e(this, "Context is missing!");
    }

    @Override
    public void onCloseButtonClicked() {
      Lh.e(this, "Context is missing!");
    }
  };
}
