/*
 * Declares the app's activity, which adds nothing to the Capacitor BridgeActivity it extends.
 */
package com.galratra.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
