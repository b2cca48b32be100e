/*
 * Turns a Glide resource of one type into a resource of another, given load options.
 */
package x3;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface b_2<Z, R> {
    Resource<R> c(Resource<Z> resource, Options options);
}
