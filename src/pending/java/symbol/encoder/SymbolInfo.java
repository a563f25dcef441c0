/*
 * Holds a fixed table of symbol sizes and their error-correction block layouts, one immutable
 * entry per symbol index. Each entry records its overall width and height, its region width and
 * height, and the block set it was built with. The constructor derives a total capacity from that
 * block set, so each entry's capacity is computed once, when the static table is initialized.
 * Entries are found through the shared array, whose order follows symbolIndex, and toString
 * reports just that index.
 */
package symbol.encoder;

import block.EcBlock;

//基本信息类
public final class SymbolInfo {
  /**
   * Runs 1 to 48 in SYMBOLS, equal in each entry to its array position plus one, so
   * SYMBOLS[k].symbolIndex == k + 1.
   */
  public final int symbolIndex;//索引
  public final int symbolWidth;//符号宽度
  public final int symbolHeight;//符号高度
  public final int regionWidth;//区域宽度
  public final int regionHeight;//区域高度
  /**
   * Not passed in; the constructor computes it from ecBlocks.
   */
  public final int dataCapacity;//数据容量
  public final correction.ErrorCorrectionBlocks ecBlocks;//校正块
  /**
   * The first 24 entries all have equal width and height, while entries 25 to 48 all have a width
   * that differs from the height, so a scan of the array meets every square size before any
   * rectangular one.
   */
  public static final SymbolInfo[] SYMBOLS = { //静态数组
      new SymbolInfo(1, 10, 10, 8, 8, new correction.ErrorCorrectionBlocks(5, new EcBlock(1, 3, 4))),
      new SymbolInfo(2, 12, 12, 10, 10, new correction.ErrorCorrectionBlocks(7, new EcBlock(1, 5, 4))),
      new SymbolInfo(3, 14, 14, 12, 12, new correction.ErrorCorrectionBlocks(10, new EcBlock(1, 8, 4))),
      new SymbolInfo(4, 16, 16, 14, 14, new correction.ErrorCorrectionBlocks(12, new EcBlock(1, 12, 4))),
      new SymbolInfo(5, 18, 18, 16, 16, new correction.ErrorCorrectionBlocks(14, new EcBlock(1, 18, 4))),
      new SymbolInfo(6, 20, 20, 18, 18, new correction.ErrorCorrectionBlocks(18, new EcBlock(1, 22, 4))),
      new SymbolInfo(7, 22, 22, 20, 20, new correction.ErrorCorrectionBlocks(20, new EcBlock(1, 30, 4))),
      new SymbolInfo(8, 24, 24, 22, 22, new correction.ErrorCorrectionBlocks(24, new EcBlock(1, 36, 4))),
      new SymbolInfo(9, 26, 26, 24, 24, new correction.ErrorCorrectionBlocks(28, new EcBlock(1, 44, 4))),
      new SymbolInfo(10, 32, 32, 14, 14, new correction.ErrorCorrectionBlocks(36, new EcBlock(1, 62, 4))),
      new SymbolInfo(11, 36, 36, 16, 16, new correction.ErrorCorrectionBlocks(42, new EcBlock(1, 86, 4))),
      new SymbolInfo(12, 40, 40, 18, 18, new correction.ErrorCorrectionBlocks(48, new EcBlock(1, 114, 4))),
      new SymbolInfo(13, 44, 44, 20, 20, new correction.ErrorCorrectionBlocks(56, new EcBlock(1, 144, 4))),
      new SymbolInfo(14, 48, 48, 22, 22, new correction.ErrorCorrectionBlocks(68, new EcBlock(1, 174, 4))),
      new SymbolInfo(15, 52, 52, 24, 24, new correction.ErrorCorrectionBlocks(42, new EcBlock(2, 102, 4))),
      new SymbolInfo(16, 64, 64, 14, 14, new correction.ErrorCorrectionBlocks(56, new EcBlock(2, 140, 4))),
      new SymbolInfo(17, 72, 72, 16, 16, new correction.ErrorCorrectionBlocks(36, new EcBlock(4, 92, 4))),
      new SymbolInfo(18, 80, 80, 18, 18, new correction.ErrorCorrectionBlocks(48, new EcBlock(4, 114, 4))),
      new SymbolInfo(19, 88, 88, 20, 20, new correction.ErrorCorrectionBlocks(56, new EcBlock(4, 144, 4))),
      new SymbolInfo(20, 96, 96, 22, 22, new correction.ErrorCorrectionBlocks(68, new EcBlock(4, 174, 4))),
      new SymbolInfo(21, 104, 104, 24, 24, new correction.ErrorCorrectionBlocks(56, new EcBlock(6, 136, 4))),
      new SymbolInfo(22, 120, 120, 18, 18, new correction.ErrorCorrectionBlocks(68, new EcBlock(6, 175, 4))),
      new SymbolInfo(23, 132, 132, 20, 20, new correction.ErrorCorrectionBlocks(62, new EcBlock(8, 163, 4))),
      new SymbolInfo(24, 144, 144, 22, 22, new correction.ErrorCorrectionBlocks(new EcBlock(8, 156, 4),
          new EcBlock(2, 155, 4))),
      new SymbolInfo(25, 8, 18, 6, 16, new correction.ErrorCorrectionBlocks(7, new EcBlock(1, 5, 4))),
      new SymbolInfo(26, 8, 32, 6, 14, new correction.ErrorCorrectionBlocks(11, new EcBlock(1, 10, 4))),
      new SymbolInfo(27, 12, 26, 10, 24, new correction.ErrorCorrectionBlocks(14, new EcBlock(1, 16, 4))),
      new SymbolInfo(28, 12, 36, 10, 16, new correction.ErrorCorrectionBlocks(18, new EcBlock(1, 22, 4))),
      new SymbolInfo(29, 16, 36, 14, 16, new correction.ErrorCorrectionBlocks(24, new EcBlock(1, 32, 4))),
      new SymbolInfo(30, 16, 48, 14, 22, new correction.ErrorCorrectionBlocks(28, new EcBlock(1, 49, 4))),
      new SymbolInfo(31, 8, 48, 6, 22, new correction.ErrorCorrectionBlocks(15, new EcBlock(1, 18, 4))),
      new SymbolInfo(32, 8, 64, 6, 14, new correction.ErrorCorrectionBlocks(18, new EcBlock(1, 24, 4))),
      new SymbolInfo(33, 8, 80, 6, 18, new correction.ErrorCorrectionBlocks(22, new EcBlock(1, 32, 4))),
      new SymbolInfo(34, 8, 96, 6, 22, new correction.ErrorCorrectionBlocks(28, new EcBlock(1, 38, 4))),
      new SymbolInfo(35, 8, 120, 6, 18, new correction.ErrorCorrectionBlocks(32, new EcBlock(1, 49, 4))),
      new SymbolInfo(36, 8, 144, 6, 22, new correction.ErrorCorrectionBlocks(36, new EcBlock(1, 63, 4))),
      new SymbolInfo(37, 12, 64, 10, 14, new correction.ErrorCorrectionBlocks(27, new EcBlock(1, 43, 4))),
      new SymbolInfo(38, 12, 88, 10, 20, new correction.ErrorCorrectionBlocks(36, new EcBlock(1, 64, 4))),
      new SymbolInfo(39, 16, 64, 14, 14, new correction.ErrorCorrectionBlocks(36, new EcBlock(1, 62, 4))),
      new SymbolInfo(40, 20, 36, 18, 16, new correction.ErrorCorrectionBlocks(28, new EcBlock(1, 44, 4))),
      new SymbolInfo(41, 20, 44, 18, 20, new correction.ErrorCorrectionBlocks(34, new EcBlock(1, 56, 4))),
      new SymbolInfo(42, 20, 64, 18, 14, new correction.ErrorCorrectionBlocks(42, new EcBlock(1, 84, 4))),
      new SymbolInfo(43, 22, 48, 20, 22, new correction.ErrorCorrectionBlocks(38, new EcBlock(1, 72, 4))),
      new SymbolInfo(44, 24, 48, 22, 22, new correction.ErrorCorrectionBlocks(41, new EcBlock(1, 80, 4))),
      new SymbolInfo(45, 24, 64, 22, 14, new correction.ErrorCorrectionBlocks(46, new EcBlock(1, 108, 4))),
      new SymbolInfo(46, 26, 40, 24, 18, new correction.ErrorCorrectionBlocks(38, new EcBlock(1, 70, 4))),
      new SymbolInfo(47, 26, 48, 24, 22, new correction.ErrorCorrectionBlocks(42, new EcBlock(1, 90, 4))),
      new SymbolInfo(48, 26, 64, 24, 14, new correction.ErrorCorrectionBlocks(50, new EcBlock(1, 118, 4))),
  };

  /**
   * Stores the block set reference as given and reads its blocks at once, so a null ecBlocks
   * throws NullPointerException before dataCapacity is set.
   */
  public SymbolInfo(int symbolIndex, int symbolWidth, int symbolHeight, int regionWidth, int regionHeight,
      correction.ErrorCorrectionBlocks ecBlocks) {
    this.symbolIndex = symbolIndex;//索引
    this.symbolWidth = symbolWidth;//符号宽度
    this.symbolHeight = symbolHeight;//符号高度
    this.regionWidth = regionWidth;//区域宽度
    this.regionHeight = regionHeight;//区域高度
    this.ecBlocks = ecBlocks;//校正块 表
    //计算数据容量
    int total = 0;
    // The cast throws ClassCastException if the object held in blocks is not an EcBlock array at
    // run time.
    EcBlock[] ecBlockArray = (EcBlock[]) ecBlocks.blocks;
    //遍历校正块 表
    for (EcBlock ecBlock : ecBlockArray) {
      // Each block group adds its count times the sum of its own dataCapacity and the shared
      // codewordsPerBlock. For example, count 2, dataCapacity 10 and codewordsPerBlock 5 add 2 *
      // (10 + 5) = 30. An empty block array leaves the total at 0.
      total += ecBlock.count * (ecBlock.dataCapacity + ecBlocks.codewordsPerBlock);
    }
    //设置数据容量
    this.dataCapacity = total;
  }

  @Override
  public final String toString() {
    // Returns only the decimal index, such as "7" for the seventh entry, so two entries print
    // alike only when they share an index.
    return String.valueOf(symbolIndex);
  }

}
