/*
 * Declares a ViewModel that adds no fields or methods of its own.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {
}
