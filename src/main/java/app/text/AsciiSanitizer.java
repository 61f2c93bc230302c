/*
 * Cleans text to printable ASCII, returning the same string untouched when nothing needs
 * replacing.
 */
package app.text;

import androidx.annotation.NonNull;

import okio.Buffer;

/** Replaces every character outside printable ASCII with '?'. */
public class AsciiSanitizer {

  @NonNull
  static String sanitize(String text) {
    int length = text.length();

    // Scans by code point; the first out-of-range one switches to copying into a Buffer.
    for (int offset = 0; offset < length; ) {
      int codePoint = text.codePointAt(offset);
      if (codePoint <= 0x1F || codePoint >= 0x7F) {
        Buffer sb = new Buffer();
        sb.writeUtf8(text, 0, offset);

        // Each code point becomes one '?' even when it spans two chars, such as an emoji.
        for (int j = offset; j < length; j += Character.charCount(codePoint)) {
          codePoint = text.codePointAt(j);
          sb.writeUtf8CodePoint(codePoint <= 0x1F || codePoint >= 0x7F ? '?' : codePoint);
        }
        return sb.readUtf8();
      } else {
        offset += Character.charCount(codePoint);
      }
    }
    return text;
  }
}
