/*
 * Serves class-council records and their teacher links as the Spring bean conselhoClasseON. Each
 * method forwards its arguments unchanged to one of two field-injected DAOs and returns that
 * result as is. Council operations go to the council DAO, teacher-link operations to the teacher
 * DAO, and no method touches both.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.lyceum.nucleo.rn.ServicoConselhoClasseDAO;
import techne.lyceum.nucleo.rn.ServicoDocentesConsClasseDAO;
import techne.lyceum.nucleo.tabela.Ly_conselho_classe;
import techne.lyceum.nucleo.tabela.Ly_docentes_cons_classe;

@Service("conselhoClasseON")
public class ConselhoClasseONImpl implements ConselhoClasseON {

    /**
     * Handles only council rows; teacher links use the DAO below.
     */
    @Autowired
    private ServicoConselhoClasseDAO servicoConselhoClasseDAO;
    
    @Autowired
    private ServicoDocentesConsClasseDAO servicoDocentesConsClasseDAO;
	@Override
	public List<Ly_conselho_classe> listarConselhoClasse() {
		return this.servicoConselhoClasseDAO.listar();
	}

	@Override
	public Ly_conselho_classe incluirConselhoClasse(Ly_conselho_classe conselho_classe) {
		return this.servicoConselhoClasseDAO.incluir(conselho_classe);
	}

	@Override
	public Ly_conselho_classe alterarConselhoClasse(Ly_conselho_classe conselho_classe, Ly_conselho_classe conselho_classeNew) {
		return this.servicoConselhoClasseDAO.alterar(conselho_classe, conselho_classeNew);
	}

	@Override
	public void removerConselhoClasse(Ly_conselho_classe conselho_classe) {
		this.servicoConselhoClasseDAO.remover(conselho_classe);
	}
	
	/**
	 * The id passed through selects which council's teachers come back.
	 */
	@Override
	public List<Ly_docentes_cons_classe> listarDocentesConselhoClasse(Long idConselhoClasse) {
		return this.servicoDocentesConsClasseDAO.listar(idConselhoClasse);
	}

	@Override
	public Ly_docentes_cons_classe incluirDocenteConselhoClasse(Ly_docentes_cons_classe docentes_cons_classe) {
		return this.servicoDocentesConsClasseDAO.incluir(docentes_cons_classe);
	}

	/**
	 * Current link first, replacement second, matching the DAO's alterar.
	 */
	@Override
	public Ly_docentes_cons_classe alterarDocenteConselhoClasse(Ly_docentes_cons_classe docentes_cons_classe,
			Ly_docentes_cons_classe docentes_cons_classeNew) {
		return this.servicoDocentesConsClasseDAO.alterar(docentes_cons_classe, docentes_cons_classeNew);
	}

	@Override
	public void removerDocenteConselhoClasse(Ly_docentes_cons_classe docentes_cons_classe) {
		this.servicoDocentesConsClasseDAO.remover(docentes_cons_classe);
	}
}
