/*
 * Writes A to 0xFF00 plus an immediate offset over three 4-cycle ticks, forming the address on the
 * second tick and writing on the third.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LDH_n_A(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    /**
     * Carries the address from tick 4 to tick 8 and is cleared on reset.
     */
    private var address = 0

    override fun reset() {
        super.reset()
        address = 0
    }

    override val totalCycles = 12

    override fun tick() {
        when (currentCycle) {
            // Cycle 0 does nothing, and any cycle not listed here throws.
            0 -> {}
            4 -> {
                address = immediate + 0xFF00
            }
            8 -> mmu.writeByte(address, registers.a)
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }
}
