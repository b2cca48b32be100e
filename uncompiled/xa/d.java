package xa;

import gb.p_2;

import java.util.concurrent.Executor;

public interface d {
    /**
     * The executor is passed together with the listener it belongs to.
     */
    void b(Executor executor, b_2 listener);

    void a(p_2 event);
}
