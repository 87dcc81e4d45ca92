/*
 * Builds a backward-linked chain of segment choices. Each link adds its own cost to the bitCost of
 * the link before it, so the last link holds the total for the whole chain. A link reuses the
 * previous encoding index unless it is in byte mode or starts the chain. It pays a new header of 4
 * bits plus the version's character-count width whenever it starts the chain, changes mode or
 * changes encoding.
 */
package decode.segment;

import encoding.EciTable;
import holder.SourceData;
import qrcode.Mode;
import qrcode.Version;

public final class SegmentInfo {

  public final Mode mode;
  public final int start;
  public final int encodingIndex;
  public final int length;
  public final SegmentInfo previous;
  public final int bitCost;

  public SegmentInfo(SourceData sourceData, Mode mode, int start, int encodingIndex, int length, SegmentInfo previous, Version version) {
    this.mode = mode;
    this.start = start;
    this.encodingIndex = (mode == Mode.BYTE || previous == null) ? encodingIndex : previous.encodingIndex;
    this.length = length;
    this.previous = previous;
    int bits = previous != null ? previous.bitCost : 0;
    boolean eciChanged = (mode == Mode.BYTE
        && previous == null
        && this.encodingIndex != 0)
        || (previous != null && this.encodingIndex != previous.encodingIndex);

    if (previous == null || mode != previous.mode || eciChanged) {
      bits += 4 + mode.getCharacterCountBits(version);
    }

    // payload cost depends on the mode, selected by its ordinal
    switch (mode.ordinal()) {
      case 1:
        // Lengths of 1, 2 and 3 or more cost 4, 7 and 10 bits, so a first link of ordinal 1 with
        // length 3 costs 4 + count bits + 10.
        bits += length == 1 ? 4 : length == 2 ? 7 : 10;
        break;
      case 2:
        bits += length == 1 ? 6 : 11;
        break;
      case 4:
        EciTable eciTable = (EciTable) sourceData.eciTable;
        String s = (String) sourceData.content;
        int consumed = s.substring(start, start + length).getBytes(eciTable.encoders[encodingIndex].charset()).length;
        bits += 8 * consumed;
        if (eciChanged) {
          // The extra 12 bits are charged only when the encoding differs from the previous link,
          // or differs from index 0 at the start of the chain.
          bits += 12;
        }
        break;
      case 6:
        bits += 13;
        break;
    }

    this.bitCost = bits;
  }
}
