/*
 * Base shape of a server response with an error text, a message, a numeric status and a success
 * flag.
 */
package app.remote;

import app.holder.EmptyListHolder;

import hl.i_2;

import java.util.List;

public class ApiResponse {
   /**
    * Only message and status have setters; error and success start as null and false.
    */
   private final String error;
   private String message;
   private int status;
   private boolean success;

   public ApiResponse() {
      super();
      List<Object> empList = EmptyListHolder.items;
      this.error = null;
      this.message = "";
   }

   public final String getError() {
      return this.error;
   }

   public final String getMessage() {
      return this.message;
   }

   public final int getStatus() {
      return this.status;
   }

   public final boolean getSuccess() {
      return this.success;
   }

   /**
    * message must not be null and starts as an empty string, so callers never get null from a
    * fresh instance.
    */
   public final void setMessage(String message) {
      i_2.f(message, "<set-?>");
      this.message = message;
   }

   public final void setStatus(int status) {
      this.status = status;
   }
}
