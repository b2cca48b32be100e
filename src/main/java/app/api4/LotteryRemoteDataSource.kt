/*
 * Buys tickets or fetches the current lottery draw through the remote API, wrapping each call in
 * the base class's safeApiCall and reading the Draw from the returned state. Both methods send the
 * same headers, built from the stored session token and a fixed version name.
 */
package app.api4

import app.api.LotteryService
import app.lottery.LotteryState
import app.model3.Draw
import app.remote.BaseRemoteDataSource
import session.SessionStore

class LotteryRemoteDataSource(private val pref: SessionStore, private val service: LotteryApi) :
    BaseRemoteDataSource(), LotteryService {

    override suspend fun buyTickets(quantity: Int): Draw? {
        val state = safeApiCall {
            with(pref.token) {
                // Inside this block `this` is the header map, while the token from the outer block
                // is placed in the bearer value.
                with(hashMapOf("Authorization" to "Bearer $this")) {
                    put("VersionName", "5.4.13")
                    service.buyTickets(this, quantity).execute()
                }
            }
        }

        // A null state gives a null Draw, but a non-null state of another type would throw
        // ClassCastException.
        return (state as LotteryState?)?.lottery
    }

    override suspend fun lottery(): Draw? {
        val state = safeApiCall {
            with(pref.token) {
                with(hashMapOf("Authorization" to "Bearer $this")) {
                    put("VersionName", "5.4.13")
                    service.lottery(this).execute()
                }
            }
        }

        return (state as LotteryState?)?.lottery
    }
}
