/*
 * Checks that throw IllegalArgumentException or NullPointerException when a condition fails or a
 * reference is null. format builds messages by filling %s placeholders in order and appending leftover
 * arguments in square brackets.
 */
package com.avast.utils.google.common.base;

public final class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArg));
        }
    }

    public static Object checkNotNull(Object object) {
        // throws NullPointerException when object is null
        object.getClass();
        return object;
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    static String format(String template, Object... args) {
        // A null template becomes the text "null" instead of failing.
        template = String.valueOf(template);
        // The capacity assumes 16 extra chars per argument; the builder still grows past it when
        // needed.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int i = 0;
        int templateStart = 0;

        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }

        builder.append(template, templateStart, template.length());
        // Example: the template "a %s" with arguments 1 and 2 gives "a 1 [2]". Placeholders left
        // without an argument stay as literal %s.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while(i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
