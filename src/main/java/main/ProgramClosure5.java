package main;

import dialog.ChybHlaseni;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ProgramClosure5 extends SelectionAdapter {

	final Program program;

	ProgramClosure5(Program program) {
		this.program = program;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		this.program.predmet.setPredmet(
				this.program.comboPre.getItem(this.program.comboPre.getSelectionIndex()));
		this.program.zamknutiTlacitek();
		try {
			this.program.predmet.nacistUdaje();
			this.program.textVyp.setText("Výběr proběhl v pořádku");
			this.program.vyplnitStatuty();
			this.program.vyplnitObory();
			this.program.buttonVypisPred.setEnabled(true);
			this.program.buttonGrafPoc.setEnabled(true);
			this.program.buttonPrav.setEnabled(true);
		} catch (Exception ex) {
			ChybHlaseni.OpenHlaseni(this.program.shell,
					"Selhalo spojení se školní databází pro načtení údajů o předmětu, "
							+ "zkuste znovu potvrdit výběr");
		}
	}
}
