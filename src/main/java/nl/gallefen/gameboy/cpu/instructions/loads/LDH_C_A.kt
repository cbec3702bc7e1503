/*
 * Writes A to address 0xFF00 plus C on the second of two 4-cycle ticks, the store counterpart of
 * LDH_A_C.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LDH_C_A(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> {
                // For C=0x10 the byte goes to 0xFF10.
                mmu.writeByte(registers.c + 0xFF00, registers.a)
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }
}
