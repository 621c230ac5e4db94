// A plain stand-in for the GDT ad SDK's error value.
package com.qq.e.comm.util;

/**
 * Carries no error code or message here, unlike the SDK's AdError, whose getErrorCode and
 * getErrorMsg describe the failure.
 */
public class AdError {
}
