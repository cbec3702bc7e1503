package nl.gallefen.gameboy.cpu.instructions

// Plays the CPU's part for a test: ticks until the instruction's cycles are used.
fun Instruction.run() {
    while (currentCycle < totalCycles) tick()
}
