/*
 * Empty class implementing Serializable, so every subclass is serializable too.
 */
package com.bratenix.coremodel.datamodel.http.params;

import java.io.Serializable;

public class BaseRequestParams implements Serializable {
}
