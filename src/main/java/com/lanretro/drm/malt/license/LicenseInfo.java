/*
 * Holds one license's state: a server Response whose name/value data backs most getters, a set of
 * Attributes for activation state, and locally set counters and identifiers. Data getters all go
 * through getDataValue and getDataValueAsLong, which read the Response map by key. The numeric
 * lookups map missing or unparsable values to -1, and flag checks treat both -1 and 0 as off.
 * mergeResponse folds a newer Response into the held one, while the package-private setters fill
 * the local fields. The whole object is persisted through Gson under the fixed serialized key on
 * each field.
 */
package com.lanretro.drm.malt.license;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.lanretro.crypto.codec.T8;
import com.lanretro.drm.malt.protocol.Response;
import com.lanretro.symlog.SymLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * License state backed by the data of a SAS response.
 */
public final class LicenseInfo
{
	/** Attributes */
    public static enum Attributes
    {
        NOT_ACTIVATED,          //Product is not activated
        ACTIVE,
        VALIDITY_GRACE,
        VALIDITY_EXPIRED,
        POST_ACTIVATION_GRACE,
        KILLED,
        EXPIRED
    }
    
    /**
    * Bit flags read from the LCFLAGS license value:
    * 0x0000 0001      LcFlag_DisableVPN
    * 0x0000 0002      LcFlag_BetterProductExists
    */
    public static enum LcFlag
    {
    	/**
    	 * Each constant holds one bit mask; the two getFrom overloads convert between a raw
    	 * LCFLAGS number and a set of these constants in both directions.
    	 */
    	DISABLE_VPN(0x0001),
    	BETTER_PRODUCT_EXISTS(0x0002);
    	private final long bitPosition;
    	LcFlag(long bit)
    	{
    		this.bitPosition = bit;
    	}
    	
        /**
         * Tests each constant's bits against flags and adds the constant only when all of its bits
         * are set. Example: flags 3 yields both constants, flags 2 yields only
         * BETTER_PRODUCT_EXISTS, and flags 0 yields an empty set.
         */
        static EnumSet<LcFlag> getFrom(final long flags)
        {
            EnumSet<LcFlag> set = EnumSet.noneOf(LcFlag.class);
            for (LcFlag f : EnumSet.allOf(LcFlag.class))
            {
            	if((flags & f.bitPosition) == f.bitPosition)
            	{
            		set.add(f);
            	}
            }
            return set;
        }
        
        /**
         * Inverse of the other getFrom: ORs together the bits of each member, so a set holding
         * only DISABLE_VPN gives 1 and an empty set gives 0.
         */
        static long getFrom(final EnumSet<LcFlag> set)
        {
            long flags = 0;
            for (LcFlag f : set)
            {
                flags |= f.bitPosition;
            }
            return flags;
        }
    }

	/** Product license types */
    public static enum SasSkupLicenseType
    {
        /**
         * Every value is a distinct power of two, so each type occupies its own bit; getValue
         * exposes the number.
         */
        TRIALWARE(1),
        ACTIVATION(2),
        SESD(4),
        TRY_DIE(16),
        BETA_ACTIVATION(256),
        SOS(512),
        PPOEM(1024),
        LOEM(4096),
        CTO(8192),
        OO_TRY_BUY(16384),
        AUTORIZED_TRIALWARE(32768),
        PROVISIONAL(65536),
        FREEMIUM(131072);
        
        private final int value;
        SasSkupLicenseType(final int bit)
        {
            this.value = bit;
        }
        
        public int getValue()
        {
            return this.value;
        }
    }

    /**
     * These serialized names are the JSON keys that toJson writes each field under. Changing one
     * stops previously stored JSON from filling that field back in.
     */
    @SerializedName("25E7BDE5-1111-4A3E-BBC5-0E18DFEF1524")
    private Response response;
    @SerializedName("6A03371F-2F3C-4B1E-B435-BF9DCBEF5616")
    @Deprecated
	private Response legacyResponse = null;
    @SerializedName("759860EF-B23A-4C87-8563-D95BB2CB1114")
    private HashSet<Attributes> attributes;
    @SerializedName("8C70B003-DE9B-4C46-982E-34B3D0BB9A65")
	private long updateTime;
    @SerializedName("6279A5C5-AC35-4D31-94B6-36BE374481CC")
	private long lastWriteTime;

    @SerializedName("2A7D12BE-31EA-4EC9-8013-0BCF41EE9F15")
	private long subscriptionRemainingSeconds;
    @SerializedName("9F886AC4-61FA-4541-BC4D-D8530F7A5191")
	private long licenseValidityRemainingSeconds;
    @SerializedName("C85509A3-CFDD-4CC4-A0E8-23CFEF9A2FFE")
	private String vendorId;
    @SerializedName("1918C295-180C-4478-8CFD-E1C4EA52B777")
	private String productId;
    @SerializedName("49D0C754-259F-4EC3-A349-2731DA5E0D7C")
	private String sku;

    @SerializedName("9EAEA276-2E47-4B4A-9EA8-61799E791D2B")
	private String skuMedia;
    @SerializedName("B9E6D0B6-0E48-406B-A76B-48942584657C")
	private String endPointId;

    @SerializedName("64820b4c-d4bf-47b3-a699-58d7cea8d2a7")
	private String serverToken;
	/** 
	 * C-tor
	 */	
	public LicenseInfo()
    {
		// A new license starts with an empty Response and only NOT_ACTIVATED. So isActivated is
		// false, and data lookups find no values until a response is merged.
		this.response = new Response();
        this.attributes = new HashSet<Attributes>();
        this.attributes.add(Attributes.NOT_ACTIVATED);
    }

	/*
	 *  Copy c-tor
	 */
	public LicenseInfo(final LicenseInfo another){
		// The attribute set is copied into a new HashSet so the two objects can change attributes
		// independently; the Response goes through its own copy constructor.
		this.attributes = new HashSet<Attributes>(another.attributes);
		this.updateTime = another.updateTime;
		this.lastWriteTime = another.lastWriteTime;
		this.subscriptionRemainingSeconds = another.subscriptionRemainingSeconds;
		this.licenseValidityRemainingSeconds = another.licenseValidityRemainingSeconds;
		this.vendorId =another.vendorId;
		this.productId = another.productId;
		this.sku = another.sku;		
		this.skuMedia = another.skuMedia;
		this.endPointId = another.endPointId;
		this.response = new Response(another.response);		
	}
		
	
	/**
	 * Serializes the given license info to JSON.
	 */
	public static String toJson(final LicenseInfo li) 
	{
		// A new GsonBuilder is configured on every call, and fields are written under their
		// @SerializedName keys.
		return new GsonBuilder().ᐝ().ˋ().ՙ(li);
	}

	/* Looks up a value in the response data */
	private String getResponseData(final String name) {
		return this.response.getValue(name);
	}

	private T8 getT8() {
		return this.response.getT8();
	}
	
	/**
	 * getDataValueAsLong yields -1 for a missing or unparsable value, so both -1 and 0 mean off;
	 * any other number, for example 1 or 7, means on.
	 */
	private boolean isFlagSet(String flagName) {
		final long data = getDataValueAsLong(flagName);
		if(-1 != data &&  0 != data) {
			return true;
		} 
		return false;
	}

	public boolean isSubscriptionValidityEnabled(){
		return this.isFlagSet("LO.30");
	}

	/**
	 * Merge Response into existing one or create new
	 */
	void mergeResponse(final Response newResponse) 
	{

		String logMsg ;
		// A null argument is rejected before logging, because the log line below dereferences it.
		if(null == newResponse)
		{
			throw new IllegalArgumentException();
		}
		
		logMsg = "Merge New Response: Data" + newResponse.getValues() + ", ReturnCode: "
				+ newResponse.getReturnCode() + ", SubscriptionRemainingDays: " + newResponse.getDaysRemainingValue();
		SymLog.d("LicenseInfo", logMsg);
		Response rResp = this.response;
		// With no held Response, the new one is adopted as is. Otherwise its values overwrite
		// matching keys in the held map, keys absent from the new response survive, and the return
		// code and remaining days are replaced.
		if (null == rResp)
		{
			this.response = newResponse;
		}
		else
		{
			rResp.getValues().putAll(newResponse.getValues());
			rResp.setReturnCode(newResponse.getReturnCode());
			rResp.setDaysRemaining((int) newResponse.getDaysRemainingValue());
		}
		
	}
	
	public String getSeatKey(){ return getDataValue("SEATKEY"); }
	public long getLastWriteTime(){ return this.lastWriteTime; }
	
	public Set getLcFlags(){ 
		final long flags = this.getDataValueAsLong("LCFLAGS");
		// -1 means LCFLAGS is missing or unparsable. Passing it to getFrom would match every bit
		// and report all flags, so it is mapped to an empty set instead.
		if(flags == -1)
		{
			return LcFlag.getFrom(0);
		}
		return LcFlag.getFrom(flags);
	}

	public long getLicenseOption32(){ return this.getDataValueAsLong("LO.32"); }
	public long getLicenseOption34(){ return this.getDataValueAsLong("LO.34"); }
	void setLastWriteTime(final long lastWriteTime){ this.lastWriteTime = lastWriteTime; }

	void setLicenseValidityRemainingSeconds(final long licenseValidityRemainingSeconds){ 
		this.licenseValidityRemainingSeconds = licenseValidityRemainingSeconds; 
	}
	
	public long getLicenseOption33(){ return this.getDataValueAsLong("LO.33"); }
	public long getLicenseValidityRemainingDays(){
		// Rounds up to whole days: 90000 seconds is about 1.04 days and gives 2, exactly 86400
		// gives 1, and 0 gives 0.
		return (long) Math.ceil(((double)this.licenseValidityRemainingSeconds/(double)TimeUnit.DAYS.toSeconds(1))) ;
	}
	
	public void logDiagnostics(final String tag)
	{	
		SymLog.d("LicenseInfo", "LicenseInfo: " + tag);
		// Logged in whole seconds since the epoch.
		SymLog.d("LicenseInfo", "CurrentTime=" + System.currentTimeMillis() / 1000);
		SymLog.d("LicenseInfo", "attributes=" + this.attributes);
		SymLog.d("LicenseInfo", "lastWriteTime=" + this.lastWriteTime);
		SymLog.d("LicenseInfo", "subscriptionRemainingDays=" + this.subscriptionRemainingSeconds + " " + this.getSubscriptionRemainingDays());
		SymLog.d("LicenseInfo", "licenseValidityRemainingDays=" + this.licenseValidityRemainingSeconds + " " + this.getLicenseValidityRemainingDays());
		SymLog.d("LicenseInfo", "sasStatus=" + this.getSasStatus());
		SymLog.d("LicenseInfo", "sasFlags=" + this.getSasFlags());
		SymLog.d("LicenseInfo", "lcFlags=" + this.getLcFlags());
		SymLog.d("LicenseInfo", "subscriptionValidityEnabled=" + this.isSubscriptionValidityEnabled());
		final Date puDate = this.getPuDate(); 
		if ( null != puDate) {
			// PUDATE is printed in GMT with a US locale, so the log text does not depend on the
			// device's time zone or language.
			final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			SymLog.d("LicenseInfo", "PUDATE=" + sdf.format(puDate));
		} else {
			SymLog.d("LicenseInfo", "PUDATE=null");
		}
 
		// The activation key is a secret; only log whether it is present
		SymLog.v("LicenseInfo", "activationKey=" + (null == this.getActivationKey() ? "null" : "<redacted>"));
		SymLog.d("LicenseInfo", "vendorId=" + this.vendorId);
		SymLog.v("LicenseInfo", "productId=" + this.productId);
		SymLog.v("LicenseInfo", "skuX=" + this.sku);
		SymLog.v("LicenseInfo", "skuProduct=" + this.getSkuProduct());
		SymLog.v("LicenseInfo", "skuFamily=" + this.getSkuFamily());
		SymLog.v("LicenseInfo", "skuMedia=" + this.skuMedia);
		SymLog.v("LicenseInfo", "productSerial=" + this.getProductSerial());
		SymLog.v("LicenseInfo", "seatCount=" + this.getSeatCount());
		SymLog.v("LicenseInfo", "endPointId=" + this.endPointId);
		SymLog.v("LicenseInfo", "transactionId=" + this.getTransactionId());
	}

	public String getActivationKey() {
		return this.getDataValue("ACTIVATIONKEY");
	}
	
	public long getLicenseValidityRemainingSeconds(){
		return this.licenseValidityRemainingSeconds;
	}
	
	/**
	 * Returns the live set, not a copy, so changes made by the caller alter this license's state.
	 */
	public HashSet getAttributes() {
		return this.attributes;
	}
	
	public Date getPuDate() {
		return LicenseUtil.parseDate(this.getDataValue("PUDATE"));
	}

	void setProductId(final String productId) {
		this.productId = productId;
	}

	void setSkuMedia(final String skuMedia) {
		this.skuMedia = skuMedia;
	}
	
	/**
	 * 
	 * @param name
	 * @return value as long, -1 on unknown name or unparsable value
	 */
	public long getDataValueAsLong(final String name) {
		// A missing key returns -1 without logging; only a value that fails to parse is logged as
		// an error.
		final String value = this.getResponseData(name);
		if(null == value){
			return -1;
		} 
		long i;
		try{
			// Parsing goes through Integer.parseInt, so a value outside the int range, such as
			// 3000000000, also fails and returns -1. A stored "-1" cannot be told apart from a
			// missing value.
			i = Integer.parseInt(value);
		} catch (NumberFormatException nfe){
			SymLog.e("LicenseInfo", "NumberFormatException: getDataValueAsLong name=" + name + " value=" + value);
			i = -1;
		}			 
		return i;
	}

	public String getSkuProduct() {
		return this.getDataValue("VSKUp");
	}

	public String getSkuFamily() {
		return this.getDataValue("VSKUF");
	}
	public long getLicenseOption20(){
		return this.getDataValueAsLong("LO.20");
	}

	public long getSubscriptionRemainingDays(){
		// When the LO.30 flag is off, the remaining days are reported as 0 whatever seconds are
		// stored; otherwise they round up the same way as getLicenseValidityRemainingDays.
		if(!isSubscriptionValidityEnabled()) {
			return 0;
		}
		return (long) Math.ceil(((double)this.subscriptionRemainingSeconds / (double)TimeUnit.DAYS.toSeconds(1)));
	}
	
	void setSku(final String sku) {
		this.sku = sku;
	}

	public String getEndPointId() { 
		return this.endPointId;
	}
	
	void setSubscriptionRemainingSeconds(final long subscriptionRemainingSeconds){ 
		this.subscriptionRemainingSeconds = subscriptionRemainingSeconds; 
	}
	
	void setVendorId(final String vendorId) {
		this.vendorId = vendorId; 
	}

	public String getProductSerial() {
		return this.getDataValue("PRODUCTSERIAL");
	}

	public long getSasFlags(){ 
		final T8 t8  = getT8();
		// When the response carries no T8 object, no flags are reported and 0 is returned.
		return ((null==t8)?0L:t8.getElement(T8.Element.k));
	}

	boolean isSasSuppressSubexpireGrace(){
		final long sasFlags = this.getSasFlags();
		final Response.SasFlags suppressingFlag = Response.SasFlags.SUPPRESS_SUBEXPIRE_GRACE;
		// True only when every bit of SUPPRESS_SUBEXPIRE_GRACE is also set in the flags from
		// getSasFlags.
		return ((sasFlags & suppressingFlag.getValue()) ==  suppressingFlag.getValue()) ;
	}

	public long getSubscriptionRemainingSeconds() {
		// Gated by LO.30 in the same way as getSubscriptionRemainingDays, so callers see 0 while
		// subscription validity is disabled.
		if(isSubscriptionValidityEnabled()) {
			return this.subscriptionRemainingSeconds;
		}
		return 0;
	}

	public String getTransactionId() {
		return this.getDataValue("TRANS");
	}

	/**
	 * Activation is judged only by the absence of NOT_ACTIVATED, so a license with an empty
	 * attribute set counts as activated.
	 */
	public boolean isActivated(){ return !this.isNotActivated();}
	public boolean isActive(){ return this.attributes.contains(LicenseInfo.Attributes.ACTIVE);}

	/**
	 * 
	 * @param name
	 * @return value as String, null if missing
	 */
	public String getDataValue(String name) {
		return this.getResponseData(name);
	}

	public boolean isKilled(){ return this.attributes.contains(LicenseInfo.Attributes.KILLED);}

	/**
	 * Default -1, if data missing
	 */
	public int getSasStatus(){
		// The narrowing cast keeps the value unchanged, because getDataValueAsLong parses with
		// Integer.parseInt.
		return (int)this.getDataValueAsLong("STATUS"); 
	}

	/**
	 * License Option 31, as per SAS
	 * 
	 */
	public boolean isLicenseOption31(){
		return this.isFlagSet("LO.31");
	}
	public boolean isNotActivated() { 
		return this.attributes.contains(LicenseInfo.Attributes.NOT_ACTIVATED);
	}

	public boolean isPostActivationGrace(){
		return this.attributes.contains(LicenseInfo.Attributes.POST_ACTIVATION_GRACE);
	}

	public long getSeatCount(){
		// Returns -1 when SEATCOUNT is missing or unparsable, so the result needs checking before
		// it is used as a count.
		return this.getDataValueAsLong("SEATCOUNT");
	}
}
