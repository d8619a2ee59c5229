/*
 * Runtime exception that records which kind of permission or privilege was missing, plus an
 * optional free-text detail, and callers read both through the getters. The constructors cover
 * RuntimeException's four super forms (none, message, message and cause, cause). Each form comes
 * in a variant that takes a detail and one that stores null for it.
 */
package com.avast.android.utils.permission;

import androidx.annotation.NonNull;

/**
 * This exception is thrown when permission issues happen. It provides 2 fields:
 * <ul>
 * <li>type of missing permission</li>
 * <li>optional detail about missing permission</li>
 * </ul>
 *
 */
public class InsufficientPermissionException extends RuntimeException {

	/**
	 * Kinds of missing access: manifest or runtime permission, root, system privilege, device
	 * admin, and a catch-all.
	 */
	public enum PermissionType {
		MANIFEST_PERMISSION,
		RUNTIME_PERMISSION,
		ROOT,
		SYSTEM_PRIVILEGE,
		DEVICE_ADMIN,
		OTHER_PRIVILEGE_PROBLEM
	}

	private final PermissionType mMissingPermissionType;
	/**
	 * Null whenever a detail-less constructor was used, so readers of the getter must handle null.
	 */
	private final String mMissingPermissionDetail;

	public InsufficientPermissionException(@NonNull PermissionType missingPermissionType, String missingPermissionDetail) {
		// With no message and no cause, getMessage() returns null.
		super();

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = missingPermissionDetail;
	}

	public InsufficientPermissionException(String message, @NonNull PermissionType missingPermissionType, String missingPermissionDetail) {
		super(message);

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = missingPermissionDetail;
	}

	public InsufficientPermissionException(String message, Throwable cause, @NonNull PermissionType missingPermissionType, String missingPermissionDetail) {
		super(message, cause);

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = missingPermissionDetail;
	}

	/**
	 * super(cause) sets the message to cause.toString() when the cause is non-null.
	 */
	public InsufficientPermissionException(Throwable cause, @NonNull PermissionType missingPermissionType, String missingPermissionDetail) {
		super(cause);

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = missingPermissionDetail;
	}

	/**
	 * The detail-less constructors repeat the four super forms with the detail fixed to null.
	 */
	public InsufficientPermissionException(PermissionType missingPermissionType) {
		super();

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = null;
	}

	public InsufficientPermissionException(String message, PermissionType missingPermissionType) {
		super(message);

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = null;
	}

	public InsufficientPermissionException(String message, Throwable cause, PermissionType missingPermissionType) {
		super(message, cause);

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = null;
	}

	public InsufficientPermissionException(Throwable cause, PermissionType missingPermissionType) {
		super(cause);

		mMissingPermissionType = missingPermissionType;
		mMissingPermissionDetail = null;
	}

	/**
	 * Returns null for exceptions built without a detail.
	 */
	public String getMissingPermissionDetail() {
		return mMissingPermissionDetail;
	}

	public PermissionType getMissingPermissionType() {
		return mMissingPermissionType;
	}
}
