/*
 * Response type that adds no fields or behaviour of its own to ApiResponse.
 */
package app.model3;

import app.remote.ApiResponse;

public final class EmptyRecord extends ApiResponse {
}
