/*
 * Static lookup tables for chat messages, all built once when the class loads: bot command
 * strings, numeric type ids keyed by message-type name, and a limit keyed by type id.
 */
package app.chat2;

import java.util.ArrayList;
import java.util.Map;

import lists.Lists;
import maps.MapFactory;
import kotlin.Pair;

public final class MessageConstants {
    public static final ArrayList<String> botCommands = Lists.arrayListOf(new String[]{"!start", "!j", "!d", "!b", "!stop", "!restart",
            "!c", "!p", "!a", "!deal", "!s", "!y", "!n", "!h", "!r", "!t", "!restart"});
    public static final Map<String, Integer> typeIdByName;
    public static final Map<Integer, Integer> typeLimitById;

    static {
        // Several names share an id: gift and command both map to 5, and text and game both map to
        // 1. A lookup by id therefore cannot recover a single name.
        Pair[] types = new Pair[16];
        types[0] = new Pair<>("text", 1);
        types[1] = new Pair<>("gift", 5);
        types[2] = new Pair<>("game", 1);
        types[3] = new Pair<>("bot", 7);
        types[4] = new Pair<>("result_icon", 19);
        types[5] = new Pair<>("notification", 6);
        types[6] = new Pair<>("command", 5);
        types[7] = new Pair<>("announcement", 4);
        types[8] = new Pair<>("static", 0);
        types[9] = new Pair<>("broadcast", 8);
        types[10] = new Pair<>("image", 10);
        types[11] = new Pair<>("wheel", 12);
        types[12] = new Pair<>("sticker", 14);
        types[13] = new Pair<>("audio", 18);
        types[14] = new Pair<>("rich_link", 15);
        types[15] = new Pair<>("bridge_board", 20);
        typeIdByName = MapFactory.mapOf(types);
        // Only ids 1 through 8 have an entry, and the value rises with the id, from 50 for id 1 to
        // 200 for id 8. Other ids, such as image's 10, get null from get.
        Pair[] limits = new Pair[8];
        limits[0] = new Pair<>(1, 50);
        limits[1] = new Pair<>(2, 90);
        limits[2] = new Pair<>(3, 120);
        limits[3] = new Pair<>(4, 150);
        limits[4] = new Pair<>(5, 170);
        limits[5] = new Pair<>(6, 180);
        limits[6] = new Pair<>(7, 190);
        limits[7] = new Pair<>(8, 200);
        typeLimitById = MapFactory.mapOf(limits);
    }

    /** The view type for a message category: the same map as typeIdByName, under the name the adapter code reads. */
    public static final Map<String, Integer> viewTypeByCategory = typeIdByName;
}
