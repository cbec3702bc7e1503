package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Substract from A data in the 8-bit immediate and store the result in A.
 */
class SUB_A_n(registers : Registers, mmu : Mmu) : SUB(registers, mmu) {
    /**
     * Two 4-cycle steps: idle, then the immediate is subtracted from A.
     */
    override val totalCycles = 8

    override fun tick() {
        when(currentCycle) {
            0 -> {
            }
            4 -> {
                // The immediate is used only at cycle 4, after the idle first step.
                value = immediate
                super.sub(value)
            }

            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }

        currentCycle += 4
    }
}
