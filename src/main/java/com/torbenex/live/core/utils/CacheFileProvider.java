/*
 * Subclasses FileProvider without adding behaviour, giving a separately declarable provider class.
 */
package com.torbenex.live.core.utils;

import androidx.core.content.FileProvider;

public final class CacheFileProvider extends FileProvider {
}
