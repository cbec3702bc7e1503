/*
 * Runs the increment, OR, SUB and SBC instructions through run() and checks results and flags. PC
 * starts at 0x0100, where immediate operands are written, and HL at 0xC000 for (HL). Steps within
 * a test share registers and memory, so each expectation rests on what the previous step left.
 */
package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.RegisterID
import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.run
import nl.gallefen.gameboy.memory.Mmu
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class AluTest {
    private val registers = Registers().apply { PC = 0x0100; HL = 0xC000 }
    private val mmu = Mmu()

    private fun flags() = listOf(registers.zFlag, registers.nFlag, registers.hFlag, registers.cFlag)

    @Test
    fun `INC r wraps with Z and H, clears N and leaves C`() {
        // 0xFF + 1 wraps to 0x00 through the byte setter, giving Z, and the low nibble 0xF
        // carries, giving H.
        registers.a = 0xFF
        registers.nFlag = true; registers.cFlag = true
        INC_r(registers, mmu, RegisterID.A.ordinal).run()
        assertEquals(0x00, registers.a)
        assertEquals(listOf(true, false, true, true), flags())

        // C is still set from the step above, which is why it stays true though 0x01 + 1 carries
        // nothing.
        registers.l = 0x01
        INC_r(registers, mmu, RegisterID.L.ordinal).run()
        assertEquals(0x02, registers.l)
        assertEquals(listOf(false, false, false, true), flags())

        assertFailsWith<Exception> { INC_r(registers, mmu, RegisterID.BC.ordinal).run() }
    }

    @Test
    fun `INC rr changes the pair on the second tick, wraps and leaves the flags`() {
        registers.DE = 0xFFFF
        // Z is set first to show the 16-bit increment keeps the flags even when the pair wraps to
        // zero.
        registers.zFlag = true
        val incDe = INC_rr(registers, mmu, RegisterID.DE.ordinal)
        incDe.tick()
        assertEquals(0xFFFF, registers.DE)
        incDe.tick()
        assertEquals(0x0000, registers.DE)
        assertEquals(listOf(true, false, false, false), flags())

        // 0x00FF to 0x0100 carries from the low byte into the high byte.
        registers.SP = 0x00FF
        INC_rr(registers, mmu, RegisterID.SP.ordinal).run()
        assertEquals(0x0100, registers.SP)
    }

    @Test
    fun `OR sets Z only for 0 and clears N, H and C`() {
        registers.a = 0x10; registers.b = 0x01
        registers.nFlag = true; registers.hFlag = true; registers.cFlag = true
        OR_A_r(registers, mmu, RegisterID.B.ordinal).run()
        assertEquals(0x11, registers.a)
        assertEquals(listOf(false, false, false, false), flags())

        mmu.writeByte(0x0100, 0x20)
        OR_A_n(registers, mmu).run()
        assertEquals(0x31, registers.a)
        assertEquals(0x0101, registers.PC)

        registers.a = 0x00
        // (HL) is 0xC000, never written in this test, so 0x00 OR 0x00 gives Z.
        OR_A_HL(registers, mmu).run()
        assertEquals(0x00, registers.a)
        assertEquals(listOf(true, false, false, false), flags())
    }

    @Test
    fun `SUB borrows and half-borrows, and equal values give 0 with Z`() {
        // A is still 0 from construction: 0x00 - 0x01 borrows to 0xFF, and the low nibble 0 below
        // 1 also sets H.
        registers.c = 0x01
        SUB_A_r(registers, mmu, RegisterID.C.ordinal).run()
        assertEquals(0xFF, registers.a)
        assertEquals(listOf(false, true, true, true), flags())

        mmu.writeByte(0x0100, 0xFF)
        SUB_A_n(registers, mmu).run()
        assertEquals(0x00, registers.a)
        assertEquals(listOf(true, true, false, false), flags())
        assertEquals(0x0101, registers.PC)

        // 0x10 - 0x01 borrows from the low nibble but not the whole byte, so H without C.
        registers.a = 0x10
        mmu.writeByte(0xC000, 0x01)
        SUB_A_HL(registers, mmu).run()
        assertEquals(0x0F, registers.a)
        assertEquals(listOf(false, true, true, false), flags())

        assertFailsWith<Exception> { SUB_A_r(registers, mmu, RegisterID.HL.ordinal).run() }
    }

    @Test
    fun `SBC takes the carry in`() {
        registers.a = 0x10
        registers.cFlag = true
        mmu.writeByte(0x0100, 0x01)
        SBC_A_n(registers, mmu).run()
        assertEquals(0x0E, registers.a)
        assertEquals(listOf(false, true, true, false), flags())
        assertEquals(0x0101, registers.PC)

        registers.a = 0x00; registers.d = 0x00
        registers.cFlag = true
        SBC_A_r(registers, mmu, RegisterID.D.ordinal).run()
        assertEquals(0xFF, registers.a)
        assertEquals(listOf(false, true, true, true), flags())

        // C and A = 0xFF carry over from SBC A,D, so 0xFF - 0xFE - 1 = 0; the low nibble 0xF - 0xE
        // - 1 needs no borrow, clearing H.
        mmu.writeByte(0xC000, 0xFE)
        SBC_A_HL(registers, mmu).run()
        assertEquals(0x00, registers.a)
        assertEquals(listOf(true, true, false, false), flags())
    }
}
