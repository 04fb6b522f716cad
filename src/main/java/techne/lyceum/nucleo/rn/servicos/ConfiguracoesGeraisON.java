package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_frases_padronizadas;
import techne.lyceum.nucleo.tabela.Ly_motivo_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_remetente_email;
import techne.lyceum.nucleo.tabela.Ly_servicos_extras;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;

/**
 * Settings services for senders, relationship events, extra services and standard phrases.
 */
public interface ConfiguracoesGeraisON {

	List<Ly_remetente_email> listarRemetentes();

	/**
	 * Overload that filters by code. The no-argument form lists all.
	 */
	List<Ly_remetente_email> listarRemetentes(String codigo);

	void removerRemetente(Ly_remetente_email remetente);

	void inserirRemetente(Ly_remetente_email novo);

	void alterarRemetente(Ly_remetente_email velho, Ly_remetente_email novo);



	List<DataMap> listarUsuarios();


	List<DataMap> listarTipoEventoRelacionamento();

	List<Ly_motivo_evento_relac> listarMotivoEventoRelacionamento();

	void alterarMotivoEventoRelac(Ly_motivo_evento_relac velho, Ly_motivo_evento_relac novo);

	void inserirMotivoEventoRelac(Ly_motivo_evento_relac novo);

	void removerMotivoEventoRelac(Ly_motivo_evento_relac velho);

	/**
	 * The two flags are primitives and must always be given. Wrapper-typed filters can be passed
	 * as null.
	 */
	List<Ly_evento_relac> listarEventosPorTipo(
			String codTipoEvento,
			String codMotivo,
			String unidadeEns,
			String curso,
			String unidadeFis,
			Short anoIni,
			Short semIni,
			Byte perIni,
			String turma,
			Short anoFim,
			Short semFim,
			Byte perFim,
			String matriculado,
			String tipoData,
			Date dtIni,
			Date dtFim,
			boolean somenteEventosComInfracao,
			boolean somenteEventosEnviados,
			String codUsuAtend,
			String codAluno,
			QueryAttributes atributos
	);

	void executarProcessoEnvioEventos(List<Ly_evento_relac> listaEventos, Long codUsuario);

	/**
	 * Several arrays go in one call. This signature does not tie their lengths or order together.
	 */
	void inserirEventoEmLote(
			String codTipoEvento,
			String codMotivo,
			Date dtEvento,
			String descricao,
			Long usuario,
			String empresa,
			Long[] codsAlunos,
			String[] nomeAlunos,
			String[] emails,
			String[] telFixo,
			String[] telCelular,
			Long[] codsResponsaveis);

	List<DataMap> listarLotesEventos(String codTipoEvento);

	/**
	 * Overload of the no-argument form, narrowed by event code.
	 */
	List<DataMap> listarTipoEventoRelacionamento(String codEvento);



	List<Ly_servicos_extras> listarServicosExtras(String codUnidade, QueryAttributes atributos);

	/**
	 * Include and change return an entity, while removal returns nothing.
	 */
	Ly_servicos_extras incluirServicosExtras(Ly_servicos_extras novo);

	Ly_servicos_extras alterarServicosExtras(Ly_servicos_extras velho, Ly_servicos_extras novo);

	void removerServicosExtras(Ly_servicos_extras velho);

	Ly_tabela_servicos obterTabelaServico(String unidadeEnsino);

	/**
	 * The '$' is a legal Java identifier character here. Keep the name as written, since callers
	 * bind to it.
	 */
	Ly_tabela_servicos obterTabelaServico$pagamentoPreExecucao(String unidadeEnsino);



	List<Ly_frases_padronizadas>  listarFrasesPadronizadas();

	Ly_frases_padronizadas incluirFrasesPadronizadas(Ly_frases_padronizadas novo);

	Ly_frases_padronizadas alterarFrasesPadronizadas(Ly_frases_padronizadas velho, Ly_frases_padronizadas novo);

	void removerFrasesPadronizadas(Ly_frases_padronizadas padronizadas);
}
