/**
 * Limits this internal package's API to the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
package com.cydetec.sdk.analytics.internal;

import android.support.annotation.RestrictTo;
