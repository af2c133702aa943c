/*
 * Client copy of an interface of the terminal-management app's open API.
 */
package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

/**
 * A scanner of the open API; ScannerStub is its Binder form.
 */
public interface IScanner {

    void scan(INewlandScanListener listener);

    void scan(ScannerContext context, INewlandScanListener listener);

    void stop();

    void setCameraLight(boolean on);

    ScannerType getScannerType();

    String getDescription();
}
