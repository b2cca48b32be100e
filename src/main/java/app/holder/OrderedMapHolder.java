/*
 * One static, process-wide raw LinkedHashMap that iterates in insertion order.
 */
package app.holder;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public static final LinkedHashMap cache=new LinkedHashMap();
}
