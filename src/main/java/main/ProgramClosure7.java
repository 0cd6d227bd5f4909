package main;

import dialog.Vypis;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ProgramClosure7 extends SelectionAdapter {

	final Program program;

	ProgramClosure7(Program program) {
		this.program = program;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Vypis vypis = new Vypis(this.program.shell);
		vypis.vypisJednRoc(this.program.predmet.getFakulta());
	}
}
