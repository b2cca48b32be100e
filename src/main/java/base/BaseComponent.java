/*
 * Empty abstract class that is the base implementing Component.
 */
package base;

public abstract class BaseComponent implements Component {
}
