/*
 * Declares one string-to-string transformation for implementations to supply.
 */
package app.util.transform;

public interface Transformer {
   String transform(String input);
}
