// Stand-in for OpenInstall's AppData: the wake-up data handed to AppWakeUpAdapter.onWakeUp.
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
