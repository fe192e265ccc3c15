package unnamed;

/**
 * One step over a shared zzbn state, implemented by BitslicedCipher, StatePermuter, BitsliceRound
 * and StateRound. The implementations work on the state only; the two arrays are not read.
 */
public interface BlockTransform {
    void process(byte[] input, byte[] output);
}
