// Protocol buffer messages of the partner reputation service (protobuf 2.5, lite runtime), in the
// form protoc 2.5 generates for:
//   message Query { optional bytes client_guid = 1; optional string partner_key = 2;
//                   repeated PackageInfo packages = 3;
//                   message PackageInfo { optional int32 cookie = 1; optional string market_name = 2;
//                                         optional string package_name = 3; } }
//   message Response { }   (its fields are not read by the code; unknown fields are skipped)
//   message GreywareBehavior { enum Behavior { } enum Leak { } }
//   message PrivacyDetails { }
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages of the partner reputation service: the query sent for a store's package and the reply.
 */
public final class PartnerService {

    private PartnerService() {
    }

    /** Asks for the reputation of one or more packages of a store. */
    public static final class Query extends GeneratedMessageLite {
        public static final Parser<Query> PARSER = new com.google.protobuf.AbstractParser<Query>() {
            @Override
            public Query parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                return new Query(input, registry);
            }
        };
        private static final Query defaultInstance = new Query();
        private int bitField0;
        private ByteString clientGuid = ByteString.EMPTY;
        private Object partnerKey = "";
        private List<PackageInfo> packages = Collections.emptyList();
        private int memoizedSerializedSize = -1;

        private Query() {
        }

        private Query(Builder builder) {
            super(builder);
        }

        private Query(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            List<PackageInfo> parsed = new ArrayList<>();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0 |= 1;
                            clientGuid = input.readBytes();
                            break;
                        case 18:
                            bitField0 |= 2;
                            partnerKey = input.readBytes().toStringUtf8();
                            break;
                        case 26:
                            parsed.add(input.readMessage(PackageInfo.PARSER, registry));
                            break;
                        default:
                            if (!parseUnknownField(input, registry, tag)) {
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
                packages = Collections.unmodifiableList(parsed);
                makeExtensionsImmutable();
            }
        }

        public static Query getDefaultInstance() {
            return defaultInstance;
        }

        public static Query parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean hasClientGuid() {
            return (bitField0 & 1) == 1;
        }

        public ByteString getClientGuid() {
            return clientGuid;
        }

        public boolean hasPartnerKey() {
            return (bitField0 & 2) == 2;
        }

        public String getPartnerKey() {
            return (String) partnerKey;
        }

        public List<PackageInfo> getPackagesList() {
            return packages;
        }

        @Override
        public Parser<Query> getParserForType() {
            return PARSER;
        }

        @Override
        public Query getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasClientGuid()) {
                size += CodedOutputStream.computeBytesSize(1, clientGuid);
            }
            if (hasPartnerKey()) {
                size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getPartnerKey()));
            }
            for (PackageInfo info : packages) {
                size += CodedOutputStream.computeMessageSize(3, info);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasClientGuid()) {
                output.writeBytes(1, clientGuid);
            }
            if (hasPartnerKey()) {
                output.writeBytes(2, ByteString.copyFromUtf8(getPartnerKey()));
            }
            for (PackageInfo info : packages) {
                output.writeMessage(3, info);
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        /** Builds a {@link Query}. */
        public static final class Builder extends GeneratedMessageLite.Builder<Query, Builder> {
            private int bitField0;
            private ByteString clientGuid = ByteString.EMPTY;
            private Object partnerKey = "";
            private List<PackageInfo> packages = new ArrayList<>();

            private Builder() {
            }

            public Builder setClientGuid(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 1;
                clientGuid = value;
                return this;
            }

            public Builder setPartnerKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 2;
                partnerKey = value;
                return this;
            }

            public Builder addPackages(PackageInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                packages.add(value);
                return this;
            }

            public Builder addPackages(PackageInfo.Builder builderForValue) {
                packages.add(builderForValue.build());
                return this;
            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0 = 0;
                clientGuid = ByteString.EMPTY;
                partnerKey = "";
                packages = new ArrayList<>();
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public Query getDefaultInstanceForType() {
                return Query.getDefaultInstance();
            }

            @Override
            public Query build() {
                return buildPartial();
            }

            @Override
            public Query buildPartial() {
                Query result = new Query(this);
                result.bitField0 = bitField0;
                result.clientGuid = clientGuid;
                result.partnerKey = partnerKey;
                result.packages = Collections.unmodifiableList(new ArrayList<>(packages));
                return result;
            }

            @Override
            public Builder mergeFrom(Query other) {
                if (other == Query.getDefaultInstance()) {
                    return this;
                }
                if (other.hasClientGuid()) {
                    setClientGuid(other.getClientGuid());
                }
                if (other.hasPartnerKey()) {
                    setPartnerKey(other.getPartnerKey());
                }
                packages.addAll(other.packages);
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                Query parsed = null;
                try {
                    parsed = PARSER.parsePartialFrom(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (Query) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }
        }

        /** One package of a store to look up; the cookie comes back with its answer. */
        public static final class PackageInfo extends GeneratedMessageLite {
            public static final Parser<PackageInfo> PARSER = new com.google.protobuf.AbstractParser<PackageInfo>() {
                @Override
                public PackageInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                        throws InvalidProtocolBufferException {
                    return new PackageInfo(input, registry);
                }
            };
            private static final PackageInfo defaultInstance = new PackageInfo();
            private int bitField0;
            private int cookie;
            private Object marketName = "";
            private Object packageName = "";
            private int memoizedSerializedSize = -1;

            private PackageInfo() {
            }

            private PackageInfo(Builder builder) {
                super(builder);
            }

            private PackageInfo(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                bitField0 |= 1;
                                cookie = input.readInt32();
                                break;
                            case 18:
                                bitField0 |= 2;
                                marketName = input.readBytes().toStringUtf8();
                                break;
                            case 26:
                                bitField0 |= 4;
                                packageName = input.readBytes().toStringUtf8();
                                break;
                            default:
                                if (!parseUnknownField(input, registry, tag)) {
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

            public static PackageInfo getDefaultInstance() {
                return defaultInstance;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public int getCookie() {
                return cookie;
            }

            public String getMarketName() {
                return (String) marketName;
            }

            public String getPackageName() {
                return (String) packageName;
            }

            @Override
            public Parser<PackageInfo> getParserForType() {
                return PARSER;
            }

            @Override
            public PackageInfo getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((bitField0 & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, cookie);
                }
                if ((bitField0 & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getMarketName()));
                }
                if ((bitField0 & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(getPackageName()));
                }
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                getSerializedSize();
                if ((bitField0 & 1) == 1) {
                    output.writeInt32(1, cookie);
                }
                if ((bitField0 & 2) == 2) {
                    output.writeBytes(2, ByteString.copyFromUtf8(getMarketName()));
                }
                if ((bitField0 & 4) == 4) {
                    output.writeBytes(3, ByteString.copyFromUtf8(getPackageName()));
                }
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                return newBuilder().mergeFrom(this);
            }

            /** Builds a {@link PackageInfo}. */
            public static final class Builder extends GeneratedMessageLite.Builder<PackageInfo, Builder> {
                private int bitField0;
                private int cookie;
                private Object marketName = "";
                private Object packageName = "";

                private Builder() {
                }

                public Builder setCookie(int value) {
                    bitField0 |= 1;
                    cookie = value;
                    return this;
                }

                public Builder setMarketName(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 2;
                    marketName = value;
                    return this;
                }

                public Builder setPackageName(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 4;
                    packageName = value;
                    return this;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    bitField0 = 0;
                    cookie = 0;
                    marketName = "";
                    packageName = "";
                    return this;
                }

                @Override
                public Builder clone() {
                    return new Builder().mergeFrom(buildPartial());
                }

                @Override
                public PackageInfo getDefaultInstanceForType() {
                    return PackageInfo.getDefaultInstance();
                }

                @Override
                public PackageInfo build() {
                    return buildPartial();
                }

                @Override
                public PackageInfo buildPartial() {
                    PackageInfo result = new PackageInfo(this);
                    result.bitField0 = bitField0;
                    result.cookie = cookie;
                    result.marketName = marketName;
                    result.packageName = packageName;
                    return result;
                }

                @Override
                public Builder mergeFrom(PackageInfo other) {
                    if (other == PackageInfo.getDefaultInstance()) {
                        return this;
                    }
                    if ((other.bitField0 & 1) == 1) {
                        setCookie(other.cookie);
                    }
                    if ((other.bitField0 & 2) == 2) {
                        setMarketName(other.getMarketName());
                    }
                    if ((other.bitField0 & 4) == 4) {
                        setPackageName(other.getPackageName());
                    }
                    return this;
                }

                @Override
                public boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                    PackageInfo parsed = null;
                    try {
                        parsed = PARSER.parsePartialFrom(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        parsed = (PackageInfo) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                }
            }
        }
    }

    /** The service's reply; kept and passed on as bytes, its fields are not read here. */
    public static final class Response extends GeneratedMessageLite {
        public static final Parser<Response> PARSER = new com.google.protobuf.AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                return new Response(input, registry);
            }
        };
        private static final Response defaultInstance = new Response();
        private ByteString unknownFields = ByteString.EMPTY;

        private Response() {
        }

        private Response(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            ByteString.Output kept = ByteString.newOutput();
            CodedOutputStream keptOutput = CodedOutputStream.newInstance(kept);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0 || !keepField(input, tag, keptOutput)) {
                        done = true;
                    }
                }
                keptOutput.flush();
                unknownFields = kept.toByteString();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /** Copies one field to out; groups and end-group tags stop the read, as in skipField. */
        private static boolean keepField(CodedInputStream input, int tag, CodedOutputStream out) throws IOException {
            switch (tag & 7) {
                case 0:
                    out.writeRawVarint32(tag);
                    out.writeRawVarint64(input.readRawVarint64());
                    return true;
                case 1:
                    out.writeRawVarint32(tag);
                    out.writeRawLittleEndian64(input.readRawLittleEndian64());
                    return true;
                case 2:
                    out.writeRawVarint32(tag);
                    ByteString bytes = input.readBytes();
                    out.writeRawVarint32(bytes.size());
                    out.writeRawBytes(bytes);
                    return true;
                case 5:
                    out.writeRawVarint32(tag);
                    out.writeRawLittleEndian32(input.readRawLittleEndian32());
                    return true;
                default:
                    return input.skipField(tag);
            }
        }

        public static Response getDefaultInstance() {
            return defaultInstance;
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public int getSerializedSize() {
            return unknownFields.size();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            output.writeRawBytes(unknownFields);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        @Override
        public String toString() {
            return "Response(" + unknownFields.size() + " bytes)";
        }

        /** Builds a {@link Response}. */
        public static final class Builder extends GeneratedMessageLite.Builder<Response, Builder> {
            private ByteString unknownFields = ByteString.EMPTY;

            private Builder() {
            }

            @Override
            public Builder clear() {
                super.clear();
                unknownFields = ByteString.EMPTY;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                return buildPartial();
            }

            @Override
            public Response buildPartial() {
                Response result = new Response();
                result.unknownFields = unknownFields;
                return result;
            }

            @Override
            public Builder mergeFrom(Response other) {
                unknownFields = unknownFields.concat(other.unknownFields);
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                return mergeFrom(PARSER.parsePartialFrom(input, registry));
            }
        }
    }

    /** Behaviours and data leaks the service reports for greyware. */
    public static final class GreywareBehavior {
        private GreywareBehavior() {
        }

        /** A reported behaviour. */
        public enum Behavior {
        }

        /** A kind of data an app leaks. */
        public enum Leak {
        }
    }

    /** Where a leak's data goes; only used as a type by the callers. */
    public static final class PrivacyDetails {
        private PrivacyDetails() {
        }
    }
}
