package app.setup;

import g3.i0_2;
import g3.z_2;

/**
 * Builds a view model of type VM from an initial state S.
 */
public interface ViewModelFactory<VM extends i0_2<S>, S extends z_2> {
    VM create(S state);
}
