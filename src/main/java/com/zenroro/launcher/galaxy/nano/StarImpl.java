/*
 * Turns one star into protobuf nano wire bytes and back. writeTo and computeSerializedSize test
 * the same fields in the same order and skip each field that holds its default, so the computed
 * size matches what is written. mergeFrom reads tags until the input ends. It overwrites the
 * scalar fields and appends to relativeStar. relativeStar is written as one tagged varint per id,
 * but it is read in both that form and the packed form. emptyArray supplies the shared zero-length
 * array that GalaxyImpl uses for its cleared star list.
 */
package com.zenroro.launcher.galaxy.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One star of a galaxy page: its id, place (x and y as fractions of the page, or radius and angle
 * on an orbit), the ids it links to, and what it holds.
 */
public final class StarImpl extends MessageNano {
    /**
     * volatile so that a thread seeing the non-null reference also sees the finished array, which
     * the check-lock-check in emptyArray relies on.
     */
    private static volatile StarImpl[] _emptyArray;

    public int id;
    public float x;
    public float y;
    public int[] relativeStar;
    public boolean hasItem;
    public long screenId;
    public int addIcon;
    public boolean canAddItem;
    public int radius;
    public float angle;
    public int addDecoration;

    /**
     * The lock is taken only while the array is still null. The inner check keeps two threads that
     * both passed the outer check from making two arrays.
     */
    public static StarImpl[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StarImpl[0];
                }
            }
        }
        return _emptyArray;
    }

    public StarImpl() {
        clear();
    }

    public StarImpl clear() {
        id = 0;
        x = 0F;
        y = 0F;
        // A shared empty array rather than null. mergeFrom never writes into it, because every
        // read builds a new array and copies the old entries over.
        relativeStar = WireFormatNano.EMPTY_INT_ARRAY;
        hasItem = false;
        screenId = 0L;
        addIcon = 0;
        canAddItem = false;
        radius = 0;
        angle = 0F;
        addDecoration = 0;
        // -1 marks the serialized size as not yet computed, so it is worked out again on the next
        // request.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0) {
            output.writeInt32(1, id);
        }
        // Bit patterns are compared instead of values, so 0.0F is skipped while -0.0F, whose bits
        // differ, is written. NaN is written too.
        if (Float.floatToIntBits(x) != Float.floatToIntBits(0F)) {
            output.writeFloat(2, x);
        }
        if (Float.floatToIntBits(y) != Float.floatToIntBits(0F)) {
            output.writeFloat(3, y);
        }
        if (relativeStar != null && relativeStar.length > 0) {
            for (int i = 0; i < relativeStar.length; i++) {
                // Not packed: every id gets its own field-4 tag. A list [3, 5] becomes two
                // records.
                output.writeInt32(4, relativeStar[i]);
            }
        }
        if (hasItem) {
            output.writeBool(5, hasItem);
        }
        if (screenId != 0L) {
            output.writeInt64(6, screenId);
        }
        if (addIcon != 0) {
            output.writeInt32(7, addIcon);
        }
        if (canAddItem) {
            output.writeBool(8, canAddItem);
        }
        if (radius != 0) {
            output.writeInt32(9, radius);
        }
        if (Float.floatToIntBits(angle) != Float.floatToIntBits(0F)) {
            output.writeFloat(10, angle);
        }
        if (addDecoration != 0) {
            output.writeInt32(11, addDecoration);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
        }
        if (Float.floatToIntBits(x) != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, x);
        }
        if (Float.floatToIntBits(y) != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, y);
        }
        if (relativeStar != null && relativeStar.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < relativeStar.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(relativeStar[i]);
            }
            size += dataSize;
            // One tag byte per element, matching the unpacked form in writeTo. Tag 32 (field 4
            // times 8) is below 128, so it fits in one varint byte.
            size += 1 * relativeStar.length;
        }
        if (hasItem) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, hasItem);
        }
        if (screenId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, screenId);
        }
        if (addIcon != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, addIcon);
        }
        if (canAddItem) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, canAddItem);
        }
        if (radius != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, radius);
        }
        if (Float.floatToIntBits(angle) != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(10, angle);
        }
        if (addDecoration != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, addDecoration);
        }
        return size;
    }

    @Override
    public StarImpl mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // An unknown tag is skipped. A false result ends the read.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // The tag is the field number times 8 plus the wire type. 8 is field 1 as a
                // varint. 21 and 29 are fields 2 and 3 with type 5, a fixed 4-byte float.
                case 8: {
                    this.id = input.readInt32();
                    break;
                }
                case 21: {
                    this.x = input.readFloat();
                    break;
                }
                case 29: {
                    this.y = input.readFloat();
                    break;
                }
                case 32: {
                    // Counts the run of tag-32 records starting here without consuming them. New
                    // ids are appended after any held ones: with 2 ids held and 3 records, the
                    // array grows to 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int i = this.relativeStar == null ? 0 : this.relativeStar.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.relativeStar, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        // Consumes the next tag, which the count says is another 32, so the next
                        // id can be read.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readInt32();
                    this.relativeStar = newArray;
                    break;
                }
                // 34 is field 4 with type 2, the packed form: one byte length, then varints back
                // to back.
                case 34: {
                    int length = input.readRawVarint32();
                    // Reads stop at the end of the packed bytes. The returned outer limit is
                    // restored by popLimit once both passes are done.
                    int limit = input.pushLimit(length);
                    // First pass to compute array length.
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts varints. The position is then rewound so the
                    // second pass can store them. For example, packed bytes 03 05 count as 2 and
                    // are stored as 3 and 5.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.relativeStar == null ? 0 : this.relativeStar.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.relativeStar, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.relativeStar = newArray;
                    input.popLimit(limit);
                    break;
                }
                // 40 and 64 are fields 5 and 8 as varint booleans. 48 is field 6, a 64-bit varint.
                // 56 and 72 are fields 7 and 9.
                case 40: {
                    this.hasItem = input.readBool();
                    break;
                }
                case 48: {
                    this.screenId = input.readInt64();
                    break;
                }
                case 56: {
                    this.addIcon = input.readInt32();
                    break;
                }
                case 64: {
                    this.canAddItem = input.readBool();
                    break;
                }
                case 72: {
                    this.radius = input.readInt32();
                    break;
                }
                // 85 is field 10 (80) with type 5, a fixed float. 88 is field 11 as a varint.
                case 85: {
                    this.angle = input.readFloat();
                    break;
                }
                case 88: {
                    this.addDecoration = input.readInt32();
                    break;
                }
            }
        }
    }

}
