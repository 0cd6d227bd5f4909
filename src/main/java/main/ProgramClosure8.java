package main;

import dialog.InfHlaseni;
import dialog.Vypis;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class ProgramClosure8 extends SelectionAdapter {

	final Program program;

	ProgramClosure8(Program program) {
		this.program = program;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Vypis vypis = new Vypis(this.program.shell);
		if (this.program.jeToPrvRoc) {
			Pattern p = Pattern.compile("[0-9]*");
			String ret = this.program.textPocPrvRoc.getText();
			// prázdný text nahradit řetězcem, který neprojde kontrolou na číslice
			if ("".equals(ret))
				ret = "  ";
			Matcher m = p.matcher(ret);
			if (m.matches()) {
				vypis.vypisJednPred(this.program.predmet.getFakulta(),
						this.program.predmet.getCisRocniku(),
						this.program.predmet.getSemestr(), Integer.parseInt(ret));
			} else {
				InfHlaseni.OpenHlaseni(
						this.program.shell,
						"Musíte vyplnit počet studentů do prvního ročníku"
								+ " nebo text neobsahuje jen číslice");
			}
		} else
			vypis.vypisJednPred(this.program.predmet.getFakulta(),
					this.program.predmet.getCisRocniku(),
					this.program.predmet.getSemestr());
	}
}
