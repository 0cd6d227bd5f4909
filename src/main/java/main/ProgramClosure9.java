package main;

import dialog.SloupGraf;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ProgramClosure9 extends SelectionAdapter {

	final Program program;

	ProgramClosure9(Program program) {
		this.program = program;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		SloupGraf sloupGraf = new SloupGraf(this.program.shell);
		sloupGraf.graf_predmetu(this.program.predmet);
	}
}
