package x3;

import j3.h_2;

import l3.v_2;

/**
 * Turns a resource of type Z into a resource of type R, using the given options.
 */
public interface b_2<Z, R> {
    v_2<R> c(v_2<Z> resource, h_2 options);
}
