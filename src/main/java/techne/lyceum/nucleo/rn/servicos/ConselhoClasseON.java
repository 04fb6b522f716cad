/*
 * Contract for class councils and for the teachers linked to each council, with list, insert,
 * update and remove for both record types.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.lyceum.nucleo.tabela.Ly_conselho_classe;
import techne.lyceum.nucleo.tabela.Ly_docentes_cons_classe;

public interface ConselhoClasseON {

	 List<Ly_conselho_classe> listarConselhoClasse();

	 Ly_conselho_classe incluirConselhoClasse(Ly_conselho_classe conselho_classe);

	 Ly_conselho_classe alterarConselhoClasse(Ly_conselho_classe conselho_classe, Ly_conselho_classe conselho_classeNew);

	 void removerConselhoClasse(Ly_conselho_classe conselho_classe);
	 
	 /**
	  * Teachers are listed per council, keyed by the council's Long id.
	  */
	 List<Ly_docentes_cons_classe> listarDocentesConselhoClasse(Long idConselhoClasse);

	 Ly_docentes_cons_classe incluirDocenteConselhoClasse(Ly_docentes_cons_classe docentes_cons_classe);

	 Ly_docentes_cons_classe alterarDocenteConselhoClasse(Ly_docentes_cons_classe docentes_cons_classe, Ly_docentes_cons_classe docentes_cons_classeNew);

	 void removerDocenteConselhoClasse(Ly_docentes_cons_classe docentes_cons_classe);
	 
}
