/*
 * Extends BaseViewAspect without adding any members or advice.
 */
package com.ixlera.sdk.event.aspect;

import com.ixlera.sdk.event.BaseViewAspect;

public final class TrackScrollAspect extends BaseViewAspect {
}
