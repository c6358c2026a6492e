package com.belnorex.module_translate.model;

/** A language the translator offers: its code for the server and its name for the screen. */
public class TranslateLgModel {
    private final String code;
    private final String name;

    public TranslateLgModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
