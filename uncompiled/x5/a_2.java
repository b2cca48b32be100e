package x5;

import d6.c_2;

public interface a_2 {
    e6.a_2 a();

    /**
     * b and c have the same return type, so callers choose between them by name.
     */
    c_2 b();

    c_2 c();
}
