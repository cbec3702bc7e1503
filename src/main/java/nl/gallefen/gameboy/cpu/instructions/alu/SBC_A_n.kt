package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Substract from A data in the 8-bit immediate (+ the Carry FLag) and store the result in A.
 */
class SBC_A_n(registers : Registers, mmu : Mmu) : SBC(registers, mmu) {
    /**
     * Two 4-cycle steps: idle, then the immediate is subtracted with carry.
     */
    override val totalCycles = 8

    override fun tick() {
        when(currentCycle) {
            0 -> {
            }
            4 -> {
                // The immediate is used only at cycle 4, after the idle first step.
                value = immediate
                super.sbc(value)
            }

            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }

        currentCycle += 4
    }
}
