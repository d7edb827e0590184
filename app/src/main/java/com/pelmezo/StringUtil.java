/*
 * Holds a compiled pattern that matches any single character among \ / : * ? " < > |.
 */
package com.pelmezo;

import java.util.regex.Pattern;

public abstract class StringUtil {

    private static final Pattern ILLEGAL_FILENAME_CHARS = Pattern.compile("[\\\\/:*?\"<>|]");

}
