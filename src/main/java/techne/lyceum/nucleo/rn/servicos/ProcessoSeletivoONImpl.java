/*
 * Implements the ProcessoSeletivoON operations as a Spring service. Almost every method forwards
 * its arguments, in the same order, to one injected DAO or domain service and returns that
 * collaborator's result unchanged. Most entities get the same set of calls: list, include, alter
 * with an old/new pair, and remove. Some entities also get a search-list plus single-get pair for
 * lookup fields. Only a few methods do more than forward: overloads that fill absent filters with
 * null or false, a few casts on returned entities, and getColaboradorVestSearch, which reduces a
 * query to a single row. Apart from the injected collaborators, the class keeps no state between
 * calls and imposes no call order.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigLoja;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.rn.ServicoAgendamentoProvaCandidatoDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaDAO;
import techne.lyceum.nucleo.rn.ServicoAvaliacaoConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoAvaliacaoGabaritoDAO;
import techne.lyceum.nucleo.rn.ServicoBannerLojaDAO;
import techne.lyceum.nucleo.rn.ServicoBlocoInscOfertaCursoDAO;
import techne.lyceum.nucleo.rn.ServicoBoleto;
import techne.lyceum.nucleo.rn.ServicoCandidatoDAO;
import techne.lyceum.nucleo.rn.ServicoCandidatoRespDAO;
import techne.lyceum.nucleo.rn.ServicoColaboradorDAO;
import techne.lyceum.nucleo.rn.ServicoColaboradorVestDAO;
import techne.lyceum.nucleo.rn.ServicoConcurso;
import techne.lyceum.nucleo.rn.ServicoConcursoAgendaDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoContinuoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoIngressoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoVagasDAO;
import techne.lyceum.nucleo.rn.ServicoConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoContaConvenio;
import techne.lyceum.nucleo.rn.ServicoContratoDAO;
import techne.lyceum.nucleo.rn.ServicoConveniadaDAO;
import techne.lyceum.nucleo.rn.ServicoConvocadosExtraOpcaoDAO;
import techne.lyceum.nucleo.rn.ServicoConvocadosVestDAO;
import techne.lyceum.nucleo.rn.ServicoCursoVestDAO;
import techne.lyceum.nucleo.rn.ServicoDadosNotaVestDAO;
import techne.lyceum.nucleo.rn.ServicoDadosVestibularDAO;
import techne.lyceum.nucleo.rn.ServicoEditalConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoEmentaDiscipDAO;
import techne.lyceum.nucleo.rn.ServicoEntrevistaCandidatoDAO;
import techne.lyceum.nucleo.rn.ServicoEventoLoja;
import techne.lyceum.nucleo.rn.ServicoFiscalSalaVestDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoDescontosDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoEncargosDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoOfertaDAO;
import techne.lyceum.nucleo.rn.ServicoIngresso;
import techne.lyceum.nucleo.rn.ServicoInstituicao;
import techne.lyceum.nucleo.rn.ServicoInstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoLinguaConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoLinguaVestDAO;
import techne.lyceum.nucleo.rn.ServicoLocalinscConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoLoteVoucherDAO;
import techne.lyceum.nucleo.rn.ServicoManualCandidatoDAO;
import techne.lyceum.nucleo.rn.ServicoMiniCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoNotasVestDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaBolsasDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaBolsasPadraoDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaCurso;
import techne.lyceum.nucleo.rn.ServicoOfertaCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaCursoDescrArquivoDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaCursoDescrDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaCursoInteresseDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaCursoRelacionadaDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaDescrArqDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOfertaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOfertaDestaqueDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesProcSeletivoDAO;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanopagtopadraoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanosOfertadosDAO;
import techne.lyceum.nucleo.rn.ServicoPrematrInstrucoesDAO;
import techne.lyceum.nucleo.rn.ServicoProspectoCaptacaoDAO;
import techne.lyceum.nucleo.rn.ServicoProvaConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoProvaVestDAO;
import techne.lyceum.nucleo.rn.ServicoSalaEtapaCandDAO;
import techne.lyceum.nucleo.rn.ServicoSalaVestDAO;
import techne.lyceum.nucleo.rn.ServicoSubGrupoOfertaDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.rn.ServicoTipoQuestionarioDAO;
import techne.lyceum.nucleo.rn.ServicoTurnoDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeFisica;
import techne.lyceum.nucleo.rn.ServicoVoucherCursoDAO;
import techne.lyceum.nucleo.rn.ServicoVoucherDAO;
import techne.lyceum.nucleo.tabela.Ly_agendamento_prova_candidato;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_area;
import techne.lyceum.nucleo.tabela.Ly_area_concurso;
import techne.lyceum.nucleo.tabela.Ly_avaliacao_concurso;
import techne.lyceum.nucleo.tabela.Ly_avaliacao_gabarito;
import techne.lyceum.nucleo.tabela.Ly_banner_loja;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_candidato_resp;
import techne.lyceum.nucleo.tabela.Ly_colaborador;
import techne.lyceum.nucleo.tabela.Ly_colaborador_vest;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_agenda;
import techne.lyceum.nucleo.tabela.Ly_concurso_continuo;
import techne.lyceum.nucleo.tabela.Ly_concurso_etapa;
import techne.lyceum.nucleo.tabela.Ly_concurso_ingresso;
import techne.lyceum.nucleo.tabela.Ly_concurso_vagas;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_contrato;
import techne.lyceum.nucleo.tabela.Ly_convocados_extra_opcao;
import techne.lyceum.nucleo.tabela.Ly_convocados_vest;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;
import techne.lyceum.nucleo.tabela.Ly_edital_concurso;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.tabela.Ly_entrevista_candidato;
import techne.lyceum.nucleo.tabela.Ly_fiscal_sala_vest;
import techne.lyceum.nucleo.tabela.Ly_grupo_oferta;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_lingua_concurso;
import techne.lyceum.nucleo.tabela.Ly_lingua_vest;
import techne.lyceum.nucleo.tabela.Ly_localinsc_concurso;
import techne.lyceum.nucleo.tabela.Ly_lote_voucher;
import techne.lyceum.nucleo.tabela.Ly_manual_candidato;
import techne.lyceum.nucleo.tabela.Ly_mini_curriculo;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas_padrao;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr_arquivo;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_interesse;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_relacionada;
import techne.lyceum.nucleo.tabela.Ly_oferta_descr_arq;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta_destaque;
import techne.lyceum.nucleo.tabela.Ly_opcoes_proc_seletivo;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados;
import techne.lyceum.nucleo.tabela.Ly_prematr_instrucoes;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;
import techne.lyceum.nucleo.tabela.Ly_prova_vest;
import techne.lyceum.nucleo.tabela.Ly_sala_etapa_cand;
import techne.lyceum.nucleo.tabela.Ly_sala_vest;
import techne.lyceum.nucleo.tabela.Ly_sub_grupo_oferta;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.Ly_tipo_questionario;
import techne.lyceum.nucleo.tabela.Ly_turno;
import techne.lyceum.nucleo.tabela.Ly_voucher;
import techne.lyceum.nucleo.tabela.Ly_voucher_curso;
import techne.lyceum.nucleo.td.FiltroConcursoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * The explicit bean name registers this class under "processoSeletivoON" instead of the name
 * Spring would derive from the class, so any reference to the bean by name depends on this exact
 * string.
 */
@Service("processoSeletivoON")
public class ProcessoSeletivoONImpl implements ProcessoSeletivoON {

	@Autowired
	private ServicoDadosVestibularDAO servicoDadosVestibularDAO;

	@Autowired
	private ServicoDadosNotaVestDAO servicoDadosNotaVestDAO;

	@Autowired
	private ServicoAreaDAO servicoAreaDAO;

	@Autowired
	private ServicoLinguaVestDAO servicoLinguaVestDAO;

	@Autowired
	private ServicoProvaVestDAO servicoProvaVestDAO;

	@Autowired
	private ServicoTurnoDAO servicoTurnoDAO;

	@Autowired
	private ServicoColaboradorDAO servicoColaboradorDAO;

	@Autowired
	private ServicoAvaliacaoConcursoDAO servicoAvaliacaoConcursoDAO;

	@Autowired
	private ServicoAvaliacaoGabaritoDAO servicoAvaliacaoGabaritoDAO;

	@Autowired
	private ServicoConcursoDAO servicoConcursoDAO;

	@Autowired
	private ServicoAreaConcursoDAO servicoAreaConcursoDAO;

	/**
	 * This is the domain service, not a DAO. Only listarTiposDeIngresso reads from it.
	 */
	@Autowired
	private ServicoIngresso servicoIngresso;

	@Autowired
	private ServicoTipoQuestionarioDAO servicoTipoQuestionarioDAO;

	@Autowired
	private ServicoSalaVestDAO servicoSalaVestDAO;

	/**
	 * Unit-of-study queries use this DAO (listarUnidadeVest, getUnidadeVest,
	 * listarInstituicaoLocalVest, getInstituicaoLocalVest, listarUnidadePreferencias). The faculty
	 * dropdowns use the servicoInstituicao service declared next.
	 */
	@Autowired
	private ServicoInstituicaoDAO servicoInstituicaoDAO;
	
	@Autowired
	private ServicoInstituicao servicoInstituicao;

	@Autowired
	private ServicoCursoVestDAO servicoCursoVestDAO;
	
	@Autowired
	private ServicoProvaConcursoDAO servicoProvaConcursoDAO;

	@Autowired
	private ServicoGrupoOfertaDAO servicoGrupoOfertaDAO;

	@Autowired
	private ServicoSubGrupoOfertaDAO servicoSubGrupoOfertaDAO;

	@Autowired
	private ServicoPrematrInstrucoesDAO servicoPrematrInstrucoesDAO;

	@Autowired
	private ServicoOfertaCursoDAO servicoOfertaCursoDAO;

	@Autowired
	private ServicoFiscalSalaVestDAO servicoFiscalSalaVestDAO;

	@Autowired
	private ServicoConcursoAgendaDAO servicoConcursoAgendaDAO;

	@Autowired
	private ServicoOfertaCursoDescrDAO servicoOfertaCursoDescrDAO;

	@Autowired
	private ServicoOfertaDescrArqDAO servicoOfertaDescrArqDAO;

	@Autowired
	private ServicoLocalinscConcursoDAO servicoLocalinscConcursoDAO;
	
	@Autowired
	private ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO;
	
	@Autowired
	private ServicoGrupoEncargosDAO servicoGrupoEncargosDAO;
	
	@Autowired
	private ServicoGrupoDescontosDAO servicoGrupoDescontosDAO;
	
	@Autowired
	private ServicoConcursoIngressoDAO servicoConcursoIngressoDAO;
	
	/**
	 * Only the physical-unit search pair, listarUnidadeFisicasSearch and getUnidadeFisicasSearch,
	 * reads from this service.
	 */
	@Autowired
	private ServicoUnidadeFisica servicoUnidadeFisica;
	
	@Autowired
	private ServicoOfertaCursoInteresseDAO servicoOfertaCursoInteresseDAO;
	
	@Autowired
	private ServicoPlanosOfertadosDAO servicoPlanosOfertadosDAO;
	
	@Autowired
	private ServicoEditalConcursoDAO servicoEditalConcursoDAO;
	
	@Autowired
	private ServicoManualCandidatoDAO servicoManualCandidatoDAO;
	
	@Autowired
	private ServicoOpcoesOfertaDAO servicoOpcoesOfertaDAO;
	
	/**
	 * listarConvenio, listarConvenioSeach and getConvenioSeach all forward to this
	 * convenio-account service, not to a DAO.
	 */
	@Autowired
	private ServicoContaConvenio servicoContaConvenio;
	
	@Autowired
	private ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO;
	
	@Autowired
	private ServicoEntrevistaCandidatoDAO servicoEntrevistaCandidatoDAO;
	
	@Autowired
	private ServicoCandidatoDAO servicoCandidatoDAO;
	
	@Autowired
	private ServicoConcursoVagasDAO servicoConcursoVagasDAO;
	
	@Autowired
	private ServicoAgendamentoProvaCandidatoDAO servicoAgendamentoProvaCandidatoDAO;
	
	@Autowired
	private ServicoLinguaConcursoDAO servicoLinguaConcursoDAO;
	
	@Autowired
	private ServicoConveniadaDAO servicoConveniadaDAO;
	
	@Autowired
	private ServicoProspectoCaptacaoDAO servicoProspectoCaptacaoDAO;
	
	@Autowired
	private ServicoMiniCurriculoDAO servicoMiniCurriculoDAO;
	
	@Autowired
	private ServicoColaboradorVestDAO servicoColaboradorVestDAO;
	
	@Autowired
	private ServicoConcursoContinuoDAO servicoConcursoContinuoDAO;
	
	@Autowired
	private ServicoNotasVestDAO servicoNotasVestDAO;
	
	@Autowired
	private ServicoTabelaServicosDAO servicoTabelaServicosDAO;
	
	@Autowired
	private ServicoEventoLoja servicoEventoLoja;
	
	@Autowired
	private ServicoEmentaDiscipDAO servicoEmentaDiscipDAO;
	
	@Autowired
	private ServicoOfertaCursoRelacionadaDAO servicoOfertaCursoRelacionadaDAO;
	
	@Autowired
	private ServicoLoteVoucherDAO servicoLoteVoucherDAO;

	@Autowired
	private ServicoVoucherCursoDAO servicoVoucherCursoDAO;
	
	@Autowired
	private ServicoVoucherDAO servicoVoucherDAO;
	
	@Autowired
	private ServicoBannerLojaDAO servicoBannerLojaDAO;
	
	@Autowired
	private ServicoOpcoesOfertaDestaqueDAO servicoOpcoesOfertaDestaqueDAO;
	
	@Autowired
	private ServicoOfertaCursoDescrArquivoDAO servicoOfertaCursoDescrArquivoDAO;
	
	/**
	 * This domain service sits beside servicoConcursoDAO. Results, waiting lists, stage listings,
	 * extra-option convocations and buscaConcursos go here, while concurso CRUD and most concurso
	 * lookups go to the DAO.
	 */
	@Autowired
	private ServicoConcurso servicoConcurso;
	
	@Autowired
	private ServicoConvocadosVestDAO servicoConvocadosVestDAO;
	
	@Autowired
	private ServicoConvocadosExtraOpcaoDAO servicoConvocadosExtraOpcaoDAO;
	
	@Autowired
	private ServicoSalaEtapaCandDAO servicoSalaEtapaCandDAO;
	
	@Autowired
	private ServicoOpcoesProcSeletivoDAO servicoOpcoesProcSeletivoDAO;
	
	/**
	 * The candidate boleto calls, geraBoletoCandidato and hasImpressaoBoletoCandidato, use this
	 * service.
	 */
	@Autowired
	private ServicoBoleto servicoBoleto;
	
	@Autowired
	private ServicoCandidatoRespDAO servicoCandidatoRespDAO;
	
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	
	@Autowired
	private ServicoContratoDAO servicoContratoDAO;
	
	private Object gerarOrdem;
	
	@Autowired
	private ServicoOfertaBolsasDAO servicoOfertaBolsasDAO;
	
	@Autowired
	private ServicoOfertaBolsasPadraoDAO servicoOfertaBolsasPadraoDAO;
	
	@Autowired
	private ServicoConfiguracaoDAO servicoConfiguracaoDAO;
	
	@Autowired
	private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;
	
	/**
	 * This is the offer-course domain service, used only by buscaOfertaCurso and
	 * alterarDadosComplementaresOferta. Every other offer-course call goes to
	 * servicoOfertaCursoDAO.
	 */
	@Autowired
	private ServicoOfertaCurso servicoOfertaCurso;
	
	/**
	 * Only obterConfigLoja reads from this configuration service. The Ly_configuracao entity calls
	 * go to servicoConfiguracaoDAO instead.
	 */
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;
	
	@Autowired
	private ServicoBlocoInscOfertaCursoDAO servicoBlocoInscOfertaCursoDAO;

	/**
	 * Returns the DAO's list for the given aluno key as is. No null check, sorting or extra
	 * filtering happens here.
	 */
	@Override
	public List<Ly_dados_vestibular> listar(String aluno) {
		return servicoDadosVestibularDAO.listar(aluno);
	}

	/**
	 * The cast assumes the DAO's incluir returns a Ly_dados_vestibular. Any other type fails here
	 * with a ClassCastException. Callers get the DAO's returned object, not necessarily the novo
	 * reference they passed in.
	 */
	@Override
	public Ly_dados_vestibular incluirDadosVestibular(Ly_dados_vestibular novo) {
		return (Ly_dados_vestibular) servicoDadosVestibularDAO.incluir(novo);
	}

	/**
	 * The public name says excluir, but the DAO operation is remover. Both the old entity and the
	 * removal semantics come entirely from the DAO.
	 */
	@Override
	public void excluirDadosVestibular(Ly_dados_vestibular velho) {
		servicoDadosVestibularDAO.remover(velho);
	}

	/**
	 * The DAO receives both the stored state (velho) and the desired state (novo). Its result is
	 * cast back to Ly_dados_vestibular under the same type assumption as incluirDadosVestibular.
	 */
	@Override
	public Ly_dados_vestibular alterarDadosVestibular(Ly_dados_vestibular velho, Ly_dados_vestibular novo) {
		return (Ly_dados_vestibular) servicoDadosVestibularDAO.alterar(velho, novo);
	}

	/**
	 * ano and semestre are boxed Short and Byte and reach the DAO as given, nulls included. No
	 * unboxing happens in this method.
	 */
	@Override
	public List<Ly_dados_nota_vest> listarDadosNotaVest(String aluno, Short ano, Byte semestre) {
		return servicoDadosNotaVestDAO.listarDadosNotaVest(aluno, ano, semestre);
	}

	@Override
	public Ly_dados_nota_vest incluirDadosNotaVest(Ly_dados_nota_vest novo) {
		return (Ly_dados_nota_vest) servicoDadosNotaVestDAO.incluir(novo);
	}

	@Override
	public void excluirDadosNotaVest(Ly_dados_nota_vest velho) {
		servicoDadosNotaVestDAO.remover(velho);
	}

	@Override
	public Ly_dados_nota_vest alterarDadosNotaVest(Ly_dados_nota_vest velho, Ly_dados_nota_vest novo) {
		return (Ly_dados_nota_vest) servicoDadosNotaVestDAO.alterar(velho, novo);
	}

	/**
	 * Unlike the separate include and alter methods above, this returns nothing. The choice
	 * between inserting and updating the grade is made inside the DAO from the velho/novo pair.
	 */
	@Override
	public void incluirOuAlterarNota(Ly_dados_nota_vest velho, Ly_dados_nota_vest novo) {
		servicoDadosNotaVestDAO.incluirOuAlterarNota(velho, novo);
	}

	public List<Ly_area> listarAreas() {
		return servicoAreaDAO.listarAreas();
	}

	/**
	 * Returns rows as DataMap, filtered by area code and description, rather than the Ly_area
	 * entities returned by listarAreas.
	 */
	public List<DataMap> listarArea(String area, String descrArea) {
		return servicoAreaDAO.listarArea(area, descrArea);
	}

	public void incluirAreas(Ly_area novo) {
		servicoAreaDAO.incluir(novo);
	}

	public void alterarAreas(Ly_area velho, Ly_area novo) {
		servicoAreaDAO.alterar(velho, novo);
	}

	public void removerArea(Ly_area velho) {
		servicoAreaDAO.remover(velho);
	}

	public List<Ly_lingua_vest> listarLinguas() {
		return servicoLinguaVestDAO.listarLinguas();
	}

	/**
	 * The lingua include, alter and remove methods keep the DAO's generic incluir/alterar/remover
	 * contract with no checks of their own.
	 */
	public void incluirLiguas(Ly_lingua_vest novo) {
		servicoLinguaVestDAO.incluir(novo);
	}

	public void alterarLiguas(Ly_lingua_vest velho, Ly_lingua_vest novo) {
		servicoLinguaVestDAO.alterar(velho, novo);
	}

	public void removerLinguas(Ly_lingua_vest velho) {
		servicoLinguaVestDAO.remover(velho);
	}

	/**
	 * This is a separate DAO query from listarLinguas, meant for the gabarito screens. Its
	 * filtering is defined entirely in the DAO.
	 */
	public List<Ly_lingua_vest> listarLinguasGabaritoConcurso() {
		return servicoLinguaVestDAO.listarLinguasGabaritoConcurso();
	}

	/**
	 * The ten flex-field filters are passed strictly by position, together with the
	 * QueryAttributes paging/sorting holder. Reordering any argument here or in a caller silently
	 * changes which filter applies, because all ten are plain Strings.
	 */
	public List<Ly_prova_vest> listarAvaliacoesVest(String flField01, String flField02, String flField03,
			String flField04, String flField05, String flField06, String flField07, String flField08, String flField09,
			String flField10, QueryAttributes queryAttributes) {
		return servicoProvaVestDAO.listarAvaliacoesVest(flField01, flField02, flField03, flField04, flField05, flField06,
				flField07, flField08, flField09, flField10, queryAttributes);
	}

	public void incluirAvaliacoesVest(Ly_prova_vest novo) {
		servicoProvaVestDAO.incluir(novo);
	}

	public void alterarAvaliacoesVest(Ly_prova_vest velho, Ly_prova_vest novo) {
		servicoProvaVestDAO.alterar(velho, novo);
	}

	public void removerAvaliacoesVest(Ly_prova_vest velho) {
		servicoProvaVestDAO.remover(velho);
	}

	/**
	 * The turno operations are pure pass-throughs to ServicoTurnoDAO. Validation or uniqueness
	 * rules, if any, live in the DAO.
	 */
	@Override
	public List<Ly_turno> listarTurnos() {
		return servicoTurnoDAO.listarTurnos();
	}

	@Override
	public void incluirTurnos(Ly_turno novo) {
		servicoTurnoDAO.incluir(novo);
	}

	@Override
	public void alterarTurnos(Ly_turno velho, Ly_turno novo) {
		servicoTurnoDAO.alterar(velho, novo);
	}

	@Override
	public void removerTurnos(Ly_turno velho) {
		servicoTurnoDAO.remover(velho);
	}

	/**
	 * Thirteen String parameters are forwarded positionally: the code, municipality, active flag,
	 * then ten flex fields. The compiler cannot catch a swap, so keep the order identical to the
	 * DAO signature.
	 */
	@Override
	public List<Ly_colaborador> listarColaboradores(String colaborador, String codMunicipio, String ativo, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoColaboradorDAO.listarColaboradores(colaborador, codMunicipio, ativo, flexField01, flexField02, flexField03,
				flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	@Override
	public void incluirColaborador(Ly_colaborador novo) {
		servicoColaboradorDAO.incluir(novo);
		
	}

	@Override
	public void alterarColaborador(Ly_colaborador velho, Ly_colaborador novo) {
		servicoColaboradorDAO.alterar(velho, novo);
		
	}

	@Override
	public void removerColaborador(Ly_colaborador velho) {
		servicoColaboradorDAO.remover(velho);
	}

	/**
	 * This is the two-step lookup pattern used across this class. The search method lists
	 * candidates matching a typed name, and the get method returns one DataMap for a chosen code.
	 */
	@Override
	public List<DataMap> listarColaboradorSeach(String nomeColaborador) {
		return servicoColaboradorDAO.listarColaboradorSeach(nomeColaborador);
	}

	@Override
	public DataMap getColaboradorSearch(String colaborador) {
		return servicoColaboradorDAO.getColaboradorSearch(colaborador);
	}

	/**
	 * ativo is a primitive boolean, so this listing always filters on one activity state. There is
	 * no way to pass "either" through this method.
	 */
	@Override
	public List<Ly_concurso> listarConcursos(String concurso, String descrConcurso, Short ano, Byte periodo, boolean ativo) {
		return servicoConcursoDAO.listarConcursos(concurso, descrConcurso, ano, periodo, ativo);
	}

	@Override
	public List<Ly_concurso> listarConcurso(String descrConcurso, boolean ativo) {
		return servicoConcursoDAO.listarConcurso(descrConcurso, ativo);
	}
	
	/**
	 * Returns a DataMap view of one concurso. By contrast, obterConcurso returns the Ly_concurso
	 * entity through a different DAO method.
	 */
	@Override
	public DataMap getConcurso(String concurso, boolean ativo) {
		return servicoConcursoDAO.getConcurso(concurso, ativo);
	}

	@Override
	public List<DataMap> obterTipoConcurso(String concurso) {
		return servicoConcursoDAO.obterTipoConcurso(concurso);
	}

	@Override
	public DataMap obterDescricaoConcurso(String concurso) {
		return servicoConcursoDAO.obterDescricaoConcurso(concurso);
	}

	@Override
	public List<Ly_avaliacao_concurso> listarAvaliacoesConcurso(String concurso) {
		return servicoAvaliacaoConcursoDAO.listarAvaliacoesConcurso(concurso);
	}

	/**
	 * Inclusion here calls the DAO's inserirNaMao instead of the generic incluir used by every
	 * sibling include method. Any behaviour that incluir adds is therefore not applied to
	 * avaliação-concurso rows.
	 */
	@Override
	public void incluirAvaliacoesConcurso(Ly_avaliacao_concurso novo) {
		servicoAvaliacaoConcursoDAO.inserirNaMao(novo);
	}

	@Override
	public void alterarAvaliacoesConcurso(Ly_avaliacao_concurso velho, Ly_avaliacao_concurso novo) {
		servicoAvaliacaoConcursoDAO.alterar(velho, novo);
	}

	/**
	 * The method name is kept as the interface declares it. It forwards to the DAO's generic
	 * remover.
	 */
	@Override
	public void remoberAvaliacoesConcurso(Ly_avaliacao_concurso velho) {
		servicoAvaliacaoConcursoDAO.remover(velho);
	}

	/**
	 * chave is a boxed Long and, like the four String filters, is forwarded untouched, null
	 * included.
	 */
	@Override
	public List<Ly_avaliacao_gabarito> listarAvaliacaoGabarito(String concurso, Long chave, String avaliacao,
			String lingua, String area) {
		return servicoAvaliacaoGabaritoDAO.listarAvaliacaoGabarito(concurso, chave, avaliacao, lingua, area);
	}

	@Override
	public void incluirAvaliacoesGabarito(Ly_avaliacao_gabarito novo) {
		servicoAvaliacaoGabaritoDAO.incluir(novo);
	}

	@Override
	public void alterarAvaliacoesGabarito(Ly_avaliacao_gabarito velho, Ly_avaliacao_gabarito novo) {
		servicoAvaliacaoGabaritoDAO.alterar(velho, novo);
	}

	@Override
	public void remoberAvaliacoesGabarito(Ly_avaliacao_gabarito velho) {
		servicoAvaliacaoGabaritoDAO.remover(velho);
	}

	/**
	 * listarAreaConcurso further down forwards to this same DAO query, so both methods return
	 * identical lists for the same concurso.
	 */
	@Override
	public List<Ly_area_concurso> listarAreaConcursoDropDown(String concurso) {
		return servicoAreaConcursoDAO.listarAreaConcursoDropDown(concurso);
	}

	@Override
	public List<Ly_concurso> listarConcursoSearch(String descrConcurso) {
		return servicoConcursoDAO.listarConcursoSearch(descrConcurso);
	}

	@Override
	public DataMap getConcursoSearch(String concurso) {
		return servicoConcursoDAO.getConcursoSearch(concurso);
	}

	/**
	 * Unlike the other concurso listings, the filters arrive bundled in one FiltroConcursoTD
	 * object and are handed over whole.
	 */
	@Override
	public List<DataMap> listarConcursosFlexField(FiltroConcursoTD filtroConcurso) {
		return servicoConcursoDAO.listarConcursosFlexField(filtroConcurso);
	}
	
	/**
	 * Entry types come from servicoIngresso, not from a concurso DAO, and need no arguments.
	 */
	@Override
	public List<DataMap> listarTiposDeIngresso() {
		return servicoIngresso.listarTiposDeIngresso();
	}

	@Override
	public List<Ly_concurso> listarConcursosAtivos(String concurso, String unidadeResp) {
		return servicoConcursoDAO.listarConcursosAtivos(concurso, unidadeResp);
	}

	@Override
	public void incluirConcurso(Ly_concurso novo) {
		servicoConcursoDAO.incluir(novo);
	}

	@Override
	public void alterarConcurso(Ly_concurso velho, Ly_concurso novo) {
		servicoConcursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerConcurso(Ly_concurso velho) {
		servicoConcursoDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarCursoConcursoSearch(String nomeCurso, String concurso) {
		return servicoConcursoDAO.listarCursoConcursoSearch(nomeCurso, concurso);
	}

	@Override
	public DataMap getCursoConcursoSearch(String codCurso, String concurso) {
		return servicoConcursoDAO.getCursoConcursoSearch(codCurso, concurso);
	}

	@Override
	public List<DataMap> listarTipoConcurso() {
		return servicoConcursoDAO.listarTipoConcurso();
	}

	/**
	 * Despite the parameter name novo, the entity is only forwarded to the DAO's
	 * removerIngressoOnline. No alteration pair is involved.
	 */
	@Override
	public void removerIngressoOnline(Ly_concurso novo) {
		servicoConcursoDAO.removerIngressoOnline(novo);
	}

	@Override
	public List<Ly_tipo_questionario> listarTiposQuestionariosSearch(String descrTipoQuestionario) {
		return servicoTipoQuestionarioDAO.listarTiposQuestionariosSearch(descrTipoQuestionario);
	}

	@Override
	public DataMap getTipoQuestionarioSearch(String tipoQuestionario) {
		return servicoTipoQuestionarioDAO.getTipoQuestionarioSearch(tipoQuestionario);
	}

	@Override
	public List<DataMap> listarQuestionarios(String tipoQuestionario, String questionario, String aplicacao) {
		return servicoTipoQuestionarioDAO.listarQuestionarios(tipoQuestionario, questionario, aplicacao);
	}

	/**
	 * Takes the concurso plus ten positional flex-field filters, in the same layout as the other
	 * flex listings in this class.
	 */
	@Override
	public List<DataMap> listarAreaDescricaoConcurso(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoAreaConcursoDAO.listarAreaDescricaoConcurso(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	@Override
	public void incluirAreaDescricaoConcurso(Ly_area_concurso novo) {
		servicoAreaConcursoDAO.incluir(novo);
	}

	/**
	 * Alteration uses the DAO's dedicated alterarAreaConcurso instead of the generic alterar that
	 * the other area-concurso operations rely on.
	 */
	@Override
	public void alterarAreaDescricaoConcurso(Ly_area_concurso velho, Ly_area_concurso novo) {
		servicoAreaConcursoDAO.alterarAreaConcurso(velho, novo);		
	}

	@Override
	public void removerAreaDescricaoConcurso(Ly_area_concurso velho) {
		servicoAreaConcursoDAO.remover(velho);		
	}

	@Override
	public List<DataMap> listarAreaConcursoSearch(String descrArea, String concurso) {
		return servicoAreaConcursoDAO.listarAreaConcursoSearch(descrArea, concurso);
	}

	/**
	 * This is the same DAO call as listarAreaConcursoDropDown. Any change to one query affects
	 * both public methods.
	 */
	@Override
	public List<Ly_area_concurso> listarAreaConcurso(String concurso) {
		return servicoAreaConcursoDAO.listarAreaConcursoDropDown(concurso);
	}

	@Override
	public DataMap getAreaConcursoSearch(String area, String concurso) {
		return servicoAreaConcursoDAO.getAreaConcursoSearch(area, concurso);
	}
	
	/**
	 * Returns the classification type for one concurso as a DataMap, exactly as the concurso DAO
	 * builds it.
	 */
	@Override
	public DataMap tipoClassificacao(String concurso) {
		return servicoConcursoDAO.tipoClassificacao(concurso);
	}

	@Override
	public List<Ly_sala_vest> listarSalaVest(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoSalaVestDAO.listarSalaVest(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, 
				flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	/**
	 * This convenience overload passes null for all ten flex fields, so it matches calling the
	 * full overload with only concurso set.
	 */
	@Override
	public List<Ly_sala_vest> listarSalaVest(String concurso) {
		return servicoSalaVestDAO.listarSalaVest(concurso, null, null, null, null, null, null, null, null, null, null);		
	}

	@Override
	public void incluirSalaVest(Ly_sala_vest novo) {
		servicoSalaVestDAO.incluir(novo);
	}
	
	@Override
	public void alterarSalaVest(Ly_sala_vest velho, Ly_sala_vest novo) {
		servicoSalaVestDAO.alterar(velho, novo);		
	}

	@Override
	public void removerSalaVest(Ly_sala_vest velho) {
		servicoSalaVestDAO.remover(velho);		
	}

	@Override
	public List<DataMap> listarSalasDropDown(String concurso, String unidade) {
		return servicoSalaVestDAO.listarSalasDropDown(concurso, unidade);
	}

	/**
	 * Replication is delegated whole to the DAO. The arguments are the target concurso and the
	 * partial concurso, in that order, and both are Strings, so a swap compiles unnoticed.
	 */
	@Override
	public void replicarSala(String concurso, String concursoParcial) {
		servicoSalaVestDAO.replicarSala(concurso, concursoParcial);		
	}

	@Override
	public List<DataMap> buscaUnidadeVest() {
		return servicoSalaVestDAO.buscaUnidadeVest();
	}

	/**
	 * Unit queries for a concurso use the institution DAO, not the sala DAO, even though
	 * buscaUnidadeVest above goes to servicoSalaVestDAO.
	 */
	@Override
	public List<Ly_instituicao> listarUnidadeVest(String nomeUnidade, String concurso) {
		return servicoInstituicaoDAO.listarUnidadeVest(nomeUnidade, concurso);
	}

	@Override
	public DataMap getUnidadeVest(String codUnidade, String concurso) {
		return servicoInstituicaoDAO.getUnidadeVest(codUnidade, concurso);
	}

	@Override
	public List<Ly_instituicao> listarInstituicaoLocalVest(String nomeUnidade, String concurso) {
		return servicoInstituicaoDAO.listarInstituicaoLocalVest(nomeUnidade, concurso);
	}

	@Override
	public DataMap getInstituicaoLocalVest(String codUnidade, String concurso) {
		return servicoInstituicaoDAO.getInstituicaoLocalVest(codUnidade, concurso);
	}

	@Override
	public List<Ly_curso_vest> listaCursoVestSearch(String descricao, String concurso) {
		return servicoCursoVestDAO.listaCursoVestSearch(descricao, concurso);
	}

	@Override
	public DataMap getCursoVestSearch(String codCurso, String concurso) {
		return servicoCursoVestDAO.getCursoVestSearch(codCurso, concurso);
	}
	
	/**
	 * The inside-selection variant also takes the candidato. The outside-selection pair below
	 * takes only descrição or code plus concurso.
	 */
	@Override
	public List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String descricao, String concurso, String candidato) {
		return servicoCursoVestDAO.listarCursoConvocaoManualDentroSelecao(descricao, concurso, candidato);
	}

	@Override
	public DataMap getCursoConvocaoManualDentroSelecao(String codigoCurso, String concurso, String candidato) {
		return servicoCursoVestDAO.getCursoConvocaoManualDentroSelecao(codigoCurso, concurso, candidato);
	}

	@Override
	public List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String descricao, String concurso) {
		return servicoCursoVestDAO.listarCursoConvocaoManualForaSelecao(descricao, concurso);
	}

	@Override
	public DataMap getCursoConvocaoManualForaSelecao(String codigoCurso, String concurso) {
		return servicoCursoVestDAO.getCursoConvocaoManualForaSelecao(codigoCurso, concurso);
	}

	/**
	 * Both dropdown lists are DataMaps. The turno list is keyed by curso, and the curriculum list
	 * by concurso.
	 */
	@Override
	public List<DataMap> listarTurnoCursoVestDropDown(String curso) {
		return servicoCursoVestDAO.listarTurnoCursoVestDropDown(curso);		
	}
	
	@Override
	public List<DataMap> listarCurriculoCursoVestDropDown(String concurso) {
		return servicoCursoVestDAO.listarCurriculoCursoVestDropDown(concurso);		
	}

	@Override
	public void replicarCurso(String concurso, String concursoParcial) {
		servicoCursoVestDAO.replicarCurso(concurso, concursoParcial);		
	}

	/**
	 * There are two overloads of listaCursoVest with 3 and 5 String arguments, resolved only by
	 * count. concurso is the third argument here but the first in the five-argument version, so
	 * check positions when switching between them.
	 */
	@Override
	public List<Ly_curso_vest> listaCursoVest(String codCurso, String descricao, String concurso) {
		return servicoCursoVestDAO.listaCursoVest(codCurso, descricao, concurso);
	}
	
	@Override
	public List<Ly_curso_vest> listaCursoVest(String concurso, String candidato, String curso, String turno, String unidadeFisica) {
		return servicoCursoVestDAO.listaCursoVest(concurso, candidato, curso, turno, unidadeFisica);
	}

	/**
	 * Takes two leading filters (concurso, area) followed by the usual ten positional flex fields.
	 */
	@Override
	public List<Ly_prova_concurso> listarProvaConcurso(String concurso, String area, String flexField01,
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
			String flexField07, String flexField08, String flexField09, String flexField10) {
		return servicoProvaConcursoDAO.listarProvaConcurso(concurso, area, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);

	}

	@Override
	public void incluirProvaConcurso(Ly_prova_concurso novo) {
		servicoProvaConcursoDAO.incluir(novo);
	}

	@Override
	public void alterarProvaConcurso(Ly_prova_concurso velho, Ly_prova_concurso novo) {
		servicoProvaConcursoDAO.alterar(velho, novo);		
	}

	@Override
	public void removerProvaConcurso(Ly_prova_concurso velho) {
		servicoProvaConcursoDAO.remover(velho);		
	}

	@Override
	public DataMap obterAreaEtapa(String concurso, String avaliacao) {
		return servicoProvaConcursoDAO.obterAreaEtapa(concurso, avaliacao);
	}

	/**
	 * ordem is a boxed Short forwarded as is. The meaning of the replicated range is decided
	 * inside the DAO.
	 */
	@Override
	public void replicarProva(String concurso, String concursoParcial, Short ordem) {
		servicoProvaConcursoDAO.replicarProva(concurso, concursoParcial, ordem);		
	}
	
	@Override
	public List<DataMap> listarAvaliacaoVestSearch(String descricao) {
		return servicoProvaVestDAO.listarAvaliacaoVestSearch(descricao);
	}

	@Override
	public DataMap getAvaliacaoVestSearch(String avaliacao) {
		return servicoProvaVestDAO.getAvaliacaoVestSearch(avaliacao);
	}

	/**
	 * Returns the DAO's String result for the concurso unchanged. Callers must interpret its value
	 * themselves.
	 */
	@Override
	public String obterAgendado(String concurso) {
		return servicoConcursoDAO.obterAgendado(concurso);
	}

	/**
	 * The group-offer methods map onto the DAO's generic listar/buscar/incluir/alterar/remover.
	 * QueryAttributes carries paging and sorting through unchanged.
	 */
	@Override
	public List<Ly_grupo_oferta> listarGruposOfertas(String grupo, String descricao, QueryAttributes queryAttributes) {
		return servicoGrupoOfertaDAO.listar(grupo, descricao, queryAttributes);
	}

	@Override
	public Ly_grupo_oferta buscarGrupoOferta(String grupo) {
		return servicoGrupoOfertaDAO.buscar(grupo);
	}

	@Override
	public void incluirGrupoOferta(Ly_grupo_oferta novo) {
		servicoGrupoOfertaDAO.incluir(novo);
	}

	@Override
	public void alterarGrupoOferta(Ly_grupo_oferta velho, Ly_grupo_oferta novo) {
		servicoGrupoOfertaDAO.alterar(velho, novo);		
	}

	@Override
	public void removerGrupoOferta(Ly_grupo_oferta velho) {
		servicoGrupoOfertaDAO.remover(velho);
	}

	@Override
	public List<Ly_sub_grupo_oferta> listarSubGruposOfertas(String grupo, QueryAttributes queryAttributes) {
		return servicoSubGrupoOfertaDAO.listar(grupo, queryAttributes);
	}

	@Override
	public Ly_sub_grupo_oferta buscarSubGrupoOferta(String idSubGrupo) {
		return servicoSubGrupoOfertaDAO.buscar(idSubGrupo);
	}

	public void incluirSubGrupoOferta(Ly_sub_grupo_oferta novo) {
		servicoSubGrupoOfertaDAO.incluir(novo);
	}

	public void alterarSubGrupoOferta(Ly_sub_grupo_oferta velho, Ly_sub_grupo_oferta novo) {
		servicoSubGrupoOfertaDAO.alterar(velho, novo);
	}

	public void removerSubGrupoOferta(Ly_sub_grupo_oferta velho) {
		servicoSubGrupoOfertaDAO.remover(velho);		
	}

	/**
	 * Returns DataMap rows for a search by sub-group code, description and numeric id. All three
	 * filters go to the DAO untouched.
	 */
	@Override
	public List<DataMap> listarSubGrupoSrc(String subGrupo, String descricao, Long idSubGrupoOferta) {
		return servicoSubGrupoOfertaDAO.listarSubGrupoSrc(subGrupo, descricao, idSubGrupoOferta);
	}

	@Override
	public List<DataMap> listarSubGrupoExcetoPSeletivo() {
		return servicoSubGrupoOfertaDAO.listarSubGrupoExcetoPSeletivo();
	}

	@Override
	public List<Ly_prematr_instrucoes> listarPrematrInstrucoes(Short ano, Byte periodo, String oferta, QueryAttributes queryAttributes) {
		return servicoPrematrInstrucoesDAO.listar(ano, periodo, oferta, queryAttributes);
	}
	
	/**
	 * The primitive int comes straight from the DAO on every call. Nothing is cached here, so two
	 * calls can yield different orders if the data changes between them.
	 */
	@Override
	public int gerarOrdem() {
		return servicoPrematrInstrucoesDAO.gerarOrdem();
	}

	@Override
	public Ly_prematr_instrucoes buscarPrematrInstrucoes(String idPreMatr) {
		return servicoPrematrInstrucoesDAO.buscar(idPreMatr);
	}

	@Override
	public void incluirPrematrInstrucoes(Ly_prematr_instrucoes novo) {
		servicoPrematrInstrucoesDAO.incluir(novo);
	}

	@Override
	public void alterarPrematrInstrucoes(Ly_prematr_instrucoes velho, Ly_prematr_instrucoes novo) {
		servicoPrematrInstrucoesDAO.alterar(velho, novo);		
	}

	@Override
	public void removerPrematrInstrucoes(Ly_prematr_instrucoes velho) {
		servicoPrematrInstrucoesDAO.remover(velho);
	}

	/**
	 * There are two overloads reaching different DAO queries. This eight-argument one calls listar
	 * with ids, codes, year, period and description, and the next one calls listarOfertaCurso with
	 * a QueryAttributes holder. They are not interchangeable.
	 */
	@Override
	public List<Ly_oferta_curso> listarOfertaCurso(Long ofertaCurso, Long idSubGrupo, String curso, String turno, String curriculo, Short ano, Byte periodo, String descricao) {
		return servicoOfertaCursoDAO.listar(ofertaCurso, idSubGrupo, curso, turno, curriculo, ano, periodo, descricao);
	}

	@Override
	public List<Ly_oferta_curso> listarOfertaCurso(Long oferta, String curso, String turno, Short ano, Byte periodo, QueryAttributes queryAttributes) {
		return servicoOfertaCursoDAO.listarOfertaCurso(oferta, curso, turno, ano, periodo, queryAttributes);
	}

	@Override
	public Ly_oferta_curso buscarOfertaCurso(Long ofertaCurso) {
		// buscar is looked up by the numeric offer id. obterOfertaCurso further down takes the
		// same type of key but calls a different DAO method.
		return servicoOfertaCursoDAO.buscar(ofertaCurso);
	}

	@Override
	public void incluirOfertaCurso(Ly_oferta_curso novo) {
		servicoOfertaCursoDAO.incluir(novo);	
	}

	@Override
	public void alterarOfertaCurso(Ly_oferta_curso velho, Ly_oferta_curso novo) {
		servicoOfertaCursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOfertaCurso(Ly_oferta_curso velho) {
		servicoOfertaCursoDAO.remover(velho);		
	}

	/**
	 * These overloads differ in their leading parameter type. A Long ofertaCurso selects this one.
	 * The String-first version also takes ano and periodo as Strings rather than Short and Byte.
	 */
	@Override
	public List<DataMap> listarOfertaCursoSrc(Long ofertaCurso, String descricao, String concurso) {
		return servicoOfertaCursoDAO.listarOfertaCursoSrc(ofertaCurso, descricao, concurso);
	}
	
	@Override
	public List<DataMap> listarOfertaCursoSrc(String descricao, String concurso, String ano, String periodo) {
		return servicoOfertaCursoDAO.listarOfertaCursoSrc(descricao, concurso, ano, periodo);
	}

	@Override
	public List<DataMap> listarOfertasDoCursoLov(String grupoOferta, Long ofertaCurso, Long idSubGrupo, String concurso, Short ano,
			Byte periodo) {
		// Combines group, offer, sub-group, concurso and the year and period pair into one
		// list-of-values query. Any of the boxed arguments may be null as far as this method is
		// concerned.
		return servicoOfertaCursoDAO.listarOfertasDoCursoLov(grupoOferta, ofertaCurso, idSubGrupo, concurso, ano, periodo);
	}

	@Override
	public List<DataMap> listarOfertasDoCursoLovVendas(Long ofertaCurso, String descricao, String curso, String unidadeFisica,
			Short ano, Byte periodo) {
		return servicoOfertaCursoDAO.listarOfertasDoCursoLovVendas(ofertaCurso, descricao, curso, unidadeFisica, ano, periodo);
	}
	
	/**
	 * Each insertion call is independent and void. This class does not run the grade and
	 * discipline-group insertions together, so a caller needing both must invoke both.
	 */
	@Override
	public void insereGradeOpcoesOferta(Long ofertaCurso) {
		servicoOfertaCursoDAO.insereGradeOpcoesOferta(ofertaCurso);		
	}
	
	@Override
	public void insereGruposDisciplinaOpcoesOferta(Long ofertaCurso) {
		servicoOfertaCursoDAO.insereGruposDisciplinaOpcoesOferta(ofertaCurso);		
	}

	@Override
	public List<Ly_oferta_curso> listarOfertaCursoDoConcurso(String concurso, String area, String flexField01,
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
			String flexField07, String flexField08, String flexField09, String flexField10) {
		return servicoOfertaCursoDAO.listarOfertaCursoDoConcurso(concurso, area, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	/**
	 * ofertaComCocurso is a primitive boolean, so the caller must always choose one of the two
	 * modes for the related-offer listing.
	 */
	@Override
	public List<Ly_oferta_curso> listarOutrasOfertas(Long ofertaCurso, boolean ofertaComCocurso, QueryAttributes queryAttributes) {
		return servicoOfertaCursoDAO.listarOutrasOfertas(ofertaCurso, ofertaComCocurso, queryAttributes);
	}
	
	@Override
	public List<Ly_oferta_curso> listarOfertasCursoProcSeletivo(String codOfertaCurso, String nomeOfertaCurso) {
		return servicoOfertaCursoDAO.listarOfertasCursoProcSeletivo(codOfertaCurso, nomeOfertaCurso);
	}

	/**
	 * The DAO method takes five extra arguments beyond the flex fields. From this entry point they
	 * are always null, null, false, false, false, so those trailing filters and flags can never be
	 * switched on here.
	 */
	@Override
	public List<Ly_concurso_agenda> listarConcursoAgenda(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoConcursoAgendaDAO.listarConcursoAgenda(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10, null, null, false, false, false);
	}

	@Override
	public List<Ly_concurso_agenda> listarConcursoAgendaComVagas(String concurso) {
		// Calls a separate DAO query instead of the flex listing. Which agendas count as having
		// vacancies is decided by the DAO.
		return servicoConcursoAgendaDAO.listarConcursoAgendaComVagas(concurso);		
	}

	@Override
	public void incluirConcursoAgenda(Ly_concurso_agenda novo) {
		servicoConcursoAgendaDAO.incluir(novo);
	}

	@Override
	public void alterarConcursoAgenda(Ly_concurso_agenda velho, Ly_concurso_agenda novo) {
		servicoConcursoAgendaDAO.alterar(velho, novo);
	}

	@Override
	public void removerConcursoAgenda(Ly_concurso_agenda velho) {
		servicoConcursoAgendaDAO.remover(velho);
	}

	/**
	 * The permission flag is stored through the concurso DAO, not the agenda DAO.
	 * agendamentoMesmoDia is passed as a String, not a boolean.
	 */
	@Override
	public void insereAlteraPermiteAgendamento(String concurso, String agendamentoMesmoDia) {
		servicoConcursoDAO.insereAlteraPermiteAgendamento(concurso, agendamentoMesmoDia);
	}

	public List<Ly_fiscal_sala_vest> listarFicalSalaVest(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoFiscalSalaVestDAO.listarFicalSalaVest(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	public void incluirFicalSalaVest(Ly_fiscal_sala_vest novo) {
		servicoFiscalSalaVestDAO.incluir(novo);
	}

	public void alterarFicalSalaVest(Ly_fiscal_sala_vest velho, Ly_fiscal_sala_vest novo) {
		servicoFiscalSalaVestDAO.alterar(velho, novo);
	}

	public void removerFicalSalaVest(Ly_fiscal_sala_vest velho) {
		servicoFiscalSalaVestDAO.remover(velho);		
	}

	@Override
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoLocalinscConcursoDAO.listarLocalInscConcurso(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);		
	}
	
	/**
	 * Unlike listarSalaVest(concurso), this overload does not pad the flex fields with nulls. It
	 * reaches a separate single-argument DAO query.
	 */
	@Override
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso) {
		return servicoLocalinscConcursoDAO.listarLocalInscConcurso(concurso);
	}

	/**
	 * Returns a primitive boolean, so the DAO's answer is never null by the time it reaches the
	 * caller.
	 */
	@Override
	public boolean obterGerarLocalInscricao(String concurso) {
		return servicoConcursoDAO.obterGerarLocalInscricao(concurso);		
	}

	@Override
	public void incluirLocalInscConcurso(Ly_localinsc_concurso novo) {
		servicoLocalinscConcursoDAO.incluir(novo);
	}

	@Override
	public void alterarLocalInscConcurso(Ly_localinsc_concurso velho, Ly_localinsc_concurso novo) {
		servicoLocalinscConcursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerLocalInscConcurso(Ly_localinsc_concurso velho) {
		servicoLocalinscConcursoDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarLocalInscDropDown() {
		return servicoLocalinscConcursoDAO.listarLocalInscDropDown();		
	}

	/**
	 * Here the offer key is a String, while the offer-course methods above use Long. Callers must
	 * convert as needed.
	 */
	@Override
	public List<Ly_oferta_curso_descr> listarOfertaCursoDescr(String ofertaCurso, QueryAttributes queryAttributes) {
		return servicoOfertaCursoDescrDAO.listar(ofertaCurso, queryAttributes);
	}

	@Override
	public void incluirOfertaCursoDescr(Ly_oferta_curso_descr novo) {
		servicoOfertaCursoDescrDAO.incluir(novo);
	}

	@Override
	public void alterarOfertaCursoDescr(Ly_oferta_curso_descr velho, Ly_oferta_curso_descr novo) {
		servicoOfertaCursoDescrDAO.alterar(velho, novo);		
	}

	@Override
	public void removerOfertaCursoDescr(Ly_oferta_curso_descr velho) {
		servicoOfertaCursoDescrDAO.remover(velho);		
	}

	@Override
	public List<Ly_oferta_descr_arq> listarOfertaDescrArq(String ofertaCursoDescr, QueryAttributes queryAttributes) {
		return servicoOfertaDescrArqDAO.listar(ofertaCursoDescr, queryAttributes);
	}

	@Override
	public void incluirOfertaDescrArq(Ly_oferta_descr_arq novo) {
		servicoOfertaDescrArqDAO.incluir(novo);		
	}
	
	@Override
	public void alterarOfertaDescrArq(Ly_oferta_descr_arq velho, Ly_oferta_descr_arq novo) {
		servicoOfertaDescrArqDAO.alterar(velho, novo);		
	}

	@Override
	public void removerOfertaDescrArq(Ly_oferta_descr_arq velho) {
		servicoOfertaDescrArqDAO.remover(velho);		
	}
	
	/**
	 * Each of these three dropdowns reads from its own DAO: payment plans, discount groups and
	 * charge groups. None takes filters.
	 */
	@Override
	public List<DataMap> listarPlanoPagPadraoDropDown() {
		return servicoPlanopagtopadraoDAO.listarPlanoPagPadraoDropDown();		
	}
	
	@Override
	public List<DataMap> listarDescontoPadraoDropDown() {
		return servicoGrupoDescontosDAO.listarDescontoPadraoDropDown();		
	}
	
	@Override
	public List<DataMap> listarEncargoPadraoDropDown() {
		return servicoGrupoEncargosDAO.listarEncargoPadraoDropDown();		
	}
	
	/**
	 * Concurso-ingresso uses the standard flex listing and generic CRUD forwarding.
	 */
	@Override
	public List<Ly_concurso_ingresso> listarConcursoIngresso(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoConcursoIngressoDAO.listarConcursoIngresso(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);		
	}
	
	@Override
	public void incluirConcursoIngresso(Ly_concurso_ingresso novo) {
		servicoConcursoIngressoDAO.incluir(novo);		
	}
	
	@Override
	public void alterarConcursoIngresso(Ly_concurso_ingresso velho, Ly_concurso_ingresso novo) {
		servicoConcursoIngressoDAO.alterar(velho, novo);		
	}
	
	@Override
	public void removerConcursoIngresso(Ly_concurso_ingresso velho) {
		servicoConcursoIngressoDAO.remover(velho);		
	}

	@Override
	public List<DataMap> listarUnidadeFisicasSearch(String nomeFaculdade) {
		return servicoUnidadeFisica.listarUnidadeFisicasSearch(nomeFaculdade);
	}
	
	@Override
	public DataMap getUnidadeFisicasSearch(String faculdade) {
		return servicoUnidadeFisica.getUnidadeFisicasSearch(faculdade);
	}

	/**
	 * The date bounds dtInicio and dtFim are forwarded as java.util.Date along with
	 * QueryAttributes. Any inclusive or exclusive range handling belongs to the DAO.
	 */
	@Override
	public List<DataMap> listarOfertaCursoInteresseMap(String concurso, String ofertaCurso, String unidadeEnsino,
			Date dtInicio, Date dtFim, QueryAttributes queryAttributes) {
		return servicoOfertaCursoInteresseDAO.listarOfertaCursoInteresseMap(concurso, ofertaCurso, unidadeEnsino, dtInicio, dtFim, queryAttributes);
	}

	@Override
	public Ly_oferta_curso_interesse buscarOfertaCursoInteresse(String idInteresse) {
		return servicoOfertaCursoInteresseDAO.buscar(idInteresse);
	}

	@Override
	public void incluirOfertaCursoInteresse(Ly_oferta_curso_interesse novo) {
		servicoOfertaCursoInteresseDAO.incluir(novo);
	}

	@Override
	public void alterarOfertaCursoInteresse(Ly_oferta_curso_interesse velho, Ly_oferta_curso_interesse novo) {
		servicoOfertaCursoInteresseDAO.alterar(velho, novo);		
	}

	@Override
	public void removerOfertaCursoInteresse(Ly_oferta_curso_interesse velho) {
		servicoOfertaCursoInteresseDAO.remover(velho);		
	}

	/**
	 * Lists concursos together with offer data as DataMaps, filtered by code, description and
	 * physical unit.
	 */
	@Override
	public List<DataMap> listarConcursoJoinOferta(String concurso, String descricao, String unidadeFisica) {
		return servicoConcursoDAO.listarConcursoJoinOferta(concurso, descricao, unidadeFisica);
	}

	@Override
	public List<DataMap> listarOfertaCursoPorConcurso(Long ofertaCurso, String descricao, String concurso) {
		return servicoOfertaCursoDAO.listarOfertaCursoPorConcurso(ofertaCurso, descricao, concurso);
	}

	@Override
	public List<Ly_planos_ofertados> listarPlanosOfertados(String oferta, String concurso, QueryAttributes queryAttributes) {
		return servicoPlanosOfertadosDAO.listarPlanosOfertados(oferta, concurso, queryAttributes);
	}

	@Override
	public void incluirPlanosOfertados(Ly_planos_ofertados novo) {
		servicoPlanosOfertadosDAO.incluir(novo);
	}

	@Override
	public void alterarPlanosOfertados(Ly_planos_ofertados velho, Ly_planos_ofertados novo) {
		servicoPlanosOfertadosDAO.alterar(velho, novo);
	}

	@Override
	public void removerPlanosOfertados(Ly_planos_ofertados velho) {
		servicoPlanosOfertadosDAO.remover(velho);
	}

	/**
	 * Replicates one offer's plans to the other offers of the concurso. oferta comes first and
	 * concurso second, both as Strings.
	 */
	@Override
	public void replicarParaDemaisOfertasConcurso(String oferta, String concurso) {
		servicoPlanosOfertadosDAO.replicarParaDemaisOfertasConcurso(oferta, concurso);
	}

	/**
	 * The order is origin then destination. Swapping the two String arguments would copy in the
	 * opposite direction without any compile error.
	 */
	@Override
	public void copiarPlanosOfertados(String ofertaDeCursoOrigem, String ofertaDeCursoDestino) {
		servicoPlanosOfertadosDAO.copiarPlanosOfertados(ofertaDeCursoOrigem, ofertaDeCursoDestino);
	}

	@Override
	public List<Ly_planos_ofertados> listarPlanosOfertadosConcurso(String concurso) {
		return servicoPlanosOfertadosDAO.listarPlanosOfertadosConcurso(concurso);
	}

	/**
	 * The manual candidate block exposes list, include, alter, an existence check and a DataMap
	 * fetch, but no remove.
	 */
	@Override
	public List<Ly_manual_candidato> listarManualCandidato(String concurso) {
		return servicoManualCandidatoDAO.listarManualCandidato(concurso);
	}

	@Override
	public void incluirManualCandidato(Ly_manual_candidato novo) {
		servicoManualCandidatoDAO.incluir(novo);
	}

	@Override
	public void alterarManualCandidato(Ly_manual_candidato velho, Ly_manual_candidato novo) {
		servicoManualCandidatoDAO.alterar(velho, novo);
	}

	@Override
	public boolean existeManualCandidato(String concurso) {
		return servicoManualCandidatoDAO.existeManualCandidato(concurso);
	}

	@Override
	public DataMap obterManualCandidato(String concurso) {
		return servicoManualCandidatoDAO.obterManualCandidato(concurso);
	}

	/**
	 * The edital block follows the manual block's shape: list, include, alter, existe and obter,
	 * with no remove.
	 */
	@Override
	public List<Ly_edital_concurso> listarEditarConcurso(String concurso) {
		return servicoEditalConcursoDAO.listarEditarConcurso(concurso);
	}

	@Override
	public void incluirEditalConcurso(Ly_edital_concurso novo) {
		servicoEditalConcursoDAO.incluir(novo);
	}

	@Override
	public void alterarEditalConcurso(Ly_edital_concurso velho, Ly_edital_concurso novo) {
		servicoEditalConcursoDAO.alterar(velho, novo);		
	}

	@Override
	public boolean existeEditalConcurso(String concurso) {
		return servicoEditalConcursoDAO.existeEditalConcurso(concurso);
	}

	@Override
	public DataMap obterEditalConcurso(String concurso) {
		return servicoEditalConcursoDAO.obterEditalConcurso(concurso);
	}

	@Override
	public List<Ly_opcoes_oferta> listarOpcoesOferta(String ofertaCurso) {
		return servicoOpcoesOfertaDAO.listar(ofertaCurso);
	}

	@Override
	public void incluirOpcoesOferta(Ly_opcoes_oferta novo) {
		servicoOpcoesOfertaDAO.incluir(novo);
	}

	@Override
	public void alterarOpcoesOferta(Ly_opcoes_oferta velho, Ly_opcoes_oferta novo) {
		servicoOpcoesOfertaDAO.alterar(velho, novo);		
	}

	@Override
	public void removerOpcoesOferta(Ly_opcoes_oferta velho) {
		servicoOpcoesOfertaDAO.remover(velho);		
	}

	/**
	 * The convenio service's listarConvenio takes an extra second argument. This method always
	 * passes null for it, so that filter cannot be set through this path.
	 */
	@Override
	public List<DataMap> listarConvenio(String convenio, Short banco, String agencia, String contaBanco) {
		return servicoContaConvenio.listarConvenio(convenio, null, banco, agencia, contaBanco);
	}

	@Override
	public List<Ly_opcoes_boleto> obterDadosBoleto(Short banco, String agencia, String contaBanco) {
		// Boleto options are found by the three-part key of bank, agency and account, with banco
		// as a boxed Short.
		return servicoOpcoesBoletoDAO.obterDadosBoleto(banco, agencia, contaBanco);
	}

	@Override
	public List<DataMap> listarBancosBoletoSearch(String nomeBanco) {
		return servicoOpcoesBoletoDAO.listarBancosBoletoSearch(nomeBanco);
	}

	@Override
	public DataMap getBancosBoletoSearch(String banco) {
		return servicoOpcoesBoletoDAO.getBancosBoletoSearch(banco);
	}

	/**
	 * Agencies are searched within one banco, and accounts below within one agency and banco. Each
	 * level of the search needs the keys of the levels above it.
	 */
	@Override
	public List<DataMap> listarAgenciasBoletoSearch(String nomeAgencia, Short banco) {
		return servicoOpcoesBoletoDAO.listarAgenciasBoletoSearch(nomeAgencia, banco);
	}

	@Override
	public DataMap getAgenciasBoletoSearch(String agencia, Short banco) {
		return servicoOpcoesBoletoDAO.getAgenciasBoletoSearch(agencia, banco);
	}

	@Override
	public List<DataMap> listarContasBoletoSearch(String titular, String agencia, Short banco) {
		return servicoOpcoesBoletoDAO.listarContasBoletoSearch(titular, agencia, banco);
	}

	@Override
	public DataMap getContaBoletoSearch(String contaBancaria, String agencia, Short banco) {
		return servicoOpcoesBoletoDAO.getContaBoletoSearch(contaBancaria, agencia, banco);
	}

	/**
	 * The convenio search and get pair is scoped by the same bank, agency and account triple used
	 * for the boleto options.
	 */
	@Override
	public List<DataMap> listarConvenioSeach(String descrConvenio, Short banco, String agencia, String contaBanco) {
		return servicoContaConvenio.listarConvenioSeach(descrConvenio, banco, agencia, contaBanco);
	}

	@Override
	public DataMap getConvenioSeach(String convenio, Short banco, String agencia, String contaBanco) {
		return servicoContaConvenio.getConvenioSeach(convenio, banco, agencia, contaBanco);
	}

	/**
	 * The interview listing uses the same concurso-plus-ten-flex-fields layout as the other
	 * concurso child tables.
	 */
	@Override
	public List<Ly_entrevista_candidato> listarEntrevistaCandidato(String concurso, String flexField01,
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
			String flexField07, String flexField08, String flexField09, String flexField10) {
		return servicoEntrevistaCandidatoDAO.listarEntrevistaCandidato(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	@Override
	public void incluirEntrevistaCandidato(Ly_entrevista_candidato novo) {
		servicoEntrevistaCandidatoDAO.incluir(novo);
	}

	@Override
	public void alterarEntrevistaCandidato(Ly_entrevista_candidato velho, Ly_entrevista_candidato novo) {
		servicoEntrevistaCandidatoDAO.alterar(velho, novo);		
	}

	@Override
	public void removerEntrevistaCandidato(Ly_entrevista_candidato velho) {
		servicoEntrevistaCandidatoDAO.remover(velho);		
	}
	
	@Override
	public List<DataMap> listarEntrevistadorSeach(String nomeEntrevistador) {
		return servicoEntrevistaCandidatoDAO.listarEntrevistadorSeach(nomeEntrevistador);
	}

	@Override
	public DataMap getEntrevistadorSearch(String entrevistador) {
		return servicoEntrevistaCandidatoDAO.getEntrevistadorSearch(entrevistador);
	}

	/**
	 * There are two overloads by argument count, each mapped to the DAO overload with the same
	 * arity. The three-argument form adds a curso filter.
	 */
	@Override
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso) {
		return servicoCandidatoDAO.listarCandidatoSearch(nomeCandidato, concurso);
	}

	@Override
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso, String curso) {
		return servicoCandidatoDAO.listarCandidatoSearch(nomeCandidato, concurso, curso);
	}

	@Override
	public DataMap getCandidatoSearch(String candidato, String concurso) {
		return servicoCandidatoDAO.getCandidatoSearch(candidato, concurso);
	}
	
	@Override
	public DataMap getCandidatoSearch(String candidato, String concurso, String curso) {
		return servicoCandidatoDAO.getCandidatoSearch(candidato, concurso, curso);
	}

	/**
	 * Mixes String filters with two Date filters and QueryAttributes. All nine are forwarded in
	 * declaration order.
	 */
	@Override
	public List<DataMap> listarDadoCandidato(String concurso, String aluno, String pessoa,
			String candidato, String situacao, String ativo, Date dataAtendimento, Date dataInscricao, QueryAttributes queryAttributes) {
		return servicoCandidatoDAO.listarDadoCandidato(concurso, aluno, pessoa, candidato, situacao, ativo, dataAtendimento, dataInscricao, queryAttributes);
	}

	/**
	 * Candidate replication takes the same (concurso, concursoParcial, ordem) triple as
	 * replicarProva.
	 */
	@Override
	public void replicaCandidato(String concurso, String concursoParcial, Short ordem) {
		servicoCandidatoDAO.replicaCandidato(concurso, concursoParcial, ordem);		
	}

	/**
	 * The vacancy block offers list, include and remove only. There is no alter method here.
	 */
	@Override
	public List<Ly_concurso_vagas> listarConcursoVagas(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10) {
		return servicoConcursoVagasDAO.listarConcursoVagas(concurso, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	@Override
	public void incluirConcursoVagas(Ly_concurso_vagas novo) {
		servicoConcursoVagasDAO.incluir(novo);
	}

	@Override
	public void removerConcursoVagas(Ly_concurso_vagas velho) {
		servicoConcursoVagasDAO.remover(velho);		
	}

	@Override
	public List<DataMap> listarConcursoInativoSearch(String descrConcurso) {
		return servicoConcursoDAO.listarConcursoInativoSearch(descrConcurso);
	}

	@Override
	public DataMap getConcursoInativoSearch(String concurso) {
		return servicoConcursoDAO.getConcursoInativoSearch(concurso);
	}

	/**
	 * Filling the vacancies is a single DAO call on the concurso DAO. Which rows it writes is
	 * defined there.
	 */
	@Override
	public void preencherVagas(String concurso) {
		servicoConcursoDAO.preencherVagas(concurso);		
	}

	/**
	 * Schedule listing is filtered by concurso and avaliação plus ten positional flex fields.
	 */
	@Override
	public List<Ly_agendamento_prova_candidato> listarAgendamentoAval(String concurso, String avaliacao,
			String flexField01, String flexField02, String flexField03, String flexField04, String flexField05,
			String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {
		return servicoAgendamentoProvaCandidatoDAO.listarAgendamentoAval(concurso, avaliacao, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}

	@Override
	public void alterarAgendamentoAval(Ly_agendamento_prova_candidato velho, Ly_agendamento_prova_candidato novo) {
		servicoAgendamentoProvaCandidatoDAO.alterar(velho, novo);
	}

	@Override
	public void incluirAgendamentoAval(Ly_agendamento_prova_candidato novo) {
		servicoAgendamentoProvaCandidatoDAO.incluir(novo);		
	}
	
	@Override
	public void removerAgendamentoAval(Ly_agendamento_prova_candidato velho) {
		servicoAgendamentoProvaCandidatoDAO.remover(velho);		
	}

	/**
	 * A narrower listing by concurso and candidato that skips the flex filters.
	 */
	@Override
	public List<Ly_agendamento_prova_candidato> listarAgendamentoProvaCandidato(String concurso, String candidato) {
		return servicoAgendamentoProvaCandidatoDAO.listarAgendamentoProvaCandidato(concurso, candidato);		
	}

	@Override
	public List<DataMap> listarProvasConcurso(String concurso) {
		return servicoProvaConcursoDAO.listarProvasConcurso(concurso);
	}

	/**
	 * The lingua-concurso block has list, include and remove. There is no alter.
	 */
	@Override
	public List<Ly_lingua_concurso> listarLinguasConcurso(String concurso, String lingua) {
		return servicoLinguaConcursoDAO.listarLinguasConcurso(concurso, lingua);
	}

	@Override
	public void incluirLinguasConcurso(Ly_lingua_concurso novo) {
		servicoLinguaConcursoDAO.incluir(novo);
	}

	@Override
	public void removerLinguasConcurso(Ly_lingua_concurso velho) {
		servicoLinguaConcursoDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarFaculdadeConveniada(String faculdade, String nomeFaculdade) {
		return servicoConveniadaDAO.listarFaculdadeConveniada(faculdade, nomeFaculdade);
	}

	@Override
	public List<Ly_prospecto_captacao> listarProspectoCaptacao(String unidadeEnsino, String concurso, Short ano,
			Byte periodo, Long oferta, String curso, QueryAttributes queryAttributes) {
		return servicoProspectoCaptacaoDAO.listar(unidadeEnsino, concurso, ano, periodo, oferta, curso, queryAttributes);
	}

	/**
	 * The mini-curriculum is keyed by the numeric pessoa id. obterDocMiniCurriculo below returns
	 * its document as a DataMap for the same key.
	 */
	@Override
	public Ly_mini_curriculo buscarMiniCurriculoPorPessoa(Long pessoa) {
		return servicoMiniCurriculoDAO.buscarMiniCurriculoPorPessoa(pessoa);
	}

	@Override
	public void alterarMiniCurriculo(Ly_mini_curriculo velho, Ly_mini_curriculo novo) {
		servicoMiniCurriculoDAO.alterar(velho, novo);	
	}

	@Override
	public void incluirMiniCurriculo(Ly_mini_curriculo novo) {
		servicoMiniCurriculoDAO.incluir(novo);
	}

	@Override
	public void removerMiniCurriculo(Ly_mini_curriculo velho) {
		servicoMiniCurriculoDAO.remover(velho);	
	}

	@Override
	public DataMap obterDocMiniCurriculo(Long pessoa) {
		return servicoMiniCurriculoDAO.obterDocMiniCurriculo(pessoa);
	}

	/**
	 * There are three overloads. This one passes all twelve filters through, the two-argument form
	 * pads the ten flex fields with nulls, and the three-argument form calls a separate DAO query
	 * by name.
	 */
	@Override
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador, String flexField01,
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
			String flexField07, String flexField08, String flexField09, String flexField10) {
		return servicoColaboradorVestDAO.listarColaboradorVest(concurso, colaborador, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
	}
	
	@Override
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador) {
		return servicoColaboradorVestDAO.listarColaboradorVest(concurso, colaborador, null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador, String nomeColaborador) {
		return servicoColaboradorVestDAO.listarColaboradorVest(concurso, colaborador, nomeColaborador);
	}
	
	/**
	 * Resolves a single colaborador row for a lookup field. It never returns null: a blank code,
	 * no match or several matches all yield an empty DataMap.
	 */
	@Override
	public DataMap getColaboradorVestSearch(String concurso, String colaborador) {
		// A blank or null code short-circuits before any query is made.
		if (Validacoes.ehNullOuVazio(colaborador)) {
			return new DataMap();
		}
		// The name filter is null, so only concurso and colaborador restrict the three-argument
		// DAO query. The entities are then converted to DataMap rows.
		List<DataMap> listaMap = ConversorMapEntidade.listaEntidadeParaListaDataMap(servicoColaboradorVestDAO
				.listarColaboradorVest(concurso, colaborador, null));
		// The size check requires exactly one match. For example, two rows for the same code give
		// an empty DataMap rather than an arbitrary first row.
		if (Validacoes.ehNullOuVazio(listaMap) || listaMap.size() != 1) {
			return new DataMap();
		}
		return listaMap.get(0);
	}

	@Override
	public void alterarColaboradorVest(Ly_colaborador_vest velho, Ly_colaborador_vest novo) {
		servicoColaboradorVestDAO.alterar(velho, novo);		
	}

	@Override
	public void incluirColaboradorVest(Ly_colaborador_vest novo) {
		servicoColaboradorVestDAO.incluir(novo);
	}

	@Override
	public void removerColaboradorVest(Ly_colaborador_vest velho) {
		servicoColaboradorVestDAO.remover(velho);		
	}

	/**
	 * Per-stage evaluations are Ly_concurso_continuo rows. They use full CRUD plus the
	 * possuiAvaliacaoPorEtapa check below.
	 */
	@Override
	public List<Ly_concurso_continuo> listarAvaliacoesPorEtapa(String concurso) {
		return servicoConcursoContinuoDAO.listarAvaliacoesPorEtapa(concurso);
	}

	@Override
	public void incluirAvaliacaoPorEtapa(Ly_concurso_continuo novo) {
		servicoConcursoContinuoDAO.incluir(novo);
	}

	@Override
	public void alterarAvaliacaoPorEtapa(Ly_concurso_continuo velho, Ly_concurso_continuo novo) {
		servicoConcursoContinuoDAO.alterar(velho, novo);
	}

	@Override
	public void removerAvaliacaoPorEtapa(Ly_concurso_continuo velho) {
		servicoConcursoContinuoDAO.remover(velho);		
	}

	/**
	 * Returns a boxed Boolean. If the DAO ever yields null, a caller that unboxes it in a
	 * condition gets a NullPointerException.
	 */
	@Override
	public Boolean possuiAvaliacaoPorEtapa(String concurso) {
		return servicoConcursoContinuoDAO.possuiAvaliacaoPorEtapa(concurso);
	}

	@Override
	public List<DataMap> buscaConcursos(String concurso, String descricao) {
		return servicoConcurso.buscaConcursos(concurso, descricao);
	}

	/**
	 * Six arguments go to the notes DAO in the same order. provaFaculPeso is a BigDecimal weight,
	 * and the rest are Strings that could be swapped without a compile error.
	 */
	@Override
	public void substituiProva(String concurso, String facultativo, String concursoParcial, String provaDestino,
			BigDecimal provaFaculPeso, String substituiProva) {
		servicoNotasVestDAO.substituiProva(concurso, facultativo, concursoParcial, provaDestino, provaFaculPeso, substituiProva);		
	}

	/**
	 * Forwards to the DAO's transferePontuacao with concurso, concursoParcial, provaDestino and
	 * peso in that order.
	 */
	@Override
	public void tranferePontuacao(String concurso, String concursoParcial, String provaDestino, BigDecimal peso) {
		servicoNotasVestDAO.transferePontuacao(concurso, concursoParcial, provaDestino, peso);		
	}

	@Override
	public List<Ly_tabela_servicos> listarTabelaServicos() {
		return servicoTabelaServicosDAO.listar();
	}

	/**
	 * The store-event calls go to the servicoEventoLoja domain service. Inclusion takes a DataMap
	 * instead of an entity.
	 */
	@Override
	public List<DataMap> listarEventos(String evento, String descricao) {
		return servicoEventoLoja.listarEventos(evento, descricao);
	}
	
	@Override
	public List<DataMap> listarEventoLoja(String descricao, Date dtInicio, Date dtFim, Short ano, Byte periodo, QueryAttributes queryAttributes) {
		return servicoEventoLoja.listarEventoLoja(descricao, dtInicio, dtFim, ano, periodo, queryAttributes);
	}

	@Override
	public void incluirEventoLoja(DataMap dados) {
		servicoEventoLoja.incluirEventoLoja(dados);	
	}

	/**
	 * The ementa is found by the disciplina and ementa pair, and the rest of its CRUD is forwarded
	 * generically.
	 */
	@Override
	public Ly_ementa_discip buscarEmentaDiscip(String disciplina, String ementa) {
		return servicoEmentaDiscipDAO.buscar(disciplina, ementa);
	}

	@Override
	public void incluirEmentaDiscip(Ly_ementa_discip novo) {
		servicoEmentaDiscipDAO.incluir(novo);
	}

	@Override
	public void alterarEmentaDiscip(Ly_ementa_discip velho, Ly_ementa_discip novo) {
		servicoEmentaDiscipDAO.alterar(velho, novo);		
	}

	@Override
	public void removerEmentaDiscip(Ly_ementa_discip velho) {
		servicoEmentaDiscipDAO.remover(velho);		
	}

	/**
	 * Related offers come back as DataMap rows. The include, alter and remove methods work on
	 * Ly_oferta_curso_relacionada entities.
	 */
	@Override
	public List<DataMap> listarOfertasCursoRelacionadas(Long ofertaCurso, boolean ofertaComCocurso, QueryAttributes queryAttributes) {
		return servicoOfertaCursoRelacionadaDAO.listarOfertasCursoRelacionadas(ofertaCurso, ofertaComCocurso, queryAttributes);
	}

	@Override
	public void incluirOfertaCursoRelacionad(Ly_oferta_curso_relacionada novo) {
		servicoOfertaCursoRelacionadaDAO.incluir(novo);
	}

	@Override
	public void alterarOfertaCursoRelacionad(Ly_oferta_curso_relacionada velho, Ly_oferta_curso_relacionada novo) {
		servicoOfertaCursoRelacionadaDAO.alterar(velho, novo);	}

	@Override
	public void removerOfertaCursoRelacionad(Ly_oferta_curso_relacionada velho) {
		servicoOfertaCursoRelacionadaDAO.remover(velho);		
	}

	/**
	 * valor is a BigDecimal filter forwarded along with the text filters and QueryAttributes.
	 * Matching rules such as exact or partial are up to the DAO.
	 */
	@Override
	public List<Ly_lote_voucher> listarLoteVoucher(Long pessoa, String empresa, String email, String codigo, String descricao, BigDecimal valor, QueryAttributes queryAttributes) {
		return servicoLoteVoucherDAO.listar(pessoa, empresa, email, codigo, descricao, valor, queryAttributes);
	}

	/**
	 * A lot is fetched by its numeric id together with a voucher code. Both go to the DAO's obter.
	 */
	@Override
	public Ly_lote_voucher obterLoteVoucher(Long idLoteVoucher, String voucher) {
		return servicoLoteVoucherDAO.obter(idLoteVoucher, voucher);
	}

	@Override
	public void incluirLoteVoucher(Ly_lote_voucher novo) {
		servicoLoteVoucherDAO.incluir(novo);
	}
	
	@Override
	public void alterarLoteVoucher(Ly_lote_voucher velho, Ly_lote_voucher novo) {
		servicoLoteVoucherDAO.alterar(velho, novo);	}

	@Override
	public void removerLoteVoucher(Ly_lote_voucher velho) {
		servicoLoteVoucherDAO.remover(velho);		
	}

	@Override
	public List<Ly_voucher_curso> listarVoucherCursoDAO(String curso, Long idLoteVoucher, QueryAttributes queryAttributes) {
		return servicoVoucherCursoDAO.listar(curso, idLoteVoucher, queryAttributes);
	}

	@Override
	public void incluirVoucherCursoDAO(Ly_voucher_curso novo) {
		servicoVoucherCursoDAO.incluir(novo);
	}

	@Override
	public void alterarVoucherCursoDAO(Ly_voucher_curso velho, Ly_voucher_curso novo) {
		servicoVoucherCursoDAO.alterar(velho, novo);
	}

	@Override
	public void removerVoucherCursoDAO(Ly_voucher_curso velho) {
		servicoVoucherCursoDAO.remover(velho);		
	}

	@Override
	public List<Ly_voucher> listarVoucher(Long idLoteVoucher, String empresa, Long pessoa, QueryAttributes queryAttributes) {
		return servicoVoucherDAO.listar(idLoteVoucher, empresa, pessoa, queryAttributes);
	}

	/**
	 * Both arguments are Long, quantity first and lot id second. Swapping them compiles silently
	 * and would ask the DAO for a different lot and count.
	 */
	@Override
	public void gerarVoucherLote(Long quantidadeVoucher, Long idLoteVoucher) {
		servicoVoucherDAO.gerarVoucherLote(quantidadeVoucher, idLoteVoucher);		
	}

	@Override
	public void incluirVoucherDAO(Ly_voucher novo) {
		servicoVoucherDAO.incluir(novo);
	}

	@Override
	public void alterarVoucherDAO(Ly_voucher velho, Ly_voucher novo) {
		servicoVoucherDAO.alterar(velho, novo);	
	}

	@Override
	public void removerVoucherDAO(Ly_voucher velho) {
		servicoVoucherDAO.remover(velho);
	}

	/**
	 * Banner lookups use the numeric idBanner. The listing filters by a date window, aplicacao and
	 * QueryAttributes.
	 */
	@Override
	public Ly_banner_loja obterBannerLoja(Long idBanner) {
		return servicoBannerLojaDAO.obter(idBanner);
	}

	@Override
	public List<Ly_banner_loja> listarBannerLoja(Date dtIni, Date dtFim, String aplicacao, QueryAttributes queryAttributes) {
		return servicoBannerLojaDAO.listar(dtIni, dtFim, aplicacao, queryAttributes);
	}

	@Override
	public void incluirBannerLoja(Ly_banner_loja novo) {
		servicoBannerLojaDAO.incluir(novo);
	}

	@Override
	public void alterarBannerLoja(Ly_banner_loja velho, Ly_banner_loja novo) {
		servicoBannerLojaDAO.alterar(velho, novo);
	}

	@Override
	public void removerBannerLoja(Ly_banner_loja velho) {
		servicoBannerLojaDAO.remover(velho);		
	}

	/**
	 * Highlighted offers are limited by a Short quantity. Alteration uses the DAO's dedicated
	 * alterarOpcoesOfertaDestaque rather than the generic alterar.
	 */
	@Override
	public List<DataMap> listarOpcoesOfertaDestaque(Short quantidade) {
		return servicoOpcoesOfertaDestaqueDAO.listarOpcoesOfertaDestaque(quantidade);
	}

	@Override
	public void incluirOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque novo) {
		servicoOpcoesOfertaDestaqueDAO.incluir(novo);
	}

	@Override
	public void alterarOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque velho, Ly_opcoes_oferta_destaque novo) {
		servicoOpcoesOfertaDestaqueDAO.alterarOpcoesOfertaDestaque(velho, novo);		
	}

	@Override
	public void removerOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque velho) {
		servicoOpcoesOfertaDestaqueDAO.remover(velho);
	}

	/**
	 * Attachment rows are listed by the numeric offer-description id, unlike listarOfertaDescrArq,
	 * which takes a String key.
	 */
	@Override
	public List<Ly_oferta_curso_descr_arquivo> listarOfertaCursoDescrArquivo
	(Long idOfertaCursoDescr, QueryAttributes queryAttributes) {
		return servicoOfertaCursoDescrArquivoDAO.listar(idOfertaCursoDescr, queryAttributes);
	}

	@Override
	public void incluirOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo novo) {
		servicoOfertaCursoDescrArquivoDAO.incluir(novo);
	}

	@Override
	public void alterarOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo velho,
			Ly_oferta_curso_descr_arquivo novo) {
		servicoOfertaCursoDescrArquivoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo velho) {
		servicoOfertaCursoDescrArquivoDAO.remover(velho);
	}
	
	/**
	 * The screen listing and the file-generation variant take identical arguments. Each calls its
	 * own method on servicoConcurso, so their outputs can be shaped independently.
	 */
	@Override
	public List<DataMap> listarResultadoConcurso(String concurso, String curso, Short ordem) {
		return servicoConcurso.listarResultadoConcurso(concurso, curso, ordem);
	}
	
	@Override
	public List<DataMap> listarResultadoConcursoGerarArquivo(String concurso, String curso,
			Short ordem) {
		return servicoConcurso.listarResultadoConcursoGerarArquivo(concurso, curso, ordem);
	}

	/**
	 * The waiting-list pair adds a chamada number to the result pair's concurso, curso and ordem.
	 */
	@Override
	public List<DataMap> listarListaEspera(String concurso, String curso, Short ordem, Short chamada) {
		return servicoConcurso.listarListaEspera(concurso, curso, ordem, chamada);
	}

	@Override
	public List<DataMap> listarListaEsperaGerarArquivo(String concurso, String curso, Short ordem, Short chamada) {
		return servicoConcurso.listarListaEsperaGerarArquivo(concurso, curso, ordem, chamada);
	}

	/**
	 * Returns a boxed Integer straight from servicoConcurso. A null result would reach the caller
	 * as is.
	 */
	@Override
	public Integer obterMaximoEtapaIngresso(String concurso) {
		return servicoConcurso.obterMaximoEtapaIngresso(concurso);
	}

	@Override
	public Ly_concurso obterConcurso(String concurso) {
		return servicoConcursoDAO.obterConcurso(concurso);
	}

	/**
	 * Convocados are listed by concurso, curso and candidato. The "ComExtra" variant drops curso
	 * and returns DataMap rows.
	 */
	@Override
	public List<Ly_convocados_vest> listarConvocadosVestibular(String concurso, String curso, String candidato) {
		return servicoConvocadosVestDAO.listarConvocadosVestibular(concurso, curso, candidato);
	}

	@Override
	public List<DataMap> listarConvocadosVestibularComExtra(String concurso, String candidato) {
		return servicoConvocadosVestDAO.listarConvocadosVestibularComExtra(concurso, candidato);
	}

	@Override
	public void incluirConvocadosVestibular(Ly_convocados_vest convocados_vest) {
		servicoConvocadosVestDAO.incluir(convocados_vest);
		
	}

	@Override
	public void alterarConvocadosVestibular(Ly_convocados_vest convocados_vest, Ly_convocados_vest convocados_vestNew) {
		servicoConvocadosVestDAO.alterar(convocados_vest, convocados_vestNew);
		
	}

	@Override
	public void removerConvocadosVestibular(Ly_convocados_vest convocados_vest) {
		servicoConvocadosVestDAO.remover(convocados_vest);
	}

	/**
	 * The extra-option convocation CRUD goes to its own DAO. listarConvocadosOpcaoExtra, near the
	 * end of the class, reaches a similar listing through servicoConcurso instead.
	 */
	@Override
	public List<Ly_convocados_extra_opcao> listarConvocadosExtraOpcao(String concurso, String curso_vest,
			String candidato) {
		return servicoConvocadosExtraOpcaoDAO.listarConvocadosExtraOpcao(concurso, curso_vest, candidato);
	}

	@Override
	public void incluirConvocadosExtraOpcao(Ly_convocados_extra_opcao convocados_extra_opcao) {
		servicoConvocadosExtraOpcaoDAO.incluir(convocados_extra_opcao);
	}

	@Override
	public void alterarConvocadosExtraOpcao(Ly_convocados_extra_opcao convocados_extra_opcao,
			Ly_convocados_extra_opcao convocados_extra_opcaoNew) {
		servicoConvocadosExtraOpcaoDAO.alterar(convocados_extra_opcao, convocados_extra_opcaoNew);
		
	}

	@Override
	public void removerConvocadosExtraOpcao(Ly_convocados_extra_opcao convocados_extra_opcao) {
		servicoConvocadosExtraOpcaoDAO.remover(convocados_extra_opcao);		
	}

	/**
	 * pessoa is a Long in this listing but a String in getCandidatoCaptacao below. Callers must
	 * convert between the two.
	 */
	@Override
	public List<Ly_candidato> listarCandidatoCaptacao(String concurso, String aluno, Long pessoa, String situacao, String candidato, QueryAttributes queryAttributes) {
		return servicoCandidatoDAO.listarCandidatoCaptacao(concurso, aluno, pessoa, situacao, candidato, queryAttributes);
	}

	@Override
	public Ly_candidato getCandidatoCaptacao(String candidato, String concurso, String aluno, String pessoa, String situacao) {
		return servicoCandidatoDAO.getCandidatoCaptacao(candidato, concurso, aluno, pessoa, situacao);
	}

	/**
	 * The DAO's generic incluir result is cast to Ly_candidato. A different return type would fail
	 * here with ClassCastException.
	 */
	@Override
	public Ly_candidato incluirCandidato(Ly_candidato candidato) {
		return (Ly_candidato) servicoCandidatoDAO.incluir(candidato);
	}

	/**
	 * Alteration also casts the DAO's result back to Ly_candidato and returns it to the caller.
	 */
	@Override
	public Ly_candidato alterarCandidato(Ly_candidato candidato, Ly_candidato candidatoNew) {
		return (Ly_candidato) servicoCandidatoDAO.alterar(candidato, candidatoNew);
	}

	@Override
	public void removerCandidato(Ly_candidato candidato) {
		servicoCandidatoDAO.remover(candidato);		
	}

	/**
	 * listarCandidato and obterCandidato take the same five String filters in the same order. One
	 * returns a list and the other a single entity.
	 */
	@Override
	public List<Ly_candidato> listarCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato, String candidato) {
		return servicoCandidatoDAO.listarCandidato(concurso, aluno, pessoa, situacaoCandidato, candidato);
	}

	@Override
	public Ly_candidato obterCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato, String candidato) {
		return servicoCandidatoDAO.obterCandidato(concurso, aluno, pessoa, situacaoCandidato, candidato);
	}

	@Override
	public List<Ly_instituicao> listarUnidadePreferencias(String concurso) {
		return servicoInstituicaoDAO.listarUnidadePreferencias(concurso);
	}

	/**
	 * Faculty dropdowns come from the servicoInstituicao service. The no-argument
	 * listarOutrasFaculdades passes null as the institution.
	 */
	@Override
	public List<DataMap> listarFaculdadeDropDown() {
		return servicoInstituicao.listarFaculdadeDropDown();
	}

	@Override
	public List<DataMap> listarOutrasFaculdades(String instituicao) {
		return servicoInstituicao.listarOutrasFaculdades(instituicao);
	}

	@Override
	public List<DataMap> listarOutrasFaculdades() {
		return servicoInstituicao.listarOutrasFaculdades(null);
	}

	@Override
	public List<Ly_sala_etapa_cand> listarSalaEtapaCand(String concurso, String candidato) {
		return servicoSalaEtapaCandDAO.listarSalaEtapaCand(concurso, candidato);
	}

	/**
	 * This overload shares its name with the extra-option inclusion above but takes a
	 * Ly_sala_etapa_cand. Overload resolution by argument type sends it to
	 * servicoSalaEtapaCandDAO. The alter and remove overloads below work the same way.
	 */
	@Override
	public void incluirConvocadosExtraOpcao(Ly_sala_etapa_cand novo) {
		servicoSalaEtapaCandDAO.incluir(novo);		
	}

	@Override
	public void alterarConvocadosExtraOpcao(Ly_sala_etapa_cand velho, Ly_sala_etapa_cand novo) {
		servicoSalaEtapaCandDAO.alterar(velho, novo);
	}

	@Override
	public void removerConvocadosExtraOpcao(Ly_sala_etapa_cand velho) {
		servicoSalaEtapaCandDAO.remover(velho);		
	}

	/**
	 * Stage listing goes through servicoConcurso with a String etapa, a Date and a Long chave as
	 * filters.
	 */
	@Override
	public List<Ly_concurso_etapa> listarEtapaConcurso(String concurso, String etapa, Date dtEtapa, Long chave) {
		return servicoConcurso.listarEtapaConcurso(concurso, etapa, dtEtapa, chave);
	}

	/**
	 * Candidate options are listed as DataMap by candidato alone. Their CRUD works on
	 * Ly_opcoes_proc_seletivo entities.
	 */
	@Override
	public List<DataMap> listarOpcoesCandidato(String candidato) {
		return servicoOpcoesProcSeletivoDAO.listarOpcoesCandidato(candidato);
	}

	@Override
	public void incluirOpcoesCandidato(Ly_opcoes_proc_seletivo novo) {
		servicoOpcoesProcSeletivoDAO.incluir(novo);		
	}

	@Override
	public void alterarOpcoesCandidato(Ly_opcoes_proc_seletivo velho, Ly_opcoes_proc_seletivo novo) {
		servicoOpcoesProcSeletivoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOpcoesCandidato(Ly_opcoes_proc_seletivo velho) {
		servicoOpcoesProcSeletivoDAO.remover(velho);		
	}

	/**
	 * The boleto amount is a BigDecimal passed unchanged. Generation runs entirely in
	 * servicoBoleto.
	 */
	@Override
	public void geraBoletoCandidato(String candidato, String concurso, BigDecimal valorBoleto) {
		servicoBoleto.geraBoletoCandidato(candidato, concurso, valorBoleto);		
	}

	/**
	 * Answers whether the candidate's boleto has been printed for the concurso, as a primitive
	 * boolean.
	 */
	@Override
	public boolean hasImpressaoBoletoCandidato(String candidato, String concurso) {
		return servicoBoleto.hasImpressaoBoletoCandidato(candidato, concurso);
	}

	/**
	 * The financial responsible party is listed by concurso, candidato and responsavel through the
	 * DAO's generic listar.
	 */
	@Override
	public List<Ly_candidato_resp> listarResponsavelFinanceiroCandidato(String concurso, String candidato, String responsavel) {
		return servicoCandidatoRespDAO.listar(concurso, candidato, responsavel);
	}

	@Override
	public void incluirResponsavelCandidato(Ly_candidato_resp candidato_respNew) {
		servicoCandidatoRespDAO.incluir(candidato_respNew);		
	}

	@Override
	public void alterarResponsavelCandidato(Ly_candidato_resp candidato_respOld,
			Ly_candidato_resp candidato_respNew) {
		servicoCandidatoRespDAO.alterar(candidato_respOld, candidato_respNew);		
	}

	@Override
	public void removerResponsavelCandidato(Ly_candidato_resp candidato_respOld) {
		servicoCandidatoRespDAO.remover(candidato_respOld);
	}

	/**
	 * The student is resolved from the concurso and candidato pair, not from a student code.
	 */
	@Override
	public Ly_aluno obterAluno(String concurso, String candidato) {
		return servicoAlunoDAO.obterAluno(concurso, candidato);
	}

	/**
	 * Contracts are fetched by contract code and otherwise use the generic CRUD pass-throughs.
	 */
	@Override
	public Ly_contrato obterContrato(String contrato) {
		return servicoContratoDAO.obterContrato(contrato);
	}

	@Override
	public void incluirContrato(Ly_contrato novo) {
		servicoContratoDAO.incluir(novo);
	}

	@Override
	public void alterarContrato(Ly_contrato velho, Ly_contrato novo) {
		servicoContratoDAO.alterar(velho, novo);
	}

	@Override
	public void removerContrato(Ly_contrato velho) {
		servicoContratoDAO.remover(velho);
	}

	/**
	 * ativo is a primitive boolean here too. The inicio and fim Dates bound the management
	 * listing, as interpreted by the DAO.
	 */
	@Override
	public List<Ly_concurso> listarGestaoConcursos(Short ano, Byte periodo, boolean ativo, Date inicio, Date fim) {
		return servicoConcursoDAO.listarGestaoConcursos(ano, periodo, ativo, inicio, fim);
	}
	
	/**
	 * Per-offer scholarships are listed by offer and concurso. The default scholarship set below
	 * takes no filter at all.
	 */
	@Override
	public List<Ly_oferta_bolsas> listarOfertaBolsas(String ofertaDeCurso, String concurso) {
		return servicoOfertaBolsasDAO.listar(ofertaDeCurso, concurso);
	}

	@Override
	public void incluirOfertaBolsas(Ly_oferta_bolsas novo) {
		servicoOfertaBolsasDAO.incluir(novo);
	}

	@Override
	public void alterarOfertaBolsas(Ly_oferta_bolsas velho, Ly_oferta_bolsas novo) {
		servicoOfertaBolsasDAO.alterar(velho, novo);
	}

	@Override
	public void removerOfertaBolsas(Ly_oferta_bolsas velho) {
		servicoOfertaBolsasDAO.remover(velho);
	}
	
	@Override
	public List<Ly_oferta_bolsas_padrao> listarOfertaBolsasPadrao() {
		return servicoOfertaBolsasPadraoDAO.listar();
	}

	@Override
	public void incluirOfertaBolsasPadrao(Ly_oferta_bolsas_padrao novo) {
		servicoOfertaBolsasPadraoDAO.incluir(novo);
	}

	@Override
	public void alterarOfertaBolsasPadrao(Ly_oferta_bolsas_padrao velho, Ly_oferta_bolsas_padrao novo) {
		servicoOfertaBolsasPadraoDAO.alterar(velho, novo);
	}

	@Override
	public void removerOfertaBolsasPadrao(Ly_oferta_bolsas_padrao velho) {
		servicoOfertaBolsasPadraoDAO.remover(velho);
	}
	
	@Override
	public List<DataMap> listaSituacaoCandidato() {
		return servicoCandidatoDAO.listaSituacaoCandidato();
	}
	
	/**
	 * One combined field, candidatoOuNome, is forwarded. Whether it matches code or name is
	 * resolved by the DAO.
	 */
	@Override
	public List<Ly_candidato> listarConvocados(String concurso, String candidatoOuNome, QueryAttributes queryAttributes) {
		return servicoCandidatoDAO.listarConvocados(concurso, candidatoOuNome, queryAttributes);
	}

	/**
	 * Only obter and incluir are exposed for Ly_configuracao. Ly_param_configuracao below has full
	 * include, alter, remove and obter, keyed by name and chave.
	 */
	@Override
	public Ly_configuracao obterConfiguracaoDAO(String config, Long chave) {
		return servicoConfiguracaoDAO.obter(config, chave);
	}

	@Override
	public void incluirConfiguracaoDAO(Ly_configuracao novo) {
		servicoConfiguracaoDAO.incluir(novo);
	}

	@Override
	public void incluirParamConfiguracaoDAO(Ly_param_configuracao novo) {
		servicoParamConfiguracaoDAO.incluir(novo);		
	}

	@Override
	public void alterarParamConfiguracaoDAO(Ly_param_configuracao velho, Ly_param_configuracao novo) {
		servicoParamConfiguracaoDAO.alterar(velho, novo);		
	}

	@Override
	public void removerParamConfiguracaoDAO(Ly_param_configuracao velho) {
		servicoParamConfiguracaoDAO.remover(velho);
	}

	@Override
	public Ly_param_configuracao obterParamConfiguracaoDAO(String nome, Long chave) {
		return servicoParamConfiguracaoDAO.obter(nome, chave);
	}
	
	/**
	 * Store configuration is read as a ConfigLoja from servicoConfiguracao. It has no parameters.
	 */
	@Override
	public ConfigLoja obterConfigLoja() {
		return servicoConfiguracao.obterConfigLoja();
	}
	
	/**
	 * Uses the DAO's obterOfertaCurso, not buscar. buscarOfertaCurso and this method take the same
	 * Long key but reach different DAO methods.
	 */
	@Override
	public Ly_oferta_curso obterOfertaCurso(Long codOfertaCurso) {
		return servicoOfertaCursoDAO.obterOfertaCurso(codOfertaCurso);
	}
	
	/**
	 * Returns the area for a concurso as a plain String from the area-concurso DAO.
	 */
	@Override
	public String obterArea(String concurso) {
		return servicoAreaConcursoDAO.obterArea(concurso);
	}

	@Override
	public Ly_curso_vest obterCursoConvocado(String candidato, String concurso, String cursoVest) {
		return servicoCandidatoDAO.obterCursoConvocado(candidato, concurso, cursoVest);
	}
	
	public Ly_curso_vest obterCursoVest(String candidato, String concurso, String cursovest) {
		return servicoCursoVestDAO.obter(candidato, concurso, cursovest);
	}
	
	/**
	 * The candidate-by-concurso listing reads from the convocados DAO and takes separate code and
	 * name filters plus one combined course code-or-name filter.
	 */
	@Override
	public List<DataMap> listarCandidatosPorConcurso(String concurso, String candidato,	String nomeCandidato, String codCursoOuNomeCurso, QueryAttributes qa) {
		return servicoConvocadosVestDAO.listarCandidatosPorConcurso(concurso, candidato, nomeCandidato, codCursoOuNomeCurso, qa);
	}
	
	@Override
	public List<Ly_oferta_curso> listarGestaoOfertas(String concurso, String grupo, Long subgrupo, Boolean apenasAtivos, String comOuSemConcurso,
			Date inicio, Date fim, Date inicioInteresse, Date fimInteresse, Short anoIngresso, Byte periodoIngresso, QueryAttributes qa) {
		// There are twelve positional arguments, including four Dates and a boxed Boolean
		// apenasAtivos. Unlike the primitive ativo flags elsewhere, apenasAtivos can be null and
		// is forwarded that way.
		return servicoOfertaCursoDAO.listarGestaoOfertas(concurso, grupo, subgrupo, apenasAtivos, comOuSemConcurso, inicio, fim, inicioInteresse, fimInteresse, anoIngresso, periodoIngresso, qa);
	}

	/**
	 * The per-offer and per-concurso variants share the situacaoCandidato filter and
	 * QueryAttributes. They differ only in their leading key.
	 */
	@Override
	public List<DataMap> listarCandidatosSituacaoPorOferta(Long ofertaCurso, String situacaoCandidato, QueryAttributes qa) {
		return servicoCandidatoDAO.listarCandidatosSituacaoPorOferta(ofertaCurso, situacaoCandidato, qa);	
	}

	@Override
	public List<DataMap> listarCandidatosSituacaoPorConcurso(String cocnurso, String situacaoCandidato, QueryAttributes qa) {
		return servicoCandidatoDAO.listarCandidatosSituacaoPorConcurso(cocnurso, situacaoCandidato, qa);
	}
	
	/**
	 * semConcurso is a primitive boolean, so the offer search always runs in one of its two modes
	 * in servicoOfertaCurso.
	 */
	@Override
	public List<DataMap> buscaOfertaCurso(Long oferta, String descricao, boolean semConcurso) {
		return servicoOfertaCurso.buscaOfertaCurso(oferta, descricao, semConcurso);
	}
	
	/**
	 * Lists extra-option convocations by concurso and candidate name through servicoConcurso, not
	 * through the extra-option DAO used by listarConvocadosExtraOpcao.
	 */
	@Override
	public List<Ly_convocados_extra_opcao> listarConvocadosOpcaoExtra(String concurso, String nomeCandidato) {
		return servicoConcurso.listarConvocadosOpcaoExtra(concurso, nomeCandidato);
	}
	
	/**
	 * Returns a boxed Boolean from the bloco DAO for the given block name and offer. Callers
	 * unboxing it must handle a possible null.
	 */
	@Override
	public Boolean exigeBlocoOferta(String nomeBlocl, Long oferta) {
		return servicoBlocoInscOfertaCursoDAO.exigeBlocoOferta(nomeBlocl, oferta);
	}
	
	/**
	 * Complementary offer data is altered as a pair of DataMaps, old and new, by the offer-course
	 * domain service.
	 */
	@Override
	public void alterarDadosComplementaresOferta(DataMap velho, DataMap novo) {
		servicoOfertaCurso.alterarDadosComplementaresOferta(velho, novo);
	}
	
	/**
	 * Lists the inscription blocks of one offer as DataMap rows from the same DAO that answers
	 * exigeBlocoOferta.
	 */
	@Override
	public List<DataMap> listaBlocosOferta(Long oferta) {
		return servicoBlocoInscOfertaCursoDAO.listaBlocosOferta(oferta);
	}

	
}
