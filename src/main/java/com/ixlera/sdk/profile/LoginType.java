/*
 * Maps each login kind to a path segment, empty for email; getLoginType treats a login containing
 * @ as email and anything else, including null, as phone.
 */
package com.ixlera.sdk.profile;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public enum LoginType {

  EMAIL(""),
  PHONE("by-phone");

  private final String path;

  LoginType(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public static LoginType getLoginType(@Nullable String login) {
    return !TextUtils.isEmpty(login) && login.contains("@") ? LoginType.EMAIL : LoginType.PHONE;
  }
}
