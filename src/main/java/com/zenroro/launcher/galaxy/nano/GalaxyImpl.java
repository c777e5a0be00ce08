/*
 * Holds one galaxy page's state as a protobuf nano message and turns it into wire bytes and back.
 * writeTo and computeSerializedSize test the same fields in the same order and skip each field
 * that holds its default, so the reported size matches the bytes written. mergeFrom reads tags
 * until the input ends. It overwrites pathStyle and themeStyle, appends stars to any already held,
 * and passes each star's bytes to StarImpl.mergeFrom.
 */
package com.zenroro.launcher.galaxy.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The saved state of one galaxy page: its stars, whether they follow a theme path, and the theme.
 */
public final class GalaxyImpl extends MessageNano {
    public StarImpl[] stars;
    public int pathStyle;
    public String themeStyle;

    public GalaxyImpl() {
        clear();
    }

    public GalaxyImpl clear() {
        // The shared zero-length star array, not null, so the loops below need no null case.
        // Setting cachedSize to -1 marks the size as not yet computed.
        stars = StarImpl.emptyArray();
        pathStyle = 0;
        themeStyle = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null star becomes its own record under field 1. Null entries are dropped, so
        // reading the bytes back yields fewer stars than the array held.
        if (stars != null && stars.length > 0) {
            for (int i = 0; i < stars.length; i++) {
                StarImpl element = stars[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (pathStyle != 0) {
            output.writeInt32(2, pathStyle);
        }
        // themeStyle must not be null here, because equals is called on it.
        if (!themeStyle.equals("")) {
            output.writeString(3, themeStyle);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (stars != null && stars.length > 0) {
            for (int i = 0; i < stars.length; i++) {
                StarImpl element = stars[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (pathStyle != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, pathStyle);
        }
        if (!themeStyle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, themeStyle);
        }
        return size;
    }

    @Override
    public GalaxyImpl mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input has ended.
                case 0:
                    return this;
                default: {
                    // An unknown field is skipped. A false result ends the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // The tag is the field number times 8 plus the wire type: 10 is field 1 with type
                // 2, a length-prefixed message. The count covers the run of tag-10 records that
                // follows. With 2 stars held and 3 records, the new array holds 5 and slots 2 to 4
                // are filled.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.stars == null ? 0 : this.stars.length;
                    StarImpl[] newArray = new StarImpl[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.stars, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StarImpl();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new StarImpl();
                    input.readMessage(newArray[i]);
                    this.stars = newArray;
                    break;
                }
                // 16 is field 2 as a varint. 26 is field 3 as a length-prefixed string.
                case 16: {
                    this.pathStyle = input.readInt32();
                    break;
                }
                case 26: {
                    this.themeStyle = input.readString();
                    break;
                }
            }
        }
    }
}
