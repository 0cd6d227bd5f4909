package main;

import dialog.ChybHlaseni;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ProgramClosure4 extends SelectionAdapter {

	final Program program;

	ProgramClosure4(Program program) {
		this.program = program;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		this.program.predmet.setSemestr(
				this.program.comboSem.getItem(this.program.comboSem.getSelectionIndex()));
		this.program.textVyp.setText("Teď vyberte předmět.");
		try {
			this.program.naplnPred();
			this.program.textVyp.setText("Teď vyberte předmět.");
			this.program.comboPre.setEnabled(true);
			this.program.zamknutiTlacitek();
			this.program.buttonVypisPred.setEnabled(true);
		} catch (Exception ex) {
			ChybHlaseni.OpenHlaseni(this.program.shell,
					"Nelze navázat spojení se školní databází pro načtení "
							+ "přědmětu, zkuste znovu vybrat ročník");
		}
	}
}
