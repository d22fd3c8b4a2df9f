/*
 * An empty FileProvider subclass, so the app has its own provider class to register.
 */
package com.cyvazo.ddsw.widgets;

import android.support.v4.content.FileProvider;


public class MyFileProvider extends FileProvider {
}
