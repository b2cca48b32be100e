package compat;

/** Base of the per-API-level compat classes; the code calls no member of it. */
public class CompatBase {
}
