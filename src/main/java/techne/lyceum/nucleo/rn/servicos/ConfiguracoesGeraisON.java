/*
 * Declares general-settings operations in groups: e-mail senders, users, relationship event types,
 * reasons and events, extra services with the service table, and standard phrases. Most groups
 * follow a list, insert, update(old, new), remove pattern. The event group adds a filtered search,
 * a batch insert and a send process that runs over a list of events and a process id.
 */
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

public interface ConfiguracoesGeraisON {

	List<Ly_remetente_email> listarRemetentes();

	/**
	 * Overload filtered by user; listarTipoEventoRelacionamento has the same pair, one with no
	 * arguments and one by user.
	 */
	List<Ly_remetente_email> listarRemetentes(String usuario);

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
	 * Every filter is a separate parameter. Year, series, call and period use boxed Short and
	 * Byte, which allow null, unlike the two primitive booleans ultimoEvento and pendente.
	 * queryAttributes is passed along with the filters.
	 */
	List<Ly_evento_relac> listarEventosPorTipo(
			String unidadeEnsino,
			String unidadeFisica,
			String curso,
			String turno,
			String curriculo,
			Short serie,
			Short anoIngressoAlu,
			Byte perIngressoAluno,
			String concurso,
			Short chamada,
			Short anoIngressoCandidato,
			Byte perIngressoCandidato,
			String tipoEvento,
			String motivoEvento,
			Date dataInicio,
			Date dataFim,
			boolean ultimoEvento,
			boolean pendente,
			String nome,
			String lote,
			QueryAttributes queryAttributes
	);

	void executarProcessoEnvioEventos(List<Ly_evento_relac> listaEventos, Long idProcesso);

	/**
	 * Inserts one event, described once, for many targets given as parallel arrays per kind:
	 * people and docentes as Long ids, the others as String codes.
	 */
	void inserirEventoEmLote(
			String tipo,
			String motivo,
			Date data,
			String descricao,
			Long idEmail,
			String usuario,
			Long[] pessoas,
			String[] alunos,
			String[] concursos,
			String[] candidatos,
			String[] resps,
			Long[] docentes);

	List<DataMap> listarLotesEventos(String tipoEvento);

	List<DataMap> listarTipoEventoRelacionamento(String usuario);



	List<Ly_servicos_extras> listarServicosExtras(String aluno, QueryAttributes queryAttributes);

	/**
	 * Insert and update of extra services return the entity, unlike the sender and reason methods,
	 * which return nothing.
	 */
	Ly_servicos_extras incluirServicosExtras(Ly_servicos_extras servicos_extras);

	Ly_servicos_extras alterarServicosExtras(Ly_servicos_extras servicos_extras, Ly_servicos_extras servicos_extrasNew);

	void removerServicosExtras(Ly_servicos_extras servicos_extras);

	Ly_tabela_servicos obterTabelaServico(String servico);

	/**
	 * Takes the same argument and returns the same type as obterTabelaServico, under a separate
	 * name.
	 */
	Ly_tabela_servicos obterTabelaServico$pagamentoPreExecucao(String servico);



	List<Ly_frases_padronizadas>  listarFrasesPadronizadas();

	/**
	 * Phrases follow the same shape as extra services: insert and update return the entity.
	 */
	Ly_frases_padronizadas incluirFrasesPadronizadas(Ly_frases_padronizadas frases_padronizadas);

	Ly_frases_padronizadas alterarFrasesPadronizadas(Ly_frases_padronizadas frases_padronizadas, Ly_frases_padronizadas frases_padronizadasNew);

	void removerFrasesPadronizadas(Ly_frases_padronizadas frases_padronizadas);
}
