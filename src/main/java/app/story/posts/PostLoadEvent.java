/*
 * Outcomes of loading a single post, delivered as UiEvent values: a loaded post that may be null,
 * a loading on/off flag, and a failure carrying a SmartError. Each is a final class nested in the
 * abstract PostLoadEvent. Each holds its data in public final fields and derives toString,
 * hashCode and equals from them, so events with equal fields compare equal.
 */
package app.story.posts;

import event.UiEvent;
import app.error.SmartError;
import app.feed.Post;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PostLoadEvent implements UiEvent {
  public static final class OnPostLoaded extends PostLoadEvent {
    @Nullable public final Post story;

    public OnPostLoaded(@Nullable final Post story) {
      this.story = story;
    }

    @NotNull
    @Override
    public final String toString() {
      return "OnPostLoaded(story=" + story + ')';
    }

    @Override
    public final int hashCode() {
      // A null story hashes to 0, consistent with two null-story events being equal under
      // areEqual.
      return story == null ? 0 : story.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof OnPostLoaded)) {
        return false;
      }

      OnPostLoaded that = (OnPostLoaded) obj;

      if (!Intrinsics.areEqual(story, that.story)) {
        return false;
      }

      return true;
    }
  }

  public static final class Loading extends PostLoadEvent {
    public final boolean isLoading;

    public Loading(final boolean isLoading) {
      this.isLoading = isLoading;
    }

    @NotNull
    @Override
    public final String toString() {
      return "Loading(isLoading=" + isLoading + ')';
    }

    @Override
    public final int hashCode() {
      // The two possible states map to hashes 1 and 0.
      return isLoading ? 1 : 0;
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof Loading)) {
        return false;
      }

      Loading that = (Loading) obj;

      if (!(this.isLoading == that.isLoading)) {
        return false;
      }

      return true;
    }
  }

  public static final class Failure extends PostLoadEvent {
    @NotNull public final SmartError error;
    public final boolean showInDialog;

    /**
     * The only constructor fixes showInDialog at false, so every Failure built here differs only
     * by its error.
     */
    public Failure(@NotNull final SmartError error) {
      this.error = error;
      this.showInDialog = false;
    }

    @NotNull
    @Override
    public final String toString() {
      return "Failure(error=" + error + ", showInDialog=" + showInDialog + ')';
    }

    @Override
    public final int hashCode() {
      int result = error.hashCode();
      // Error hash times 31 plus 1 or 0 for the flag. An error hashing to 5 with the flag false
      // gives 5*31+0 = 155.
      result = (31 * result) + (showInDialog ? 1 : 0);
      return result;
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof Failure)) {
        return false;
      }

      Failure that = (Failure) obj;

      if (!Intrinsics.areEqual(error, that.error)) {
        return false;
      }

      if (!(this.showInDialog == that.showInDialog)) {
        return false;
      }

      return true;
    }
  }
}
