// Stand-in for Minecraft's I18n (class_1074). There is no language file, so no key has a translation.
package net.minecraft;

public final class class_1074 {
    private class_1074() {
    }

    /** hasTranslation */
    public static boolean method_4663(String key) {
        return false;
    }
}
