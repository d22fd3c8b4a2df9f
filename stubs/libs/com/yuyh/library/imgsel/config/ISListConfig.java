/** Stand-in for the image selector's ISListConfig (com.yuyh.library.imgsel.config); cropping is not offered. */
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect = true;
    public int maxNum = 9;
    public boolean needCamera = true;
    public String title = "图片";
    public int titleColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFF3F51B5;
    public int btnBgColor = 0xFF3F51B5;
    public int btnTextColor = 0xFFFFFFFF;
    public int statusBarColor = 0xFF3F51B5;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            config.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            config.titleBgColor = titleBgColor;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            config.btnBgColor = btnBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            config.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return this;
        }

        /**
         * The flag is ignored here, so this stub never preselects earlier picks, while the library
         * keeps the last selection when it is true.
         */
        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
