package com.lanretro.starmobile.ncw.messages;

import com.google.protobuf.UnmodifiableLazyStringList;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message types for field numbers 1 to 4. Each message keeps one bit per present field and caches
 * its encoded size after the first computation.
 */
public final class NcwMessages {

  public interface HeaderOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface RequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ChunkOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface LinkOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface AppChangeEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface TagOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface ItemOrBuilder2 extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  public interface EventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

  /**
   * Holds info (field 1), detail (field 2), the repeated string list addons (field 3) and extras
   * (field 4). Only present fields are written, so a field left at its default is not sent.
   */
  public static final class Report extends
      com.google.protobuf.GeneratedMessageLite implements
      LinkOrBuilder {

    public interface DetailOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    }
    public interface ConfigOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    }

    public static Parser<Report> PARSER =
        new com.google.protobuf.AbstractParser() {
      @Override
      public final Object parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Report(input, extensionRegistry, (byte) 0);
      }
    };

    private static final Report defaultInstance = new Report();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * The bits in bitField0 are 0x1 for info, 0x2 for detail and 0x4 for extras. The builder
     * numbers them differently.
     */
    PageList extras;
    int bitField0;
    private com.google.protobuf.LazyStringList addons;
    Detail detail;
    MetaInfo info;

    static {
      // The no-argument constructor sets no fields, so without this the default instance would
      // hold nulls.
      defaultInstance.initFields();
    }

    private Report() {}

    /**
     * Reads fields until tag 0 or until the unknown-field handler returns false. The tag is (field
     * number << 3) | wire type, so 10, 18, 26 and 34 are fields 1 to 4, all length-delimited.
     */
    private Report(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0 = 0;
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
            case 10: {
              // If field 1 appears more than once, the later value is merged into the earlier one
              // instead of replacing it.
              MetaInfo.Builder subBuilder = null;
              if (((bitField0 & 0x00000001) == 0x00000001)) {
                subBuilder = MetaInfo.newBuilder(info);
              }
              info = input.readMessage(MetaInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(info);
                info = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000001;
              break;
            }
            case 18: {
              Detail.Builder subBuilder = null;
              if (((bitField0 & 0x00000002) == 0x00000002)) {
                subBuilder = Detail.newBuilder(detail);
              }
              detail = input.readMessage(Detail.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(detail);
                detail = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000002;
              break;
            }
            case 26: {
              // The list is created when the first element is read. Until then addons stays the
              // shared empty default, and an input with no field 3 never allocates.
              if (!((mutable_bitField0 & 0x00000004) == 0x00000004)) {
                addons = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0 |= 0x00000004;
              }
              addons.a(input.l());
              break;
            }
            case 34: {
              PageList.PageListBuilder subBuilder = null;
              if (((bitField0 & 0x00000004) == 0x00000004)) {
                subBuilder = PageList.newBuilder(extras);
              }
              extras = input.readMessage(PageList.parser, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(extras);
                extras = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000004;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).a(this);
      } finally {
        // This runs on failure too, so a message handed out through the exception already holds
        // its final list.
        if (((mutable_bitField0 & 0x00000004) == 0x00000004)) {
          addons = new UnmodifiableLazyStringList(addons);
        }
        a();
      }
    }

    // Called by the parser; the byte only tells this constructor apart.
    Report(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry,
        byte unused)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this(input, extensionRegistry);
    }

    // Use Report.newBuilder() to construct.
    private Report(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }

    // Called by the builder; the byte only tells this constructor apart.
    Report(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
      this(builder);
    }

    public static Report getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() { return Builder.create(); }

    private void initFields() {
      info = MetaInfo.getDefaultInstance();
      detail = Detail.getDefaultInstance();
      addons = com.google.protobuf.LazyStringArrayList.a;
      extras = PageList.getDefaultInstance();
    }

    @Override
    public final Parser<Report> getParserForType() {
      return PARSER;
    }

    /**
     * The result is cached, with -1 meaning not yet computed. Fields must not change after the
     * first call or the cached size goes stale.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .e(1, info);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .e(2, detail);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < addons.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .b(addons.c(i));
        }
        size += dataSize;
        // Each element has one tag byte, because 26 is below 128 and fits in one byte. This is
        // added on top of the element sizes summed above.
        size += 1 * addons.size();
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .e(4, extras);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      // -1 means not yet checked. This message has no checks, so the answer is always true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final com.google.protobuf.MessageLite.Builder toBuilder() { return Builder.create().mergeFrom(this); }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before anything is written.
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.b(1, info);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.b(2, detail);
      }
      // Writes one field-3 entry per element, in list order, so repeated strings keep their order
      // and any duplicates.
      for (int i = 0; i < addons.size(); i++) {
        output.a(3, addons.c(i));
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.b(4, extras);
      }
    }

    /**
     * Builder bit 0x4 means "addons is a private copy this builder may change". Because of that,
     * extras uses bit 0x8 here and is mapped back to 0x4 in buildPartial.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements
        LinkOrBuilder {
      public int bitField0;
      public MetaInfo info = MetaInfo.getDefaultInstance();
      public Detail detail = Detail.getDefaultInstance();
      private com.google.protobuf.LazyStringList addons = com.google.protobuf.LazyStringArrayList.a;
      public PageList extras = PageList.getDefaultInstance();

      // Construct using NcwMessages.Report.newBuilder()
      private Builder() {}

      /**
       * If parsing fails, any message the exception carries is still merged into this builder
       * before the exception propagates.
       */
      private Builder parseAndMerge(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Report parsedMessage = null;
        try {
          parsedMessage = Report.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Report) e.getUnfinishedMessage();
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

      private Builder clearFields() {
        super.clear();
        info = MetaInfo.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000001);
        detail = Detail.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000002);
        addons = com.google.protobuf.LazyStringArrayList.a;
        bitField0 = (bitField0 & ~0x00000004);
        extras = PageList.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000008);
        return this;
      }

      private Builder cloneBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      /**
       * The finished message receives the builder's addons list itself. Clearing bit 0x4 makes the
       * next change copy the list first, so the built message never sees later edits.
       */
      private Report buildPartial() {
        Report result = new Report(this, (byte) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
          to_bitField0 |= 0x00000001;
        }
        result.info = info;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000002;
        }
        result.detail = detail;
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          addons = new UnmodifiableLazyStringList(addons);
          bitField0 = (bitField0 & ~0x00000004);
        }
        result.addons = addons;
        // Builder bit 0x8 becomes message bit 0x4, for example builder bits 0b1011 give message
        // bits 0b111.
        if (((from_bitField0 & 0x00000008) == 0x00000008)) {
          to_bitField0 |= 0x00000004;
        }
        result.extras = extras;
        result.bitField0 = to_bitField0;
        return result;
      }

      // Copies the list before the first change, so a shared list is never modified.
      private void ensureAddonsIsMutable() {
        if (!((bitField0 & 0x00000004) == 0x00000004)) {
          addons = new com.google.protobuf.LazyStringArrayList(addons);
          bitField0 |= 0x00000004;
         }
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder a() {
        return clearFields();
      }

      public final Builder mergeFrom(Report other) {
        // Merging the shared default adds nothing, so it returns early.
        if (other == Report.getDefaultInstance()) return this;
        if (((other.bitField0 & 0x00000001) == 0x00000001)) {
          MetaInfo.Builder subBuilder = null;
          // When this builder has no value of its own, or holds the default, it takes the other
          // value by reference instead of copying it.
          if (((bitField0 & 0x00000001) == 0x00000001)
              && info != MetaInfo.getDefaultInstance()) {
            subBuilder = MetaInfo.newBuilder(info);
            subBuilder.mergeFrom(other.info);
            info = subBuilder.buildPartial();
          } else {
            info = other.info;
          }
          bitField0 |= 0x00000001;
        }
        if (((other.bitField0 & 0x00000002) == 0x00000002)) {
          Detail.Builder subBuilder = null;
          if (((bitField0 & 0x00000002) == 0x00000002)
              && detail != Detail.getDefaultInstance()) {
            subBuilder = Detail.newBuilder(detail);
            subBuilder.mergeFrom(other.detail);
            detail = subBuilder.buildPartial();
          } else {
            detail = other.detail;
          }
          bitField0 |= 0x00000002;
        }
        if (!other.addons.isEmpty()) {
          // An empty list here is replaced by the other message's list without copying. The
          // mutable bit is cleared, so a later edit copies the list before changing it.
          if (addons.isEmpty()) {
            addons = other.addons;
            bitField0 = (bitField0 & ~0x00000004);
          } else {
            ensureAddonsIsMutable();
            addons.addAll(other.addons);
          }
        }
        if (((other.bitField0 & 0x00000004) == 0x00000004)) {
          PageList.PageListBuilder subBuilder = null;
          if (((bitField0 & 0x00000008) == 0x00000008)
              && extras != PageList.getDefaultInstance()) {
            subBuilder = PageList.newBuilder(extras);
            subBuilder.mergeFrom(other.extras);
            extras = subBuilder.buildPartial();
          } else {
            extras = other.extras;
          }
          bitField0 |= 0x00000008;
        }
        return this;
      }

      /**
       * Elements are appended after any existing ones.
       */
      public final Builder addAllAddons(
          Iterable<String> values) {
        ensureAddonsIsMutable();
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(
            values, addons);
        return this;
      }

      /**
       * Each clone shares lists with this builder until either side edits. buildPartial clears the
       * mutable bits so the first edit on either side makes a copy.
       */
      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
        return cloneBuilder();
      }

      @Override
      public final com.google.protobuf.MessageLite build() {
        return buildReport();
      }

      /**
       * Because isInitialized is always true, this never throws in practice, but it keeps the
       * build contract.
       */
      public final Report buildReport() {
        Report result = buildPartial();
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

    /**
     * Two repeated int lists: firstList is field 1 and secondList is field 2. Both are written
     * packed and both forms are accepted when read.
     */
    public static final class PageList extends
        com.google.protobuf.GeneratedMessageLite implements
        PageListOrBuilder {

      public static Parser<PageList> parser =
          new com.google.protobuf.AbstractParser() {
        @Override
        public final Object parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new PageList(input, extensionRegistry, (byte) 0);
        }
      };

      private static final PageList defaultInstance = new PageList();
      /**
       * These hold the payload byte counts of the two packed blocks. getSerializedSize fills them
       * and writeTo reads them as the length prefixes.
       */
      private int firstMemoizedSerializedSize = -1;
      private int secondMemoizedSerializedSize = -1;
      private byte memoizedIsInitialized = -1;
      private int memoizedSerializedSize = -1;
      private List<Integer> secondList;
      private List<Integer> firstList;

      static {
        defaultInstance.initFields();
      }

      private PageList() {}

      private PageList(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0 = 0;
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
              // Tag 8 is field 1 in unpacked varint form. Both it and the packed tag 10 append to
              // the same list in the order read.
              case 8: {
                if (!((mutable_bitField0 & 0x00000001) == 0x00000001)) {
                  firstList = new ArrayList<Integer>();
                  mutable_bitField0 |= 0x00000001;
                }
                firstList.add(input.g());
                break;
              }
              case 10: {
                // Packed encoding: the values follow as one length-delimited block.
                int length = input.d(input.s());
                // The list is only created if the block has bytes, so an empty packed block leaves
                // the shared empty list unchanged.
                if (!((mutable_bitField0 & 0x00000001) == 0x00000001) && input.w() > 0) {
                  firstList = new ArrayList<Integer>();
                  mutable_bitField0 |= 0x00000001;
                }
                while (input.w() > 0) {
                  firstList.add(input.g());
                }
                input.e(length);
                break;
              }
              // Tag 16 is field 2 unpacked and tag 18 is field 2 packed, handled in the same way
              // as field 1.
              case 16: {
                if (!((mutable_bitField0 & 0x00000002) == 0x00000002)) {
                  secondList = new ArrayList<Integer>();
                  mutable_bitField0 |= 0x00000002;
                }
                secondList.add(input.g());
                break;
              }
              case 18: {
                int length = input.d(input.s());
                if (!((mutable_bitField0 & 0x00000002) == 0x00000002) && input.w() > 0) {
                  secondList = new ArrayList<Integer>();
                  mutable_bitField0 |= 0x00000002;
                }
                while (input.w() > 0) {
                  secondList.add(input.g());
                }
                input.e(length);
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.a(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).a(this);
        } finally {
          // The lists are made read-only even when parsing fails part way through.
          if (((mutable_bitField0 & 0x00000001) == 0x00000001)) {
            firstList = Collections.unmodifiableList(firstList);
          }
          if (((mutable_bitField0 & 0x00000002) == 0x00000002)) {
            secondList = Collections.unmodifiableList(secondList);
          }
          a();
        }
      }

      // Called by the parser; the byte only tells this constructor apart.
      PageList(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry,
          byte unused)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this(input, extensionRegistry);
      }

      // Use PageList.newBuilder() to construct.
      private PageList(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
      }

      // Called by the builder; the byte only tells this constructor apart.
      PageList(com.google.protobuf.GeneratedMessageLite.Builder builder, byte unused) {
        this(builder);
      }

      public static PageListBuilder newBuilder(PageList prototype) {
        return PageListBuilder.create().mergeFrom(prototype);
      }

      public static PageList getDefaultInstance() {
        return defaultInstance;
      }

      public static PageListBuilder newBuilder() { return PageListBuilder.create(); }

      private void initFields() {
        firstList = Collections.emptyList();
        secondList = Collections.emptyList();
      }

      @Override
      public final Parser<PageList> getParserForType() {
        return parser;
      }

      /**
       * Each non-empty list costs one tag byte, plus a length prefix, plus its payload. An empty
       * list costs nothing and is skipped in writeTo.
       */
      @Override
      public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
          int dataSize = 0;
          for (int element : firstList) {
            dataSize += com.google.protobuf.CodedOutputStream
              .h(element);
          }
          size += dataSize;
          if (!firstList.isEmpty()) {
            size += 1;
            size += com.google.protobuf.CodedOutputStream.h(dataSize);
          }
          // Stored even when the list is empty, in which case it is 0 and not written.
          firstMemoizedSerializedSize = dataSize;
        }
        {
          int dataSize = 0;
          for (int element : secondList) {
            dataSize += com.google.protobuf.CodedOutputStream
              .h(element);
          }
          size += dataSize;
          if (!secondList.isEmpty()) {
            size += 1;
            size += com.google.protobuf.CodedOutputStream.h(dataSize);
          }
          secondMemoizedSerializedSize = dataSize;
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public final com.google.protobuf.MessageLite.Builder toBuilder() { return PageListBuilder.create().mergeFrom(this); }

      @Override
      public final void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        // Must run first, because the length prefixes written below come from the cached block
        // sizes.
        getSerializedSize();
        if (firstList.size() > 0) {
          // 10 is (1 << 3) | 2: field 1, length-delimited, which is how the packed form is marked.
          output.p(10);
          output.p(firstMemoizedSerializedSize);
        }
        for (int element : firstList) {
          output.b(element);
        }
        if (secondList.size() > 0) {
          // 18 is (2 << 3) | 2: field 2, length-delimited.
          output.p(18);
          output.p(secondMemoizedSerializedSize);
        }
        for (int element : secondList) {
          output.b(element);
        }
      }

      /**
       * Bit 0x1 means firstList is a private, changeable copy and bit 0x2 means the same for
       * secondList. With a bit clear, the list may be shared with a built message or the default.
       */
      public static final class PageListBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder
          implements
          PageListOrBuilder {
        private int bitField;
        private List<Integer> firstList = Collections.emptyList();
        private List<Integer> secondList = Collections.emptyList();

        // Construct using NcwMessages.Report.PageList.newBuilder()
        private PageListBuilder() {}

        private PageListBuilder parseAndMerge(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          PageList parsedMessage = null;
          try {
            parsedMessage = PageList.parser.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (PageList) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        static PageListBuilder create() {
          return new PageListBuilder();
        }

        private PageListBuilder clearFields() {
          super.clear();
          firstList = Collections.emptyList();
          bitField = (bitField & ~0x00000001);
          secondList = Collections.emptyList();
          bitField = (bitField & ~0x00000002);
          return this;
        }

        private PageListBuilder cloneBuilder() {
          return new PageListBuilder().mergeFrom(buildPartial());
        }

        // Copies the list before the first change, so a shared list is never modified.
        private void ensureFirstListMutable() {
          if (!((bitField & 0x00000001) == 0x00000001)) {
            firstList = new ArrayList<Integer>(firstList);
            bitField |= 0x00000001;
           }
        }

        private void ensureSecondListMutable() {
          if (!((bitField & 0x00000002) == 0x00000002)) {
            secondList = new ArrayList<Integer>(secondList);
            bitField |= 0x00000002;
           }
        }

        @Override
        public final com.google.protobuf.GeneratedMessageLite.Builder a() {
          return clearFields();
        }

        public final PageListBuilder mergeFrom(PageList other) {
          if (other == PageList.getDefaultInstance()) return this;
          if (!other.firstList.isEmpty()) {
            // When this builder's list is empty, the other message's read-only list is taken as
            // is. The bit is cleared so the next edit copies it.
            if (firstList.isEmpty()) {
              firstList = other.firstList;
              bitField = (bitField & ~0x00000001);
            } else {
              ensureFirstListMutable();
              firstList.addAll(other.firstList);
            }
          }
          if (!other.secondList.isEmpty()) {
            if (secondList.isEmpty()) {
              secondList = other.secondList;
              bitField = (bitField & ~0x00000002);
            } else {
              ensureSecondListMutable();
              secondList.addAll(other.secondList);
            }
          }
          return this;
        }

        /**
         * Elements are appended after any already present, in the order given.
         */
        public final PageListBuilder addAllFirst(
            Iterable<? extends Integer> values) {
          ensureFirstListMutable();
          com.google.protobuf.GeneratedMessageLite.Builder.addAll(
              values, firstList);
          return this;
        }

        @Override
        public final com.google.protobuf.GeneratedMessageLite.Builder b_5() {
          return cloneBuilder();
        }

        public final PageListBuilder addAllSecond(
            Iterable<? extends Integer> values) {
          ensureSecondListMutable();
          com.google.protobuf.GeneratedMessageLite.Builder.addAll(
              values, secondList);
          return this;
        }

        @Override
        public final com.google.protobuf.MessageLite build() {
          return buildPageList();
        }

        public final PageList buildPageList() {
          PageList result = buildPartial();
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
         * The builder's lists are wrapped read-only and handed to the result. Clearing the bits
         * forces a copy before the builder changes them again.
         */
        public final PageList buildPartial() {
          PageList result = new PageList(this, (byte) 0);
          if (((bitField & 0x00000001) == 0x00000001)) {
            firstList = Collections.unmodifiableList(firstList);
            bitField = (bitField & ~0x00000001);
          }
          result.firstList = firstList;
          if (((bitField & 0x00000002) == 0x00000002)) {
            secondList = Collections.unmodifiableList(secondList);
            bitField = (bitField & ~0x00000002);
          }
          result.secondList = secondList;
          return result;
        }

        @Override
        public final boolean isInitialized() {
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

    public interface PageListOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
    }
  }
}
