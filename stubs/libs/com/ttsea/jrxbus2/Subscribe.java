/** Stand-in for the RxBus2 library's @Subscribe (com.ttsea.jrxbus2): marks a public one-argument event method. */
package com.ttsea.jrxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
