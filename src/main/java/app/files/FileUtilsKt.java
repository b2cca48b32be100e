/*
 * File helpers. directorySize sums length() over a top-down walk that enters every directory,
 * using AcceptAllFilter as the predicate. formatSize rescales byte counts before passing them to
 * Android's Formatter. toDataUri reads a content Uri fully into memory and returns it
 * base64-encoded behind a data-URI prefix, and toBase64 delegates to it.
 */
package app.files;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;

import kotlin.jvm.functions.Function1;
import hl.i_2;
import kotlin.jvm.internal.Lambda;
import kotlin.io.encoding.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtilsKt {

    public static final long directorySize(File file) {
        i_2.f(kotlin.io.FileWalkDirection.TOP_DOWN, "direction");
        AcceptAllFilter acceptAll = AcceptAllFilter.INSTANCE;
        i_2.f(acceptAll, "function");
        kotlin.io.FileTreeWalk walk = kotlin.io.FilesKt.walkTopDown(file).onEnter(acceptAll);
        java.util.Iterator<File> it = walk.iterator();
        long total = 0;
        while (it.hasNext()) {
            File f = (File) it.next();
            // Directories are visited too, so their own length() values are added alongside file
            // sizes.
            total += f.length();
        }
        return total;
    }

    public static String formatSize(Context context, long size) {
        i_2.f(context, "context");
        long fixedSize = size;
        // Below 1024 bytes, or at API level 24 and lower, the size passes through unchanged.
        if (Build.VERSION.SDK_INT > 24 && size >= 1024) {
            if (size < 1048576) { // Less than 1 MB
                // Example: 2048 becomes 2048*1000/1024 = 2000, which reads as 2 in 1000-byte
                // units.
                fixedSize = (size * 1000) / 1024;
            } else { // 1 MB or more
                // Example: 1048576 gives 1024000 after the first step and 1000000 after the
                // second; size*1000 overflows long once size exceeds about 9.2e15.
                fixedSize = ((size * 1000) / 1024 * 1000) / 1024;
                if (size >= 1073741824) { // 1 GB or more
                    // Example: 1073741824 goes to 1048576000, then 1024000000, then 1000000000
                    // here.
                    fixedSize = (fixedSize * 1000) / 1024;
                }
            }
        }
        String formatShortFileSize = Formatter.formatFileSize(context, fixedSize);
        i_2.e(formatShortFileSize, "{\n        Formatter.form…xt, normalizedSize)\n    }");
        return formatShortFileSize;
    }




    /** toDataUri under the name the chat's image picker calls it by (both fill the message's base64Image). */
    public static final String toBase64(Context context, Uri uri) {
        return toDataUri(context, uri);
    }

    public static final String toDataUri(Context context, Uri uri) {
        i_2.f(uri, "<this>");
        // Returned as-is if an IOException occurs while opening or reading.
        String dataUri = "";
        try {
            ContentResolver contentResolver = context.getContentResolver();
            InputStream input = contentResolver != null ? contentResolver.openInputStream(uri) : null;
            i_2.c(input);
            ByteArrayOutputStream byteBufferStream = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so the whole content ends up in
            // memory.
            byte[] buffer = new byte[4096];
            while (true) {
                int n = input.read(buffer);
                if (n == -1) {
                    break;
                }
                byteBufferStream.write(buffer, 0, n);
            }
            byte[] decodedFileByteArray = byteBufferStream.toByteArray();
            i_2.e(decodedFileByteArray, "toByteArray(input!!)");
            input.close();
            String base64Data = Base64.Default.encode(decodedFileByteArray, 0, decodedFileByteArray.length);
            dataUri = "data:image/gif;base64,"+base64Data;
        }
        catch (IOException ignored) {
        }
        return dataUri;
    }
    public final static class AcceptAllFilter extends Lambda implements Function1 {
        public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

        public AcceptAllFilter() {
            // 1 is the lambda arity, matching Function1's single parameter.
            super( 1);
        }

        @Override
        public final Object invoke(Object file) {
            i_2.f((File) file, "it");
            // Returning true for every file lets the walk enter all directories.
            return true;
        }
    }

}
