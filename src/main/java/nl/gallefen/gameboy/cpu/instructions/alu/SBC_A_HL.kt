package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Substract from A data in memory at HL (+ the Carry FLag) and store the result in A.
 */
class SBC_A_HL(registers : Registers, mmu : Mmu) : SBC(registers, mmu) {
    /**
     * Two 4-cycle steps: idle, then the memory read and the subtraction.
     */
    override val totalCycles = 8

    override fun tick() {
        when(currentCycle) {
            0 -> {
            }
            4 -> {
                // HL is read at cycle 4, so a change to HL before then is seen here.
                value = mmu.readByte(registers.HL)
                super.sbc(value)
            }

            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }

        currentCycle += 4
    }
}
