/*
 * Writes operand bytes at 0x0100, where PC starts, runs each load with run() and checks registers,
 * memory and PC. run() does no opcode fetch, so PC moves only by the operands read. Steps in a
 * test share registers and memory, so an address set for one step carries into the next.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.RegisterID
import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.run
import nl.gallefen.gameboy.memory.Mmu
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class LoadsTest {
    private val registers = Registers().apply { PC = 0x0100 }
    private val mmu = Mmu()

    private fun operands(vararg bytes: Int) = bytes.forEachIndexed { i, b -> mmu.writeByte(0x0100 + i, b) }

    @Test
    fun `LD moves the value between A and memory and leaves PC past the operands`() {
        // Each pair points at an address holding its own low byte, so the value in A shows which
        // pair was read.
        registers.BC = 0xC001; registers.DE = 0xC002; registers.HL = 0xC003
        for ((id, address) in listOf(RegisterID.BC to 0xC001, RegisterID.DE to 0xC002, RegisterID.HL to 0xC003)) {
            mmu.writeByte(address, address and 0xFF)
            LD_A_rr(registers, mmu, id.ordinal).run()
            assertEquals(address and 0xFF, registers.a)
        }
        assertFailsWith<Exception> { LD_A_rr(registers, mmu, RegisterID.SP.ordinal).run() }

        // Operands are low byte first: 0x1234 for LD A,(nn), 0x5678 for LD (nn),A, then 0x9A
        // stored at HL, still 0xC003; five bytes leave PC at 0x0105.
        operands(0x34, 0x12, 0x78, 0x56, 0x9A)
        mmu.writeByte(0x1234, 0x42)
        LD_A_nn(registers, mmu).run()
        assertEquals(0x42, registers.a)
        LD_nn_A(registers, mmu).run()
        assertEquals(0x42, mmu.readByte(0x5678))
        LD_HL_n(registers, mmu).run()
        assertEquals(0x9A, mmu.readByte(0xC003))
        assertEquals(0x0105, registers.PC)
    }

    @Test
    fun `LDH uses the 0xFF00 page`() {
        // The operand is added to 0xFF00: 0x80 reads 0xFF80, 0x81 writes 0xFF81.
        operands(0x80, 0x81)
        mmu.writeByte(0xFF80, 0x5A)
        LDH_A_n(registers, mmu).run()
        assertEquals(0x5A, registers.a)
        LDH_n_A(registers, mmu).run()
        assertEquals(0x5A, mmu.readByte(0xFF81))
        assertEquals(0x0102, registers.PC)

        registers.c = 0x44
        mmu.writeByte(0xFF44, 0x99)
        LDH_A_C(registers, mmu).run()
        assertEquals(0x99, registers.a)
        registers.c = 0x10
        LDH_C_A(registers, mmu).run()
        assertEquals(0x99, mmu.readByte(0xFF10))
    }

    @Test
    fun `LDI and LDD use the old HL and then move it, wrapping`() {
        // Starting HL at the top address checks that it wraps to 0x0000 after the write.
        registers.HL = 0xFFFF
        registers.a = 0x12
        LDI_HL_A(registers, mmu).run()
        assertEquals(0x12, mmu.readByte(0xFFFF))
        assertEquals(0x0000, registers.HL)

        mmu.writeByte(0x0000, 0x34)
        LDD_A_HL(registers, mmu).run()
        assertEquals(0x34, registers.a)
        assertEquals(0xFFFF, registers.HL)

        LDD_HL_A(registers, mmu).run()
        assertEquals(0x34, mmu.readByte(0xFFFF))
        assertEquals(0xFFFE, registers.HL)

        mmu.writeByte(0xFFFE, 0x56)
        LDI_A_HL(registers, mmu).run()
        assertEquals(0x56, registers.a)
        assertEquals(0xFFFF, registers.HL)
    }

    @Test
    fun `LD SP,HL copies and LD HL,SP+n adds a signed offset with low byte flags`() {
        registers.HL = 0x00FF
        LD_SP_HL(registers, mmu).run()
        assertEquals(0x00FF, registers.SP)

        registers.zFlag = true; registers.nFlag = true
        // 0xFF is taken as -1, so 0x00FF - 1 = 0x00FE; the flags come from adding the low bytes
        // 0xFF + 0xFF, which carries out of bit 3 and bit 7.
        operands(0xFF, 0x01)
        val ldHlSpn = LD_HL_SPn(registers, mmu)
        ldHlSpn.run()
        assertEquals(0x00FE, registers.HL)
        assertFalse(registers.zFlag); assertFalse(registers.nFlag)
        assertTrue(registers.hFlag); assertTrue(registers.cFlag)

        registers.SP = 0x1000
        // Without reset currentCycle stays at totalCycles and run() would do nothing; the next
        // operand, 0x01 at 0x0101, gives 0x1001 with no carries.
        ldHlSpn.reset()
        ldHlSpn.run()
        assertEquals(0x1001, registers.HL)
        assertFalse(registers.hFlag); assertFalse(registers.cFlag)
    }

    @Test
    fun `an instruction runs again after reset and throws when ticked past its cycles`() {
        operands(0x00, 0xC0, 0x10, 0xC0)
        mmu.writeByte(0xC000, 0x01); mmu.writeByte(0xC010, 0x02)
        val ldANn = LD_A_nn(registers, mmu)
        ldANn.run()
        assertEquals(0x01, registers.a)
        assertFailsWith<IllegalStateException> { ldANn.tick() }

        // After reset the operands at 0x0102, 0x10 then 0xC0, point at 0xC010.
        ldANn.reset()
        ldANn.run()
        assertEquals(0x02, registers.a)
    }
}
