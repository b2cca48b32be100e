// Stands for javax.inject.Provider under a shrinker's name.
package uk

typealias Provider<T> = javax.inject.Provider<T>
