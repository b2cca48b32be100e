/*
 * Fixes BaseEncoder's context type to EncoderContext, leaving only the value type open.
 */
package app.encoding;

public interface Encoder<T> extends BaseEncoder<T, EncoderContext> {
}
