package symbol.encoder;

/**
 * Ordinals follow this declaration order, so inserting or reordering constants shifts the ordinal
 * of every constant after the change.
 */
public enum EncodeMode {
  PAD_ENCODE,
  ASCII_ENCODE,
  C40_ENCODE,
  TEXT_ENCODE,
  ANSIX12_ENCODE, //ANSI X12 编码。
  EDIFACT_ENCODE, //EDIFACT 编码方案。
  BASE256_ENCODE, //Byte Encoding.
  ECI_ENCODE; //Extended Channel Interpretations
}
