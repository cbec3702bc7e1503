/*
 * Stores A to the byte at address HL and decrements HL, doing both on the second of two 4-cycle
 * ticks.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LDD_HL_A(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> {
                // The write uses this saved HL, so decrementing before writeByte still stores at
                // the original address.
                val HL = registers.HL
                registers.HL = HL - 1
                mmu.writeByte(HL, registers.a)

            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }

}
