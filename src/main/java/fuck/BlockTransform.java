package fuck;

/**
 * One step of a bitsliced circuit over a shared BitsliceState.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
