/*
 * Declares the ConfiguracaoON service contract for maintaining configuration and reference tables
 * and for reading typed configuration objects. Most table groups share one shape: an incluir
 * method that takes a new entity, an alterar method that takes the current and the edited record
 * as two arguments, a remover method that takes the entity, and listar methods with optional
 * filter strings that return typed lists. Search and picker methods return DataMap rows or a
 * single DataMap instead. A few executa methods take long lists of codes, dates and Boolean or
 * BigDecimal flags. An interface declares no instance fields, so any shared state or call order
 * belongs to the implementing class.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.HashDataMap;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.hades.nucleo.tabela.Hd_padusuario;
import techne.hades.nucleo.tabela.Hd_tabela;
import techne.hades.nucleo.tabela.Hd_tabelaitem;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.configuracoes.ConfigFacebookAOnline;
import techne.lyceum.configuracoes.ConfigFacebookAOnlineM;
import techne.lyceum.configuracoes.ConfigFacebookDOnline;
import techne.lyceum.configuracoes.ConfigFacebookStore;
import techne.lyceum.configuracoes.ConfigFies;
import techne.lyceum.configuracoes.ConfigGed;
import techne.lyceum.configuracoes.ConfigIngressoSecretariaGeral;
import techne.lyceum.configuracoes.ConfigLinkedinStore;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.configuracoes.ConfigMaxiPago;
import techne.lyceum.configuracoes.ConfigNFSe;
import techne.lyceum.configuracoes.ConfigTechneGateway;
import techne.lyceum.configuracoes.Configuracao;
import techne.lyceum.nucleo.tabela.Ly_agrega_item_cobranca;
import techne.lyceum.nucleo.tabela.Ly_aluno_servico;
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;
import techne.lyceum.nucleo.tabela.Ly_area_docente;
import techne.lyceum.nucleo.tabela.Ly_area_grupo;
import techne.lyceum.nucleo.tabela.Ly_atividades;
import techne.lyceum.nucleo.tabela.Ly_auxiliar;
import techne.lyceum.nucleo.tabela.Ly_aviso_servico;
import techne.lyceum.nucleo.tabela.Ly_bolsa_codlanc;
import techne.lyceum.nucleo.tabela.Ly_cargo;
import techne.lyceum.nucleo.tabela.Ly_cartao;
import techne.lyceum.nucleo.tabela.Ly_cartao_opcoes;
import techne.lyceum.nucleo.tabela.Ly_cartao_operadoras;
import techne.lyceum.nucleo.tabela.Ly_causa_encerr;
import techne.lyceum.nucleo.tabela.Ly_causa_trancamento;
import techne.lyceum.nucleo.tabela.Ly_centro_de_custo;
import techne.lyceum.nucleo.tabela.Ly_centrocusto_natureza;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_colecao_livros;
import techne.lyceum.nucleo.tabela.Ly_conceito;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_config_clisitef;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_conj_aluno;
import techne.lyceum.nucleo.tabela.Ly_conj_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_conta_banco;
import techne.lyceum.nucleo.tabela.Ly_conta_convenio;
import techne.lyceum.nucleo.tabela.Ly_contas_empresa;
import techne.lyceum.nucleo.tabela.Ly_coord_turma;
import techne.lyceum.nucleo.tabela.Ly_correcao_fin_ano_mes;
import techne.lyceum.nucleo.tabela.Ly_correcao_financ;
import techne.lyceum.nucleo.tabela.Ly_curso_externo;
import techne.lyceum.nucleo.tabela.Ly_def_conj_aluno;
import techne.lyceum.nucleo.tabela.Ly_def_conj_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_desc_especial;
import techne.lyceum.nucleo.tabela.Ly_descontos;
import techne.lyceum.nucleo.tabela.Ly_diploma_status_lote;
import techne.lyceum.nucleo.tabela.Ly_doc_logo;
import techne.lyceum.nucleo.tabela.Ly_doc_negoc_online;
import techne.lyceum.nucleo.tabela.Ly_doc_restrito_curso;
import techne.lyceum.nucleo.tabela.Ly_documentos_ingresso;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_encargos_cobranca;
import techne.lyceum.nucleo.tabela.Ly_encargos_opcoes;
import techne.lyceum.nucleo.tabela.Ly_especial;
import techne.lyceum.nucleo.tabela.Ly_evento;
import techne.lyceum.nucleo.tabela.Ly_faixa_empregados;
import techne.lyceum.nucleo.tabela.Ly_faixa_salarial;
import techne.lyceum.nucleo.tabela.Ly_flex_fields;
import techne.lyceum.nucleo.tabela.Ly_funcao;
import techne.lyceum.nucleo.tabela.Ly_gra_elet_ano_per;
import techne.lyceum.nucleo.tabela.Ly_grupo_aluno;
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa;
import techne.lyceum.nucleo.tabela.Ly_grupo_conceito;
import techne.lyceum.nucleo.tabela.Ly_grupo_descontos;
import techne.lyceum.nucleo.tabela.Ly_grupo_encargos;
import techne.lyceum.nucleo.tabela.Ly_grupo_serv_periodo;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao_extras;
import techne.lyceum.nucleo.tabela.Ly_idioma;
import techne.lyceum.nucleo.tabela.Ly_imp_cheque;
import techne.lyceum.nucleo.tabela.Ly_imp_fiscal;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_layout_imp_linhas;
import techne.lyceum.nucleo.tabela.Ly_layout_imp_registros;
import techne.lyceum.nucleo.tabela.Ly_layout_importacao;
import techne.lyceum.nucleo.tabela.Ly_licencas;
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;
import techne.lyceum.nucleo.tabela.Ly_motivo_trancamento;
import techne.lyceum.nucleo.tabela.Ly_motivo_transf;
import techne.lyceum.nucleo.tabela.Ly_motivos_substituicao;
import techne.lyceum.nucleo.tabela.Ly_motivosaida;
import techne.lyceum.nucleo.tabela.Ly_nivel_idioma;
import techne.lyceum.nucleo.tabela.Ly_notas_vest;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_alu;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.tabela.Ly_opcoes_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_opcoes_unid;
import techne.lyceum.nucleo.tabela.Ly_operadoras;
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.tabela.Ly_servico_matricula;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;
import techne.lyceum.nucleo.tabela.Ly_status_doc_ingresso;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_telefones_empresa;
import techne.lyceum.nucleo.tabela.Ly_tipo_ativ_compl;
import techne.lyceum.nucleo.tabela.Ly_tipo_atividade;
import techne.lyceum.nucleo.tabela.Ly_tipo_bolsa;
import techne.lyceum.nucleo.tabela.Ly_tipo_conveniado;
import techne.lyceum.nucleo.tabela.Ly_tipo_desconto;
import techne.lyceum.nucleo.tabela.Ly_tipo_encargos;
import techne.lyceum.nucleo.tabela.Ly_tipo_faculdade;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;
import techne.lyceum.nucleo.tabela.Ly_tipo_nivel_idioma;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;
import techne.lyceum.nucleo.tabela.Ly_titulacao;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_usuario_desc_conc;
import techne.lyceum.nucleo.tabela.Ly_valid_matr_curso;
import techne.lyceum.nucleo.tabela.Ly_validacao_matricula;
import techne.lyceum.nucleo.tabela.Ly_valor_serv_periodo;

/**
 * Every method here is implicitly public and abstract, so the few declarations that spell out
 * public change nothing. Overloaded names such as obterConfigMatricula, listarOpcoes,
 * listarConjuntoAluno and listarHorarioAulas differ in parameter count, so argument count alone
 * picks the variant. Some overload pairs also differ in return type, with typed entities from one
 * and DataMap rows from the other.
 */
public interface ConfiguracaoON {

	/** CONFIGURACAO GERAL */
	<T extends Configuracao> void salvarConfiguracao(T configuracao, String unidadeEnsino, String curso, String nivel);

	/**
	 * Remove as configurações da classe informada.
	 * 
	 * @param classeConfiguracao - classe a ser removida (ConfigFies, ConfigMatricula, etc)
	 * @param identificadorUnidade - identificador da unidade associada ao grupo a ser desabilitado.
	 * @param usuario - usuário efetuando a exclusão
	 */
	<T extends Configuracao> void removerConfiguracao(Class<T> classeConfiguracao, String identificadorUnidade, String usuario);

	/**
	 * The three ingresso lookups return the same ConfigIngressoSecretariaGeral type and differ
	 * only in scope. This one takes no key, the next takes unit, course and level, and the last
	 * takes a student code.
	 */
	ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasico();

	/**
	 * The unidadeEnsino, curso, nivel order matches the last three parameters of
	 * salvarConfiguracao, so the same three strings can be passed to both calls in the same order.
	 * All three are plain Strings, so a swapped pair still compiles.
	 */
	ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoCurso(String unidadeEnsino, String curso, String nivel);

	/**
	 * Keyed by a single student code string. It shares its return type with the two lookups above,
	 * so code that consumes the result works with whichever of the three produced it.
	 */
	ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoAluno(String aluno);

	/** FIES */
	ConfigFies obterConfigFies();

	/** MAXIPAGO */
	ConfigMaxiPago obterConfigMaxiPago();

	/**
	 * Takes no unit or course argument, like obterConfigFies and obterConfigMaxiPago, so its
	 * result cannot vary by those keys through this method. Each of these getters returns its own
	 * Config type, so callers read fields without casting from Configuracao.
	 */
	ConfigCartaoCredito obterConfigCartaoCredito();

	/**
	 * Same no-argument getter shape as its neighbours. The RPS process methods further down
	 * receive their options as separate parameters rather than as a ConfigNFSe argument.
	 */
	ConfigNFSe obterConfigNFSe();

	ConfigTechneGateway obterTechneGateway();

	/**
	 * The getters from here down to obterConfigLinkedinStore each return a separate Config type
	 * and take no arguments. Adding another setting of this kind therefore means a new Config
	 * class plus a new getter declared here.
	 */
	ConfigFacebookAOnline obterConfigFacebookAOnline();

	ConfigFacebookAOnlineM obterConfigFacebookAOnlineM();

	ConfigFacebookDOnline obterConfigFacebookDOnline();

	ConfigFacebookStore obterConfigFacebookStore();

	ConfigLinkedinStore obterConfigLinkedinStore();

	/**
	 * Scoped by unidadeEnsino and curso only, with no nivel, unlike the ingresso lookups. The
	 * single-argument overload below takes a student code instead, and the compiler chooses
	 * between them by argument count.
	 */
	ConfigMatricula obterConfigMatricula(String unidadeEnsino, String curso);

	/**
	 * Takes the configuration as a HashDataMap rather than as the ConfigMatricula that
	 * obterConfigMatricula returns. The written form and the read form are therefore declared with
	 * different types.
	 */
	void salvarConfigMatricula(HashDataMap configMatricula);

	/**
	 * Removal also takes a HashDataMap and has no separate key parameter, so whatever identifies
	 * the configuration to remove travels inside the map.
	 */
	void removerConfigMatricula(HashDataMap configMatricula);

	ConfigMatricula obterConfigMatricula(String aluno);

	/**
	 * Returns an entity of the argument's type. The signature does not promise that the argument
	 * itself is updated, so callers that need values set during inclusion should read them from
	 * the returned object.
	 */
	Ly_tipo_faculdade incluirTipoFaculdade(Ly_tipo_faculdade tipoFaculdade);

	/**
	 * Takes the record as loaded and the edited version as separate objects, so an implementation
	 * has both the old key values and the new ones. Passing one instance for both arguments leaves
	 * no old values to compare. Most alterar methods below use the same Atual/Novo pair.
	 */
	Ly_tipo_faculdade alterarTipoFaculdade(Ly_tipo_faculdade tipoFaculdadeAtual,
			Ly_tipo_faculdade tipoFaculdadeNovo);

	/**
	 * Takes the whole entity rather than a bare key, so callers pass an object they already hold,
	 * for example one returned by listarTipoFaculdade.
	 */
	void removerTipoFaculdade(Ly_tipo_faculdade tipoFaculdade);

	/**
	 * Takes no filter at all. Groups that need paging or sorting take a QueryAttributes argument
	 * instead, as listarDocLogo, listarFlexFields and listarInstituicao do.
	 */
	List<Ly_tipo_faculdade> listarTipoFaculdade();

	Ly_tipo_nivel_idioma incluirTipoNivelIdioma(Ly_tipo_nivel_idioma tipoNivelIdioma);

	Ly_tipo_nivel_idioma alterarTipoNivelIdioma(Ly_tipo_nivel_idioma tipoNivelIdiomaAtual,
			Ly_tipo_nivel_idioma tipoNivelIdiomaNovo);

	void removerTipoNivelIdioma(Ly_tipo_nivel_idioma tipoNivelIdioma);

	List<Ly_tipo_nivel_idioma> listarTipoNivelIdioma();

	/**
	 * Unlike most groups, incluirImpFiscal and alterarImpFiscal return void, so the caller keeps
	 * its own instance and gets no stored copy back.
	 */
	void incluirImpFiscal(Ly_imp_fiscal impFiscal);

	void alterarImpFiscal(Ly_imp_fiscal impFiscalAtual, Ly_imp_fiscal impFiscalNovo);

	void removerImpFiscal(Ly_imp_fiscal impFiscal);

	List<Ly_imp_fiscal> listarImpFiscal();

	Ly_motivosaida incluirMotivoSaida(Ly_motivosaida motivoSaida);

	Ly_motivosaida alterarMotivoSaida(Ly_motivosaida motivoSaidaAtual, Ly_motivosaida motivoSaidaNovo);

	void removerMotivoSaida(Ly_motivosaida motivoSaida);

	List<Ly_motivosaida> listarMotivoSaida();

	Ly_tipo_instituicao incluirTipoInstituicao(Ly_tipo_instituicao tipoInstituicao);

	Ly_tipo_instituicao alterarTipoInstituicao(Ly_tipo_instituicao tipoInstituicaoAtual,
			Ly_tipo_instituicao tipoInstituicaoNovo);

	void removerTipoInstituicao(Ly_tipo_instituicao tipoInstituicao);

	List<Ly_tipo_instituicao> listarTipoInstituicao();

	Ly_tipo_ocorrencia incluirTipoOcorrencia(Ly_tipo_ocorrencia tipoOcorrencia);

	Ly_tipo_ocorrencia alterarTipoOcorrencia(Ly_tipo_ocorrencia tipoOcorrenciaAtual,
			Ly_tipo_ocorrencia tipoOcorrenciaNovo);

	void removerTipoOcorrencia(Ly_tipo_ocorrencia tipoOcorrencia);

	List<Ly_tipo_ocorrencia> listarTipoOcorrencia();

	/**
	 * Returns one Ly_tipo_ocorrencia for a code string. Few groups here have a typed single-record
	 * obter like this, so for most tables a caller finds one record by filtering a listar result.
	 */
	Ly_tipo_ocorrencia obterTipoOcorrencia(String tipoOcorrencia);

	Ly_tipo_conveniado incluirTipoConveniado(Ly_tipo_conveniado tipoConveniado);

	List<Ly_tipo_conveniado> listarTipoConveniado();

	/**
	 * This group's alterar and remover carry the table name with underscores,
	 * alterarLy_tipo_conveniado and removerLy_tipo_conveniado, while incluirTipoConveniado and
	 * listarTipoConveniado do not. Search for both spellings when tracing callers.
	 */
	Ly_tipo_conveniado alterarLy_tipo_conveniado(Ly_tipo_conveniado tipoConveniadoAtual,
			Ly_tipo_conveniado tipoConveniadoNovo);

	void removerLy_tipo_conveniado(Ly_tipo_conveniado tipoConveniado);

	List<Ly_motivos_substituicao> listarMotivosSubstituicao();

	Ly_motivos_substituicao incluirMotivosSubstituicao(Ly_motivos_substituicao motivosSubstituicao);

	Ly_motivos_substituicao alterarMotivosSubstituicao(Ly_motivos_substituicao motivosSubstituicaoAtual,
			Ly_motivos_substituicao motivosSubstituicaoNovo);

	void removerMotivosSubstituicao(Ly_motivos_substituicao motivosSubstituicao);

	Ly_titulacao incluirTitulacao(Ly_titulacao titulacao);

	Ly_titulacao alterarTitulacao(Ly_titulacao titulacaoAtual, Ly_titulacao titulacaoNova);

	void removerTitulacao(Ly_titulacao titulacao);

	List<Ly_titulacao> listarTitulacao();

	Ly_grupo_aluno incluirGrupoAluno(Ly_grupo_aluno grupoAluno);

	Ly_grupo_aluno alterarGrupoAluno(Ly_grupo_aluno grupoAlunoAtual, Ly_grupo_aluno grupoAlunoNovo);

	void removerGrupoAluno(Ly_grupo_aluno grupoAluno);

	List<Ly_grupo_aluno> listarGrupoAluno();

	Ly_status_doc_ingresso incluirStatusDocIngresso(Ly_status_doc_ingresso statusDocIngresso);

	Ly_status_doc_ingresso alterarStatusDocIngresso(Ly_status_doc_ingresso statusDocIngressoAtual,
			Ly_status_doc_ingresso statusDocIngressoNovo);

	void removerStatusDocIngresso(Ly_status_doc_ingresso statusDocIngresso);

	List<Ly_status_doc_ingresso> listarStatusDocIngresso();

	List<Ly_cargo> listarCargo();

	Ly_cargo incluirCargo(Ly_cargo cargo);

	Ly_cargo alterarCargo(Ly_cargo cargoAtual, Ly_cargo cargoNovo);

	void removerCargo(Ly_cargo cargo);

	Ly_documentos_ingresso incluirDocumentosIngresso(Ly_documentos_ingresso documentosIngresso);

	Ly_documentos_ingresso alterarDocumentosIngresso(Ly_documentos_ingresso documentosIngressoAtual,
			Ly_documentos_ingresso documentosIngressoNovo);

	void removerDocumentosIngresso(Ly_documentos_ingresso documentosIngresso);

	List<Ly_documentos_ingresso> listarDocumentosIngresso();

	List<Ly_imp_cheque> listarImpCheque();

	Ly_imp_cheque incluirImpCheque(Ly_imp_cheque impCheque);

	Ly_imp_cheque alterarImpCheque(Ly_imp_cheque impChequeAtual, Ly_imp_cheque impChequeNovo);

	void removerImpCheque(Ly_imp_cheque impCheque);

	/**
	 * alterarConfigClisitef and incluirConfigClisitef return void, as in the fiscal printer group,
	 * so the caller gets no entity back after saving.
	 */
	void alterarConfigClisitef(Ly_config_clisitef configClisitefAtual,
			Ly_config_clisitef configClisitefNova);

	void removerConfigClisitef(Ly_config_clisitef configClisitef);

	List<Ly_config_clisitef> listarConfigClisitef();

	void incluirConfigClisitef(Ly_config_clisitef configClisitef);

	Ly_nivel_idioma incluirNivelIdioma(Ly_nivel_idioma nivelIdioma);

	Ly_nivel_idioma alterarNivelIdioma(Ly_nivel_idioma nivelIdiomaAtual, Ly_nivel_idioma nivelIdiomaNovo);

	void removerNivelIdioma(Ly_nivel_idioma nivelIdioma);

	List<Ly_nivel_idioma> listarNivelIdioma();

	Ly_idioma incluirIdioma(Ly_idioma idioma);

	Ly_idioma alterarIdioma(Ly_idioma idiomaAtual, Ly_idioma idiomaNovo);

	void removerIdioma(Ly_idioma idioma);

	List<Ly_idioma> listarIdioma();

	Ly_faixa_salarial incluirFaixaSalarial(Ly_faixa_salarial faixaSalarial);

	Ly_faixa_salarial alterarFaixaSalarial(Ly_faixa_salarial faixaSalarialAtual,
			Ly_faixa_salarial faixaSalarialNova);

	void removerFaixaSalarial(Ly_faixa_salarial faixaSalarial);

	List<Ly_faixa_salarial> listarFaixaSalarial();

	Ly_grupo_conceito incluirGrupoConceito(Ly_grupo_conceito grupoConceito);

	Ly_grupo_conceito alterarGrupoConceito(Ly_grupo_conceito grupoConceitoAtual,
			Ly_grupo_conceito grupoConceitoNovo);

	void removerGrupoConceito(Ly_grupo_conceito grupoConceito);

	List<Ly_grupo_conceito> listarGrupoConceito();

	Ly_conceito incluirConceito(Ly_conceito conceito);

	Ly_conceito alterarConceito(Ly_conceito conceitoAtual, Ly_conceito conceitoNovo);

	void removerConceito(Ly_conceito conceito);

	/**
	 * Unlike listarGrupoConceito, the concept list needs a grupo code, so a caller must know a
	 * group before it can list concepts. The signature does not say how null or an empty string is
	 * treated.
	 */
	List<Ly_conceito> listarConceito(String grupo);

	Ly_faixa_empregados incluirFaixaEmpregados(Ly_faixa_empregados faixaEmpregados);

	Ly_faixa_empregados alterarFaixaEmpregados(Ly_faixa_empregados faixaEmpregadosAtual,
			Ly_faixa_empregados faixaEmpregadosNova);

	void removerFaixaEmpregados(Ly_faixa_empregados faixaEmpregados);

	List<Ly_faixa_empregados> listarFaixaEmpregados();

	Ly_periodo_letivo incluirPeriodoLetivo(Ly_periodo_letivo periodoLetivo);

	Ly_periodo_letivo alterarPeriodoLetivo(Ly_periodo_letivo periodoLetivoAtual,
			Ly_periodo_letivo periodoLetivoNovo);

	void removerPeriodoLetivo(Ly_periodo_letivo periodoLetivo);

	List<Ly_periodo_letivo> listarPeriodoLetivo();

	/**
	 * Keys the period by a Short year and a Byte period number. listarValidMatrCurso, obterTurma,
	 * listarOpcoes and listarGraEletAnoPer use the same pair of types.
	 */
	Ly_periodo_letivo obterPeriodoLetivo(Short ano, Byte periodo);

	List<Ly_doc_restrito_curso> listarDocRestritoCurso(String curso, String documento);

	Ly_doc_restrito_curso incluirDocRestritoCurso(Ly_doc_restrito_curso docRestritoCurso);

	Ly_doc_restrito_curso alterarDocRestritoCurso(Ly_doc_restrito_curso docRestritoCursoAtual,
			Ly_doc_restrito_curso docRestritoCursoNovo);

	void removerDocRestritoCurso(Ly_doc_restrito_curso docRestritoCurso);

	/**
	 * Takes the name first and the code second. Search methods here do not agree on that order:
	 * buscarCursoExterno, buscarCentroDeCusto and buscaCodLanc take the code first. Both arguments
	 * are Strings, so a swap compiles without complaint.
	 */
	List<DataMap> buscaDocumentos(String nomeDocumento, String codDocumento);

	Ly_layout_importacao incluirLayoutImportacao(Ly_layout_importacao layoutImportacao);

	Ly_layout_importacao alterarLayoutImportacao(Ly_layout_importacao layoutImportacaoAtual,
			Ly_layout_importacao layoutImportacaoNovo);

	void removerLayoutImportacao(Ly_layout_importacao layoutImportacao);

	/**
	 * The three layout groups, importacao, imp_registros and imp_linhas, are each listed by the
	 * same layout string, so one layout code filters all three lists.
	 */
	List<Ly_layout_importacao> listarLayoutImportacao(String layout);

	Ly_layout_imp_registros incluirLayoutImpRegistros(Ly_layout_imp_registros layoutImpRegistros);

	Ly_layout_imp_registros alterarLayoutImpRegistros(
			Ly_layout_imp_registros layoutImpRegistrosAtual,
			Ly_layout_imp_registros layoutImpRegistrosNovo);

	void removerLayoutImpRegistros(Ly_layout_imp_registros layoutImpRegistros);

	List<Ly_layout_imp_registros> listarLayoutImpRegistros(String layout);

	Ly_layout_imp_linhas incluirLayoutImpLinhas(Ly_layout_imp_linhas layoutImpLinhas);

	Ly_layout_imp_linhas alterarLayoutImpLinhas(Ly_layout_imp_linhas layoutImpLinhasAtual,
			Ly_layout_imp_linhas layoutImpLinhasNova);

	void removerLayoutImpLinhas(Ly_layout_imp_linhas layoutImpLinhas);

	List<Ly_layout_imp_linhas> listarLayoutImpLinhas(String layout);

	/**
	 * listarCodigoDeLancamento and listarCodLanc both return List<Ly_cod_lanc> and take no
	 * arguments. Their signatures are identical apart from the name, so nothing here tells the two
	 * apart.
	 */
	Ly_cod_lanc incluirCodigoDeLancamento(Ly_cod_lanc codigoDeLancamento);

	Ly_cod_lanc alterarCodigoDeLancamento(Ly_cod_lanc codigoDeLancamentoAtual,
			Ly_cod_lanc codigoDeLancamentoNovo);

	void removerCodigoDeLancamento(Ly_cod_lanc codigoDeLancamento);

	List<Ly_cod_lanc> listarCodigoDeLancamento();

	List<Ly_cod_lanc> listarCodLanc();

	Ly_encargos_cobranca incluirEncargosCobranca(Ly_encargos_cobranca encargosCobranca);

	Ly_encargos_cobranca alterarEncargosCobranca(Ly_encargos_cobranca encargosCobrancaAtual,
			Ly_encargos_cobranca encargosCobrancaNovo);

	void removerEncargosCobranca(Ly_encargos_cobranca encargosCobranca);

	/**
	 * Charge rows are listed per codigoCobranca. The type list comes from dropTipoEncargos, which
	 * has the same signature shape as listarTipoEncargos further down.
	 */
	List<Ly_encargos_cobranca> listarEncargosCobranca(String codigoCobranca);

	List<Ly_tipo_encargos> dropTipoEncargos();

	Ly_subperiodo_letivo incluirSubperiodoLetivo(Ly_subperiodo_letivo subperiodoLetivo);

	Ly_subperiodo_letivo alterarSubperiodoLetivo(Ly_subperiodo_letivo subperiodoLetivoAtual,
			Ly_subperiodo_letivo subperiodoLetivoNovo);

	void removerSubperiodoLetivo(Ly_subperiodo_letivo subperiodoLetivo);

	/**
	 * Takes the period as Short, while obterPeriodoLetivo and others take it as Byte. A boxed Byte
	 * cannot be passed where Short is declared, so a caller holding a Byte period must convert it
	 * explicitly.
	 */
	List<Ly_subperiodo_letivo> listarSubperiodoLetivo(Short ano, Short periodo);

	Ly_logo_imagem incluirLogoImagem(Ly_logo_imagem logoImagem);

	Ly_logo_imagem alterarLogoImagem(Ly_logo_imagem logoImagemAtual, Ly_logo_imagem logoImagemNova);

	void removerLogoImagem(Ly_logo_imagem logoImagem);

	/**
	 * This single-logo lookup and obterImagem use a String key, while listarDocLogo filters by a
	 * Long codLogo. Moving a logo identifier between these calls therefore needs a conversion.
	 */
	Ly_logo_imagem obterLogoImagem(String identificadorLogo);

	/**
	 * Returns the image as a DataMap of loose columns rather than as a Ly_logo_imagem.
	 * mostrarImagemDoLogo also returns a DataMap, but it is keyed by nome and documento instead of
	 * a logo code.
	 */
	DataMap obterImagem(String codigoLogo);

	List<Ly_logo_imagem> listarLogoImagem(String nome, String documento);

	Ly_doc_logo incluirDocLogo(Ly_doc_logo docLogo);

	Ly_doc_logo alterarDocLogo(Ly_doc_logo docLogoAtual, Ly_doc_logo docLogoNovo);

	void removerDocLogo(Ly_doc_logo docLogo);

	/**
	 * The only method in the logo groups that takes QueryAttributes, so paging or sorting is
	 * available for document-logo links but not for listarLogoImagem.
	 */
	List<Ly_doc_logo> listarDocLogo(Long codLogo, String nome, String documento, QueryAttributes queryAttributes);

	Ly_causa_encerr incluirCausaEncerr(Ly_causa_encerr causa_encerr);

	Ly_causa_encerr alterarCausaEncerr(Ly_causa_encerr causaEncerrAtual,
			Ly_causa_encerr causa_encerrNova);

	void removerCausaEncerr(Ly_causa_encerr causa_encerr);

	List<Ly_causa_encerr> listarCausaEncerr();

	Ly_tipo_bolsa incluirTipoBolsa(Ly_tipo_bolsa tipoBolsa);

	Ly_tipo_bolsa alterarTipoBolsa(Ly_tipo_bolsa tipoBolsaAtual, Ly_tipo_bolsa tipoBolsaNovo);

	void removerTipoBolsa(Ly_tipo_bolsa tipoBolsa);

	/**
	 * The typed list takes a single tipoBolsa filter, while buscarTipoBolsa further down returns
	 * DataMap rows from a code and name search.
	 */
	List<Ly_tipo_bolsa> listarTipoBolsa(String tipoBolsa);

	Ly_sit_detalhe_matricula incluirStatusMatricula(Ly_sit_detalhe_matricula statusMatricula);

	Ly_sit_detalhe_matricula alterarStatusMatricula(Ly_sit_detalhe_matricula statusMatriculaAtual,
			Ly_sit_detalhe_matricula statusMatriculaNovo);

	void removerStatusMatricula(Ly_sit_detalhe_matricula statusMatricula);

	List<Ly_sit_detalhe_matricula> listarStatusMatricula();

	Ly_motivo_trancamento incluirMotivoTrancamento(Ly_motivo_trancamento motivoTrancamento);

	Ly_motivo_trancamento alterarMotivoTrancamento(Ly_motivo_trancamento motivoTrancamentoAtual,
			Ly_motivo_trancamento motivoTrancamentoNovo);

	void removerMotivoTrancamento(Ly_motivo_trancamento motivoTrancamento);

	List<Ly_motivo_trancamento> listarMotivoTrancamento();

	/**
	 * Keyed by nome and documento like listarLogoImagem, but it returns a single DataMap rather
	 * than a list.
	 */
	DataMap mostrarImagemDoLogo(String nome, String documento);

	Ly_curso_externo incluirCursoExterno(Ly_curso_externo cursoExterno);

	Ly_curso_externo alterarCursoExterno(Ly_curso_externo cursoExternoAtual,
			Ly_curso_externo cursoExternoNovo);

	void removerCursoExterno(Ly_curso_externo cursoExterno);

	/**
	 * Three queries cover external courses: a typed list filtered by descricao, a DataMap search
	 * by code and name, and a typed habilitacao list by code and name. The last two take the code
	 * before the name.
	 */
	List<Ly_curso_externo> listarCursoExterno(String descricao);

	List<DataMap> buscarCursoExterno(String codCurso, String nomeCurso);

	List<Ly_curso_externo> listarCursoExternoHabilitacao(String codCurso, String nomeCurso);

	Ly_diploma_status_lote incluirDiplomaStatusLote(Ly_diploma_status_lote diplomaStatusLote);

	Ly_diploma_status_lote alterarDiplomaStatusLote(Ly_diploma_status_lote diplomaStatusLoteAtual,
			Ly_diploma_status_lote diplomaStatusLoteNovo);

	void removerDiplomaStatusLote(Ly_diploma_status_lote diplomaStatusLote);

	List<Ly_diploma_status_lote> listarDiplomaStatusLote();

	/** LICENCAS */
	List<Ly_licencas> listarLicencas();

	Ly_licencas incluirLicenca(Ly_licencas licenca);

	Ly_licencas alterarLicenca(Ly_licencas licencaAtual, Ly_licencas licencaNova);

	void removerLicenca(Ly_licencas licenca);

	/** EMPRESAS */
	List<Ly_empresa> listarEmpresas();

	/**
	 * Takes the name before the code, the reverse of listarEmpresas(empresa, nome) further down,
	 * which also returns DataMap rows. Both pairs are Strings, so the order has to be checked at
	 * each call.
	 */
	List<DataMap> buscaEmpresas(String nomeEmpresa, String codEmpresa);

	/**
	 * Returns a list despite the obter prefix, filtered by an empresa string.
	 * obterTelefonesEmpresa and obterContasEmpresa take the same kind of key and return lists of
	 * their own entities.
	 */
	List<Ly_empresa> obterEmpresas(String empresa);

	/**
	 * This bank search takes nome then codigo, while listarBancosBoleto takes banco then
	 * nomeBanco. Bank codes are Strings in these two methods but Short in the agency and account
	 * boleto lookups.
	 */
	List<DataMap> buscaBancos(String nomeBanco, String codBanco);

	Ly_empresa incluirEmpresa(Ly_empresa empresa);

	Ly_empresa alterarEmpresa(Ly_empresa empresaAtual, Ly_empresa empresaNova);

	void removerEmpresa(Ly_empresa empresa);

	/** TELEFONES_EMPRESA */
	List<Ly_telefones_empresa> listarTelefonesEmpresa();

	List<Ly_telefones_empresa> obterTelefonesEmpresa(String empresa);

	Ly_telefones_empresa incluirTelefoneEmpresa(Ly_telefones_empresa telefoneEmpresa);

	Ly_telefones_empresa alterarTelefoneEmpresa(Ly_telefones_empresa telefoneEmpresaAtual,
			Ly_telefones_empresa telefoneEmpresaNovo);

	void removerTelefoneEmpresa(Ly_telefones_empresa telefoneEmpresa);

	/** CONTAS_EMPRESA */
	List<Ly_contas_empresa> listarContasEmpresa();

	List<Ly_contas_empresa> obterContasEmpresa(String empresa);

	Ly_contas_empresa incluirContaEmpresa(Ly_contas_empresa contaEmpresa);

	Ly_contas_empresa alterarContaEmpresa(Ly_contas_empresa contaEmpresaAtual,
			Ly_contas_empresa contaEmpresaNova);

	void removerContaEmpresa(Ly_contas_empresa contaEmpresa);

	/** PAPEL_PESSOA */
	List<Ly_papel_pessoa> listarPapelPessoa();

	Ly_papel_pessoa incluirPapelPessoa(Ly_papel_pessoa papelPessoa);

	Ly_papel_pessoa alterarPapelPessoa(Ly_papel_pessoa papelPessoaAtual,
			Ly_papel_pessoa papelPessoaNovo);

	void removerPapelPessoa(Ly_papel_pessoa papelPessoa);

	/** CAUSA_TRANCAMENTO */
	List<Ly_causa_trancamento> listarCausaTrancamento();

	Ly_causa_trancamento incluirCausaTrancamento(Ly_causa_trancamento causaTrancamento);

	Ly_causa_trancamento alterarCausaTrancamento(Ly_causa_trancamento causaTrancamentoAtual,
			Ly_causa_trancamento causaTrancamentoNova);

	void removerCausaTrancamento(Ly_causa_trancamento causaTrancamento);

	/** INSTITUICAO */
	List<Ly_instituicao> listarInstituicao();

	/**
	 * Takes a unit name filter and a concurso code, and getUnidadeVest takes a unit code and the
	 * same concurso. One call can therefore search and the other can resolve the chosen code to a
	 * single DataMap.
	 */
	List<Ly_instituicao> listarUnidadeVest(String nomeUnidade, String concurso);

	DataMap getUnidadeVest(String codUnidade, String concurso);

	Ly_instituicao incluirInstituicao(Ly_instituicao instituicao);

	Ly_instituicao alterarInstituicao(Ly_instituicao instituicaoAtual, Ly_instituicao instituicaoNova);

	void removerInstituicao(Ly_instituicao instituicao);

	/**
	 * buscaInstituicoes takes the name then the code, while buscarInstituicoes further down takes
	 * the code then the name. The two method names differ by one letter, so check which one a
	 * caller binds to.
	 */
	List<DataMap> buscaInstituicoes(String nomeInstituicao, String codInstituicao);

	List<Ly_instituicao> listarInstituicao(String descricao, QueryAttributes queryAttributes);

	/**
	 * Returns DataMap rows, whereas listarTipoInstituicao returns typed Ly_tipo_instituicao
	 * entities. Neither takes arguments.
	 */
	List<DataMap> listarTiposInstituicao();

	List<DataMap> buscaMantenedora(String nomeMantenedora, String codMantenedora);

	/**
	 * Takes only a CEP string and returns a list, so one postal code can yield several rows. The
	 * signature does not fix whether the CEP is formatted or digits only.
	 */
	List<DataMap> buscaLogradouroPorCEP(String cep);

	/** DEF_CONJ_ALUNO */
	Ly_def_conj_aluno incluirDefConjAluno(Ly_def_conj_aluno defConjAluno);

	Ly_def_conj_aluno alterarDefConjAluno(Ly_def_conj_aluno defConjAlunoAtual,
			Ly_def_conj_aluno defConjAlunoNovo);

	void removerDefConjAluno(Ly_def_conj_aluno defConjAluno);

	List<Ly_def_conj_aluno> listarDefConjAluno();

	/** FLEX_FIELDS */
	Ly_flex_fields incluirFlexFields(Ly_flex_fields flexFields);

	Ly_flex_fields alterarFlexFields(Ly_flex_fields flexFieldsAtual, Ly_flex_fields flexFieldsNovo);

	void removerFlexFields(Ly_flex_fields flexFields);

	/**
	 * The tabela argument selects which table's flex fields are listed. listarTabelas also returns
	 * Ly_flex_fields, so the table list and the field list share one entity type.
	 */
	List<Ly_flex_fields> listarFlexFields(String tabela, QueryAttributes queryAttributes);

	List<Ly_flex_fields> listarTabelas();

	/**
	 * Takes only a table name and a flexfield name, not a Ly_flex_fields entity, so callers
	 * identify the target by those two strings alone.
	 */
	void alterarParaNull(String tabela, String flexfield);

	/** CONTA_BANCO */
	Ly_conta_banco incluirContaBanco(Ly_conta_banco contaBanco);

	Ly_conta_banco alterarContaBanco(Ly_conta_banco contaBancoAtual, Ly_conta_banco contaBancoNova);

	void removerContaBanco(Ly_conta_banco contaBanco);

	/**
	 * Bank accounts are filtered by banco and agencia, and listarContaConvenio adds the account as
	 * a third filter. The filters therefore chain banco, agencia, conta, then convenio.
	 */
	List<Ly_conta_banco> listarContaBanco(String banco, String agencia);

	/** CONTA_CONVENIO */
	Ly_conta_convenio incluirContaConvenio(Ly_conta_convenio contaConvenio);

	Ly_conta_convenio alterarContaConvenio(Ly_conta_convenio contaConvenioAtual,
			Ly_conta_convenio contaConvenioNova);

	void removerContaConvenio(Ly_conta_convenio contaConvenio);

	List<Ly_conta_convenio> listarContaConvenio(String banco, String agencia, String contaBanco);

	/** COORD_TURMA */
	List<DataMap> listarCoordenadorTurma(String curso, Long gradeID, String grade, String numeroFuncionario, Short ano, Byte semestre);

	Ly_coord_turma incluirCoordenadorTurma(Ly_coord_turma coord_turma);

	/**
	 * The parameters are named coord_turmaOld and coord_turma. The old record still comes first
	 * and the new one second, the same order as the Atual/Novo pairs elsewhere.
	 */
	Ly_coord_turma alterarCoordenadorTurma(Ly_coord_turma coord_turmaOld,
			Ly_coord_turma coord_turma);

	void removerCoordenadorTurma(Ly_coord_turma coord_turma);

	/** CADASTRO TIPO ATIVIDADE COMPLEMENTAR */
	List<Ly_tipo_ativ_compl> listarTipoAtivCompl();

	Ly_tipo_ativ_compl incluirTipoAtivCompl(Ly_tipo_ativ_compl tipoAtivCompl);

	Ly_tipo_ativ_compl alterarTipoAtivCompl(Ly_tipo_ativ_compl tipoAtivComplAtual,
			Ly_tipo_ativ_compl tipoAtivComplNovo);

	void removerTipoAtivCompl(Ly_tipo_ativ_compl tipoAtivCompl);

	/** MOTIVO_TRANSF */
	Ly_motivo_transf incluirMotivo_Transf(Ly_motivo_transf motivoTransf);

	Ly_motivo_transf alterarMotivo_Transf(Ly_motivo_transf motivoTransfAtual,
			Ly_motivo_transf motivoTransfNovo);

	void removerMotivo_Transf(Ly_motivo_transf motivoTransf);

	List<Ly_motivo_transf> listarMotivo_Transf();

	/** VALIDACAO_MATRICULA */
	Ly_validacao_matricula incluirValidacao_Matricula(Ly_validacao_matricula validacaoMatricula);

	Ly_validacao_matricula alterarValidacao_Matricula(Ly_validacao_matricula validacaoMatriculaAtual,
			Ly_validacao_matricula validacaoMatriculaNova);

	void removerValidacao_Matricula(Ly_validacao_matricula validacaoMatricula);

	List<Ly_validacao_matricula> listarValidacao_Matricula();

	/**
	 * listarValidacao_Matricula() and listarValidacaoMatricula(validacao, descricao) differ only
	 * by an underscore and their arguments. Both return typed lists, so pick by whether a code and
	 * description filter is needed.
	 */
	List<Ly_validacao_matricula> listarValidacaoMatricula(String validacao, String descricao);

	/** GRA_ELET_ANO_PER */
	List<Ly_gra_elet_ano_per> listarGraEletAnoPer(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String grupo);

	/**
	 * Takes the course code before the name and returns DataMap rows for a picker.
	 */
	List<DataMap> buscarCurso(String curso, String nomeCurso);

	Ly_gra_elet_ano_per incluirGraEletAnoPer(Ly_gra_elet_ano_per graEletAnoPer);

	Ly_gra_elet_ano_per alterarGraEletAnoPer(Ly_gra_elet_ano_per graEletAnoPerAtual,
			Ly_gra_elet_ano_per graEletAnoPerNovo);

	void removerGraEletAnoPer(Ly_gra_elet_ano_per graEletAnoPer);

	/**
	 * The next five lists form a cascade: each takes every selection of the one before plus one
	 * more, from curso to turno, curriculo, grupoDisciplina and disciplina. A screen must
	 * therefore resolve the earlier choices before it asks for the later list.
	 */
	List<DataMap> listarTurno(String curso);

	List<DataMap> listarCurriculo(String curso, String turno);

	List<DataMap> listarGruposDisciplinas(String curso, String turno, String curriculo);

	List<DataMap> listarDisciplina(String curso, String turno, String curriculo, String grupoDisciplina);

	List<DataMap> listarSerie(String curso, String turno, String curriculo, String grupoDisciplina, String disciplina);

	/**
	 * Takes the same six parameters, in the same order and types, as listarGraEletAnoPer, so the
	 * filter used to list electives can be passed unchanged. It returns void, so the caller has to
	 * list again to see what was added.
	 */
	void incluirDisciplinasEmLote(Short ano, Byte periodo, String curso, String turno, String curriculo, String grupo);

	/** ATIVIDADES */
	Ly_atividades incluirAtividades(Ly_atividades atividades);

	Ly_atividades alterarAtividades(Ly_atividades atividadesAtual, Ly_atividades atividadesNovas);

	void removerAtividades(Ly_atividades atividades);

	List<Ly_atividades> listarAtividades(String atividades);

	/**
	 * Searches by code then description and returns DataMap rows, while listarAtividades returns
	 * typed entities filtered by a single code.
	 */
	List<DataMap> buscarAtividades(String atividades, String descricao);

	List<DataMap> buscarInstituicoes(String instituicao, String nome);

	List<DataMap> listarEixo();

	/** TELA VALID_MATR_CURSO */

	List<Ly_valid_matr_curso> listarValidMatrCurso(String curso, Short ano, Byte periodo);

	Ly_valid_matr_curso incluirValidMatrCurso(Ly_valid_matr_curso validMatrCurso);

	Ly_valid_matr_curso alterarValidMatrCurso(Ly_valid_matr_curso validMatrCursoAtual,
			Ly_valid_matr_curso validMatrCursoNova);

	void removerValidMatrCurso(Ly_valid_matr_curso validMatrCurso);

	/**
	 * Searches by code then name, giving DataMap rows for picking a validation before it is
	 * attached to a course through the typed methods above.
	 */
	List<DataMap> buscarValidMatrCurso(String codValidacao, String nomeValidacao);

	/**
	 * Takes curso as Short and turno as Byte, while the neighbouring course methods pass curso as
	 * a String. A course code held as a String must be converted before this call.
	 */
	void replicaValidacoes(String tipo, Short curso, Byte turno);

	/** TELAS FUNCAO */
	List<Ly_funcao> listarFuncao();

	Ly_funcao incluirFuncao(Ly_funcao funcao);

	Ly_funcao alterarFuncao(Ly_funcao funcaoAtual, Ly_funcao funcaoNova);

	void removerFuncao(Ly_funcao funcao);

	/** TELAS LY_CONJUNTO ALUNO */
	Ly_conj_aluno incluirConjuntoAluno(Ly_conj_aluno conjuntoAluno);

	Ly_conj_aluno alterarConjuntoAluno(Ly_conj_aluno conjuntoAlunoAtual,
			Ly_conj_aluno conjuntoAlunoNovo);

	void removerConjuntoAluno(Ly_conj_aluno conjuntoAluno);

	/**
	 * Two overloads exist: this one filters by conj_aluno and accepts QueryAttributes, and the
	 * no-argument one returns the list unfiltered.
	 */
	List<Ly_conj_aluno> listarConjuntoAluno(String conj_aluno, QueryAttributes queryAttributes);

	List<Ly_conj_aluno> listarConjuntoAluno();

	/**
	 * A separate destination list keyed by conj_aluno, returning the same entity type as
	 * listarConjuntoAluno.
	 */
	List<Ly_conj_aluno> listarConjuntoDestinoAluno(String conj_aluno);

	/**
	 * Returns void, so a query it rejects can reach the caller only as an exception. Nothing in
	 * the interface forces it to run before executarConsulta with the same string.
	 */
	void verificarConsulta(String consulta);

	/**
	 * Takes the query text and the target conjunto code and returns nothing. Its effect is visible
	 * only by listing the set again.
	 */
	void executarConsulta(String consulta, String conjunto);

	/**
	 * Accepts an array of matriculas, so a whole selection moves in one call. codigoCs and cd are
	 * plain Strings whose meaning the signature does not fix.
	 */
	void transfereAlunos(String[] matriculas, String codigoCs, String cd);

	/**
	 * Ly_auxiliar has listar, incluir and remover but no alterar, so changing such a record
	 * through this interface means removing it and including it again.
	 */
	List<Ly_auxiliar> listarAuxiliar();

	Ly_auxiliar incluirAuxiliar(Ly_auxiliar auxiliar);

	void removerAuxiliar(Ly_auxiliar auxiliar);

	List<Ly_colecao_livros> listarColecaoLivros();

	Ly_colecao_livros incluirColecaoLivros(Ly_colecao_livros colecaoLivros);

	Ly_colecao_livros alterarColecaoLivros(Ly_colecao_livros colecaoLivrosAtual,
			Ly_colecao_livros colecaoLivrosNova);

	void removerColecaoLivros(Ly_colecao_livros colecaoLivros);

	/**
	 * Only a list is declared for Ly_evento, with no filter and no write methods.
	 */
	List<Ly_evento> listarEvento();

	/** TELA TIPO DE ATIVIDADE */
	Ly_tipo_atividade incluirTipoAtiv(Ly_tipo_atividade tipoAtiv);

	Ly_tipo_atividade alterarTipoAtiv(Ly_tipo_atividade tipoAtivAtual, Ly_tipo_atividade tipoAtivNovo);

	void removerTipoAtiv(Ly_tipo_atividade tipoAtiv);

	List<Ly_tipo_atividade> listarTipoAtiv();

	/**
	 * Overloads the no-argument listarTipoAtiv with a code and description filter. Both return
	 * typed entities.
	 */
	List<Ly_tipo_atividade> listarTipoAtiv(String tipoAtividade, String descricao);

	/***
	 * TELA HORÁRIOS PADRÕES
	 */
	Ly_hor_padrao incluirHorarioPadrao(Ly_hor_padrao horarioPadrao);

	Ly_hor_padrao alterarHorarioPadrao(Ly_hor_padrao horarioPadraoAtual,
			Ly_hor_padrao horarioPadraoNovo);

	void removerHorarioPadrao(Ly_hor_padrao horarioPadrao);

	List<Ly_hor_padrao> listarHorarioPadrao();

	Ly_hor_padrao_extras incluirHorarioPadraoExtra(Ly_hor_padrao_extras horarioPadraoExtra);

	Ly_hor_padrao_extras alterarHorarioPadraoExtra(Ly_hor_padrao_extras horarioPadraoExtraAtual,
			Ly_hor_padrao_extras horarioPadraoExtraNovo);

	void removerHorarioPadraoExtra(Ly_hor_padrao_extras horarioPadraoExtra);

	/**
	 * dia_semana and aula are Strings here, while listarAulas below takes diaSemana as Byte and
	 * aula as Short, so values passed between these calls need conversion.
	 */
	List<Ly_hor_padrao_extras> listarHorarioPadraoExtras(String hor_padrao, String dia_semana, String aula);

	/**
	 * Takes faculdade before turno, while listarHorarioAulas takes turno before faculdade. All
	 * four overlapping filters appear in both, so the order is easy to swap.
	 */
	List<Ly_hor_oper> listarAulas(String faculdade, String turno, Byte diaSemana, Short aula);

	/** AGREGA_ITEM_COBRANCA */
	List<Ly_agrega_item_cobranca> listarAgregaItemCobranca();

	/**
	 * Takes the code before the name, the reverse of buscaEmpresas, and returns DataMap rows.
	 */
	List<DataMap> listarEmpresas(String empresa, String nome);

	/**
	 * This is the inclusion method for Ly_agrega_item_cobranca even though its name does not say
	 * so. No incluirAgregaItemCobranca is declared.
	 */
	Ly_agrega_item_cobranca incluirNaMao(Ly_agrega_item_cobranca agregaItemCobranca);

	Ly_agrega_item_cobranca alterarAgregaItemCobranca(Ly_agrega_item_cobranca agregaItemCobrancaAtual,
			Ly_agrega_item_cobranca agregaItemCobrancaNovo);

	void removerAgregaItemCobranca(Ly_agrega_item_cobranca agregaItemCobranca);

	/** ALUNO_SERVICO */
	Ly_aluno_servico incluirAlunoServico(Ly_aluno_servico alunoServico);

	Ly_aluno_servico alterarAlunoServico(Ly_aluno_servico alunoServicoAtual,
			Ly_aluno_servico alunoServicoNovo);

	void removerAlunoServico(Ly_aluno_servico alunoServico);

	List<Ly_aluno_servico> listarAlunoServico(String servico, String grupo);

	/**
	 * Search takes the description before the code. buscaServicoPagamentoCurso and
	 * buscaServicoAssociadoPagamento use the same order.
	 */
	List<DataMap> buscaAlunoServico(String descrServico, String codServico);

	/**
	 * Returns Ly_aluno_servico rows even though its name mentions groups. listarGrupoDeAlunos and
	 * listarGrupoAluno are the ones that return Ly_grupo_aluno.
	 */
	List<Ly_aluno_servico> listaGrupoAlunoServico();

	/** TELA VALOR_SERV_PERIODO */
	Ly_valor_serv_periodo incluirValorServicoPeriodo(Ly_valor_serv_periodo valorServicoPeriodo);

	Ly_valor_serv_periodo alterarValorServicoPeriodo(Ly_valor_serv_periodo valorServicoPeriodoAtual,
			Ly_valor_serv_periodo valorServicoPeriodoNovo);

	void removerValorServicoPeriodo(Ly_valor_serv_periodo valorServicoPeriodo);

	/**
	 * Year is a Short but the period is a String here, unlike the Byte period used by
	 * obterPeriodoLetivo. listarGrupoServicoPeriodo uses the same Short and String pair.
	 */
	List<Ly_valor_serv_periodo> listarValorServicoPeriodo(String servico, Short ano, String periodo);

	List<DataMap> buscaServicoPagamentoCurso(String descrServico, String codServico);

	/** GRUPO_SERVICO_PERIODO */

	Ly_grupo_serv_periodo incluirGrupoServicoPeriodo(Ly_grupo_serv_periodo grupoServicoPeriodo);

	Ly_grupo_serv_periodo alterarGrupoServicoPeriodo(Ly_grupo_serv_periodo grupoServicoPeriodoAtual,
			Ly_grupo_serv_periodo grupoServicoPeriodoNovo);

	void removerGrupoServicoPeriodo(Ly_grupo_serv_periodo grupoServicoPeriodo);

	List<Ly_grupo_serv_periodo> listarGrupoServicoPeriodo(String servico, String grupo, Short ano,
			String periodo);

	List<DataMap> buscaServicoAssociadoPagamento(String descrServico, String codServico);

	/** GRUPO_ALUNO */
	List<Ly_grupo_aluno> listarGrupoDeAlunos();

	/** TELA CONJ_RESP_FINAN */
	Ly_conj_resp_finan incluirConjRespFinan(Ly_conj_resp_finan conjRespFinan);

	/**
	 * No alterar is declared for Ly_conj_resp_finan, so a change means removing the record and
	 * including it again.
	 */
	void removerConjRespFinan(Ly_conj_resp_finan conjRespFinan);

	/**
	 * Overloaded by listarConjRespFinan(curso, tipo) further down, which returns DataMap rows
	 * instead of typed entities.
	 */
	List<Ly_conj_resp_finan> listarConjRespFinan(String conjunto);

	/**
	 * Returns definitions of financial responsible sets with the same type as
	 * listarDefConjRespFinan, and neither takes arguments.
	 */
	List<Ly_def_conj_resp_finan> obterConjRespFinan();

	/** SERVICO_MATRICULA */
	Ly_servico_matricula incluirServicoMatricula(Ly_servico_matricula servicoMatricula);

	Ly_servico_matricula alterarServicoMatricula(Ly_servico_matricula servicoMatriculaAtual,
			Ly_servico_matricula servicoMatriculaNovo);

	void removerServicoMatricula(Ly_servico_matricula servicoMatricula);

	/**
	 * Year and period are Strings here, and the filters are followed by QueryAttributes. All seven
	 * filters are Strings in a row, so their order is checked only by reading the call.
	 */
	List<Ly_servico_matricula> listarServicoMatricula(String servico, String unidFisica, String ano,
			String periodo, String planoPag, String grupoEncargo, String grupoDesconto, QueryAttributes queryAttributes);

	/**
	 * Has the same signature as listarTurno apart from the trailing s. Both take a course string
	 * and return DataMap rows.
	 */
	List<DataMap> listarTurnos(String curso);

	/** OPCOES_BOLETO */
	void incluirOpcoesBoleto(Ly_opcoes_boleto opcoesBoleto);

	/**
	 * incluirOpcoesBoleto and alterarOpcoesBoleto return void, so the caller gets no stored entity
	 * back.
	 */
	void alterarOpcoesBoleto(Ly_opcoes_boleto opcoesBoletoAtual,
			Ly_opcoes_boleto opcoesBoletoNova);

	void removerOpcoesBoleto(Ly_opcoes_boleto opcoesBoleto);

	/**
	 * Fetches one Ly_opcoes_boleto by a Long company code, while listarOpcoesBoleto filters by
	 * banco, agencia, conta and carteira, all Strings.
	 */
	Ly_opcoes_boleto obterOpcoesBoleto(Long codEmpresa);

	List<Ly_opcoes_boleto> listarOpcoesBoleto(String banco, String agencia, String conta, String carteira);

	/** BUSCA BANCOS BOLETO */
	List<DataMap> listarBancosBoletoSearch(String nomeBanco);

	/**
	 * Bank code is a String in this lookup and in listarBancosBoleto, while the agency and account
	 * lookups below take banco as Short.
	 */
	DataMap getBancosBoletoSearch(String banco);

	List<DataMap> listarBancosBoleto(String banco, String nomeBanco);

	/**
	 * Here banco comes last and is a Short, after the agency code and name strings.
	 */
	List<DataMap> listarAgenciaBoleto(String agencia, String nomeAgencia, Short banco);

	/** BUSCA CONTA BANCARIA BOLETO */
	List<DataMap> listarContaBancariaBoleto(String contaBanco, String titular, Short banco,
			String agencia);

	/**
	 * Search and get pairs work together: the list form filters by name or holder, and the get
	 * form resolves one chosen code within the same bank, returning a single DataMap.
	 */
	List<DataMap> listarAgenciasBoletoSearch(String nomeAgencia, Short banco);

	DataMap getAgenciasBoletoSearch(String agencia, Short banco);

	List<DataMap> listarContasBoletoSearch(String titular, String agencia, Short banco);

	/**
	 * The key here is contaBancaria, agencia, then a Short banco, so narrowing runs from the most
	 * specific code to the least.
	 */
	DataMap getContaBoletoSearch(String contaBancaria, String agencia, Short banco);

	/** BUSCA CARTEIRA BOLETO */
	List<DataMap> listarCarteirasBoleto(String banco, String agencia, String conta);

	Ly_aviso_servico incluirAvisoServico(Ly_aviso_servico avisoServico);

	Ly_aviso_servico alterarAvisoServico(Ly_aviso_servico avisoServicoAtual,
			Ly_aviso_servico avisoServicoNovo);

	void removerAvisoServico(Ly_aviso_servico avisoServico);

	/**
	 * Filters by student, notice code and user, plus a dtIni to dtFim range of java.util.Date
	 * values.
	 */
	List<Ly_aviso_servico> listarAvisoServico(String aluno, String aviso, Date dtIni,
			Date dtFim, String usuario);

	/**
	 * Takes the name before the code, while listarUsuarios further down takes the user code before
	 * the name.
	 */
	List<DataMap> buscaUsuario(String nomeUsuario, String codUsuario);

	/**
	 * COMPONENTES DA TELA OPERADORAS
	 */
	Ly_operadoras alterarOperadoras(Ly_operadoras operadorasAtual, Ly_operadoras operadorasNovas);

	/**
	 * Only alterar and listar are declared for Ly_operadoras, so operators cannot be added or
	 * removed through this interface.
	 */
	List<Ly_operadoras> listarOperadoras();

	/**
	 * COMPONENTES DA TELA CARTAO
	 */
	Ly_cartao incluirCartao(Ly_cartao cartao);

	Ly_cartao alterarCartao(Ly_cartao cartaoAtual, Ly_cartao cartaoNovo);

	void removerCartao(Ly_cartao cartao);

	/**
	 * The card group has the usual four methods. Ly_cartao_opcoes and Ly_cartao_operadoras have
	 * their own groups further down.
	 */
	List<Ly_cartao> listarCartao();

	/**
	 * Método responsável por listar a tabela LY_ESPECIAL
	 */
	List<Ly_especial> listarEspecial(String candidato, String concurso, String tipo_func, String unidade_trab);

	/**
	 * Método responsável por incluir um registro na tabela LY_ESPECIAL
	 * 
	 * @param especial - 
	 * @return
	 */
	Ly_especial incluirEspecial(Ly_especial especial);

	/**
	 * Método responsável por alterar um registro na tabela LY_ESPECIAL
	 * 
	 * @param especialAtual
	 * @param especialNovo
	 * @return
	 */
	Ly_especial alterarEspecial(Ly_especial especialAtual, Ly_especial especialNovo);

	/**
	 * Método responsável por remover um registro na tabela LY_ESPECIAL
	 * 
	 * @param especial
	 */
	void removerEspecial(Ly_especial especial);

	/**
	 * Takes a filtro string in addition to code and description, so one method serves searches
	 * over different general-table item sets.
	 */
	List<DataMap> listarItensTabelaGeralSearch(String filtro, String codigo, String descricao);

	/* CARTAO OPERADORAS */

	public Ly_cartao_operadoras incluirCartaoOperadoras(Ly_cartao_operadoras cartaoOperadoras);

	/**
	 * These card-operator methods spell out public, which changes nothing in an interface. Their
	 * parameters use the Atual/Nova naming.
	 */
	public Ly_cartao_operadoras alterarCartaoOperadoras(
			Ly_cartao_operadoras cartaoOperadorasAtual,
			Ly_cartao_operadoras cartaoOperadorasNova);

	public void removerCartaoOperadoras(Ly_cartao_operadoras cartaoOperadoras);

	public List<Ly_cartao_operadoras> listarCartaoOperadoras();

	/* NATUREZA CEN_CUST */

	List<Ly_centrocusto_natureza> listarCentroCustoNatureza();

	/**
	 * Inclusion for the centre-of-cost nature table. Its search, buscaNatureza, takes the code
	 * first, while buscaCentroDeCusto takes the name first.
	 */
	Ly_centrocusto_natureza incluirCentroCustoNatureza(
			Ly_centrocusto_natureza natureza);

	/* ALTERAR NATUREZA */

	Ly_centrocusto_natureza alterarCentroCustoNatureza(
			Ly_centrocusto_natureza naturezaAtual, Ly_centrocusto_natureza naturezaNova);

	/**
	 * Takes the entity under the parameter name centrocusto_natureza, while the other methods of
	 * the group use natureza and naturezaAtual or naturezaNova.
	 */
	void removerCentroCustoNatureza(Ly_centrocusto_natureza centrocusto_natureza);

	/* BUSCA CENTROS DE CUSTO */

	List<DataMap> buscaCentroDeCusto(String nomeCentroDeCusto, String codCentroDeCusto);

	/* BUSCA NATUREZA CEN_CUST */

	List<DataMap> buscaNatureza(String codigo, String nome);

	/* USUARIO DESCONTOCONCEDIDO */

	List<Ly_usuario_desc_conc> listarUsuarioDescConc();

	/* INCLUIR DESCONTOCONCEDIDO */

	Ly_usuario_desc_conc incluirUsuarioDescConc(
			Ly_usuario_desc_conc usuario_desc_conc);

	/* ALTERAR DESCONTO CONCEDIDO */

	Ly_usuario_desc_conc alterarUsuarioDescConc(
			Ly_usuario_desc_conc usuarioDescConcAtual,
			Ly_usuario_desc_conc usuarioDescConcNova);

	/**
	 * Closes the Ly_usuario_desc_conc group. As elsewhere, removal takes the whole entity.
	 */
	void removerUsuarioDescConc(Ly_usuario_desc_conc usuario_desc_conc);


	/**
	 * Método para listar os dados da tabela LY_CARTAO_OPCOES
	 * 
	 */
	List<Ly_cartao_opcoes> listarCartaoOpcoes();


	/**
	 * Método para incluir um registro na tabela LY_CARTAO_OPCOES
	 * 
	 */
	Ly_cartao_opcoes incluirCartaoOpcoes(Ly_cartao_opcoes cartaoOpcoes);


	/**
	 * Método para alterar um registro na tabela LY_CARTAO_OPCOES
	 * 
	 */
	Ly_cartao_opcoes alterarCartaoOpcoes(Ly_cartao_opcoes cartaoOpcoesAtual,
			Ly_cartao_opcoes cartaoOpcoesNova);


	/**
	 * Método para remover um registro da tabela LY_CARTAO_OPCOES
	 * 
	 */
	void removerCartaoOpcoes(Ly_cartao_opcoes cartaoOpcoes);

	/**
	 * 
	 *  Método responsável pela validação de exclusão na tela Ly_cartao_opcoes
	 * 
	 */
	List<Ly_cartao_opcoes> obterCartaoPagamento(String codigoPagamento);

	/**
	 * METODO PARA OBTER A CONFIGURACAO DO GATEWAY
	 * 
	 */
	List<DataMap> obterGatewayInsper();
	

	/******************************************************************************* 
	 * POPULAR GRID DESC_ESPECIAL 
	 *******************************************************************************/

	/**
	 * Método para listar a tabela Ly_desc_especial
	 * 
	 */
		List<Ly_desc_especial> listarDescEspecial(String curso, String turno, String curriculo, String unidade, String concurso);
		
	/******************************************************************************* 
	 * INSERIR DADOS 
	 *******************************************************************************/

	/**
	 * Método para incluir na tabela Ly_desc_especial
	 * 
	 */
		Ly_desc_especial incluirDescEspecial(Ly_desc_especial descEspecial);
		
	/******************************************************************************* 
	 * ALTERAR DADOS 
	 *******************************************************************************/

	/**
	 * Método para alterar um registro na tabela Ly_desc_especial
	 * 
	 */
		Ly_desc_especial alterarDescEspecial(Ly_desc_especial descEspecialAtual,
				Ly_desc_especial descEspecialNovo);
		
		/**
		 * Método para remover um registro na tabela Ly_desc_especial
		 * 
		 */
		void removerDescEspecial(Ly_desc_especial descEspecial);

		/**
		 * 
		 * Método para listar os dados da tabela LY_CENTRO_DE_CUSTO
		 * 
		 */
		List<Ly_centro_de_custo> listarCentroDeCusto(String centrocusto, String natureza, String codlanc);
		
		/**
		 * Método para incluir um registro na tabela LY_CENTRO_DE_CUSTO
		 * 
		 */
		Ly_centro_de_custo incluirCentroDeCusto(Ly_centro_de_custo centroDeCusto);
		
		/**
		 * Método para alterar um registro na tabela LY_CENTRO_DE_CUSTO
		 *
		 */
		Ly_centro_de_custo alterarCentroDeCusto(Ly_centro_de_custo centroDeCustoAtual,
				Ly_centro_de_custo centroDeCustoNovo);
		
		/**
		 * Método para remover um registro na tabela LY_CENTRO_DE_CUSTO
		 * 
		 */
		void removerCentroDeCusto(Ly_centro_de_custo centroDeCusto);

		/**
		 * Método para buscar um registro na tabela LY_CENTRO_DE_CUSTO
		 * 
		 */
		List<DataMap> buscarCentroDeCusto(String codCentroDeCusto, String nomeCentroDeCusto);

		/**
		 * Método para buscar um registro na tabela LY_CEN_CUST
		 * 
		 */
		List<DataMap> buscarNatureza(String codNatureza, String nomeNatureza, String centroDeCusto);

		/**
		 * 
		 * Método responsável por realizar a busca na tabela LY_COD_LANC
		 */
		List<DataMap> buscaCodLanc(String codCodLanc, String nomeCodLanc);

		/**
		 * 
		 * Método responsável por realizar a busca na tabela LY_GRUPO_ALUNO
		 */
		List<DataMap> buscaGrupoAluno(String codGrupoAluno, String nomeGrupoAluno);

		/**
		 * Método que verifica se a tabela LY_CARTAO_OPCOES está vazia ou não.
		 * 
		 */
		boolean existeCartaoOpcaoCadastrada();
		/**
		 * Método para listar os dados da tabela LY_TIPO_BOLSA_CEN_CUST
		 * 
		 */
		List<DataMap> listarTipoBolsaCentroDeCusto();
		
		/******************************************************************************* 
		 * CORRECAO_FIN_ANO_MES 
		 *******************************************************************************/
			/**
			 * Método para incluir na tabela LY_CORRECAO_FIN_ANO_MES 
			 */
			Ly_correcao_fin_ano_mes incluirCorrecaoFinAnoMes(Ly_correcao_fin_ano_mes correcaoFinAnoMes);
			
			
			/**
			 * Método para alterar na tabela LY_CORRECAO_FIN_ANO_MES 
			 */
			Ly_correcao_fin_ano_mes alterarCorrecaoFinAnoMes(Ly_correcao_fin_ano_mes correcaoFinAnoMesAtual,
					Ly_correcao_fin_ano_mes correcaoFinAnoMesNova);
			
			/**
			 * Método para remover dados da tabela LY_CORRECAO_FIN_ANO_MES 
			 */
			void removerCorrecaoFinAnoMes(Ly_correcao_fin_ano_mes correcaoFinAnoMes);
			
			/**
			 * Método para listar dados da tabela LY_CORRECAO_FIN_ANO_MES 
			 */
			List<Ly_correcao_fin_ano_mes> listarCorrecaoFinAnoMes();
	
	
		/******************************************************************************* 
		 * CORRECAO_FINANC
		 *******************************************************************************/

			/**
			 * Método para incluir registros na tabela LY_CORRECAO_FINANC 
			 */
			Ly_correcao_financ incluirCorrecaoFinanc(Ly_correcao_financ correcaoFinanc);

			/**
			 * Método para alterar registros na tabela LY_CORRECAO_FINANC 
			 */
			Ly_correcao_financ alterarCorrecaoFinanc(Ly_correcao_financ correcaoFinancAtual,
					Ly_correcao_financ correcaoFinancNova);
			
			/**
			 * Método para remover registros na tabela LY_CORRECAO_FINANC 
			 */
			void removerCorrecaoFinanc(Ly_correcao_financ correcaoFinanc);
			
			/**
			 * Método para listar registros na tabela LY_CORRECAO_FINANC 
			 */
			List<Ly_correcao_financ> listarCorrecaoFinanc();

		/******************************************************************************* 
		 * DEF_CONJ_RESP_FINAN
		 *******************************************************************************/
		
			/** 
			 *  Método para incluir dados dentro da tabela LY_DEF_CONJ_RESP_FINAN 
			 */
			Ly_def_conj_resp_finan incluirDefConjRespFinan(Ly_def_conj_resp_finan defConjRespFinan);
			
			/** 
			 *  Método para alterar dados dentro da tabela LY_DEF_CONJ_RESP_FINAN 
			 */
			Ly_def_conj_resp_finan alterarDefConjRespFinan(
					Ly_def_conj_resp_finan defConjRespFinanAtual,
					Ly_def_conj_resp_finan defConjRespFinanNovo);
			
			/** 
			 *  Método para remover dados dentro da tabela LY_DEF_CONJ_RESP_FINAN 
			 */
			void removerDefConjRespFinan(Ly_def_conj_resp_finan defConjRespFinan);
			
			/** 
			 *  Método para listar dados dentro da tabela LY_DEF_CONJ_RESP_FINAN 
			 */
			List<Ly_def_conj_resp_finan> listarDefConjRespFinan();

		/******************************************************************************* 
		 * GRUPO_BOLSA
		 *******************************************************************************/

		/** 
		 *  Método para incluir dados dentro da tabela LY_GRUPO_BOLSA 
		 */
		Ly_grupo_bolsa incluirGrupoBolsa(Ly_grupo_bolsa grupoBolsa);

			/** 
			 *  Método para alterar dados dentro da tabela LY_GRUPO_BOLSA
			 */
			Ly_grupo_bolsa alterarGrupoBolsa(Ly_grupo_bolsa grupoBolsaAtual,
					Ly_grupo_bolsa grupoBolsaNovo);
			
			/** 
			 *  Método para remover dados dentro da tabela LY_GRUPO_BOLSA  
			 */
			void removerGrupoBolsa(Ly_grupo_bolsa grupoBolsa);
			
			/** 
			 *  Método para listar dados dentro da tabela LY_GRUPO_BOLSA  
			 */
			List<Ly_grupo_bolsa> listarGrupoBolsa();
			

		/******************************************************************************* 
		 * PLANOPAGTOPADRAO
		 *******************************************************************************/
			/** 
			 *  Método para incluir dados dentro da tabela LY_PLANOPAGTOPADRAO 
			 */
			Ly_planopagtopadrao incluirPlanoPagtoPadrao(Ly_planopagtopadrao planoPagtoPadrao);
			
			/** 
			 *  Método para alterar dados dentro da tabela LY_PLANOPAGTOPADRAO 
			 */
			Ly_planopagtopadrao alterarPlanoPagtoPadrao(
					Ly_planopagtopadrao planoPagtoPadraoAtual,
					Ly_planopagtopadrao planoPagtoPadraoNovo);
			
			/** 
			 *  Método para remover dados dentro da tabela LY_PLANOPAGTOPADRAO 
			 */
			void removerPlanoPagtoPadrao(Ly_planopagtopadrao planoPagtoPadrao);
			
			/** 
			 *  Método para listar dados dentro da tabela LY_PLANOPAGTOPADRAO 
			 */
			List<Ly_planopagtopadrao> listar(String planopag, String curso, String turno, String curriculo, boolean vigentesHoje);
			
			/** 
			 *  Método para listar dados dentro da tabela LY_PLANOPAGTOPADRAO 
			 */
			List<Ly_planopagtopadrao> listar();

		/******************************************************************************* 
		 * NOTAS_VEST
		 *******************************************************************************/
			
			/** 
			 *  Método para incluir, alterar ou remover dados dentro da tabela LY_NOTAS_VEST 
			 */
			void incluirAlterarRemoverNotasVestibular(Ly_notas_vest notasVestibularAtual,
					Ly_notas_vest notasVestibularNova);
			
			/** 
			 * Método para listar dados dentro da tabela LY_NOTAS_VEST 
			 */
			List<Ly_notas_vest> listarNotasNaoSimulado(String concurso, String etapa, String prova,
					String area, String sala, String candidato, String ordem, Long oferta,
					String unidadeFisica, QueryAttributes qa);
			
			/** 
			 * Método para listar dados dentro da tabela LY_CONCURSO 
			 */
			List<Ly_concurso> listarConcurso(String concurso);
			
			/** 
			 * Método para listar dados dentro da tabela LY_NOTAS_VEST 
			 */
			List<Ly_notas_vest> listarNotasSimulado(String concurso, String etapa, String prova,
					String area, String sala, String candidato, String ordem, Long oferta,
					String unidadeFisica, QueryAttributes qa);
			
			/** 
			 * Método para listar dados dentro da tabela LY_NOTAS_VEST 
			 */
			List<DataMap> listarProva(String concurso);
			
			/** 
			 * Método para listar dados dentro da tabela LY_NOTAS_VEST 
			 */
			List<DataMap> listarArea(String concurso);
			
			/** 
			 * Método para buscar dados dentro da tabela LY_NOTAS_VEST 
			 */
			List<DataMap> buscarCandidato(String codCandidato, String nomeCandidato, String concurso,
					String area);
			
			/** 
			 * Método para listar dados dentro da tabela LY_NOTAS_VEST 
			 */
			List<DataMap> listarSala(String concurso);
			
			/** 
			 * Método para verificar se existe nota do candidato na tabela LY_NOTAS_VEST 
			 */
			boolean existeNotaCandidato(String candidato, String concurso, String prova, String etapa, String area);

		/******************************************************************************* 
		 * AREA_CONCENTRACAO
		 *******************************************************************************/

			/** 
			 * Método para incluir dados dentro da tabela LY_AREA_CONCENTRACAO 
			 */
			Ly_area_concentracao incluirAreaConcentracao(Ly_area_concentracao areaConcentracao);
			
			/** 
			 * Método para alterar dados dentro da tabela LY_AREA_CONCENTRACAO 
			 */
			Ly_area_concentracao alterarAreaConcentracao(
					Ly_area_concentracao areaConcentracaoAtual,
					Ly_area_concentracao areaConcentracaoNova);
			
			/** 
			 * Método para remover dados dentro da tabela LY_AREA_CONCENTRACAO 
			 */
			void removerAreaConcentracao(Ly_area_concentracao areaConcentracao);
			
			/** 
			 * Método para listar dados dentro da tabela LY_AREA_CONCENTRACAO 
			 */
			List<Ly_area_concentracao> listarAreaConcentracao(String area, String grupo,
					String docente, String curso, String turno, String curriculo);
			
			/** 
			 * Método para buscar dados dentro da tabela LY_AREA_CONCENTRACAO 
			 */
			List<DataMap> buscaGrupoAreaConcentracao(String codGrupo, String nomeGrupo, String area);
			
			/** 
			 * Método para buscar dados dentro da tabela LY_AREA_CONCENTRACAO 
			 */
			List<DataMap> buscarAreaAreaConcentracao(String codArea, String nomeArea);

		/******************************************************************************* 
		 * AREA_DOCENTE
		 *******************************************************************************/

			/** 
			 * Método para incluir na tabela LY_AREA_DOCENTE
			 */
			Ly_area_docente incluirAreaDocente(Ly_area_docente areaDocente);
			
			/** 
			 * Método para alterar na tabela LY_AREA_DOCENTE 
			 */
			Ly_area_docente alterarAreaDocente(
					Ly_area_docente areaDocenteAtual,
					Ly_area_docente areaDocenteNova);
			
			/** 
			 * Método para remover na tabela LY_AREA_DOCENTE 
			 */
			void removerAreaDocente(Ly_area_docente areaDocente);
			
			/** 
			 * Método para listar na tabela LY_AREA_DOCENTE 
			 */
			List<Ly_area_docente> listarAreaDocente(String area, String grupo,
					String docente, String curso, String turno, String curriculo);

		/******************************************************************************* 
		 * AREA_GRUPO
		 *******************************************************************************/
			
			/** 
			 * Método para incluir na tabela LY_AREA_GRUPO 
			 */
			Ly_area_grupo incluirAreaGrupo(Ly_area_grupo areaGrupo);
			
			/** 
			 * Método para alterar na tabela LY_AREA_GRUPO 
			 */
			Ly_area_grupo alterarAreaGrupo(
					Ly_area_grupo areaGrupoAtual,
					Ly_area_grupo areaGrupoNovo);
			
			/** 
			 * Método para remover na tabela LY_AREA_GRUPO  
			 */
			void removerAreaGrupo(Ly_area_grupo areaGrupo);
			
			/** 
			 * Método para listar na tabela LY_AREA_GRUPO   
			 */
			List<Ly_area_grupo> listarAreaGrupo(String area, String grupo,
					String docente, String curso, String turno, String curriculo);
			
			/** 
			 * Método para buscar na tabela LY_AREA_GRUPO 
			 */
			List<DataMap> listarGrupoAreaDeConcentracao(String curso, String turno, String curriculo);
			
			/** 
			 * Método para buscar na tabela LY_AREA_GRUPO 
			 */
			List<DataMap> listarAreaAreaDeConcentracao(String curso, String turno, String curriculo);

		/******************************************************************************* 
		 * GRUPO_DESCONTOS
		 *******************************************************************************/
			List<Ly_grupo_descontos> listarGrupoDescontos();

		/******************************************************************************* 
		 * GRUPO_DESCONTOS
		 *******************************************************************************/
			Ly_grupo_descontos incluirGrupoDescontos(Ly_grupo_descontos grupoDescontos);

		/******************************************************************************* 
		 * GRUPO_DESCONTOS
		 *******************************************************************************/
			Ly_grupo_descontos alterarGrupoDescontos(Ly_grupo_descontos grupoDescontosAtual,
					Ly_grupo_descontos grupoDescontosNovo);

		/******************************************************************************* 
		 * GRUPO_DESCONTOS
		 *******************************************************************************/
			void removerGrupoDescontos(Ly_grupo_descontos grupoDescontos);
			
			/**
			* Método que preenche a consulta da definição de grupo de descontos.      
			*/
			List<DataMap> listarDefinicaoGrupoDescontos(String grupodesconto);

			/*
			* Retornar a lista de descontos filtrando pelo grupo de descontos
			*/
			List<Ly_descontos> listarDescontos(String grupoDesconto);

			/* **********GRUPO_DESCONTOS******** */
		/******************************************************************************* 
		 * DESCONTOS
		 *******************************************************************************/
			
			Ly_descontos incluirDescontos(Ly_descontos descontos);

			/**
			 * Descontos methods are split: incluir and alterar come here, but removerDescontos
			 * follows the tipo desconto methods. Look for all three when changing this group.
			 */
			Ly_descontos alterarDescontos(Ly_descontos descontosAtual,
					Ly_descontos descontosNovos);

			/**
			 * Returns typed Ly_tipo_desconto entities, while listarTiposDesconto further down
			 * returns DataMap rows. Neither takes arguments.
			 */
			List<Ly_tipo_desconto> listarTipoDesconto();

			Ly_tipo_desconto incluirTipoDesconto(Ly_tipo_desconto tipoDesconto);

			Ly_tipo_desconto alterarTipoDesconto(Ly_tipo_desconto tipoDescontoAtual,
					Ly_tipo_desconto tipoDescontoNovo);

			void removerTipoDesconto(Ly_tipo_desconto tipoDesconto);

			/**
			 * Removal for Ly_descontos, declared after the tipo desconto group rather than beside
			 * incluirDescontos.
			 */
			void removerDescontos(Ly_descontos descontos);

		/******************************************************************************* 
		 * TIPOS_DESCONTO
		 *******************************************************************************/
			/**
			 * Método para listar dados da tabela LY_TIPO_DESCONTO 
			 */
			List<DataMap> listarTiposDesconto();

		/******************************************************************************* 
		 * GRUPO_ENCARGOS
		 *******************************************************************************/
			List<Ly_grupo_encargos> listarGrupoEncargos();

			/**
			 * The grupo encargos group has the usual incluir, alterar and remover. Its options are
			 * listed through listarEncargos with a grupoEncargo code.
			 */
			Ly_grupo_encargos incluirGrupoEncargos(Ly_grupo_encargos grupoEncargos);

			Ly_grupo_encargos alterarGrupoEncargos(Ly_grupo_encargos grupoEncargosAtual,
					Ly_grupo_encargos grupoEncargosNovo);

			void removerGrupoEncargos(Ly_grupo_encargos grupoEncargos);

		/******************************************************************************* 
		 * ENCARGOS_OPCOES
		 *******************************************************************************/
			/**
			 * Método para listar dados da tabela LY_ENCARGOS_OPCOES 
			 */
			List<Ly_encargos_opcoes> listarEncargos(String grupoEncargo);

		/******************************************************************************* 
		 * TIPOS_ENCARGO
		 *******************************************************************************/

			/**
			* Método para listar dados da tabela LY_ENCARGOS_OPCOES 
			*/
			List<DataMap> listarTiposEncargo();

			/**
			* Método para incluir dados na tabela LY_ENCARGOS_OPCOES 
			*/
			Ly_encargos_opcoes incluirEncargosOpcoes(Ly_encargos_opcoes encargosOpcoes);
			
			/**
			* Método para alterar dados na tabela LY_ENCARGOS_OPCOES 
			*/
			Ly_encargos_opcoes alterarEncargosOpcoes(
					Ly_encargos_opcoes encargosOpcoesAtual,
					Ly_encargos_opcoes encargosOpcoesNovo);
			
			/**
			* Método para remover dados na tabela LY_ENCARGOS_OPCOES 
			*/
			void removerEncargosOpcoes(Ly_encargos_opcoes encargosOpcoes);

		/******************************************************************************* 
		 * TIPO_ENCARGOS
		 *******************************************************************************/
			/**
			* Método para listar dados na tabela LY_TIPO_ENCARGOS 
			*/
			List<Ly_tipo_encargos> listarTipoEncargos();
			
			/**
			* Método para incluir dados na tabela LY_TIPO_ENCARGOS 
			*/
			Ly_tipo_encargos incluirTipoEncargos(Ly_tipo_encargos tipoEncargos);
			
			/**
			* Método para alterar dados na tabela LY_TIPO_ENCARGOS 
			*/
			Ly_tipo_encargos alterarTipoEncargos(Ly_tipo_encargos tipoEncargosAtual,
					Ly_tipo_encargos tipoEncargosNovo);
			
			/**
			* Método para remover dados na tabela LY_TIPO_ENCARGOS 
			*/
			void removerTipoEncargos(Ly_tipo_encargos tipoEncargos);
			
			/**
			* Método para preencher o combo list de departamentos na tela Usuários
			*/
			List<Ly_depto> listarDepartamento(QueryAttributes queryAttributes);
			
			/**
			 * Scoped by configuracao name, unidadeEnsino and curso with no nivel, and it returns a
			 * DataMap rather than a Config type.
			 */
			DataMap buscaConfiguracao(String configuracao, String unidadeEnsino, String curso);

			/**
			 * A no-argument getter that returns its own Config type, like the earlier getters.
			 */
			ConfigGed obterConfigGed();

			/**
			 * Reads a Ly_configuracao by configuration name and a Long codigoChave.
			 * incluirLyConfiguracaoDAO below writes the same entity type.
			 */
			Ly_configuracao obterConfiguracaoDAO(String config, Long codigoChave);

			void incluirLyConfiguracaoDAO(Ly_configuracao ly_configuracao);
			
		/*******************************************************************************
		 * TIPOS_PARAMETROS_CONFIGURACAO
		 *******************************************************************************/
			List<Ly_param_configuracao> listarParametrosConfiguracao(String configuracao);
			
			/**
			 * Configuration parameters can be listed, removed and included but not altered, so a
			 * change means removing the parameter and including it again.
			 */
			void removerLyParamConfiguracao(Ly_param_configuracao ly_param_configuracao);
			
			void incluirLyParamConfiguracao(Ly_param_configuracao ly_param_configuracao);

		/*******************************************************************************
		 * TIPOS_HORARIO_OPERACAO
		 *******************************************************************************/

			List<Ly_hor_oper> listarHorarioOper(String faculdade, String turno, String diasemana, QueryAttributes qa);
		
			/**
			 * Operating hours are listed by faculdade, turno and a String diasemana with
			 * QueryAttributes, while listarAulas takes the day as Byte.
			 */
			Ly_hor_oper incluirHorarioOper(Ly_hor_oper horarioOper);

			Ly_hor_oper alterarHorarioOper(Ly_hor_oper horarioOperAtual, Ly_hor_oper horarioOperNovo);
			
			void removerHorarioOper(Ly_hor_oper horarioOper);

			/****ALTERA OS CRITÉRIOS GERAIS DO PROCESSO DE ALTERAÇÃO DE HORÁRIOS****/

			List<DataMap> listarProcessosAtualizacaoTurmasAgenda(String codUsuario);
		
			/**
			 * Dates here come as dataIniFut, dataInicial, dataFinal, while
			 * executarProcessoAlteracaoAgendas takes dataInicial, dataFinal, dataIniFut. All are
			 * Date, so a swap compiles.
			 */
			void executaProcessoAlteracaoHorarios(String regra, Long turma, String horarioAgenda, String serieInicial, String serieFinal, String turmaDestino, Date dataIniFut, Date dataInicial, Date dataFinal);
		
			/**
			 * This overload adds three Dates and returns one DataMap, while the four-String
			 * overload returns a List of Ly_hor_aula.
			 */
			DataMap listarHorarioAulas(String turno, String faculdade, String diaSemana, String aula, Date horaInicial, Date horaFinal, Date dataAlteracao);

			/**
			 * turmaDestino is a Long here, while executaProcessoAlteracaoHorarios takes
			 * turmaDestino as a String. Check the type when moving values between them.
			 */
			DataMap executarProcessoAlteracaoAgendas(String regra, Long turmaDestino, String metodoCriacao, String turmaInicial, String horarioFim, String horarioAula, Date dataInicial, Date dataFinal, Date dataIniFut);

			List<Ly_hor_aula> listarHorarioAulas(String turno, String faculdade, String diaSemana, String aula);

			/**
			 * Only alterar is declared for Ly_hor_aula, so lesson-hour rows cannot be added or
			 * removed through this interface.
			 */
			Ly_hor_aula alterarHorarioAulas(Ly_hor_aula horarioAulaAtual, Ly_hor_aula horarioAulaNovo);

		//********PAGINA TIPO_BOLSA

		/** TIPO_BOLSA */	
			List<DataMap> buscarTipoBolsa(String codTipoBolsa, String nomeTipoBolsa);

			/**
			 * Bolsa links to launch codes are listed per bolsa, and listarCodporTipoBolsa returns
			 * the codes available for a tipoBolsa.
			 */
			List<Ly_bolsa_codlanc> listarBolsaCodLanc(String bolsa);

			Ly_bolsa_codlanc incluirBolsaCodLanc(Ly_bolsa_codlanc bolsaCodLanc);

			Ly_bolsa_codlanc alterarBolsaCodLanc(Ly_bolsa_codlanc bolsaCodLancAtual, Ly_bolsa_codlanc bolsaCodLancNova);

			void removerBolsaCodLanc(Ly_bolsa_codlanc bolsaCodLanc);

			/**
			 * POPULA COMBO LIST DA TELA BOLSA
			 */
			List<Ly_cod_lanc> listarCodporTipoBolsa(String tipoBolsa);

			/**
			 * Takes a list of DataMap rows rather than entities and returns void, so a caller sees
			 * results only by listing the links again.
			 */
			void gerarBolsaCodigoLanc(List<DataMap> bolsas);
			
		//********PAGINA OPÇÕES ONLINE
		/**
		 * TABELA
		 */
			List<Hd_tabela> listarTabela(String tabela, String sistema, String descricao, QueryAttributes queryAttributes);
			
			/**
			 * The Hd_tabela group returns entities from incluir and alterar, and its list accepts
			 * QueryAttributes.
			 */
			Hd_tabela incluirTabela(Hd_tabela tabela);
			
			Hd_tabela alterarTabela(Hd_tabela tabelaAtual, Hd_tabela tabelaNova);
			
			void removerTabela(Hd_tabela tabela);
			
			/**
			 * HD_GRUPOS
			 */
			List<DataMap> listarSistemasTabela();

		/** TABELAITEM */
			List<Hd_tabelaitem> listarItensTabela(String tabela, QueryAttributes queryAttributes);
			
			/**
			 * Items are listed per table code, so an item group is reached from a chosen
			 * Hd_tabela.
			 */
			Hd_tabelaitem incluirItensTabela(Hd_tabelaitem itemTabela);

			Hd_tabelaitem alterarItensTabela(Hd_tabelaitem itemTabelaAtual, Hd_tabelaitem itemTabelaNovo);
			
			void removerItensTabela(Hd_tabelaitem itemTabela);
			
		//********PAGINA ARRASTO BOLETOS
		/**
		 * OPCOES_ARRASTO
		 */
			List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(String faculdade,String opcao, String curso);
			
			/**
			 * Drag options are listed by faculdade, opcao and curso. The matching
			 * Ly_opcoes_arrasto_alu rows are listed by opcao through listarConjuntoAlunos.
			 */
			Ly_opcoes_arrasto incluirDadosGeraisArrastoBoleto(Ly_opcoes_arrasto dadosGeraisArrastoBoleto);

			Ly_opcoes_arrasto alterarDadosGeraisArrastoBoleto(Ly_opcoes_arrasto dadosGeraisArrastoBoletoAtual, Ly_opcoes_arrasto dadosGeraisArrastoBoletoNovo);
			
			void removerDadosGeraisArrastoBoleto(Ly_opcoes_arrasto dadosGeraisArrastoBoleto);
		
		/**
		 * LY_AGREGA_ITEM_COBRANCA
		 */
			List<DataMap> listarUnidEmpMan(String tipo, String index, String descricao);
		
		/**
		 * LY_MUNICIPIO
		 */
			List<DataMap> listarMunicipio(String item, String descricao);
		
			List<DataMap> listarBoleto(String codigo, String nome);
		
			List<DataMap> listarVwUnidadeEnsino(String faculdade, String nome);
		
			List<DataMap> listarCobranca(String codCobranca, String nomeCobranca);
		
			List<DataMap> listarLayout(String municipio, String layout, String descricao);
		
			/**
			 * Overloads the typed listarConjRespFinan(conjunto) and returns DataMap rows for a
			 * curso and tipo filter.
			 */
			List<DataMap> listarConjRespFinan(String curso, String tipo);

			/**
			 * Takes an instance of this same interface as a parameter, so the caller supplies the
			 * service object the process works with. Fourteen consecutive String, Date and Boolean
			 * arguments follow, so their order is checked only by reading the call. It returns a
			 * DataMap result.
			 */
			DataMap executaProcessoEnvioRps(Long idProcesso, ConfiguracaoON configuracaoON,
				String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio,
				Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, String boletoInicial, String boletoFinal,
				String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan,
				String cobrancaInicial, String cobrancaFinal, String serie);
			
			/**
			 * Lists process records per user code, with QueryAttributes for paging or sorting.
			 */
			List<DataMap> listarProcessoEnvioRps(String codUsuario, QueryAttributes queryAttributes);
			
			/**
			 * Has exactly the parameter list of executaProcessoEnvioRps but returns void, so no
			 * result map comes back. The Boolean wrappers let callers pass null, which a primitive
			 * boolean would not allow.
			 */
			void executaProcessoRpsEnvios(Long idProcesso, ConfiguracaoON configuracaoON, String codUsuario, String tipo, Date dataInicial,
				Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, String boletoInicial, String boletoFinal,
				String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial,
				String cobrancaFinal, String serie);
			
			List<DataMap> listarCobrancasAluno(String codCobranca, String nomeCobranca);
			
			List<DataMap> listarBoletos();
			
			/**
			 * Puts codUsuario before idProcesso, the reverse of the two envio methods. sitBoleto,
			 * emissao, boleto and cobranca are BigDecimal, not String.
			 */
			void executaProcessoGeracaoRps(String codUsuario, Long idProcesso, String tipo, String unid, Date dataIni, Date dataFim, String tipoData,
				BigDecimal sitBoleto, BigDecimal emissao, Date dataEmissao, BigDecimal boleto, String serie, String tipoValor, BigDecimal cobranca, String conjRespFinan);
			
			List<DataMap> listarProcessosGeracaoRps(String codUsuario);
			
			/**
			 * Returns void despite the existe prefix, so any outcome reaches the caller only
			 * through an exception or a side effect. existeOutraConfiguracaoCartao and
			 * verificarConsulta have the same shape, unlike the boolean existeConexao.
			 */
			void existeConfiguracao(String nomeConfiguracao);

			/**
			 * Takes a single DataMap and returns nothing, so whatever identifies the configuration
			 * travels inside the map.
			 */
			void inserirValorTexto(DataMap configuracao);

			void existeOutraConfiguracaoCartao(String codigoCartao, String configCartao);

			List<DataMap> listarUsuarios(String usuario, String nomeUsuario);
			
			/**
			 * Online negotiation documents are listed by an Integer opcao, while obterDocumento
			 * fetches one by a String document code.
			 */
			List<Ly_doc_negoc_online> listarDocNegocOnline(Integer opcao);
			
			Ly_doc_negoc_online incluirDocNegocOnline(Ly_doc_negoc_online docNegocOnline);

			Ly_doc_negoc_online alterarDocNegocOnline(Ly_doc_negoc_online docNegocOnlineAtual, Ly_doc_negoc_online docNegocOnlineNovo);
			
			void removerDocNegocOnline(Ly_doc_negoc_online docNegocOnline);

			Ly_doc_negoc_online obterDocumento(String documento);
			
			List<Ly_opcoes_arrasto_alu> listarConjuntoAlunos(String opcao);
			
			Ly_opcoes_arrasto_alu incluirConjuntoAlunos(Ly_opcoes_arrasto_alu conjuntoAluno);
		
		    Ly_opcoes_arrasto_alu alterarConjuntoAlunos(Ly_opcoes_arrasto_alu conjuntoAlunoAtual, Ly_opcoes_arrasto_alu conjuntoAlunoNovo);
		
		    void removerConjuntoAlunos(Ly_opcoes_arrasto_alu conjuntoAluno);
		    
		    /**
		     * Takes index before curso and returns DataMap rows for picking a student set.
		     */
		    List<DataMap> buscaConjuntoAlunos(String index,String curso);
		
            //*********** TELA OPÇOES ******************//
		    
		    List<Ly_opcoes_online> listarOpcoesOnline();
			
			/**
			 * incluirOpcoesOnline and alterarOpcoesOnline return void, unlike the general options
			 * group below.
			 */
			void incluirOpcoesOnline(Ly_opcoes_online opcoesOnline);
		
		    void alterarOpcoesOnline(Ly_opcoes_online opcoesOnlineAtual, Ly_opcoes_online opcoesOnlineNova);
		
		    void removerOpcoesOnline(Ly_opcoes_online opcoesOnline);
		    
		    /**
		     * The two master-password methods take the new value as a single String and no current
		     * value, so they do not compare against an old password.
		     */
		    void alterarSenhaMestreOpcoesOnline(String senhaLimpa);

		    void alterarSenhaMestreVisualizacaoOpcoesOnline(String senhaLimpa);

		    //*********** TELA OPÇOES GERAIS ******************//
		    
		    List<Ly_opcoes> listarOpcoes();
		    
		    List<Ly_opcoes> listarOpcoes(Short ano, Byte periodo);
		    
		    /**
		     * The widest overload adds unit and course filters and a primitive boolean, so that
		     * flag must always be given.
		     */
		    List<Ly_opcoes> listarOpcoes(Short ano, Byte periodo, String unidade, String curso, boolean exibirSoRestricoesUndiadeCurso);
		    
		    Ly_opcoes incluirOpcoes(Ly_opcoes opcoes);

		    Ly_opcoes alterarOpcoes(Ly_opcoes opcoesAtual, Ly_opcoes opcoesNovas);
		
		    void removerOpcoes(Ly_opcoes opcoes);
		    
		    /**
		     * Returns Integer rather than int, so the declared type allows null.
		     * listarOpcoesUnidadeEnsino and listarOpcoesCurso take an Integer chave of the same
		     * type.
		     */
		    Integer getUltimaChaveLyOpcoes();
		    
		    /**
		     * Takes a Short year and a Byte period, the same types as the two-argument
		     * listarOpcoes.
		     */
		    List<Ly_opcoes> listarOpcoesGeraisSemRestricao(Short anoCorrente, Byte periodo);
		    
		 //*********** TELA OPÇOES UNIDADE ENSINO ******************//
		    
		    List<Ly_opcoes_unid> listarOpcoesUnidadeEnsino();
		    
		    /**
		     * Filters unit options by the Integer chave that links them to a Ly_opcoes entry.
		     */
		    List<Ly_opcoes_unid> listarOpcoesUnidadeEnsino(Integer chave);
		    
		    Ly_opcoes_unid incluirOpcoesUnidadeEnsino(Ly_opcoes_unid opcoesUnidadeEnsino);

		    Ly_opcoes_unid alterarOpcoesUnidadeEnsino(Ly_opcoes_unid opcoesUnidadeEnsinoAtual, Ly_opcoes_unid opcoesUnidadeEnsinoNova);
		
		    void removerOpcoesUnidadeEnsino(Ly_opcoes_unid opcoesUnidadeEnsino);
			
		//*********** TELA OPÇOES CURSO ******************//
		    
		    List<Ly_opcoes_curso> listarOpcoesCurso();
		    
		    /**
		     * Filters course options by the same Integer chave, so unit and course options for one
		     * general option can be loaded with one key.
		     */
		    List<Ly_opcoes_curso> listarOpcoesCurso(Integer chave);
		    
		    Ly_opcoes_curso incluirOpcoesCurso(Ly_opcoes_curso opcoesCurso);

		    Ly_opcoes_curso alterarOpcoesCurso (Ly_opcoes_curso opcoesCursoAtual, Ly_opcoes_curso opcoesCursoNova);
		
		    void removerOpcoesCurso(Ly_opcoes_curso opcoesCurso);

		    /**
		     * TELA DO AGENDA EVENTOS ATUALIZANDO A TABELA DE HORÁRIOS 
		     */
		    Ly_turma obterTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

		/*****************************************************************************
		 * MÉTOD0S DE USUARIO 
		 ****************************************************************************/
		    
		    List<DataMap> listarSetores();
		    
		    /**
		     * Lists systems as DataMap rows, as listarSetores does for sectors. Neither takes
		     * filters.
		     */
		    List<DataMap> listarSistemas();
		    
			/**
			 * Returns a single DataMap for one id despite the listar prefix.
			 */
			DataMap listarUsuario(String id);

		    void inserirUsuario(Hd_usuario usu);

		    void removerUsuario(Hd_usuario usu);

		    /**
		     * The two parameters are named usu and usu2, so unlike the Atual/Novo pairs the names
		     * alone do not say which is the current record.
		     */
		    void alterarUsuario(Hd_usuario usu, Hd_usuario usu2);

		    /**
		     * Returns a boolean for a user code. removeConexao takes the same code, so a caller
		     * can test with this and then remove.
		     */
		    boolean existeConexao(String usuario);

		    void removeConexao(String usuario);
			
		/*****************************************************************************
		 * MÉTOD0S DE PADUSUARIO 
		 ****************************************************************************/
		    
			List<DataMap> listarPadraoAcesso(String padrao, String nome);

			/**
			 * Lists the access patterns of one user as DataMap rows, while listarPadraoAcesso
			 * searches patterns by code and name.
			 */
			List<DataMap> listarPadroesAcessoDoUsuario(String usuario);

			void inserirPadusuario(Hd_padusuario pu);

			/**
			 * Hd_padusuario has only inserir and remover, both void, so changing a user's pattern
			 * means removing it and inserting the new one.
			 */
			void removerPadusuario(Hd_padusuario pu);
}
