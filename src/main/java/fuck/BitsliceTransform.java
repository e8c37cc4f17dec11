/*
 * Runs a fixed, straight-line boolean circuit over the numbered integer fields of a shared
 * BitsliceState, so each bit position of those fields is an independent lane that passes through
 * the same AND, OR, XOR and NOT gates. A caller builds the transform around a state object, loads
 * the fields it needs, calls transform, and then reads results back from that same object; the
 * byte arrays passed to transform take no part. Many fields are both inputs and outputs, and
 * several are folded with their own previous contents, so the outcome depends on what the state
 * held before the call. Fields are also reused as scratch registers many times over, so each read
 * sees the most recent assignment above it, and the order of the statements cannot be changed
 * without changing the results.
 */
package fuck;

/**
 * Keeps no data of its own apart from the reference to the shared state; every result of transform
 * is left in that object.
 */
final class BitsliceTransform implements BlockTransform
{
    /**
     * Holds the very object given to the constructor, so writes made by transform are visible to
     * any other holder of that reference; final fixes which state object is used, not the contents
     * of its fields.
     */
    final BitsliceState state;
    /**
     * Stores the reference without checking it; with a null state, the first field access in
     * transform throws NullPointerException.
     */
    private BitsliceTransform(BitsliceState state)
    {
        this.state = state;
    }

    /**
     * The marker byte is neither read nor stored, so instances built with different markers behave
     * the same; this constructor only forwards the state to the private one.
     */
    BitsliceTransform(BitsliceState state, byte marker)
    {
        this(state);
    }

    // Evaluates one round of the bitsliced boolean circuit over the shared state words;
    // the byte arrays are not read or written here.
    @Override
    public final void transform(byte[] input, byte[] output)
    {
        // word01 is read but never assigned in this method, as are word05, word08, word35, word36,
        // word66, word104, word114 and word116, so those fields keep their values across the call.
        // These four lines build ((word01 AND word03) XOR word04) OR word05 and then clear every
        // lane where word06 is set. For one lane with word01=1, word03=1, word04=0, word05=0 and
        // word06=0 the steps give 1, 1, 1, 1, while word06=1 turns the final result to 0.
        state.word02 = state.word01 & state.word03;
        state.word02 = state.word04 ^ state.word02;
        state.word02 = state.word02 | state.word05;
        state.word02 = state.word02 & ~state.word06;
        // word01 AND NOT word08 is 1 only in lanes where word01 is 1 and word08 is 0, so word07 is
        // word09 flipped in exactly those lanes.
        state.word07 = state.word01 & ~state.word08;
        state.word07 = state.word09 ^ state.word07;
        // word10 is folded into its own previous contents, so its new value depends on whatever
        // the state held before this call; word02 then takes this updated word10, not the value it
        // had on entry.
        state.word10 = state.word07 ^ state.word10;
        state.word02 = state.word10 ^ state.word02;
        // Java evaluates the whole right-hand side before storing, so word11 becomes word12 XOR
        // (word01 AND NOT old word11); the old word11 is gone after this line.
        state.word11 = state.word01 & ~state.word11;
        state.word11 = state.word12 ^ state.word11;
        state.word13 = state.word11 ^ state.word13;
        state.word14 = state.word13 ^ state.word14;
        // word13 is reused as scratch here. Its accumulated value has to be folded into word14 on
        // the line above first, so swapping these two lines would change word14.
        state.word13 = state.word01 & ~state.word08;
        state.word13 = state.word03 ^ state.word13;
        state.word15 = state.word13 ^ state.word15;
        state.word16 = state.word15 ^ state.word16;
        // Same pattern with word15 as scratch: word01 AND NOT word09 is folded into word17, and
        // word17 is then folded into word18.
        state.word15 = state.word01 & ~state.word09;
        state.word17 = state.word15 ^ state.word17;
        state.word18 = state.word17 ^ state.word18;
        // word04 is read and overwritten in place. The intermediate word19 XOR (word01 AND word04)
        // is folded into word20 before word04 is narrowed by word05 and combined with word21.
        state.word04 = state.word01 & state.word04;
        state.word04 = state.word19 ^ state.word04;
        state.word20 = state.word04 ^ state.word20;
        state.word04 = state.word05 & state.word04;
        state.word04 = state.word21 ^ state.word04;
        // word22 ends as word20 XOR (word06 OR (word23 XOR (word05 AND NOT (word22 XOR word01)))).
        // It uses the word20 updated a few lines up, so this block has to come after that update.
        state.word22 = state.word22 ^ state.word01;
        state.word22 = state.word05 & ~state.word22;
        state.word22 = state.word23 ^ state.word22;
        state.word22 = state.word06 | state.word22;
        state.word22 = state.word20 ^ state.word22;
        // These four XORs form a running chain: afterwards word27 equals the entry values of
        // word30, word24, word25, word26 and word27 all XORed together. A lane with word30=1 and
        // the other four at 0 leaves word27 at 1. word30 is read here before it is overwritten
        // further down.
        state.word24 = state.word30 ^ state.word24;
        state.word25 = state.word24 ^ state.word25;
        state.word26 = state.word25 ^ state.word26;
        state.word27 = state.word26 ^ state.word27;
        // word28 OR word27 is spread into three results: word25 takes it ORed with word29, word24
        // keeps its lanes outside word28, and word26 becomes word27 XOR (its lanes outside
        // word29).
        state.word26 = state.word28 | state.word27;
        state.word25 = state.word29 | state.word26;
        state.word24 = state.word26 & ~state.word28;
        state.word26 = state.word26 & ~state.word29;
        state.word26 = state.word27 ^ state.word26;
        // word30 can be overwritten here because its only earlier read in this method is in the
        // XOR chain above.
        state.word30 = state.word27 & state.word28;
        // word29 OR word30 is computed three separate times, into word20, word24 and word21, and
        // each copy is then combined in a different way.
        state.word20 = state.word29 | state.word30;
        state.word20 = state.word24 ^ state.word20;
        state.word31 = state.word20 ^ state.word31;
        // (word29 OR word30) XOR word30 reduces to word29 AND NOT word30. For word29=1 and
        // word30=0 this gives 1; whenever word30=1 it gives 0.
        state.word24 = state.word29 | state.word30;
        state.word24 = state.word30 ^ state.word24;
        state.word23 = state.word30 & ~state.word29;
        state.word21 = state.word29 | state.word30;
        state.word21 = state.word32 & state.word21;
        // word30 XOR (word30 AND NOT word29) equals word30 AND word29, so word19 ends as word32
        // AND NOT (word29 AND word30). For word29=word30=1 and word32=1 the result is 0.
        state.word19 = state.word30 & ~state.word29;
        state.word19 = state.word30 ^ state.word19;
        state.word19 = state.word32 & ~state.word19;
        // word30 is repurposed as word33 AND NOT word27, using the word27 produced by the XOR
        // chain; every reader of the previous word30 is above this line.
        state.word30 = state.word33 & ~state.word27;
        state.word34 = state.word30 ^ state.word34;
        state.word34 = state.word35 | state.word34;
        // word36 AND NOT word30, XORed with word30, equals word30 OR word36. word17 is therefore
        // (word30 OR word36) with the word35 lanes cleared. Example: word30=0, word36=1 and
        // word35=0 give 1.
        state.word17 = state.word36 & ~state.word30;
        state.word17 = state.word30 ^ state.word17;
        state.word17 = state.word17 & ~state.word35;
        state.word15 = state.word36 & ~state.word30;
        state.word15 = state.word27 ^ state.word15;
        state.word34 = state.word15 ^ state.word34;
        // word15 is recomputed rather than reused, because the copy made two lines up has already
        // been XORed with word27.
        state.word15 = state.word36 & ~state.word30;
        // word13 = word27 OR word30 feeds word03, word37 and word11 before it is narrowed by
        // word36 and XORed with word30 to produce the value used for word12.
        state.word13 = state.word27 | state.word30;
        state.word03 = state.word13 & ~state.word35;
        state.word37 = state.word13 ^ state.word37;
        state.word11 = state.word13 ^ state.word36;
        state.word13 = state.word36 & state.word13;
        state.word13 = state.word30 ^ state.word13;
        state.word12 = state.word13 & ~state.word35;
        // word07 ends as word38 OR (word11 XOR (word35 OR word10)); word11 at this point is still
        // word13 XOR word36 from above.
        state.word10 = state.word36 & ~state.word27;
        state.word07 = state.word35 | state.word10;
        state.word07 = state.word11 ^ state.word07;
        state.word07 = state.word38 | state.word07;
        // word11 is reassigned to word27 XOR word28 only after its previous value has been
        // consumed by the word07 chain.
        state.word11 = state.word27 ^ state.word28;
        state.word39 = state.word11 & ~state.word29;
        state.word39 = state.word27 ^ state.word39;
        // In this block word32 gates an operand and word41 gates the result. word41 still holds
        // its entry value here, because it is not updated until after the word44 step.
        state.word40 = state.word32 & ~state.word11;
        state.word40 = state.word26 ^ state.word40;
        state.word40 = state.word41 & ~state.word40;
        // word25 still holds word29 OR (word28 OR word27) from above. It is XORed with word11,
        // cleared where word32 is set, and combined with the word39 just built.
        state.word25 = state.word11 ^ state.word25;
        state.word25 = state.word32 & ~state.word25;
        state.word25 = state.word39 ^ state.word25;
        // word39 is rebuilt with word28 in place of word27, once the earlier word39 has been
        // consumed by word25.
        state.word39 = state.word11 & ~state.word29;
        state.word39 = state.word28 ^ state.word39;
        // word31 at this point is the value folded in at the word20 step above, not its entry
        // value.
        state.word26 = state.word32 & ~state.word39;
        state.word26 = state.word27 ^ state.word26;
        state.word26 = state.word41 & state.word26;
        state.word26 = state.word31 ^ state.word26;
        // word24 here is still word29 AND NOT word30 from earlier; it is combined with the word32
        // gating and then masked through NOT by word41.
        state.word39 = state.word32 & ~state.word39;
        state.word39 = state.word24 ^ state.word39;
        state.word39 = state.word41 & ~state.word39;
        state.word24 = state.word32 & ~state.word11;
        state.word24 = state.word20 ^ state.word24;
        state.word24 = state.word41 & state.word24;
        state.word24 = state.word25 ^ state.word24;
        // word24 is split by word35: word25 takes the OR and word24 keeps the AND, so both views
        // come from the same value and the order of these two lines matters.
        state.word25 = state.word35 | state.word24;
        state.word24 = state.word24 & state.word35;
        // A short chain: word23 picks up word11, word19 picks up word23, and word40 picks up
        // word19.
        state.word23 = state.word11 ^ state.word23;
        state.word19 = state.word23 ^ state.word19;
        state.word40 = state.word19 ^ state.word40;
        // word40 here is the value from the line above. It is taken through OR with word35 for
        // word42 and through AND with word35 for word44, so both reads have to see the same
        // word40.
        state.word19 = state.word35 | state.word40;
        state.word19 = state.word26 ^ state.word19;
        state.word42 = state.word19 ^ state.word42;
        // word19 takes the freshly updated word42, not its entry value.
        state.word19 = state.word43 ^ state.word42;
        state.word40 = state.word35 & state.word40;
        state.word40 = state.word26 ^ state.word40;
        state.word44 = state.word40 ^ state.word44;
        // The old word45 and word46 are consumed here before being overwritten with word44 XOR
        // word48 and word48 AND word44.
        state.word45 = state.word44 & state.word45;
        state.word45 = state.word46 ^ state.word45;
        state.word47 = state.word45 ^ state.word47;
        state.word45 = state.word44 ^ state.word48;
        state.word46 = state.word48 & state.word44;
        // word41 changes here; its reads above used the entry value, and every read below sees
        // this updated one.
        state.word49 = state.word44 & ~state.word49;
        state.word49 = state.word50 ^ state.word49;
        state.word41 = state.word49 ^ state.word41;
        // word49 and word50 both receive word48 AND NOT word44, and each copy is kept in the
        // state.
        state.word49 = state.word48 & ~state.word44;
        state.word50 = state.word48 & ~state.word44;
        state.word51 = state.word44 & ~state.word51;
        state.word51 = state.word52 ^ state.word51;
        state.word53 = state.word51 ^ state.word53;
        // word51 is overwritten with word48 AND word44 only after its old value has been folded
        // into word53.
        state.word51 = state.word48 & state.word44;
        // word54 keeps its lanes outside word44, is XORed with word52 and then with word33; word33
        // has not been modified yet at this point.
        state.word54 = state.word54 & ~state.word44;
        state.word54 = state.word52 ^ state.word54;
        state.word54 = state.word54 ^ state.word33;
        // A second XOR chain: word21 picks up word23, word39 picks up word21, word25 picks up
        // word39, and word55 absorbs the result. word55 then acts as the lane selector for the
        // next three updates.
        state.word21 = state.word23 ^ state.word21;
        state.word39 = state.word21 ^ state.word39;
        state.word25 = state.word39 ^ state.word25;
        state.word55 = state.word25 ^ state.word55;
        // With word55 as selector, each pair computes target = z XOR (word55 AND y): lanes where
        // word55 is 0 yield z, lanes where it is 1 yield z XOR y. For example z=1 and y=1 give 1
        // when word55=0 and 0 when word55=1.
        state.word16 = state.word55 & state.word16;
        state.word16 = state.word56 ^ state.word16;
        state.word57 = state.word16 ^ state.word57;
        state.word14 = state.word55 & state.word14;
        state.word14 = state.word22 ^ state.word14;
        state.word58 = state.word14 ^ state.word58;
        // Here the AND NOT form is used, so lanes where word55 is 0 pass word59 through unchanged,
        // and lanes where it is 1 give word59 XOR NOT old word18.
        state.word18 = state.word55 & ~state.word18;
        state.word18 = state.word59 ^ state.word18;
        state.word60 = state.word18 ^ state.word60;
        // word60 AND word53 is stored into four fields. word22, word59, word14 and word18 are each
        // later XORed with a different value, so the copies diverge.
        state.word18 = state.word60 & state.word53;
        state.word59 = state.word60 & state.word53;
        state.word14 = state.word60 & state.word53;
        state.word22 = state.word60 & state.word53;
        // word02 is the value built at the start of the method and word04 the one from the word21
        // step; both have to be final before this point.
        state.word04 = state.word55 & ~state.word04;
        state.word04 = state.word02 ^ state.word04;
        state.word28 = state.word04 ^ state.word28;
        // Uses the updated word41 and word28 from above, so it has to follow both of those
        // updates.
        state.word04 = state.word41 | state.word28;
        // word24 here is the AND half of the word35 split. Folding it into word61 gives the
        // selector for the block that follows.
        state.word24 = state.word39 ^ state.word24;
        state.word61 = state.word24 ^ state.word61;
        // Throughout this block word61 chooses per lane between two inputs, and word66 acts as a
        // second mask that either forces lanes on through OR or clears them through AND NOT.
        state.word62 = state.word62 & state.word61;
        state.word62 = state.word63 ^ state.word62;
        // word64 becomes word62 XOR ((word65 XOR (word64 AND word61)) AND NOT word66), so in lanes
        // where word66 is 1 it reduces to word62.
        state.word64 = state.word64 & state.word61;
        state.word64 = state.word65 ^ state.word64;
        state.word64 = state.word64 & ~state.word66;
        state.word64 = state.word62 ^ state.word64;
        state.word62 = state.word61 & ~state.word67;
        state.word62 = state.word68 ^ state.word62;
        state.word62 = state.word62 | state.word66;
        state.word68 = state.word61 & ~state.word69;
        state.word68 = state.word70 ^ state.word68;
        state.word68 = state.word68 | state.word66;
        state.word71 = state.word61 & ~state.word71;
        state.word71 = state.word69 ^ state.word71;
        state.word71 = state.word66 & state.word71;
        state.word72 = state.word72 & state.word61;
        state.word72 = state.word73 ^ state.word72;
        // word63 was read at the top of this block and is only now replaced by word67 XOR (word61
        // OR word63).
        state.word63 = state.word61 | state.word63;
        state.word63 = state.word67 ^ state.word63;
        // The new word63 is folded into both word62 and word71.
        state.word62 = state.word63 ^ state.word62;
        state.word71 = state.word63 ^ state.word71;
        state.word74 = state.word74 ^ state.word61;
        state.word68 = state.word74 ^ state.word68;
        state.word75 = state.word61 & state.word75;
        state.word75 = state.word65 ^ state.word75;
        state.word75 = state.word75 | state.word66;
        state.word75 = state.word72 ^ state.word75;
        // word70 AND NOT word61 is read here, before word70 is flipped by word61 a few lines down.
        state.word72 = state.word70 & ~state.word61;
        state.word72 = state.word66 | state.word72;
        state.word65 = state.word61 & ~state.word65;
        state.word65 = state.word76 ^ state.word65;
        state.word72 = state.word65 ^ state.word72;
        state.word65 = state.word61 & ~state.word77;
        state.word65 = state.word78 ^ state.word65;
        state.word65 = state.word65 & ~state.word66;
        // word70 XOR word61 flips word70 in every lane where word61 is set.
        state.word70 = state.word70 ^ state.word61;
        state.word65 = state.word70 ^ state.word65;
        state.word79 = state.word61 & ~state.word79;
        state.word79 = state.word80 ^ state.word79;
        state.word79 = state.word66 | state.word79;
        state.word81 = state.word61 & state.word81;
        state.word81 = state.word82 ^ state.word81;
        state.word79 = state.word81 ^ state.word79;
        // word81 and word82 both start from word36 AND NOT word27. word36 is never assigned in
        // this method and word27 has not changed since the word07 step, so this is the same
        // expression used for word10 there.
        state.word81 = state.word36 & ~state.word27;
        state.word82 = state.word36 & ~state.word27;
        state.word82 = state.word30 ^ state.word82;
        state.word82 = state.word82 & ~state.word35;
        // word70 and word78 both take word36 AND NOT word80. word30 ends as word80 OR word36,
        // since (word36 AND NOT word80) XOR word80 reduces to that.
        state.word80 = state.word33 | state.word27;
        state.word70 = state.word36 & ~state.word80;
        state.word78 = state.word36 & ~state.word80;
        state.word78 = state.word30 ^ state.word78;
        state.word30 = state.word36 & ~state.word80;
        state.word30 = state.word80 ^ state.word30;
        // word80 and word76 split word27 by word33, into AND and AND NOT.
        state.word80 = state.word33 & state.word27;
        state.word76 = state.word27 & ~state.word33;
        state.word82 = state.word76 ^ state.word82;
        state.word82 = state.word38 | state.word82;
        state.word82 = state.word34 ^ state.word82;
        // (word36 AND NOT word76) XOR word76 equals word36 OR word76. That value is inverted and
        // ANDed with word35, XORed with word10 and finally ORed with word38.
        state.word34 = state.word36 & ~state.word76;
        state.word34 = state.word76 ^ state.word34;
        state.word34 = state.word35 & ~state.word34;
        state.word34 = state.word10 ^ state.word34;
        state.word34 = state.word38 | state.word34;
        // word27 AND NOT word76, with word76 = word27 AND NOT word33, simplifies to word27 AND
        // word33, the same value as word80.
        state.word10 = state.word27 & ~state.word76;
        state.word74 = state.word35 | state.word10;
        state.word83 = state.word10 ^ state.word83;
        state.word07 = state.word83 ^ state.word07;
        // word76 XOR (word36 AND word76) gives word76 AND NOT word36.
        state.word83 = state.word36 & state.word76;
        state.word83 = state.word76 ^ state.word83;
        state.word63 = state.word83 & state.word35;
        state.word63 = state.word10 ^ state.word63;
        state.word63 = state.word38 | state.word63;
        // word03 still holds word13 AND NOT word35 from the first word13 block.
        state.word03 = state.word83 ^ state.word03;
        state.word03 = state.word38 | state.word03;
        state.word10 = state.word35 | state.word83;
        state.word10 = state.word13 ^ state.word10;
        state.word63 = state.word10 ^ state.word63;
        state.word74 = state.word83 ^ state.word74;
        state.word74 = state.word74 & ~state.word38;
        // word83 becomes word33 XOR word27 for the rest of this stretch; its earlier value has
        // already been used by word03, word10 and word74.
        state.word83 = state.word33 ^ state.word27;
        state.word15 = state.word83 ^ state.word15;
        state.word15 = state.word15 & ~state.word35;
        state.word15 = state.word30 ^ state.word15;
        state.word74 = state.word15 ^ state.word74;
        // word84 gates NOT word74 before the result is folded with word63 into word85, which then
        // drives the next section together with word01, word55 and word87.
        state.word74 = state.word84 & ~state.word74;
        state.word74 = state.word63 ^ state.word74;
        state.word85 = state.word74 ^ state.word85;
        // word74 = word86 OR (word01 AND word85 AND NOT word55).
        state.word74 = state.word01 & state.word85;
        state.word74 = state.word74 & ~state.word55;
        state.word74 = state.word86 | state.word74;
        state.word63 = state.word87 ^ state.word85;
        state.word15 = state.word01 & state.word63;
        state.word30 = state.word63 ^ state.word01;
        // word10 = word87 AND NOT word85, and word13 flips word87 in the lanes where word01 and
        // word10 both hold.
        state.word10 = state.word87 & ~state.word85;
        state.word13 = state.word01 & state.word10;
        state.word13 = state.word87 ^ state.word13;
        state.word67 = state.word13 | state.word55;
        state.word67 = state.word87 ^ state.word67;
        state.word67 = state.word86 | state.word67;
        // word69 starts as word01 AND word10, is used through AND NOT with word55 twice, and is
        // only then narrowed with word55 itself.
        state.word69 = state.word01 & state.word10;
        state.word24 = state.word55 & ~state.word69;
        state.word24 = state.word87 ^ state.word24;
        state.word39 = state.word55 & ~state.word69;
        state.word39 = state.word63 ^ state.word39;
        state.word69 = state.word55 & state.word69;
        state.word69 = state.word01 ^ state.word69;
        state.word69 = state.word69 & ~state.word86;
        state.word69 = state.word39 ^ state.word69;
        state.word39 = state.word01 & ~state.word10;
        state.word39 = state.word85 ^ state.word39;
        // word85 XOR (word01 AND NOT word85) equals word85 OR word01.
        state.word02 = state.word01 & ~state.word85;
        state.word02 = state.word85 ^ state.word02;
        state.word16 = state.word02 & ~state.word55;
        state.word16 = state.word01 ^ state.word16;
        state.word16 = state.word86 | state.word16;
        // word02 is narrowed only after word16 has used its full value.
        state.word02 = state.word02 & ~state.word55;
        // word29 is folded here; the lines below derive from word58 and this new word29 their XOR,
        // AND and OR together with the one-sided AND NOT forms.
        state.word68 = state.word85 & ~state.word68;
        state.word68 = state.word71 ^ state.word68;
        state.word29 = state.word68 ^ state.word29;
        state.word68 = state.word58 ^ state.word29;
        state.word71 = state.word58 & state.word29;
        // Removing word58 AND word29 from word29 leaves word29 AND NOT word58, exactly what word25
        // gets on the next line; likewise word23 and word52 both end as word58 AND NOT word29.
        state.word56 = state.word29 & ~state.word71;
        state.word25 = state.word29 & ~state.word58;
        state.word21 = state.word58 | state.word29;
        state.word23 = state.word21 & ~state.word29;
        state.word52 = state.word58 & ~state.word29;
        state.word75 = state.word85 & ~state.word75;
        state.word75 = state.word62 ^ state.word75;
        state.word88 = state.word75 ^ state.word88;
        state.word75 = state.word85 & state.word87;
        state.word75 = state.word01 & state.word75;
        state.word75 = state.word10 ^ state.word75;
        state.word75 = state.word55 & state.word75;
        // word62 is reused as word87 OR word85; its previous value has already gone into word88.
        state.word62 = state.word87 | state.word85;
        state.word40 = state.word01 & ~state.word62;
        state.word40 = state.word10 ^ state.word40;
        state.word40 = state.word40 & ~state.word55;
        state.word10 = state.word62 ^ state.word01;
        state.word75 = state.word10 ^ state.word75;
        state.word67 = state.word75 ^ state.word67;
        state.word15 = state.word62 ^ state.word15;
        state.word15 = state.word15 | state.word55;
        state.word15 = state.word13 ^ state.word15;
        // word64 here is the value built in the word61 block. After it is folded into word89, the
        // field is rebuilt from word01, word85 and word55.
        state.word64 = state.word85 & ~state.word64;
        state.word64 = state.word79 ^ state.word64;
        state.word89 = state.word64 ^ state.word89;
        // word64 = word55 AND NOT (word01 AND NOT word85). A lane with word55=1, word01=1 and
        // word85=0 gives 0; any other lane with word55=1 gives 1.
        state.word64 = state.word01 & ~state.word85;
        state.word64 = state.word55 & ~state.word64;
        // word79 is rebuilt from word01, word85 and word63, merged with word15, gated through NOT
        // by word66 and XORed with word67 before being folded into word90.
        state.word79 = state.word01 & state.word85;
        state.word79 = state.word63 ^ state.word79;
        state.word79 = state.word79 | state.word55;
        state.word79 = state.word87 ^ state.word79;
        state.word79 = state.word79 & ~state.word86;
        state.word79 = state.word15 ^ state.word79;
        state.word79 = state.word66 & ~state.word79;
        state.word79 = state.word67 ^ state.word79;
        state.word90 = state.word79 ^ state.word90;
        state.word65 = state.word85 & ~state.word65;
        state.word65 = state.word72 ^ state.word65;
        state.word91 = state.word65 ^ state.word91;
        // word65 = word85 AND NOT word87, so word85 AND NOT word65 on the next line equals word85
        // AND word87.
        state.word65 = state.word85 & ~state.word87;
        state.word72 = state.word85 & ~state.word65;
        state.word72 = state.word55 & ~state.word72;
        state.word72 = state.word86 | state.word72;
        state.word72 = state.word24 ^ state.word72;
        state.word72 = state.word66 & ~state.word72;
        state.word02 = state.word65 ^ state.word02;
        state.word02 = state.word86 | state.word02;
        state.word02 = state.word40 ^ state.word02;
        state.word02 = state.word66 & state.word02;
        state.word02 = state.word69 ^ state.word02;
        // word92 is folded here; the stretch that follows derives many terms from word92, word53,
        // word60, word58 and word88.
        state.word92 = state.word02 ^ state.word92;
        state.word02 = state.word92 & state.word53;
        state.word69 = state.word60 & state.word02;
        state.word69 = state.word92 ^ state.word69;
        state.word69 = state.word88 & ~state.word69;
        state.word40 = state.word60 & state.word02;
        state.word24 = state.word60 & ~state.word92;
        state.word24 = state.word53 ^ state.word24;
        state.word24 = state.word24 | state.word88;
        // word58 AND NOT (word92 AND word58) reduces to word58 AND NOT word92.
        state.word79 = state.word92 & state.word58;
        state.word67 = state.word58 & ~state.word79;
        // word22 still holds word60 AND word53 from the copy step, so this makes it word92 XOR
        // (word60 AND word53).
        state.word22 = state.word92 ^ state.word22;
        state.word15 = state.word60 & ~state.word92;
        state.word63 = state.word92 & ~state.word58;
        // word75 = word53 XOR word92 serves as a mask for word60 in the next several lines.
        state.word75 = state.word53 ^ state.word92;
        state.word10 = state.word60 & ~state.word75;
        state.word10 = state.word53 ^ state.word10;
        state.word10 = state.word88 & state.word10;
        state.word10 = state.word92 ^ state.word10;
        state.word26 = state.word60 & ~state.word75;
        state.word26 = state.word02 ^ state.word26;
        state.word26 = state.word26 & ~state.word88;
        // word11 and word20 receive the same value; word11 is later folded into word24, while
        // word20 feeds word95 and word31.
        state.word11 = state.word60 & state.word75;
        state.word20 = state.word60 & state.word75;
        state.word59 = state.word75 ^ state.word59;
        state.word59 = state.word59 & ~state.word88;
        state.word31 = state.word60 & ~state.word75;
        state.word93 = state.word92 & state.word91;
        state.word94 = state.word53 | state.word92;
        state.word15 = state.word94 ^ state.word15;
        state.word95 = state.word15 | state.word88;
        state.word95 = state.word20 ^ state.word95;
        state.word69 = state.word15 ^ state.word69;
        state.word94 = state.word60 & ~state.word94;
        state.word94 = state.word02 ^ state.word94;
        state.word59 = state.word94 ^ state.word59;
        state.word94 = state.word88 & state.word94;
        state.word02 = state.word58 & ~state.word92;
        state.word15 = state.word53 & ~state.word92;
        state.word11 = state.word15 ^ state.word11;
        state.word24 = state.word11 ^ state.word24;
        state.word11 = state.word15 | state.word88;
        state.word96 = state.word60 & ~state.word15;
        state.word14 = state.word15 ^ state.word14;
        state.word97 = state.word14 & ~state.word88;
        state.word97 = state.word22 ^ state.word97;
        state.word14 = state.word14 & ~state.word88;
        state.word14 = state.word53 ^ state.word14;
        // word15 is widened with word92 only after its narrower value has been used for word11,
        // word96 and word14.
        state.word15 = state.word15 | state.word92;
        state.word98 = state.word60 & state.word15;
        state.word98 = state.word98 & ~state.word88;
        state.word31 = state.word15 ^ state.word31;
        state.word31 = state.word88 & state.word31;
        state.word31 = state.word20 ^ state.word31;
        state.word20 = state.word60 & state.word15;
        state.word20 = state.word15 ^ state.word20;
        state.word20 = state.word20 & ~state.word88;
        state.word20 = state.word22 ^ state.word20;
        state.word22 = state.word92 | state.word58;
        state.word15 = state.word22 & ~state.word58;
        state.word99 = state.word91 | state.word15;
        // word100 = word92 AND NOT word53 seeds word40, word96 and word18; word18 at this point is
        // still the word60 AND word53 copy.
        state.word100 = state.word92 & ~state.word53;
        state.word40 = state.word100 ^ state.word40;
        state.word94 = state.word40 ^ state.word94;
        state.word40 = state.word40 & ~state.word88;
        state.word40 = state.word92 ^ state.word40;
        state.word96 = state.word100 ^ state.word96;
        state.word11 = state.word96 ^ state.word11;
        state.word96 = state.word60 & state.word100;
        state.word96 = state.word75 ^ state.word96;
        state.word98 = state.word96 ^ state.word98;
        state.word18 = state.word100 ^ state.word18;
        state.word96 = state.word18 & ~state.word88;
        state.word96 = state.word100 ^ state.word96;
        state.word18 = state.word18 & ~state.word88;
        state.word18 = state.word60 ^ state.word18;
        state.word100 = state.word92 ^ state.word58;
        // word65 is still word85 AND NOT word87 here, and word30 is still word63 XOR word01 from
        // the word85 section.
        state.word75 = state.word01 & state.word65;
        state.word64 = state.word75 ^ state.word64;
        state.word64 = state.word64 & ~state.word86;
        state.word75 = state.word55 & ~state.word65;
        state.word75 = state.word30 ^ state.word75;
        state.word64 = state.word75 ^ state.word64;
        state.word72 = state.word64 ^ state.word72;
        // The result is XORed with word36 before word72 is used as a mask on word38 and word27
        // further down.
        state.word72 = state.word72 ^ state.word36;
        state.word65 = state.word01 & ~state.word65;
        state.word65 = state.word62 ^ state.word65;
        state.word62 = state.word55 & ~state.word65;
        state.word62 = state.word39 ^ state.word62;
        state.word16 = state.word62 ^ state.word16;
        state.word16 = state.word66 & ~state.word16;
        state.word65 = state.word55 & state.word65;
        state.word65 = state.word13 ^ state.word65;
        state.word74 = state.word65 ^ state.word74;
        state.word16 = state.word74 ^ state.word16;
        // word101 absorbs word16; word16 and word74 are then both set to word58 AND word101.
        state.word101 = state.word16 ^ state.word101;
        state.word16 = state.word58 & state.word101;
        state.word74 = state.word58 & state.word101;
        // word23 = word101 AND NOT word23, where word23 is still word58 AND NOT word29 from the
        // split above.
        state.word23 = state.word101 & ~state.word23;
        // word70 and word81 still hold word36 AND NOT word80 and word36 AND NOT word27 from the
        // earlier copies, and each is folded with word83.
        state.word70 = state.word83 ^ state.word70;
        state.word12 = state.word70 ^ state.word12;
        state.word81 = state.word83 ^ state.word81;
        state.word17 = state.word81 ^ state.word17;
        state.word34 = state.word17 ^ state.word34;
        state.word17 = state.word36 & ~state.word83;
        state.word17 = state.word33 ^ state.word17;
        state.word17 = state.word17 & ~state.word38;
        state.word17 = state.word78 ^ state.word17;
        state.word17 = state.word84 & ~state.word17;
        state.word17 = state.word34 ^ state.word17;
        state.word102 = state.word17 ^ state.word102;
        // (word08 OR word102) AND NOT word08 reduces to word102 AND NOT word08. word08=0 and
        // word102=1 give 1, and any lane with word08=1 gives 0.
        state.word17 = state.word08 | state.word102;
        state.word17 = state.word17 & ~state.word08;
        state.word34 = state.word103 | state.word17;
        state.word34 = state.word08 ^ state.word34;
        // word78, word33 and word81 each take word103 OR word17 and then diverge through different
        // XORs below.
        state.word78 = state.word103 | state.word17;
        state.word33 = state.word103 | state.word17;
        state.word81 = state.word103 | state.word17;
        state.word70 = state.word08 & ~state.word102;
        state.word70 = state.word70 & ~state.word103;
        state.word70 = state.word17 ^ state.word70;
        state.word70 = state.word104 & ~state.word70;
        // word65 = word08 AND NOT (word102 AND word08), which is word08 AND NOT word102.
        state.word17 = state.word102 & state.word08;
        state.word65 = state.word08 & ~state.word17;
        state.word13 = state.word103 | state.word65;
        state.word13 = state.word17 ^ state.word13;
        state.word17 = state.word102 & ~state.word08;
        state.word78 = state.word17 ^ state.word78;
        state.word78 = state.word104 & ~state.word78;
        state.word62 = state.word17 & ~state.word103;
        state.word62 = state.word104 & ~state.word62;
        state.word17 = state.word17 & ~state.word103;
        state.word17 = state.word65 ^ state.word17;
        state.word78 = state.word17 ^ state.word78;
        state.word62 = state.word17 ^ state.word62;
        state.word17 = state.word104 & state.word102;
        state.word65 = state.word102 ^ state.word08;
        state.word33 = state.word65 ^ state.word33;
        state.word17 = state.word33 ^ state.word17;
        state.word33 = state.word104 & state.word65;
        state.word33 = state.word34 ^ state.word33;
        state.word33 = state.word33 & state.word105;
        state.word34 = state.word103 | state.word65;
        state.word34 = state.word102 ^ state.word34;
        state.word70 = state.word34 ^ state.word70;
        state.word33 = state.word70 ^ state.word33;
        // word06 splits word33 both ways: word70 keeps word06 AND NOT word33, and word33 keeps its
        // lanes outside word06.
        state.word70 = state.word06 & ~state.word33;
        state.word33 = state.word33 & ~state.word06;
        // Recomputes word103 OR word65, this time XORed with word08 instead of word102.
        state.word34 = state.word103 | state.word65;
        state.word34 = state.word08 ^ state.word34;
        state.word39 = state.word104 & ~state.word34;
        state.word39 = state.word81 ^ state.word39;
        state.word39 = state.word105 & state.word39;
        state.word39 = state.word78 ^ state.word39;
        state.word70 = state.word39 ^ state.word70;
        // word106 becomes the selector for the next eight pairs, each computing target = z XOR
        // (word106 AND y), or with NOT y where AND NOT is used.
        state.word106 = state.word70 ^ state.word106;
        state.word96 = state.word106 & state.word96;
        state.word96 = state.word40 ^ state.word96;
        state.word69 = state.word106 & state.word69;
        state.word69 = state.word11 ^ state.word69;
        state.word97 = state.word106 & ~state.word97;
        state.word97 = state.word20 ^ state.word97;
        state.word14 = state.word106 & ~state.word14;
        state.word14 = state.word98 ^ state.word14;
        state.word26 = state.word106 & ~state.word26;
        state.word26 = state.word59 ^ state.word26;
        state.word95 = state.word106 & state.word95;
        state.word95 = state.word31 ^ state.word95;
        state.word94 = state.word106 & ~state.word94;
        state.word94 = state.word24 ^ state.word94;
        state.word18 = state.word106 & state.word18;
        state.word18 = state.word10 ^ state.word18;
        // word33 here is the part outside word06; word39 is added back before the result is folded
        // into word107.
        state.word33 = state.word39 ^ state.word33;
        state.word107 = state.word33 ^ state.word107;
        state.word34 = state.word104 & ~state.word34;
        state.word34 = state.word08 ^ state.word34;
        state.word34 = state.word105 & ~state.word34;
        state.word34 = state.word17 ^ state.word34;
        state.word65 = state.word104 & state.word65;
        state.word65 = state.word13 ^ state.word65;
        state.word65 = state.word105 & state.word65;
        state.word65 = state.word62 ^ state.word65;
        state.word62 = state.word06 & ~state.word65;
        state.word62 = state.word34 ^ state.word62;
        state.word108 = state.word62 ^ state.word108;
        // word47 XOR (word108 AND NOT word47) is word47 OR word108, while word47 XOR (word108 AND
        // word47) a few lines down gives word47 AND NOT word108.
        state.word62 = state.word108 & ~state.word47;
        state.word62 = state.word47 ^ state.word62;
        state.word13 = state.word108 & state.word47;
        state.word17 = state.word108 & state.word47;
        state.word17 = state.word47 ^ state.word17;
        state.word33 = state.word17 & ~state.word90;
        state.word33 = state.word13 ^ state.word33;
        state.word17 = state.word17 & ~state.word90;
        state.word13 = state.word108 & ~state.word47;
        // word65 is cleared where word06 is set, XORed with word34 and then with word84; the next
        // lines split this value against word54.
        state.word65 = state.word65 & ~state.word06;
        state.word65 = state.word34 ^ state.word65;
        state.word65 = state.word65 ^ state.word84;
        // word34 OR word54 equals word65 OR word54, so word39 and word10 hold the same value;
        // word11 below, word54 AND NOT (word54 AND NOT word65), is word54 AND word65.
        state.word34 = state.word65 & ~state.word54;
        state.word39 = state.word34 | state.word54;
        state.word10 = state.word65 | state.word54;
        // word24 and word31 both take word89 OR word10; word31 is later XORed with word20.
        state.word24 = state.word89 | state.word10;
        state.word31 = state.word89 | state.word10;
        state.word59 = state.word65 ^ state.word54;
        state.word98 = state.word54 & state.word65;
        state.word20 = state.word54 & ~state.word65;
        state.word31 = state.word20 ^ state.word31;
        state.word11 = state.word54 & ~state.word20;
        state.word40 = state.word36 & state.word83;
        state.word40 = state.word80 ^ state.word40;
        state.word109 = state.word40 ^ state.word109;
        state.word109 = state.word109 & ~state.word38;
        state.word109 = state.word12 ^ state.word109;
        state.word109 = state.word84 & state.word109;
        state.word109 = state.word82 ^ state.word109;
        // word110 is folded here and then selects throughout a long stretch; word109 briefly holds
        // word111 XOR word110.
        state.word110 = state.word109 ^ state.word110;
        state.word109 = state.word111 ^ state.word110;
        state.word82 = state.word103 | state.word110;
        // After word110 selects, word114 forces lanes on through OR for word12, word40, word117
        // and word113, before their later XORs.
        state.word12 = state.word110 & ~state.word112;
        state.word12 = state.word113 ^ state.word12;
        state.word12 = state.word114 | state.word12;
        state.word40 = state.word115 & ~state.word110;
        state.word40 = state.word116 ^ state.word40;
        state.word40 = state.word114 | state.word40;
        state.word117 = state.word110 & ~state.word117;
        state.word117 = state.word118 ^ state.word117;
        state.word12 = state.word117 ^ state.word12;
        state.word117 = state.word110 & state.word119;
        state.word117 = state.word120 ^ state.word117;
        state.word117 = state.word114 | state.word117;
        state.word117 = state.word109 ^ state.word117;
        state.word113 = state.word110 & ~state.word113;
        state.word113 = state.word112 ^ state.word113;
        state.word113 = state.word114 | state.word113;
        state.word112 = state.word110 & state.word115;
        state.word112 = state.word115 ^ state.word112;
        state.word109 = state.word112 & ~state.word114;
        state.word109 = state.word112 ^ state.word109;
        state.word109 = state.word109 | state.word48;
        // word112 = word110 AND NOT word43 seeds several values, which word103 and word116 then
        // mask.
        state.word112 = state.word110 & ~state.word43;
        state.word120 = state.word42 & state.word112;
        state.word118 = state.word112 ^ state.word42;
        state.word118 = state.word118 & state.word103;
        state.word118 = state.word118 & ~state.word116;
        state.word80 = state.word112 & state.word103;
        state.word121 = state.word110 & ~state.word121;
        state.word121 = state.word122 ^ state.word121;
        state.word123 = state.word121 ^ state.word123;
        state.word109 = state.word123 ^ state.word109;
        // word124 absorbs word109; from here word124, word47, word108 and word90 drive the next
        // block.
        state.word124 = state.word109 ^ state.word124;
        state.word109 = state.word47 ^ state.word124;
        state.word123 = state.word109 ^ state.word108;
        state.word123 = state.word123 | state.word90;
        state.word121 = state.word108 & ~state.word109;
        state.word122 = state.word108 & ~state.word109;
        state.word122 = state.word109 ^ state.word122;
        state.word122 = state.word122 | state.word90;
        state.word70 = state.word124 & ~state.word47;
        state.word13 = state.word70 ^ state.word13;
        state.word13 = state.word90 & state.word13;
        state.word13 = state.word62 ^ state.word13;
        state.word78 = state.word124 & ~state.word70;
        state.word78 = state.word108 & ~state.word78;
        state.word78 = state.word70 ^ state.word78;
        state.word78 = state.word78 | state.word90;
        state.word81 = state.word108 & state.word70;
        state.word81 = state.word81 & ~state.word90;
        state.word64 = state.word70 & ~state.word90;
        state.word64 = state.word108 ^ state.word64;
        state.word75 = state.word70 ^ state.word108;
        state.word30 = state.word75 | state.word90;
        state.word30 = state.word62 ^ state.word30;
        state.word62 = state.word108 & ~state.word70;
        state.word62 = state.word109 ^ state.word62;
        state.word109 = state.word62 | state.word90;
        state.word62 = state.word62 ^ state.word90;
        // word125 = word47 AND NOT word124, so word121 = word124 OR word125 equals word124 OR
        // word47.
        state.word125 = state.word47 & ~state.word124;
        state.word121 = state.word125 ^ state.word121;
        state.word17 = state.word121 ^ state.word17;
        state.word121 = state.word124 | state.word125;
        state.word126 = state.word108 & state.word121;
        state.word126 = state.word125 ^ state.word126;
        state.word127 = state.word90 & state.word121;
        state.word127 = state.word75 ^ state.word127;
        state.word75 = state.word108 & state.word121;
        state.word75 = state.word70 ^ state.word75;
        state.word75 = state.word75 ^ state.word90;
        state.word128 = state.word108 & state.word121;
        state.word128 = state.word124 ^ state.word128;
        state.word128 = state.word128 | state.word90;
        state.word125 = state.word108 & state.word125;
        state.word125 = state.word70 ^ state.word125;
        state.word128 = state.word125 ^ state.word128;
        state.word125 = state.word108 & state.word124;
        state.word78 = state.word125 ^ state.word78;
        state.word125 = state.word108 & state.word124;
        state.word70 = state.word47 & state.word124;
        state.word125 = state.word70 ^ state.word125;
        state.word122 = state.word125 ^ state.word122;
        state.word70 = state.word70 ^ state.word108;
        state.word109 = state.word70 ^ state.word109;
        state.word70 = state.word124 | state.word47;
        state.word70 = state.word108 & ~state.word70;
        state.word70 = state.word121 ^ state.word70;
        state.word70 = state.word70 & ~state.word90;
        state.word70 = state.word126 ^ state.word70;
        state.word129 = state.word110 & ~state.word129;
        state.word129 = state.word130 ^ state.word129;
        state.word129 = state.word129 & ~state.word114;
        // word130 is reassigned only after word129 has used its old value.
        state.word130 = state.word43 ^ state.word110;
        state.word80 = state.word130 ^ state.word80;
        state.word80 = state.word116 | state.word80;
        state.word126 = state.word42 & state.word110;
        state.word121 = state.word43 & state.word110;
        state.word126 = state.word121 ^ state.word126;
        state.word126 = state.word103 | state.word126;
        state.word125 = state.word42 & ~state.word121;
        state.word125 = state.word121 ^ state.word125;
        state.word125 = state.word125 & ~state.word116;
        state.word131 = state.word42 & ~state.word121;
        state.word131 = state.word112 ^ state.word131;
        state.word131 = state.word131 & ~state.word103;
        state.word132 = state.word42 & ~state.word121;
        state.word132 = state.word110 ^ state.word132;
        state.word131 = state.word132 ^ state.word131;
        state.word118 = state.word131 ^ state.word118;
        state.word118 = state.word104 | state.word118;
        state.word131 = state.word42 & state.word121;
        state.word131 = state.word112 ^ state.word131;
        state.word131 = state.word131 & ~state.word103;
        state.word132 = state.word110 & ~state.word121;
        state.word132 = state.word42 & ~state.word132;
        state.word133 = state.word42 & state.word121;
        state.word133 = state.word103 | state.word133;
        state.word133 = state.word130 ^ state.word133;
        state.word125 = state.word133 ^ state.word125;
        state.word118 = state.word125 ^ state.word118;
        // word134 absorbs word118 and becomes the selector for the next long block, with word89 as
        // an OR mask and word57 gating several terms.
        state.word134 = state.word118 ^ state.word134;
        state.word39 = state.word134 & state.word39;
        state.word39 = state.word20 ^ state.word39;
        state.word39 = state.word89 | state.word39;
        state.word118 = state.word134 & ~state.word20;
        state.word118 = state.word20 ^ state.word118;
        state.word125 = state.word89 | state.word118;
        state.word133 = state.word134 & ~state.word20;
        state.word130 = state.word134 & state.word20;
        state.word130 = state.word54 ^ state.word130;
        state.word78 = state.word134 & state.word78;
        state.word78 = state.word109 ^ state.word78;
        state.word109 = state.word134 & state.word65;
        state.word109 = state.word59 ^ state.word109;
        state.word135 = state.word89 | state.word109;
        state.word136 = state.word89 | state.word109;
        state.word137 = state.word134 & state.word59;
        state.word24 = state.word137 ^ state.word24;
        state.word137 = state.word134 & state.word34;
        state.word138 = state.word134 & state.word65;
        state.word138 = state.word138 & ~state.word89;
        state.word138 = state.word130 ^ state.word138;
        state.word123 = state.word134 & ~state.word123;
        state.word123 = state.word64 ^ state.word123;
        state.word123 = state.word57 & state.word123;
        state.word34 = state.word34 ^ state.word134;
        state.word34 = state.word89 | state.word34;
        state.word34 = state.word118 ^ state.word34;
        state.word118 = state.word134 & state.word20;
        state.word118 = state.word20 ^ state.word118;
        state.word118 = state.word118 & ~state.word89;
        state.word64 = state.word89 & ~state.word134;
        state.word20 = state.word134 & state.word20;
        state.word20 = state.word65 ^ state.word20;
        state.word20 = state.word89 | state.word20;
        state.word130 = state.word134 & ~state.word65;
        state.word130 = state.word54 ^ state.word130;
        state.word139 = state.word130 & state.word89;
        state.word139 = state.word109 ^ state.word139;
        state.word136 = state.word130 ^ state.word136;
        state.word98 = state.word134 & state.word98;
        state.word98 = state.word10 ^ state.word98;
        state.word135 = state.word98 ^ state.word135;
        state.word98 = state.word134 & ~state.word54;
        state.word98 = state.word65 ^ state.word98;
        state.word20 = state.word98 ^ state.word20;
        state.word128 = state.word134 & ~state.word128;
        state.word128 = state.word70 ^ state.word128;
        state.word98 = state.word134 & ~state.word65;
        state.word98 = state.word10 ^ state.word98;
        state.word81 = state.word134 & ~state.word81;
        state.word81 = state.word62 ^ state.word81;
        state.word123 = state.word81 ^ state.word123;
        state.word119 = state.word123 ^ state.word119;
        state.word123 = state.word134 & ~state.word59;
        state.word123 = state.word11 ^ state.word123;
        state.word123 = state.word89 | state.word123;
        state.word123 = state.word98 ^ state.word123;
        state.word98 = state.word134 & state.word65;
        state.word98 = state.word65 ^ state.word98;
        state.word125 = state.word98 ^ state.word125;
        state.word75 = state.word75 | state.word134;
        state.word75 = state.word70 ^ state.word75;
        state.word122 = state.word134 & ~state.word122;
        state.word122 = state.word13 ^ state.word122;
        state.word122 = state.word122 & state.word57;
        state.word122 = state.word78 ^ state.word122;
        state.word86 = state.word122 ^ state.word86;
        state.word17 = state.word134 & state.word17;
        state.word17 = state.word33 ^ state.word17;
        state.word17 = state.word57 & ~state.word17;
        state.word17 = state.word128 ^ state.word17;
        // The XOR with word140 comes before the complement; word128 gets NOT word17, so the two
        // fields differ in every bit. The same complement pattern follows for word75, word14,
        // word26 and word96.
        state.word17 = state.word17 ^ state.word140;
        state.word128 = ~state.word17;
        state.word30 = state.word134 & ~state.word30;
        state.word30 = state.word127 ^ state.word30;
        state.word30 = state.word57 & ~state.word30;
        state.word30 = state.word75 ^ state.word30;
        state.word30 = state.word30 ^ state.word103;
        state.word75 = ~state.word30;
        // word59 is flipped by word134 and folded into word39, whose value came from the word134
        // gating above.
        state.word59 = state.word59 ^ state.word134;
        state.word39 = state.word59 ^ state.word39;
        state.word141 = state.word110 & state.word141;
        state.word141 = state.word116 ^ state.word141;
        state.word113 = state.word141 ^ state.word113;
        state.word113 = state.word48 | state.word113;
        state.word141 = state.word42 & state.word110;
        state.word141 = state.word110 ^ state.word141;
        state.word141 = state.word141 & ~state.word103;
        state.word141 = state.word43 ^ state.word141;
        state.word141 = state.word116 | state.word141;
        state.word59 = state.word42 & ~state.word110;
        state.word59 = state.word59 & ~state.word103;
        state.word111 = state.word110 & ~state.word111;
        state.word111 = state.word142 ^ state.word111;
        state.word40 = state.word111 ^ state.word40;
        state.word113 = state.word40 ^ state.word113;
        // word38 is assigned only here; its earlier reads used the entry value, and the masks
        // below use this one.
        state.word38 = state.word113 ^ state.word38;
        state.word113 = state.word38 & ~state.word72;
        state.word40 = state.word38 & ~state.word72;
        state.word143 = state.word110 & ~state.word143;
        state.word143 = state.word115 ^ state.word143;
        state.word143 = state.word143 & ~state.word114;
        state.word144 = state.word110 & ~state.word144;
        state.word144 = state.word145 ^ state.word144;
        state.word129 = state.word144 ^ state.word129;
        state.word129 = state.word129 & ~state.word48;
        state.word129 = state.word12 ^ state.word129;
        // word146 absorbs word129 and then selects in four pairs, for word14, word18, word96 and
        // word97.
        state.word146 = state.word129 ^ state.word146;
        state.word14 = state.word146 & ~state.word14;
        state.word14 = state.word94 ^ state.word14;
        state.word06 = state.word14 ^ state.word06;
        state.word14 = ~state.word06;
        state.word18 = state.word146 & state.word18;
        state.word18 = state.word26 ^ state.word18;
        state.word18 = state.word18 ^ state.word116;
        state.word26 = ~state.word18;
        state.word96 = state.word146 & ~state.word96;
        state.word96 = state.word95 ^ state.word96;
        state.word147 = state.word96 ^ state.word147;
        state.word96 = ~state.word147;
        state.word97 = state.word146 & state.word97;
        state.word97 = state.word69 ^ state.word97;
        // word87 is folded; word97 is then reused as word110 XOR word42 for the next block.
        state.word87 = state.word97 ^ state.word87;
        state.word97 = state.word110 ^ state.word42;
        state.word126 = state.word97 ^ state.word126;
        state.word97 = state.word43 | state.word110;
        state.word69 = state.word42 & ~state.word97;
        state.word69 = state.word121 ^ state.word69;
        state.word121 = state.word42 & state.word97;
        state.word121 = state.word97 ^ state.word121;
        state.word121 = state.word103 | state.word121;
        state.word121 = state.word69 ^ state.word121;
        state.word120 = state.word97 ^ state.word120;
        state.word120 = state.word120 & ~state.word116;
        state.word120 = state.word121 ^ state.word120;
        state.word121 = state.word42 & ~state.word97;
        state.word121 = state.word43 ^ state.word121;
        state.word121 = state.word121 & ~state.word103;
        state.word121 = state.word19 ^ state.word121;
        state.word80 = state.word121 ^ state.word80;
        state.word121 = state.word42 & ~state.word97;
        state.word121 = state.word112 ^ state.word121;
        state.word121 = state.word121 & state.word103;
        state.word121 = state.word43 ^ state.word121;
        state.word141 = state.word121 ^ state.word141;
        state.word141 = state.word141 | state.word104;
        state.word141 = state.word120 ^ state.word141;
        // word27 is updated a second time. The block below combines this new word27 with word41,
        // word28, word72 and word38, while earlier reads saw the value from the XOR chain.
        state.word27 = state.word141 ^ state.word27;
        state.word141 = state.word27 & ~state.word41;
        state.word120 = state.word27 & ~state.word72;
        // word120 = word27 AND NOT word72, so word27 AND NOT word120 is word27 AND word72.
        state.word121 = state.word27 & ~state.word120;
        state.word121 = state.word38 & ~state.word121;
        state.word40 = state.word120 ^ state.word40;
        state.word112 = state.word120 ^ state.word38;
        state.word19 = state.word38 & state.word120;
        state.word69 = state.word38 & state.word120;
        state.word95 = state.word27 & ~state.word41;
        state.word95 = state.word28 ^ state.word95;
        state.word94 = state.word27 & ~state.word28;
        // word129 = word27 XOR word28; word12 and word145 both take word41 OR word129, and word144
        // and word115 both take word129 AND NOT word41.
        state.word129 = state.word27 ^ state.word28;
        state.word12 = state.word41 | state.word129;
        state.word144 = state.word129 & ~state.word41;
        state.word145 = state.word41 | state.word129;
        state.word115 = state.word129 & ~state.word41;
        state.word111 = state.word38 & state.word27;
        state.word127 = state.word38 & ~state.word27;
        state.word33 = state.word41 | state.word27;
        state.word33 = state.word129 ^ state.word33;
        state.word129 = state.word28 | state.word27;
        state.word122 = state.word41 | state.word129;
        state.word129 = state.word129 & ~state.word28;
        state.word78 = state.word41 | state.word129;
        state.word122 = state.word129 ^ state.word122;
        state.word129 = state.word38 & state.word27;
        state.word13 = state.word38 & ~state.word27;
        state.word70 = state.word72 | state.word27;
        state.word98 = state.word70 ^ state.word38;
        state.word11 = state.word38 & ~state.word70;
        state.word11 = state.word72 ^ state.word11;
        state.word81 = state.word38 & ~state.word70;
        state.word113 = state.word70 ^ state.word113;
        state.word113 = state.word65 & ~state.word113;
        state.word70 = state.word38 & ~state.word27;
        state.word70 = state.word120 ^ state.word70;
        state.word62 = state.word27 & state.word28;
        state.word10 = state.word28 & ~state.word62;
        state.word12 = state.word10 ^ state.word12;
        state.word115 = state.word10 ^ state.word115;
        state.word130 = state.word41 | state.word10;
        state.word130 = state.word10 ^ state.word130;
        state.word04 = state.word62 ^ state.word04;
        state.word62 = state.word72 & ~state.word27;
        state.word10 = state.word38 & ~state.word62;
        state.word121 = state.word62 ^ state.word121;
        state.word129 = state.word62 ^ state.word129;
        state.word69 = state.word62 ^ state.word69;
        state.word109 = state.word62 | state.word27;
        state.word19 = state.word109 ^ state.word19;
        state.word10 = state.word109 ^ state.word10;
        state.word10 = state.word65 & state.word10;
        state.word109 = state.word38 & ~state.word62;
        state.word109 = state.word62 ^ state.word109;
        state.word148 = state.word38 & state.word62;
        state.word148 = state.word120 ^ state.word148;
        state.word13 = state.word62 ^ state.word13;
        state.word149 = state.word62 ^ state.word38;
        state.word150 = state.word38 & state.word27;
        state.word150 = state.word72 ^ state.word150;
        state.word151 = state.word72 ^ state.word27;
        state.word152 = state.word38 & state.word151;
        state.word152 = state.word72 ^ state.word152;
        state.word153 = state.word151 ^ state.word38;
        state.word127 = state.word151 ^ state.word127;
        state.word151 = state.word28 & ~state.word27;
        state.word141 = state.word151 ^ state.word141;
        state.word154 = state.word27 ^ state.word41;
        // word97 is still word43 OR word110, so removing the word110 lanes leaves word43 AND NOT
        // word110.
        state.word97 = state.word97 & ~state.word110;
        state.word103 = state.word103 | state.word97;
        state.word103 = state.word132 ^ state.word103;
        state.word103 = state.word103 & ~state.word116;
        state.word132 = state.word42 & ~state.word110;
        state.word132 = state.word110 ^ state.word132;
        state.word131 = state.word132 ^ state.word131;
        state.word103 = state.word131 ^ state.word103;
        state.word103 = state.word103 & ~state.word104;
        state.word103 = state.word80 ^ state.word103;
        state.word155 = state.word103 ^ state.word155;
        state.word103 = state.word88 & ~state.word155;
        state.word80 = state.word88 ^ state.word155;
        state.word131 = state.word155 | state.word88;
        state.word132 = state.word88 & ~state.word155;
        state.word156 = state.word155 | state.word88;
        state.word157 = state.word88 & ~state.word155;
        state.word158 = state.word88 & ~state.word155;
        // word88 XOR (word88 AND NOT word155) equals word88 AND word155; after an AND with
        // word124, the result gates word90 through NOT.
        state.word158 = state.word88 ^ state.word158;
        state.word158 = state.word158 & state.word124;
        state.word158 = state.word90 & ~state.word158;
        state.word159 = state.word110 & ~state.word159;
        state.word159 = state.word142 ^ state.word159;
        state.word143 = state.word159 ^ state.word143;
        state.word143 = state.word143 | state.word48;
        state.word143 = state.word117 ^ state.word143;
        // word32 absorbs word143. The rest of the block uses word32 and word101 as selectors, with
        // word107 gating, on terms built from word29, word58, word21 and word52.
        state.word32 = state.word143 ^ state.word32;
        state.word143 = state.word21 & ~state.word32;
        state.word143 = state.word29 ^ state.word143;
        state.word143 = state.word101 | state.word143;
        state.word117 = state.word52 & ~state.word32;
        state.word117 = state.word52 ^ state.word117;
        state.word159 = state.word117 & ~state.word101;
        state.word94 = state.word94 & state.word32;
        state.word94 = state.word130 ^ state.word94;
        state.word94 = state.word29 & state.word94;
        state.word142 = state.word32 | state.word21;
        state.word142 = state.word58 ^ state.word142;
        state.word142 = state.word101 & ~state.word142;
        state.word144 = state.word32 & ~state.word144;
        state.word144 = state.word122 ^ state.word144;
        state.word122 = state.word25 & ~state.word32;
        state.word160 = state.word32 | state.word29;
        state.word160 = state.word29 ^ state.word160;
        state.word159 = state.word160 ^ state.word159;
        state.word16 = state.word160 ^ state.word16;
        state.word16 = state.word107 & ~state.word16;
        state.word16 = state.word159 ^ state.word16;
        state.word160 = state.word160 & ~state.word101;
        state.word159 = state.word32 | state.word58;
        state.word161 = state.word101 & ~state.word159;
        state.word161 = state.word25 ^ state.word161;
        state.word161 = state.word107 & state.word161;
        state.word162 = state.word101 & ~state.word159;
        state.word162 = state.word122 ^ state.word162;
        state.word161 = state.word162 ^ state.word161;
        state.word159 = state.word101 & ~state.word159;
        state.word159 = state.word29 ^ state.word159;
        state.word159 = state.word107 & ~state.word159;
        // word56 is still word29 AND NOT word58 from the earlier split.
        state.word56 = state.word32 | state.word56;
        state.word56 = state.word21 ^ state.word56;
        state.word23 = state.word56 ^ state.word23;
        state.word159 = state.word23 ^ state.word159;
        state.word23 = state.word68 ^ state.word32;
        state.word160 = state.word23 ^ state.word160;
        state.word12 = state.word12 & ~state.word32;
        state.word12 = state.word130 ^ state.word12;
        state.word12 = state.word29 & ~state.word12;
        state.word130 = state.word71 & ~state.word32;
        state.word130 = state.word52 ^ state.word130;
        state.word74 = state.word130 ^ state.word74;
        state.word74 = state.word107 & state.word74;
        state.word143 = state.word130 ^ state.word143;
        state.word71 = state.word71 & ~state.word32;
        state.word71 = state.word101 & ~state.word71;
        state.word71 = state.word23 ^ state.word71;
        state.word95 = state.word32 & state.word95;
        state.word95 = state.word154 ^ state.word95;
        state.word154 = state.word101 | state.word32;
        state.word74 = state.word154 ^ state.word74;
        state.word145 = state.word32 | state.word145;
        state.word145 = state.word151 ^ state.word145;
        state.word145 = state.word29 & state.word145;
        state.word145 = state.word95 ^ state.word145;
        state.word151 = state.word32 & state.word151;
        state.word151 = state.word78 ^ state.word151;
        state.word151 = state.word29 & ~state.word151;
        state.word151 = state.word144 ^ state.word151;
        state.word144 = state.word52 & ~state.word32;
        state.word144 = state.word68 ^ state.word144;
        state.word144 = state.word144 & ~state.word101;
        state.word144 = state.word117 ^ state.word144;
        state.word144 = state.word107 & ~state.word144;
        state.word141 = state.word32 & state.word141;
        state.word141 = state.word33 ^ state.word141;
        state.word12 = state.word141 ^ state.word12;
        state.word115 = state.word32 & ~state.word115;
        state.word115 = state.word04 ^ state.word115;
        state.word94 = state.word115 ^ state.word94;
        state.word115 = state.word21 & ~state.word32;
        state.word115 = state.word25 ^ state.word115;
        state.word115 = state.word115 & ~state.word101;
        state.word115 = state.word23 ^ state.word115;
        state.word144 = state.word115 ^ state.word144;
        state.word68 = state.word32 | state.word68;
        state.word68 = state.word21 ^ state.word68;
        state.word142 = state.word68 ^ state.word142;
        state.word142 = state.word107 & ~state.word142;
        state.word142 = state.word160 ^ state.word142;
        state.word160 = state.word58 & ~state.word32;
        state.word160 = state.word58 ^ state.word160;
        state.word160 = state.word160 & ~state.word101;
        state.word160 = state.word32 ^ state.word160;
        state.word160 = state.word107 & state.word160;
        state.word160 = state.word143 ^ state.word160;
        // word52 is narrowed to its lanes outside word32 and inside word101, inverted through
        // word107, and XORed with word71.
        state.word52 = state.word52 & ~state.word32;
        state.word52 = state.word52 & state.word101;
        state.word52 = state.word107 & ~state.word52;
        state.word52 = state.word71 ^ state.word52;
        // word42 AND word43 AND NOT word110 becomes word71; word82 and word59 each fold it in
        // before the results merge into word163.
        state.word71 = state.word43 & ~state.word110;
        state.word71 = state.word42 & state.word71;
        state.word82 = state.word71 ^ state.word82;
        state.word82 = state.word116 | state.word82;
        state.word82 = state.word97 ^ state.word82;
        state.word82 = state.word82 & ~state.word104;
        state.word59 = state.word71 ^ state.word59;
        state.word59 = state.word116 | state.word59;
        state.word59 = state.word126 ^ state.word59;
        state.word82 = state.word59 ^ state.word82;
        state.word163 = state.word82 ^ state.word163;
        // The last assignment leaves word36 AND NOT word83 in word83; nothing later in this call
        // reads it, so it matters only to later readers of the state.
        state.word83 = state.word36 & ~state.word83;
    }

}
