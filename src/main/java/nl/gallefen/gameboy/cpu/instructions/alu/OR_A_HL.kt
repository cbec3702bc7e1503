package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Take the logical or for each bit in A with memory in HL, and store result in A
 */
class OR_A_HL(registers: Registers, mmu: Mmu) : OR(registers, mmu) {
    /**
     * Two 4-cycle steps: idle, then the memory read and the OR.
     */
    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }

            4 -> {
                // HL is read at cycle 4, so a change to HL before then is seen here.
                value = mmu.readByte(registers.HL)

                or(value)
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }

        currentCycle += 4
    }
}
