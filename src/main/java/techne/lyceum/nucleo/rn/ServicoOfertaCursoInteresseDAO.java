/*
 * Data access contract for people interested in a course offer. It lists interests as DataMap rows
 * by contest, offer, unit and date range, fetches one by id, records or updates an interest, and
 * looks one up by email and offer.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_interesse;

public interface ServicoOfertaCursoInteresseDAO extends IServicoDAO<Ly_oferta_curso_interesse> {

	List<DataMap> listarOfertaCursoInteresseMap(String concurso, String ofertaCurso, String unidadeEnsino, Date dtInicio, Date dtFim,
			QueryAttributes queryAttributes);

	Ly_oferta_curso_interesse buscar(String idInteresse);

	Ly_oferta_curso_interesse incluirInteresseOferta(Long ofertaCurso, String nome, String cpf, String email, String fone,
			String curso_interesse, String cursoInteresse, String turno_interesse, Long unidadeId);

	void alterarCadastroInteresse(Long ofertaDeCurso, String nome, String email, String dddFone, String fone,
			String dddCelular, String celular, String aceitaReceberMsg, Long idProspecto);

	Ly_oferta_curso_interesse obterDadosInteressado(String email, Long ofertaCurso);

	/**
	 * Returns a primitive boolean, so unlike the Boolean results elsewhere it can never be null.
	 */
	boolean interesseJaCadastrado(Long ofertaDeCurso, String email);

}
