/*
 * Declares the service for Ly_notas_vest records. Beyond the generic IServicoDAO operations, it
 * adds exam substitution and score transfer between contests, filtered listings for simulated and
 * non-simulated results, lookup lists of contests, exams, areas, rooms and candidates, an
 * existence check and a combined write taking an old/new pair.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_notas_vest;

public abstract interface ServicoNotasVestDAO extends IServicoDAO<Ly_notas_vest> {

	public abstract void substituiProva(String concurso, String facultativo, String concursoParcial, String provaDestino, BigDecimal provaFaculPeso, String substituiProva);

	public abstract void transferePontuacao(String concurso, String concursoParcial, String provaDestino, BigDecimal peso);

	/**
	 * The upper grade bound is a String while the lower bound is a Long, so callers must pass
	 * differently typed limits.
	 */
	public abstract List<Ly_notas_vest> listarNotasNaoSimulado(String vestibular, String concurso, String prova, String area, String salaInscricao, String nomeCandidato, String situacao,
			Long notaDe, String notaAte, QueryAttributes atributos);

	public abstract List<Ly_concurso> listarConcurso(String concurso);

	public abstract List<Ly_notas_vest> listarNotasSimulado(String concurso, String etapa, String prova, String area, String sala, String candidato, String ordem,
			Long oferta, String unidadeFisica, QueryAttributes qa);

	public abstract List<DataMap> listarProva(String concurso);

	public abstract List<DataMap> listarArea(String concurso);

	public abstract List<DataMap> buscarCandidato(String codCandidato, String nomeCandidato, String concurso, String area);

	public abstract List<DataMap> listarSala(String concurso);

	/**
	 * Checks for an existing record by candidate, contest, exam, stage and area together.
	 */
	public abstract boolean existeNotaCandidato(String candidato, String concurso, String prova, String etapa, String area);

	/**
	 * Receives the previous and the new record together, so a single call covers inclusion, change
	 * or removal.
	 */
	public abstract void incluirAlterarRemoverNotasVestibular(Ly_notas_vest old, Ly_notas_vest novo);

}
