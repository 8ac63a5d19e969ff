// Stand-in for the phone's locale API (com.motorola.locale): the phone's language is this JVM's default locale.
package com.motorola.locale;

public class Locale {
    private final String language;

    private Locale(String language) {
        this.language = language;
    }

    public static Locale getCurrent() {
        return new Locale(java.util.Locale.getDefault().getLanguage());
    }

    public String getLanguage() {
        return language;
    }
}
