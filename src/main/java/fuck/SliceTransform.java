/*
 * Runs a fixed, straight-line boolean circuit over the words of a shared BitsliceState each time
 * the BlockTransform entry point is called, and ignores the byte arrays it is given. Every step
 * combines two state words with XOR, AND, OR or AND-NOT and writes the result back into a word.
 * Each bit position of the words is therefore computed independently of the others, like many
 * one-bit circuits running side by side. Many words serve both as inputs left in place by the
 * caller and as scratch space, so the steps give their result only when run in exactly this order.
 * The instance keeps only a reference to the state object handed to its constructor, and every
 * effect of a call is a write to that object.
 */
package fuck;

/**
 * Holds no data of its own beyond the reference to the word store. Two instances built over the
 * same BitsliceState read and overwrite the same words.
 */
final class SliceTransform
    implements BlockTransform
{
    /**
     * Keeps the given object itself as the store, so every word written by transform is seen by
     * anything else holding that object. A null argument is accepted here and fails only later,
     * with a NullPointerException, on the first word access in transform.
     */
    private SliceTransform(BitsliceState paramState)
    {
        state = paramState;
    }

    // The byte parameter only tells this constructor apart from the private one.
    SliceTransform(BitsliceState paramState, byte unused)
    {
        // Delegates so that the field is assigned in one place; the byte value is dropped.
        this(paramState);
    }

    // One pass of a bitsliced boolean circuit over the shared state words; the arrays are not read.
    @Override
    public final void transform(byte input[], byte output[])
    {
        // This is the only read of the incoming w1, which is overwritten a few steps later. The
        // XOR feeds only w2, because w0 is recomputed from w6 and w10 before it is read again.
        state.w0 = state.w1 ^ state.w0;
        // w2 ends up as w3 OR (w0 XOR w2). It is then left untouched until it is XORed with w51
        // just before w71 is updated, so no step in between may use w2 as scratch.
        state.w2 = state.w0 ^ state.w2;
        state.w2 = state.w3 | state.w2;
        // w4 becomes w6 XOR (w5 OR w4) and is folded through w7 into w8. Because w7 is overwritten
        // right after, the incoming w7 only reaches w8. w5 keeps its incoming value through
        // several later reads and is replaced only near the end of the w28 steps.
        state.w4 = state.w5 | state.w4;
        state.w4 = state.w6 ^ state.w4;
        state.w7 = state.w4 ^ state.w7;
        state.w8 = state.w7 ^ state.w8;
        // w7 now holds w9 AND w8, the same bits w19 receives below. Neither w8 nor w9 is written
        // in between, which is what lets the w20 steps below simplify.
        state.w7 = state.w9 & state.w8;
        state.w4 = state.w7 ^ state.w10;
        // w6 = w8 XOR w9 and then w0 = w8 XOR w9 XOR w10. For example, w8 = 1, w9 = 0, w10 = 1
        // gives w6 = 1 and w0 = 0. This w0 feeds w1, w18, w21 and w6 before w0 is replaced.
        state.w6 = state.w8 ^ state.w9;
        state.w0 = state.w6 ^ state.w10;
        // w1 = w0 XOR (w6 AND NOT w11). It stays unchanged through the rest of this block and the
        // w37 steps until it is XORed into w20; only after that read is w1 reused.
        state.w1 = state.w6 & ~state.w11;
        state.w1 = state.w0 ^ state.w1;
        // w12 = w11 AND NOT (w10 AND w6); it is later XORed with the rebuilt w4.
        state.w12 = state.w10 & state.w6;
        state.w12 = state.w11 & ~state.w12;
        // The incoming w14 is read here only to update w15, since w14 is recomputed from w11 and
        // w16 right after. w15 then waits until it is gated by w37.
        state.w13 = state.w8 | state.w9;
        state.w14 = state.w13 ^ state.w14;
        state.w15 = state.w14 ^ state.w15;
        state.w16 = state.w8 ^ state.w16;
        state.w14 = state.w11 & ~state.w16;
        // w13 = w9 AND NOT w8, so the w19 step below yields w9 AND w8. With w9 = 1, w8 = 1 this
        // gives w13 = 0 and w19 = 1; with w9 = 1, w8 = 0 it gives w13 = 1 and w19 = 0.
        state.w13 = state.w9 & ~state.w8;
        state.w17 = state.w13 ^ state.w17;
        state.w18 = state.w17 & state.w11;
        state.w18 = state.w0 ^ state.w18;
        state.w19 = state.w9 & ~state.w13;
        // Because w7 equals w19 here, these two steps reduce to w20 = w19 OR w10. With w19 = 0 and
        // w10 = 1, the AND-NOT gives 1 and the XOR with 0 keeps 1. With w19 = 1, the AND-NOT gives
        // 0 and the XOR returns 1.
        state.w20 = state.w10 & ~state.w19;
        state.w20 = state.w7 ^ state.w20;
        // The incoming w21 is used only to update w22, because w21 is rebuilt from w10 and w13 in
        // the next steps.
        state.w21 = state.w19 ^ state.w21;
        state.w22 = state.w21 ^ state.w22;
        // w13 XOR (w10 AND NOT w13) equals w13 OR w10, so w21 ends as w0 XOR (w11 AND (w13 OR
        // w10)).
        state.w21 = state.w10 & ~state.w13;
        state.w21 = state.w13 ^ state.w21;
        state.w21 = state.w21 & state.w11;
        state.w21 = state.w0 ^ state.w21;
        state.w7 = state.w10 & state.w13;
        state.w14 = state.w7 ^ state.w14;
        // Builds w7 from the w20 computed above. w20 is overwritten with w8 AND NOT w9 right
        // after, so this read has to come first.
        state.w7 = state.w10 & ~state.w13;
        state.w7 = state.w8 ^ state.w7;
        state.w7 = state.w11 & ~state.w7;
        state.w7 = state.w20 ^ state.w7;
        state.w20 = state.w8 & ~state.w9;
        // w20 OR w9 equals w8 OR w9 here, since w20 is w8 AND NOT w9. The result passes through
        // w10, w6 and w11 and is XORed with the w4 built from w7 and w10; that is the last read of
        // that w4 before it is replaced.
        state.w23 = state.w20 | state.w9;
        state.w23 = state.w10 & state.w23;
        state.w23 = state.w6 ^ state.w23;
        state.w23 = state.w11 & state.w23;
        state.w23 = state.w4 ^ state.w23;
        state.w4 = state.w10 & state.w20;
        state.w4 = state.w8 ^ state.w4;
        state.w12 = state.w4 ^ state.w12;
        state.w6 = state.w11 & ~state.w4;
        state.w6 = state.w0 ^ state.w6;
        // w0 is reset to w10 AND w20 AND w11 only after every read of w8 XOR w9 XOR w10 is done.
        // The XOR with w17 at the end of this block completes it.
        state.w0 = state.w10 & state.w20;
        state.w0 = state.w0 & state.w11;
        // The w17 used for w24 is still w13 XOR the incoming w17. It is replaced only once w20 has
        // been rebuilt further down.
        state.w24 = state.w20 ^ state.w24;
        state.w25 = state.w24 & ~state.w11;
        state.w25 = state.w16 ^ state.w25;
        state.w24 = state.w11 | state.w24;
        state.w24 = state.w17 ^ state.w24;
        state.w16 = state.w10 & state.w20;
        state.w16 = state.w13 ^ state.w16;
        state.w16 = state.w11 | state.w16;
        state.w16 = state.w4 ^ state.w16;
        // w20 XOR (w10 AND NOT w20) equals w20 OR w10, so w4 becomes w8 XOR (w11 AND (w20 OR
        // w10)).
        state.w4 = state.w10 & ~state.w20;
        state.w4 = state.w20 ^ state.w4;
        state.w4 = state.w11 & state.w4;
        state.w4 = state.w8 ^ state.w4;
        state.w20 = state.w10 & state.w20;
        state.w20 = state.w9 ^ state.w20;
        state.w20 = state.w11 | state.w20;
        state.w20 = state.w17 ^ state.w20;
        state.w17 = state.w10 & state.w8;
        state.w17 = state.w19 ^ state.w17;
        state.w0 = state.w17 ^ state.w0;
        // Starts the w37 steps from the incoming w26 and w5. w26 is replaced later in the w71
        // steps, so this must be its first use.
        state.w17 = state.w26 & state.w5;
        // w28, w29 and the other words read up to w36 still hold their incoming values here. w28
        // is reused only after the w121 steps have updated it.
        state.w27 = state.w17 ^ state.w27;
        state.w27 = state.w28 & state.w27;
        state.w27 = state.w29 ^ state.w27;
        state.w30 = state.w27 ^ state.w30;
        state.w27 = state.w17 & ~state.w31;
        state.w27 = state.w32 ^ state.w27;
        state.w27 = state.w28 & ~state.w27;
        state.w27 = state.w33 ^ state.w27;
        state.w27 = state.w34 | state.w27;
        state.w27 = state.w35 ^ state.w27;
        // w37 is written only here and then acts as a per-bit selector. Where a bit of w37 is 1, x
        // AND NOT w37 gives 0 and x OR w37 gives 1. Where it is 0, both just pass x through.
        state.w36 = state.w27 ^ state.w36;
        state.w37 = state.w36 ^ state.w37;
        // w38 is read throughout as a mask while it still holds its incoming value. It is updated
        // only near the end, once w0 has been recomputed.
        state.w22 = state.w37 & ~state.w22;
        state.w22 = state.w16 ^ state.w22;
        state.w22 = state.w22 & state.w38;
        state.w14 = state.w37 & ~state.w14;
        state.w14 = state.w12 ^ state.w14;
        state.w12 = state.w39 | state.w37;
        state.w12 = state.w40 ^ state.w12;
        state.w12 = state.w41 | state.w12;
        state.w16 = state.w37 & state.w42;
        state.w16 = state.w39 ^ state.w16;
        state.w16 = state.w41 | state.w16;
        state.w39 = state.w43 & ~state.w37;
        state.w39 = state.w44 ^ state.w39;
        state.w16 = state.w39 ^ state.w16;
        state.w16 = state.w16 & ~state.w45;
        // w46 and w47 are taken as incoming values here. w47 is read again when w67 is built and
        // only then reused as scratch in the w71 steps.
        state.w46 = state.w46 | state.w37;
        state.w46 = state.w47 ^ state.w46;
        state.w46 = state.w41 | state.w46;
        state.w7 = state.w37 & state.w7;
        state.w7 = state.w24 ^ state.w7;
        state.w48 = state.w48 & ~state.w37;
        state.w48 = state.w44 ^ state.w48;
        state.w49 = state.w48 ^ state.w49;
        state.w50 = state.w50 & ~state.w37;
        state.w50 = state.w11 ^ state.w50;
        state.w50 = state.w50 & ~state.w41;
        state.w51 = state.w51 & ~state.w37;
        state.w51 = state.w41 | state.w51;
        state.w15 = state.w37 & ~state.w15;
        state.w15 = state.w0 ^ state.w15;
        state.w15 = state.w38 & ~state.w15;
        state.w15 = state.w14 ^ state.w15;
        state.w52 = state.w15 ^ state.w52;
        // XORing w37 straight into w53 flips every bit of w53 where w37 is 1; the result is then
        // folded into w54.
        state.w53 = state.w53 ^ state.w37;
        state.w54 = state.w53 ^ state.w54;
        state.w4 = state.w37 & ~state.w4;
        state.w4 = state.w6 ^ state.w4;
        state.w22 = state.w4 ^ state.w22;
        // w55 is accumulated once here and later used as a mask in the w57 and w159 steps.
        state.w55 = state.w22 ^ state.w55;
        state.w56 = state.w56 & ~state.w37;
        state.w56 = state.w40 ^ state.w56;
        state.w12 = state.w56 ^ state.w12;
        state.w12 = state.w12 & ~state.w45;
        state.w12 = state.w54 ^ state.w12;
        // w57 is written only here; from then on it is read together with w84, w58 and w159.
        state.w57 = state.w12 ^ state.w57;
        state.w12 = state.w58 | state.w57;
        state.w18 = state.w37 & state.w18;
        state.w18 = state.w21 ^ state.w18;
        state.w18 = state.w38 & ~state.w18;
        state.w59 = state.w37 & state.w59;
        state.w59 = state.w41 | state.w59;
        state.w25 = state.w37 & ~state.w25;
        state.w25 = state.w23 ^ state.w25;
        state.w25 = state.w38 & state.w25;
        state.w25 = state.w7 ^ state.w25;
        state.w60 = state.w25 ^ state.w60;
        state.w20 = state.w37 & ~state.w20;
        state.w20 = state.w1 ^ state.w20;
        state.w18 = state.w20 ^ state.w18;
        state.w18 = state.w18 ^ state.w3;
        state.w61 = state.w61 & ~state.w37;
        state.w61 = state.w11 ^ state.w61;
        state.w50 = state.w61 ^ state.w50;
        state.w50 = state.w45 | state.w50;
        state.w50 = state.w49 ^ state.w50;
        state.w62 = state.w50 ^ state.w62;
        // Both w50 and w49 get w52 OR w62, and the next XOR turns w49 into w52 AND NOT w62. For
        // example, w52 = 1, w62 = 1 gives 1 XOR 1 = 0, and w52 = 1, w62 = 0 gives 1 XOR 0 = 1.
        state.w50 = state.w52 | state.w62;
        state.w49 = state.w52 | state.w62;
        state.w49 = state.w62 ^ state.w49;
        // w61, w20 and w1 all receive w62 AND NOT w52. Each copy is later extended on its own once
        // w85 and w139 are known, so they cannot share one word.
        state.w61 = state.w62 & ~state.w52;
        state.w20 = state.w62 & ~state.w52;
        state.w1 = state.w62 & ~state.w52;
        state.w63 = state.w63 | state.w37;
        state.w63 = state.w43 ^ state.w63;
        state.w46 = state.w63 ^ state.w46;
        state.w64 = state.w64 | state.w37;
        state.w59 = state.w64 ^ state.w59;
        state.w59 = state.w45 | state.w59;
        state.w59 = state.w46 ^ state.w59;
        // w65 is finished here and read unchanged in the w91 steps; w59 is then reset to w65 AND
        // NOT w66.
        state.w65 = state.w59 ^ state.w65;
        state.w59 = state.w65 & ~state.w66;
        state.w67 = state.w67 | state.w37;
        state.w67 = state.w47 ^ state.w67;
        state.w51 = state.w67 ^ state.w51;
        state.w16 = state.w51 ^ state.w16;
        // w68 is completed here and later read in the w157 steps. The w16 masked by it waits
        // untouched until the w75 step there.
        state.w68 = state.w16 ^ state.w68;
        state.w16 = state.w60 & ~state.w68;
        // w17 still holds w26 AND w5 from the start of the w37 steps, and w31 still holds its
        // incoming value. w17 is overwritten only a couple of steps on.
        state.w51 = state.w17 & ~state.w31;
        state.w51 = state.w28 & state.w51;
        state.w17 = state.w17 & ~state.w31;
        state.w17 = state.w69 ^ state.w17;
        state.w51 = state.w17 ^ state.w51;
        state.w51 = state.w34 | state.w51;
        state.w51 = state.w70 ^ state.w51;
        // w2 still holds the value made from w3 and w0 at the very start. XORing w51 into it, and
        // then into w71, links the first block to the w71 steps.
        state.w2 = state.w51 ^ state.w2;
        state.w71 = state.w2 ^ state.w71;
        // Until w84 is finished, w71 is combined with w72, w73, w74, w76, w77 and w78 while all of
        // those hold their incoming values. w73, w74, w72 and w78 are replaced only much later,
        // after their last reads here.
        state.w2 = state.w72 | state.w71;
        state.w51 = state.w73 | state.w71;
        state.w70 = state.w51 & ~state.w74;
        state.w17 = state.w72 | state.w51;
        state.w69 = state.w51 & ~state.w74;
        state.w67 = state.w51 & ~state.w73;
        state.w47 = state.w74 | state.w51;
        state.w46 = state.w71 ^ state.w73;
        state.w64 = state.w74 | state.w46;
        state.w64 = state.w71 ^ state.w64;
        state.w63 = state.w46 & ~state.w72;
        state.w75 = state.w46 ^ state.w75;
        state.w75 = state.w75 & ~state.w72;
        state.w75 = state.w64 ^ state.w75;
        state.w64 = state.w74 | state.w46;
        state.w64 = state.w46 ^ state.w64;
        state.w17 = state.w64 ^ state.w17;
        state.w17 = state.w76 | state.w17;
        state.w17 = state.w75 ^ state.w17;
        state.w17 = state.w17 & ~state.w77;
        state.w75 = state.w46 ^ state.w74;
        // w25 from the w37 steps has already been folded into w60, so it can be reused here for
        // w71 XOR w76 XOR w78.
        state.w64 = state.w78 & state.w71;
        state.w43 = state.w71 ^ state.w76;
        state.w25 = state.w43 ^ state.w78;
        state.w7 = state.w76 | state.w71;
        // w23 = w78 AND NOT (w76 OR w71). The incoming w79 is folded in and masked by w80, which
        // is read here before its own later update.
        state.w23 = state.w78 & ~state.w7;
        state.w79 = state.w23 ^ state.w79;
        state.w79 = state.w80 & ~state.w79;
        state.w7 = state.w78 & ~state.w7;
        state.w23 = state.w71 & ~state.w73;
        state.w21 = state.w23 & ~state.w74;
        state.w21 = state.w67 ^ state.w21;
        state.w21 = state.w72 | state.w21;
        state.w69 = state.w23 ^ state.w69;
        state.w69 = state.w69 & ~state.w72;
        state.w54 = state.w23 & ~state.w74;
        state.w54 = state.w71 ^ state.w54;
        state.w21 = state.w54 ^ state.w21;
        state.w23 = state.w23 & ~state.w74;
        state.w23 = state.w46 ^ state.w23;
        state.w81 = state.w23 ^ state.w81;
        state.w81 = state.w81 & ~state.w76;
        state.w81 = state.w21 ^ state.w81;
        state.w81 = state.w81 | state.w77;
        // w23 = w73 AND NOT (w71 AND w73), which equals w73 AND NOT w71. With w73 = 1, w71 = 1 it
        // gives 0; with w73 = 1, w71 = 0 it gives 1.
        state.w21 = state.w71 & state.w73;
        state.w23 = state.w73 & ~state.w21;
        state.w46 = state.w74 | state.w23;
        state.w46 = state.w67 ^ state.w46;
        state.w46 = state.w46 & ~state.w72;
        state.w67 = state.w74 | state.w23;
        state.w2 = state.w67 ^ state.w2;
        state.w2 = state.w2 & ~state.w76;
        state.w67 = state.w72 | state.w67;
        state.w67 = state.w75 ^ state.w67;
        state.w47 = state.w23 ^ state.w47;
        state.w63 = state.w47 ^ state.w63;
        state.w63 = state.w63 & ~state.w76;
        state.w47 = state.w47 & ~state.w72;
        state.w47 = state.w71 ^ state.w47;
        state.w63 = state.w47 ^ state.w63;
        state.w63 = state.w77 | state.w63;
        state.w47 = state.w21 & ~state.w74;
        state.w47 = state.w21 ^ state.w47;
        state.w47 = state.w47 & ~state.w72;
        state.w70 = state.w21 ^ state.w70;
        state.w70 = state.w70 ^ state.w72;
        state.w23 = state.w74 | state.w21;
        state.w23 = state.w51 ^ state.w23;
        state.w69 = state.w23 ^ state.w69;
        state.w21 = state.w21 & ~state.w74;
        state.w21 = state.w71 ^ state.w21;
        state.w47 = state.w21 ^ state.w47;
        state.w47 = state.w47 & ~state.w76;
        state.w47 = state.w70 ^ state.w47;
        state.w63 = state.w47 ^ state.w63;
        // w26 is replaced only now, after its single earlier read. The w108 steps later read this
        // new value.
        state.w26 = state.w63 ^ state.w26;
        state.w63 = state.w73 & ~state.w71;
        state.w82 = state.w63 ^ state.w82;
        state.w83 = state.w82 ^ state.w83;
        state.w83 = state.w76 | state.w83;
        state.w83 = state.w69 ^ state.w83;
        state.w81 = state.w83 ^ state.w81;
        state.w84 = state.w81 ^ state.w84;
        // w81, w69, w21, w23 and w51 all start as w84 OR w57, and w83 and w70 start as w57 AND NOT
        // w84. Each is then developed separately.
        state.w81 = state.w84 | state.w57;
        state.w83 = state.w57 & ~state.w84;
        state.w69 = state.w84 | state.w57;
        state.w47 = state.w58 & state.w69;
        state.w47 = state.w83 ^ state.w47;
        state.w47 = state.w55 | state.w47;
        state.w69 = state.w69 & ~state.w55;
        state.w70 = state.w57 & ~state.w84;
        state.w21 = state.w84 | state.w57;
        state.w23 = state.w84 | state.w57;
        // (w84 OR w57) XOR w57 gives w84 AND NOT w57. With w84 = 1, w57 = 0 it gives 1 XOR 0 = 1;
        // with w84 = 1, w57 = 1 it gives 1 XOR 1 = 0.
        state.w51 = state.w84 | state.w57;
        state.w51 = state.w57 ^ state.w51;
        state.w46 = state.w82 ^ state.w46;
        state.w46 = state.w46 ^ state.w76;
        state.w17 = state.w46 ^ state.w17;
        // w85 is written only here and from then on is read alongside w62 and w52, and as a mask
        // in the w157 steps.
        state.w85 = state.w17 ^ state.w85;
        state.w17 = state.w85 ^ state.w62;
        state.w20 = state.w17 ^ state.w20;
        state.w46 = state.w17 & ~state.w52;
        state.w46 = state.w85 ^ state.w46;
        state.w82 = state.w17 ^ state.w52;
        // w50 becomes (w85 AND w62) XOR (w52 OR w62). w75 then holds w62 AND NOT w85, so w54 = w62
        // AND NOT w75 equals w62 AND w85.
        state.w75 = state.w85 & state.w62;
        state.w50 = state.w75 ^ state.w50;
        state.w75 = state.w62 & ~state.w85;
        state.w54 = state.w62 & ~state.w75;
        state.w56 = state.w75 & ~state.w52;
        state.w56 = state.w62 ^ state.w56;
        state.w40 = state.w75 ^ state.w52;
        state.w22 = state.w75 & ~state.w52;
        state.w22 = state.w85 ^ state.w22;
        state.w4 = state.w85 & ~state.w62;
        state.w61 = state.w4 ^ state.w61;
        // (w52 OR w4) XOR w4 equals w52 AND NOT w4. For w52 = 1, w4 = 0 this is 1; for w52 = 1, w4
        // = 1 it is 0.
        state.w6 = state.w52 | state.w4;
        state.w6 = state.w4 ^ state.w6;
        state.w53 = state.w52 | state.w4;
        state.w15 = state.w4 & ~state.w52;
        // w62 OR (w85 AND NOT w62) equals w62 OR w85, the same value w0 gets a few steps on; the
        // two copies are then masked differently.
        state.w4 = state.w62 | state.w4;
        state.w14 = state.w4 & ~state.w52;
        state.w4 = state.w4 & ~state.w52;
        state.w4 = state.w54 ^ state.w4;
        state.w0 = state.w62 | state.w85;
        state.w14 = state.w0 ^ state.w14;
        state.w48 = state.w52 | state.w0;
        state.w48 = state.w17 ^ state.w48;
        state.w63 = state.w63 & ~state.w72;
        state.w2 = state.w63 ^ state.w2;
        state.w2 = state.w77 | state.w2;
        state.w63 = state.w76 | state.w63;
        state.w63 = state.w67 ^ state.w63;
        state.w2 = state.w63 ^ state.w2;
        // w86 is finished here and afterwards only read, as a mask in several of the w139 results.
        state.w86 = state.w2 ^ state.w86;
        // w64 still holds w78 AND w71 from earlier, so this XOR leaves w64 = w71 AND (w78 XOR
        // w76).
        state.w2 = state.w71 & state.w76;
        state.w64 = state.w2 ^ state.w64;
        state.w2 = state.w78 & state.w2;
        state.w63 = state.w76 & ~state.w71;
        state.w67 = state.w63 | state.w9;
        state.w67 = state.w64 ^ state.w67;
        state.w67 = state.w80 & ~state.w67;
        state.w64 = state.w76 & ~state.w63;
        state.w44 = state.w64 & ~state.w9;
        state.w24 = state.w78 & ~state.w64;
        state.w24 = state.w71 ^ state.w24;
        state.w64 = state.w9 | state.w64;
        state.w64 = state.w71 ^ state.w64;
        state.w64 = state.w80 & ~state.w64;
        state.w39 = state.w78 & state.w63;
        state.w87 = state.w63 ^ state.w87;
        state.w87 = state.w87 | state.w9;
        state.w87 = state.w24 ^ state.w87;
        state.w24 = state.w78 & state.w63;
        state.w2 = state.w63 ^ state.w2;
        state.w36 = state.w71 & ~state.w76;
        state.w27 = state.w78 & state.w36;
        state.w27 = state.w63 ^ state.w27;
        state.w63 = state.w27 | state.w9;
        state.w63 = state.w88 ^ state.w63;
        state.w27 = state.w27 | state.w9;
        state.w27 = state.w2 ^ state.w27;
        state.w67 = state.w27 ^ state.w67;
        state.w67 = state.w67 & ~state.w38;
        state.w24 = state.w36 ^ state.w24;
        state.w7 = state.w36 ^ state.w7;
        state.w27 = state.w9 | state.w7;
        state.w27 = state.w25 ^ state.w27;
        state.w64 = state.w27 ^ state.w64;
        state.w44 = state.w7 ^ state.w44;
        state.w44 = state.w80 & ~state.w44;
        state.w44 = state.w87 ^ state.w44;
        state.w7 = state.w80 & state.w7;
        state.w7 = state.w89 ^ state.w7;
        state.w7 = state.w38 | state.w7;
        state.w7 = state.w44 ^ state.w7;
        state.w90 = state.w7 ^ state.w90;
        state.w36 = state.w76 | state.w36;
        state.w7 = state.w36 & ~state.w9;
        state.w7 = state.w24 ^ state.w7;
        state.w7 = state.w80 & ~state.w7;
        state.w7 = state.w63 ^ state.w7;
        state.w7 = state.w38 & ~state.w7;
        state.w7 = state.w64 ^ state.w7;
        // w91 is completed here. The steps that follow build masks from it with w65, w66 and w52
        // before w115 is known.
        state.w91 = state.w7 ^ state.w91;
        state.w7 = state.w65 & state.w91;
        state.w63 = state.w91 ^ state.w66;
        state.w7 = state.w63 ^ state.w7;
        state.w24 = state.w65 & ~state.w63;
        state.w24 = state.w91 ^ state.w24;
        state.w44 = state.w65 & ~state.w91;
        state.w89 = state.w65 & ~state.w91;
        state.w87 = state.w91 & ~state.w52;
        // w87 is w91 AND NOT w52, so w27 = w91 AND NOT w87 equals w91 AND w52, the same as w2 on
        // the next step. For example, w91 = 1, w52 = 1 gives w87 = 0 and w27 = 1.
        state.w27 = state.w91 & ~state.w87;
        state.w2 = state.w52 & state.w91;
        state.w88 = state.w91 & ~state.w66;
        state.w35 = state.w65 & state.w88;
        state.w33 = state.w65 & state.w88;
        state.w32 = state.w88 | state.w66;
        state.w29 = state.w65 & state.w32;
        state.w29 = state.w88 ^ state.w29;
        state.w32 = state.w65 & state.w32;
        state.w19 = state.w66 & state.w91;
        state.w35 = state.w19 ^ state.w35;
        state.w13 = state.w65 & state.w19;
        state.w89 = state.w19 ^ state.w89;
        state.w19 = state.w65 & ~state.w91;
        state.w19 = state.w63 ^ state.w19;
        state.w92 = state.w52 & ~state.w91;
        state.w93 = state.w91 | state.w92;
        // w94 = w66 AND NOT w91, so w97 = w66 AND NOT w94 equals w66 AND w91, matching the w19
        // computed a few steps earlier.
        state.w94 = state.w66 & ~state.w91;
        state.w95 = state.w65 & state.w94;
        state.w95 = state.w63 ^ state.w95;
        state.w96 = state.w65 & state.w94;
        state.w97 = state.w66 & ~state.w94;
        state.w59 = state.w97 ^ state.w59;
        state.w98 = state.w65 & ~state.w97;
        state.w98 = state.w66 ^ state.w98;
        state.w13 = state.w97 ^ state.w13;
        state.w94 = state.w65 & state.w94;
        state.w94 = state.w66 ^ state.w94;
        state.w99 = state.w52 ^ state.w91;
        state.w100 = state.w65 & ~state.w91;
        state.w100 = state.w91 ^ state.w100;
        state.w101 = state.w91 | state.w66;
        state.w44 = state.w101 ^ state.w44;
        state.w102 = state.w65 & ~state.w101;
        state.w102 = state.w63 ^ state.w102;
        state.w96 = state.w101 ^ state.w96;
        state.w33 = state.w101 ^ state.w33;
        state.w101 = state.w65 & ~state.w91;
        state.w101 = state.w66 ^ state.w101;
        state.w63 = state.w78 & state.w36;
        state.w63 = state.w9 & state.w63;
        state.w63 = state.w25 ^ state.w63;
        // w104 is completed here; later steps only read it, with w149, w154 and w157.
        state.w103 = state.w63 ^ state.w103;
        state.w67 = state.w103 ^ state.w67;
        state.w104 = state.w67 ^ state.w104;
        state.w36 = state.w78 & state.w36;
        state.w36 = state.w43 ^ state.w36;
        state.w36 = state.w36 | state.w9;
        state.w36 = state.w39 ^ state.w36;
        state.w79 = state.w36 ^ state.w79;
        state.w79 = state.w38 | state.w79;
        state.w79 = state.w64 ^ state.w79;
        // w31 still holds its incoming value here; it is rewritten from w5 soon after.
        state.w79 = state.w79 ^ state.w31;
        // w105 to w108 are read once as incoming values to build w109. All four are then reused as
        // scratch in the steps after.
        state.w105 = state.w105 & ~state.w5;
        state.w105 = state.w106 ^ state.w105;
        state.w105 = state.w107 & ~state.w105;
        state.w105 = state.w108 ^ state.w105;
        state.w109 = state.w105 ^ state.w109;
        // w108 = w110 AND NOT (w109 AND w110) reduces to w110 AND NOT w109. With w110 = 1, w109 =
        // 1 it gives 0; with w110 = 1, w109 = 0 it gives 1.
        state.w105 = state.w109 & state.w110;
        state.w108 = state.w110 & ~state.w105;
        state.w107 = state.w111 & state.w105;
        state.w107 = state.w105 ^ state.w107;
        state.w106 = state.w111 & ~state.w105;
        state.w106 = state.w105 ^ state.w106;
        state.w106 = state.w112 & state.w106;
        state.w64 = state.w111 & ~state.w105;
        state.w64 = state.w108 ^ state.w64;
        state.w64 = state.w112 & ~state.w64;
        state.w108 = state.w111 & ~state.w105;
        state.w36 = state.w111 & state.w105;
        state.w105 = state.w111 & ~state.w105;
        state.w39 = state.w109 ^ state.w110;
        state.w43 = state.w112 & ~state.w39;
        state.w43 = state.w107 ^ state.w43;
        state.w43 = state.w113 | state.w43;
        state.w36 = state.w39 ^ state.w36;
        state.w106 = state.w36 ^ state.w106;
        state.w36 = state.w112 & ~state.w39;
        state.w107 = state.w111 & state.w39;
        state.w107 = state.w110 ^ state.w107;
        state.w64 = state.w107 ^ state.w64;
        state.w107 = state.w111 & state.w39;
        state.w107 = state.w109 ^ state.w107;
        state.w67 = state.w112 & ~state.w107;
        state.w67 = state.w109 ^ state.w67;
        state.w67 = state.w67 & ~state.w113;
        state.w103 = state.w112 & ~state.w107;
        state.w103 = state.w108 ^ state.w103;
        state.w103 = state.w113 | state.w103;
        state.w103 = state.w106 ^ state.w103;
        state.w106 = state.w109 | state.w110;
        state.w108 = state.w111 & state.w106;
        state.w108 = state.w110 ^ state.w108;
        state.w108 = state.w112 | state.w108;
        state.w108 = state.w107 ^ state.w108;
        state.w43 = state.w108 ^ state.w43;
        // w114 keeps its incoming value as a mask through the w121 steps and is replaced only once
        // w89 is known.
        state.w108 = state.w114 & state.w43;
        state.w43 = state.w43 | state.w114;
        state.w107 = state.w111 & ~state.w106;
        state.w107 = state.w39 ^ state.w107;
        state.w36 = state.w107 ^ state.w36;
        state.w36 = state.w36 & ~state.w113;
        state.w36 = state.w64 ^ state.w36;
        state.w64 = state.w36 & ~state.w114;
        state.w64 = state.w103 ^ state.w64;
        // w115 is written only here. In the steps that follow, AND with w115 keeps lanes where it
        // is 1, and AND NOT keeps lanes where it is 0.
        state.w115 = state.w64 ^ state.w115;
        state.w64 = state.w115 & ~state.w19;
        state.w64 = state.w24 ^ state.w64;
        state.w64 = state.w84 | state.w64;
        state.w97 = state.w115 & ~state.w97;
        state.w97 = state.w32 ^ state.w97;
        state.w29 = state.w29 | state.w115;
        state.w29 = state.w98 ^ state.w29;
        state.w32 = state.w115 & state.w33;
        state.w32 = state.w59 ^ state.w32;
        state.w101 = state.w115 & state.w101;
        state.w101 = state.w102 ^ state.w101;
        state.w101 = state.w84 | state.w101;
        state.w24 = state.w66 & ~state.w115;
        state.w24 = state.w35 ^ state.w24;
        state.w107 = state.w115 & ~state.w33;
        state.w107 = state.w19 ^ state.w107;
        state.w107 = state.w107 & ~state.w84;
        state.w107 = state.w32 ^ state.w107;
        state.w32 = state.w115 & state.w35;
        state.w32 = state.w35 ^ state.w32;
        state.w32 = state.w84 | state.w32;
        state.w32 = state.w97 ^ state.w32;
        state.w96 = state.w115 & ~state.w96;
        state.w96 = state.w91 ^ state.w96;
        state.w96 = state.w96 & ~state.w84;
        state.w96 = state.w29 ^ state.w96;
        state.w89 = state.w115 & state.w89;
        state.w89 = state.w98 ^ state.w89;
        state.w89 = state.w89 & ~state.w84;
        state.w98 = state.w44 | state.w115;
        state.w98 = state.w33 ^ state.w98;
        state.w98 = state.w98 & ~state.w84;
        state.w98 = state.w24 ^ state.w98;
        state.w44 = state.w115 & ~state.w44;
        state.w44 = state.w100 ^ state.w44;
        state.w89 = state.w44 ^ state.w89;
        state.w7 = state.w115 & ~state.w7;
        state.w7 = state.w88 ^ state.w7;
        state.w64 = state.w7 ^ state.w64;
        state.w100 = state.w115 & state.w100;
        state.w100 = state.w102 ^ state.w100;
        state.w101 = state.w100 ^ state.w101;
        state.w94 = state.w94 & ~state.w115;
        state.w94 = state.w59 ^ state.w94;
        state.w94 = state.w84 | state.w94;
        state.w13 = state.w115 & ~state.w13;
        state.w13 = state.w95 ^ state.w13;
        state.w94 = state.w13 ^ state.w94;
        state.w36 = state.w114 & ~state.w36;
        state.w36 = state.w103 ^ state.w36;
        state.w116 = state.w36 ^ state.w116;
        // At this point w106 is w109 OR w110, and w105 is w111 AND NOT the earlier w105. Their XOR
        // feeds w117, then w67, w43 and w118 in turn.
        state.w105 = state.w106 ^ state.w105;
        state.w117 = state.w105 ^ state.w117;
        state.w67 = state.w117 ^ state.w67;
        state.w43 = state.w67 ^ state.w43;
        state.w118 = state.w43 ^ state.w118;
        // w108 picks up w5 while w5 still holds its incoming value; w5 is rewritten from w124 and
        // w26 further on.
        state.w108 = state.w67 ^ state.w108;
        state.w108 = state.w108 ^ state.w5;
        // (w26 AND w108) XOR w108 equals w108 AND NOT w26. For w26 = 0, w108 = 1 this is 1; for
        // w26 = 1, w108 = 1 it is 0.
        state.w67 = state.w26 & state.w108;
        state.w67 = state.w108 ^ state.w67;
        state.w43 = state.w26 & state.w108;
        state.w117 = state.w26 & ~state.w108;
        // (w31 OR w5) XOR w5 equals w31 AND NOT w5. With w31 = 1, w5 = 0 it gives 1 XOR 0 = 1;
        // with w31 = 1, w5 = 1 it gives 1 XOR 1 = 0.
        state.w31 = state.w31 | state.w5;
        state.w31 = state.w5 ^ state.w31;
        state.w119 = state.w31 ^ state.w119;
        state.w119 = state.w119 & ~state.w34;
        state.w119 = state.w120 ^ state.w119;
        // w3 still holds its incoming value here and in the w152 steps; it is first rewritten from
        // w113 and w152.
        state.w119 = state.w119 & ~state.w3;
        state.w119 = state.w30 ^ state.w119;
        // w121 is written only here. It gates the following steps and the later w142, w143 and
        // w148 steps.
        state.w121 = state.w119 ^ state.w121;
        state.w122 = state.w122 & ~state.w121;
        state.w122 = state.w114 & ~state.w122;
        state.w119 = state.w121 & state.w123;
        state.w119 = state.w124 ^ state.w119;
        state.w122 = state.w119 ^ state.w122;
        state.w125 = state.w121 & state.w125;
        state.w125 = state.w126 ^ state.w125;
        state.w125 = state.w114 & state.w125;
        state.w119 = state.w121 & ~state.w127;
        state.w119 = state.w128 ^ state.w119;
        state.w119 = state.w114 & ~state.w119;
        state.w128 = state.w121 & ~state.w129;
        state.w128 = state.w130 ^ state.w128;
        state.w131 = state.w121 & ~state.w131;
        state.w131 = state.w132 ^ state.w131;
        state.w133 = state.w121 & ~state.w133;
        state.w133 = state.w134 ^ state.w133;
        state.w133 = state.w114 & ~state.w133;
        state.w123 = state.w123 | state.w121;
        state.w123 = state.w129 ^ state.w123;
        state.w119 = state.w123 ^ state.w119;
        state.w119 = state.w119 & ~state.w135;
        state.w119 = state.w122 ^ state.w119;
        // w28 is replaced only now, after its reads in the w37 and w51 steps. The steps after
        // combine the new w28 with w108 and w26.
        state.w28 = state.w119 ^ state.w28;
        state.w119 = state.w26 & state.w28;
        state.w122 = state.w28 & ~state.w108;
        state.w123 = state.w122 ^ state.w26;
        state.w122 = state.w26 & state.w122;
        state.w134 = state.w108 & ~state.w28;
        state.w117 = state.w134 ^ state.w117;
        state.w132 = state.w26 & state.w134;
        state.w132 = state.w134 ^ state.w132;
        state.w43 = state.w28 ^ state.w43;
        // w30 = (w28 OR w108) AND NOT w108 equals w28 AND NOT w108. w5 = w124 XOR (w26 AND NOT
        // w124) equals w124 OR w26; this is the final write of w5, after all of its earlier reads.
        state.w124 = state.w28 | state.w108;
        state.w30 = state.w124 & ~state.w108;
        state.w120 = state.w26 & ~state.w30;
        state.w5 = state.w26 & ~state.w124;
        state.w5 = state.w124 ^ state.w5;
        state.w105 = state.w28 & state.w108;
        state.w106 = state.w26 & ~state.w105;
        state.w36 = state.w26 & state.w105;
        state.w36 = state.w105 ^ state.w36;
        state.w103 = state.w108 & ~state.w105;
        state.w106 = state.w103 ^ state.w106;
        state.w13 = state.w26 & ~state.w103;
        state.w13 = state.w134 ^ state.w13;
        state.w95 = state.w26 & ~state.w103;
        state.w95 = state.w124 ^ state.w95;
        // w103 here is w108 AND NOT (w28 AND w108). The result is masked by w79, which was
        // finished before the w109 steps.
        state.w103 = state.w26 & ~state.w103;
        state.w103 = state.w79 & ~state.w103;
        state.w59 = state.w26 & state.w105;
        state.w59 = state.w124 ^ state.w59;
        state.w100 = state.w28 ^ state.w108;
        state.w102 = state.w26 & state.w28;
        state.w102 = state.w134 ^ state.w102;
        state.w127 = state.w127 | state.w121;
        state.w127 = state.w136 ^ state.w127;
        state.w133 = state.w127 ^ state.w133;
        state.w137 = state.w137 & ~state.w121;
        state.w137 = state.w114 & ~state.w137;
        state.w137 = state.w131 ^ state.w137;
        state.w138 = state.w121 | state.w138;
        state.w138 = state.w130 ^ state.w138;
        state.w125 = state.w138 ^ state.w125;
        state.w125 = state.w125 & ~state.w135;
        state.w125 = state.w133 ^ state.w125;
        // w139 is written only here. It acts as the selector for the following steps, combined
        // with w116, w86 and w140.
        state.w139 = state.w125 ^ state.w139;
        state.w125 = state.w52 & ~state.w139;
        state.w125 = state.w2 ^ state.w125;
        state.w125 = state.w125 & ~state.w86;
        state.w133 = state.w93 & ~state.w139;
        state.w133 = state.w86 | state.w133;
        state.w0 = state.w0 | state.w139;
        state.w0 = state.w49 ^ state.w0;
        state.w0 = state.w116 & state.w0;
        state.w22 = state.w22 & ~state.w139;
        state.w22 = state.w53 ^ state.w22;
        state.w53 = state.w139 & ~state.w93;
        state.w53 = state.w93 ^ state.w53;
        state.w53 = state.w86 | state.w53;
        state.w15 = state.w15 & ~state.w139;
        state.w15 = state.w85 ^ state.w15;
        state.w15 = state.w15 & state.w116;
        state.w50 = state.w50 | state.w139;
        state.w50 = state.w85 ^ state.w50;
        state.w50 = state.w116 & ~state.w50;
        state.w50 = state.w22 ^ state.w50;
        state.w50 = state.w140 & state.w50;
        state.w22 = state.w40 & ~state.w139;
        state.w22 = state.w22 & state.w116;
        state.w54 = state.w139 | state.w54;
        state.w54 = state.w4 ^ state.w54;
        state.w4 = state.w139 & ~state.w91;
        state.w4 = state.w86 | state.w4;
        state.w46 = state.w139 & state.w46;
        state.w46 = state.w85 ^ state.w46;
        state.w46 = state.w116 & ~state.w46;
        state.w49 = state.w40 & ~state.w139;
        state.w49 = state.w14 ^ state.w49;
        state.w49 = state.w116 & ~state.w49;
        state.w49 = state.w54 ^ state.w49;
        state.w1 = state.w139 & state.w1;
        state.w1 = state.w1 & state.w116;
        state.w54 = state.w87 & ~state.w139;
        state.w54 = state.w54 & ~state.w86;
        state.w48 = state.w48 & ~state.w139;
        state.w22 = state.w48 ^ state.w22;
        state.w22 = state.w140 & ~state.w22;
        state.w22 = state.w49 ^ state.w22;
        // w73 is rewritten only now, after its last earlier read in the steps leading to w84.
        state.w73 = state.w22 ^ state.w73;
        state.w6 = state.w6 | state.w139;
        state.w6 = state.w17 ^ state.w6;
        state.w0 = state.w6 ^ state.w0;
        state.w50 = state.w0 ^ state.w50;
        // w78 is rewritten after all of its earlier reads in the w71 and w91 parts.
        state.w78 = state.w50 ^ state.w78;
        state.w20 = state.w139 & ~state.w20;
        state.w20 = state.w85 ^ state.w20;
        state.w1 = state.w20 ^ state.w1;
        state.w1 = state.w140 & state.w1;
        state.w40 = state.w139 | state.w40;
        state.w40 = state.w75 ^ state.w40;
        state.w40 = state.w116 & ~state.w40;
        state.w40 = state.w61 ^ state.w40;
        state.w40 = state.w140 & ~state.w40;
        state.w56 = state.w139 & state.w56;
        state.w56 = state.w82 ^ state.w56;
        state.w46 = state.w56 ^ state.w46;
        state.w1 = state.w46 ^ state.w1;
        state.w141 = state.w1 ^ state.w141;
        state.w82 = state.w82 ^ state.w139;
        state.w15 = state.w82 ^ state.w15;
        state.w40 = state.w15 ^ state.w40;
        // w110 gets its new value after its reads in the w109 steps; the later w109 masks use this
        // new value.
        state.w110 = state.w40 ^ state.w110;
        state.w142 = state.w121 & state.w142;
        state.w142 = state.w129 ^ state.w142;
        state.w142 = state.w114 & state.w142;
        state.w142 = state.w128 ^ state.w142;
        state.w143 = state.w121 & ~state.w143;
        state.w143 = state.w144 ^ state.w143;
        state.w143 = state.w114 & state.w143;
        state.w145 = state.w121 & ~state.w145;
        state.w145 = state.w136 ^ state.w145;
        state.w143 = state.w145 ^ state.w143;
        state.w143 = state.w143 | state.w135;
        state.w143 = state.w142 ^ state.w143;
        // w146 is written only here. It chooses between earlier results for w64, w80, w114 and
        // w147.
        state.w146 = state.w143 ^ state.w146;
        state.w64 = state.w146 & state.w64;
        state.w64 = state.w107 ^ state.w64;
        state.w64 = state.w64 ^ state.w42;
        state.w101 = state.w146 & ~state.w101;
        state.w101 = state.w32 ^ state.w101;
        // w80, w114 and w147 are each updated once in these steps, after all earlier reads of w80
        // and w114.
        state.w80 = state.w101 ^ state.w80;
        state.w89 = state.w146 & state.w89;
        state.w89 = state.w96 ^ state.w89;
        state.w114 = state.w89 ^ state.w114;
        state.w98 = state.w146 & ~state.w98;
        state.w98 = state.w94 ^ state.w98;
        state.w147 = state.w98 ^ state.w147;
        state.w148 = state.w121 & state.w148;
        state.w148 = state.w126 ^ state.w148;
        state.w148 = state.w135 | state.w148;
        state.w148 = state.w137 ^ state.w148;
        state.w149 = state.w148 ^ state.w149;
        state.w148 = state.w104 & ~state.w149;
        // (w104 AND w149) XOR w149 equals w149 AND NOT w104.
        state.w137 = state.w104 & state.w149;
        state.w137 = state.w149 ^ state.w137;
        state.w137 = state.w62 | state.w137;
        state.w150 = state.w31 ^ state.w150;
        // w150 XOR (w150 AND NOT w34) equals w150 AND w34. With w150 = 1, w34 = 1 it gives 1 XOR 0
        // = 1; with w150 = 1, w34 = 0 it gives 1 XOR 1 = 0.
        state.w31 = state.w150 & ~state.w34;
        state.w31 = state.w150 ^ state.w31;
        state.w31 = state.w3 | state.w31;
        state.w31 = state.w151 ^ state.w31;
        state.w152 = state.w31 ^ state.w152;
        state.w31 = state.w152 & ~state.w45;
        // w151 and w3 are rewritten right after w152 is finished, since their incoming values were
        // last needed to build it.
        state.w151 = state.w113 | state.w152;
        state.w3 = state.w113 ^ state.w152;
        state.w150 = state.w45 | state.w3;
        state.w150 = state.w3 ^ state.w150;
        state.w150 = state.w150 & ~state.w42;
        state.w150 = state.w153 & ~state.w150;
        state.w126 = state.w45 | state.w3;
        state.w98 = state.w152 & ~state.w113;
        state.w94 = state.w98 & ~state.w45;
        state.w94 = state.w151 ^ state.w94;
        state.w94 = state.w42 & ~state.w94;
        state.w94 = state.w31 ^ state.w94;
        state.w94 = state.w153 & ~state.w94;
        state.w31 = state.w98 & ~state.w45;
        state.w31 = state.w98 ^ state.w31;
        state.w31 = state.w31 & state.w42;
        state.w89 = state.w113 & ~state.w152;
        state.w96 = state.w89 ^ state.w45;
        state.w101 = state.w45 | state.w89;
        state.w101 = state.w113 ^ state.w101;
        state.w154 = state.w101 ^ state.w154;
        state.w154 = state.w153 & ~state.w154;
        state.w101 = state.w45 | state.w89;
        state.w101 = state.w98 ^ state.w101;
        state.w98 = state.w152 | state.w89;
        state.w32 = state.w98 & ~state.w45;
        state.w32 = state.w152 ^ state.w32;
        state.w32 = state.w42 & ~state.w32;
        state.w32 = state.w96 ^ state.w32;
        state.w94 = state.w32 ^ state.w94;
        state.w126 = state.w98 ^ state.w126;
        state.w98 = state.w42 | state.w126;
        state.w98 = state.w96 ^ state.w98;
        state.w150 = state.w98 ^ state.w150;
        state.w98 = state.w89 & ~state.w45;
        state.w98 = state.w89 ^ state.w98;
        state.w155 = state.w98 ^ state.w155;
        state.w155 = state.w153 & state.w155;
        state.w155 = state.w31 ^ state.w155;
        state.w155 = state.w111 | state.w155;
        state.w31 = state.w45 | state.w89;
        state.w31 = state.w42 | state.w31;
        state.w31 = state.w45 ^ state.w31;
        state.w31 = state.w153 & state.w31;
        state.w98 = state.w45 | state.w89;
        state.w98 = state.w151 ^ state.w98;
        state.w156 = state.w98 ^ state.w156;
        state.w154 = state.w156 ^ state.w154;
        state.w154 = state.w154 & ~state.w111;
        state.w154 = state.w150 ^ state.w154;
        // w157 is written only here. w154 then becomes w157 XOR w149, and the following steps mix
        // w157 with w68, w60, w104 and w149.
        state.w157 = state.w154 ^ state.w157;
        state.w154 = state.w157 ^ state.w149;
        state.w150 = state.w104 & ~state.w154;
        state.w150 = state.w62 | state.w150;
        state.w156 = state.w104 & state.w154;
        state.w151 = state.w104 & ~state.w154;
        state.w96 = state.w104 & ~state.w157;
        state.w32 = state.w157 ^ state.w60;
        state.w32 = state.w79 | state.w32;
        state.w107 = state.w68 ^ state.w157;
        state.w143 = state.w107 & ~state.w79;
        state.w142 = state.w107 ^ state.w60;
        state.w145 = state.w157 & ~state.w149;
        state.w145 = state.w104 & state.w145;
        state.w136 = state.w68 & state.w157;
        // (w60 AND w136) XOR w136 equals w136 AND NOT w60, which is then widened by w79.
        state.w144 = state.w60 & state.w136;
        state.w144 = state.w136 ^ state.w144;
        state.w144 = state.w79 | state.w144;
        state.w128 = state.w157 & ~state.w136;
        state.w40 = state.w60 & ~state.w128;
        state.w40 = state.w107 ^ state.w40;
        state.w15 = state.w128 ^ state.w60;
        state.w82 = state.w79 & ~state.w15;
        state.w15 = state.w15 ^ state.w79;
        state.w1 = state.w136 ^ state.w60;
        state.w46 = state.w60 & state.w136;
        state.w46 = state.w46 & ~state.w79;
        state.w56 = state.w60 & ~state.w136;
        state.w61 = state.w60 & ~state.w157;
        state.w61 = state.w107 ^ state.w61;
        state.w61 = state.w61 & state.w79;
        state.w107 = state.w157 & state.w149;
        state.w75 = state.w104 & ~state.w107;
        state.w75 = state.w107 ^ state.w75;
        state.w96 = state.w107 ^ state.w96;
        state.w96 = state.w96 & ~state.w62;
        state.w151 = state.w107 ^ state.w151;
        state.w151 = state.w62 | state.w151;
        state.w156 = state.w107 ^ state.w156;
        state.w20 = state.w62 & ~state.w156;
        state.w20 = state.w75 ^ state.w20;
        state.w20 = state.w20 & ~state.w85;
        state.w156 = state.w62 & state.w156;
        state.w107 = state.w107 & ~state.w62;
        state.w50 = state.w104 & state.w157;
        state.w50 = state.w154 ^ state.w50;
        state.w96 = state.w50 ^ state.w96;
        state.w20 = state.w96 ^ state.w20;
        state.w96 = state.w157 & ~state.w68;
        state.w50 = state.w96 & state.w79;
        state.w50 = state.w142 ^ state.w50;
        state.w142 = state.w60 & state.w96;
        state.w143 = state.w96 ^ state.w143;
        state.w143 = state.w143 & state.w108;
        state.w56 = state.w96 ^ state.w56;
        state.w56 = state.w56 & state.w79;
        state.w96 = state.w60 & state.w157;
        state.w96 = state.w128 ^ state.w96;
        state.w154 = state.w60 & state.w157;
        state.w154 = state.w136 ^ state.w154;
        state.w61 = state.w154 ^ state.w61;
        state.w61 = state.w108 & ~state.w61;
        state.w154 = state.w157 | state.w149;
        state.w145 = state.w154 ^ state.w145;
        state.w150 = state.w145 ^ state.w150;
        state.w145 = state.w154 & ~state.w149;
        state.w145 = state.w104 & ~state.w145;
        state.w0 = state.w62 | state.w154;
        state.w0 = state.w75 ^ state.w0;
        state.w0 = state.w0 & ~state.w85;
        state.w154 = state.w104 & state.w154;
        state.w156 = state.w154 ^ state.w156;
        state.w156 = state.w156 | state.w85;
        state.w107 = state.w154 ^ state.w107;
        state.w107 = state.w107 & ~state.w85;
        state.w107 = state.w150 ^ state.w107;
        state.w150 = state.w107 & ~state.w60;
        state.w107 = state.w60 & ~state.w107;
        // w75 = (w68 OR w157) AND NOT w157 equals w68 AND NOT w157. The w16 prepared in the w37
        // steps is folded in now.
        state.w154 = state.w68 | state.w157;
        state.w75 = state.w154 & ~state.w157;
        state.w16 = state.w75 ^ state.w16;
        state.w16 = state.w79 & ~state.w16;
        state.w16 = state.w96 ^ state.w16;
        state.w16 = state.w108 & ~state.w16;
        state.w96 = state.w60 & ~state.w75;
        state.w96 = state.w136 ^ state.w96;
        state.w96 = state.w79 & ~state.w96;
        state.w6 = state.w79 & ~state.w75;
        state.w17 = state.w108 & ~state.w75;
        state.w17 = state.w15 ^ state.w17;
        state.w142 = state.w154 ^ state.w142;
        state.w6 = state.w142 ^ state.w6;
        state.w142 = state.w60 & state.w154;
        state.w142 = state.w75 ^ state.w142;
        state.w96 = state.w142 ^ state.w96;
        state.w16 = state.w96 ^ state.w16;
        state.w96 = state.w60 & state.w154;
        state.w96 = state.w157 ^ state.w96;
        state.w56 = state.w96 ^ state.w56;
        state.w143 = state.w56 ^ state.w143;
        state.w143 = state.w158 & ~state.w143;
        state.w143 = state.w17 ^ state.w143;
        // w109 receives its second and last update. w143 then becomes w109 AND NOT (w110 AND
        // w109), which equals w109 AND NOT w110, the same value w75 gets a few steps on.
        state.w109 = state.w143 ^ state.w109;
        state.w143 = state.w110 & state.w109;
        state.w143 = state.w109 & ~state.w143;
        state.w17 = state.w110 | state.w109;
        state.w56 = state.w17 & ~state.w109;
        state.w142 = state.w110 ^ state.w109;
        state.w75 = state.w109 & ~state.w110;
        state.w15 = state.w110 & ~state.w109;
        state.w32 = state.w96 ^ state.w32;
        state.w61 = state.w32 ^ state.w61;
        state.w61 = state.w158 & ~state.w61;
        state.w61 = state.w16 ^ state.w61;
        // w61 is finished by XORing in w45, which is read throughout but never written. w16 and
        // w32 then split it by w64.
        state.w61 = state.w61 ^ state.w45;
        state.w16 = state.w61 & ~state.w64;
        state.w32 = state.w61 & state.w64;
        state.w154 = state.w60 & state.w154;
        state.w154 = state.w68 ^ state.w154;
        state.w46 = state.w154 ^ state.w46;
        state.w46 = state.w108 & ~state.w46;
        state.w46 = state.w50 ^ state.w46;
        state.w50 = state.w68 & ~state.w157;
        state.w50 = state.w60 & state.w50;
        state.w50 = state.w157 ^ state.w50;
        state.w50 = state.w79 & state.w50;
        state.w50 = state.w40 ^ state.w50;
        state.w50 = state.w108 & state.w50;
        state.w50 = state.w6 ^ state.w50;
        state.w6 = state.w149 & ~state.w157;
        state.w148 = state.w6 ^ state.w148;
        state.w151 = state.w148 ^ state.w151;
        state.w0 = state.w151 ^ state.w0;
        state.w151 = state.w0 | state.w60;
        state.w151 = state.w20 ^ state.w151;
        state.w151 = state.w151 ^ state.w153;
        state.w148 = state.w64 & ~state.w151;
        state.w0 = state.w60 & state.w0;
        state.w0 = state.w20 ^ state.w0;
        // w38 gets its only update here, after all of its reads as a mask.
        state.w38 = state.w0 ^ state.w38;
        state.w145 = state.w6 ^ state.w145;
        state.w137 = state.w145 ^ state.w137;
        state.w156 = state.w137 ^ state.w156;
        state.w107 = state.w156 ^ state.w107;
        // w135 is updated only after its reads in the w119, w125, w143 and w148 steps.
        state.w135 = state.w107 ^ state.w135;
        state.w107 = state.w147 & ~state.w135;
        state.w107 = state.w107 & state.w73;
        state.w137 = state.w147 & state.w135;
        state.w145 = state.w147 & ~state.w135;
        state.w6 = state.w147 & ~state.w135;
        state.w150 = state.w156 ^ state.w150;
        // w74 and w72 are replaced now, after their last reads in the w71 steps; the OR right
        // after uses both new values.
        state.w74 = state.w150 ^ state.w74;
        state.w150 = state.w60 & ~state.w157;
        state.w150 = state.w136 ^ state.w150;
        state.w150 = state.w79 & ~state.w150;
        state.w150 = state.w1 ^ state.w150;
        state.w150 = state.w108 & ~state.w150;
        state.w150 = state.w144 ^ state.w150;
        state.w150 = state.w158 & state.w150;
        state.w150 = state.w46 ^ state.w150;
        state.w72 = state.w150 ^ state.w72;
        state.w150 = state.w74 | state.w72;
        state.w46 = state.w60 & ~state.w157;
        state.w46 = state.w128 ^ state.w46;
        state.w82 = state.w46 ^ state.w82;
        state.w82 = state.w108 & ~state.w82;
        state.w82 = state.w154 ^ state.w82;
        state.w82 = state.w158 & ~state.w82;
        state.w82 = state.w50 ^ state.w82;
        // w8 gets its final update here; its reads in the first block all used the value set
        // there.
        state.w8 = state.w82 ^ state.w8;
        state.w98 = state.w153 & state.w98;
        state.w89 = state.w45 | state.w89;
        state.w89 = state.w3 ^ state.w89;
        state.w3 = state.w42 & state.w89;
        state.w3 = state.w126 ^ state.w3;
        state.w98 = state.w3 ^ state.w98;
        state.w98 = state.w98 | state.w111;
        state.w98 = state.w94 ^ state.w98;
        // w159 is completed here. w98 = w159 AND NOT w57, so w3 = w159 AND NOT w98 equals w159 AND
        // w57. For example, w159 = 1, w57 = 1 gives w98 = 0 and w3 = 1.
        state.w159 = state.w98 ^ state.w159;
        state.w98 = state.w159 & ~state.w57;
        state.w94 = state.w84 | state.w98;
        state.w3 = state.w159 & ~state.w98;
        state.w126 = state.w84 | state.w3;
        state.w82 = state.w84 | state.w3;
        state.w82 = state.w98 ^ state.w82;
        state.w50 = state.w58 & ~state.w82;
        state.w81 = state.w98 ^ state.w81;
        state.w98 = state.w81 & state.w58;
        state.w154 = state.w159 & ~state.w84;
        state.w154 = state.w57 ^ state.w154;
        // w23 still holds w84 OR w57 from the w84 steps.
        state.w46 = state.w57 ^ state.w159;
        state.w23 = state.w46 ^ state.w23;
        state.w128 = state.w23 & ~state.w58;
        state.w128 = state.w83 ^ state.w128;
        state.w128 = state.w128 & ~state.w55;
        state.w46 = state.w84 | state.w46;
        state.w50 = state.w46 ^ state.w50;
        state.w83 = state.w159 | state.w57;
        state.w144 = state.w57 & ~state.w159;
        state.w1 = state.w144 & state.w58;
        state.w1 = state.w57 ^ state.w1;
        state.w1 = state.w1 & ~state.w55;
        state.w136 = state.w144 & ~state.w84;
        state.w136 = state.w58 & ~state.w136;
        state.w136 = state.w23 ^ state.w136;
        state.w47 = state.w136 ^ state.w47;
        state.w21 = state.w144 ^ state.w21;
        state.w21 = state.w58 & ~state.w21;
        state.w21 = state.w51 ^ state.w21;
        state.w21 = state.w21 & ~state.w55;
        state.w126 = state.w144 ^ state.w126;
        state.w51 = state.w84 | state.w144;
        state.w51 = state.w83 ^ state.w51;
        state.w51 = state.w51 & state.w58;
        state.w51 = state.w82 ^ state.w51;
        state.w128 = state.w51 ^ state.w128;
        // w128 keeps only lanes where w115 is 0, while the final step keeps w70 only where w115 is
        // 1.
        state.w128 = state.w128 & ~state.w115;
        state.w51 = state.w84 | state.w144;
        state.w51 = state.w58 & ~state.w51;
        state.w51 = state.w126 ^ state.w51;
        // w159 OR (w57 AND NOT w159) equals w159 OR w57, the same value w83 got earlier.
        state.w144 = state.w159 | state.w144;
        state.w70 = state.w144 ^ state.w70;
        state.w70 = state.w70 & ~state.w58;
        state.w70 = state.w81 ^ state.w70;
        state.w70 = state.w70 & ~state.w55;
        state.w70 = state.w51 ^ state.w70;
        // The method returns nothing, so the words written in this pass stay in the state object
        // for whatever reads it next, and the next call starts from them.
        state.w70 = state.w115 & state.w70;
    }

    /**
     * Only the reference is final; the words inside the object stay writable and change on every
     * call.
     */
    final BitsliceState state;
}
