/*
 * Loads A from a 16-bit address built from two immediate values over four 4-cycle ticks, and reads
 * memory only on the last tick.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu
import nl.gallefen.gameboy.utils.setSecondByte

class LD_A_nn(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    /**
     * Accumulates the address across ticks 4 and 8; reset zeroes it between uses.
     */
    private var value: Int = 0

    override fun reset() {
        super.reset()
        value = 0
    }

    override val totalCycles = 16

    override fun tick() {
        when (currentCycle) {
            0 -> {

            }
            4 -> value = immediate
            // setSecondByte merges the second immediate into the value set at tick 4, so these two
            // ticks must run in this order.
            8 -> value = value.setSecondByte(immediate)
            12 -> registers.a = mmu.readByte(value)
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }

}
