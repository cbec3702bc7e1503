package nl.gallefen.gameboy.utils

// Get first byte
val Int.firstByte: Int
    get() = this and 0xFF

// Get second byte
val Int.secondByte: Int
    get() = this shr 8

// Set second byte
fun Int.setSecondByte(value: Int): Int {
    // Infix calls group left to right, so this is ((value and 0xFF) shl 8) or the low byte;
    // 0x1234.setSecondByte(0xAB) gives 0xAB34.
    return value and 0xFF shl 8 or (this and 0xFF)
}

// Set first byte
fun Int.setFirstByte(value: Int): Int {
    return this and 0xFF00 or (value and 0xFF)
}

// Get bit
fun Int.getBit(pos: Int): Boolean {
    return this and (1 shl pos) != 0
}

// Set bit on or off
fun Int.setBit(pos: Int, state: Boolean): Int {
    return if (state) this.setBit(pos) else this.clearBit(pos)
}

// Set bit
fun Int.setBit(pos: Int): Int {
    // Result is masked to 8 bits, so positions above 7 are dropped.
    return (this or (1 shl pos)) and 0xFF
}

// Clear bit
fun Int.clearBit(pos: Int): Int {
    return this and (1 shl pos).inv() and 0xFF
}

// Hex string padded to 4 digits
fun Int.toHexString(): String {
    return this.toHexString(4)
}

// Hex string zero-padded to the given number of digits, e.g. 0x00FF
fun Int.toHexString(digits: Int): String {
    return String.format("0x%0" + digits + "X", this)
}
