package com.zenreren.shopingphone.moments;

/**
 * Photo picker mode; toString is the number PhotoPickerIntent sends as "select_count_mode".
 */
public enum SelectModel {
    SINGLE(0), MULTI(1);

    private final int mode;

    SelectModel(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return String.valueOf(mode);
    }
}
