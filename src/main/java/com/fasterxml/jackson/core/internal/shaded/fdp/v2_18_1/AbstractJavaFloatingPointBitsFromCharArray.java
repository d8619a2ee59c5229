/*
 * Parses a char range into a long. ʽ skips leading blanks and reads an optional sign, then sends
 * letters to ι, a leading '0' plus a matching second char to the hex reader ͺ, and everything else
 * to the decimal reader ʼ. Each reader gathers a 64-bit significand and an exponent, rejects
 * trailing junk, and passes the pieces to the abstract ˉ or ˌ.
 */
package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_1;

abstract class AbstractJavaFloatingPointBitsFromCharArray extends AbstractFloatValueParser {
    AbstractJavaFloatingPointBitsFromCharArray() {
    }

    /**
     * hasLeadingZero means a '0' was consumed before startIndex, so input with no further digits
     * still counts as a number; offset is only passed on to ˉ.
     */
    private long ʼ(char[] str, int startIndex, int offset, int endIndex, boolean isNegative, boolean hasLeadingZero) {
        // The four-digit loop reads str[swarIndex+1..swarIndex+4], and keeping swarIndex below
        // endIndex - 4 keeps those reads inside the range.
        int swarLimit = Math.min(endIndex - 4, 1073741824);
        int decimalPointIndex = -1;
        int index = startIndex;
        long significand = 0L;
        char ch = 0;
        boolean illegal = false;
        for (; index < endIndex; index++) {
            ch = str[index];
            // In char arithmetic, chars below '0' wrap to large values, so one digit < 10 test
            // accepts exactly '0' to '9'.
            char digit = (char) (ch - '0');
            if (digit < 10) {
                significand = significand * 10L + digit;
            } else if (ch == '.') {
                illegal |= decimalPointIndex >= 0;
                // the fraction is read four digits at a time
                int swarIndex;
                for (swarIndex = index; swarIndex < swarLimit; swarIndex += 4) {
                    int fourDigits = FastDoubleSwar.ـ(str, swarIndex + 1);
                    if (fourDigits < 0) {
                        break;
                    }
                    significand = significand * 10000L + fourDigits;
                }
                decimalPointIndex = index;
                // index lands on the last digit the block consumed, and the loop's index++ resumes
                // one char at a time.
                index = swarIndex;
            } else {
                break;
            }
        }
        int digitCount;
        int exponent;
        if (decimalPointIndex < 0) {
            digitCount = index - startIndex;
            decimalPointIndex = index;
            exponent = 0;
        } else {
            // The point is not counted as a digit. Example: "12.345" with startIndex 0 ends at
            // index 6, so digitCount is 5 and exponent is 2 - 6 + 1 = -3, giving 12345 × 10^-3.
            digitCount = index - startIndex - 1;
            exponent = decimalPointIndex - index + 1;
        }
        int expIndex;
        int expNumber;
        // exponent marker 'e' or 'E'
        if ((ch | 0x20) == 101) {
            expIndex = index + 1;
            char expChar = AbstractNumberParser.ˋ(str, expIndex, endIndex);
            boolean isExponentNegative = expChar == '-';
            if (isExponentNegative || expChar == '+') {
                expIndex = index + 2;
                expChar = AbstractNumberParser.ˋ(str, expIndex, endIndex);
            }
            char digit = (char) (expChar - '0');
            // A non-digit right after the marker or its sign sets illegal.
            illegal |= digit >= 10;
            expNumber = 0;
            do {
                // Growth stops once expNumber reaches 1024, so a long exponent cannot overflow an
                // int. "e99999" stops at 9999, because 999 is below 1024 and 9999 is not.
                if (expNumber < 1024) {
                    expNumber = expNumber * 10 + digit;
                }
                expIndex++;
                ch = AbstractNumberParser.ˋ(str, expIndex, endIndex);
                digit = (char) (ch - '0');
            } while (digit < 10);
            if (isExponentNegative) {
                expNumber = -expNumber;
            }
            exponent += expNumber;
        } else {
            expIndex = index;
            expNumber = 0;
        }
        // an optional 'f', 'F', 'd' or 'D' suffix is skipped
        int end = ʿ(str, (ch | 0x22) == 102 ? expIndex + 1 : expIndex, endIndex);
        // Rejects a repeated point, a bad exponent, anything left after trailing chars up to ' ',
        // and a number with no digits unless a '0' was consumed first; "." therefore fails.
        if (illegal || end < endIndex || !hasLeadingZero && digitCount == 0) {
            throw new NumberFormatException("illegal syntax");
        }
        boolean isSignificandTruncated;
        int exponentOfTruncatedSignificand;
        // More than 19 digits may not fit in 64 bits, so the digits are re-read from the start,
        // skipping the point, and only a leading part is kept.
        if (digitCount > 19) {
            int skipCount = 0;
            significand = 0L;
            int truncatedIndex = startIndex;
            for (; truncatedIndex < index; truncatedIndex++) {
                char c = str[truncatedIndex];
                if (c == '.') {
                    skipCount++;
                } else {
                    // Digits stop once significand reaches 10^18, so the final value stays below
                    // 10^19, which fits in unsigned 64 bits.
                    if (Long.compareUnsigned(significand, 1000000000000000000L) >= 0) {
                        break;
                    }
                    significand = significand * 10L + c - 48L;
                }
            }
            // Built on expNumber, not exponent. With no point and 25 digits of which 19 are kept,
            // this is expNumber + 6; skipCount offsets a point that was passed.
            exponentOfTruncatedSignificand = expNumber + (decimalPointIndex - truncatedIndex + skipCount);
            isSignificandTruncated = truncatedIndex < index;
        } else {
            isSignificandTruncated = false;
            exponentOfTruncatedSignificand = 0;
        }
        // When digits were dropped, significand is the shortened value while exponent still
        // describes the full digit string.
        return ˉ(str, offset, endIndex, isNegative, significand, exponent, isSignificandTruncated, exponentOfTruncatedSignificand);
    }

    private static int ʿ(char[] str, int index, int endIndex) {
        while (index < endIndex && str[index] <= ' ') {
            index++;
        }
        return index;
    }

    abstract long ʾ();

    abstract long ᐝ();

    abstract long ʻ();

    private long ˈ(char[] chars, int index) {
        return FastDoubleSwar.ˉ(chars, index);
    }

    /**
     * startIndex is just past the two-char prefix, and each hex digit adds four bits to
     * significand.
     */
    private long ͺ(char[] str, int startIndex, int offset, int endIndex, boolean isNegative) {
        int pointIndex = -1;
        int index = startIndex;
        long significand = 0L;
        char ch = 0;
        boolean illegal = false;
        for (; index < endIndex; index++) {
            ch = str[index];
            int hexValue = AbstractNumberParser.ˏ(ch);
            if (hexValue >= 0) {
                significand = significand << 4 | hexValue;
            } else if (hexValue == -4) {
                // the point; the fraction is read eight digits at a time
                illegal |= pointIndex >= 0;
                int swarIndex;
                // Eight-digit blocks read str[swarIndex+1..swarIndex+8]. A negative block value
                // ends this loop, and reading continues one char at a time.
                for (swarIndex = index; swarIndex < endIndex - 8; swarIndex += 8) {
                    long eightDigits = ˈ(str, swarIndex + 1);
                    if (eightDigits < 0L) {
                        break;
                    }
                    significand = (significand << 32) + eightDigits;
                }
                pointIndex = index;
                index = swarIndex;
            } else {
                break;
            }
        }
        int digitCount;
        int exponent;
        if (pointIndex < 0) {
            digitCount = index - startIndex;
            pointIndex = index;
            exponent = 0;
        } else {
            digitCount = index - startIndex - 1;
            // Each hex digit after the point is four bits, so two fraction digits give -8.
            exponent = Math.min(pointIndex - index + 1, 1024) * 4;
        }
        // binary exponent marker 'p' or 'P'
        boolean hasExponent = (ch | 0x20) == 112;
        int expIndex;
        int expNumber;
        if (hasExponent) {
            expIndex = index + 1;
            char expChar = AbstractNumberParser.ˋ(str, expIndex, endIndex);
            boolean isExponentNegative = expChar == '-';
            if (isExponentNegative || expChar == '+') {
                expIndex = index + 2;
                expChar = AbstractNumberParser.ˋ(str, expIndex, endIndex);
            }
            char digit = (char) (expChar - '0');
            illegal |= digit >= 10;
            expNumber = 0;
            do {
                if (expNumber < 1024) {
                    expNumber = expNumber * 10 + digit;
                }
                expIndex++;
                ch = AbstractNumberParser.ˋ(str, expIndex, endIndex);
                digit = (char) (ch - '0');
            } while (digit < 10);
            if (isExponentNegative) {
                expNumber = -expNumber;
            }
            exponent += expNumber;
        } else {
            expIndex = index;
            expNumber = 0;
        }
        // an optional 'f', 'F', 'd' or 'D' suffix is skipped
        int position = ʿ(str, (ch | 0x22) == 102 ? expIndex + 1 : expIndex, endIndex);
        // Unlike decimal input, hex input must have at least one digit and a binary exponent.
        if (illegal || position < endIndex || digitCount == 0 || !hasExponent) {
            throw new NumberFormatException("illegal syntax");
        }
        boolean isSignificandTruncated;
        int skipCount;
        // Sixteen hex digits fill 64 bits, so beyond that the digits are re-read up to 10^18. A
        // four-bit shift from below 10^18 still fits in unsigned 64 bits.
        if (digitCount > 16) {
            skipCount = 0;
            significand = 0L;
            position = startIndex;
            for (; position < index; position++) {
                int hexValue = AbstractNumberParser.ˏ(str[position]);
                if (hexValue >= 0) {
                    if (Long.compareUnsigned(significand, 1000000000000000000L) >= 0) {
                        break;
                    }
                    significand = significand << 4 | hexValue;
                } else {
                    skipCount++;
                }
            }
            isSignificandTruncated = position < index;
        } else {
            isSignificandTruncated = false;
            skipCount = 0;
        }
        // The last argument is four bits for each digit between the cut and the point, plus
        // expNumber.
        return ˌ(str, offset, endIndex, isNegative, significand, exponent, isSignificandTruncated, (pointIndex - position + skipCount) * 4 + expNumber);
    }

    /**
     * Accepts only NaN or Infinity here, followed by nothing but chars up to ' '. The sign is
     * ignored for NaN.
     */
    private long ι(char[] str, int startIndex, int endIndex, boolean isNegative) {
        char ch = str[startIndex];
        if (ch == 'N') {
            if (startIndex + 2 >= endIndex || str[startIndex + 1] != 'a' || str[startIndex + 2] != 'N') {
                throw new NumberFormatException("illegal syntax");
            }
            if (ʿ(str, startIndex + 3, endIndex) != endIndex) {
                throw new NumberFormatException("illegal syntax");
            }
            return ᐝ();
        }
        if (startIndex + 7 >= endIndex || ch != 'I' || str[startIndex + 1] != 'n' || str[startIndex + 2] != 'f' || str[startIndex + 3] != 'i' || str[startIndex + 4] != 'n' || str[startIndex + 5] != 'i' || str[startIndex + 6] != 't' || str[startIndex + 7] != 'y') {
            throw new NumberFormatException("illegal syntax");
        }
        if (ʿ(str, startIndex + 8, endIndex) != endIndex) {
            throw new NumberFormatException("illegal syntax");
        }
        return isNegative ? ʻ() : ʾ();
    }

    abstract long ˉ(char[] str, int offset, int endIndex, boolean isNegative, long significand, int exponent, boolean isSignificandTruncated, int exponentOfTruncatedSignificand);

    abstract long ˌ(char[] str, int offset, int endIndex, boolean isNegative, long significand, int exponent, boolean isSignificandTruncated, int exponentOfTruncatedSignificand);

    /**
     * Entry point over str from offset, up to the end index that ˎ derives from the array length,
     * offset and length.
     */
    public long ʽ(char[] str, int offset, int length) {
        int endIndex = AbstractNumberParser.ˎ(str.length, offset, length);
        int index = ʿ(str, offset, endIndex);
        if (index == endIndex) {
            throw new NumberFormatException("illegal syntax");
        }
        char ch = str[index];
        boolean isNegative = ch == '-';
        if (isNegative || ch == '+') {
            index++;
            ch = AbstractNumberParser.ˋ(str, index, endIndex);
            // A sign followed by a char that ˋ gives as 0 is rejected.
            if (ch == 0) {
                throw new NumberFormatException("illegal syntax");
            }
        }
        // Digits, '.' and the signs all sort below 'I', so a char at or above it can only start
        // NaN or Infinity.
        if (ch >= 'I') {
            return ι(str, index, endIndex, isNegative);
        }
        boolean isDigit = ch == '0';
        if (!isDigit) {
            return ʼ(str, index, offset, endIndex, isNegative, false);
        }
        char ch2 = AbstractNumberParser.ˋ(str, index + 1, endIndex);
        // OR-ing with ' ' folds an ASCII upper-case letter onto lower case, so one compare takes
        // both cases. Otherwise the '0' is skipped and recorded through hasLeadingZero.
        return (ch2 | ' ') == 120 ? ͺ(str, index + 2, offset, endIndex, isNegative) : ʼ(str, index + 1, offset, endIndex, isNegative, isDigit);
    }
}
