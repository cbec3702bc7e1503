/*
 * Checks the Int helpers: firstByte and setFirstByte work on the low byte, secondByte and
 * setSecondByte on the high byte, and toHexString pads to four hex digits unless given a width.
 */
package nl.gallefen.gameboy.utils

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class IntExtensionsTest {
    @Test
    fun `byte, bit and hex helpers`() {
        assertEquals(0x34, 0x1234.firstByte)
        assertEquals(0x12, 0x1234.secondByte)
        assertEquals(0xAB34, 0x1234.setSecondByte(0xAB))
        assertEquals(0x12AB, 0x1234.setFirstByte(0xAB))

        assertTrue(0b0100.getBit(2))
        assertFalse(0b0100.getBit(1))
        assertEquals(0x81, 0x01.setBit(7, true))
        assertEquals(0x01, 0x81.setBit(7, false))
        assertEquals(0x00, 0x00.setBit(8))

        assertEquals("0x00FF", 0xFF.toHexString())
        assertEquals("0x0F", 0x0F.toHexString(2))
    }
}
