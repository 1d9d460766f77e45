/*
 * Declares an empty utility class with no members at all.
 */
package com.stfalcon.chatkit.utils;

public class MessagesUtil {
}
