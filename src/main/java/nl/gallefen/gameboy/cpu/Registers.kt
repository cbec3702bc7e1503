package nl.gallefen.gameboy.cpu

import nl.gallefen.gameboy.utils.firstByte
import nl.gallefen.gameboy.utils.secondByte
import nl.gallefen.gameboy.utils.setSecondByte

/**
 * The CPU registers, all zero at the start. 8-bit registers keep the low byte of every write, and
 * SP and PC the low 16 bits, so an increment past the top wraps to 0 and a negative value wraps
 * down from the top.
 */
class Registers {
    var a = 0
        set(value) { field = value.firstByte }
    var b = 0
        set(value) { field = value.firstByte }
    var c = 0
        set(value) { field = value.firstByte }
    var d = 0
        set(value) { field = value.firstByte }
    var e = 0
        set(value) { field = value.firstByte }
    var h = 0
        set(value) { field = value.firstByte }
    var l = 0
        set(value) { field = value.firstByte }

    var zFlag = false
    var nFlag = false
    var hFlag = false
    var cFlag = false

    // 16-bit views of the register pairs; the 8-bit setters keep each half to a byte.
    var BC: Int
        get() = c.setSecondByte(b)
        set(value) { b = value.secondByte; c = value }
    var DE: Int
        get() = e.setSecondByte(d)
        set(value) { d = value.secondByte; e = value }
    var HL: Int
        get() = l.setSecondByte(h)
        set(value) { h = value.secondByte; l = value }

    var SP = 0
        set(value) { field = value and 0xFFFF }
    var PC = 0
        set(value) { field = value and 0xFFFF }

    fun incSP() {
        SP++
    }
}
