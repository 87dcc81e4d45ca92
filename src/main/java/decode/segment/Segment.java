/*
 * Describes a run of the source text by its start and length, along with a mode and an encoder
 * index. It reads the text and the encoder table from the config's source data each time they are
 * needed. getByteLength gives the run's size in bytes for byte mode and in characters otherwise.
 */
package decode.segment;

import common.AppConfig;
import encoding.EciTable;
import holder.SourceData;
import qrcode.Mode;

public final class Segment {

  public final Mode mode;
  public final int start;
  public final int eciIndex;
  public final int length;
  public final AppConfig config;

  public Segment(AppConfig config, Mode mode, int start, int eciIndex, int length) {
    this.config = config;
    this.mode = mode;
    this.start = start;
    this.eciIndex = eciIndex;
    this.length = length;
  }

  public final int getByteLength() {
    if (mode == Mode.BYTE) {
      SourceData sourceData = (SourceData) config.sourceData;
      EciTable eciTable = (EciTable) sourceData.eciTable;
      String s = (String) sourceData.content;
      // The count depends on the charset: under UTF-8 the one-character run "é" gives 2 bytes,
      // where any other mode would report its length, 1.
      return s.substring(start, this.length + start).getBytes(eciTable.encoders[eciIndex].charset()).length;
    }
    return length;
  }

  @Override
  public final String toString() {
    SourceData sourceData = (SourceData) config.sourceData;
    StringBuilder result = new StringBuilder();
    result.append(mode).append('(');
    if (mode == Mode.ECI) {
      // An ECI segment shows the display name of the charset at eciIndex instead of any text.
      result.append(((EciTable) sourceData.eciTable).encoders[eciIndex].charset().displayName());
    } else {
      StringBuilder temp = new StringBuilder();
      String s = (String) sourceData.content;
      String data = s.substring(start, length + start);
      for (var i = 0; i < data.length(); i++) {
        // Characters outside space to tilde print as dots, so "a\tb" shows as a.b and the label
        // stays on one line.
        if (data.charAt(i) >= ' ' && data.charAt(i) <= '~') {
          temp.append(data.charAt(i));
        } else {
          temp.append('.');
        }
      }
      result.append(temp);
    }

    // Append final ')' and build the string
    result.append(')');
    return result.toString();
  }
}
