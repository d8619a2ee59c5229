/*
 * Immutable record pairing a ClientEnvironment with two integer codes, requestId and requestType,
 * fixed at construction.
 */
package com.lanretro.maf.ce;

class PendingRequest {
	//----- instance variables -----
	final ClientEnvironment node;
	final int requestId;
	final int requestType;
	//----- constructor -----
	PendingRequest(ClientEnvironment enclosingList, int code, int subcode) {
		super();
		node = enclosingList;
		requestId = code;
		requestType = subcode;
	}
}
