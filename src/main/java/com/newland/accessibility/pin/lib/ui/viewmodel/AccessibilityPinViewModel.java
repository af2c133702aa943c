/*
 * Empty ViewModel subclass with no state or behaviour of its own.
 */
package com.newland.accessibility.pin.lib.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class AccessibilityPinViewModel extends ViewModel {


}
