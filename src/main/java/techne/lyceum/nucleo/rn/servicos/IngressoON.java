/*
 * Declares the entry-side lookups: contests, candidates by branch and name, entry types as DataMap
 * rows, and a student's entrance-exam data and scores. It also covers include, alter and remove
 * for Ly_tipo_ingresso.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;

public interface IngressoON {
	List<DataMap> listarConsursos();
	List<DataMap> buscaConcursos(String codigo, String descricao);
	/**
	 * Only listarCandidatos takes a QueryAttributes alongside its filters.
	 */
	List<DataMap> listarCandidatos(String filial, String nome, QueryAttributes queryAttributes);
	List<DataMap> listarTiposDeIngresso();
	List<Ly_dados_vestibular> obterListaLy_dados_vestibularDoAluno(String codAluno);
	List<Ly_dados_nota_vest> obterListaLy_dados_nota_vestDoAluno(String codAluno);
	List<Ly_tipo_ingresso> listarTipoIngresso();
	Ly_tipo_ingresso incluirTipoIngresso(Ly_tipo_ingresso novo);
	Ly_tipo_ingresso alterarTipoIngresso(Ly_tipo_ingresso velho, Ly_tipo_ingresso novo);	
	void removerTipoIngresso(Ly_tipo_ingresso velho);
}
