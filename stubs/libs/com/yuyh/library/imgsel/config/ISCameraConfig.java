/** Stand-in for the image selector's ISCameraConfig (com.yuyh.library.imgsel.config); cropping is not offered. */
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {

    public static class Builder {
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
