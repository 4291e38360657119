/*
 * Base with empty load and setup hooks; UrlLoadTask overrides load.
 */
package com.teltator.mgr;

public class BaseUrlTask {

    protected void load() {
    }

    protected void setup() {
    }
}
