package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_notas_vest;

public abstract interface ServicoNotasVestDAO extends IServicoDAO<Ly_notas_vest> {

	public abstract void substituiProva(String ly_vestibular, String ly_prova, String ly_area, String ly_candidato, BigDecimal notaCorte, String situacao);

	public abstract void transferePontuacao(String vestibularOrigem, String provaOrigem, String vestibularDestino, BigDecimal pontuacao);

	/**
	 * notaDe is a Long while notaAte is a String, so the lower and upper score bounds reach the
	 * implementation in different types.
	 */
	public abstract List<Ly_notas_vest> listarNotasNaoSimulado(String vestibular, String concurso, String prova, String area, String salaInscricao, String nomeCandidato, String situacao,
			Long notaDe, String notaAte, QueryAttributes atributos);

	public abstract List<Ly_concurso> listarConcurso(String vestibular);

	/**
	 * Takes the same filter list as listarNotasNaoSimulado. Only the simulado/non-simulado split
	 * differs between the two methods.
	 */
	public abstract List<Ly_notas_vest> listarNotasSimulado(String vestibular, String concurso, String prova, String area, String salaInscricao, String nomeCandidato, String situacao,
			Long notaDe, String notaAte, QueryAttributes atributos);

	public abstract List<DataMap> listarProva(String homePageVestibular);

	public abstract List<DataMap> listarArea(String prova);

	public abstract List<DataMap> buscarCandidato(String prova, String area, String cursoEConcurso, String nomeCandidato);

	public abstract List<DataMap> listarSala(String prova);

	public abstract boolean existeNotaCandidato(String prova, String area, String candidato, String vestibular, String concurso);

	/**
	 * Takes an old and a new entity in one call. The name covers inclusion, change and removal
	 * through that single entry point.
	 */
	public abstract void incluirAlterarRemoverNotasVestibular(Ly_notas_vest old, Ly_notas_vest novo);

}
