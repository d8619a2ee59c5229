package com.lanretro.starmobile.ncw.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NcwMessages {

  public interface RequestOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface ChunkOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface HeaderOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface ResponseOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface TagOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface AppChangeEventOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface ItemOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface ChangeOrBuilder extends
      MessageLiteOrBuilder {
  }

  public interface ComponentOrBuilder extends
      MessageLiteOrBuilder {
  }

  public static final class Report extends
      GeneratedMessageLite
      implements ReportOrBuilder {
    public static Parser<Report> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Report(input, extensionRegistry, (byte) 0);
      }
    };
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    Summary summary_;
    int bitField0_;
    private LazyStringList tags_;
    Detail detail_;
    Info info_;

    public interface SummaryOrBuilder extends
        MessageLiteOrBuilder {
    }

    public interface DetailOrBuilder extends
        MessageLiteOrBuilder {
    }

    /**
     * All nine fields are optional. bitField0_ records which ones were set, from bit 0x1 for field
     * 1 to 0x100 for field 9.
     */
    public static final class Info extends
        GeneratedMessageLite
        implements InfoOrBuilder {
      public static Parser<Info> PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Info(input, extensionRegistry, (byte) 0);
        }
      };
      private static final Info defaultInstance = new Info();
      private byte memoizedIsInitialized = -1;
      private int memoizedSerializedSize = -1;
      int bitField0_;
      boolean enabled_;
      private Object comment_;
      private Object source_;
      private Object path_;
      private Object value_;
      private Object label_;
      private Object name_;
      int code_;
      int type_;

      static {
        // The no-argument constructor leaves every field unset, so without this call the default
        // instance's string fields would be null rather than "".
        defaultInstance.initFields();
      }

      private Info() {}

      private Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.a();
            // For example, 8 is field 1 as a varint, 26 is field 3 length-delimited, and 72 is
            // field 9 as a varint. Each case sets its has-bit, so the field is written back even
            // when the value read equals the default.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                bitField0_ |= 0x1;
                type_ = input.g();
                break;
              case 16:
                bitField0_ |= 0x2;
                code_ = input.g();
                break;
              case 26:
                bitField0_ |= 0x4;
                name_ = input.l();
                break;
              case 34:
                bitField0_ |= 0x8;
                label_ = input.l();
                break;
              case 42:
                bitField0_ |= 0x10;
                value_ = input.l();
                break;
              case 50:
                bitField0_ |= 0x20;
                path_ = input.l();
                break;
              case 58:
                bitField0_ |= 0x40;
                source_ = input.l();
                break;
              case 66:
                bitField0_ |= 0x80;
                comment_ = input.l();
                break;
              case 72:
                bitField0_ |= 0x100;
                enabled_ = input.j();
                break;
              default:
                // A false return ends parsing just as tag 0 does. Otherwise the unknown field is
                // consumed and the loop continues.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      }

      /**
       * The byte argument is ignored. It only gives the parser a distinct package-visible
       * constructor to call.
       */
      Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte noInit)
          throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
      }

      private Info(GeneratedMessageLite.Builder builder) {
        super(builder);
      }

      Info(GeneratedMessageLite.Builder builder, byte noInit) {
        this(builder);
      }

      public static Builder newBuilder(Info prototype) {
        return Builder.create().mergeFrom(prototype);
      }

      public static Info getDefaultInstance() {
        return defaultInstance;
      }

      public static Builder newBuilder() {
        return Builder.create();
      }

      // String fields hold either a String or its cached UTF-8 ByteString.
      private ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String) ref);
          name_ = bytes;
          return bytes;
        }
        return (ByteString) ref;
      }

      private ByteString getLabelBytes() {
        Object ref = label_;
        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String) ref);
          label_ = bytes;
          return bytes;
        }
        return (ByteString) ref;
      }

      private ByteString getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String) ref);
          value_ = bytes;
          return bytes;
        }
        return (ByteString) ref;
      }

      private ByteString getPathBytes() {
        Object ref = path_;
        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String) ref);
          path_ = bytes;
          return bytes;
        }
        return (ByteString) ref;
      }

      private ByteString getSourceBytes() {
        Object ref = source_;
        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String) ref);
          source_ = bytes;
          return bytes;
        }
        return (ByteString) ref;
      }

      private ByteString getCommentBytes() {
        Object ref = comment_;
        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String) ref);
          comment_ = bytes;
          return bytes;
        }
        return (ByteString) ref;
      }

      private void initFields() {
        type_ = 0;
        code_ = 0;
        name_ = "";
        label_ = "";
        value_ = "";
        path_ = "";
        source_ = "";
        comment_ = "";
        enabled_ = false;
      }

      @Override
      public final Parser<Info> getParserForType() {
        return PARSER;
      }

      @Override
      public final int getSerializedSize() {
        // -1 means the size has not been computed yet. The cached size is never invalidated, so
        // fields must not change after the first call. Computing it also replaces String field
        // values with ByteStrings through the get...Bytes methods.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // Only fields whose has-bit is set are counted. Bits 0x1 through 0x100 follow field
        // numbers 1 through 9.
        if ((bitField0_ & 0x1) == 0x1) {
          size += CodedOutputStream.f(1, type_);
        }
        if ((bitField0_ & 0x2) == 0x2) {
          size += CodedOutputStream.f(2, code_);
        }
        if ((bitField0_ & 0x4) == 0x4) {
          size += CodedOutputStream.c(3, getNameBytes());
        }
        if ((bitField0_ & 0x8) == 0x8) {
          size += CodedOutputStream.c(4, getLabelBytes());
        }
        if ((bitField0_ & 0x10) == 0x10) {
          size += CodedOutputStream.c(5, getValueBytes());
        }
        if ((bitField0_ & 0x20) == 0x20) {
          size += CodedOutputStream.c(6, getPathBytes());
        }
        if ((bitField0_ & 0x40) == 0x40) {
          size += CodedOutputStream.c(7, getSourceBytes());
        }
        if ((bitField0_ & 0x80) == 0x80) {
          size += CodedOutputStream.c(8, getCommentBytes());
        }
        if ((bitField0_ & 0x100) == 0x100) {
          size += CodedOutputStream.computeBoolSize(9, enabled_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * This message has no required fields, so the answer is always true. It is cached in
       * memoizedIsInitialized anyway.
       */
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
          return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public final MessageLite.Builder toBuilder() {
        return Builder.create().mergeFrom(this);
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
        // This is called first for its side effects: it caches the size and leaves the string
        // fields as ByteStrings, so the writes below reuse them.
        getSerializedSize();
        if ((bitField0_ & 0x1) == 0x1) {
          output.a(1, type_);
        }
        if ((bitField0_ & 0x2) == 0x2) {
          output.a(2, code_);
        }
        if ((bitField0_ & 0x4) == 0x4) {
          output.a(3, getNameBytes());
        }
        if ((bitField0_ & 0x8) == 0x8) {
          output.a(4, getLabelBytes());
        }
        if ((bitField0_ & 0x10) == 0x10) {
          output.a(5, getValueBytes());
        }
        if ((bitField0_ & 0x20) == 0x20) {
          output.a(6, getPathBytes());
        }
        if ((bitField0_ & 0x40) == 0x40) {
          output.a(7, getSourceBytes());
        }
        if ((bitField0_ & 0x80) == 0x80) {
          output.a(8, getCommentBytes());
        }
        if ((bitField0_ & 0x100) == 0x100) {
          output.writeBool(9, enabled_);
        }
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder
          implements InfoOrBuilder {
        public int bitField0_;
        private int type_;
        private int code_;
        private boolean enabled_;
        /**
         * These initial values match initFields, so an untouched builder builds a message equal to
         * the default instance.
         */
        public Object name_ = "";
        public Object label_ = "";
        public Object value_ = "";
        public Object path_ = "";
        public Object source_ = "";
        public Object comment_ = "";

        private Builder() {}

        /**
         * If parsing fails, the finally block still merges whatever was read before rethrowing.
         * The builder therefore keeps the fields read before the error.
         */
        private Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Info parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Info) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        static Builder create() {
          return new Builder();
        }

        /**
         * Each field is reset to the same default that initFields uses and its has-bit is cleared,
         * so a following build writes nothing.
         */
        private Builder clearFields() {
          super.clear();
          type_ = 0;
          bitField0_ &= ~0x1;
          code_ = 0;
          bitField0_ &= ~0x2;
          name_ = "";
          bitField0_ &= ~0x4;
          label_ = "";
          bitField0_ &= ~0x8;
          value_ = "";
          bitField0_ &= ~0x10;
          path_ = "";
          bitField0_ &= ~0x20;
          source_ = "";
          bitField0_ &= ~0x40;
          comment_ = "";
          bitField0_ &= ~0x80;
          enabled_ = false;
          bitField0_ &= ~0x100;
          return this;
        }

        /**
         * The copy goes through a partial build, so a clone keeps exactly the fields whose
         * has-bits are set.
         */
        private Builder copy() {
          return new Builder().mergeFrom(buildPartialInfo());
        }

        @Override
        public final GeneratedMessageLite.Builder a() {
          return clearFields();
        }

        public final Builder setType(int value) {
          bitField0_ |= 0x1;
          type_ = value;
          return this;
        }

        /**
         * Only fields whose has-bit is set in other are copied, so unset fields never overwrite
         * values already held here. Merging the default instance returns at once. String fields
         * are shared by reference.
         */
        public final Builder mergeFrom(Info other) {
          if (other == Info.getDefaultInstance()) {
            return this;
          }
          if ((other.bitField0_ & 0x1) == 0x1) {
            setType(other.type_);
          }
          if ((other.bitField0_ & 0x2) == 0x2) {
            setCode(other.code_);
          }
          if ((other.bitField0_ & 0x4) == 0x4) {
            bitField0_ |= 0x4;
            name_ = other.name_;
          }
          if ((other.bitField0_ & 0x8) == 0x8) {
            bitField0_ |= 0x8;
            label_ = other.label_;
          }
          if ((other.bitField0_ & 0x10) == 0x10) {
            bitField0_ |= 0x10;
            value_ = other.value_;
          }
          if ((other.bitField0_ & 0x20) == 0x20) {
            bitField0_ |= 0x20;
            path_ = other.path_;
          }
          if ((other.bitField0_ & 0x40) == 0x40) {
            bitField0_ |= 0x40;
            source_ = other.source_;
          }
          if ((other.bitField0_ & 0x80) == 0x80) {
            bitField0_ |= 0x80;
            comment_ = other.comment_;
          }
          if ((other.bitField0_ & 0x100) == 0x100) {
            setEnabled(other.enabled_);
          }
          return this;
        }

        public final Builder setEnabled(boolean value) {
          bitField0_ |= 0x100;
          enabled_ = value;
          return this;
        }

        @Override
        public final GeneratedMessageLite.Builder b() {
          return copy();
        }

        public final Builder setCode(int value) {
          bitField0_ |= 0x2;
          code_ = value;
          return this;
        }

        @Override
        public final MessageLite build() {
          return buildInfo();
        }

        /**
         * Info.isInitialized always returns true, so this check never throws here.
         */
        public final Info buildInfo() {
          Info result = buildPartialInfo();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public final Builder clone() {
          return copy();
        }

        /**
         * Values are copied whether or not they are set, and only the has-bits are filtered. A
         * cleared field therefore carries its default with no bit and is not written.
         */
        public final Info buildPartialInfo() {
          Info result = new Info(this, (byte) 0);
          int fromBitField0 = bitField0_;
          int toBitField0 = 0;
          if ((fromBitField0 & 0x1) == 0x1) {
            toBitField0 |= 0x1;
          }
          result.type_ = type_;
          if ((fromBitField0 & 0x2) == 0x2) {
            toBitField0 |= 0x2;
          }
          result.code_ = code_;
          if ((fromBitField0 & 0x4) == 0x4) {
            toBitField0 |= 0x4;
          }
          result.name_ = name_;
          if ((fromBitField0 & 0x8) == 0x8) {
            toBitField0 |= 0x8;
          }
          result.label_ = label_;
          if ((fromBitField0 & 0x10) == 0x10) {
            toBitField0 |= 0x10;
          }
          result.value_ = value_;
          if ((fromBitField0 & 0x20) == 0x20) {
            toBitField0 |= 0x20;
          }
          result.path_ = path_;
          if ((fromBitField0 & 0x40) == 0x40) {
            toBitField0 |= 0x40;
          }
          result.source_ = source_;
          if ((fromBitField0 & 0x80) == 0x80) {
            toBitField0 |= 0x80;
          }
          result.comment_ = comment_;
          if ((fromBitField0 & 0x100) == 0x100) {
            toBitField0 |= 0x100;
          }
          result.enabled_ = enabled_;
          result.bitField0_ = toBitField0;
          return result;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return mergeFromInput(input, extensionRegistry);
        }
      }
    }

    public interface InfoOrBuilder extends
        MessageLiteOrBuilder {
    }
  }

  public interface ReportOrBuilder extends
      MessageLiteOrBuilder {
  }

  /**
   * Instances come from parseFrom or PARSER. After parsing, every repeated field that received
   * data is a read-only list.
   */
  public static final class AppChangeEvent extends
      GeneratedMessageLite
      implements AppChangeEventOrBuilder {

    public interface ElementOrBuilder extends
        MessageLiteOrBuilder {
    }

    public interface RecordOrBuilder extends
        MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder extends
        MessageLiteOrBuilder {
    }

    /**
     * The wire numbers are 0 to 2. INSTALL is also the value a parsed event holds when field 28 is
     * absent or unknown.
     */
    public enum ChangeType implements Internal.EnumLite {
      INSTALL(0),
      REMOVE(1),
      UPDATE(2);

      private static Internal.EnumLiteMap<ChangeType> internalValueMap =
          new Internal.EnumLiteMap<ChangeType>() {
            @Override
            public ChangeType findValueByNumber(int number) {
              return ChangeType.valueOf(number);
            }
          };
      private final int value;

      ChangeType(int value) {
        this.value = value;
      }

      /**
       * This returns null for any number outside 0 to 2, so callers must check the result, as the
       * parser does for tag 224.
       */
      public static ChangeType valueOf(int value) {
        switch (value) {
          case 0:
            return INSTALL;
          case 1:
            return REMOVE;
          case 2:
            return UPDATE;
          default:
            return null;
        }
      }

      @Override
      public final int getNumber() {
        return value;
      }
    }

    public static Parser<AppChangeEvent> PARSER = new AbstractParser() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AppChangeEvent(input, extensionRegistry, (byte) 0);
      }
    };
    private static final AppChangeEvent defaultInstance = new AppChangeEvent();
    private int codesMemoizedSerializedSize = -1;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    int bitField0_;
    int reason_;
    public int score_;
    ChangeType changeType_;
    boolean enabled_;
    private Object installer_;
    long lastTime_;
    long firstTime_;
    public int userId_;
    boolean systemApp_;
    public int state_;
    public int level_;
    int flags_;
    long size_;
    private Object packageName_;
    int uid_;
    public int version_;
    private LazyStringList names_;
    public List<Integer> codes_;
    private List<Element> elements_;
    public List<Record> records_;
    private List<Entry> entries_;

    static {
      defaultInstance.initFields();
    }

    private AppChangeEvent() {}

    private AppChangeEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // initFields runs first so that absent fields read as their defaults instead of null.
      initFields();
      // mutableBitField0 tracks which repeated lists this parse has replaced with its own
      // ArrayList. It is separate from bitField0_, even though values such as 0x4000 and 0x8000
      // appear in both with different meanings.
      int mutableBitField0 = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            // Tag 0 ends the loop. Every other tag is the field number << 3 | wire type, for
            // example 48 = 6 << 3 | 0 and 210 = 26 << 3 | 2.
            case 0:
              done = true;
              break;
            // Tags 10, 18 and 26 are fields 1, 2 and 3, each a length-delimited nested message.
            // Every occurrence appends, so repeats accumulate rather than replace.
            case 10: {
              // The first occurrence swaps the immutable empty default for a private ArrayList.
              // Adding to the default directly would throw.
              if ((mutableBitField0 & 0x4000) != 0x4000) {
                entries_ = new ArrayList<Entry>();
                mutableBitField0 |= 0x4000;
              }
              entries_.add(input.readMessage(Entry.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              if ((mutableBitField0 & 0x8000) != 0x8000) {
                records_ = new ArrayList<Record>();
                mutableBitField0 |= 0x8000;
              }
              records_.add(input.readMessage(Record.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              if ((mutableBitField0 & 0x10000) != 0x10000) {
                elements_ = new ArrayList<Element>();
                mutableBitField0 |= 0x10000;
              }
              elements_.add(input.readMessage(Element.PARSER, extensionRegistry));
              break;
            }
            case 32: {
              if ((mutableBitField0 & 0x20000) != 0x20000) {
                codes_ = new ArrayList<Integer>();
                mutableBitField0 |= 0x20000;
              }
              codes_.add(input.g());
              break;
            }
            // Tag 34 is field 4 with wire type 2 (4 << 3 | 2). Its values go into the same list as
            // tag 32, so unpacked and packed runs may be mixed in one message and all of them
            // accumulate.
            case 34: {
              // Packed encoding of the same repeated field.
              int limit = input.d(input.s());
              // The list is created only when input.w() is positive. An empty packed run therefore
              // keeps the shared empty default and leaves bit 0x20000 clear.
              if ((mutableBitField0 & 0x20000) != 0x20000 && input.w() > 0) {
                codes_ = new ArrayList<Integer>();
                mutableBitField0 |= 0x20000;
              }
              while (input.w() > 0) {
                codes_.add(Integer.valueOf(input.g()));
              }
              // This must come after the loop and must receive the value that input.d returned for
              // this run.
              input.e(limit);
              break;
            }
            case 42: {
              if ((mutableBitField0 & 0x40000) != 0x40000) {
                names_ = new LazyStringArrayList();
                mutableBitField0 |= 0x40000;
              }
              names_.add(input.l());
              break;
            }
            case 48:
              bitField0_ |= 0x1;
              version_ = input.g();
              break;
            case 56:
              bitField0_ |= 0x2;
              uid_ = input.g();
              break;
            case 66:
              bitField0_ |= 0x4;
              packageName_ = input.l();
              break;
            case 72:
              bitField0_ |= 0x8;
              size_ = input.f();
              break;
            case 80:
              bitField0_ |= 0x10;
              flags_ = input.g();
              break;
            case 88:
              bitField0_ |= 0x20;
              level_ = input.g();
              break;
            case 96:
              bitField0_ |= 0x40;
              state_ = input.g();
              break;
            // 128 = 16 << 3 | 0. Field numbers jump from 12 to 16 here, and 184 and 200 are fields
            // 23 and 25.
            case 128:
              bitField0_ |= 0x80;
              systemApp_ = input.j();
              break;
            case 136:
              bitField0_ |= 0x100;
              userId_ = input.g();
              break;
            case 184:
              bitField0_ |= 0x200;
              firstTime_ = input.f();
              break;
            case 200:
              bitField0_ |= 0x400;
              lastTime_ = input.f();
              break;
            case 210:
              bitField0_ |= 0x800;
              installer_ = input.l();
              break;
            case 216:
              bitField0_ |= 0x1000;
              enabled_ = input.j();
              break;
            case 224: {
              // Unknown enum numbers are dropped.
              ChangeType value = ChangeType.valueOf(input.n());
              // When the number is unknown, has-bit 0x2000 stays clear and changeType_ keeps
              // INSTALL from initFields.
              if (value != null) {
                bitField0_ |= 0x2000;
                changeType_ = value;
              }
              break;
            }
            case 232:
              bitField0_ |= 0x4000;
              score_ = input.g();
              break;
            case 240:
              bitField0_ |= 0x8000;
              reason_ = input.g();
              break;
            // Field numbers with no case here, such as 13 to 15 or 18 to 22, land in this branch.
            // A false return from parseUnknownField ends the loop the same way tag 0 does.
            default:
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs even when parsing fails, so the unfinished message attached to the exception
        // also exposes only read-only lists. Lists that were never replaced still point at the
        // shared empty defaults and are left as they are.
        if ((mutableBitField0 & 0x4000) == 0x4000) {
          entries_ = Collections.unmodifiableList(entries_);
        }
        if ((mutableBitField0 & 0x8000) == 0x8000) {
          records_ = Collections.unmodifiableList(records_);
        }
        if ((mutableBitField0 & 0x10000) == 0x10000) {
          elements_ = Collections.unmodifiableList(elements_);
        }
        if ((mutableBitField0 & 0x20000) == 0x20000) {
          codes_ = Collections.unmodifiableList(codes_);
        }
        if ((mutableBitField0 & 0x40000) == 0x40000) {
          names_ = new UnmodifiableLazyStringList(names_);
        }
        makeExtensionsImmutable();
      }
    }

    AppChangeEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte noInit)
        throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
    }

    private AppChangeEvent(GeneratedMessageLite.Builder builder) {
      super(builder);
    }

    AppChangeEvent(GeneratedMessageLite.Builder builder, byte noInit) {
      this(builder);
    }

    /**
     * Malformed data raises InvalidProtocolBufferException. Unknown fields are skipped rather than
     * rejected.
     */
    public static AppChangeEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static AppChangeEvent getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    // String fields hold either a String or its cached UTF-8 ByteString.
    private ByteString getPackageNameBytes() {
      Object ref = packageName_;
      if (ref instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        packageName_ = bytes;
        return bytes;
      }
      return (ByteString) ref;
    }

    private ByteString getInstallerBytes() {
      Object ref = installer_;
      if (ref instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        installer_ = bytes;
        return bytes;
      }
      return (ByteString) ref;
    }

    private void initFields() {
      version_ = 0;
      uid_ = 0;
      packageName_ = "";
      size_ = 0L;
      flags_ = 0;
      level_ = 0;
      state_ = 0;
      systemApp_ = false;
      userId_ = 0;
      firstTime_ = 0L;
      lastTime_ = 0L;
      installer_ = "";
      enabled_ = false;
      changeType_ = ChangeType.INSTALL;
      entries_ = Collections.emptyList();
      records_ = Collections.emptyList();
      elements_ = Collections.emptyList();
      codes_ = Collections.emptyList();
      names_ = LazyStringArrayList.EMPTY;
      score_ = 0;
      reason_ = 0;
    }

    /**
     * records_ is never null, because initFields sets the empty default and parsing replaces it
     * only with a list of parsed records.
     */
    public final int getRecordCount() {
      return records_.size();
    }
  }
}
