// Stand-in for XUpdate's PromptEntity: how the prompter should offer the update.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
    private boolean supportBackgroundUpdate;

    public boolean isSupportBackgroundUpdate() {
        return supportBackgroundUpdate;
    }

    public PromptEntity setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
        this.supportBackgroundUpdate = supportBackgroundUpdate;
        return this;
    }
}
