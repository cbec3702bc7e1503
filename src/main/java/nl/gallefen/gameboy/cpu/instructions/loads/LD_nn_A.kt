/*
 * Writes A to a 16-bit address built from two immediate values over four 4-cycle ticks, with the
 * memory write only on the last tick.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu
import nl.gallefen.gameboy.utils.setSecondByte

class LD_nn_A(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    /**
     * Holds the partial address between ticks; reset clears it so a reused instance starts from
     * zero.
     */
    private var address: Int = 0

    override fun reset() {
        super.reset()
        address = 0
    }

    override val totalCycles = 16

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> address = immediate
            // setSecondByte combines the second immediate with the first, so ticks 4 and 8 must
            // both run before tick 12 uses the address.
            8 -> address = address.setSecondByte(immediate)
            12 -> mmu.writeByte(address, registers.a)
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }
}
