/*
 * A callback type that receives a selected string. Its type parameter is not used by its single
 * method.
 */
package app.emoji2;

public interface SelectionListener<T> {
    void onSelected(String str);
}
