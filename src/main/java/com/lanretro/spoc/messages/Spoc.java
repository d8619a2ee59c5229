package com.lanretro.spoc.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;

public final class Spoc {

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public enum SPOCChannel implements com.google.protobuf.Internal.EnumLite {
    SC_NOREV(0),
    SC_STATE(1),
    SC_DATASTORE_UPDATE(2),
    SC_REGISTRATION_UPDATE(3),
    SC_DATA_REQUEST(4),
    SC_REMOTE_MANAGEMENT_REQUEST(5),
    SC_ENTITLEMENT_UPDATE(6),
    SC_EVENT_LOG_UPDATE(7),
    SC_INCENTIVES_UPDATE(8),
    SC_REGISTRATION_DELETE(9),
    SC_EVENT_LOG_LOCATION(10),
    SC_EVENT_LOG_NMS_MSWS(11),
    SC_PRODUCT_ENTITLEMENT_UPDATE(12),
    SC_SUBSCRIPTION_UPDATE(13),
    SC_NORTON_HOME_UPDATE(20),
    SC_SE_PROXY(30),
    SC_NMS_COMMAND(31),
    SC_PDM_POLICY(40),
    SC_PDM_COMMAND(41),
    SC_DCS_COMMAND(50),
    SC_MAX(500),
    ;

    public static final int SC_NOREV_VALUE = 0;
    public static final int SC_STATE_VALUE = 1;
    public static final int SC_DATASTORE_UPDATE_VALUE = 2;
    public static final int SC_REGISTRATION_UPDATE_VALUE = 3;
    public static final int SC_DATA_REQUEST_VALUE = 4;
    public static final int SC_REMOTE_MANAGEMENT_REQUEST_VALUE = 5;
    public static final int SC_ENTITLEMENT_UPDATE_VALUE = 6;
    public static final int SC_EVENT_LOG_UPDATE_VALUE = 7;
    public static final int SC_INCENTIVES_UPDATE_VALUE = 8;
    public static final int SC_REGISTRATION_DELETE_VALUE = 9;
    public static final int SC_EVENT_LOG_LOCATION_VALUE = 10;
    public static final int SC_EVENT_LOG_NMS_MSWS_VALUE = 11;
    public static final int SC_PRODUCT_ENTITLEMENT_UPDATE_VALUE = 12;
    public static final int SC_SUBSCRIPTION_UPDATE_VALUE = 13;
    public static final int SC_NORTON_HOME_UPDATE_VALUE = 20;
    public static final int SC_SE_PROXY_VALUE = 30;
    public static final int SC_NMS_COMMAND_VALUE = 31;
    public static final int SC_PDM_POLICY_VALUE = 40;
    public static final int SC_PDM_COMMAND_VALUE = 41;
    public static final int SC_DCS_COMMAND_VALUE = 50;
    public static final int SC_MAX_VALUE = 500;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SPOCChannel valueOf(int value) {
      return forNumber(value);
    }

    public static SPOCChannel forNumber(int value) {
      switch (value) {
        case 0: return SC_NOREV;
        case 1: return SC_STATE;
        case 2: return SC_DATASTORE_UPDATE;
        case 3: return SC_REGISTRATION_UPDATE;
        case 4: return SC_DATA_REQUEST;
        case 5: return SC_REMOTE_MANAGEMENT_REQUEST;
        case 6: return SC_ENTITLEMENT_UPDATE;
        case 7: return SC_EVENT_LOG_UPDATE;
        case 8: return SC_INCENTIVES_UPDATE;
        case 9: return SC_REGISTRATION_DELETE;
        case 10: return SC_EVENT_LOG_LOCATION;
        case 11: return SC_EVENT_LOG_NMS_MSWS;
        case 12: return SC_PRODUCT_ENTITLEMENT_UPDATE;
        case 13: return SC_SUBSCRIPTION_UPDATE;
        case 20: return SC_NORTON_HOME_UPDATE;
        case 30: return SC_SE_PROXY;
        case 31: return SC_NMS_COMMAND;
        case 40: return SC_PDM_POLICY;
        case 41: return SC_PDM_COMMAND;
        case 50: return SC_DCS_COMMAND;
        case 500: return SC_MAX;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SPOCChannel>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SPOCChannel> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SPOCChannel>() {
            public SPOCChannel findValueByNumber(int number) {
              return SPOCChannel.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SPOCChannelVerifier.INSTANCE;
    }

    private static final class SPOCChannelVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SPOCChannelVerifier();
      @Override
      public boolean isInRange(int number) {
        return SPOCChannel.forNumber(number) != null;
      }
    };

    private final int value;

    private SPOCChannel(int value) {
      this.value = value;
    }
  }

  public enum NotificationServiceType implements com.google.protobuf.Internal.EnumLite {
    NS_GCM(1),
    NS_APNS(2),
    NS_WNS(3),
    NS_FCM(5),
    ;

    public static final int NS_GCM_VALUE = 1;
    public static final int NS_APNS_VALUE = 2;
    public static final int NS_WNS_VALUE = 3;
    public static final int NS_FCM_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static NotificationServiceType valueOf(int value) {
      return forNumber(value);
    }

    public static NotificationServiceType forNumber(int value) {
      switch (value) {
        case 1: return NS_GCM;
        case 2: return NS_APNS;
        case 3: return NS_WNS;
        case 5: return NS_FCM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<NotificationServiceType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        NotificationServiceType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<NotificationServiceType>() {
            public NotificationServiceType findValueByNumber(int number) {
              return NotificationServiceType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return NotificationServiceTypeVerifier.INSTANCE;
    }

    private static final class NotificationServiceTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new NotificationServiceTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        return NotificationServiceType.forNumber(number) != null;
      }
    };

    private final int value;

    private NotificationServiceType(int value) {
      this.value = value;
    }
  }

  public enum MessagePriority implements com.google.protobuf.Internal.EnumLite {
    HIGH(1),
    NORMAL(2),
    ;

    public static final int HIGH_VALUE = 1;
    public static final int NORMAL_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MessagePriority valueOf(int value) {
      return forNumber(value);
    }

    public static MessagePriority forNumber(int value) {
      switch (value) {
        case 1: return HIGH;
        case 2: return NORMAL;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MessagePriority>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MessagePriority> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MessagePriority>() {
            public MessagePriority findValueByNumber(int number) {
              return MessagePriority.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MessagePriorityVerifier.INSTANCE;
    }

    private static final class MessagePriorityVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MessagePriorityVerifier();
      @Override
      public boolean isInRange(int number) {
        return MessagePriority.forNumber(number) != null;
      }
    };

    private final int value;

    private MessagePriority(int value) {
      this.value = value;
    }
  }

  public interface NotificationServiceOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasServiceType();
    NotificationServiceType getServiceType();

    boolean hasRegistrationID();
    String getRegistrationID();
    com.google.protobuf.ByteString
        getRegistrationIDBytes();

    boolean hasCertID();
    String getCertID();
    com.google.protobuf.ByteString
        getCertIDBytes();

    boolean hasPriority();
    MessagePriority getPriority();
  }
  public static final class NotificationService extends
      com.google.protobuf.GeneratedMessageLite<
          NotificationService, NotificationService.Builder> implements
      NotificationServiceOrBuilder {
    private NotificationService() {
      serviceType_ = 1;
      registrationID_ = "";
      certID_ = "";
      priority_ = 2;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICETYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    @Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public NotificationServiceType getServiceType() {
      NotificationServiceType result = NotificationServiceType.forNumber(serviceType_);
      return result == null ? NotificationServiceType.NS_GCM : result;
    }
    private void setServiceType(NotificationServiceType value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 1;
    }

    public static final int REGISTRATIONID_FIELD_NUMBER = 2;
    private String registrationID_;
    @Override
    public boolean hasRegistrationID() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public String getRegistrationID() {
      return registrationID_;
    }
    @Override
    public com.google.protobuf.ByteString
        getRegistrationIDBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(registrationID_);
    }
    private void setRegistrationID(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      registrationID_ = value;
    }
    private void clearRegistrationID() {
      bitField0_ = (bitField0_ & ~0x00000002);
      registrationID_ = getDefaultInstance().getRegistrationID();
    }
    private void setRegistrationIDBytes(
        com.google.protobuf.ByteString value) {
      registrationID_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int CERTID_FIELD_NUMBER = 3;
    private String certID_;
    @Override
    public boolean hasCertID() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public String getCertID() {
      return certID_;
    }
    @Override
    public com.google.protobuf.ByteString
        getCertIDBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(certID_);
    }
    private void setCertID(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      certID_ = value;
    }
    private void clearCertID() {
      bitField0_ = (bitField0_ & ~0x00000004);
      certID_ = getDefaultInstance().getCertID();
    }
    private void setCertIDBytes(
        com.google.protobuf.ByteString value) {
      certID_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int PRIORITY_FIELD_NUMBER = 4;
    private int priority_;
    @Override
    public boolean hasPriority() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public MessagePriority getPriority() {
      MessagePriority result = MessagePriority.forNumber(priority_);
      return result == null ? MessagePriority.NORMAL : result;
    }
    private void setPriority(MessagePriority value) {
      priority_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    private void clearPriority() {
      bitField0_ = (bitField0_ & ~0x00000008);
      priority_ = 2;
    }

    public static NotificationService parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NotificationService parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NotificationService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NotificationService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NotificationService parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NotificationService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NotificationService parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NotificationService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NotificationService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NotificationService parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NotificationService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NotificationService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NotificationService prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          NotificationService, Builder> implements
        NotificationServiceOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      @Override
      public NotificationServiceType getServiceType() {
        return instance.getServiceType();
      }
      public Builder setServiceType(NotificationServiceType value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      @Override
      public boolean hasRegistrationID() {
        return instance.hasRegistrationID();
      }
      @Override
      public String getRegistrationID() {
        return instance.getRegistrationID();
      }
      @Override
      public com.google.protobuf.ByteString
          getRegistrationIDBytes() {
        return instance.getRegistrationIDBytes();
      }
      public Builder setRegistrationID(
          String value) {
        copyOnWrite();
        instance.setRegistrationID(value);
        return this;
      }
      public Builder clearRegistrationID() {
        copyOnWrite();
        instance.clearRegistrationID();
        return this;
      }
      public Builder setRegistrationIDBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRegistrationIDBytes(value);
        return this;
      }

      @Override
      public boolean hasCertID() {
        return instance.hasCertID();
      }
      @Override
      public String getCertID() {
        return instance.getCertID();
      }
      @Override
      public com.google.protobuf.ByteString
          getCertIDBytes() {
        return instance.getCertIDBytes();
      }
      public Builder setCertID(
          String value) {
        copyOnWrite();
        instance.setCertID(value);
        return this;
      }
      public Builder clearCertID() {
        copyOnWrite();
        instance.clearCertID();
        return this;
      }
      public Builder setCertIDBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCertIDBytes(value);
        return this;
      }

      @Override
      public boolean hasPriority() {
        return instance.hasPriority();
      }
      @Override
      public MessagePriority getPriority() {
        return instance.getPriority();
      }
      public Builder setPriority(MessagePriority value) {
        copyOnWrite();
        instance.setPriority(value);
        return this;
      }
      public Builder clearPriority() {
        copyOnWrite();
        instance.clearPriority();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NotificationService();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "serviceType_",
              NotificationServiceType.internalGetVerifier(),
              "registrationID_",
              "certID_",
              "priority_",
              MessagePriority.internalGetVerifier(),
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0002\u0001\u1d0c\u0000" +
                "\u0002\u1508\u0001\u0003\u1008\u0002\u0004\u180c\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<NotificationService> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationService.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NotificationService>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final NotificationService DEFAULT_INSTANCE;
    static {
      NotificationService defaultInstance = new NotificationService();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NotificationService.class, defaultInstance);
    }

    public static NotificationService getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NotificationService> PARSER;

    public static com.google.protobuf.Parser<NotificationService> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocRegistrationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEntity();
    String getEntity();
    com.google.protobuf.ByteString
        getEntityBytes();

    boolean hasChannel();
    int getChannel();

    boolean hasRevision();
    int getRevision();

    boolean hasPayload();
    com.google.protobuf.ByteString getPayload();

    java.util.List<NotificationService>
        getNotificationServiceList();
    NotificationService getNotificationService(int index);
    int getNotificationServiceCount();

    boolean hasApplicationID();
    String getApplicationID();
    com.google.protobuf.ByteString
        getApplicationIDBytes();

  }
  public static final class SpocRegistration extends
      com.google.protobuf.GeneratedMessageLite<
          SpocRegistration, SpocRegistration.Builder> implements
      SpocRegistrationOrBuilder {
    private SpocRegistration() {
      entity_ = "";
      payload_ = com.google.protobuf.ByteString.EMPTY;
      notificationService_ = emptyProtobufList();
      applicationID_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int ENTITY_FIELD_NUMBER = 1;
    private String entity_;
    @Override
    public boolean hasEntity() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public String getEntity() {
      return entity_;
    }
    @Override
    public com.google.protobuf.ByteString
        getEntityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(entity_);
    }
    private void setEntity(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      entity_ = value;
    }
    private void clearEntity() {
      bitField0_ = (bitField0_ & ~0x00000001);
      entity_ = getDefaultInstance().getEntity();
    }
    private void setEntityBytes(
        com.google.protobuf.ByteString value) {
      entity_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private int channel_;
    @Override
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public int getChannel() {
      return channel_;
    }
    private void setChannel(int value) {
      bitField0_ |= 0x00000002;
      channel_ = value;
    }
    private void clearChannel() {
      bitField0_ = (bitField0_ & ~0x00000002);
      channel_ = 0;
    }

    public static final int REVISION_FIELD_NUMBER = 3;
    private int revision_;
    @Override
    public boolean hasRevision() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public int getRevision() {
      return revision_;
    }
    private void setRevision(int value) {
      bitField0_ |= 0x00000004;
      revision_ = value;
    }
    private void clearRevision() {
      bitField0_ = (bitField0_ & ~0x00000004);
      revision_ = 0;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString payload_;
    @Override
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public com.google.protobuf.ByteString getPayload() {
      return payload_;
    }
    private void setPayload(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      payload_ = value;
    }
    private void clearPayload() {
      bitField0_ = (bitField0_ & ~0x00000008);
      payload_ = getDefaultInstance().getPayload();
    }

    public static final int NOTIFICATIONSERVICE_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<NotificationService> notificationService_;
    @Override
    public java.util.List<NotificationService> getNotificationServiceList() {
      return notificationService_;
    }
    public java.util.List<? extends NotificationServiceOrBuilder>
        getNotificationServiceOrBuilderList() {
      return notificationService_;
    }
    @Override
    public int getNotificationServiceCount() {
      return notificationService_.size();
    }
    @Override
    public NotificationService getNotificationService(int index) {
      return notificationService_.get(index);
    }
    public NotificationServiceOrBuilder getNotificationServiceOrBuilder(
        int index) {
      return notificationService_.get(index);
    }
    private void ensureNotificationServiceIsMutable() {
      com.google.protobuf.Internal.ProtobufList<NotificationService> tmp = notificationService_;
      if (!tmp.isModifiable()) {
        notificationService_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setNotificationService(
        int index, NotificationService value) {
      value.getClass();
      ensureNotificationServiceIsMutable();
      notificationService_.set(index, value);
    }
    private void addNotificationService(NotificationService value) {
      value.getClass();
      ensureNotificationServiceIsMutable();
      notificationService_.add(value);
    }
    private void addNotificationService(
        int index, NotificationService value) {
      value.getClass();
      ensureNotificationServiceIsMutable();
      notificationService_.add(index, value);
    }
    private void addAllNotificationService(
        Iterable<? extends NotificationService> values) {
      ensureNotificationServiceIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, notificationService_);
    }
    private void clearNotificationService() {
      notificationService_ = emptyProtobufList();
    }
    private void removeNotificationService(int index) {
      ensureNotificationServiceIsMutable();
      notificationService_.remove(index);
    }

    public static final int APPLICATIONID_FIELD_NUMBER = 6;
    private String applicationID_;
    @Override
    public boolean hasApplicationID() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public String getApplicationID() {
      return applicationID_;
    }
    @Override
    public com.google.protobuf.ByteString
        getApplicationIDBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(applicationID_);
    }
    private void setApplicationID(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000010;
      applicationID_ = value;
    }
    private void clearApplicationID() {
      bitField0_ = (bitField0_ & ~0x00000010);
      applicationID_ = getDefaultInstance().getApplicationID();
    }
    private void setApplicationIDBytes(
        com.google.protobuf.ByteString value) {
      applicationID_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static SpocRegistration parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocRegistration parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocRegistration parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocRegistration parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocRegistration parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocRegistration parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocRegistration parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocRegistration parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocRegistration parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocRegistration parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocRegistration parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocRegistration parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocRegistration prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocRegistration, Builder> implements
        SpocRegistrationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasEntity() {
        return instance.hasEntity();
      }
      @Override
      public String getEntity() {
        return instance.getEntity();
      }
      @Override
      public com.google.protobuf.ByteString
          getEntityBytes() {
        return instance.getEntityBytes();
      }
      public Builder setEntity(
          String value) {
        copyOnWrite();
        instance.setEntity(value);
        return this;
      }
      public Builder clearEntity() {
        copyOnWrite();
        instance.clearEntity();
        return this;
      }
      public Builder setEntityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEntityBytes(value);
        return this;
      }

      @Override
      public boolean hasChannel() {
        return instance.hasChannel();
      }
      @Override
      public int getChannel() {
        return instance.getChannel();
      }
      public Builder setChannel(int value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }

      @Override
      public boolean hasRevision() {
        return instance.hasRevision();
      }
      @Override
      public int getRevision() {
        return instance.getRevision();
      }
      public Builder setRevision(int value) {
        copyOnWrite();
        instance.setRevision(value);
        return this;
      }
      public Builder clearRevision() {
        copyOnWrite();
        instance.clearRevision();
        return this;
      }

      @Override
      public boolean hasPayload() {
        return instance.hasPayload();
      }
      @Override
      public com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }
      public Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      public Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }

      @Override
      public java.util.List<NotificationService> getNotificationServiceList() {
        return Collections.unmodifiableList(
            instance.getNotificationServiceList());
      }
      @Override
      public int getNotificationServiceCount() {
        return instance.getNotificationServiceCount();
      }
      @Override
      public NotificationService getNotificationService(int index) {
        return instance.getNotificationService(index);
      }
      public Builder setNotificationService(
          int index, NotificationService value) {
        copyOnWrite();
        instance.setNotificationService(index, value);
        return this;
      }
      public Builder setNotificationService(
          int index, NotificationService.Builder builderForValue) {
        copyOnWrite();
        instance.setNotificationService(index,
          builderForValue.build());
        return this;
      }
      public Builder addNotificationService(NotificationService value) {
        copyOnWrite();
        instance.addNotificationService(value);
        return this;
      }
      public Builder addNotificationService(
          int index, NotificationService value) {
        copyOnWrite();
        instance.addNotificationService(index, value);
        return this;
      }
      public Builder addNotificationService(
          NotificationService.Builder builderForValue) {
        copyOnWrite();
        instance.addNotificationService(builderForValue.build());
        return this;
      }
      public Builder addNotificationService(
          int index, NotificationService.Builder builderForValue) {
        copyOnWrite();
        instance.addNotificationService(index,
          builderForValue.build());
        return this;
      }
      public Builder addAllNotificationService(
          Iterable<? extends NotificationService> values) {
        copyOnWrite();
        instance.addAllNotificationService(values);
        return this;
      }
      public Builder clearNotificationService() {
        copyOnWrite();
        instance.clearNotificationService();
        return this;
      }
      public Builder removeNotificationService(int index) {
        copyOnWrite();
        instance.removeNotificationService(index);
        return this;
      }

      @Override
      public boolean hasApplicationID() {
        return instance.hasApplicationID();
      }
      @Override
      public String getApplicationID() {
        return instance.getApplicationID();
      }
      @Override
      public com.google.protobuf.ByteString
          getApplicationIDBytes() {
        return instance.getApplicationIDBytes();
      }
      public Builder setApplicationID(
          String value) {
        copyOnWrite();
        instance.setApplicationID(value);
        return this;
      }
      public Builder clearApplicationID() {
        copyOnWrite();
        instance.clearApplicationID();
        return this;
      }
      public Builder setApplicationIDBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApplicationIDBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocRegistration();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "entity_",
              "channel_",
              "revision_",
              "payload_",
              "notificationService_",
              NotificationService.class,
              "applicationID_",
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0004\u0001\u1508\u0000" +
                "\u0002\u1504\u0001\u0003\u1504\u0002\u0004\u100a\u0003\u0005\u041b\u0006\u1008" +
                "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocRegistration> parser = PARSER;
          if (parser == null) {
            synchronized (SpocRegistration.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocRegistration>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocRegistration DEFAULT_INSTANCE;
    static {
      SpocRegistration defaultInstance = new SpocRegistration();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocRegistration.class, defaultInstance);
    }

    public static SpocRegistration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocRegistration> PARSER;

    public static com.google.protobuf.Parser<SpocRegistration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocRegistrationArrayOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<SpocRegistration> 
        getRegistrationList();
    SpocRegistration getRegistration(int index);
    int getRegistrationCount();
  }
  public static final class SpocRegistrationArray extends
      com.google.protobuf.GeneratedMessageLite<
          SpocRegistrationArray, SpocRegistrationArray.Builder> implements
      SpocRegistrationArrayOrBuilder {
    private SpocRegistrationArray() {
      registration_ = emptyProtobufList();
    }
    private byte memoizedIsInitialized = 2;
    public static final int REGISTRATION_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SpocRegistration> registration_;
    @Override
    public java.util.List<SpocRegistration> getRegistrationList() {
      return registration_;
    }
    public java.util.List<? extends SpocRegistrationOrBuilder> 
        getRegistrationOrBuilderList() {
      return registration_;
    }
    @Override
    public int getRegistrationCount() {
      return registration_.size();
    }
    @Override
    public SpocRegistration getRegistration(int index) {
      return registration_.get(index);
    }
    public SpocRegistrationOrBuilder getRegistrationOrBuilder(
        int index) {
      return registration_.get(index);
    }
    private void ensureRegistrationIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SpocRegistration> tmp = registration_;
      if (!tmp.isModifiable()) {
        registration_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setRegistration(
        int index, SpocRegistration value) {
      value.getClass();
      ensureRegistrationIsMutable();
      registration_.set(index, value);
    }
    private void addRegistration(SpocRegistration value) {
      value.getClass();
      ensureRegistrationIsMutable();
      registration_.add(value);
    }
    private void addRegistration(
        int index, SpocRegistration value) {
      value.getClass();
      ensureRegistrationIsMutable();
      registration_.add(index, value);
    }
    private void addAllRegistration(
        Iterable<? extends SpocRegistration> values) {
      ensureRegistrationIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, registration_);
    }
    private void clearRegistration() {
      registration_ = emptyProtobufList();
    }
    private void removeRegistration(int index) {
      ensureRegistrationIsMutable();
      registration_.remove(index);
    }

    public static SpocRegistrationArray parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocRegistrationArray parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocRegistrationArray parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocRegistrationArray parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocRegistrationArray parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocRegistrationArray parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocRegistrationArray parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocRegistrationArray parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocRegistrationArray parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocRegistrationArray parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocRegistrationArray parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocRegistrationArray parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocRegistrationArray prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocRegistrationArray, Builder> implements
        SpocRegistrationArrayOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<SpocRegistration> getRegistrationList() {
        return Collections.unmodifiableList(
            instance.getRegistrationList());
      }
      @Override
      public int getRegistrationCount() {
        return instance.getRegistrationCount();
      }
      @Override
      public SpocRegistration getRegistration(int index) {
        return instance.getRegistration(index);
      }
      public Builder setRegistration(
          int index, SpocRegistration value) {
        copyOnWrite();
        instance.setRegistration(index, value);
        return this;
      }
      public Builder setRegistration(
          int index, SpocRegistration.Builder builderForValue) {
        copyOnWrite();
        instance.setRegistration(index,
          builderForValue.build());
        return this;
      }
      public Builder addRegistration(SpocRegistration value) {
        copyOnWrite();
        instance.addRegistration(value);
        return this;
      }
      public Builder addRegistration(
          int index, SpocRegistration value) {
        copyOnWrite();
        instance.addRegistration(index, value);
        return this;
      }
      public Builder addRegistration(
          SpocRegistration.Builder builderForValue) {
        copyOnWrite();
        instance.addRegistration(builderForValue.build());
        return this;
      }
      public Builder addRegistration(
          int index, SpocRegistration.Builder builderForValue) {
        copyOnWrite();
        instance.addRegistration(index,
          builderForValue.build());
        return this;
      }
      public Builder addAllRegistration(
          Iterable<? extends SpocRegistration> values) {
        copyOnWrite();
        instance.addAllRegistration(values);
        return this;
      }
      public Builder clearRegistration() {
        copyOnWrite();
        instance.clearRegistration();
        return this;
      }
      public Builder removeRegistration(int index) {
        copyOnWrite();
        instance.removeRegistration(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocRegistrationArray();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "registration_",
              SpocRegistration.class,
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0001\u0001\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocRegistrationArray> parser = PARSER;
          if (parser == null) {
            synchronized (SpocRegistrationArray.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocRegistrationArray>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocRegistrationArray DEFAULT_INSTANCE;
    static {
      SpocRegistrationArray defaultInstance = new SpocRegistrationArray();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocRegistrationArray.class, defaultInstance);
    }

    public static SpocRegistrationArray getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocRegistrationArray> PARSER;

    public static com.google.protobuf.Parser<SpocRegistrationArray> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocBumpOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEntity();
    String getEntity();
    com.google.protobuf.ByteString
        getEntityBytes();

    boolean hasChannel();
    int getChannel();

    boolean hasPayload();
    com.google.protobuf.ByteString getPayload();

    boolean hasApplicationID();
    String getApplicationID();
    com.google.protobuf.ByteString
        getApplicationIDBytes();

    boolean hasServiceData();
    ServiceData getServiceData();
  }
  public static final class SpocBump extends
      com.google.protobuf.GeneratedMessageLite<
          SpocBump, SpocBump.Builder> implements
      SpocBumpOrBuilder {
    private SpocBump() {
      entity_ = "";
      payload_ = com.google.protobuf.ByteString.EMPTY;
      applicationID_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int ENTITY_FIELD_NUMBER = 1;
    private String entity_;
    @Override
    public boolean hasEntity() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public String getEntity() {
      return entity_;
    }
    @Override
    public com.google.protobuf.ByteString
        getEntityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(entity_);
    }
    private void setEntity(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      entity_ = value;
    }
    private void clearEntity() {
      bitField0_ = (bitField0_ & ~0x00000001);
      entity_ = getDefaultInstance().getEntity();
    }
    private void setEntityBytes(
        com.google.protobuf.ByteString value) {
      entity_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private int channel_;
    @Override
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public int getChannel() {
      return channel_;
    }
    private void setChannel(int value) {
      bitField0_ |= 0x00000002;
      channel_ = value;
    }
    private void clearChannel() {
      bitField0_ = (bitField0_ & ~0x00000002);
      channel_ = 0;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString payload_;
    @Override
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public com.google.protobuf.ByteString getPayload() {
      return payload_;
    }
    private void setPayload(com.google.protobuf.ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      payload_ = value;
    }
    private void clearPayload() {
      bitField0_ = (bitField0_ & ~0x00000004);
      payload_ = getDefaultInstance().getPayload();
    }

    public static final int APPLICATIONID_FIELD_NUMBER = 4;
    private String applicationID_;
    @Override
    public boolean hasApplicationID() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public String getApplicationID() {
      return applicationID_;
    }
    @Override
    public com.google.protobuf.ByteString
        getApplicationIDBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(applicationID_);
    }
    private void setApplicationID(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      applicationID_ = value;
    }
    private void clearApplicationID() {
      bitField0_ = (bitField0_ & ~0x00000008);
      applicationID_ = getDefaultInstance().getApplicationID();
    }
    private void setApplicationIDBytes(
        com.google.protobuf.ByteString value) {
      applicationID_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int SERVICEDATA_FIELD_NUMBER = 5;
    private ServiceData serviceData_;
    @Override
    public boolean hasServiceData() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public ServiceData getServiceData() {
      return serviceData_ == null ? ServiceData.getDefaultInstance() : serviceData_;
    }
    private void setServiceData(ServiceData value) {
      value.getClass();
      serviceData_ = value;
      bitField0_ |= 0x00000010;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeServiceData(ServiceData value) {
      value.getClass();
      if (serviceData_ != null &&
          serviceData_ != ServiceData.getDefaultInstance()) {
        serviceData_ =
            ServiceData.newBuilder(serviceData_).mergeFrom(value).buildPartial();
      } else {
        serviceData_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    private void clearServiceData() { serviceData_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static SpocBump parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocBump parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocBump parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocBump parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocBump parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocBump parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocBump parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocBump parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocBump parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocBump parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocBump parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocBump parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocBump prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocBump, Builder> implements
        SpocBumpOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasEntity() {
        return instance.hasEntity();
      }
      @Override
      public String getEntity() {
        return instance.getEntity();
      }
      @Override
      public com.google.protobuf.ByteString
          getEntityBytes() {
        return instance.getEntityBytes();
      }
      public Builder setEntity(
          String value) {
        copyOnWrite();
        instance.setEntity(value);
        return this;
      }
      public Builder clearEntity() {
        copyOnWrite();
        instance.clearEntity();
        return this;
      }
      public Builder setEntityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEntityBytes(value);
        return this;
      }

      @Override
      public boolean hasChannel() {
        return instance.hasChannel();
      }
      @Override
      public int getChannel() {
        return instance.getChannel();
      }
      public Builder setChannel(int value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }

      @Override
      public boolean hasPayload() {
        return instance.hasPayload();
      }
      @Override
      public com.google.protobuf.ByteString getPayload() {
        return instance.getPayload();
      }
      public Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayload(value);
        return this;
      }
      public Builder clearPayload() {
        copyOnWrite();
        instance.clearPayload();
        return this;
      }

      @Override
      public boolean hasApplicationID() {
        return instance.hasApplicationID();
      }
      @Override
      public String getApplicationID() {
        return instance.getApplicationID();
      }
      @Override
      public com.google.protobuf.ByteString
          getApplicationIDBytes() {
        return instance.getApplicationIDBytes();
      }
      public Builder setApplicationID(
          String value) {
        copyOnWrite();
        instance.setApplicationID(value);
        return this;
      }
      public Builder clearApplicationID() {
        copyOnWrite();
        instance.clearApplicationID();
        return this;
      }
      public Builder setApplicationIDBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApplicationIDBytes(value);
        return this;
      }

      @Override
      public boolean hasServiceData() {
        return instance.hasServiceData();
      }
      @Override
      public ServiceData getServiceData() {
        return instance.getServiceData();
      }
      public Builder setServiceData(ServiceData value) {
        copyOnWrite();
        instance.setServiceData(value);
        return this;
        }
      public Builder setServiceData(
          ServiceData.Builder builderForValue) {
        copyOnWrite();
        instance.setServiceData(builderForValue.build());
        return this;
      }
      public Builder mergeServiceData(ServiceData value) {
        copyOnWrite();
        instance.mergeServiceData(value);
        return this;
      }
      public Builder clearServiceData() {  copyOnWrite();
        instance.clearServiceData();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocBump();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "entity_",
              "channel_",
              "payload_",
              "applicationID_",
              "serviceData_",
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0002\u0001\u1508\u0000" +
                "\u0002\u1504\u0001\u0003\u100a\u0002\u0004\u1008\u0003\u0005\u1009\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocBump> parser = PARSER;
          if (parser == null) {
            synchronized (SpocBump.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocBump>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocBump DEFAULT_INSTANCE;
    static {
      SpocBump defaultInstance = new SpocBump();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocBump.class, defaultInstance);
    }

    public static SpocBump getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocBump> PARSER;

    public static com.google.protobuf.Parser<SpocBump> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocBumpArrayOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<SpocBump>
        getBumpList();
    SpocBump getBump(int index);
    int getBumpCount();
  }
  public static final class SpocBumpArray extends
      com.google.protobuf.GeneratedMessageLite<
          SpocBumpArray, SpocBumpArray.Builder> implements
      SpocBumpArrayOrBuilder {
    private SpocBumpArray() {
      bump_ = emptyProtobufList();
    }
    private byte memoizedIsInitialized = 2;
    public static final int BUMP_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SpocBump> bump_;
    @Override
    public java.util.List<SpocBump> getBumpList() {
      return bump_;
    }
    public java.util.List<? extends SpocBumpOrBuilder>
        getBumpOrBuilderList() {
      return bump_;
    }
    @Override
    public int getBumpCount() {
      return bump_.size();
    }
    @Override
    public SpocBump getBump(int index) {
      return bump_.get(index);
    }
    public SpocBumpOrBuilder getBumpOrBuilder(
        int index) {
      return bump_.get(index);
    }
    private void ensureBumpIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SpocBump> tmp = bump_;
      if (!tmp.isModifiable()) {
        bump_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setBump(
        int index, SpocBump value) {
      value.getClass();
      ensureBumpIsMutable();
      bump_.set(index, value);
    }
    private void addBump(SpocBump value) {
      value.getClass();
      ensureBumpIsMutable();
      bump_.add(value);
    }
    private void addBump(
        int index, SpocBump value) {
      value.getClass();
      ensureBumpIsMutable();
      bump_.add(index, value);
    }
    private void addAllBump(
        Iterable<? extends SpocBump> values) {
      ensureBumpIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, bump_);
    }
    private void clearBump() {
      bump_ = emptyProtobufList();
    }
    private void removeBump(int index) {
      ensureBumpIsMutable();
      bump_.remove(index);
    }

    public static SpocBumpArray parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocBumpArray parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocBumpArray parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocBumpArray parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocBumpArray parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocBumpArray parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocBumpArray parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocBumpArray parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocBumpArray parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocBumpArray parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocBumpArray parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocBumpArray parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocBumpArray prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocBumpArray, Builder> implements
        SpocBumpArrayOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<SpocBump> getBumpList() {
        return Collections.unmodifiableList(
            instance.getBumpList());
      }
      @Override
      public int getBumpCount() {
        return instance.getBumpCount();
      }
      @Override
      public SpocBump getBump(int index) {
        return instance.getBump(index);
      }
      public Builder setBump(
          int index, SpocBump value) {
        copyOnWrite();
        instance.setBump(index, value);
        return this;
      }
      public Builder setBump(
          int index, SpocBump.Builder builderForValue) {
        copyOnWrite();
        instance.setBump(index,
          builderForValue.build());
        return this;
      }
      public Builder addBump(SpocBump value) {
        copyOnWrite();
        instance.addBump(value);
        return this;
      }
      public Builder addBump(
          int index, SpocBump value) {
        copyOnWrite();
        instance.addBump(index, value);
        return this;
      }
      public Builder addBump(
          SpocBump.Builder builderForValue) {
        copyOnWrite();
        instance.addBump(builderForValue.build());
        return this;
      }
      public Builder addBump(
          int index, SpocBump.Builder builderForValue) {
        copyOnWrite();
        instance.addBump(index,
          builderForValue.build());
        return this;
      }
      public Builder addAllBump(
          Iterable<? extends SpocBump> values) {
        copyOnWrite();
        instance.addAllBump(values);
        return this;
      }
      public Builder clearBump() {
        copyOnWrite();
        instance.clearBump();
        return this;
      }
      public Builder removeBump(int index) {
        copyOnWrite();
        instance.removeBump(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocBumpArray();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bump_",
              SpocBump.class,
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0001\u0001\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocBumpArray> parser = PARSER;
          if (parser == null) {
            synchronized (SpocBumpArray.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocBumpArray>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocBumpArray DEFAULT_INSTANCE;
    static {
      SpocBumpArray defaultInstance = new SpocBumpArray();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocBumpArray.class, defaultInstance);
    }

    public static SpocBumpArray getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocBumpArray> PARSER;

    public static com.google.protobuf.Parser<SpocBumpArray> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ServiceDataOrBuilder
      extends MessageLiteOrBuilder {

    boolean hasApsJson();
    String getApsJson();
    com.google.protobuf.ByteString
        getApsJsonBytes();
  }
  public static final class ServiceData extends
      GeneratedMessageLite<
          ServiceData, ServiceData.Builder> implements
      ServiceDataOrBuilder {
    private ServiceData() {
      apsJson_ = "";
    }
    private int bitField0_;
    public static final int APSJSON_FIELD_NUMBER = 1;
    private String apsJson_;
    @Override
    public boolean hasApsJson() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public String getApsJson() {
      return apsJson_;
    }
    @Override
    public com.google.protobuf.ByteString
        getApsJsonBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(apsJson_);
    }
    private void setApsJson(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      apsJson_ = value;
    }
    private void clearApsJson() {
      bitField0_ = (bitField0_ & ~0x00000001);
      apsJson_ = getDefaultInstance().getApsJson();
    }
    private void setApsJsonBytes(
        com.google.protobuf.ByteString value) {
      apsJson_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static ServiceData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ServiceData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServiceData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ServiceData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServiceData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ServiceData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServiceData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ServiceData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServiceData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ServiceData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServiceData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ServiceData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ServiceData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ServiceData, Builder> implements
        ServiceDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasApsJson() {
        return instance.hasApsJson();
      }
      @Override
      public String getApsJson() {
        return instance.getApsJson();
      }
      @Override
      public com.google.protobuf.ByteString
          getApsJsonBytes() {
        return instance.getApsJsonBytes();
      }
      public Builder setApsJson(
          String value) {
        copyOnWrite();
        instance.setApsJson(value);
        return this;
      }
      public Builder clearApsJson() {
        copyOnWrite();
        instance.clearApsJson();
        return this;
      }
      public Builder setApsJsonBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApsJsonBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ServiceData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "apsJson_",
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ServiceData> parser = PARSER;
          if (parser == null) {
            synchronized (ServiceData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ServiceData>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          // No required fields, so always initialized.
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ServiceData DEFAULT_INSTANCE;
    static {
      ServiceData defaultInstance = new ServiceData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ServiceData.class, defaultInstance);
    }

    public static ServiceData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ServiceData> PARSER;

    public static com.google.protobuf.Parser<ServiceData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocPollOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEntity();
    String getEntity();
    com.google.protobuf.ByteString
        getEntityBytes();

    boolean hasChannel();
    int getChannel();

    boolean hasRevision();
    int getRevision();
  }
  public static final class SpocPoll extends
      com.google.protobuf.GeneratedMessageLite<
          SpocPoll, SpocPoll.Builder> implements
      SpocPollOrBuilder {
    private SpocPoll() {
      entity_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int ENTITY_FIELD_NUMBER = 1;
    private String entity_;
    @Override
    public boolean hasEntity() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public String getEntity() {
      return entity_;
    }
    @Override
    public com.google.protobuf.ByteString
        getEntityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(entity_);
    }
    private void setEntity(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      entity_ = value;
    }
    private void clearEntity() {
      bitField0_ = (bitField0_ & ~0x00000001);
      entity_ = getDefaultInstance().getEntity();
    }
    private void setEntityBytes(
        com.google.protobuf.ByteString value) {
      entity_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private int channel_;
    @Override
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public int getChannel() {
      return channel_;
    }
    private void setChannel(int value) {
      bitField0_ |= 0x00000002;
      channel_ = value;
    }
    private void clearChannel() {
      bitField0_ = (bitField0_ & ~0x00000002);
      channel_ = 0;
    }

    public static final int REVISION_FIELD_NUMBER = 3;
    private int revision_;
    @Override
    public boolean hasRevision() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public int getRevision() {
      return revision_;
    }
    private void setRevision(int value) {
      bitField0_ |= 0x00000004;
      revision_ = value;
    }
    private void clearRevision() {
      bitField0_ = (bitField0_ & ~0x00000004);
      revision_ = 0;
    }

    public static SpocPoll parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocPoll parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocPoll parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocPoll parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocPoll parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocPoll parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocPoll parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocPoll parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocPoll parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocPoll parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocPoll parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocPoll parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocPoll prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocPoll, Builder> implements
        SpocPollOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasEntity() {
        return instance.hasEntity();
      }
      @Override
      public String getEntity() {
        return instance.getEntity();
      }
      @Override
      public com.google.protobuf.ByteString
          getEntityBytes() {
        return instance.getEntityBytes();
      }
      public Builder setEntity(
          String value) {
        copyOnWrite();
        instance.setEntity(value);
        return this;
      }
      public Builder clearEntity() {
        copyOnWrite();
        instance.clearEntity();
        return this;
      }
      public Builder setEntityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEntityBytes(value);
        return this;
      }

      @Override
      public boolean hasChannel() {
        return instance.hasChannel();
      }
      @Override
      public int getChannel() {
        return instance.getChannel();
      }
      public Builder setChannel(int value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }

      @Override
      public boolean hasRevision() {
        return instance.hasRevision();
      }
      @Override
      public int getRevision() {
        return instance.getRevision();
      }
      public Builder setRevision(int value) {
        copyOnWrite();
        instance.setRevision(value);
        return this;
      }
      public Builder clearRevision() {
        copyOnWrite();
        instance.clearRevision();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocPoll();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "entity_",
              "channel_",
              "revision_",
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0002\u0001\u1508\u0000" +
                "\u0002\u1504\u0001\u0003\u1004\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocPoll> parser = PARSER;
          if (parser == null) {
            synchronized (SpocPoll.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocPoll>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocPoll DEFAULT_INSTANCE;
    static {
      SpocPoll defaultInstance = new SpocPoll();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocPoll.class, defaultInstance);
    }

    public static SpocPoll getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocPoll> PARSER;

    public static com.google.protobuf.Parser<SpocPoll> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocPollArrayOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<SpocPoll>
        getPollList();
    SpocPoll getPoll(int index);
    int getPollCount();
  }
  public static final class SpocPollArray extends
      com.google.protobuf.GeneratedMessageLite<
          SpocPollArray, SpocPollArray.Builder> implements
      SpocPollArrayOrBuilder {
    private SpocPollArray() {
      poll_ = emptyProtobufList();
    }
    private byte memoizedIsInitialized = 2;
    public static final int POLL_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SpocPoll> poll_;
    @Override
    public java.util.List<SpocPoll> getPollList() {
      return poll_;
    }
    public java.util.List<? extends SpocPollOrBuilder>
        getPollOrBuilderList() {
      return poll_;
    }
    @Override
    public int getPollCount() {
      return poll_.size();
    }
    @Override
    public SpocPoll getPoll(int index) {
      return poll_.get(index);
    }
    public SpocPollOrBuilder getPollOrBuilder(
        int index) {
      return poll_.get(index);
    }
    private void ensurePollIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SpocPoll> tmp = poll_;
      if (!tmp.isModifiable()) {
        poll_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setPoll(
        int index, SpocPoll value) {
      value.getClass();
      ensurePollIsMutable();
      poll_.set(index, value);
    }
    private void addPoll(SpocPoll value) {
      value.getClass();
      ensurePollIsMutable();
      poll_.add(value);
    }
    private void addPoll(
        int index, SpocPoll value) {
      value.getClass();
      ensurePollIsMutable();
      poll_.add(index, value);
    }
    private void addAllPoll(
        Iterable<? extends SpocPoll> values) {
      ensurePollIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, poll_);
    }
    private void clearPoll() {
      poll_ = emptyProtobufList();
    }
    private void removePoll(int index) {
      ensurePollIsMutable();
      poll_.remove(index);
    }

    public static SpocPollArray parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocPollArray parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocPollArray parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocPollArray parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocPollArray parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocPollArray parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocPollArray parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocPollArray parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocPollArray parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocPollArray parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocPollArray parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocPollArray parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocPollArray prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocPollArray, Builder> implements
        SpocPollArrayOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<SpocPoll> getPollList() {
        return Collections.unmodifiableList(
            instance.getPollList());
      }
      @Override
      public int getPollCount() {
        return instance.getPollCount();
      }
      @Override
      public SpocPoll getPoll(int index) {
        return instance.getPoll(index);
      }
      public Builder setPoll(
          int index, SpocPoll value) {
        copyOnWrite();
        instance.setPoll(index, value);
        return this;
      }
      public Builder setPoll(
          int index, SpocPoll.Builder builderForValue) {
        copyOnWrite();
        instance.setPoll(index,
          builderForValue.build());
        return this;
      }
      public Builder addPoll(SpocPoll value) {
        copyOnWrite();
        instance.addPoll(value);
        return this;
      }
      public Builder addPoll(
          int index, SpocPoll value) {
        copyOnWrite();
        instance.addPoll(index, value);
        return this;
      }
      public Builder addPoll(
          SpocPoll.Builder builderForValue) {
        copyOnWrite();
        instance.addPoll(builderForValue.build());
        return this;
      }
      public Builder addPoll(
          int index, SpocPoll.Builder builderForValue) {
        copyOnWrite();
        instance.addPoll(index,
          builderForValue.build());
        return this;
      }
      public Builder addAllPoll(
          Iterable<? extends SpocPoll> values) {
        copyOnWrite();
        instance.addAllPoll(values);
        return this;
      }
      public Builder clearPoll() {
        copyOnWrite();
        instance.clearPoll();
        return this;
      }
      public Builder removePoll(int index) {
        copyOnWrite();
        instance.removePoll(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocPollArray();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "poll_",
              SpocPoll.class,
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0001\u0001\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocPollArray> parser = PARSER;
          if (parser == null) {
            synchronized (SpocPollArray.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocPollArray>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocPollArray DEFAULT_INSTANCE;
    static {
      SpocPollArray defaultInstance = new SpocPollArray();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocPollArray.class, defaultInstance);
    }

    public static SpocPollArray getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocPollArray> PARSER;

    public static com.google.protobuf.Parser<SpocPollArray> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasEntity();
    String getEntity();
    com.google.protobuf.ByteString
        getEntityBytes();

    boolean hasChannel();
    int getChannel();

    boolean hasTimestamp();
    long getTimestamp();

    boolean hasOnline();
    int getOnline();

    boolean hasTimeout();
    long getTimeout();
  }
  public static final class SpocState extends
      com.google.protobuf.GeneratedMessageLite<
          SpocState, SpocState.Builder> implements
      SpocStateOrBuilder {
    private SpocState() {
      entity_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int ENTITY_FIELD_NUMBER = 1;
    private String entity_;
    @Override
    public boolean hasEntity() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public String getEntity() {
      return entity_;
    }
    @Override
    public com.google.protobuf.ByteString
        getEntityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(entity_);
    }
    private void setEntity(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      entity_ = value;
    }
    private void clearEntity() {
      bitField0_ = (bitField0_ & ~0x00000001);
      entity_ = getDefaultInstance().getEntity();
    }
    private void setEntityBytes(
        com.google.protobuf.ByteString value) {
      entity_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CHANNEL_FIELD_NUMBER = 2;
    private int channel_;
    @Override
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public int getChannel() {
      return channel_;
    }
    private void setChannel(int value) {
      bitField0_ |= 0x00000002;
      channel_ = value;
    }
    private void clearChannel() {
      bitField0_ = (bitField0_ & ~0x00000002);
      channel_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private long timestamp_;
    @Override
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000004;
      timestamp_ = value;
    }
    private void clearTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000004);
      timestamp_ = 0L;
    }

    public static final int ONLINE_FIELD_NUMBER = 4;
    private int online_;
    @Override
    public boolean hasOnline() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public int getOnline() {
      return online_;
    }
    private void setOnline(int value) {
      bitField0_ |= 0x00000008;
      online_ = value;
    }
    private void clearOnline() {
      bitField0_ = (bitField0_ & ~0x00000008);
      online_ = 0;
    }

    public static final int TIMEOUT_FIELD_NUMBER = 5;
    private long timeout_;
    @Override
    public boolean hasTimeout() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public long getTimeout() {
      return timeout_;
    }
    private void setTimeout(long value) {
      bitField0_ |= 0x00000010;
      timeout_ = value;
    }
    private void clearTimeout() {
      bitField0_ = (bitField0_ & ~0x00000010);
      timeout_ = 0L;
    }

    public static SpocState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocState, Builder> implements
        SpocStateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasEntity() {
        return instance.hasEntity();
      }
      @Override
      public String getEntity() {
        return instance.getEntity();
      }
      @Override
      public com.google.protobuf.ByteString
          getEntityBytes() {
        return instance.getEntityBytes();
      }
      public Builder setEntity(
          String value) {
        copyOnWrite();
        instance.setEntity(value);
        return this;
      }
      public Builder clearEntity() {
        copyOnWrite();
        instance.clearEntity();
        return this;
      }
      public Builder setEntityBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEntityBytes(value);
        return this;
      }

      @Override
      public boolean hasChannel() {
        return instance.hasChannel();
      }
      @Override
      public int getChannel() {
        return instance.getChannel();
      }
      public Builder setChannel(int value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }

      @Override
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      @Override
      public boolean hasOnline() {
        return instance.hasOnline();
      }
      @Override
      public int getOnline() {
        return instance.getOnline();
      }
      public Builder setOnline(int value) {
        copyOnWrite();
        instance.setOnline(value);
        return this;
      }
      public Builder clearOnline() {
        copyOnWrite();
        instance.clearOnline();
        return this;
      }

      @Override
      public boolean hasTimeout() {
        return instance.hasTimeout();
      }
      @Override
      public long getTimeout() {
        return instance.getTimeout();
      }
      public Builder setTimeout(long value) {
        copyOnWrite();
        instance.setTimeout(value);
        return this;
      }
      public Builder clearTimeout() {
        copyOnWrite();
        instance.clearTimeout();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "entity_",
              "channel_",
              "timestamp_",
              "online_",
              "timeout_",
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0002\u0001\u1508\u0000" +
                "\u0002\u1504\u0001\u0003\u1002\u0002\u0004\u1004\u0003\u0005\u1002\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocState> parser = PARSER;
          if (parser == null) {
            synchronized (SpocState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocState>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocState DEFAULT_INSTANCE;
    static {
      SpocState defaultInstance = new SpocState();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocState.class, defaultInstance);
    }

    public static SpocState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocState> PARSER;

    public static com.google.protobuf.Parser<SpocState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SpocStateArrayOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<SpocState> 
        getStateList();
    SpocState getState(int index);
    int getStateCount();
  }
  public static final class SpocStateArray extends
      com.google.protobuf.GeneratedMessageLite<
          SpocStateArray, SpocStateArray.Builder> implements
      SpocStateArrayOrBuilder {
    private SpocStateArray() {
      state_ = emptyProtobufList();
    }
    private byte memoizedIsInitialized = 2;
    public static final int STATE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SpocState> state_;
    @Override
    public java.util.List<SpocState> getStateList() {
      return state_;
    }
    public java.util.List<? extends SpocStateOrBuilder> 
        getStateOrBuilderList() {
      return state_;
    }
    @Override
    public int getStateCount() {
      return state_.size();
    }
    @Override
    public SpocState getState(int index) {
      return state_.get(index);
    }
    public SpocStateOrBuilder getStateOrBuilder(
        int index) {
      return state_.get(index);
    }
    private void ensureStateIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SpocState> tmp = state_;
      if (!tmp.isModifiable()) {
        state_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setState(
        int index, SpocState value) {
      value.getClass();
      ensureStateIsMutable();
      state_.set(index, value);
    }
    private void addState(SpocState value) {
      value.getClass();
      ensureStateIsMutable();
      state_.add(value);
    }
    private void addState(
        int index, SpocState value) {
      value.getClass();
      ensureStateIsMutable();
      state_.add(index, value);
    }
    private void addAllState(
        Iterable<? extends SpocState> values) {
      ensureStateIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, state_);
    }
    private void clearState() {
      state_ = emptyProtobufList();
    }
    private void removeState(int index) {
      ensureStateIsMutable();
      state_.remove(index);
    }

    public static SpocStateArray parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocStateArray parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocStateArray parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocStateArray parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocStateArray parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SpocStateArray parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpocStateArray parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocStateArray parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocStateArray parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpocStateArray parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SpocStateArray parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SpocStateArray parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SpocStateArray prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SpocStateArray, Builder> implements
        SpocStateArrayOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<SpocState> getStateList() {
        return Collections.unmodifiableList(
            instance.getStateList());
      }
      @Override
      public int getStateCount() {
        return instance.getStateCount();
      }
      @Override
      public SpocState getState(int index) {
        return instance.getState(index);
      }
      public Builder setState(
          int index, SpocState value) {
        copyOnWrite();
        instance.setState(index, value);
        return this;
      }
      public Builder setState(
          int index, SpocState.Builder builderForValue) {
        copyOnWrite();
        instance.setState(index,
          builderForValue.build());
        return this;
      }
      public Builder addState(SpocState value) {
        copyOnWrite();
        instance.addState(value);
        return this;
      }
      public Builder addState(
          int index, SpocState value) {
        copyOnWrite();
        instance.addState(index, value);
        return this;
      }
      public Builder addState(
          SpocState.Builder builderForValue) {
        copyOnWrite();
        instance.addState(builderForValue.build());
        return this;
      }
      public Builder addState(
          int index, SpocState.Builder builderForValue) {
        copyOnWrite();
        instance.addState(index,
          builderForValue.build());
        return this;
      }
      public Builder addAllState(
          Iterable<? extends SpocState> values) {
        copyOnWrite();
        instance.addAllState(values);
        return this;
      }
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }
      public Builder removeState(int index) {
        copyOnWrite();
        instance.removeState(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SpocStateArray();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "state_",
              SpocState.class,
            };
            // Field layout descriptor read by the protobuf runtime.
            String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0001\u0001\u041b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SpocStateArray> parser = PARSER;
          if (parser == null) {
            synchronized (SpocStateArray.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SpocStateArray>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final SpocStateArray DEFAULT_INSTANCE;
    static {
      SpocStateArray defaultInstance = new SpocStateArray();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SpocStateArray.class, defaultInstance);
    }

    public static SpocStateArray getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SpocStateArray> PARSER;

    public static com.google.protobuf.Parser<SpocStateArray> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
