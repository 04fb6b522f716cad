/*
 * Declares the contract for Ly_concurso beyond the generic IServicoDAO operations. Most methods
 * look up or list concursos by code, description, year, period, activity or date range, returning
 * entities or DataMap rows. Others write: setting the scheduling permission, removing online
 * admission, filling vacancies.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.td.FiltroConcursoTD;

public interface ServicoConcursoDAO extends IServicoDAO<Ly_concurso> {

	/**
	 * Filters combine code, description, year as Short, period as Byte and an active flag.
	 */
	List<Ly_concurso> listarConcursos(String concurso, String descrConcurso, Short ano, Byte periodo,boolean ativo);

	List<Ly_concurso> listarConcursoSearch(String descrConcurso);

	DataMap getConcursoSearch(String concurso);

	List<Ly_concurso> listarConcurso(String descrConcurso, boolean ativo);

	DataMap getConcurso(String concurso, boolean ativo);

	List<DataMap> listarConcursosFlexField(FiltroConcursoTD filtroConcurso);

	List<Ly_concurso> listarConcursosAtivos(String concurso, String unidadeResp);

	List<DataMap> listarTipoConcurso();

	DataMap tipoClassificacao(String concurso);

	String obterAgendado(String concurso);

	void insereAlteraPermiteAgendamento(String concurso, String permiteAgendamento);

	void removerIngressoOnline(Ly_concurso concurso);

	List<DataMap> listarCursoConcursoSearch(String nomeCurso, String concurso);

	DataMap getCursoConcursoSearch(String codCurso, String concurso);

	List<DataMap> listarConcursoJoinOferta(String concurso, String descricao, String unidadeFisica);

	DataMap obterDescricaoConcurso(String concurso);

	List<DataMap> listarConcursoInativoSearch(String descrConcurso);

	DataMap getConcursoInativoSearch(String concurso);

	void preencherVagas(String concurso);

	List<DataMap> obterTipoConcurso(String concurso);

	boolean obterGerarLocalInscricao(String concurso);

	Ly_concurso obterConcurso(String concurso);

	/**
	 * The two Date arguments bound the listing to a range, together with year, period and
	 * activity.
	 */
	List<Ly_concurso> listarGestaoConcursos(Short ano, Byte periodo, boolean ativo, Date inicio, Date fim);

}
