/*
 * Stores A to the byte at address HL and then increments HL on the second of two 4-cycle ticks.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LDI_HL_A(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> {
                val HL = registers.HL
                // The store uses the saved copy of HL, so swapping this line with the increment
                // would not move the write.
                mmu.writeByte(HL, registers.a)
                registers.HL = HL + 1
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }

}
