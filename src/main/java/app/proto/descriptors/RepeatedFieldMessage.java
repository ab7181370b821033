/*
 * Holds a protobuf-style message with two repeated fields, plus any unrecognized fields kept as
 * raw bytes: field 1 is a list of nested messages and field 5 a list of int32 values. The parsing
 * constructor fills the lists from an input stream, and getSerializedSize computes and caches the
 * encoded size. writeTo emits field 1, then field 5 as one packed run, then the unknown fields, in
 * the same order the size is summed. writeTo reads the packed length that getSerializedSize
 * stores, so the size must be computed first, which writeTo does itself.
 */
package app.proto.descriptors;

import com.google.android.gms.internal.ads.ax1;
import com.google.android.gms.internal.ads.j4_2;

import proto.ByteOutput;
import proto.ExtensionFactory;
import proto.ExtensionRegistry;
import proto.FieldMessage;
import proto.InvalidMessageException;
import proto.MessageBuilder;
import proto.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedFieldMessage extends ExtensionFactory {
    public static final MessageParser PARSER = new MessageParser(3);
    public static final RepeatedFieldMessage DEFAULT_INSTANCE;
    public List messages;
    public List numbers;
    /**
     * Summed size of the field 5 values, without tag or length prefix. It stays -1 until
     * getSerializedSize runs, and writeTo emits it as the packed run's length.
     */
    public int packedNumbersSize = -1;
    public UnknownFieldSet unknownFields;
    /**
     * Caches the isInitialized answer as 1 once checked; -1 means not yet checked.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached encoded size, -1 until first computed; the cache assumes the lists are not changed
     * afterwards.
     */
    public int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE = new RepeatedFieldMessage();
        List list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.messages = list;
        DEFAULT_INSTANCE.numbers = list;
    }

    /**
     * Leaves messages and numbers unset; only the default instance gets the shared empty list,
     * from the static block.
     */
    public RepeatedFieldMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public RepeatedFieldMessage(RepeatedFieldMessageBuilder repeatedFieldMessageBuilder) {
        this.unknownFields = repeatedFieldMessageBuilder.unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int numbersSize = 0;
        int messagesSize = 0;
        for (int i = 0; i < this.messages.size(); i++) {
            messagesSize += j4_2.d(1, (FieldMessage) this.messages.get(i));
        }
        for (int i = 0; i < this.numbers.size(); i++) {
            numbersSize += j4_2.c((Integer) this.numbers.get(i));
        }
        int total = messagesSize + numbersSize;
        // The packed header is added only when there is at least one number, so an empty list adds
        // nothing beyond the field 1 entries and unknown fields.
        if (!this.numbers.isEmpty()) {
            // one tag byte plus the length prefix of the packed numbers
            total = total + 1 + j4_2.c(numbersSize);
        }
        this.packedNumbersSize = numbersSize;
        this.memoizedSize = this.unknownFields.size() + total;
        return this.memoizedSize;
    }

    /**
     * Both builder methods start the lists from the shared empty list; toBuilder then merges this
     * message in via mergeFrom.
     */
    @Override
    public final MessageBuilder newBuilder() {
        RepeatedFieldMessageBuilder repeatedFieldMessageBuilder = new RepeatedFieldMessageBuilder();
        List list = Collections.EMPTY_LIST;
        repeatedFieldMessageBuilder.messages = list;
        repeatedFieldMessageBuilder.numbers = list;
        return repeatedFieldMessageBuilder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        RepeatedFieldMessageBuilder repeatedFieldMessageBuilder = new RepeatedFieldMessageBuilder();
        List list = Collections.EMPTY_LIST;
        repeatedFieldMessageBuilder.messages = list;
        repeatedFieldMessageBuilder.numbers = list;
        repeatedFieldMessageBuilder.mergeFrom(this);
        return repeatedFieldMessageBuilder;
    }

    @Override
    public final void writeTo(j4_2 output) {
        getSerializedSize();
        for (int i = 0; i < this.messages.size(); i++) {
            output.o(1, (FieldMessage) this.messages.get(i));
        }
        // Field 5 is always written under tag 42 as one packed run, even when it was parsed from
        // separate tag-40 entries, so the re-encoded bytes can differ from the input.
        if (this.numbers.size() > 0) {
            output.v(42);
            output.v(this.packedNumbersSize);
        }
        for (int i2 = 0; i2 < this.numbers.size(); i2++) {
            output.n((Integer) this.numbers.get(i2));
        }
        output.r(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields to check, so this always reports true and only records that
        // in the cache.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public RepeatedFieldMessage(ax1 input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        List list = Collections.EMPTY_LIST;
        this.messages = list;
        this.numbers = list;
        ByteOutput byteOutput = new ByteOutput();
        // Unrecognized fields met during parsing go through codedOutput into byteOutput, whose
        // bytes become unknownFields once parsing ends.
        j4_2 codedOutput = j4_2.j(byteOutput, 1);
        boolean done = false;
        // Bit 1 of i marks that messages now holds a fresh ArrayList, and bit 2 does the same for
        // numbers. Until then each still points at the shared immutable empty list, which must not
        // be added to.
        int i = 0;
        while (!done) {
            try {
                try {
                    int n = input.n();
                    // A tag of 0 ends parsing.
                    if (n != 0) {
                        if (n == 10) {
                            // field 1: nested message
                            if ((i & 1) != 1) {
                                this.messages = new ArrayList();
                                i |= 1;
                            }
                            this.messages.add(input.g(RetentionBannerUpdateScope.PARSER, extensionRegistry));
                            continue;
                        } else if (n == 40) {
                            // field 5: single varint
                            if ((i & 2) != 2) {
                                this.numbers = new ArrayList();
                                i |= 2;
                            }
                            this.numbers.add(Integer.valueOf(input.k()));
                            continue;
                        } else if (n != 42) {
                            if (input.q(n, codedOutput)) {
                                continue;
                            }
                        } else {
                            // field 5: length-delimited run of varints
                            int previousLimit = input.d(input.k());
                            // The list is allocated only when the run has bytes left, so an empty
                            // packed run leaves numbers as the shared empty list. The value saved
                            // from input.d is handed back to input.c after the run.
                            if ((i & 2) != 2 && input.b() > 0) {
                                this.numbers = new ArrayList();
                                i |= 2;
                            }
                            while (input.b() > 0) {
                                this.numbers.add(Integer.valueOf(input.k()));
                            }
                            input.c(previousLimit);
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidMessageException e) {
                    // The partly filled message rides on the exception as unfinishedMessage; an
                    // IOException is wrapped into an InvalidMessageException and tagged the same
                    // way.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidMessageException invalidMessageException = new InvalidMessageException(e.getMessage());
                    invalidMessageException.unfinishedMessage = this;
                    throw invalidMessageException;
                }
            } catch (Throwable t) {
                // Even on failure the lists are frozen and unknownFields is built before
                // rethrowing, so the unfinished message has the same shape as a finished one.
                if ((i & 1) == 1) {
                    this.messages = Collections.unmodifiableList(this.messages);
                }
                if ((i & 2) == 2) {
                    this.numbers = Collections.unmodifiableList(this.numbers);
                }
                try {
                    codedOutput.i();
                } catch (IOException ignored) {
                } finally {
                    // Assigned in finally, so unknownFields is set even if codedOutput.i() throws.
                    this.unknownFields = byteOutput.build();
                }
                throw t;
            }
        }
        // On a normal end this repeats the freezing and unknown-field capture of the failure path.
        if ((i & 1) == 1) {
            this.messages = Collections.unmodifiableList(this.messages);
        }
        if ((i & 2) == 2) {
            this.numbers = Collections.unmodifiableList(this.numbers);
        }
        try {
            codedOutput.i();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = byteOutput.build();
        }
    }
}
