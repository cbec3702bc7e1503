/*
 * Sets HL to SP plus a signed immediate over three 4-cycle ticks and derives the flags from that
 * sum; SP itself is left unchanged.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LD_HL_SPn(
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
            // Keeps the offset so the sum and the flags on the next tick use the same value.
            4 -> value = signedImmediate
            8 -> {
                registers.HL = registers.SP + value
                registers.zFlag = false
                registers.nFlag = false
                // Carry and half carry use only the low byte and low nibble of the masked offset.
                // With SP=0x00FF and offset 1, HL becomes 0x0100 and both flags are set. With
                // SP=0x1000 and offset -1 (masked to 0xFF), HL becomes 0x0FFF and both flags are
                // clear.
                registers.cFlag = (registers.SP.and(0xFF) + value.and(0xFF)) > 0xFF
                registers.hFlag = (registers.SP.and(0xF) + value.and(0xF)) > 0xF
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }

}
