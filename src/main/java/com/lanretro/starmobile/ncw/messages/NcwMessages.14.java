package com.lanretro.starmobile.ncw.messages;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the nested message types. Each keeps field presence in bitField0_, with 0x1 for field
 * 1 and 0x2 for field 2.
 */
public final class NcwMessages {

    public interface RequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

    public interface ResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

    public interface ReportOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

    public interface HeaderOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

    public interface EventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  }

  public static final class AppChangeEvent extends com.google.protobuf.GeneratedMessageLite
      implements HeaderOrBuilder {

    public static Parser<AppChangeEvent> PARSER =
        new com.google.protobuf.AbstractParser() {
      public AppChangeEvent parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new AppChangeEvent(input, extensionRegistry, (byte) 0);
      }
    };

    public int version_;
    public int status_;
    int flags_;
    long timestamp_;
    int bitField0_;

    /**
     * These numbers are the values stored in serialized data, so renumbering would change how
     * values already written are read back.
     */
    public enum ChangeType
        implements com.google.protobuf.Internal.EnumLite { INSTALL(0),
    REMOVE(1),
    UPDATE(2),
    ;



      /**
       * Returns null for any number other than 0, 1 or 2, so callers must check the result before
       * use.
       */
      public static ChangeType forNumber(int value) {
        switch (value) {
          case 0: return INSTALL;
          case 1: return REMOVE;
          case 2: return UPDATE;
          default: return null;
        }
      }

      private static com.google.protobuf.Internal.EnumLiteMap<ChangeType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ChangeType>() {
          };


      private final int value;

      private ChangeType(int value) {
        this.value = value;
      }

      @Override
      public final int getNumber() {
        return value;
      }
    }

    public interface ChangeOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    }

    public static final class ComponentInfo extends com.google.protobuf.GeneratedMessageLite
        implements ChangeOrBuilder {

      private static final ComponentInfo defaultInstance = new ComponentInfo();
      private byte memoizedIsInitialized = -1;

      static {
        // The private no-arg constructor sets no fields, so this block fills in the "" defaults.
        // Without it the default instance would hold nulls.
        defaultInstance.initFields();
      }

      private ComponentInfo() {
      }
    
      private ComponentInfo(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 as a length-delimited value (1 << 3 | 2 = 10), and 18 is field 2
              // (2 << 3 | 2).
              case 10: {
                bitField0_ |= 0x00000001;
                name_ = input.l();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                value_ = input.l();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.a(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).a(this);
        } finally {
          a();
        }
      }

      ComponentInfo(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte ignored)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this(input, extensionRegistry);
      }

      private ComponentInfo(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
      }

      ComponentInfo(com.google.protobuf.GeneratedMessageLite.Builder builder, byte ignored) {
        this(builder);
      }
    
      public static Parser<ComponentInfo> PARSER =
          new com.google.protobuf.AbstractParser() {
        public ComponentInfo parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new ComponentInfo(input, extensionRegistry, (byte) 0);
        }
      };
    
      @Override
      public final Parser<ComponentInfo> getParserForType() {
        return PARSER;
      }
    
      int bitField0_;
      private Object name_;

      public final boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      private Object value_;
    
      private void initFields() {
        name_ = "";
        value_ = "";
      }

      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
    
        if (!hasName()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder toBuilder() {
        return new ServiceBuilder().mergeFrom(this);
      }
    
      @Override
      public final void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.a(1, getNameBytes());
        }
        // Each field is written only when its presence bit is set, so an unset value_ is left out
        // rather than sent as an empty string.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.a(2, getValueBytes());
        }
      }
    
      private int memoizedSerializedSize = -1;

      @Override
      public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
    
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .c(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .c(2, getValueBytes());
        }
       
        memoizedSerializedSize = size;
        return size;
      }
      
      public static ComponentInfo getDefaultInstance() {
        return defaultInstance;
      }

      public static ServiceBuilder newBuilder() {
        return new ServiceBuilder();
      }
    
      private com.google.protobuf.ByteString getNameBytes () {
          Object ref = name_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.a((String) ref);
            name_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
      private com.google.protobuf.ByteString getValueBytes () {
          Object ref = value_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.a((String) ref);
            value_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
      
      public static final class ServiceBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
         implements ChangeOrBuilder {

        public int bitField;
        private Object name_ = "";
        public Object value_ = "";

        private ServiceBuilder() {
        }

        private ServiceBuilder parseAndMerge(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ComponentInfo parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (ComponentInfo) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        private ServiceBuilder resetFields() {
          super.clear();
          name_ = "";
          bitField = (bitField & ~0x00000001);
          value_ = "";
          bitField = (bitField & ~0x00000002);
          return this;
        }
        
        private ServiceBuilder cloneBuilder() {
          return new ServiceBuilder().mergeFrom(buildPartial());
        }

        /**
         * Presence bits are copied separately from the values, so unset fields still carry the ""
         * default while reading as absent.
         */
        private ComponentInfo buildPartial() {
          ComponentInfo result = new ComponentInfo(this, (byte) 0);
          int from_bitField = bitField;
          int to_bitField = 0;
          if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
          }
          result.name_ = name_;
           if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
          }
          result.value_ = value_;
           
          result.bitField0_ = to_bitField;
          
          return result;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageLite.Builder a() {
          return resetFields();
        }

        public final ServiceBuilder mergeFrom(ComponentInfo other) {
          if (other == ComponentInfo.getDefaultInstance()) return this;
          if (other.hasName()) {
            bitField |= 0x00000001;
            name_ = other.name_;

          }
          if ((other.bitField0_ & 0x00000002) == 0x00000002) {
            bitField |= 0x00000002;
            value_ = other.value_;
            
          }
          
          return this;
        }

        public final ServiceBuilder setName(
            String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField |= 0x00000001;
          name_ = value;

          return this;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
          return cloneBuilder();
        }

        @Override
        public final com.google.protobuf.MessageLite build() {
          return buildMessage();
        }

        public final ComponentInfo buildMessage() {
          ComponentInfo result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
          return cloneBuilder();
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder clone_2() {
          return cloneBuilder();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
          return cloneBuilder();
        }

        @Override
        public final boolean isInitialized() {
          if (!((bitField & 0x00000001) == 0x00000001)) {
            return false;
          }

          return true;
        }

        @Override
        public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseAndMerge(input, extensionRegistry);
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseAndMerge(input, extensionRegistry);
        }
      }
    }
    private List<ComponentInfo> components_;

    public interface AppChangeEventExtensionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  
    }

    public static final class ManifestEntry extends com.google.protobuf.GeneratedMessageLite
        implements AppChangeEventExtensionOrBuilder {

      private static final ManifestEntry defaultInstance = new ManifestEntry();

      static {
        // The private no-arg constructor sets no fields, so this block fills in the "" and
        // empty-list defaults. Without it the default instance would hold nulls.
        defaultInstance.initFields();
      }

      private ManifestEntry() {
      }

      private ManifestEntry(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);

      }

      /**
       * The byte argument only gives a distinct signature; its value is unused.
       */
      ManifestEntry(com.google.protobuf.GeneratedMessageLite.Builder builder, byte ignored) {
        this(builder);
      }

      private ManifestEntry(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            switch (tag) {
              // No field has number 0, so tag 0 marks the end of the input.
              case 0:
                done = true;
                break;
              // default stands before the numbered cases, but Java still tries every case label
              // first, so only unlisted tags reach it. A false result from the call ends the loop
              // just as tag 0 does.
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 as a length-delimited value (1 << 3 | 2 = 10), and 18 is field 2
              // (2 << 3 | 2).
              case 10: {
                bitField0_ |= 0x00000001;
                name_ = input.l();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                label_ = input.l();
                break;
              }
              // Tag 24 is field 3 sent one value at a time (3 << 3 | 0). This form and the packed
              // form 26 both append to the same list.
              case 24: {
                // codes_ starts as the shared empty list from initFields, so a fresh ArrayList is
                // made for the first value. Bit 0x4 of mutable_bitField0_ records that the list
                // now belongs to this parse.
                if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                  codes_ = new ArrayList<Integer>();
                  mutable_bitField0_ |= 0x00000004;
                }
                codes_.add(input.g());
                break;
              }
              // packed form of field 3: a length followed by the values
              case 26: {
                int length = input.d(input.s());
                // The list is created under the same condition the loop below runs on, so an empty
                // packed run leaves codes_ as the shared empty list from initFields.
                if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.w() > 0) {
                  codes_ = new ArrayList<Integer>();
                  mutable_bitField0_ |= 0x00000004;
                }
                while (input.w() > 0) {
                  codes_.add(input.g());
                }
                input.e(length);
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.a(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).a(this);
        } finally {
          // Runs on success and failure alike, so even a partially parsed message exposes only a
          // read-only codes_.
          if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
            codes_ = Collections.unmodifiableList(codes_);
          }
          a();
        }
      }

      ManifestEntry(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte ignored)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this(input, extensionRegistry);
      }
    
      public static Parser<ManifestEntry> PARSER =
          new com.google.protobuf.AbstractParser() {
        public ManifestEntry parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new ManifestEntry(input, extensionRegistry, (byte) 0);
        }
      };
    
      @Override
      public final Parser<ManifestEntry> getParserForType() {
        return PARSER;
      }
    
      int bitField0_;
      private Object name_;

      public final boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      private Object label_;

      public List<Integer> codes_;
      private int memoizedSerializedSizeCodes = -1;

    
      private void initFields() {
        name_ = "";
        label_= "";

        codes_ = Collections.emptyList();
      }
      private byte memoizedIsInitialized = -1;

      @Override
      public final boolean isInitialized() {
        // The cache holds -1 for unknown, 0 for false and 1 for true. It assumes the fields do not
        // change after the first call.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
    
        // name is the only required field; label and codes may be absent.
        if (!hasName()) {
          memoizedIsInitialized = 0;
          return false;
        }

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder toBuilder() {
        return new ReceiverBuilder().mergeFrom(this);
      }
    
      @Override
      public final void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        // getSerializedSize must run first because it stores memoizedSerializedSizeCodes, which
        // the packed length prefix below writes; without it the prefix would be the initial -1.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.a(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.a(2, getLabelBytes());
        }
        if (codes_.size() > 0) {
          output.p(26);
          output.p(memoizedSerializedSizeCodes);
        }
        for (int i = 0; i < codes_.size(); i++) {
          output.b(codes_.get(i));
        }
      }
    
      private int memoizedSerializedSize = -1;

      @Override
      public final int getSerializedSize() {
        // -1 marks a size not yet computed, and later calls return the first result.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
    
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .c(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .c(2, getLabelBytes());
        }


        int dataSize = 0;
        for (int i = 0; i < codes_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
              .h(codes_.get(i));
        }
        size += dataSize;
        // Tag and length are counted only when there are codes, matching writeTo, which writes
        // neither for an empty list. The added 1 is tag 26 (3 << 3 | 2 = 24 + 2), which fits in
        // one byte because it is below 128.
        if (!codes_.isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .h(dataSize);
        }
        // writeTo uses this as the length prefix of the packed run, so it must equal the bytes its
        // loop writes for codes_.
        memoizedSerializedSizeCodes = dataSize;


        memoizedSerializedSize = size;
        return size;
      }

      public static ManifestEntry getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * The String is converted to its byte form once and stored back in name_, so the size and
       * write paths reuse the same bytes.
       */
      private com.google.protobuf.ByteString getNameBytes () {
          Object ref = name_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.a((String) ref);
            name_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
    
      private com.google.protobuf.ByteString getLabelBytes () {
          Object ref = label_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.a((String) ref);
            label_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }

      public static final class ReceiverBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
         implements AppChangeEventExtensionOrBuilder {

        public int bitField;

        private Object name_ = "";

        public Object label_ = "";


        public List<Integer> codes_ = Collections.emptyList();

        private ReceiverBuilder() {
        }

        private ReceiverBuilder parseAndMerge(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ManifestEntry parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (ManifestEntry) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              // Whatever message the exception carried, if it is not null, is merged before the
              // exception propagates, so fields read before the failure are kept.
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        /**
         * Restores the state of a new builder: default values and all presence bits cleared.
         */
        private ReceiverBuilder resetFields() {
          super.clear();
          name_ = "";
          bitField = (bitField & ~0x00000001);
          label_ = "";
          bitField = (bitField & ~0x00000002);
          codes_ = Collections.emptyList();
          bitField = (bitField & ~0x00000004);
          return this;
        }

        /**
         * Cloning goes through buildPartial, so it works even while name is unset. Afterwards both
         * builders share the frozen codes_ list and copy it on their next change.
         */
        private ReceiverBuilder cloneBuilder() {
          return new ReceiverBuilder().mergeFrom(buildPartial());
        }

        private ManifestEntry buildPartial() {
          ManifestEntry result = new ManifestEntry(this, (byte) 0);
          int from_bitField = bitField;
          int to_bitField = 0;
          if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
          }
          // name_ is copied even when unset, so the message holds the builder's "" default rather
          // than null.
          result.name_ = name_;

          if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
          }
          result.label_ = label_;

          // Bit 0x4 means the builder owns a mutable codes_ list. Freezing the list and clearing
          // the bit lets the built message share it, and the next builder change copies it first
          // through ensureCodesIsMutable, so the message never sees later edits.
          if (((bitField & 0x00000004) == 0x00000004)) {
            codes_ = Collections.unmodifiableList(codes_);
            bitField = (bitField & ~0x00000004);
          }
          result.codes_ = codes_;

          // Only presence bits 0x1 and 0x2 carry over. codes_ has no presence bit in the message,
          // and writeTo checks its size instead.
          result.bitField0_ = to_bitField;
          
          return result;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageLite.Builder a() {
          return resetFields();
        }
 
        public final ReceiverBuilder mergeFrom(ManifestEntry other) {
          // The default instance has no fields set, so merging it changes nothing.
          if (other == ManifestEntry.getDefaultInstance()) return this;
          if (other.hasName()) {
            bitField |= 0x00000001;
            name_ = other.name_;

          }
          if ((other.bitField0_ & 0x00000002) == 0x00000002) {
            bitField |= 0x00000002;
            label_ = other.label_;

            }
          // Repeated values append while singular fields overwrite. For example, a builder holding
          // [1, 2] that merges [3] ends with [1, 2, 3].
          if (!other.codes_.isEmpty()) {
            if (codes_.isEmpty()) {
              // This shares the other message's list without copying it. Clearing 0x4 makes any
              // later edit copy the list first.
              codes_ = other.codes_;
              bitField = (bitField & ~0x00000004);
            } else {
              ensureCodesIsMutable();
              codes_.addAll(other.codes_);
            }

          }

          return this;
        }

        public final ReceiverBuilder setName(
            String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          // The presence bit is set even for an empty string, so "" still counts as a name and
          // passes isInitialized.
          bitField |= 0x00000001;
          name_ = value;

          return this;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
          return cloneBuilder();
        }

        @Override
        public final com.google.protobuf.MessageLite build() {
          return buildMessage();
        }
  
        /**
         * Unlike buildPartial, this rejects a message whose required name was never set.
         */
        public final ManifestEntry buildMessage() {
          ManifestEntry result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public final com.google.protobuf.AbstractMessageLite.Builder clone_3() {
          return cloneBuilder();
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder clone_2() {
          return cloneBuilder();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
          return cloneBuilder();
        }

        /**
         * Copy-on-write: codes_ is copied into a builder-owned ArrayList once. Later calls do
         * nothing until buildPartial or a merge clears bit 0x4 again.
         */
        public final void ensureCodesIsMutable() {
          if (!((bitField & 0x00000004) == 0x00000004)) {
            codes_ = new ArrayList<Integer>(codes_);
            bitField |= 0x00000004;
          }
        }

        @Override
        public final boolean isInitialized() {
          if (!((bitField & 0x00000001) == 0x00000001)) {
            return false;
          }

          return true;
        }

        @Override
        public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom_11(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseAndMerge(input, extensionRegistry);
        }

        @Override
        public final com.google.protobuf.MessageLite.Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseAndMerge(input, extensionRegistry);
        }

      }
      public static ReceiverBuilder newBuilder() { return new ReceiverBuilder(); }
    }
  }
}
