package hl;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Stands for kotlin.jvm.internal.PropertyReference1Impl under a shrinker's name: the files build it
 * with (owner class, name, signature); the constructor hands on to the real one with no flags.
 */
public class n_2 extends PropertyReference1Impl {
  public n_2(Class owner, String name, String signature) {
    super(owner, name, signature, 0);
  }
}
