/*
 * Stateless string helpers for logging tags. shortenTag compresses a dotted name to a length limit
 * by abbreviating leading segments to "x*", dropping the oldest segments behind a "*." prefix, or,
 * when even that cannot fit, abbreviating just the last segment. Private helpers count dots,
 * measure the last segment and find the dot that ends a given segment. checkTagNotEmpty rejects a
 * null or empty tag with IllegalArgumentException.
 */
package com.avast.android.logging

import kotlin.math.min

object LoggingUtils {

    /**
     * Returns index of the delimiter which ends the segment of given index, or the last delimiter
     * when there is no such segment, e.g. for (1, "abc.def.ghi") returned value is 7.
     */
    private fun indexOfSegment(segmentHeadIndex: Int, inputString: String): Int {
        // A negative index means nothing is dropped. Returning -1 makes the caller's +1 start at
        // index 0.
        if (segmentHeadIndex < 0) {
            return -1
        }
        var currentDelimiterIndex = 0
        var count = 0
        while (true) {
            val newDelimiterIndex = inputString.indexOf('.', currentDelimiterIndex)
            if (newDelimiterIndex == -1) {
                break
            }
            if (count == segmentHeadIndex) {
                return newDelimiterIndex
            }
            currentDelimiterIndex = newDelimiterIndex + 1
            count++
        }
        // Reached when there are no more dots than segmentHeadIndex, so the answer falls back to
        // the final dot, or -1 when there is none.
        return inputString.lastIndexOf('.')
    }

    /**
     * Get length of last segment of input string e.g. for "abc.de.fgh" should be 3 ("fgh").
     */
    private fun lengthOfLastSegment(inputString: String): Int {
        val lastDelimiterIndex = inputString.lastIndexOf('.')
        // A string without dots is one segment, so its whole length is returned.
        return if (lastDelimiterIndex == -1) inputString.length else inputString.length - lastDelimiterIndex - 1
    }

    /**
     * Returns number of dot delimiters e.g. for "abc.de.fgh" it is 2.
     */
    private fun countSegments(inputString: String): Int {
        var currentDelimiterIndex = 0
        var count = 0
        while (true) { // count delimiters
            val newDelimiterIndex = inputString.indexOf('.', currentDelimiterIndex)
            if (newDelimiterIndex != -1) {
                currentDelimiterIndex = newDelimiterIndex + 1
                count++
            } else {
                break
            }
        }
        return count
    }

    private fun abbreviateTag(inputString: String, preferredLength: Int): String {
        val inputLength = inputString.length
        val lastDotIndex = inputString.lastIndexOf('.')
        // Expects preferredLength of at least 1. Example: ("a.Abcdefgh", 5) takes characters 2 up
        // to 6, giving "Abcd*", exactly 5 characters.
        if (lastDotIndex != -1 && inputLength - (lastDotIndex + 1) <= preferredLength) {
            // if the last segment of input fits into the limit, return it
            return inputString.substring(lastDotIndex + 1)
        } else if (lastDotIndex != -1) {
            // otherwise abbreviate it as abc*
            return inputString.substring(lastDotIndex + 1, lastDotIndex + preferredLength) + "*"
        } else if (inputLength <= preferredLength) {
            // if the whole input is shorter then limit, return the whole input string
            return inputString
        } else {
            // otherwise abbreviate long string as abc*
            return inputString.substring(0, min(inputLength, preferredLength) - 1) + "*"
        }
    }

    /**
     * Shortens the given `srcTag` string so it will fit into [maxLength] characters (if possible and if needed).
     *
     * Leading dot-delimited segments of the `srcTag` string are converted to their first character followed by an
     * asterisk when they are longer than one character (e.g. "abc.def.Ghi" becomes "a*.d*.Ghi").
     * When the result is still too long, leading segments are replaced by "*.".
     * When the last segment alone does not fit, only the (possibly abbreviated) last segment is returned.
     *
     * @param srcTag    The tag String to shorten, if needed (must not be _null_).
     * @param maxLength Max. length of the tag String to return.
     * @return Returns either the given `tag` string or a shortened version of it.
     */
    @JvmStatic
    fun shortenTag(srcTag: String, maxLength: Int): String {
        // Do we need to shorten the srcTag?
        if (srcTag.length <= maxLength) {
            // No
            return srcTag
        }
        val lastSegmentLength = lengthOfLastSegment(srcTag)
        // With the last segment at maxLength - 1 or more, even the two-character "*." prefix would
        // overflow, so only that segment is kept.
        if (lastSegmentLength >= maxLength - 1) {
            return abbreviateTag(srcTag, maxLength)
        }
        val segments = countSegments(srcTag)
        // A tag without dots can only be truncated as a whole.
        if (segments == 0) {
            return abbreviateTag(srcTag, maxLength)
        }
        val delimiterToSoldierIndex: Int
        // Each leading segment takes at most three characters once abbreviated. For "abc.def.Ghi"
        // with maxLength 10, 2*3+3 = 9 fits, so nothing is dropped and the result is "a*.d*.Ghi".
        if (segments * 3 + lastSegmentLength > maxLength) {
            // 3 = 1 letter + 1 asterisk + 1 dot
            val remaining = maxLength - lastSegmentLength - 1 // Minus 1 dot.
            if (segments == 1 && remaining < 2) {
                return abbreviateTag(srcTag, maxLength)
            }
            // Fewer than four spare characters cannot hold "*." plus one abbreviated segment, so
            // the code falls back to abbreviating the last segment.
            if (remaining < 4) {
                return abbreviateTag(srcTag, maxLength)
            }

            // Example: "aa.bb.cc.dd.Ghi" with maxLength 12 gives remaining 8 and keeps (8-1)/3 = 2
            // segments, so the dot index is 4-2-1 = 1. Segments after the dot at position 5 are
            // kept, producing "*.c*.d*.Ghi".
            val segmentsToSoldier = (remaining - 1) / 3
            delimiterToSoldierIndex = segments - segmentsToSoldier - 1
        } else {
            delimiterToSoldierIndex = -1 // No need to soldier
        }
        // When nothing is dropped, this is -1 + 1 = 0, so abbreviation starts at the first
        // segment.
        var dotIndex = indexOfSegment(delimiterToSoldierIndex, srcTag) + 1
        val buffer = StringBuilder(maxLength + 3)
        if (delimiterToSoldierIndex >= 0) {
            buffer.append("*.")
        }
        // abbreviate each leading segment to its first character
        while (true) {
            val newDotIndex = srcTag.indexOf('.', dotIndex)
            if (newDotIndex == -1) break
            buffer.append(srcTag[dotIndex])
            // One-character segments stay without an asterisk, so "a.bc.D" becomes "a.b*.D".
            if (newDotIndex - dotIndex > 1) {
                // the segment was longer than one character, mark it as shortened
                buffer.append('*')
            }
            buffer.append('.')
            dotIndex = newDotIndex + 1
        }
        // The last segment is always copied whole. The earlier checks guarantee that it fits.
        buffer.append(srcTag, dotIndex, srcTag.length)
        return buffer.toString()
    }

    fun checkTagNotEmpty(tag: String?) {
        if (tag == null || tag.isEmpty()) {
            throw IllegalArgumentException("Tag cannot be empty.")
        }
    }
}
