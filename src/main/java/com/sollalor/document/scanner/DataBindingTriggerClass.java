/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.sollalor.document.scanner;

public class DataBindingTriggerClass {}
