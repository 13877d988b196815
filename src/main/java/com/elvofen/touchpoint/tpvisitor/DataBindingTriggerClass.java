/*
 * Declares an empty public class; its annotation silences unused-code warnings.
 */
package com.elvofen.touchpoint.tpvisitor;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
