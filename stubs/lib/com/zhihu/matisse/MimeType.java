// Stand-in for Matisse's MimeType (not served here): the image types the app chooses from.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Image MIME types; toString gives the type name. */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    private final String name;

    MimeType(String name) {
        this.name = name;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return name;
    }
}
