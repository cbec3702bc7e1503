/*
 * Loads A from the byte at address HL and then decrements HL, with all the work on the second of
 * two 4-cycle ticks.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LDD_A_HL(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> {
                // HL is copied first so the read uses the address before the decrement; for
                // example, HL=0xC000 reads 0xC000 and leaves HL at 0xBFFF.
                val HL = registers.HL
                val value = mmu.readByte(HL)
                registers.HL = HL - 1
                registers.a = value
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        // Each tick advances four cycles, so with totalCycles = 8 only cases 0 and 4 are reached,
        // and a third tick throws.
        currentCycle += 4
    }

}
