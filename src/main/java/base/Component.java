package base;

/**
 * The contract BaseComponent stands on; it declares no members.
 */
public interface Component {
}
