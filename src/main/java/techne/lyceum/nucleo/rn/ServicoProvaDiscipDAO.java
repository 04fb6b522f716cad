/*
 * Declares the data-access contract for exams defined per discipline (Ly_prova_discip). It extends
 * the generic IServicoDAO with listings by discipline, optionally paged by query attributes or
 * filtered by an official flag, and lookups by discipline and exam code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prova_discip;

public interface ServicoProvaDiscipDAO extends IServicoDAO<Ly_prova_discip> {
	public List<Ly_prova_discip> listar(final String disciplina, final QueryAttributes queryAttributes);
	
	public List<Ly_prova_discip> listarPorDisciplina(final String disciplina);
	
	public List<Ly_prova_discip> listarPorDisciplinaEOficial(final String disciplina, final String oficial);
	
	public List<Ly_prova_discip> listarProvaProvaDiscip(final String disciplina);
	
	public Ly_prova_discip obterPorDisciplinaEProva(final String disciplina, final String prova);
	public Ly_prova_discip obterProva(final String disciplina, final String prova);

}
