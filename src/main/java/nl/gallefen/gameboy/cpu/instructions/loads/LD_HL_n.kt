/*
 * Writes an immediate byte to the address in HL over three 4-cycle ticks: the value is taken on
 * the second tick and stored on the third.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LD_HL_n(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    private var value: Int = 0

    override fun reset() {
        super.reset()
        value = 0
    }

    override val totalCycles = 12

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> value = immediate
            // HL is read at the store step, not when the value was taken, and it is left
            // unchanged.
            8 -> mmu.writeByte(registers.HL, value)
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }

}
