/*
 * Builds one clickable hashtag item per entry of the current list for an Epoxy-backed
 * autocomplete. Each setData call stores the list and asks Epoxy to rebuild, and buildModels then
 * turns the list into HashtagItemModels keyed by the hashtag name. A click passes the hashtag's
 * name to whichever listener is set at that moment.
 */
package com.torbenex.live.features.autocomplete.hashtag;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;

import app.hashtag2.HashtagItemModel;

import app.hashtag.Hashtag;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.emoji2.SelectionListener;

import timber.log.Timber;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class AutoCompleteHashtagController extends EpoxyController {
   /**
    * A null or empty list produces no models, which clears the suggestions.
    */
   private List<Hashtag> data;
   private SelectionListener<String> listener;

   /**
    * The list is stored without copying, so later changes to it only show after the next model
    * build.
    */
   public final void setData(List<Hashtag> value) {
      this.data = value;
      this.requestModelBuild();
   }

   @Override
   public void buildModels() {
      Timber.Forest.d(new StringBuilder("Query: data: ").append(this.data).toString());
      List<Hashtag> hashtags = this.data;
      if (hashtags == null || hashtags.isEmpty()) {
         return;
      }
      Iterator<Hashtag> iterator = hashtags.iterator();

      while(iterator.hasNext()) {
         Hashtag it = iterator.next();
         Timber.Forest.d("Query: " + it);
         HashtagItemModel item = new HashtagItemModel();
         // The name serves as the model id, so hashtags sharing a name get the same id.
         item.id(it.getName());
         item.setHashtag(it);

         // Hands the clicked hashtag's name to the listener.
         final class ClickListener extends Lambda implements Function1 {
            public ClickListener() {
               super(1);
            }

            @Override
            public final Object invoke(Object view) {
               // The listener is read at click time, so a setListener call made after the build
               // still receives the clicks.
               SelectionListener<String> selectionListener = AutoCompleteHashtagController.this.getListener();
               if (selectionListener != null) {
                  String name = it.getName();
                  // Throws if the clicked hashtag has no name, and only does so when a listener is
                  // set.
                  Intrinsics.checkNotNull(name);
                  selectionListener.onSelected(name);
               }
               return Unit.INSTANCE;
            }
         }
         item.setClickListener(new ClickListener());
         this.add(item);
      }

   }

   public final SelectionListener<String> getListener() {
      return this.listener;
   }

   public final void setListener(SelectionListener<String> listener) {
      this.listener = listener;
   }
}
