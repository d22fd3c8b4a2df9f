/*
 * Declares an empty view model that inherits everything from BaseViewModel.
 */
package com.bratenix.coremodel.viewmodel;

public class FileHistoryViewModel extends BaseViewModel {

}
