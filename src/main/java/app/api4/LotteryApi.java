package app.api4;

import gn.c_2;
import gn.e_2;
import gn.f_2;
import gn.j_2;
import gn.o;

import java.util.Map;

import app.lottery.LotteryState;

/**
 * Both methods target the "lotteries" path and return the same LotteryState wrapper type.
 */
public interface LotteryApi {

    @f_2("lotteries")
    en.b_2<LotteryState> lottery(@j_2 Map<String, String> map);

    @e_2
    @o("lotteries")
    en.b_2<LotteryState> buyTickets(@j_2 Map<String, String> map, @c_2("quantity") int quantity);
}
