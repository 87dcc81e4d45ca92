/*
 * Pairs two byte arrays in public final fields; the constructor keeps the caller's arrays
 * themselves, not copies.
 */
package decode.segment;

public final class BlockPair {
  public final byte[] firstBlock;
  public final byte[] secondBlock;

  public BlockPair(byte[] firstBlock, byte[] secondBlock) {
    this.firstBlock = firstBlock;
    this.secondBlock = secondBlock;
  }
}
