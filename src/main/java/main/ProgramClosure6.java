package main;

import dialog.InfHlaseni;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ProgramClosure6 extends SelectionAdapter {

	final Program program;

	ProgramClosure6(Program program) {
		this.program = program;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		InfHlaseni.OpenHlaseni(this.program.shell,
				"Zde vyberete postupně fakultu, semestr, předmět a potvrdíte výběr");
	}
}
