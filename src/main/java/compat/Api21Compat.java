/*
 * Empty CompatBase subclass, annotated as targeting API level 21.
 */
package compat;

import android.annotation.TargetApi;

@TargetApi(21)
public final class Api21Compat extends CompatBase {
}
