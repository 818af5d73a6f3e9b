// Stand-in for Minecraft's Formatting (class_124): the chat colours and styles, each with its "§" code.
package net.minecraft;

public enum class_124 {
    /** BLACK */ field_1074('0', true),
    /** DARK_BLUE */ field_1058('1', true),
    /** DARK_GREEN */ field_1077('2', true),
    /** DARK_AQUA */ field_1062('3', true),
    /** DARK_RED */ field_1079('4', true),
    /** DARK_PURPLE */ field_1064('5', true),
    /** GOLD */ field_1065('6', true),
    /** GRAY */ field_1080('7', true),
    /** DARK_GRAY */ field_1063('8', true),
    /** BLUE */ field_1078('9', true),
    /** GREEN */ field_1060('a', true),
    /** AQUA */ field_1075('b', true),
    /** RED */ field_1061('c', true),
    /** LIGHT_PURPLE */ field_1076('d', true),
    /** YELLOW */ field_1054('e', true),
    /** WHITE */ field_1068('f', true),
    /** OBFUSCATED */ field_1051('k', false),
    /** BOLD */ field_1067('l', false),
    /** STRIKETHROUGH */ field_1055('m', false),
    /** UNDERLINE */ field_1073('n', false),
    /** ITALIC */ field_1056('o', false),
    /** RESET */ field_1070('r', false);

    private final char code;
    private final boolean color;

    class_124(char code, boolean color) {
        this.code = code;
        this.color = color;
    }

    /** isColor */
    public boolean method_543() {
        return color;
    }

    /** byCode: null for an unknown code. */
    public static class_124 method_544(char code) {
        char lower = Character.toLowerCase(code);
        for (class_124 f : values()) {
            if (f.code == lower) return f;
        }
        return null;
    }

    /** strip: removes every "§x" code; null stays null. */
    public static String method_539(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
