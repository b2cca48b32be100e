/*
 * Injection entry point that the poll activity's component exposes; it takes no argument.
 */
package poll;

public interface PollCreateInjector {
    void injectPoll();
}
