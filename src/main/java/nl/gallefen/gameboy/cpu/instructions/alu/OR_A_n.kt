package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Take the logical or for each bit in A with immediate, and store result in A
 */
class OR_A_n(registers: Registers, mmu: Mmu) : OR(registers, mmu) {
    /**
     * Two 4-cycle steps: idle, then the immediate is ORed into A.
     */
    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }

            4 -> {
                // The immediate is used only at cycle 4, after the idle first step.
                value = immediate

                or(value)
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }

        currentCycle += 4
    }
}
