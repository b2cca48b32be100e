/*
 * Receives images chosen by the user and routes them into the chat fragment. onImageInput accepts
 * only WebP content: it stores the compressed base64 text on the fragment and sends it as a
 * sticker, and any other type shows a toast. onActivityResult takes a picked Uri: GIFs are
 * base64-encoded and sent as a message, and other images go to ImageEditActivity under request
 * code 52.
 */
package app.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import com.vanniktech.emoji.EmojiEditText;

import app.files.FileUtilsKt;

import app.text.TextBuilder;

import app.utils.AndroidVersionUtils;

import com.example.sisimageeditor.ui.activity.ImageEditActivity;

public final class ImagePickerCallback implements ActivityResultCallback, ImageInputCallback {

   public final ChatFragment fragment;

   public ImagePickerCallback(ChatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onImageInput(Uri uri) {
      ChatFragment owner = this.fragment;
      kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
      hl.i_2.f(owner, "this$0");
      // Only a content type of exactly image/webp passes; a null or any other type takes the toast
      // branch.
      if (hl.i_2.a(owner.requireContext().getContentResolver().getType(uri), "image/webp")) {
         Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
         owner.cameraUri = uri;
         StringBuilder builder = TextBuilder.startWith("data:image/jpeg;base64,");
         Context context = owner.getContext();
         String encoded;
         if (context != null) {
            hl.i_2.e(uri, "contentUri");
            // With no context the encoded part stays null, and StringBuilder.append writes it as
            // the text null after the prefix.
            encoded = AndroidVersionUtils.compressImage((ContextWrapper) context, uri, format);
         } else {
            encoded = null;
         }
         owner.base64Image = builder.append(encoded).toString();
         owner.sendSticker(null);
      } else {
         Toast.makeText(owner.requireContext(), "Gif will be added soon", 0).show();
         Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      }

      // Returns false whichever branch ran.
      return false;
   }

   @Override
   public final void onActivityResult(Object result) {
      ChatFragment owner = this.fragment;
      Uri uri = (Uri) result;
      kotlin.reflect.KProperty<Object>[] properties = ChatFragment.delegatedProperties;
      hl.i_2.f(owner, "this$0");
      // A null Uri does nothing.
      if (uri != null) {
         // The extension must equal gif exactly; GIFs skip the editor and are sent as base64 text
         // with an empty message.
         if (hl.i_2.a(AndroidVersionUtils.getMimeExtension(owner.requireContext(), uri), "gif")) {
            owner.cameraUri = uri;
            ContextWrapper hostContext = owner.getHostContext();
            // If the host context or its base context is null, the GIF is stored as cameraUri but
            // neither encoded nor sent.
            if (hostContext != null) {
               Context baseContext = hostContext.getBaseContext();
               if (baseContext != null) {
                  owner.base64Image = FileUtilsKt.toBase64(baseContext, uri);
                  owner.sendMessage("");
               }
            }
         } else {
            Context context = owner.requireContext();
            String path = uri.toString();
            if (path != null) {
               // The editor starts with paint, sticker, text and filter modes on and crop off,
               // takes stickers from the stickers folder, and receives the Uri string as its image
               // path.
               Intent intent = new Intent(context, ImageEditActivity.class);
               intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
               intent.putExtra("EXTRA_IS_PAINT_MODE", true);
               intent.putExtra("EXTRA_IS_STICKER_MODE", true);
               intent.putExtra("EXTRA_IS_TEXT_MODE", true);
               intent.putExtra("EXTRA_IS_CROP_MODE", false);
               intent.putExtra("EXTRA_HAS_FILTERS", true);
               intent.putExtra("EXTRA_IMAGE_PATH", path);
               // Code 52 is the key under which the fragment has to match the editor's result when
               // it comes back.
               owner.startActivityForResult(intent, 52);
            } else {
               Toast.makeText(context, "Invalid image path", 0).show();
            }
         }
      }
   }
}
