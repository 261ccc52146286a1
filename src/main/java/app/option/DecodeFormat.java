package app.option;

/**
 * Lists the two decode-format preferences, ARGB 8888 and RGB 565.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
