/*
 * Packs up to thirty-two 32-bit elements, a 16-byte mfp block and a tail into a 512-byte buffer,
 * and converts that buffer to and from a character string whose layout is given by a pattern
 * string that a pluggable T8_Parser splits into literal, element and mfp tokens. encode first
 * scans the pattern for a chk element to derive a scrambler seed, then walks the tokens again,
 * scrambling each element with the pluggable T8_Scrambler and emitting digits, check digits, mfp
 * characters and the raw tail. decode runs the same two passes in reverse: it validates and stores
 * still-scrambled values, then reseeds the same way and unscrambles. Both directions must advance
 * the seed in the same token order, and every call on an instance shares one buffer, one Token and
 * one scrambler.
 */
package com.lanretro.crypto.t8;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Implements Cloneable so that clone can give each copy its own buffer, tail and factor arrays
 * while the parser, scrambler and token stay shared.
 */
public class T8 implements Cloneable {
    /**
     * Each constant is a fixed byte offset into the 512-byte buffer: vid through z are 4-byte
     * little-endian ints at 0 to 124, mfp spans 128 to 143, and tail starts at 144. Constants are
     * compared by identity, and each accessor decides which offsets it accepts.
     */
    public static final class Element {

        public static final Element vid = new Element(0);
        public static final Element pid = new Element(4);
        public static final Element sid = new Element(8);
        public static final Element blk = new Element(12);
        public static final Element uid = new Element(16);
        public static final Element chk = new Element(20);
        public static final Element a = new Element(24);
        public static final Element b = new Element(28);
        public static final Element c = new Element(32);
        public static final Element d = new Element(36);
        public static final Element e = new Element(40);
        public static final Element f = new Element(44);
        public static final Element g = new Element(48);
        public static final Element h = new Element(52);
        public static final Element i = new Element(56);
        public static final Element j = new Element(60);
        public static final Element k = new Element(64);
        public static final Element l = new Element(68);
        public static final Element m = new Element(72);
        public static final Element n = new Element(76);
        public static final Element o = new Element(80);
        public static final Element p = new Element(84);
        public static final Element q = new Element(88);
        public static final Element r = new Element(92);
        public static final Element s = new Element(96);
        public static final Element t = new Element(100);
        public static final Element u = new Element(104);
        public static final Element v = new Element(108);
        public static final Element w = new Element(112);
        public static final Element x = new Element(116);
        public static final Element y = new Element(120);
        public static final Element z = new Element(124);
        /**
         * mfp runs from 128 up to tail's offset of 144, which is why MFP_LEN works out to 16.
         */
        public static final Element mfp = new Element(128);
        public static final Element tail = new Element(144);

        private final int _offset;

        private Element(int offset) {
            this._offset = offset;
        }

        public final int getOffset() {
            return this._offset;
        }
    }

    /**
     * Four identity-compared singletons, each holding a checksum method installed through
     * setClass; check and encode special-case None instead of invoking it.
     */
    public static final class ChkAlgorithm {

        public static final ChkAlgorithm None;
        public static final ChkAlgorithm CRC16;
        public static final ChkAlgorithm CRC32;
        public static final ChkAlgorithm SYMC32;

        static {
            None = new ChkAlgorithm();
            CRC16 = new ChkAlgorithm();
            CRC32 = new ChkAlgorithm();
            SYMC32 = new ChkAlgorithm();
        }

        /**
         * Read and written only under this object's lock, so a method installed by setClass on one
         * thread is visible to getMethod on another.
         */
        private Method _method = null;

        private ChkAlgorithm() {
        }

        /**
         * Returns null until setClass has succeeded for this constant.
         */
        public final Method getMethod() {
            Method _result = null;
            synchronized (this) {
                _result = this._method;
            }
            return _result;
        }

        /**
         * Requires the class to be T8_Checksum or a subtype, then looks up calc_chksum(byte[],
         * int) declared directly on that class, since getDeclaredMethod does not search
         * superclasses. computeChecksum invokes it with a null receiver and casts the result to
         * Integer, so it must be static and return int. Lookup failures are rethrown unchecked and
         * leave any earlier method in place.
         */
        public final void setClass(String className) {
            try {
                Class _Class = Class.forName(className);
                if (!T8_Checksum.class.isAssignableFrom(_Class)) {
                    throw new RuntimeException(className + " is not a subclass of T8_Checksum");
                }
                Class[] _params = new Class[2];
                _params[0] = byte[].class;
                _params[1] = Integer.TYPE;
                synchronized (this) {
                    this._method = _Class.getDeclaredMethod("calc_chksum", _params);
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Per-token bit set: 1 means a check digit follows, 2 means scrambled, 4 means the fbs
     * transform; the eight instances cover every combination, so flags can be compared by
     * identity.
     */
    public static final class EncFlags {

        public static final EncFlags NONE;
        public static final EncFlags CHK;
        public static final EncFlags SCR;
        public static final EncFlags CHK_SCR;
        public static final EncFlags FBS;
        public static final EncFlags CHK_FBS;
        public static final EncFlags SCR_FBS;
        public static final EncFlags CHK_SCR_FBS;

        static {
            NONE = new EncFlags(0);
            CHK = new EncFlags(1);
            SCR = new EncFlags(2);
            CHK_SCR = new EncFlags(3);
            FBS = new EncFlags(4);
            CHK_FBS = new EncFlags(5);
            SCR_FBS = new EncFlags(6);
            CHK_SCR_FBS = new EncFlags(7);
        }

        private int _bits;

        private EncFlags(int bits) {
            this._bits = bits;
        }

        /**
         * ORs both bit sets and returns the canonical instance, not a new object: CHK (1) add FBS
         * (4) gives 5, which returns CHK_FBS, and 0 falls to the default and returns NONE.
         */
        public EncFlags add(EncFlags flags) {
            EncFlags _result = null;
            switch (this._bits | flags._bits) {
                case 1: {
                    _result = CHK;
                    break;
                }
                case 2: {
                    _result = SCR;
                    break;
                }
                case 3: {
                    _result = CHK_SCR;
                    break;
                }
                case 4: {
                    _result = FBS;
                    break;
                }
                case 5: {
                    _result = CHK_FBS;
                    break;
                }
                case 6: {
                    _result = SCR_FBS;
                    break;
                }
                case 7: {
                    _result = CHK_SCR_FBS;
                    break;
                }
                default: {
                    _result = NONE;
                    break;
                }
            }
            return _result;
        }

        public boolean isChecked() {
            return ((this._bits & 1) != 0) ? true : false;
        }

        public boolean isFBSed() {
            return ((this._bits & 4) != 0) ? true : false;
        }

        public boolean isScrambled() {
            return ((this._bits & 2) != 0) ? true : false;
        }
    }

    public static final int MAX_TAIL_LEN;
    public static final int MFP_LEN;

    static {
        // MAX_TAIL_LEN is 512 - 144 = 368, the tail bytes that fit in the buffer; MFP_LEN is 144 -
        // 128 = 16. Longer tails are still accepted, and computeChecksum hashes them separately.
        MAX_TAIL_LEN = (512 - Element.tail.getOffset());
        MFP_LEN = (Element.tail.getOffset() - Element.mfp.getOffset());
    }

    /**
     * One mutable Token is reused for every parser call on an instance: the parser fills type,
     * size, length, base, flags and element, and decode and encode overwrite type and offset on
     * failure, so after a failed call the token records the error.
     */
    public static final class Token {

        public static final class Phase {

            public static final Phase NIL;
            public static final Phase ENCODE;
            public static final Phase DECODE;

            static {
                NIL = new Phase();
                ENCODE = new Phase();
                DECODE = new Phase();
            }

            private Phase() {
            }
        }

        public static final class Type {

            public static final Type EOT;
            public static final Type LIT;
            public static final Type ELM;
            public static final Type MFP;

            /**
             * Codes of 1024 and above mark errors. ERR and ERR_INVARG share code 1024, so both
             * count as errors, but only identity tells them apart.
             */
            public static final Type ERR;
            public static final Type ERR_INVARG;
            public static final Type ERR_DECLEN;
            public static final Type ERR_ENCLEN;
            public static final Type ERR_LITMIS;
            public static final Type ERR_ELMLEN;
            public static final Type ERR_INVELM;
            public static final Type ERR_INVCHR;
            public static final Type ERR_DGTMIS;
            public static final Type ERR_INVMFP;
            public static final Type ERR_CHKMIS;

            static {
                EOT = new Type(0);
                LIT = new Type(1);
                ELM = new Type(2);
                MFP = new Type(3);
                ERR = new Type(1024);
                ERR_INVARG = new Type(1024);
                ERR_DECLEN = new Type(1025);
                ERR_ENCLEN = new Type(1026);
                ERR_LITMIS = new Type(1027);
                ERR_ELMLEN = new Type(1028);
                ERR_INVELM = new Type(1029);
                ERR_INVCHR = new Type(1030);
                ERR_DGTMIS = new Type(1031);
                ERR_INVMFP = new Type(1032);
                ERR_CHKMIS = new Type(1033);
            }

            private int _code;

            private Type(int code) {
                this._code = code;
            }

            /**
             * Compares codes, not identity, so every ERR_ constant and ERR itself report true and
             * EOT, LIT, ELM and MFP report false.
             */
            public boolean isError() {
                return (this._code >= ERR._code) ? true : false;
            }
        }

        private Type _type;
        private Phase _phase;
        /**
         * Number of data characters the token covers, not counting a trailing check digit, which
         * decode, encode and getMatchLength handle separately.
         */
        private int _length;
        /**
         * Number of pattern characters the token occupies; every scanning loop adds it to its
         * position in the pattern.
         */
        private int _size;
        /**
         * Set on failure to the data position of the error in decode, or to -1 when decode or
         * encode got a null argument.
         */
        private int _offset;
        private BaseDesc _base;
        private EncFlags _flags;
        private Element _element;

        public Token() {
            this._type = Type.EOT;
            this._phase = Phase.NIL;
            this._length = 0;
            this._size = 0;
            this._offset = 0;
            this._base = null;
            this._flags = EncFlags.NONE;
            this._element = null;
        }

        public BaseDesc getBase() {
            return this._base;
        }

        public Element getElement() {
            return this._element;
        }

        public EncFlags getFlags() {
            return this._flags;
        }

        public int getLength() {
            return this._length;
        }

        public int getOffset() {
            return this._offset;
        }

        public Phase getPhase() {
            return this._phase;
        }

        public int getSize() {
            return this._size;
        }

        public Type getType() {
            return this._type;
        }

        public void setBase(BaseDesc base) {
            this._base = base;
        }

        public void setElement(Element element) {
            this._element = element;
        }

        public void setFlags(EncFlags flags) {
            this._flags = flags;
        }

        public void setLength(int length) {
            this._length = length;
        }

        public void setOffset(int offset) {
            this._offset = offset;
        }

        public void setPhase(Phase phase) {
            this._phase = phase;
        }

        public void setSize(int size) {
            this._size = size;
        }

        public void setType(Type type) {
            this._type = type;
        }
    }

    /**
     * Both defaults start null, and Class.forName(null) throws, so the no-argument and
     * one-argument constructors fail unless setDefaultParser and setDefaultScrambler have run
     * first.
     */
    protected static String defaultParser;

    static {
        defaultParser = null;
    }

    protected static String defaultScrambler;

    static {
        defaultScrambler = null;
    }

    /**
     * -1 after init; after decode, the number of data characters consumed before the tail; after
     * encode, the length of the generated text before the tail.
     */
    private int _matchLength;

    /**
     * Base of the chk element seen in the last decode or encode, or BaseDesc._16 when the pattern
     * has none; with checkLength it selects the modulus and MSB used for seeding and by check.
     */
    protected BaseDesc checkDesc;

    protected int checkLength;

    protected T8_Parser parser;

    protected T8_Scrambler scrambler;

    /**
     * Holds every element at its Element offset; unset bytes are 0xff, so an unset int element
     * reads back as -1.
     */
    private byte[] buffer;

    /**
     * Seven factors handed to the scrambler's fbs; all 1 after construction or clrFactors, and
     * setFactors keeps the length at seven.
     */
    protected int[] factors;

    /**
     * tailLength, not the array length, counts the valid bytes, because setTail may reuse a longer
     * array.
     */
    private byte[] tailBytes;

    private int tailLength;

    private Token token;

    public T8() {
        this(T8.defaultParser, T8.defaultScrambler);
    }

    public int getMatchLength() {
        return _matchLength;
    }

    /**
     * Tokenizes the pattern without touching the buffer and sums the data characters each token
     * covers, plus one per checked token: a 3-character literal and a checked 5-digit element give
     * 3 + 5 + 1 = 9. It reuses the shared token, replacing whatever the last decode or encode left
     * there. If the parser returns false it stops and returns the partial sum.
     */
    public int getMatchLength(String data) {
        if (data == null) {
            return 0;
        }
        int _length = 0;
        int _pos = 0;
        while ((parser.getToken(data, _pos, token)) && (token.getType() != Token.Type.EOT)) {
            _length += token.getLength();
            if (token.getFlags().isChecked()) {
                _length += 1; // Check char
            }
            _pos += token.getSize();
        }
        return _length;
    }

    public T8(String defaultParser) {
        this(defaultParser, T8.defaultScrambler);
    }

    /**
     * Both classes are loaded under the T8.class lock, the same lock the default setters use.
     * Class.newInstance needs an accessible no-argument constructor. Any failure, including a null
     * name or a class of the wrong type (a ClassCastException), is rethrown as a RuntimeException
     * that names the class.
     */
    public T8(String defaultParser, String defaultScrambler) {
        synchronized (T8.class) {
            try {
                this.parser = (T8_Parser) Class.forName(defaultParser).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("can't instantiate parser: " + defaultParser);
            }
            try {
                this.scrambler = (T8_Scrambler) Class.forName(defaultScrambler).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("can't instantiate scrambler: " + defaultScrambler);
            }
        }
        // Offsets, clrBytes and MAX_TAIL_LEN all assume a 512-byte buffer; init then fills it with
        // 0xff and clears the tail and check state.
        this.buffer = new byte[512];
        this.factors = new int[7];
        Arrays.fill(this.factors, 1);
        this.token = new Token();
        this.init();
    }

    /**
     * Loads the class to check that it is T8_Parser or a subtype before storing the name, so a
     * missing class or a wrong type throws and leaves the previous default. Only instances
     * constructed afterwards are affected.
     */
    public static void setDefaultParser(String defaultParser) {
        try {
            if (!T8_Parser.class.isAssignableFrom(Class.forName(defaultParser))) {
                throw new RuntimeException(defaultParser + " is not a subclass of com.lanretro.crypto.t8.T8_Parser");
            }
            synchronized (T8.class) {
                T8.defaultParser = defaultParser;
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("can't set default parser: " + defaultParser + " Message:" + e);
        }
    }

    /**
     * Same validation as setDefaultParser, against T8_Scrambler.
     */
    public static void setDefaultScrambler(String defaultScrambler) {
        try {
            if (!T8_Scrambler.class.isAssignableFrom(Class.forName(defaultScrambler))) {
                throw new RuntimeException(defaultScrambler + " is not a subclass of com.lanretro.crypto.t8.T8_Scrambler");
            }
            synchronized (T8.class) {
                T8.defaultScrambler = defaultScrambler;
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("can't set default scrambler: " + defaultScrambler + " Message:" + e);
        }

    }

    /**
     * Reuses the current array when the new length lies between half of it and all of it, and
     * otherwise allocates one of the exact size. With a 100-byte array, a length of 60 reuses it,
     * while 40 or 120 reallocates. A length of 0 copies nothing.
     */
    private void setTail(byte[] bytes, int pos, int length) {
        if ((tailBytes != null) && ((length > tailBytes.length) || (length < (tailBytes.length >> 1)))) {
            tailBytes = null;
            tailLength = 0;
        }
        if (length != 0) {
            if (tailBytes == null) {
                tailBytes = new byte[length];
            }
            System.arraycopy(bytes, pos, tailBytes, 0, length);
        }
        tailLength = length;
    }

    /**
     * Stores little-endian: 0x12345678 at offset o becomes the bytes 78 56 34 12 at o to o+3.
     */
    private void writeInt(int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
        buffer[offset + 2] = (byte) (value >>> 16);
        buffer[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * Hashes the buffer from offset 0 up to the end of the tail using the reflected method, stores
     * the result in the chk slot and returns it. It overwrites the chk slot and the tail area of
     * the buffer as side effects.
     */
    private int computeChecksum(ChkAlgorithm alg) {
        int _chksum;
        try {
            Method chksum = alg.getMethod();

            //
            // calculate checksum
            //
            int chkOffset = Element.chk.getOffset();
            // Filling the chk slot with all ones before hashing keeps the result independent of
            // any chk value already stored, so encode and check compute the same number for the
            // same content.
            int chkEncoded = 0xffffffff;
            writeInt(chkOffset, chkEncoded);
            int bufLen;
            // A tail longer than 368 bytes does not fit, so its length and its own checksum go
            // into the first 8 tail bytes, and only 144 + 8 = 152 buffer bytes are hashed.
            if (tailLength > T8.MAX_TAIL_LEN) {
                // long tail: store its length and checksum instead of the bytes
                int tailOffset = Element.tail.getOffset();
                _chksum = ((Integer) chksum.invoke(null, new Object[] { tailBytes, tailLength })).intValue();
                writeInt(tailOffset, tailLength);
                writeInt(tailOffset + 4, _chksum);
                bufLen = tailOffset + 8;
            } else {
                // A short tail is copied into the buffer and hashed with it, so bufLen runs from
                // 144 with no tail up to 512.
                int tailOffset = Element.tail.getOffset();
                if (tailBytes != null) {
                    System.arraycopy(tailBytes, 0, buffer, tailOffset, tailLength);
                }
                bufLen = tailOffset + tailLength;
            }
            _chksum = ((Integer) chksum.invoke(null, new Object[] { buffer, bufLen })).intValue();
            // Leaves the full checksum in the chk slot, so after check or encode,
            // getElement(Element.chk) returns it.
            writeInt(chkOffset, _chksum);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("invalid/unitialised ChkAlgorithm. Message:" + e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("invalid/unitialised ChkAlgorithm. Message:" + e);
        }
        return _chksum;
    }

    /**
     * Digit based checksum over {@code length} digits of {@code data} starting at
     * {@code start}.
     */
    private int digitChecksum(byte[] data, int start, int length) {
        // Folds each byte into a running residual in order. For a single byte of value 49:
        // residual = 0 + 49 = 49; 49 / 3 = 16, so residual = 49 + 16 + 147 = 212; bound = (49 <<
        // 3) & (212 >> 3) = 392 & 26 = 8, which leaves 204. Callers keep only base.lsd of the
        // result.
        int residual = 0;
        while (--length >= 0) {
            byte digit = data[start];
            residual += (residual + digit); // Digit stage
            int mod3 = residual / 3;
            residual += (mod3 + (digit * 3)); // Summand stage
            int bound = ((digit << 3) & (residual >> 3));
            residual -= bound;
            start += 1;
        }
        return residual;
    }

    /**
     * Copies the 16 mfp bytes into the caller's array, which must hold at least MFP_LEN bytes;
     * getMFP checks this and getBytes allocates exactly 16.
     */
    private byte[] copyMfp(byte[] pMFP) {
        System.arraycopy(buffer, Element.mfp.getOffset(), pMFP, 0, MFP_LEN);
        return pMFP;
    }

    /**
     * Masking each shifted byte stops sign extension: without the 0xff mask, byte 0x80 would read
     * as 0xffffff80 and corrupt the higher bytes.
     */
    private int readInt(int offset) {
        int result = (buffer[offset] & 0xff) | ((buffer[offset + 1] << 8) & 0xff00) | ((buffer[offset + 2] << 16) & 0xff0000) | ((buffer[offset + 3] << 24) & 0xff000000);
        return result;
    }

    /**
     * Returns false for None or when no chk element has been seen. Otherwise it compares the
     * stored and recomputed checksums as unsigned values modulo getMod + 1. If getMod returned
     * 999, a stored 1234 and a computed 5234 would both reduce to 234 and match.
     */
    public boolean check(ChkAlgorithm chksum) {
        boolean _result = false;
        if ((chksum != ChkAlgorithm.None) && (this.checkDesc != null)) {
            long modulus = this.checkDesc.getMod(this.checkLength - 1);
            int _check = readInt(Element.chk.getOffset());
            // Java evaluates the left operand first, so the stored chk is read before
            // computeChecksum overwrites that slot with the full computed value.
            _result = ((_check & 0xffffffffL) % (modulus + 1)) == ((this.computeChecksum(chksum) & 0xffffffffL) % (modulus + 1));
        }
        return _result;
    }

    /**
     * Swaps this object's array fields for fresh copies, lets the shallow super.clone pick those
     * copies up, then restores the originals, so the clone owns separate buffer, tail and factor
     * arrays. This object is briefly modified while the method runs.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        byte[] _buffer = this.buffer;
        this.buffer = new byte[this.buffer.length];
        System.arraycopy(_buffer, 0, this.buffer, 0, _buffer.length);
        byte[] _tailBytes = this.tailBytes;
        if (_tailBytes != null) {
            this.tailBytes = new byte[this.tailBytes.length];
            System.arraycopy(_tailBytes, 0, this.tailBytes, 0, _tailBytes.length);
        }
        int[] _factors = this.factors;
        this.factors = new int[this.factors.length];
        System.arraycopy(_factors, 0, this.factors, 0, _factors.length);
        Object _clone = super.clone();
        this.buffer = _buffer;
        this.tailBytes = _tailBytes;
        this.factors = _factors;

        return _clone;
    }

    /**
     * For mfp, resets its 16 bytes to 0xff. For tail, resets buffer bytes 144 to 511 and drops the
     * tail copy. Any other element is ignored.
     */
    public void clrBytes(Element element) {
        if (element == Element.mfp) {
            Arrays.fill(this.buffer, Element.mfp.getOffset(), Element.mfp.getOffset() + MFP_LEN, (byte) 0xff);
        } else if (element == Element.tail) {
            Arrays.fill(this.buffer, Element.tail.getOffset(), 512, (byte) 0xff);
            this.tailBytes = null;
            this.tailLength = 0;
        }
    }

    /**
     * Only int elements vid to z are reset, to all ones, which reads back as -1; mfp and tail are
     * ignored.
     */
    public void clrElement(Element element) {
        int offset = element.getOffset();
        if ((offset >= Element.vid.getOffset()) && (offset <= Element.z.getOffset())) {
            this.writeInt(element.getOffset(), 0xffffffff);
        }
    }

    public void clrFactors() {
        Arrays.fill(this.factors, 1);
    }

    /**
     * The pattern string is tokenized and the data bytes are checked against it. The first pass
     * stores raw values and the tail; the second seeds the scrambler and undoes scrambling in
     * place. Returns false with the token's type and offset naming the failure. Because init runs
     * first, a failure leaves _matchLength at -1 and a buffer of 0xff bytes or partly filled
     * values.
     */
    public boolean decode(String encoded, byte[] data) {
        //
        // Scanning loop for option decoding...
        //
        this.init();
        this.token.setPhase(Token.Phase.DECODE);
        if ((encoded == null) || (data == null)) {
            this.token.setType(Token.Type.ERR_INVARG);
            this.token.setOffset(-1);
            return false;
        }
        this.checkDesc = null;
        int _readOffset = 0;
        int _writeOffset = 0;
        while ((this.parser.getToken(encoded, _readOffset, this.token)) && (this.token.getType() != Token.Type.EOT)) {
            // Rejects a token whose characters would run past the end of data before any of them
            // is read; a check digit is tested separately.
            if ((_writeOffset + this.token.getLength()) > data.length) {
                this.token.setType(Token.Type.ERR_DECLEN);
                this.token.setOffset(_writeOffset);
                return false;
            }
            // Literal characters are read from the pattern at the token's own position, so they
            // must appear in the data exactly as written there.
            if (this.token.getType() == Token.Type.LIT) {
                int _len = this.token.getLength();
                int _pos = _readOffset;
                while (--_len >= 0) {
                    byte _litEnc = data[_writeOffset++];
                    if (_litEnc != encoded.charAt(_pos++)) {
                        this.token.setType(Token.Type.ERR_LITMIS);
                        this.token.setOffset(_writeOffset - 1);
                        return false;
                    }
                }
            } else if (this.token.getType() == Token.Type.ELM) {
                BaseDesc base = this.token.getBase();

                //
                // check for invalid characters first...
                //
                int _len = this.token.getLength();
                int _rdPos = _writeOffset;
                while (--_len >= 0) {
                    // Every character is validated by the base before any conversion, so btoi only
                    // ever sees characters the base accepts.
                    if (!base.chk(data[_rdPos++])) {
                        this.token.setType(Token.Type.ERR_INVCHR);
                        this.token.setOffset(_rdPos - 1);
                        return false;
                    }
                }
                //
                // convert decoded digits to integer
                //
                _len = this.token.getLength();
                int _readLen = _len;
                int _encoded = base.btoi(data, _writeOffset, _len);

                //
                // write still scrambled value into the element buffer
                //
                writeInt(this.token.getElement().getOffset(), _encoded);
                _writeOffset = _writeOffset + _len;

                //
                // process check digit, if present...
                //
                if (this.token.getFlags().isChecked()) {
                    // A checked element needs one more character after its digits, and a missing
                    // one is reported as ERR_DGTMIS at the end of the data.
                    if (_writeOffset >= data.length) {
                        this.token.setType(Token.Type.ERR_DGTMIS);
                        this.token.setOffset(_writeOffset);
                        return false;
                    }
                    // The check digit is recomputed over the characters as received, still
                    // scrambled, which matches encode's hash over the characters it emitted.
                    _encoded = digitChecksum(data, _writeOffset - _len, _len);
                    if (base.lsd(_encoded) != data[_writeOffset]) {
                        this.token.setType(Token.Type.ERR_DGTMIS);
                        this.token.setOffset(_writeOffset);
                        return false;
                    }
                    _writeOffset += 1;
                }

                // Remembers the chk element's base and digit count so the second pass can derive
                // the scrambler key from it.
                if (this.token.getElement() == Element.chk) {
                    this.checkDesc = base;
                    this.checkLength = _readLen;
                }

            } else if (this.token.getType() == Token.Type.MFP) {
                //
                // write MFP data...
                //
                for (int i = 0; i < MFP_LEN; i++) {
                    // mfp characters are stored as received after Base36.chk validates each one;
                    // unscrambling waits for the second pass.
                    byte _mfpEnc = data[_writeOffset++];
                    if (!Base36.chk(_mfpEnc)) {
                        this.token.setType(Token.Type.ERR_INVMFP);
                        this.token.setOffset(_writeOffset - 1);
                        return false;
                    }
                    this.buffer[i + Element.mfp.getOffset()] = (byte) _mfpEnc;
                }
            }
            _readOffset += this.token.getSize();
        }
        // The loop also ends when the parser returns false, which leaves an error type in the
        // token.
        if (this.token.getType().isError()) {
            return false;
        }
        //
        // Record location of tail data
        //
        this._matchLength = _writeOffset;
        this.setTail(data, _writeOffset, data.length - _writeOffset);
        //
        // Scrambling loop for option unscrambling...
        //
        if (this.checkDesc == null) {
            //
            // no check encoding, non key'ed (empty-empty) scrambling
            //
            this.checkDesc = BaseDesc._16;
            // Without a chk element, the fallback base sets checkLength, and the scrambler starts
            // from its unkeyed seed, just as encode does.
            this.checkLength = this.checkDesc.getMaxLen();
            this.scrambler.initSeed();
        } else {
            //
            // check encoding based, scrambling key is derived from check
            //
            long mod = this.checkDesc.getMod(this.checkLength - 1);
            int _key = readInt(Element.chk.getOffset());
            // The key is the received chk value reduced modulo mod + 1. encode applies the same
            // reduction to the value it emitted, so both sides start from the same seed.
            this.scrambler.initSeed((int) ((_key & 0xffffffffL) % (mod + 1)), this.checkDesc.getMSB(this.checkLength - 1));
        }
        _readOffset = 0;
        while ((this.parser.getToken(encoded, _readOffset, this.token)) && (this.token.getType() != Token.Type.EOT)) {
            // One seed update per token, plus one for each extra literal character, mirroring
            // encode exactly; any difference would desynchronize every later element.
            this.scrambler.updateSeed();
            if (this.token.getType() == Token.Type.LIT) {
                // the first update is made at the top of the loop
                int _len = this.token.getLength() - 1;
                while (--_len >= 0) {
                    this.scrambler.updateSeed();
                }
            } else if (this.token.getType() == Token.Type.ELM) {
                // The chk element is stored unscrambled by encode, so it is left as read.
                if (this.token.getElement() != Element.chk) {
                    BaseDesc base = this.token.getBase();

                    int _len = this.token.getLength();
                    int _encoded = readInt(this.token.getElement().getOffset());
                    //
                    if (this.token.getFlags().isFBSed()) {
                        // encode applies scramble(true) and then fbs, so decode works in reverse
                        // order: fbs first, then scramble with false.
                        _encoded = this.scrambler.fbs(_encoded, this.factors, base, _len);
                    }
                    if (this.token.getFlags().isScrambled()) {
                        //
                        // Scrambled so un-scramble it...
                        //
                        _encoded = this.scrambler.scramble(_encoded, base, _len, false);
                    } else {
                        //
                        // not scrambled so still drives seed...
                        //
                        this.scrambler.updateSeed(_encoded);
                    }
                    //
                    writeInt(this.token.getElement().getOffset(), _encoded);
                }
            } else if ((this.token.getType() == Token.Type.MFP) && (this.token.getFlags().isScrambled())) {
                // Unscrambles the 16 mfp bytes in place in the buffer, with the direction flag
                // opposite to encode's.
                this.scrambler.scramble_mfp(this.buffer, Element.mfp.getOffset(), true);
            }
            _readOffset += this.token.getSize();
        }

        return true;
    }

    /**
     * Builds the string from the current buffer and tail using the pattern string. Unlike decode,
     * it does not call init, so elements set beforehand are kept. Returns null when an argument is
     * null or the parser reports an error.
     */
    public String encode(String encoded, ChkAlgorithm prim) {
        String _result = null;

        //
        // Scanning loop for the check field...
        //
        this.token.setPhase(Token.Phase.ENCODE);
        if ((encoded == null) || (prim == null)) {
            this.token.setType(Token.Type.ERR_INVARG);
            this.token.setOffset(-1);
            return null;
        }
        this.checkDesc = null;
        int _offset = 0;
        int _chksum = 0;
        // The first pass only looks for a chk element; if more than one appears, the last one sets
        // checkDesc and the seed.
        while ((this.parser.getToken(encoded, _offset, this.token)) && (this.token.getType() != Token.Type.EOT)) {
            if (this.token.getType() == Token.Type.ELM) {
                // This code will find a check field.
                if (this.token.getElement() == Element.chk) {
                    BaseDesc base = this.token.getBase();

                    // Scrambling key is derived from check.
                    this.checkDesc = base;
                    this.checkLength = this.token.getLength();
                    if (prim == ChkAlgorithm.None) {
                        // With None, the chk value already in the buffer is emitted and used as
                        // the key, so no checksum method needs to be installed.
                        _chksum = readInt(Element.chk.getOffset());
                    } else {
                        // Compute the checksum over the object block.
                        _chksum = this.computeChecksum(prim);
                    }
                }
            }
            _offset += this.token.getSize();
        }
        // A parser error in the first pass aborts before any output is built.
        if (this.token.getType().isError()) {
            return null;
        }

        if (this.checkDesc == null) {
            //
            // no check encoding, non key'ed (empty-empty) scrambling
            //
            this.checkDesc = BaseDesc._16;
            this.checkLength = this.checkDesc.getMaxLen();
            this.scrambler.initSeed();
        } else {
            //
            // check encoding based, scrambling key is derived from check
            //
            long mod = this.checkDesc.getMod(this.checkLength - 1);
            // Same seed formula as decode's, so a decoder reading the emitted chk digits gets the
            // same key.
            this.scrambler.initSeed((int) ((_chksum & 0xffffffffL) % (mod + 1)), this.checkDesc.getMSB(this.checkLength - 1));
        }

        //
        // Scrambling loop for option scrambling...
        //
        this._matchLength = 0;
        _offset = 0;
        // Scratch space of MFP_LEN bytes, reused both for the mfp copy and for each element's
        // digit characters.
        byte[] _mfpBytes = new byte[MFP_LEN];
        StringBuffer _sb = new StringBuffer();
        while ((this.parser.getToken(encoded, _offset, this.token)) && (this.token.getType() != Token.Type.EOT)) {
            this.scrambler.updateSeed();
            BaseDesc base = this.token.getBase();
            int _len = this.token.getLength();
            if (this.token.getType() == Token.Type.LIT) {
                // Literal text is copied from the pattern starting at the token's position.
                _sb.append(encoded.substring(_offset, _offset + _len));
                _len -= 1; // the first update is made at the top of the loop
                while (--_len >= 0) {
                    this.scrambler.updateSeed();
                }
            } else if (this.token.getType() == Token.Type.ELM) {
                // The chk element goes out unscrambled, so decode can read it before it seeds.
                int _value = this.readInt(this.token.getElement().getOffset());

                if (this.token.getElement() != Element.chk) {
                    if (this.token.getFlags().isScrambled()) {
                        _value = this.scrambler.scramble(_value, base, _len, true);
                    } else {
                        //
                        // not scrambled so still drives seed...
                        //
                        this.scrambler.updateSeed(_value);
                    }
                    // fbs is applied after scrambling, the reverse of the order decode uses.
                    if (this.token.getFlags().isFBSed()) {
                        _value = this.scrambler.fbs(_value, this.factors, base, _len);
                    }
                }
                // Converts the value into _len characters of the token's base, which are appended
                // one character per byte.
                base.itob(_mfpBytes, 0, _len, _value);
                for (int i = 0; i < _len; i++) {
                    _sb.append((char) _mfpBytes[i]);
                }
                //
                // process check digit, if present...
                //
                if (this.token.getFlags().isChecked()) {
                    // The check digit covers the characters actually emitted, after scrambling and
                    // fbs, which is what decode verifies.
                    _sb.append(base.lsd(digitChecksum(_mfpBytes, 0, _len)));
                }
            } else if (this.token.getType() == Token.Type.MFP) {
                // Scrambles a copy, so the mfp bytes in the buffer stay unscrambled.
                this.copyMfp(_mfpBytes);

                if (this.token.getFlags().isScrambled()) {
                    this.scrambler.scramble_mfp(_mfpBytes, 0, false);
                }
                for (int i = 0; i < MFP_LEN; i++) {
                    _sb.append((char) _mfpBytes[i]);
                }
            }
            _offset += this.token.getSize();
        }
        // Recorded before the tail is appended, so it counts only the pattern-driven output.
        this._matchLength = _sb.length();
        _offset = 0;
        // Each tail byte becomes one character of output, and long tails are appended in full.
        while (_offset < this.tailLength) {
            _sb.append((char) this.tailBytes[_offset]);
            _offset += 1;
        }
        _result = _sb.toString();

        return _result;
    }

    /**
     * Returns a fresh copy of the 16 mfp bytes, or of the tailLength valid tail bytes (possibly
     * empty), and null for any int element.
     */
    public byte[] getBytes(Element element) {
        byte[] result = null;
        if (element == Element.mfp) {
            byte[] pMFP = new byte[MFP_LEN];
            result = copyMfp(pMFP);
        } else if (element == Element.tail) {
            result = new byte[this.tailLength];
            if (this.tailBytes != null) {
                System.arraycopy(tailBytes, 0, result, 0, this.tailLength);
            }
        }
        return result;
    }

    /**
     * checkDesc is null after init until a decode or encode has run, and both of those always
     * leave it set.
     */
    public int getCheckClass() {
        return (this.checkDesc.getSpec());
    }

    public int getCheckLength() {
        return this.checkLength;
    }

    /**
     * Returns -1 for mfp and tail; an unset or cleared int element also reads -1, so -1 alone does
     * not show which case applies.
     */
    public int getElement(Element element) {
        int _result = -1;
        int _offset = element.getOffset();
        if ((_offset >= Element.vid.getOffset()) && (_offset <= Element.z.getOffset())) {
            _result = this.readInt(element.getOffset());
        }
        return _result;
    }

    /**
     * Reports the check flag of the first token for that element, or false when the pattern has
     * none. The shared token is overwritten.
     */
    public boolean getElementCheck(String encoded, Element element) {
        boolean _result = false;
        if ((encoded != null) && (element != null)) {
            int _offset = 0;
            while ((this.parser.getToken(encoded, _offset, this.token)) && (this.token.getType() != Token.Type.EOT)) {
                if ((this.token.getType() == Token.Type.ELM) && (this.token.getElement() == element)) {
                    _result = this.token.getFlags().isChecked();
                    break;
                }
                _offset += this.token.getSize();
            }
        }
        return _result;
    }

    /**
     * Same search as getElementCheck, returning the base of the first matching token or null.
     */
    public BaseDesc getElementClass(String encoded, Element element) {
        BaseDesc _result = null;
        if ((encoded != null) && (element != null)) {
            int _offset = 0;
            while ((this.parser.getToken(encoded, _offset, this.token)) && (this.token.getType() != Token.Type.EOT)) {
                if ((this.token.getType() == Token.Type.ELM) && (this.token.getElement() == element)) {
                    _result = this.token.getBase();
                    break;
                }
                _offset += this.token.getSize();
            }
        }

        return _result;
    }

    /**
     * Same search, returning the digit count (check digit excluded) or 0 when the pattern lacks
     * the element.
     */
    public int getElementLength(String encoded, Element element) {
        int _length = 0;
        if ((encoded != null) && (element != null)) {
            int _offset = 0;
            while ((this.parser.getToken(encoded, _offset, this.token)) && (this.token.getType() != Token.Type.EOT)) {
                if ((this.token.getType() == Token.Type.ELM) && (this.token.getElement() == element)) {
                    _length = this.token.getLength();
                    break;
                }
                _offset += this.token.getSize();
            }
        }

        return _length;
    }

    /**
     * Throws if the array is shorter than 16 bytes; any longer array keeps its bytes past index
     * 15.
     */
    public byte[] getMFP(byte[] pMFP) {
        int _length = pMFP.length;
        if (_length < MFP_LEN) {
            throw new RuntimeException("invalid length: < " + MFP_LEN);
        }
        return this.copyMfp(pMFP);
    }

    public int getTailLength() {
        return this.tailLength;
    }

    /**
     * Fills the whole buffer with 0xff, so every int element reads -1, and forgets the tail, the
     * check state and the match length. Factors are left as they are.
     */
    public void init() {
        this._matchLength = -1;
        this.checkDesc = null;
        this.tailLength = 0;
        this.checkLength = 0;
        Arrays.fill(buffer, (byte) 0xff);
        this.tailBytes = null;
    }

    /**
     * Returns false when length exceeds the array. mfp is accepted only with exactly 16 bytes,
     * while tail accepts any length, including more than fits in the buffer. Int elements are
     * always refused.
     */
    public boolean setBytes(Element element, byte[] bytes, int length) {
        if (length > bytes.length) {
            return false;
        }
        if ((element == Element.mfp) && (length == MFP_LEN)) {
            System.arraycopy(bytes, 0, this.buffer, Element.mfp.getOffset(), MFP_LEN);
            return true;
        } else if (element == Element.tail) {
            this.setTail(bytes, 0, length);
            return true;
        }
        return false;
    }

    /**
     * Writes only int elements vid to z; mfp and tail are silently ignored.
     */
    public void setElement(Element element, int value) {
        int _offset = element.getOffset();
        if ((_offset >= Element.vid.getOffset()) && (_offset <= Element.z.getOffset())) {
            this.writeInt(element.getOffset(), value);
        }
    }

    /**
     * Requires exactly seven factors and copies them, so later changes to the caller's array have
     * no effect.
     */
    public void setFactors(int[] factors) {
        int _len = factors.length;
        if (_len != this.factors.length) {
            throw new RuntimeException("invalid number of factors: " + factors.length + " != " + this.factors.length);
        }
        System.arraycopy(factors, 0, this.factors, 0, factors.length);
    }
}
