/*
 * Works out a country code for the device and caches it in a static field shared by every caller.
 * getCountry runs detectCountry only while the cached code is null. detectCountry tries
 * fromTelephony, then fromLocation, then fromLocale, and keeps the first non-null Result.
 * fromLocation picks the newest last-known fix across all location providers and resolves it with
 * fromGeocoder, falling back to fromGoogleGeocodeApi, which queries the public web geocoding
 * service over HTTP. A failure in any source is logged and turned into a null result, so the next
 * source gets its turn.
 */
package com.lanretro.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lanretro.io.IoUtils;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Country {
	
	private static final String TAG = "Country";
	
    /**
     * Cached detection result; it stays null until some source succeeds, so getCountry keeps
     * rerunning detection on each call until then.
     */
    private static String countryIso = null;
    
    /**
     * Country result type.
     *
     */
    public static class Result {
    	/**
    	 * Records which source produced isoName, so a caller can tell a SIM code from a location
    	 * or locale one.
    	 */
    	public static enum Type {
    		TELEPHONY_SIM,
    		LOCATION,
    		LOCALE
    	}
    	
    	/**
    	 * Country code exactly as the source returned it; the locale path gives a three-letter
    	 * code, while the SIM and address paths give the form their APIs report.
    	 */
    	String isoName;
    	Type type;
    }
    
    /**
     * Detects country according to defined criteria.
     * This method updates the Country that is retrieved via
     * getCountry() method.
     * 
     * @param context for getting system service
     * 
     */
    public static void detectCountry(Context context)
    {
    	Result result = null;
    	
    	// The do-while(false) lets each successful source break out early, which fixes the
    	// priority as SIM first, then location, then locale.
    	do {
    	
	    	result = fromTelephony(context);
	    	if(null != result) {
	    		break;
	    	} 	    	
	    	
	    	
	    	result = fromLocation(context);
	    	if(null != result) {
	    		break;
	    	}
	    	
	    	
	    	result = fromLocale(context);
	    	if(null != result) {
	    		break;
	    	} 
	    	
    	} while(false);
    	
    	// A failed detection leaves any earlier countryIso untouched rather than clearing it.
    	if(null != result) {
    		SymLog.d(TAG, "isoName=" + result.isoName + " type=" + result.type);
    		countryIso = result.isoName;
    	}
    	else
    	{    		
    		SymLog.d(TAG, "result is null");
    	}
     }
    
    /**
     * Finds the country using telephony.
     * 
     * @param context for getting system service
     * @return Result
     */
    public static Result fromTelephony (Context context)
    {
    	Result result = null;
    	
    	TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	
        if (null == telephonyManager)
        {
        	SymLog.e(TAG, "telephonyManager is null");
        	return null;
        }
        
        try 
        {
        	//from SIM 
    		String simCountry = telephonyManager.getSimCountryIso();
    		SymLog.d(TAG, "SimCountryIso=" + simCountry);

        	// A null or empty SIM country leaves result null, so detection falls through to the
        	// location source.
        	if(false == TextUtils.isEmpty(simCountry)) 
        	{
        		result = new Result();
        		result.isoName = simCountry;
        		result.type = Result.Type.TELEPHONY_SIM;
        	}
	    } 
	    catch (Exception ex) 
	    {
			// Any runtime failure while reading the SIM is logged and treated the same as having
			// no result.
			SymLog.e(TAG, "Exception getSimCountryIso: " + ex.toString());
	    }
    	    
	    return result;
    }
    
    /**
     * Finds the country using location detection.
     * Location is based on last known location for a
     * given provider(example: GPS). Country is identified
     * using address geocoding or google geocoding API.
     * 
     * @param context for getting system service
     * @return Result
     */
    public static Result fromLocation (Context context)
    {
    	Result result = null;
    	
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        
        if (null == locationManager)
        {
        	SymLog.e(TAG, "locationManager is null");
        	return null;
        }
        
        List<String> providers = locationManager.getAllProviders();
        
        if(null == providers)
        {
        	SymLog.e(TAG, "providers is null");
        	return null;
        }
        
        SymLog.d(TAG, "providers count=" + providers.size());
        
        //get the last known location from all providers and select latest
        Location latestLastLocation = null;
        // Every provider is only asked for its cached last fix and no new fix is requested, so a
        // device with no cached fix anywhere ends with latestLastLocation null and a null result.
        for (String provider: providers) 
        {
        	SymLog.d(TAG, "provider=" + provider);
        	Location lastLocation;
     	    try 
    	    {
    	    	lastLocation = locationManager.getLastKnownLocation(provider);
    	    	
    	    	if(null == lastLocation)
    	    	{
    	    		SymLog.d(TAG, "last location null from " + provider);
    	    		continue;
    	    	}
	    	} 
    	    catch (Exception ex) 
    		{
    			SymLog.e(TAG, "Exception getFromLocation: " + ex.toString());
     			// An exception from any single provider, such as a SecurityException when location
     			// permission is missing, abandons the whole scan and returns null, even if earlier
     			// providers already gave a fix.
     			return result;
    		}
    	    	
    	    SymLog.d(TAG, "Latitude=" + lastLocation.getLatitude() + 
            	" Longitude=" + lastLocation.getLongitude() + 
            	" Time=" + DateUtils.formatDateTime(context, lastLocation.getTime(),
            		 DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR
            		 | DateUtils.FORMAT_NUMERIC_DATE));
        	  
    	    //if latestLastLocation not defined yet or lastLocation is newer we update latestLastLocation
    	    if( null == latestLastLocation)
    	    {
    	    	// Keeps the fix with the largest getTime; for example, fixes at times 900 and 1000
    	    	// keep the 1000 one, and on a tie at 1000 the GPS provider's fix replaces the
    	    	// other.
    	    	latestLastLocation = lastLocation;
    	    }
    	    else if(lastLocation.getTime() > latestLastLocation.getTime() )
    	    {
    	    	latestLastLocation = lastLocation;
    	    }
    	    //if the time is the same, select GPS provider
    	    else if(lastLocation.getTime() == latestLastLocation.getTime() &&
    	    		true == provider.equals(LocationManager.GPS_PROVIDER))
    	    {
    	    	latestLastLocation = lastLocation;
    	    }
        }
    	
        if(latestLastLocation != null)
        {    	
        	SymLog.d(TAG, "latestLastLocation provider=" + latestLastLocation.getProvider());

        	//We first try with Geocoder class
        	String addressCountryCode1 = fromGeocoder(context,latestLastLocation);
        	SymLog.d(TAG, "addressCountryCode1=" + addressCountryCode1);

        	// The web API is consulted only when the device Geocoder gives a null or empty code.
        	if( true == TextUtils.isEmpty(addressCountryCode1) )
        	{
        		//Try to get country using Google geocoding API
            	String addressCountryCode2 = fromGoogleGeocodeApi(context, latestLastLocation);
            	SymLog.d(TAG, "addressCountryCode2=" + addressCountryCode2);  
            	
            	if(false == TextUtils.isEmpty(addressCountryCode2) )
            	{
            		result = new Result();
            		result.isoName = addressCountryCode2;
            		result.type = Result.Type.LOCATION;
            	}
        	}
       	
        	// Although this check comes after the fallback, the two branches never both set
        	// result, because the fallback runs only when addressCountryCode1 is empty.
        	if(false == TextUtils.isEmpty(addressCountryCode1) )
        	{
        		result = new Result();
        		result.isoName = addressCountryCode1;
        		result.type = Result.Type.LOCATION;
        	}
        }
        
    	return result;
    }
    
    /**
     * Finds the country using geocoder address from
     * latitude and longitude.
     * 
     * @param context for getting geocoder address
     * @param latestLastLocation last known location
     * @return country ISO code
     */
    public static String fromGeocoder (Context context, Location latestLastLocation)
    {
    	String addressCountryCode = null;
    	
    	Geocoder coder = new Geocoder(context);

		try
		{
			// Requests at most one address, so only the first match from the reverse lookup is
			// used.
			List<Address> addresses = coder.getFromLocation(latestLastLocation.getLatitude(), latestLastLocation.getLongitude(), 1);		
	    	
			// An empty address list makes get(0) throw, and the catch turns that into null, just
			// as it does for an I/O failure in the lookup.
			addressCountryCode = addresses.get(0).getCountryCode();
			SymLog.d(TAG, "addressCountryCode=" + addressCountryCode);
		}
		catch (Exception ex) 
		{
			SymLog.e(TAG, "Exception getFromLocation: " + ex.toString());
			addressCountryCode = null;
		}
	
		return addressCountryCode;
    }
    
    /**
     * Gets country using Google Geocoding API.
     * 
     * @param context for geocoding address
     * @param latestLastLocation last known location
     * @return country ISO code
     */
    public static String fromGoogleGeocodeApi (Context context, Location latestLastLocation)
    {
    	String addressCountryCode = null;

		// The device Geocoder is tried again first, and the HTTP request is made only when it
		// returns null; an empty-string code from it is returned as is, without the web lookup.
		addressCountryCode = fromGeocoder(context, latestLastLocation);

    	if (addressCountryCode == null)
    	{
    		// Coordinates are appended with Java's default double formatting, giving for example
    		// latlng=48.85,2.35.
    		final String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" +
    							latestLastLocation.getLatitude() + "," +
    							latestLastLocation.getLongitude() +
    							"&sensor=true";
        	SymLog.d(TAG, "url=" + url);
        	
        	String response;
             
            try
            {
            	final URL uri = new URL(url);
        		final HttpURLConnection connection = (HttpURLConnection)uri.openConnection();
        				// Connecting and reading each time out after 30000 ms, which is 30
        				// seconds.
        				connection.setConnectTimeout(30000);
        				connection.setReadTimeout(30000);
        		  
        		InputStream in = null;
        		 
        				try
        				{
        					// Any status other than 200 returns null before the body is read, and
        					// the finally block still disconnects.
        					if (connection.getResponseCode() != 200)
        					{
        						SymLog.e(TAG, "http response status invalid " + connection.getResponseMessage());
        						return addressCountryCode;
        					}
        					in = connection.getInputStream();
        					  
        					response = IoUtils.readString(in);
        				}
        				finally
        				{
        					// Close the streams
        					if (in != null)
        					{
        						in.close();
        					}
        					connection.disconnect();
        				}
        			}
        			catch (MalformedURLException ex)
        			{
        				SymLog.e(TAG, "Invalid URL: " + ex.toString());
        				return addressCountryCode;
        			}
        			catch (IOException ex)
        			{
        				SymLog.e(TAG, "IOException httpClient: " + ex.toString());
        				return addressCountryCode;
        			}
                
        			try
        			{
        				// Malformed JSON or a missing results or address_components array throws
        				// into the catch below, which leaves the returned code null.
        				JSONObject jsonObj = new JSONObject(response);
        				
        				JSONArray results = jsonObj.getJSONArray("results");
        			
        				SymLog.d(TAG, "json results=" + results.length());
        										
        				// Scans every result and every address component in order and returns the
        				// short_name of the first component whose types contain "country"; for
        				// example, a component with short_name "FR" and types
        				// ["country","political"] yields "FR".
        				for (int i = 0; i < results.length(); i++)
        				{
        					JSONArray address_components = results.getJSONObject(i).getJSONArray("address_components");
        				
        					SymLog.d(TAG, "json address_components=" + address_components.length());
        								
        					for (int j = 0; j < address_components.length(); j++)
        					{
        						String shortName = null;
        						boolean foundCountry = false;
        					
        						Iterator<String> itKeys = address_components.getJSONObject(j).keys();

        						while (itKeys.hasNext())
        						{
        							String key = itKeys.next();

        							// Keys are matched case-insensitively, and a component typed
        							// as country that has no short_name makes the method return
        							// null.
        							if (true == key.equalsIgnoreCase("short_name"))
        							{
        								shortName = address_components.getJSONObject(j).getString(key);
        							}
        							else if (true == key.equalsIgnoreCase("types"))
        							{
        								JSONArray typesArray = address_components.getJSONObject(j).getJSONArray(key);

        								for (int k = 0; k < typesArray.length(); k++)
        								{
        									if (typesArray.getString(k).equalsIgnoreCase("country")) 
        									{
        										foundCountry = true;
        										break;
        									}
        								}
        							}
        						}
        						
        						if(true == foundCountry)
        						{
        							addressCountryCode = shortName;
        							return addressCountryCode;
        						}
        					}
        				}
        			}
        			catch (Exception ex)
        			{
        				SymLog.e(TAG, "Exception json: " + ex.toString());
        			}
    	}
        
    	return addressCountryCode;
    }

        
    /**
     * Finds the country using the locale information
     * provided by the phone's setting
     * 
     * @param context for getting configuration
     * @return Result
     */
    public static Result fromLocale (Context context)
    {
    	Result result = null;
    	
    	// A locale with no country gives an empty string here, so the isEmpty check below leaves
    	// result null.
    	String localeISO3Country = "";
   	
    	try {
			 
    		Locale locale = context.getResources().getConfiguration().locale;
    		// Throws MissingResourceException when the locale's country has no three-letter form;
    		// the catch below logs it and returns null.
    		localeISO3Country = locale.getISO3Country();
    		SymLog.d(TAG, "localeISO3Country=" + localeISO3Country);

	    	if(false == TextUtils.isEmpty(localeISO3Country)) 
	    	{
            	result = new Result();
            	result.isoName = localeISO3Country;
	    		result.type = Result.Type.LOCALE;
	    	}
	    }
	    catch (MissingResourceException e)
	    {
	    	SymLog.e(TAG, "Three-letter country abbreviation not available for the provided locale.");
	    }
	    
    	return result;
    
    }
    
    /**
     * Gets ISO code for country
     * 
     * @param context for detecting the country
     * @return country ISO code
     */
    public static String getCountry(Context context)
    {
    	// Detection runs lazily on the first call, and again on every call for as long as nothing
    	// has been found.
    	if(null == countryIso)
    	{
    		detectCountry(context);
    	}

    	return countryIso;
    }

}
