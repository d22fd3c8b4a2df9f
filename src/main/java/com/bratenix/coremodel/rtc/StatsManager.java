package com.bratenix.coremodel.rtc;

import java.util.HashMap;
import java.util.Map;

/**
 * Call statistics per uid (0 is the local user). The app has no statistics view, so collection is off and
 * the call screen's stats callbacks return at isEnabled().
 */
public class StatsManager {
    private static final String[] QUALITIES = {"Unknown", "Excellent", "Good", "Poor", "Bad", "Very bad", "Down"};
    private final Map<Integer, StatsData> mDataMap = new HashMap<>();

    public boolean isEnabled() {
        return false;
    }

    public StatsData getStatsData(int uid) {
        return mDataMap.get(uid);
    }

    public String qualityToString(int quality) {
        return quality >= 0 && quality < QUALITIES.length ? QUALITIES[quality] : QUALITIES[0];
    }

    public void clearAllData() {
        mDataMap.clear();
    }
}
