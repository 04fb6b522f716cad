/*
 * Implements the ConfiguracaoON contract as a pass-through layer in which, apart from the setter,
 * each method makes exactly one call with its arguments unchanged and returns that result, at most
 * cast to the declared entity type. The typed Config* objects are read, saved and removed through
 * ServicoConfiguracao, which arrives by setter injection. Every other group of methods targets one
 * table entity through its own DAO field with the verbs incluir, alterar, remover and listar, plus
 * search helpers that return DataMap rows. Beyond those injected references the class holds no
 * state and imposes no call order. Two no-argument list methods reuse their own Integer overloads,
 * passing null.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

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
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadacesDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadusuarioDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;
import techne.lyceum.nucleo.rn.ServicoAgregaItemCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoServicoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaConcentracaoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoAreaGrupoDAO;
import techne.lyceum.nucleo.rn.ServicoAssistenteEnsinoDAO;
import techne.lyceum.nucleo.rn.ServicoAtividadesDAO;
import techne.lyceum.nucleo.rn.ServicoAvisoServicoDAO;
import techne.lyceum.nucleo.rn.ServicoBolsaCodlancDAO;
import techne.lyceum.nucleo.rn.ServicoCargoDAO;
import techne.lyceum.nucleo.rn.ServicoCartaoDAO;
import techne.lyceum.nucleo.rn.ServicoCartaoOpcoesDAO;
import techne.lyceum.nucleo.rn.ServicoCartaoOperadorasDAO;
import techne.lyceum.nucleo.rn.ServicoCausaEncerrDAO;
import techne.lyceum.nucleo.rn.ServicoCausaTrancamentoDAO;
import techne.lyceum.nucleo.rn.ServicoCentroDeCustoDAO;
import techne.lyceum.nucleo.rn.ServicoCentrocustoNaturezaDAO;
import techne.lyceum.nucleo.rn.ServicoCodigoDeLancamentoDAO;
import techne.lyceum.nucleo.rn.ServicoColecaoLivrosDAO;
import techne.lyceum.nucleo.rn.ServicoConceitoDAO;
import techne.lyceum.nucleo.rn.ServicoConfigClisitefDAO;
import techne.lyceum.nucleo.rn.ServicoConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoConjAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoConjRespFinanDAO;
import techne.lyceum.nucleo.rn.ServicoContaBancoDAO;
import techne.lyceum.nucleo.rn.ServicoContaConvenioDAO;
import techne.lyceum.nucleo.rn.ServicoContasEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoCoordTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoCoordenacaoDAO;
import techne.lyceum.nucleo.rn.ServicoCorrecaoFinAnoMesDAO;
import techne.lyceum.nucleo.rn.ServicoCorrecaoFinancDAO;
import techne.lyceum.nucleo.rn.ServicoCursoExternoDAO;
import techne.lyceum.nucleo.rn.ServicoDefConjAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoDefConjRespFinanDAO;
import techne.lyceum.nucleo.rn.ServicoDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoDescEspecialDAO;
import techne.lyceum.nucleo.rn.ServicoDescontosDAO;
import techne.lyceum.nucleo.rn.ServicoDiplomaStatusLoteDAO;
import techne.lyceum.nucleo.rn.ServicoDocLogoDAO;
import techne.lyceum.nucleo.rn.ServicoDocNegocOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoDocRestritoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoDocumentosIngressoDAO;
import techne.lyceum.nucleo.rn.ServicoEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoEncargosCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoEncargosOpcoesDAO;
import techne.lyceum.nucleo.rn.ServicoEnvioRps;
import techne.lyceum.nucleo.rn.ServicoEspecialDAO;
import techne.lyceum.nucleo.rn.ServicoEventoDAO;
import techne.lyceum.nucleo.rn.ServicoFaixaEmpregadosDAO;
import techne.lyceum.nucleo.rn.ServicoFaixaSalarialDAO;
import techne.lyceum.nucleo.rn.ServicoFlexFieldsDAO;
import techne.lyceum.nucleo.rn.ServicoFuncaoDAO;
import techne.lyceum.nucleo.rn.ServicoGraEletAnoPerDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoBolsaDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoConceitoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoDescontosDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoEncargosDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoServPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoHades;
import techne.lyceum.nucleo.rn.ServicoHorAulaDAO;
import techne.lyceum.nucleo.rn.ServicoHorOperDAO;
import techne.lyceum.nucleo.rn.ServicoHorPadraoDAO;
import techne.lyceum.nucleo.rn.ServicoHorPadraoExtrasDAO;
import techne.lyceum.nucleo.rn.ServicoIdiomaDAO;
import techne.lyceum.nucleo.rn.ServicoImpChequeDAO;
import techne.lyceum.nucleo.rn.ServicoImpFiscalDAO;
import techne.lyceum.nucleo.rn.ServicoInstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutImpLinhasDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutImpRegistrosDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutImportacaoDAO;
import techne.lyceum.nucleo.rn.ServicoLicencasDAO;
import techne.lyceum.nucleo.rn.ServicoLogoImagemDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoTrancamentoDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoTransfDAO;
import techne.lyceum.nucleo.rn.ServicoMotivosSubstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoMotivosaidaDAO;
import techne.lyceum.nucleo.rn.ServicoNivelIdiomaDAO;
import techne.lyceum.nucleo.rn.ServicoNotasVestDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoAluDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesArrastoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnline;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesUnidDAO;
import techne.lyceum.nucleo.rn.ServicoOperadorasDAO;
import techne.lyceum.nucleo.rn.ServicoPapelPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoPeriodoLetivoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanopagtopadraoDAO;
import techne.lyceum.nucleo.rn.ServicoRps;
import techne.lyceum.nucleo.rn.ServicoServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoStatusDocIngressoDAO;
import techne.lyceum.nucleo.rn.ServicoStatusMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoSubperiodoLetivoDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaitemDAO;
import techne.lyceum.nucleo.rn.ServicoTelefonesEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoTipoAtivComplDAO;
import techne.lyceum.nucleo.rn.ServicoTipoAtividadeDAO;
import techne.lyceum.nucleo.rn.ServicoTipoBolsaDAO;
import techne.lyceum.nucleo.rn.ServicoTipoConveniadoDAO;
import techne.lyceum.nucleo.rn.ServicoTipoDescontoDAO;
import techne.lyceum.nucleo.rn.ServicoTipoEncargosDAO;
import techne.lyceum.nucleo.rn.ServicoTipoFaculdadeDAO;
import techne.lyceum.nucleo.rn.ServicoTipoInstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoTipoNivelIdiomaDAO;
import techne.lyceum.nucleo.rn.ServicoTipoOcorrenciaDAO;
import techne.lyceum.nucleo.rn.ServicoTitulacaoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTurno;
import techne.lyceum.nucleo.rn.ServicoUsuarioDescConcDAO;
import techne.lyceum.nucleo.rn.ServicoUsuarioImpl;
import techne.lyceum.nucleo.rn.ServicoValidMatrCursoDAO;
import techne.lyceum.nucleo.rn.ServicoValidacaoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoValorServPeriodoDAO;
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
 * Registered as the Spring bean named "configuracaoON", so lookups by that name resolve here. The
 * class adds no synchronization or caching of its own. Whatever thread safety or transactional
 * behaviour a call has comes from the collaborator it reaches.
 */
@Service("configuracaoON")
public class ConfiguracaoONImpl implements ConfiguracaoON {
    /**
     * Backs the typed-configuration methods: salvarConfiguracao, removerConfiguracao, the buscar
     * and obterConfig methods, buscaConfiguracao, existeConfiguracao and removerConfigMatricula.
     * It carries no field annotation and is filled only through the setter below. An instance
     * built by hand without calling that setter keeps it null, and each of those methods then
     * throws NullPointerException.
     */
    private ServicoConfiguracao servicoConfiguracao;

    @Autowired
    private ServicoTipoInstituicaoDAO servicoTipoInstituicaoDAO;

    /**
     * Used by the Ly_imp_fiscal methods. Its include and alter results are discarded there, so
     * those two methods return void.
     */
    @Autowired
    private ServicoImpFiscalDAO servicoImpFiscalDAO;

    /**
     * Injected by its concrete class rather than an interface, so the context must hold a bean of
     * this class or a subclass. In this class it is reached only by listarUsuarios.
     */
    @Autowired
    private ServicoUsuarioImpl servicoUsuarioImpl;

    /**
     * Serves the Ly_opcoes methods further down, including getUltimaChaveLyOpcoes and the three
     * listarOpcoes overloads.
     */
    @Autowired
    private ServicoOpcoesDAO servicoOpcoesDAO;

    @Autowired
    private ServicoMotivosSubstituicaoDAO servicoMotivosSubstituicaoDAO;

    /**
     * Despite the shorter name, this field holds the ServicoTipoConveniadoDAO reached by the four
     * Ly_tipo_conveniado methods.
     */
    @Autowired
    private ServicoTipoConveniadoDAO servicoTipoConveniado;

    @Autowired
    private ServicoTipoFaculdadeDAO servicoTipoFaculdadeDAO;

    @Autowired
    private ServicoMotivosaidaDAO servicoMotivosaidaDAO;

    @Autowired
    private ServicoTipoOcorrenciaDAO servicoTipoOcorrenciaDAO;

    @Autowired
    private ServicoTipoNivelIdiomaDAO servicoTipoNivelIdiomaDAO;

    /**
     * Holds the ServicoCargoDAO despite the name without a DAO suffix; only the four Ly_cargo
     * methods use it.
     */
    @Autowired
    private ServicoCargoDAO servicoCargo;

    /**
     * Holds the ServicoDocumentosIngressoDAO reached by the four Ly_documentos_ingresso methods.
     */
    @Autowired
    private ServicoDocumentosIngressoDAO servicoDocumentosIngresso;

    @Autowired
    private ServicoImpChequeDAO servicoImpChequeDAO;

    @Autowired
    private ServicoStatusDocIngressoDAO servicoStatusDocIngressoDAO;

    @Autowired
    private ServicoGrupoAlunoDAO servicoGrupoAlunoDAO;

    @Autowired
    private ServicoTitulacaoDAO servicoTitulacaoDAO;

    @Autowired
    private ServicoFaixaSalarialDAO servicoFaixaSalarialDAO;

    @Autowired
    private ServicoIdiomaDAO servicoIdiomaDAO;

    /**
     * Used by the Ly_config_clisitef methods, whose include and alter calls return nothing to the
     * caller.
     */
    @Autowired
    private ServicoConfigClisitefDAO servicoConfigClisitefDAO;

    @Autowired
    private ServicoNivelIdiomaDAO servicoNivelIdiomaDAO;

    @Autowired
    private ServicoGrupoConceitoDAO servicoGrupoConceitoDAO;

    @Autowired
    private ServicoConceitoDAO servicoConceitoDAO;

    @Autowired
    private ServicoFaixaEmpregadosDAO servicoFaixaEmpregadosDAO;

    @Autowired
    private ServicoPeriodoLetivoDAO servicoPeriodoLetivoDAO;

    /**
     * Besides the Ly_doc_restrito_curso CRUD methods, it also answers the buscaDocumentos lookup.
     */
    @Autowired
    private ServicoDocRestritoCursoDAO servicoDocRestritoCursoDAO;

    /**
     * This field and the next two serve the three layout-import levels: layout, registros and
     * linhas. All three list methods are keyed by the same layout code string.
     */
    @Autowired
    private ServicoLayoutImportacaoDAO servicoLayoutImportacaoDAO;

    @Autowired
    private ServicoLayoutImpRegistrosDAO servicoLayoutImpRegistrosDAO;

    @Autowired
    private ServicoLayoutImpLinhasDAO servicoLayoutImpLinhasDAO;

    @Autowired
    private ServicoCodigoDeLancamentoDAO servicoCodigoDeLancamentoDAO;

    @Autowired
    private ServicoEncargosCobrancaDAO servicoEncargosCobrancaDAO;

    /**
     * Holds the ServicoSubperiodoLetivoDAO used by the Ly_subperiodo_letivo methods.
     */
    @Autowired
    private ServicoSubperiodoLetivoDAO servicoSubperiodoLetivo;

    /**
     * Serves the logo entity methods and two lookups that return the image as a DataMap instead of
     * the entity.
     */
    @Autowired
    private ServicoLogoImagemDAO servicoLogoImagemDAO;

    @Autowired
    private ServicoDocLogoDAO servicoDocLogoDAO;

    @Autowired
    private ServicoCausaEncerrDAO servicoCausaEncerrDAO;

    @Autowired
    private ServicoTipoBolsaDAO servicoTipoBolsaDAO;

    @Autowired
    private ServicoStatusMatriculaDAO servicoStatusMatriculaDAO;

    @Autowired
    private ServicoMotivoTrancamentoDAO servicoMotivoTrancamentoDAO;

    @Autowired
    private ServicoCursoExternoDAO servicoCursoExternoDAO;

    @Autowired
    private ServicoDiplomaStatusLoteDAO servicoDiplomaStatusLoteDAO;

    @Autowired
    private ServicoLicencasDAO servicoLicencasDAO;

    /**
     * Also answers buscaEmpresas and buscaBancos, not only the Ly_empresa CRUD and list calls.
     */
    @Autowired
    private ServicoEmpresaDAO servicoEmpresaDAO;

    @Autowired
    private ServicoTelefonesEmpresaDAO servicoTelefonesEmpresaDAO;

    @Autowired
    private ServicoContasEmpresaDAO servicoContasEmpresaDAO;

    @Autowired
    private ServicoPapelPessoaDAO servicoPapelPessoaDAO;

    @Autowired
    private ServicoCausaTrancamentoDAO servicoCausaTrancamentoDAO;

    @Autowired
    private ServicoFlexFieldsDAO servicoFlexFieldsDAO;

    /**
     * Typed as ServicoCoordTurmaDAO under a longer field name. Its list call returns DataMap rows,
     * while include, alter and remove take Ly_coord_turma.
     */
    @Autowired
    private ServicoCoordTurmaDAO servicoCoordenadorTurmaDAO;

    @Autowired
    private ServicoCoordenacaoDAO servicoCoordenacaoDAO;

    /**
     * Backs the Ly_instituicao CRUD methods and several lookups: vestibular unit, institution
     * types, mantenedora and CEP address search.
     */
    @Autowired
    private ServicoInstituicaoDAO servicoInstituicaoDAO;

    @Autowired
    private ServicoTipoAtivComplDAO servicoTipoAtivComplDAO;

    @Autowired
    private ServicoDefConjAlunoDAO servicoDefConjAlunoDAO;

    @Autowired
    private ServicoMotivoTransfDAO servicoMotivoTransfDAO;

    @Autowired
    private ServicoValidacaoMatriculaDAO servicoValidacaoMatriculaDAO;

    /**
     * Feeds the elective-grade methods and also the cascading curso, turno, curriculo, grupo,
     * disciplina and série lookups.
     */
    @Autowired
    private ServicoGraEletAnoPerDAO servicoGraEletAnoPerDAO;

    @Autowired
    private ServicoAtividadesDAO servicoAtividadesDAO;

    @Autowired
    private ServicoValidMatrCursoDAO servicoValidMatrCursoDAO;

    @Autowired
    private ServicoFuncaoDAO servicoFuncaoDAO;

    /**
     * Besides Ly_conj_aluno CRUD, it handles query verification, query execution into a set, and
     * the transfer of students between sets.
     */
    @Autowired
    private ServicoConjAlunoDAO servicoConjAlunoDAO;

    /**
     * Serves the Ly_auxiliar methods, which expose list, include and remove but no alter.
     */
    @Autowired
    private ServicoAssistenteEnsinoDAO servicoAssistenteEnsinoDAO;

    @Autowired
    private ServicoColecaoLivrosDAO servicoColecaoLivrosDAO;

    @Autowired
    private ServicoEventoDAO servicoEventoDAO;

    @Autowired
    private ServicoTipoAtividadeDAO servicoTipoAtividadeDAO;

    @Autowired
    private ServicoAgregaItemCobrancaDAO servicoAgregaItemCobrancaDAO;

    @Autowired
    private ServicoHorPadraoDAO servicoHorPadraoDAO;

    /**
     * Typed as ServicoHorPadraoExtrasDAO under a singular field name; the Ly_hor_padrao_extras
     * methods use it.
     */
    @Autowired
    private ServicoHorPadraoExtrasDAO servicoHorPadraoExtraDAO;

    @Autowired
    private ServicoAlunoServicoDAO servicoAlunoServicoDAO;

    @Autowired
    private ServicoValorServPeriodoDAO servicoValorServPeriodoDAO;

    /**
     * Used by the Ly_opcoes_boleto methods and the bank, agency, account and carteira search
     * helpers. Its include and alter results are not returned.
     */
    @Autowired
    private ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO;

    @Autowired
    private ServicoGrupoServPeriodoDAO servicoGrupoServPeriodoDAO;

    @Autowired
    private ServicoContaBancoDAO servicoContaBancoDAO;

    @Autowired
    private ServicoContaConvenioDAO servicoContaConvenioDAO;

    @Autowired
    private ServicoConjRespFinanDAO servicoConjRespFinanDAO;

    @Autowired
    private ServicoServicoMatriculaDAO servicoServicoMatriculaDAO;

    /**
     * A non-DAO service reached only by listarTurnos. The similarly named listarTurno goes to the
     * elective-grade DAO instead.
     */
    @Autowired
    private ServicoTurno servicoTurno;

    @Autowired
    private ServicoAvisoServicoDAO servicoAvisoServicoDAO;

    @Autowired
    private ServicoOperadorasDAO servicoOperadorasDAO;

    @Autowired
    private ServicoCartaoDAO servicoCartaoDAO;

    @Autowired
    private ServicoEspecialDAO servicoEspecialDAO;

    /**
     * Reached only by listarItensTabelaGeralSearch.
     */
    @Autowired
    private ServicoHades servicoHades;

    @Autowired
    private ServicoCartaoOperadorasDAO servicoCartaoOperadorasDAO;

    @Autowired
    private ServicoCentrocustoNaturezaDAO servicoCentrocustoNaturezaDAO;

    /**
     * Typed as ServicoUsuarioDescConcDAO; the field name is kept as spelled, and the
     * Ly_usuario_desc_conc methods use it.
     */
    @Autowired
    private ServicoUsuarioDescConcDAO servicoUsuarioDesdConcDAO;

    @Autowired
    private ServicoCartaoOpcoesDAO servicoCartaoOpcoesDAO;

    @Autowired
    private ServicoDescEspecialDAO servicoDescEspecialDAO;

    @Autowired
    private ServicoCentroDeCustoDAO servicoCentroDeCustoDAO;

    @Autowired
    private ServicoCorrecaoFinAnoMesDAO servicoCorrecaoFinAnoMesDAO;

    @Autowired
    private ServicoCorrecaoFinancDAO servicoCorrecaoFinancDAO;

    @Autowired
    private ServicoDefConjRespFinanDAO servicoDefConjRespFinanDAO;

    @Autowired
    private ServicoGrupoBolsaDAO servicoGrupoBolsaDAO;

    @Autowired
    private ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO;

    /**
     * Field name in the plural, holding the ServicoNotasVestDAO behind the vestibular grade,
     * concurso, prova, área, sala and candidate methods.
     */
    @Autowired
    private ServicoNotasVestDAO servicosNotasVestDAO;

    @Autowired
    private ServicoAreaConcentracaoDAO servicoAreaConcentracaoDAO;

    @Autowired
    private ServicoAreaDocenteDAO servicoAreaDocenteDAO;

    @Autowired
    private ServicoAreaGrupoDAO servicoAreaGrupoDAO;

    @Autowired
    private ServicoGrupoDescontosDAO servicoGrupoDescontosDAO;

    @Autowired
    private ServicoDescontosDAO servicoDescontosDAO;

    @Autowired
    private ServicoGrupoEncargosDAO servicoGrupoEncargosDAO;

    @Autowired
    private ServicoEncargosOpcoesDAO servicoEncargosOpcoesDAO;

    @Autowired
    private ServicoTipoDescontoDAO servicoTipoDescontoDAO;

    @Autowired
    private ServicoTipoEncargosDAO servicoTipoEncargosDAO;

    @Autowired
    private ServicoDeptoDAO servicoDeptoDAO;

    @Autowired
    private ServicoHorOperDAO servicoHorOperDAO;

    @Autowired
    private ServicoHorAulaDAO servicoHorAulaDAO;

    @Autowired
    private ServicoBolsaCodlancDAO servicoBolsaCodlancDAO;

    /**
     * Works on Hd_tabela rows; the next field works on their items (Hd_tabelaitem) keyed by the
     * table code.
     */
    @Autowired
    private ServicoTabelaDAO servicoTabelaSecDAO;

    @Autowired
    private ServicoTabelaitemDAO servicoTabelaitemSecDAO;

    @Autowired
    private ServicoOpcoesArrastoDAO servicoOpcoesArrastoDAO;

    /**
     * Serves the RPS lookups, the generation process and its process listing. Sending is handled
     * by the next field.
     */
    @Autowired
    private ServicoRps servicoRps;

    /**
     * Handles only the RPS sending process: the call that returns a DataMap, the void variant, and
     * listing of send processes.
     */
    @Autowired
    private ServicoEnvioRps servicoEnvioRps;

    @Autowired
    private ServicoDocNegocOnlineDAO servicoDocNegocOnlineDAO;

    @Autowired
    private ServicoOpcoesArrastoAluDAO servicoOpcoesArrastoAluDAO;

    /**
     * The DAO handles Ly_opcoes_online CRUD. The separate ServicoOpcoesOnline below receives the
     * two master-password changes.
     */
    @Autowired
    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

    @Autowired
    private ServicoOpcoesOnline servicoOpcoesOnline;

    @Autowired
    private ServicoTurmaDAO servicoTurmaDAO;

    /**
     * Gives raw access to Ly_configuracao rows by name and key, next to the higher-level typed
     * access through servicoConfiguracao.
     */
    @Autowired
    private ServicoConfiguracaoDAO servicoConfiguracaoDAO;

    /**
     * Holds the parameter rows of a configuration: list, include, remove and inserirValorTexto. No
     * alter method goes through it here.
     */
    @Autowired
    private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;

    @Autowired
    private ServicoOpcoesUnidDAO servicoOpcoesUnidDAO;

    @Autowired
    private ServicoOpcoesCursoDAO servicoOpcoesCursoDAO;

    /**
     * Backs the Hd_usuario maintenance and the sector, system and connection lookups. Note that
     * inserirUsuario and alterarUsuario call dedicated DAO methods rather than the generic incluir
     * and alterar.
     */
    @Autowired
    private ServicoUsuarioDAO servicoUsuarioDAO;

    @Autowired
    private ServicoPadacesDAO servicoPadacesDAO;

    @Autowired
    private ServicoPadusuarioDAO servicoPadusuarioDAO;

    /**
     * Spring calls this once while wiring the bean. Any later call replaces the reference for all
     * subsequent configuration calls, since the field is neither final nor guarded.
     */
    @Autowired
    public void setServicoConfiguracao(ServicoConfiguracao servicoConfiguracao) {
	this.servicoConfiguracao = servicoConfiguracao;
    }
    
    /**
     * The bound T extends Configuracao lets any Configuracao subtype be saved through one method.
     * The record is scoped by unidadeEnsino, curso and nivel, passed in that order, so swapping
     * two String arguments silently changes the scope.
     */
    @Override
    public <T extends Configuracao> void salvarConfiguracao(T configuracao, 
	    	String unidadeEnsino, String curso, String nivel) {
	servicoConfiguracao.salvarConfiguracao(configuracao, unidadeEnsino, curso, nivel);
    }
    
    /**
     * The type is identified by its Class object, not an instance. Unlike salvarConfiguracao, this
     * method takes no nivel, so removal is scoped by unit and course only.
     */
    @Override
    public <T extends Configuracao> void removerConfiguracao(Class<T> tipoConfiguracao, 
	    	String unidadeEnsino, String curso) {
	servicoConfiguracao.removerConfiguracao(tipoConfiguracao, unidadeEnsino, curso);
    }
    
    /**
     * Takes no scope arguments; this is the unscoped form of the three ingresso lookups. The next
     * two narrow the lookup by course or by student.
     */
    @Override
    public ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasico() {
	return servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasico();
    }
    
    /**
     * Scoped by unit, course and level in the same argument order as salvarConfiguracao.
     */
    @Override
    public ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoCurso(
	    String unidadeEnsino, String curso, String nivel) {
	return servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoCurso(
		unidadeEnsino, curso, nivel);
    }
    
    /**
     * Resolves the ingresso configuration from a student code alone. Deriving that student's unit
     * and course is left to the delegate.
     */
    @Override
    public ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoAluno(
	    String aluno) {
	return servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoAluno(
		aluno);
    }

    /**
     * This and the obter getters that follow take no arguments, so none of them can be scoped by
     * unit or course here. Each returns whatever single object the configuration service yields.
     */
    @Override
    public ConfigFies obterConfigFies() {
	return servicoConfiguracao.obterConfigFies();
    }

    @Override
    public ConfigMaxiPago obterConfigMaxiPago() {
	return servicoConfiguracao.obterConfigMaxiPago();
    }

    @Override
    public ConfigCartaoCredito obterConfigCartaoCredito() {
	return servicoConfiguracao.obterConfigCartaoCredito();
    }

    @Override
    public ConfigNFSe obterConfigNFSe() {
	return servicoConfiguracao.obterConfigNFSe();
    }

    /**
     * The method name drops the Config prefix used by its siblings, but it still returns the
     * gateway configuration type from the same service.
     */
    @Override
    public ConfigTechneGateway obterTechneGateway() {
	return servicoConfiguracao.obterTechneGateway();
    }

    @Override
    public ConfigFacebookAOnline obterConfigFacebookAOnline() {
	return servicoConfiguracao.obterConfigFacebookAOnline();
    }

    @Override
    public ConfigFacebookAOnlineM obterConfigFacebookAOnlineM() {
	return servicoConfiguracao.obterConfigFacebookAOnlineM();
    }

    @Override
    public ConfigFacebookDOnline obterConfigFacebookDOnline() {
	return servicoConfiguracao.obterConfigFacebookDOnline();
    }
    
    @Override
    public ConfigFacebookStore obterConfigFacebookStore() {
	return servicoConfiguracao.obterConfigFacebookStore();
    }

    @Override
    public ConfigLinkedinStore obterConfigLinkedinStore() {
	return servicoConfiguracao.obterConfigLinkedinStore();
    }
    
    /**
     * Java overload resolution picks this form only for two arguments. A single argument, even a
     * null literal, goes to the student overload below, since that is the only one-parameter form.
     */
    @Override
    public ConfigMatricula obterConfigMatricula(String unidadeEnsino, String curso) {
	return servicoConfiguracao.obterConfigMatricula(unidadeEnsino, curso);
    }

    /**
     * Takes a HashDataMap rather than a ConfigMatricula, so the caller must supply the map form,
     * while reads return the typed object. Removal at the end of the class takes the same map
     * type.
     */
    @Override
    public void salvarConfigMatricula(HashDataMap configMatricula) {
	servicoConfiguracao.salvarConfigMatricula(configMatricula);
    }

    /**
     * Looks up the enrollment configuration from one student code; the two-argument form takes
     * unit and course instead.
     */
    @Override
    public ConfigMatricula obterConfigMatricula(String aluno) {
	return servicoConfiguracao.obterConfigMatricula(aluno);
    }

    /**
     * The generic DAO incluir result is cast to Ly_tipo_instituicao. If the DAO ever returned
     * another type, the cast would throw ClassCastException here rather than in the caller. The
     * same cast pattern repeats in most include and alter methods below.
     */
    @Override
    public Ly_tipo_instituicao incluirTipoInstituicao(Ly_tipo_instituicao novo) {
	return (Ly_tipo_instituicao) servicoTipoInstituicaoDAO.incluir(novo);
    }

    /**
     * Both the previous and the edited instance are forwarded in (velho, novo) order. Reversing
     * them at a call site would hand the DAO the pair backwards, with no check here to catch it.
     */
    @Override
    public Ly_tipo_instituicao alterarTipoInstituicao(Ly_tipo_instituicao velho, Ly_tipo_instituicao novo) {
	return (Ly_tipo_instituicao) servicoTipoInstituicaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoInstituicao(Ly_tipo_instituicao velho) {
	servicoTipoInstituicaoDAO.remover(velho);
    }

    /**
     * Returns entities from the type DAO. The near-identical listarTiposInstituicao further down
     * returns DataMap rows from the institution DAO instead.
     */
    @Override
    public List<Ly_tipo_instituicao> listarTipoInstituicao() {
	return servicoTipoInstituicaoDAO.listar();
    }

    @Override
    public List<Ly_motivos_substituicao> listarMotivosSubstituicao() {
	return servicoMotivosSubstituicaoDAO.listar();
    }

    @Override
    public Ly_motivos_substituicao incluirMotivosSubstituicao(Ly_motivos_substituicao novo) {
	return (Ly_motivos_substituicao) servicoMotivosSubstituicaoDAO.incluir(novo);
    }

    @Override
    public Ly_motivos_substituicao alterarMotivosSubstituicao(Ly_motivos_substituicao velho, Ly_motivos_substituicao novo) {
	return (Ly_motivos_substituicao) servicoMotivosSubstituicaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerMotivosSubstituicao(Ly_motivos_substituicao velho) {
	servicoMotivosSubstituicaoDAO.remover(velho);
    }
	
    /**
     * Uses the DAO's incluirNaMao, whose return is already typed, so no cast is needed. The alter
     * method right below still uses the generic alterar with a cast.
     */
    @Override
    public Ly_tipo_faculdade incluirTipoFaculdade(Ly_tipo_faculdade novo) {
	return servicoTipoFaculdadeDAO.incluirNaMao(novo);
    }

    @Override
    public Ly_tipo_faculdade alterarTipoFaculdade(Ly_tipo_faculdade velho, Ly_tipo_faculdade novo) {
	return (Ly_tipo_faculdade) servicoTipoFaculdadeDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoFaculdade(Ly_tipo_faculdade velho) {
	servicoTipoFaculdadeDAO.remover(velho);
    }

    @Override
    public List<Ly_tipo_faculdade> listarTipoFaculdade() {
	return servicoTipoFaculdadeDAO.listar();
    }

    @Override
    public Ly_tipo_ocorrencia incluirTipoOcorrencia(Ly_tipo_ocorrencia novo) {
	return (Ly_tipo_ocorrencia) servicoTipoOcorrenciaDAO.incluir(novo);
    }

    @Override
    public Ly_tipo_ocorrencia alterarTipoOcorrencia(Ly_tipo_ocorrencia velho, Ly_tipo_ocorrencia novo) {
	return (Ly_tipo_ocorrencia) servicoTipoOcorrenciaDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoOcorrencia(Ly_tipo_ocorrencia velho) {
	servicoTipoOcorrenciaDAO.remover(velho);
    }

    /**
     * A single-row lookup by ocorrência code, the only obter method in this group. What it returns
     * when no row matches is decided by the DAO.
     */
    @Override
    public Ly_tipo_ocorrencia obterTipoOcorrencia(String tipoOcorrencia) {
	return servicoTipoOcorrenciaDAO.obter(tipoOcorrencia);
    }

    @Override
    public List<Ly_tipo_ocorrencia> listarTipoOcorrencia() {
	return servicoTipoOcorrenciaDAO.listar();
    }

    @Override
    public Ly_motivosaida incluirMotivoSaida(Ly_motivosaida novo) {
	return (Ly_motivosaida) servicoMotivosaidaDAO.incluir(novo);
    }

    @Override
    public Ly_motivosaida alterarMotivoSaida(Ly_motivosaida velho, Ly_motivosaida novo) {
	return (Ly_motivosaida) servicoMotivosaidaDAO.alterar(velho, novo);
    }

    @Override
    public void removerMotivoSaida(Ly_motivosaida velho) {
	servicoMotivosaidaDAO.remover(velho);
    }

    @Override
    public List<Ly_motivosaida> listarMotivoSaida() {
	return servicoMotivosaidaDAO.listar();
    }

    @Override
    public Ly_tipo_nivel_idioma incluirTipoNivelIdioma(Ly_tipo_nivel_idioma novo) {
	return (Ly_tipo_nivel_idioma) servicoTipoNivelIdiomaDAO.incluir(novo);
    }

    @Override
    public Ly_tipo_nivel_idioma alterarTipoNivelIdioma(Ly_tipo_nivel_idioma velho, Ly_tipo_nivel_idioma novo) {
	return (Ly_tipo_nivel_idioma) servicoTipoNivelIdiomaDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoNivelIdioma(Ly_tipo_nivel_idioma velho) {
	servicoTipoNivelIdiomaDAO.remover(velho);
    }

    @Override
    public List<Ly_tipo_nivel_idioma> listarTipoNivelIdioma() {
	return servicoTipoNivelIdiomaDAO.listar();
    }

    /**
     * The entity parameters here are named entidadeNova and entidadeVelha instead of novo and
     * velho, but they follow the same order convention.
     */
    @Override
    public Ly_tipo_conveniado incluirTipoConveniado(Ly_tipo_conveniado entidadeNova) {
	return (Ly_tipo_conveniado) servicoTipoConveniado.incluir(entidadeNova);
    }

    @Override
    public List<Ly_tipo_conveniado> listarTipoConveniado() {
	return servicoTipoConveniado.listar();
    }

    /**
     * Keeps the table-style name alterarLy_tipo_conveniado from the interface. Callers must use
     * this exact name, as with removerLy_tipo_conveniado below.
     */
    @Override
    public Ly_tipo_conveniado alterarLy_tipo_conveniado(Ly_tipo_conveniado entidadeVelha, Ly_tipo_conveniado entidadeNova) {
	return (Ly_tipo_conveniado) servicoTipoConveniado.alterar(entidadeVelha, entidadeNova);
    }

    @Override
    public void removerLy_tipo_conveniado(Ly_tipo_conveniado entidadeVelha) {
	servicoTipoConveniado.remover(entidadeVelha);
    }
    
    @Override
    public Ly_titulacao incluirTitulacao(Ly_titulacao novo) {
	return (Ly_titulacao) servicoTitulacaoDAO.incluir(novo);
    }

    @Override
    public Ly_titulacao alterarTitulacao(Ly_titulacao velho, Ly_titulacao novo) {
	return (Ly_titulacao) servicoTitulacaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerTitulacao(Ly_titulacao velho) {
	servicoTitulacaoDAO.remover(velho);
    }

    @Override
    public List<Ly_titulacao> listarTitulacao() {
	return servicoTitulacaoDAO.listar();
    }

    @Override
    public Ly_documentos_ingresso incluirDocumentosIngresso(Ly_documentos_ingresso novo) {
	return (Ly_documentos_ingresso) servicoDocumentosIngresso.incluir(novo);
    }

    @Override
    public Ly_documentos_ingresso alterarDocumentosIngresso(Ly_documentos_ingresso velho, Ly_documentos_ingresso novo) {
	return (Ly_documentos_ingresso) servicoDocumentosIngresso.alterar(velho, novo);
    }

    @Override
    public void removerDocumentosIngresso(Ly_documentos_ingresso velho) {
	servicoDocumentosIngresso.remover(velho);
    }

    @Override
    public List<Ly_documentos_ingresso> listarDocumentosIngresso() {
	return servicoDocumentosIngresso.listar();
    }

    /**
     * The list method comes first in this group; order in the file has no effect on behaviour.
     */
    @Override
    public List<Ly_imp_cheque> listarImpCheque() {
	return servicoImpChequeDAO.listar();
    }

    @Override
    public Ly_imp_cheque incluirImpCheque(Ly_imp_cheque novo) {
	return (Ly_imp_cheque) servicoImpChequeDAO.incluir(novo);
    }

    @Override
    public Ly_imp_cheque alterarImpCheque(Ly_imp_cheque velho, Ly_imp_cheque novo) {
	return (Ly_imp_cheque) servicoImpChequeDAO.alterar(velho, novo);
    }

    @Override
    public void removerImpCheque(Ly_imp_cheque velho) {
	servicoImpChequeDAO.remover(velho);
    }

    @Override
    public Ly_cargo incluirCargo(Ly_cargo entidadeNova) {
	return (Ly_cargo) servicoCargo.incluir(entidadeNova);
    }

    @Override
    public List<Ly_cargo> listarCargo() {
	return servicoCargo.listar();
    }

    @Override
    public Ly_cargo alterarCargo(Ly_cargo entidadeVelha, Ly_cargo entidadeNova) {
	return (Ly_cargo) servicoCargo.alterar(entidadeVelha, entidadeNova);
    }

    @Override
    public void removerCargo(Ly_cargo entidadeVelha) {
	servicoCargo.remover(entidadeVelha);
    }

    @Override
    public Ly_status_doc_ingresso incluirStatusDocIngresso(Ly_status_doc_ingresso novo) {
	return (Ly_status_doc_ingresso) servicoStatusDocIngressoDAO.incluir(novo);
    }

    @Override
    public Ly_status_doc_ingresso alterarStatusDocIngresso(Ly_status_doc_ingresso velho, Ly_status_doc_ingresso novo) {
	return (Ly_status_doc_ingresso) servicoStatusDocIngressoDAO.alterar(velho, novo);
    }

    @Override
    public void removerStatusDocIngresso(Ly_status_doc_ingresso velho) {
	servicoStatusDocIngressoDAO.remover(velho);
    }

    @Override
    public List<Ly_status_doc_ingresso> listarStatusDocIngresso() {
	return servicoStatusDocIngressoDAO.listar();
    }

    @Override
    public Ly_grupo_aluno incluirGrupoAluno(Ly_grupo_aluno novo) {
	return (Ly_grupo_aluno) servicoGrupoAlunoDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_aluno alterarGrupoAluno(Ly_grupo_aluno velho, Ly_grupo_aluno novo) {
	return (Ly_grupo_aluno) servicoGrupoAlunoDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoAluno(Ly_grupo_aluno velho) {
	servicoGrupoAlunoDAO.remover(velho);
    }

    @Override
    public List<Ly_grupo_aluno> listarGrupoAluno() {
	return servicoGrupoAlunoDAO.listar();
    }

    /**
     * Returns void although the DAO call may produce a value. The caller gets nothing back, unlike
     * the typed include methods in most other groups.
     */
    @Override
    public void incluirImpFiscal(Ly_imp_fiscal novo) {
	servicoImpFiscalDAO.incluir(novo);
    }

    /**
     * Also void, so the caller cannot read back the stored Ly_imp_fiscal from this call.
     */
    @Override
    public void alterarImpFiscal(Ly_imp_fiscal velho, Ly_imp_fiscal novo) {
	servicoImpFiscalDAO.alterar(velho, novo);
    }

    @Override
    public void removerImpFiscal(Ly_imp_fiscal velho) {
	servicoImpFiscalDAO.remover(velho);
    }

    @Override
    public List<Ly_imp_fiscal> listarImpFiscal() {
	return servicoImpFiscalDAO.listar();
    }

    @Override
    public Ly_idioma incluirIdioma(Ly_idioma novo) {
	return (Ly_idioma) servicoIdiomaDAO.incluir(novo);
    }

    @Override
    public Ly_idioma alterarIdioma(Ly_idioma velho, Ly_idioma novo) {
	return (Ly_idioma) servicoIdiomaDAO.alterar(velho, novo);
    }

    @Override
    public void removerIdioma(Ly_idioma velho) {
	servicoIdiomaDAO.remover(velho);
    }

    @Override
    public List<Ly_idioma> listarIdioma() {
	return servicoIdiomaDAO.listar();
    }

    /**
     * Alter and remove appear before list and include in this group, and both writes return
     * nothing to the caller.
     */
    @Override
    public void alterarConfigClisitef(Ly_config_clisitef velho, Ly_config_clisitef novo) {
	servicoConfigClisitefDAO.alterar(velho, novo);
    }

    @Override
    public void removerConfigClisitef(Ly_config_clisitef velho) {
	servicoConfigClisitefDAO.remover(velho);
    }

    @Override
    public List<Ly_config_clisitef> listarConfigClisitef() {
	return servicoConfigClisitefDAO.listar();
    }

    /**
     * Void like the other clisitef writes; a caller needing the stored row must list again.
     */
    @Override
    public void incluirConfigClisitef(Ly_config_clisitef novo) {
	servicoConfigClisitefDAO.incluir(novo);
    }

    @Override
    public Ly_nivel_idioma incluirNivelIdioma(Ly_nivel_idioma novo) {
	return (Ly_nivel_idioma) servicoNivelIdiomaDAO.incluir(novo);
    }

    @Override
    public Ly_nivel_idioma alterarNivelIdioma(Ly_nivel_idioma velho, Ly_nivel_idioma novo) {
	return (Ly_nivel_idioma) servicoNivelIdiomaDAO.alterar(velho, novo);
    }

    @Override
    public void removerNivelIdioma(Ly_nivel_idioma velho) {
	servicoNivelIdiomaDAO.remover(velho);
    }

    @Override
    public List<Ly_nivel_idioma> listarNivelIdioma() {
	return servicoNivelIdiomaDAO.listar();
    }

    @Override
    public Ly_faixa_salarial incluirFaixaSalarial(Ly_faixa_salarial novo) {
	return (Ly_faixa_salarial) servicoFaixaSalarialDAO.incluir(novo);
    }

    @Override
    public Ly_faixa_salarial alterarFaixaSalarial(Ly_faixa_salarial velho, Ly_faixa_salarial novo) {
	return (Ly_faixa_salarial) servicoFaixaSalarialDAO.alterar(velho, novo);
    }

    @Override
    public void removerFaixaSalarial(Ly_faixa_salarial velho) {
	servicoFaixaSalarialDAO.remover(velho);
    }

    @Override
    public List<Ly_faixa_salarial> listarFaixaSalarial() {
	return servicoFaixaSalarialDAO.listar();
    }

    @Override
    public Ly_grupo_conceito incluirGrupoConceito(Ly_grupo_conceito novo) {
	return (Ly_grupo_conceito) servicoGrupoConceitoDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_conceito alterarGrupoConceito(Ly_grupo_conceito velho, Ly_grupo_conceito novo) {
	return (Ly_grupo_conceito) servicoGrupoConceitoDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoConceito(Ly_grupo_conceito velho) {
	servicoGrupoConceitoDAO.remover(velho);
    }

    @Override
    public List<Ly_grupo_conceito> listarGrupoConceito() {
	return servicoGrupoConceitoDAO.listar();
    }

    @Override
    public Ly_conceito incluirConceito(Ly_conceito novo) {
	return (Ly_conceito) servicoConceitoDAO.incluir(novo);
    }

    @Override
    public Ly_conceito alterarConceito(Ly_conceito velho, Ly_conceito novo) {
	return (Ly_conceito) servicoConceitoDAO.alterar(velho, novo);
    }

    @Override
    public void removerConceito(Ly_conceito velho) {
	servicoConceitoDAO.remover(velho);
    }

    /**
     * The only list in this pair that is filtered. Concepts are listed by their group code, and
     * the grupo string is passed through unchanged.
     */
    @Override
    public List<Ly_conceito> listarConceito(String grupo) {
	return servicoConceitoDAO.listar(grupo);
    }

    @Override
    public Ly_faixa_empregados incluirFaixaEmpregados(Ly_faixa_empregados novo) {
	return (Ly_faixa_empregados) servicoFaixaEmpregadosDAO.incluir(novo);
    }

    @Override
    public Ly_faixa_empregados alterarFaixaEmpregados(Ly_faixa_empregados velho, Ly_faixa_empregados novo) {
	return (Ly_faixa_empregados) servicoFaixaEmpregadosDAO.alterar(velho, novo);
    }

    @Override
    public void removerFaixaEmpregados(Ly_faixa_empregados velho) {
	servicoFaixaEmpregadosDAO.remover(velho);
    }

    @Override
    public List<Ly_faixa_empregados> listarFaixaEmpregados() {
	return servicoFaixaEmpregadosDAO.listar();
    }

    @Override
    public Ly_periodo_letivo incluirPeriodoLetivo(Ly_periodo_letivo novo) {
	return (Ly_periodo_letivo) servicoPeriodoLetivoDAO.incluir(novo);
    }

    @Override
    public Ly_periodo_letivo alterarPeriodoLetivo(Ly_periodo_letivo velho, Ly_periodo_letivo novo) {
	return (Ly_periodo_letivo) servicoPeriodoLetivoDAO.alterar(velho, novo);
    }

    @Override
    public void removerPeriodoLetivo(Ly_periodo_letivo velho) {
	servicoPeriodoLetivoDAO.remover(velho);
    }

    @Override
    public List<Ly_periodo_letivo> listarPeriodoLetivo() {
	return servicoPeriodoLetivoDAO.listar();
    }

    /**
     * Keyed by Short ano and Byte periodo. A Byte holds −128 to 127, so a period such as 2 fits,
     * while a four-digit year needs the Short, whose maximum is 32767.
     */
    @Override
    public Ly_periodo_letivo obterPeriodoLetivo(Short ano, Byte periodo) {
	return servicoPeriodoLetivoDAO.obter(ano, periodo);
    }

    /**
     * Filters by both course and document; what a null filter means is left to the DAO.
     */
    @Override
    public List<Ly_doc_restrito_curso> listarDocRestritoCurso(String curso, String documento) {
	return servicoDocRestritoCursoDAO.listar(curso, documento);
    }

    @Override
    public Ly_doc_restrito_curso incluirDocRestritoCurso(Ly_doc_restrito_curso novo) {
	return (Ly_doc_restrito_curso) servicoDocRestritoCursoDAO.incluir(novo);
    }

    @Override
    public Ly_doc_restrito_curso alterarDocRestritoCurso(Ly_doc_restrito_curso velho, Ly_doc_restrito_curso novo) {
	return (Ly_doc_restrito_curso) servicoDocRestritoCursoDAO.alterar(velho, novo);
    }

    @Override
    public void removerDocRestritoCurso(Ly_doc_restrito_curso velho) {
	servicoDocRestritoCursoDAO.remover(velho);
    }

    /**
     * Returns DataMap rows instead of entities, for picking a document by name or code. The name
     * comes first and the code second in the argument order.
     */
    @Override
    public List<DataMap> buscaDocumentos(String nomeDocumento, String codDocumento) {
	return servicoDocRestritoCursoDAO.buscaDocumentos(nomeDocumento, codDocumento);
    }

    @Override
    public Ly_layout_importacao incluirLayoutImportacao(Ly_layout_importacao novo) {
	return (Ly_layout_importacao) servicoLayoutImportacaoDAO.incluir(novo);
    }

    @Override
    public Ly_layout_importacao alterarLayoutImportacao(Ly_layout_importacao velho, Ly_layout_importacao novo) {
	return (Ly_layout_importacao) servicoLayoutImportacaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutImportacao(Ly_layout_importacao velho) {
	servicoLayoutImportacaoDAO.remover(velho);
    }

    /**
     * Filtered by the layout code. The registros and linhas lists below take the same string, so
     * one code selects all three levels.
     */
    @Override
    public List<Ly_layout_importacao> listarLayoutImportacao(String layout) {
	return servicoLayoutImportacaoDAO.listar(layout);
    }

    @Override
    public Ly_layout_imp_registros incluirLayoutImpRegistros(Ly_layout_imp_registros novo) {
	return (Ly_layout_imp_registros) servicoLayoutImpRegistrosDAO.incluir(novo);
    }

    @Override
    public Ly_layout_imp_registros alterarLayoutImpRegistros(Ly_layout_imp_registros velho, Ly_layout_imp_registros novo) {
	return (Ly_layout_imp_registros) servicoLayoutImpRegistrosDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutImpRegistros(Ly_layout_imp_registros velho) {
	servicoLayoutImpRegistrosDAO.remover(velho);
    }

    @Override
    public List<Ly_layout_imp_registros> listarLayoutImpRegistros(String layout) {
	return servicoLayoutImpRegistrosDAO.listar(layout);
    }

    @Override
    public Ly_layout_imp_linhas incluirLayoutImpLinhas(Ly_layout_imp_linhas novo) {
	return (Ly_layout_imp_linhas) servicoLayoutImpLinhasDAO.incluir(novo);
    }

    @Override
    public Ly_layout_imp_linhas alterarLayoutImpLinhas(Ly_layout_imp_linhas velho, Ly_layout_imp_linhas novo) {
	return (Ly_layout_imp_linhas) servicoLayoutImpLinhasDAO.alterar(velho, novo);
    }

    @Override
    public void removerLayoutImpLinhas(Ly_layout_imp_linhas velho) {
	servicoLayoutImpLinhasDAO.remover(velho);
    }

    @Override
    public List<Ly_layout_imp_linhas> listarLayoutImpLinhas(String layout) {
	return servicoLayoutImpLinhasDAO.listar(layout);
    }
    
    @Override
    public Ly_cod_lanc incluirCodigoDeLancamento(Ly_cod_lanc novo) {
	return (Ly_cod_lanc) servicoCodigoDeLancamentoDAO.incluir(novo);
    }

    @Override
    public Ly_cod_lanc alterarCodigoDeLancamento(Ly_cod_lanc velho, Ly_cod_lanc novo) {
	return (Ly_cod_lanc) servicoCodigoDeLancamentoDAO.alterar(velho, novo);
    }

    @Override
    public void removerCodigoDeLancamento(Ly_cod_lanc velho) {
	servicoCodigoDeLancamentoDAO.remover(velho);
    }

    @Override
    public List<Ly_cod_lanc> listarCodigoDeLancamento() {
	return servicoCodigoDeLancamentoDAO.listar();
    }

    /**
     * Shares the DAO with listarCodigoDeLancamento above but calls a different method,
     * listarCodLanc. The two lists need not contain the same rows.
     */
    @Override
    public List<Ly_cod_lanc> listarCodLanc() {
	return servicoCodigoDeLancamentoDAO.listarCodLanc();
    }

    @Override
    public Ly_encargos_cobranca incluirEncargosCobranca(Ly_encargos_cobranca novo) {
	return (Ly_encargos_cobranca) servicoEncargosCobrancaDAO.incluir(novo);
    }

    @Override
    public Ly_encargos_cobranca alterarEncargosCobranca(Ly_encargos_cobranca velho, Ly_encargos_cobranca novo) {
	return (Ly_encargos_cobranca) servicoEncargosCobrancaDAO.alterar(velho, novo);
    }

    @Override
    public void removerEncargosCobranca(Ly_encargos_cobranca velho) {
	servicoEncargosCobrancaDAO.remover(velho);
    }

    @Override
    public List<Ly_encargos_cobranca> listarEncargosCobranca(String codigo) {
	// Lists encargos cobrança rows by a code argument; the other methods in this group take
	// entities.
	return servicoEncargosCobrancaDAO.listar(codigo);
    }

    /**
     * Returns Ly_tipo_encargos rows through the encargos cobrança DAO. This is a separate path
     * from listarTipoEncargos further down, which uses the tipo encargos DAO.
     */
    @Override
    public List<Ly_tipo_encargos> dropTipoEncargos() {
	return servicoEncargosCobrancaDAO.dropTipoEncargos();
    }

    @Override
    public Ly_subperiodo_letivo incluirSubperiodoLetivo(Ly_subperiodo_letivo novo) {
	return (Ly_subperiodo_letivo) servicoSubperiodoLetivo.incluir(novo);
    }

    @Override
    public Ly_subperiodo_letivo alterarSubperiodoLetivo(Ly_subperiodo_letivo velho, Ly_subperiodo_letivo novo) {
	return (Ly_subperiodo_letivo) servicoSubperiodoLetivo.alterar(velho, novo);
    }

    @Override
    public void removerSubperiodoLetivo(Ly_subperiodo_letivo velho) {
	servicoSubperiodoLetivo.remover(velho);
    }

    /**
     * Takes periodo as Short, whereas obterPeriodoLetivo takes Byte. A caller holding a Byte can
     * widen it, but the reverse needs an explicit narrowing.
     */
    @Override
    public List<Ly_subperiodo_letivo> listarSubperiodoLetivo(Short ano, Short periodo) {
	return servicoSubperiodoLetivo.listar(ano, periodo);
    }

    @Override
    public Ly_logo_imagem incluirLogoImagem(Ly_logo_imagem novo) {
	return (Ly_logo_imagem) servicoLogoImagemDAO.incluir(novo);
    }

    @Override
    public Ly_logo_imagem alterarLogoImagem(Ly_logo_imagem velho, Ly_logo_imagem novo) {
	return (Ly_logo_imagem) servicoLogoImagemDAO.alterar(velho, novo);
    }

    @Override
    public void removerLogoImagem(Ly_logo_imagem velho) {
	servicoLogoImagemDAO.remover(velho);
    }

    /**
     * Returns the logo entity for a key string; the next method returns a DataMap for the same
     * key.
     */
    @Override
    public Ly_logo_imagem obterLogoImagem(String chave) {
	return servicoLogoImagemDAO.obter(chave);
    }

    /**
     * Keyed by the same chave as obterLogoImagem, but answers with a DataMap. Its content is
     * shaped by the DAO.
     */
    @Override
    public DataMap obterImagem(String chave) {
	return servicoLogoImagemDAO.obterImagem(chave);
    }

    /**
     * Filters by nome and documento, the same pair that mostrarImagemDoLogo takes below.
     */
    @Override
    public List<Ly_logo_imagem> listarLogoImagem(String nome, String documento) {
	return servicoLogoImagemDAO.listar(nome, documento);
    }

    @Override
    public DataMap mostrarImagemDoLogo(String nome, String documento) {
	return servicoLogoImagemDAO.mostrarImagemDoLogo(nome, documento);
    }

    /**
     * Uses incluirNaMao with a typed return, like the other incluirNaMao paths in this class.
     */
    @Override
    public Ly_doc_logo incluirDocLogo(Ly_doc_logo novo) {
	return servicoDocLogoDAO.incluirNaMao(novo);
    }

    @Override
    public Ly_doc_logo alterarDocLogo(Ly_doc_logo velho, Ly_doc_logo novo) {
	return (Ly_doc_logo) servicoDocLogoDAO.alterar(velho, novo);
    }

    @Override
    public void removerDocLogo(Ly_doc_logo velho) {
	servicoDocLogoDAO.remover(velho);
    }

    /**
     * Unlike the logo image lists, this one takes a Long key and a QueryAttributes. Both are
     * passed on as given.
     */
    @Override
    public List<Ly_doc_logo> listarDocLogo(Long chave, String nome,
	    String documento, QueryAttributes queryAttributes) {
	return servicoDocLogoDAO.listar(chave, nome, documento, queryAttributes);
    }

    @Override
    public Ly_causa_encerr incluirCausaEncerr(Ly_causa_encerr novo) {
	return (Ly_causa_encerr) servicoCausaEncerrDAO.incluir(novo);
    }

    @Override
    public Ly_causa_encerr alterarCausaEncerr(Ly_causa_encerr velho, Ly_causa_encerr novo) {
	return (Ly_causa_encerr) servicoCausaEncerrDAO.alterar(velho, novo);
    }

    @Override
    public void removerCausaEncerr(Ly_causa_encerr velho) {
	servicoCausaEncerrDAO.remover(velho);
    }

    @Override
    public List<Ly_causa_encerr> listarCausaEncerr() {
	return servicoCausaEncerrDAO.listar();
    }

    @Override
    public Ly_tipo_bolsa incluirTipoBolsa(Ly_tipo_bolsa novo) {
	return (Ly_tipo_bolsa) servicoTipoBolsaDAO.incluir(novo);
    }

    @Override
    public Ly_tipo_bolsa alterarTipoBolsa(Ly_tipo_bolsa velho, Ly_tipo_bolsa novo) {
	return (Ly_tipo_bolsa) servicoTipoBolsaDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoBolsa(Ly_tipo_bolsa velho) {
	servicoTipoBolsaDAO.remover(velho);
    }

    @Override
    public List<Ly_tipo_bolsa> listarTipoBolsa(String tipoBolsa) {
	return servicoTipoBolsaDAO.listar(tipoBolsa);
    }

    @Override
    public Ly_sit_detalhe_matricula incluirStatusMatricula(Ly_sit_detalhe_matricula novo) {
	return (Ly_sit_detalhe_matricula) servicoStatusMatriculaDAO.incluir(novo);
    }

    @Override
    public Ly_sit_detalhe_matricula alterarStatusMatricula(Ly_sit_detalhe_matricula velho, Ly_sit_detalhe_matricula novo) {
	return (Ly_sit_detalhe_matricula) servicoStatusMatriculaDAO.alterar(velho, novo);
    }

    @Override
    public void removerStatusMatricula(Ly_sit_detalhe_matricula velho) {
	servicoStatusMatriculaDAO.remover(velho);
    }

    @Override
    public List<Ly_sit_detalhe_matricula> listarStatusMatricula() {
	return servicoStatusMatriculaDAO.listar();
    }

    @Override
    public Ly_diploma_status_lote incluirDiplomaStatusLote(Ly_diploma_status_lote novo) {
	return (Ly_diploma_status_lote) servicoDiplomaStatusLoteDAO.incluir(novo);
    }

    @Override
    public Ly_diploma_status_lote alterarDiplomaStatusLote(Ly_diploma_status_lote velho, Ly_diploma_status_lote novo) {
	return (Ly_diploma_status_lote) servicoDiplomaStatusLoteDAO.alterar(velho, novo);
    }

    @Override
    public void removerDiplomaStatusLote(Ly_diploma_status_lote velho) {
	servicoDiplomaStatusLoteDAO.remover(velho);
    }

    @Override
    public List<Ly_diploma_status_lote> listarDiplomaStatusLote() {
	return servicoDiplomaStatusLoteDAO.listar();
    }

    @Override
    public Ly_flex_fields incluirFlexFields(Ly_flex_fields novo) {
	return (Ly_flex_fields) servicoFlexFieldsDAO.incluir(novo);
    }

    @Override
    public Ly_flex_fields alterarFlexFields(Ly_flex_fields velho, Ly_flex_fields novo) {
	return (Ly_flex_fields) servicoFlexFieldsDAO.alterar(velho, novo);
    }

    @Override
    public void removerFlexFields(Ly_flex_fields velho) {
	servicoFlexFieldsDAO.remover(velho);
    }

    /**
     * The table code and QueryAttributes go straight to the DAO. listarTabelas below lists without
     * a filter.
     */
    @Override
    public List<Ly_flex_fields> listarFlexFields(String tabela, QueryAttributes queryAttributes) {
	return servicoFlexFieldsDAO
		.listar(tabela, queryAttributes);
    }

    @Override
    public List<Ly_flex_fields> listarTabelas() {
	return servicoFlexFieldsDAO.listarTabelas();
    }
    
    /**
     * Void and keyed by table and flex-field names, both forwarded as plain strings with no
     * validation here.
     */
    @Override
    public void alterarParaNull(String tabela, String flexfield) {
	servicoFlexFieldsDAO.alterarParaNull(tabela, flexfield);
    }

    @Override
    public Ly_motivo_trancamento incluirMotivoTrancamento(Ly_motivo_trancamento novo) {
	return (Ly_motivo_trancamento) servicoMotivoTrancamentoDAO.incluir(novo);
    }

    @Override
    public Ly_motivo_trancamento alterarMotivoTrancamento(Ly_motivo_trancamento velho, Ly_motivo_trancamento novo) {
	return (Ly_motivo_trancamento) servicoMotivoTrancamentoDAO.alterar(velho, novo);
    }

    @Override
    public void removerMotivoTrancamento(Ly_motivo_trancamento velho) {
	servicoMotivoTrancamentoDAO.remover(velho);
    }

    @Override
    public List<Ly_motivo_trancamento> listarMotivoTrancamento() {
	return servicoMotivoTrancamentoDAO.listar();
    }

    @Override
    public Ly_curso_externo incluirCursoExterno(Ly_curso_externo novo) {
	return (Ly_curso_externo) servicoCursoExternoDAO.incluir(novo);
    }

    @Override
    public Ly_curso_externo alterarCursoExterno(Ly_curso_externo velho, Ly_curso_externo novo) {
	return (Ly_curso_externo) servicoCursoExternoDAO.alterar(velho, novo);
    }

    @Override
    public void removerCursoExterno(Ly_curso_externo velho) {
	servicoCursoExternoDAO.remover(velho);
    }

    /**
     * Filtered by a code. The two methods below search by course code and name, returning DataMap
     * rows or entities respectively.
     */
    @Override
    public List<Ly_curso_externo> listarCursoExterno(String codigo) {
	return servicoCursoExternoDAO.listar(codigo);
    }

    @Override
    public List<DataMap> buscarCursoExterno(String codCurso, String nomeCurso) {
	return servicoCursoExternoDAO.buscarCursoExterno(codCurso, nomeCurso);
    }

    /**
     * Takes the same two arguments as buscarCursoExterno but returns Ly_curso_externo entities
     * through a different DAO method.
     */
    @Override
    public List<Ly_curso_externo> listarCursoExternoHabilitacao(String codCurso, String nomeCurso) {
	return servicoCursoExternoDAO.listarCursoExternoHabilitacao(codCurso, nomeCurso);
    }

    @Override
    public List<Ly_licencas> listarLicencas() {
	return servicoLicencasDAO.listar();
    }

    @Override
    public Ly_licencas incluirLicenca(Ly_licencas novo) {
	return (Ly_licencas) servicoLicencasDAO.incluir(novo);
    }

    @Override
    public Ly_licencas alterarLicenca(Ly_licencas velho, Ly_licencas novo) {
	return (Ly_licencas) servicoLicencasDAO.alterar(velho, novo);
    }

    @Override
    public void removerLicenca(Ly_licencas velho) {
	servicoLicencasDAO.remover(velho);
    }

    /**
     * The no-argument overload of listarEmpresas; it lists via the empresa DAO. The two-string
     * overload further down goes to the agrega item DAO.
     */
    @Override
    public List<Ly_empresa> listarEmpresas() {
	return servicoEmpresaDAO.listar();
    }

    /**
     * Name first, then code, into the DAO search that returns DataMap rows.
     */
    @Override
    public List<DataMap> buscaEmpresas(String nomeEmpresa, String codEmpresa) {
	return servicoEmpresaDAO.buscaEmpresas(nomeEmpresa, codEmpresa);
    }

    /**
     * Despite the obter name, it returns a list from the DAO's listar filtered by the company
     * code.
     */
    @Override
    public List<Ly_empresa> obterEmpresas(String empresa) {
	return servicoEmpresaDAO.listar(empresa);
    }

    /**
     * Bank search lives on the company DAO; nome comes before código, as in buscaEmpresas.
     */
    @Override
    public List<DataMap> buscaBancos(String nomeBanco, String codBanco) {
	return servicoEmpresaDAO.buscaBancos(nomeBanco, codBanco);
    }

    @Override
    public Ly_empresa incluirEmpresa(Ly_empresa novo) {
	return (Ly_empresa) servicoEmpresaDAO.incluir(novo);
    }

    @Override
    public Ly_empresa alterarEmpresa(Ly_empresa velho, Ly_empresa novo) {
	return (Ly_empresa) servicoEmpresaDAO.alterar(velho, novo);
    }

    @Override
    public void removerEmpresa(Ly_empresa velho) {
	servicoEmpresaDAO.remover(velho);
    }

    @Override
    public List<Ly_telefones_empresa> listarTelefonesEmpresa() {
	return servicoTelefonesEmpresaDAO.listar();
    }

    /**
     * Returns every phone of one company as a list, even though the method is named obter.
     */
    @Override
    public List<Ly_telefones_empresa> obterTelefonesEmpresa(String empresa) {
	return servicoTelefonesEmpresaDAO.obter(empresa);
    }

    /**
     * Uses incluirNaMao, so the result is typed without a cast.
     */
    @Override
    public Ly_telefones_empresa incluirTelefoneEmpresa(Ly_telefones_empresa novo) {
	return servicoTelefonesEmpresaDAO.incluirNaMao(novo);
    }

    @Override
    public Ly_telefones_empresa alterarTelefoneEmpresa(Ly_telefones_empresa velho, Ly_telefones_empresa novo) {
	return (Ly_telefones_empresa) servicoTelefonesEmpresaDAO.alterar(velho, novo);
    }

    @Override
    public void removerTelefoneEmpresa(Ly_telefones_empresa velho) {
	servicoTelefonesEmpresaDAO.remover(velho);
    }

    @Override
    public List<Ly_contas_empresa> listarContasEmpresa() {
	return servicoContasEmpresaDAO.listar();
    }

    @Override
    public List<Ly_contas_empresa> obterContasEmpresa(String empresa) {
	return servicoContasEmpresaDAO.obter(empresa);
    }

    /**
     * Typed return via incluirNaMao, like the phone method above; alter still casts.
     */
    @Override
    public Ly_contas_empresa incluirContaEmpresa(Ly_contas_empresa novo) {
	return servicoContasEmpresaDAO.incluirNaMao(novo);
    }

    @Override
    public Ly_contas_empresa alterarContaEmpresa(Ly_contas_empresa velho, Ly_contas_empresa novo) {
	return (Ly_contas_empresa) servicoContasEmpresaDAO.alterar(velho, novo);
    }

    @Override
    public void removerContaEmpresa(Ly_contas_empresa velho) {
	servicoContasEmpresaDAO.remover(velho);
    }

    @Override
    public List<Ly_papel_pessoa> listarPapelPessoa() {
	return servicoPapelPessoaDAO.listar();
    }

    @Override
    public Ly_papel_pessoa incluirPapelPessoa(Ly_papel_pessoa novo) {
	return (Ly_papel_pessoa) servicoPapelPessoaDAO.incluir(novo);
    }

    @Override
    public Ly_papel_pessoa alterarPapelPessoa(Ly_papel_pessoa velho, Ly_papel_pessoa novo) {
	return (Ly_papel_pessoa) servicoPapelPessoaDAO.alterar(velho, novo);
    }

    @Override
    public void removerPapelPessoa(Ly_papel_pessoa velho) {
	servicoPapelPessoaDAO.remover(velho);
    }

    @Override
    public List<Ly_causa_trancamento> listarCausaTrancamento() {
	return servicoCausaTrancamentoDAO.listar();
    }

    @Override
    public Ly_causa_trancamento incluirCausaTrancamento(Ly_causa_trancamento novo) {
	return (Ly_causa_trancamento) servicoCausaTrancamentoDAO.incluir(novo);
    }

    @Override
    public Ly_causa_trancamento alterarCausaTrancamento(Ly_causa_trancamento velho, Ly_causa_trancamento novo) {
	return (Ly_causa_trancamento) servicoCausaTrancamentoDAO.alterar(velho, novo);
    }

    @Override
    public void removerCausaTrancamento(Ly_causa_trancamento velho) {
	servicoCausaTrancamentoDAO.remover(velho);
    }

    @Override
    public List<Ly_instituicao> listarInstituicao() {
	return servicoInstituicaoDAO.listar();
    }

    /**
     * Searches units by name within a concurso. getUnidadeVest below fetches one by code and
     * concurso as a DataMap.
     */
    @Override
    public List<Ly_instituicao> listarUnidadeVest(String nomeUnidade,
	    String concurso) {
	return servicoInstituicaoDAO.listarUnidadeVest(nomeUnidade, concurso);
    }

    @Override
    public DataMap getUnidadeVest(String codUnidade, String concurso) {
	return servicoInstituicaoDAO.getUnidadeVest(codUnidade, concurso);
    }

    @Override
    public Ly_instituicao incluirInstituicao(Ly_instituicao novo) {
	return (Ly_instituicao) servicoInstituicaoDAO.incluir(novo);
    }

    @Override
    public Ly_instituicao alterarInstituicao(Ly_instituicao velho, Ly_instituicao novo) {
	return (Ly_instituicao) servicoInstituicaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerInstituicao(Ly_instituicao velho) {
	servicoInstituicaoDAO.remover(velho);
    }

    @Override
    public List<DataMap> buscaInstituicoes(String nomeInstituicao, String codInstituicao) {
	return servicoInstituicaoDAO.buscaInstituicoes(nomeInstituicao, codInstituicao);
    }

    /**
     * Overloads listarInstituicao. With a code and QueryAttributes it calls the DAO's
     * listarInstituicao, while the no-argument form calls listar.
     */
    @Override
    public List<Ly_instituicao> listarInstituicao(String codigo, QueryAttributes queryAttributes) {
	return servicoInstituicaoDAO.listarInstituicao(codigo, queryAttributes);
    }

    /**
     * Note the plural name: this returns DataMap rows from the institution DAO, while
     * listarTipoInstituicao returns entities from the type DAO.
     */
    @Override
    public List<DataMap> listarTiposInstituicao() {
	return servicoInstituicaoDAO.listarTipoInstituicao();
    }
    
    @Override
    public List<DataMap> buscaMantenedora(String nomeMantenedora, String codMantenedora) {
	return servicoInstituicaoDAO.buscaMantenedora(nomeMantenedora, codMantenedora);
    }
    
    /**
     * The CEP string is forwarded as given; any formatting or validation happens in the DAO, not
     * here.
     */
    @Override
    public List<DataMap> buscaLogradouroPorCEP(String cep) {
	return servicoInstituicaoDAO.buscaLogradouroPorCEP(cep);
    }

    @Override
    public Ly_conta_banco incluirContaBanco(Ly_conta_banco novo) {
	return (Ly_conta_banco) servicoContaBancoDAO.incluir(novo);
    }

    @Override
    public Ly_conta_banco alterarContaBanco(Ly_conta_banco velho, Ly_conta_banco novo) {
	return (Ly_conta_banco) servicoContaBancoDAO.alterar(velho, novo);
    }

    @Override
    public void removerContaBanco(Ly_conta_banco velho) {
	servicoContaBancoDAO.remover(velho);
    }

    /**
     * Accounts are filtered by bank and agency. The convênio list below adds the account as a
     * third key, in the same order.
     */
    @Override
    public List<Ly_conta_banco> listarContaBanco(String banco, String agencia) {
	return servicoContaBancoDAO.listar(banco, agencia);
    }

    @Override
    public Ly_conta_convenio incluirContaConvenio(Ly_conta_convenio novo) {
	return (Ly_conta_convenio) servicoContaConvenioDAO.incluir(novo);
    }

    @Override
    public Ly_conta_convenio alterarContaConvenio(Ly_conta_convenio velho, Ly_conta_convenio novo) {
	return (Ly_conta_convenio) servicoContaConvenioDAO.alterar(velho, novo);
    }

    @Override
    public void removerContaConvenio(Ly_conta_convenio velho) {
	servicoContaConvenioDAO.remover(velho);
    }

    @Override
    public List<Ly_conta_convenio> listarContaConvenio(String banco, String agencia, String contaBanco) {
	return servicoContaConvenioDAO.listar(banco, agencia, contaBanco);
    }

    @Override
    public Ly_def_conj_aluno incluirDefConjAluno(Ly_def_conj_aluno novo) {
	return (Ly_def_conj_aluno) servicoDefConjAlunoDAO.incluir(novo);
    }

    @Override
    public Ly_def_conj_aluno alterarDefConjAluno(Ly_def_conj_aluno velho, Ly_def_conj_aluno novo) {
	return (Ly_def_conj_aluno) servicoDefConjAlunoDAO.alterar(velho, novo);
    }

    @Override
    public void removerDefConjAluno(Ly_def_conj_aluno velho) {
	servicoDefConjAlunoDAO.remover(velho);
    }

    @Override
    public List<Ly_def_conj_aluno> listarDefConjAluno() {
	return servicoDefConjAlunoDAO.listar();
    }

    @Override
    public List<Ly_tipo_ativ_compl> listarTipoAtivCompl() {
	return servicoTipoAtivComplDAO.listar();
    }

    @Override
    public Ly_tipo_ativ_compl incluirTipoAtivCompl(Ly_tipo_ativ_compl entidadeNova) {
	return (Ly_tipo_ativ_compl) servicoTipoAtivComplDAO.incluir(entidadeNova);
    }

    @Override
    public Ly_tipo_ativ_compl alterarTipoAtivCompl(Ly_tipo_ativ_compl entidadeVelha, Ly_tipo_ativ_compl entidadeNova) {
	return (Ly_tipo_ativ_compl) servicoTipoAtivComplDAO.alterar(entidadeVelha, entidadeNova);
    }

    @Override
    public void removerTipoAtivCompl(Ly_tipo_ativ_compl entidadeVelha) {
	servicoTipoAtivComplDAO.remover(entidadeVelha);
    }

    /**
     * The underscore names come from the interface; the Motivo_Transf and Validacao_Matricula
     * methods must be called by these exact names.
     */
    @Override
    public Ly_motivo_transf incluirMotivo_Transf(Ly_motivo_transf novo) {
	return (Ly_motivo_transf) servicoMotivoTransfDAO.incluir(novo);
    }

    @Override
    public Ly_motivo_transf alterarMotivo_Transf(Ly_motivo_transf velho, Ly_motivo_transf novo) {
	return (Ly_motivo_transf) servicoMotivoTransfDAO.alterar(velho, novo);
    }

    @Override
    public void removerMotivo_Transf(Ly_motivo_transf velho) {
	servicoMotivoTransfDAO.remover(velho);
    }

    @Override
    public List<Ly_motivo_transf> listarMotivo_Transf() {
	return servicoMotivoTransfDAO.listar();
    }

    @Override
    public Ly_validacao_matricula incluirValidacao_Matricula(Ly_validacao_matricula novo) {
	return (Ly_validacao_matricula) servicoValidacaoMatriculaDAO.incluir(novo);
    }

    @Override
    public Ly_validacao_matricula alterarValidacao_Matricula(Ly_validacao_matricula velho, Ly_validacao_matricula novo) {
	return (Ly_validacao_matricula) servicoValidacaoMatriculaDAO.alterar(velho, novo);
    }

    @Override
    public void removerValidacao_Matricula(Ly_validacao_matricula velho) {
	servicoValidacaoMatriculaDAO.remover(velho);
    }

    @Override
    public List<Ly_validacao_matricula> listarValidacao_Matricula() {
	return servicoValidacaoMatriculaDAO.listar();
    }

    /**
     * A two-filter overload of the list above with a different method name; it calls the DAO's
     * listar(validacao, descricao).
     */
    @Override
    public List<Ly_validacao_matricula> listarValidacaoMatricula(String validacao, String descricao) {
	return servicoValidacaoMatriculaDAO.listar(validacao, descricao);
    }

    /**
     * Returns DataMap rows even though include, alter and remove take Ly_coord_turma. Ano is a
     * Short and semestre a Byte, and both are forwarded in the declared order.
     */
    @Override
    public List<DataMap> listarCoordenadorTurma(String curso, Long gradeID,
	    String grade, String numeroFuncionario, Short ano, Byte semestre) {
	return servicoCoordenadorTurmaDAO.listar(curso, gradeID, grade, numeroFuncionario, ano, semestre);
    }

    @Override
    public Ly_coord_turma incluirCoordenadorTurma(Ly_coord_turma coord_turma) {
	return (Ly_coord_turma) servicoCoordenadorTurmaDAO.incluir(coord_turma);
    }

    @Override
    public Ly_coord_turma alterarCoordenadorTurma(Ly_coord_turma coord_turmaOld, Ly_coord_turma coord_turma) {
	return (Ly_coord_turma) servicoCoordenadorTurmaDAO.alterar(coord_turmaOld, coord_turma);
    }

    @Override
    public void removerCoordenadorTurma(Ly_coord_turma coord_turma) {
	servicoCoordenadorTurmaDAO.remover(coord_turma);
    }

    /**
     * The six filters are ano, periodo, curso, turno, curriculo and grupo.
     * incluirDisciplinasEmLote below takes the same six in the same order.
     */
    @Override
    public List<Ly_gra_elet_ano_per> listarGraEletAnoPer(Short ano, Byte periodo, String curso, String turno, String curriculo, String grupo) {
	return servicoGraEletAnoPerDAO.listar(ano, periodo, curso, turno, curriculo, grupo);
    }

    @Override
    public List<DataMap> buscarCurso(String curso, String nomeCurso) {
	return servicoGraEletAnoPerDAO.buscarCurso(curso, nomeCurso);
    }

    @Override
    public Ly_gra_elet_ano_per incluirGraEletAnoPer(Ly_gra_elet_ano_per entidadeNova) {
	return (Ly_gra_elet_ano_per) servicoGraEletAnoPerDAO.incluir(entidadeNova);
    }

    @Override
    public Ly_gra_elet_ano_per alterarGraEletAnoPer(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova) {
	return (Ly_gra_elet_ano_per) servicoGraEletAnoPerDAO.alterar(entidadeVelha, entidadeNova);
    }

    @Override
    public void removerGraEletAnoPer(Ly_gra_elet_ano_per entidadeVelha) {
	servicoGraEletAnoPerDAO.remover(entidadeVelha);
    }

    /**
     * Start of a cascading lookup in which each step adds the previous choice as a new argument:
     * turno(curso), curriculo(curso, turno), grupos(curso, turno, curriculo), disciplina(plus
     * grupo) and série(plus disciplina).
     */
    @Override
    public List<DataMap> listarTurno(String curso) {
	return servicoGraEletAnoPerDAO.listarTurno(curso);
    }

    @Override
    public List<DataMap> listarCurriculo(String curso, String turno) {
	return servicoGraEletAnoPerDAO.listarCurriculo(curso, turno);
    }

    @Override
    public List<DataMap> listarGruposDisciplinas(String curso, String turno, String curriculo) {
	return servicoGraEletAnoPerDAO.listarGruposDisciplinas(curso, turno, curriculo);
    }

    @Override
    public List<DataMap> listarDisciplina(String curso, String turno,
	    String curriculo, String grupoDisciplina) {
	return servicoGraEletAnoPerDAO.listarDisciplina(curso, turno, curriculo, grupoDisciplina);
    }

    @Override
    public List<DataMap> listarSerie(String curso, String turno,
	    String curriculo, String grupoDisciplina, String disciplina) {
	return servicoGraEletAnoPerDAO.listarSerie(curso, turno, curriculo, grupoDisciplina, disciplina);
    }

    /**
     * A void batch call keyed like listarGraEletAnoPer. What it inserts for those keys is decided
     * by the DAO.
     */
    @Override
    public void incluirDisciplinasEmLote(Short ano, Byte periodo, String curso, String turno, String curriculo, String grupo) {
	servicoGraEletAnoPerDAO.incluirDisciplinasEmLote(ano, periodo, curso, turno, curriculo, grupo);
    }

    @Override
    public Ly_atividades incluirAtividades(Ly_atividades entidadeNova) {
	return (Ly_atividades) servicoAtividadesDAO.incluir(entidadeNova);
    }

    @Override
    public Ly_atividades alterarAtividades(Ly_atividades entidadeVelha, Ly_atividades entidadeNova) {
	return (Ly_atividades) servicoAtividadesDAO.alterar(entidadeVelha, entidadeNova);
    }

    @Override
    public void removerAtividades(Ly_atividades entidadeVelha) {
	servicoAtividadesDAO.remover(entidadeVelha);
    }

    @Override
    public List<Ly_atividades> listarAtividades(String atividades) {
	return servicoAtividadesDAO.listar(atividades);
    }

    @Override
    public List<DataMap> buscarAtividades(String atividades, String descricao) {
	return servicoAtividadesDAO.buscarAtividades(atividades, descricao);
    }

    /**
     * Lives on the atividades DAO, separate from buscaInstituicoes on the institution DAO. Here
     * the code comes before the name, the reverse of that method.
     */
    @Override
    public List<DataMap> buscarInstituicoes(String instituicao, String nome) {
	return servicoAtividadesDAO.buscarInstituicoes(instituicao, nome);
    }

    /**
     * An unfiltered DataMap list on the atividades DAO.
     */
    @Override
    public List<DataMap> listarEixo() {
	return servicoAtividadesDAO.listarEixo();
    }

    @Override
    public List<Ly_valid_matr_curso> listarValidMatrCurso(String curso, Short ano, Byte periodo) {
	return servicoValidMatrCursoDAO.listar(curso, ano, periodo);
    }

    @Override
    public Ly_valid_matr_curso incluirValidMatrCurso(Ly_valid_matr_curso novo) {
	return (Ly_valid_matr_curso) servicoValidMatrCursoDAO.incluir(novo);
    }

    @Override
    public Ly_valid_matr_curso alterarValidMatrCurso(Ly_valid_matr_curso velho, Ly_valid_matr_curso novo) {
	return (Ly_valid_matr_curso) servicoValidMatrCursoDAO.alterar(velho, novo);
    }

    @Override
    public void removerValidMatrCurso(Ly_valid_matr_curso velho) {
	servicoValidMatrCursoDAO.remover(velho);
    }

    /**
     * Forwards to the DAO method listarValidMatrCurso, not to its listar, returning DataMap rows
     * for a code and name search.
     */
    @Override
    public List<DataMap> buscarValidMatrCurso(String codValidacao, String nomeValidacao) {
	return servicoValidMatrCursoDAO.listarValidMatrCurso(codValidacao, nomeValidacao);
    }

    /**
     * Uses the same curso, ano and periodo keys as listarValidMatrCurso, with a Byte period. The
     * copying itself happens in the DAO.
     */
    @Override
    public void replicaValidacoes(String curso, Short ano, Byte periodo) {
	servicoValidMatrCursoDAO.replicaValidacoes(curso, ano, periodo);
    }

    @Override
    public Ly_conj_aluno incluirConjuntoAluno(Ly_conj_aluno novo) {
	return (Ly_conj_aluno) servicoConjAlunoDAO.incluir(novo);
    }

    @Override
    public Ly_conj_aluno alterarConjuntoAluno(Ly_conj_aluno velho, Ly_conj_aluno novo) {
	return (Ly_conj_aluno) servicoConjAlunoDAO.alterar(velho, novo);
    }

    @Override
    public void removerConjuntoAluno(Ly_conj_aluno velho) {
	servicoConjAlunoDAO.remover(velho);
    }

    @Override
    public List<Ly_conj_aluno> listarConjuntoAluno(String conj_aluno, QueryAttributes queryAttributes) {
	return servicoConjAlunoDAO.listar(conj_aluno, queryAttributes);
    }

    /**
     * The no-argument overload calls listarConjuntoDeAlunos on the DAO rather than its listar.
     */
    @Override
    public List<Ly_conj_aluno> listarConjuntoAluno() {
	return servicoConjAlunoDAO.listarConjuntoDeAlunos();
    }

    @Override
    public List<Ly_conj_aluno> listarConjuntoDestinoAluno(String conj_aluno) {
	return servicoConjAlunoDAO.listarConjDestino(conj_aluno);
    }

    /**
     * Only forwards the query text to verificarQuery. Nothing here requires this to run before
     * executarConsulta, so enforcing that order is up to the caller.
     */
    @Override
    public void verificarConsulta(String consulta) {
	servicoConjAlunoDAO.verificarQuery(consulta);
    }

    /**
     * Passes the query text and the target set code straight to executarQuery.
     */
    @Override
    public void executarConsulta(String consulta, String conjunto) {
	servicoConjAlunoDAO.executarQuery(consulta, conjunto);
    }

    /**
     * The array of students is passed as is, followed by the old set and then the new set.
     * Swapping the last two arguments reverses the direction of the transfer.
     */
    @Override
    public void transfereAlunos(String[] transferencia, String conj_antigo, String conj_novo) {
	servicoConjAlunoDAO.transfAlunos(transferencia, conj_antigo, conj_novo);
    }

    @Override
    public List<Ly_funcao> listarFuncao() {
	return servicoFuncaoDAO.listar();
    }

    @Override
    public Ly_funcao incluirFuncao(Ly_funcao novo) {
	return (Ly_funcao) servicoFuncaoDAO.incluir(novo);
    }

    @Override
    public Ly_funcao alterarFuncao(Ly_funcao velho, Ly_funcao novo) {
	return (Ly_funcao) servicoFuncaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerFuncao(Ly_funcao velho) {
	servicoFuncaoDAO.remover(velho);
    }

    /**
     * Only a list method is exposed for Ly_evento here.
     */
    @Override
    public List<Ly_evento> listarEvento() {
	return servicoEventoDAO.listar();
    }

    @Override
    public Ly_tipo_atividade incluirTipoAtiv(Ly_tipo_atividade novo) {
	return (Ly_tipo_atividade) servicoTipoAtividadeDAO.incluir(novo);
    }

    @Override
    public Ly_tipo_atividade alterarTipoAtiv(Ly_tipo_atividade velho, Ly_tipo_atividade novo) {
	return (Ly_tipo_atividade) servicoTipoAtividadeDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoAtiv(Ly_tipo_atividade velho) {
	servicoTipoAtividadeDAO.remover(velho);
    }

    /**
     * Calls the DAO's lista rather than listar, and the two-string overload below calls lista with
     * filters.
     */
    @Override
    public List<Ly_tipo_atividade> listarTipoAtiv() {
        return servicoTipoAtividadeDAO.lista();
    }

    @Override
    public List<Ly_tipo_atividade> listarTipoAtiv(String tipoAtividade, String descricao) {
        return servicoTipoAtividadeDAO.lista(tipoAtividade, descricao);
    }

    /**
     * This group has no alter method; a Ly_auxiliar can only be listed, included or removed
     * through this class.
     */
    @Override
    public List<Ly_auxiliar> listarAuxiliar() {
	return servicoAssistenteEnsinoDAO.listar();
    }

    @Override
    public Ly_auxiliar incluirAuxiliar(Ly_auxiliar novo) {
	return (Ly_auxiliar) servicoAssistenteEnsinoDAO.incluir(novo);
    }

    @Override
    public void removerAuxiliar(Ly_auxiliar velho) {
	servicoAssistenteEnsinoDAO.remover(velho);
    }

    @Override
    public List<Ly_colecao_livros> listarColecaoLivros() {
	return servicoColecaoLivrosDAO.listar();
    }

    @Override
    public Ly_colecao_livros incluirColecaoLivros(Ly_colecao_livros novo) {
	return (Ly_colecao_livros) servicoColecaoLivrosDAO.incluir(novo);
    }

    @Override
    public Ly_colecao_livros alterarColecaoLivros(Ly_colecao_livros velho, Ly_colecao_livros novo) {
	return (Ly_colecao_livros) servicoColecaoLivrosDAO.alterar(velho, novo);
    }

    @Override
    public void removerColecaoLivros(Ly_colecao_livros velho) {
	servicoColecaoLivrosDAO.remover(velho);
    }

    @Override
    public List<Ly_agrega_item_cobranca> listarAgregaItemCobranca() {
	return servicoAgregaItemCobrancaDAO.listar();
    }

    /**
     * Exposes the DAO's incluirNaMao under the same name on this interface, and returns the typed
     * result.
     */
    @Override
    public Ly_agrega_item_cobranca incluirNaMao(Ly_agrega_item_cobranca novo) {
	return servicoAgregaItemCobrancaDAO.incluirNaMao(novo);
    }

    @Override
    public Ly_agrega_item_cobranca alterarAgregaItemCobranca(Ly_agrega_item_cobranca velho, Ly_agrega_item_cobranca novo) {
	return (Ly_agrega_item_cobranca) servicoAgregaItemCobrancaDAO.alterar(velho, novo);
    }

    @Override
    public void removerAgregaItemCobranca(Ly_agrega_item_cobranca velho) {
	servicoAgregaItemCobrancaDAO.remover(velho);
    }

    /**
     * This two-string overload of listarEmpresas goes to the agrega item DAO, while the
     * no-argument overload goes to the empresa DAO.
     */
    @Override
    public List<DataMap> listarEmpresas(String empresa, String nome) {
	return servicoAgregaItemCobrancaDAO.listarEmpresas(empresa, nome);
    }

    @Override
    public Ly_hor_padrao incluirHorarioPadrao(Ly_hor_padrao novo) {
	return (Ly_hor_padrao) servicoHorPadraoDAO.incluir(novo);
    }

    @Override
    public Ly_hor_padrao alterarHorarioPadrao(Ly_hor_padrao velho, Ly_hor_padrao novo) {
	return (Ly_hor_padrao) servicoHorPadraoDAO.alterar(velho, novo);
    }

    @Override
    public void removerHorarioPadrao(Ly_hor_padrao velho) {
	servicoHorPadraoDAO.remover(velho);
    }

    /**
     * Calls listarHorarios on the DAO and takes no filter.
     */
    @Override
    public List<Ly_hor_padrao> listarHorarioPadrao() {
	return servicoHorPadraoDAO.listarHorarios();
    }

    /**
     * Typed include via incluirNaMao; alter below still casts.
     */
    @Override
    public Ly_hor_padrao_extras incluirHorarioPadraoExtra(Ly_hor_padrao_extras novo) {
	return servicoHorPadraoExtraDAO.incluirNaMao(novo);
    }

    @Override
    public Ly_hor_padrao_extras alterarHorarioPadraoExtra(Ly_hor_padrao_extras velho, Ly_hor_padrao_extras novo) {
	return (Ly_hor_padrao_extras) servicoHorPadraoExtraDAO.alterar(velho, novo);
    }

    @Override
    public void removerHorarioPadraoExtra(Ly_hor_padrao_extras velho) {
	servicoHorPadraoExtraDAO.remover(velho);
    }

    /**
     * All three filters are Strings here, while listarAulas below takes dia da semana as a Byte
     * and aula as a Short.
     */
    @Override
    public List<Ly_hor_padrao_extras> listarHorarioPadraoExtras(String hor_padrao, String dia_semana, String aula) {
	return servicoHorPadraoExtraDAO.listarHorariosExtras(hor_padrao, dia_semana, aula);
    }

    /**
     * Returns Ly_hor_oper rows through the padrão DAO. listarHorarioOper further down returns the
     * same type from a different DAO with dia da semana as a String.
     */
    @Override
    public List<Ly_hor_oper> listarAulas(String faculdade, String turno, Byte diaSemana, Short aula) {
	return servicoHorPadraoDAO.listarAulas(faculdade, turno, diaSemana, aula);
    }

    @Override
    public Ly_aluno_servico incluirAlunoServico(Ly_aluno_servico novo) {
	return (Ly_aluno_servico) servicoAlunoServicoDAO.incluir(novo);
    }

    @Override
    public Ly_aluno_servico alterarAlunoServico(Ly_aluno_servico velho, Ly_aluno_servico novo) {
	return (Ly_aluno_servico) servicoAlunoServicoDAO.alterar(velho, novo);
    }

    @Override
    public void removerAlunoServico(Ly_aluno_servico velho) {
	servicoAlunoServicoDAO.remover(velho);
    }

    @Override
    public List<Ly_aluno_servico> listarAlunoServico(String servico, String grupo) {
	return servicoAlunoServicoDAO.listar(servico, grupo);
    }

    @Override
    public List<DataMap> buscaAlunoServico(String descrServico, String codServico) {
	return servicoAlunoServicoDAO.buscaAlunoServico(descrServico, codServico);
    }

    /**
     * An unfiltered list from a dedicated DAO method.
     */
    @Override
    public List<Ly_aluno_servico> listaGrupoAlunoServico() {
	return servicoAlunoServicoDAO.listaGrupoAlunoServico();
    }

    @Override
    public Ly_valor_serv_periodo incluirValorServicoPeriodo(Ly_valor_serv_periodo novo) {
	return (Ly_valor_serv_periodo) servicoValorServPeriodoDAO.incluir(novo);
    }

    @Override
    public Ly_valor_serv_periodo alterarValorServicoPeriodo(Ly_valor_serv_periodo velho, Ly_valor_serv_periodo novo) {
	return (Ly_valor_serv_periodo) servicoValorServPeriodoDAO.alterar(velho, novo);
    }

    @Override
    public void removerValorServicoPeriodo(Ly_valor_serv_periodo velho) {
	servicoValorServPeriodoDAO.remover(velho);
    }

    /**
     * Ano is a Short but periodo a String here, unlike the Byte period in other groups.
     */
    @Override
    public List<Ly_valor_serv_periodo> listarValorServicoPeriodo(String servico, Short ano, String periodo) {
	return servicoValorServPeriodoDAO.listar(servico, ano, periodo);
    }

    @Override
    public List<DataMap> buscaServicoPagamentoCurso(String descrServico, String codServico) {
	return servicoValorServPeriodoDAO.buscaServicoPagamentoCurso(descrServico, codServico);
    }

    /**
     * The Ly_opcoes_boleto writes return void. obterOpcoesBoleto below reads a single row back by
     * Long key.
     */
    @Override
    public void incluirOpcoesBoleto(Ly_opcoes_boleto novo) {
	servicoOpcoesBoletoDAO.incluir(novo);
    }

    @Override
    public void alterarOpcoesBoleto(Ly_opcoes_boleto velho, Ly_opcoes_boleto novo) {
	servicoOpcoesBoletoDAO.alterar(velho, novo);
    }

    @Override
    public void removerOpcoesBoleto(Ly_opcoes_boleto velho) {
	servicoOpcoesBoletoDAO.remover(velho);
    }

    @Override
    public Ly_opcoes_boleto obterOpcoesBoleto(Long chave) {
	return servicoOpcoesBoletoDAO.obterOpcoesBoleto(chave);
    }

    @Override
    public List<Ly_opcoes_boleto> listarOpcoesBoleto(String banco, String agencia, String conta, String carteira) {
	return servicoOpcoesBoletoDAO.listarOpcoesBoleto(banco, agencia, conta, carteira);
    }

    /**
     * Begins the bank, agency, account and carteira search helpers. Banco is a Short in most of
     * them but a String in listarBancosBoleto, getBancosBoletoSearch and listarCarteirasBoleto, so
     * callers may need to convert between the two.
     */
    @Override
    public List<DataMap> listarBancosBoletoSearch(String nomeBanco) {
	return servicoOpcoesBoletoDAO.listarBancosBoletoSearch(nomeBanco);
    }

    @Override
    public DataMap getBancosBoletoSearch(String banco) {
	return servicoOpcoesBoletoDAO.getBancosBoletoSearch(banco);
    }

    @Override
    public List<DataMap> listarBancosBoleto(String banco, String nomeBanco) {
	return servicoOpcoesBoletoDAO.listarBancosBoleto(banco, nomeBanco);
    }

    /**
     * Agency search within a bank given as a Short.
     */
    @Override
    public List<DataMap> listarAgenciaBoleto(String agencia, String nomeAgencia, Short banco) {
	return servicoOpcoesBoletoDAO.listarAgenciaBoleto(agencia, nomeAgencia, banco);
    }

    @Override
    public List<DataMap> listarContaBancariaBoleto(String contaBanco, String titular, Short banco, String agencia) {
	return servicoOpcoesBoletoDAO.listarContaBancariaBoleto(contaBanco, titular, banco, agencia);
    }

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
     * Takes bank, agency and account as Strings and is the last step of the boleto lookup chain.
     */
    @Override
    public List<DataMap> listarCarteirasBoleto(String banco, String agencia, String conta) {
	return servicoOpcoesBoletoDAO.listarCarteirasBoleto(banco, agencia, conta);
    }

    @Override
    public Ly_grupo_serv_periodo incluirGrupoServicoPeriodo(Ly_grupo_serv_periodo novo) {
	return (Ly_grupo_serv_periodo) servicoGrupoServPeriodoDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_serv_periodo alterarGrupoServicoPeriodo(Ly_grupo_serv_periodo velho, Ly_grupo_serv_periodo novo) {
	return (Ly_grupo_serv_periodo) servicoGrupoServPeriodoDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoServicoPeriodo(Ly_grupo_serv_periodo velho) {
	servicoGrupoServPeriodoDAO.remover(velho);
    }

    @Override
    public List<Ly_grupo_serv_periodo> listarGrupoServicoPeriodo(String servico, String grupo, Short ano, String periodo) {
	return servicoGrupoServPeriodoDAO.listar(servico, grupo, ano, periodo);
    }

    @Override
    public List<DataMap> buscaServicoAssociadoPagamento(String descrServico, String codServico) {
	return servicoGrupoServPeriodoDAO.buscaServico(descrServico, codServico);
    }

    /**
     * Lists Ly_grupo_aluno through the service-period group DAO, a path separate from
     * listarGrupoAluno, which uses the student-group DAO.
     */
    @Override
    public List<Ly_grupo_aluno> listarGrupoDeAlunos() {
	return servicoGrupoServPeriodoDAO.listarGruposDeAlunos();
    }

    /**
     * The include for aviso serviço sits here, while its alter, remove and list methods appear
     * after listarTurnos.
     */
    @Override
    public Ly_aviso_servico incluirAvisoServico(Ly_aviso_servico novo) {
	return (Ly_aviso_servico) servicoAvisoServicoDAO.incluir(novo);
    }

    /**
     * This group offers include, remove and list but no alter.
     */
    @Override
    public Ly_conj_resp_finan incluirConjRespFinan(Ly_conj_resp_finan novo) {
	return (Ly_conj_resp_finan) servicoConjRespFinanDAO.incluir(novo);
    }

    @Override
    public void removerConjRespFinan(Ly_conj_resp_finan velho) {
	servicoConjRespFinanDAO.remover(velho);
    }

    @Override
    public List<Ly_conj_resp_finan> listarConjRespFinan(String conjunto) {
	return servicoConjRespFinanDAO.listar(conjunto);
    }

    /**
     * Returns Ly_def_conj_resp_finan definitions, not Ly_conj_resp_finan members, despite sharing
     * the DAO.
     */
    @Override
    public List<Ly_def_conj_resp_finan> obterConjRespFinan() {
	return servicoConjRespFinanDAO.obterConjRespFinan();
    }

    @Override
    public Ly_servico_matricula incluirServicoMatricula(Ly_servico_matricula novo) {
	return (Ly_servico_matricula) servicoServicoMatriculaDAO.incluir(novo);
    }

    @Override
    public Ly_servico_matricula alterarServicoMatricula(Ly_servico_matricula velho, Ly_servico_matricula novo) {
	return (Ly_servico_matricula) servicoServicoMatriculaDAO.alterar(velho, novo);
    }

    @Override
    public void removerServicoMatricula(Ly_servico_matricula velho) {
	servicoServicoMatriculaDAO.remover(velho);
    }

    /**
     * Ano and periodo arrive as Strings here. All seven filters and the QueryAttributes go to the
     * DAO in declared order.
     */
    @Override
    public List<Ly_servico_matricula> listarServicoMatricula(String servico,
	    String unidFisica, String ano, String periodo, String planoPag,
	    String grupoEncargo, String grupoDesconto, QueryAttributes queryAttributes) {
	return servicoServicoMatriculaDAO.listar(servico, unidFisica, ano,
		periodo, planoPag, grupoEncargo, grupoDesconto, queryAttributes);
    }

    @Override
    public List<DataMap> listarTurnos(String curso) {
	return servicoTurno.listarTurnos(curso);
    }

    @Override
    public Ly_aviso_servico alterarAvisoServico(Ly_aviso_servico velho, Ly_aviso_servico novo) {
	return (Ly_aviso_servico) servicoAvisoServicoDAO.alterar(velho, novo);
    }

    @Override
    public void removerAvisoServico(Ly_aviso_servico velho) {
	servicoAvisoServicoDAO.remover(velho);
    }

    /**
     * The two Date arguments bound the search; how nulls or an inverted range are handled is left
     * to the DAO.
     */
    @Override
    public List<Ly_aviso_servico> listarAvisoServico(String aluno,
	    String aviso, Date dtIni, Date dtFim, String usuario) {
	return servicoAvisoServicoDAO.listarAvisos(aluno, aviso, dtIni, dtFim, usuario);
    }

    /**
     * User search through the aviso DAO, taking the name before the code.
     */
    @Override
    public List<DataMap> buscaUsuario(String nomeUsuario, String codUsuario) {
	return servicoAvisoServicoDAO.buscaUsuario(nomeUsuario, codUsuario);
    }

    /**
     * Only alter and list are exposed for Ly_operadoras.
     */
    @Override
    public Ly_operadoras alterarOperadoras(Ly_operadoras velho, Ly_operadoras novo) {
	return (Ly_operadoras) servicoOperadorasDAO.alterar(velho, novo);
    }

    @Override
    public List<Ly_operadoras> listarOperadoras() {
	return servicoOperadorasDAO.listar();
    }

    @Override
    public Ly_cartao incluirCartao(Ly_cartao novo) {
	return (Ly_cartao) servicoCartaoDAO.incluir(novo);
    }

    @Override
    public Ly_cartao alterarCartao(Ly_cartao velho, Ly_cartao novo) {
	return (Ly_cartao) servicoCartaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerCartao(Ly_cartao velho) {
	servicoCartaoDAO.remover(velho);
    }

    @Override
    public List<Ly_cartao> listarCartao() {
	return servicoCartaoDAO.listar();
    }

    @Override
    public List<Ly_especial> listarEspecial(String candidato,
	    String concurso, String tipo_func, String unidade_trab) {
	return servicoEspecialDAO.listar(candidato, concurso, tipo_func, unidade_trab);
    }

    @Override
    public Ly_especial incluirEspecial(Ly_especial novo) {
	return (Ly_especial) servicoEspecialDAO.incluir(novo);
    }

    @Override
    public Ly_especial alterarEspecial(Ly_especial velho, Ly_especial novo) {
	return (Ly_especial) servicoEspecialDAO.alterar(velho, novo);
    }

    @Override
    public void removerEspecial(Ly_especial velho) {
	servicoEspecialDAO.remover(velho);
    }

    /**
     * Forwards table, description and item to the general table search on servicoHades.
     */
    @Override
    public List<DataMap> listarItensTabelaGeralSearch(String tabela,
	    String descr, String item) {
	return servicoHades.listarItensTabelaGeralSearch(tabela, descr, item);
    }

    @Override
    public Ly_cartao_operadoras incluirCartaoOperadoras(Ly_cartao_operadoras novo) {
	return (Ly_cartao_operadoras) servicoCartaoOperadorasDAO.incluir(novo);
    }

    @Override
    public Ly_cartao_operadoras alterarCartaoOperadoras(Ly_cartao_operadoras velho, Ly_cartao_operadoras novo) {
	return (Ly_cartao_operadoras) servicoCartaoOperadorasDAO.alterar(velho, novo);
    }

    @Override
    public void removerCartaoOperadoras(Ly_cartao_operadoras velho) {
	servicoCartaoOperadorasDAO.remover(velho);
    }

    @Override
    public List<Ly_cartao_operadoras> listarCartaoOperadoras() {
	return servicoCartaoOperadorasDAO.listar();
    }

    @Override
    public List<Ly_centrocusto_natureza> listarCentroCustoNatureza() {
	return servicoCentrocustoNaturezaDAO.listar();
    }

    @Override
    public Ly_centrocusto_natureza incluirCentroCustoNatureza(Ly_centrocusto_natureza novo) {
	return (Ly_centrocusto_natureza) servicoCentrocustoNaturezaDAO.incluir(novo);
    }

    @Override
    public Ly_centrocusto_natureza alterarCentroCustoNatureza(Ly_centrocusto_natureza velho, Ly_centrocusto_natureza novo) {
	return (Ly_centrocusto_natureza) servicoCentrocustoNaturezaDAO.alterar(velho, novo);
    }

    @Override
    public void removerCentroCustoNatureza(Ly_centrocusto_natureza velho) {
	servicoCentrocustoNaturezaDAO.remover(velho);
    }

    /**
     * On the natureza DAO, name comes before code. buscarCentroDeCusto below uses code before name
     * on a different DAO, so the argument order must match the method called.
     */
    @Override
    public List<DataMap> buscaCentroDeCusto(String nomeCentroDeCusto,
	    String codCentroDeCusto) {
	return servicoCentrocustoNaturezaDAO.buscaCentroDeCusto(nomeCentroDeCusto, codCentroDeCusto);
    }

    @Override
    public List<DataMap> buscaNatureza(String nomeNatureza, String codNatureza) {
	return servicoCentrocustoNaturezaDAO.buscaNatureza(nomeNatureza, codNatureza);
    }

    @Override
    public List<Ly_usuario_desc_conc> listarUsuarioDescConc() {
	return servicoUsuarioDesdConcDAO.listar();
    }

    @Override
    public Ly_usuario_desc_conc incluirUsuarioDescConc(Ly_usuario_desc_conc novo) {
	return (Ly_usuario_desc_conc) servicoUsuarioDesdConcDAO.incluir(novo);
    }

    @Override
    public Ly_usuario_desc_conc alterarUsuarioDescConc(Ly_usuario_desc_conc velho, Ly_usuario_desc_conc novo) {
	return (Ly_usuario_desc_conc) servicoUsuarioDesdConcDAO.alterar(velho, novo);
    }

    @Override
    public void removerUsuarioDescConc(Ly_usuario_desc_conc velho) {
	servicoUsuarioDesdConcDAO.remover(velho);
    }

    @Override
    public List<Ly_cartao_opcoes> listarCartaoOpcoes() {
	return servicoCartaoOpcoesDAO.listar();
    }

    @Override
    public Ly_cartao_opcoes incluirCartaoOpcoes(Ly_cartao_opcoes novo) {
	return (Ly_cartao_opcoes) servicoCartaoOpcoesDAO.incluir(novo);
    }

    @Override
    public Ly_cartao_opcoes alterarCartaoOpcoes(Ly_cartao_opcoes velho, Ly_cartao_opcoes novo) {
	return (Ly_cartao_opcoes) servicoCartaoOpcoesDAO.alterar(velho, novo);
    }

    @Override
    public void removerCartaoOpcoes(Ly_cartao_opcoes velho) {
	servicoCartaoOpcoesDAO.remover(velho);
    }

    /**
     * Returns a list for one key string despite the obter name.
     */
    @Override
    public List<Ly_cartao_opcoes> obterCartaoPagamento(String chave) {
	return servicoCartaoOpcoesDAO.obterCartaoPagamento(chave);
    }

    /**
     * Returns the DAO's boolean unchanged, so it can be checked before listing or including card
     * options.
     */
    @Override
    public boolean existeCartaoOpcaoCadastrada() {
	return servicoCartaoOpcoesDAO.existeCartaoOpcaoCadastrada();
    }

    /**
     * Returns DataMap rows from the card-options DAO, with no arguments.
     */
    @Override
    public List<DataMap> obterGatewayInsper() {
	return servicoCartaoOpcoesDAO.obterGatewayInsper();
    }

    @Override
    public List<Ly_desc_especial> listarDescEspecial(String curso,
	    String turno, String curriculo, String unidade, String concurso) {
	return servicoDescEspecialDAO.listar(curso, turno, curriculo, unidade, concurso);
    }

    /**
     * Typed include via incluirNaMao.
     */
    @Override
    public Ly_desc_especial incluirDescEspecial(Ly_desc_especial novo) {
	return servicoDescEspecialDAO.incluirNaMao(novo);
    }

    @Override
    public Ly_desc_especial alterarDescEspecial(Ly_desc_especial velho, Ly_desc_especial novo) {
	return (Ly_desc_especial) servicoDescEspecialDAO.alterar(velho, novo);
    }

    @Override
    public void removerDescEspecial(Ly_desc_especial velho) {
	servicoDescEspecialDAO.remover(velho);
    }

    @Override
    public List<Ly_centro_de_custo> listarCentroDeCusto(String centrocusto,
	    String natureza, String codlanc) {
	return servicoCentroDeCustoDAO.listar(centrocusto, natureza, codlanc);
    }

    @Override
    public Ly_centro_de_custo incluirCentroDeCusto(Ly_centro_de_custo novo) {
	return (Ly_centro_de_custo) servicoCentroDeCustoDAO.incluir(novo);
    }

    @Override
    public Ly_centro_de_custo alterarCentroDeCusto(Ly_centro_de_custo velho, Ly_centro_de_custo novo) {
	return (Ly_centro_de_custo) servicoCentroDeCustoDAO.alterar(velho, novo);
    }

    @Override
    public void removerCentroDeCusto(Ly_centro_de_custo velho) {
	servicoCentroDeCustoDAO.remover(velho);
    }

    /**
     * Code before name, the reverse of buscaCentroDeCusto above. It calls the cost-centre DAO's
     * buscaCentroDeCusto.
     */
    @Override
    public List<DataMap> buscarCentroDeCusto(String codCentroDeCusto,
	    String nomeCentroDeCusto) {
	return servicoCentroDeCustoDAO.buscaCentroDeCusto(codCentroDeCusto, nomeCentroDeCusto);
    }

    /**
     * Unlike buscaNatureza above, this takes a third argument, the cost centre. It calls the
     * cost-centre DAO.
     */
    @Override
    public List<DataMap> buscarNatureza(String codNatureza,
	    String nomeNatureza, String centroDeCusto) {
	return servicoCentroDeCustoDAO.buscaNatureza(codNatureza, nomeNatureza, centroDeCusto);
    }

    @Override
    public List<DataMap> buscaCodLanc(String codCodLanc, String nomeCodLanc) {
	return servicoCentroDeCustoDAO.buscaCodLanc(codCodLanc, nomeCodLanc);
    }

    @Override
    public List<DataMap> buscaGrupoAluno(String codGrupoAluno,
	    String nomeGrupoAluno) {
	return servicoCentroDeCustoDAO.buscaGrupoAluno(codGrupoAluno, nomeGrupoAluno);
    }

    /**
     * Bolsa types for the cost-centre screen come from the cost-centre DAO's listarTipoBolsa, not
     * from the tipo bolsa DAO.
     */
    @Override
    public List<DataMap> listarTipoBolsaCentroDeCusto() {
	return servicoCentroDeCustoDAO.listarTipoBolsa();
    }

    @Override
    public Ly_correcao_fin_ano_mes incluirCorrecaoFinAnoMes(Ly_correcao_fin_ano_mes novo) {
	return (Ly_correcao_fin_ano_mes) servicoCorrecaoFinAnoMesDAO.incluir(novo);
    }

    @Override
    public Ly_correcao_fin_ano_mes alterarCorrecaoFinAnoMes(Ly_correcao_fin_ano_mes velho, Ly_correcao_fin_ano_mes novo) {
	return (Ly_correcao_fin_ano_mes) servicoCorrecaoFinAnoMesDAO.alterar(velho, novo);
    }

    @Override
    public void removerCorrecaoFinAnoMes(Ly_correcao_fin_ano_mes velho) {
	servicoCorrecaoFinAnoMesDAO.remover(velho);
    }

    @Override
    public List<Ly_correcao_fin_ano_mes> listarCorrecaoFinAnoMes() {
	return servicoCorrecaoFinAnoMesDAO.listar();
    }

    @Override
    public Ly_correcao_financ incluirCorrecaoFinanc(Ly_correcao_financ novo) {
	return (Ly_correcao_financ) servicoCorrecaoFinancDAO.incluir(novo);
    }

    @Override
    public Ly_correcao_financ alterarCorrecaoFinanc(Ly_correcao_financ velho, Ly_correcao_financ novo) {
	return (Ly_correcao_financ) servicoCorrecaoFinancDAO.alterar(velho, novo);
    }

    @Override
    public void removerCorrecaoFinanc(Ly_correcao_financ velho) {
	servicoCorrecaoFinancDAO.remover(velho);
    }

    @Override
    public List<Ly_correcao_financ> listarCorrecaoFinanc() {
	return servicoCorrecaoFinancDAO.listar();
    }

    @Override
    public Ly_def_conj_resp_finan incluirDefConjRespFinan(Ly_def_conj_resp_finan novo) {
	return (Ly_def_conj_resp_finan) servicoDefConjRespFinanDAO.incluir(novo);
    }

    @Override
    public Ly_def_conj_resp_finan alterarDefConjRespFinan(Ly_def_conj_resp_finan velho, Ly_def_conj_resp_finan novo) {
	return (Ly_def_conj_resp_finan) servicoDefConjRespFinanDAO.alterar(velho, novo);
    }

    @Override
    public void removerDefConjRespFinan(Ly_def_conj_resp_finan velho) {
	servicoDefConjRespFinanDAO.remover(velho);
    }

    @Override
    public List<Ly_def_conj_resp_finan> listarDefConjRespFinan() {
	return servicoDefConjRespFinanDAO.listar();
    }

    @Override
    public Ly_grupo_bolsa incluirGrupoBolsa(Ly_grupo_bolsa novo) {
	return (Ly_grupo_bolsa) servicoGrupoBolsaDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_bolsa alterarGrupoBolsa(Ly_grupo_bolsa velho, Ly_grupo_bolsa novo) {
	return (Ly_grupo_bolsa) servicoGrupoBolsaDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoBolsa(Ly_grupo_bolsa velho) {
	servicoGrupoBolsaDAO.remover(velho);
    }

    @Override
    public List<Ly_grupo_bolsa> listarGrupoBolsa() {
	return servicoGrupoBolsaDAO.listar();
    }

    @Override
    public Ly_planopagtopadrao incluirPlanoPagtoPadrao(Ly_planopagtopadrao novo) {
	return (Ly_planopagtopadrao) servicoPlanopagtopadraoDAO.incluir(novo);
    }

    @Override
    public Ly_planopagtopadrao alterarPlanoPagtoPadrao(Ly_planopagtopadrao velho, Ly_planopagtopadrao novo) {
	return (Ly_planopagtopadrao) servicoPlanopagtopadraoDAO.alterar(velho, novo);
    }

    @Override
    public void removerPlanoPagtoPadrao(Ly_planopagtopadrao velho) {
	servicoPlanopagtopadraoDAO.remover(velho);
    }

    /**
     * Generic list name on the payment-plan DAO. The boolean vigentesHoje is forwarded unchanged,
     * so a false value asks the DAO for its non-restricted result.
     */
    @Override
    public List<Ly_planopagtopadrao> listar(String planopag, String curso,
	    String turno, String curriculo, boolean vigentesHoje) {
	return servicoPlanopagtopadraoDAO.listar(planopag, curso, turno, curriculo, vigentesHoje);
    }

    /**
     * The no-argument listar overload; both overloads reach the payment-plan DAO.
     */
    @Override
    public List<Ly_planopagtopadrao> listar() {
	return servicoPlanopagtopadraoDAO.listar();
    }

    /**
     * One entry point for include, alter and remove of a grade. Which action runs is decided by
     * the DAO from the velho and novo pair.
     */
    @Override
    public void incluirAlterarRemoverNotasVestibular(Ly_notas_vest velho,
	    Ly_notas_vest novo) {
	servicosNotasVestDAO.incluirAlterarRemoverNotasVestibular(velho, novo);
    }

    /**
     * Same parameter list as listarNotasSimulado below; the two differ only in the DAO method
     * called.
     */
    @Override
    public List<Ly_notas_vest> listarNotasNaoSimulado(String concurso,
	    String etapa, String prova, String area, String sala,
	    String candidato, String ordem, Long oferta, String unidadeFisica, QueryAttributes qa) {
	return servicosNotasVestDAO.listarNotasNaoSimulado(concurso, etapa,
		prova, area, sala, candidato, ordem, oferta, unidadeFisica, qa);
    }

    /**
     * Concurso listing lives on the notas DAO.
     */
    @Override
    public List<Ly_concurso> listarConcurso(String concurso) {
	return servicosNotasVestDAO.listarConcurso(concurso);
    }

    @Override
    public List<Ly_notas_vest> listarNotasSimulado(String concurso,
	    String etapa, String prova, String area, String sala,
	    String candidato, String ordem, Long oferta, String unidadeFisica, QueryAttributes qa) {
	return servicosNotasVestDAO.listarNotasSimulado(concurso, etapa, prova,
		area, sala, candidato, ordem, oferta, unidadeFisica, qa);
    }

    @Override
    public List<DataMap> listarProva(String concurso) {
	return servicosNotasVestDAO.listarProva(concurso);
    }

    @Override
    public List<DataMap> listarArea(String concurso) {
	return servicosNotasVestDAO.listarArea(concurso);
    }

    @Override
    public List<DataMap> buscarCandidato(String codCandidato, String nomeCandidato, String concurso, String area) {
	return servicosNotasVestDAO.buscarCandidato(codCandidato, nomeCandidato, concurso, area);
    }

    @Override
    public List<DataMap> listarSala(String concurso) {
	return servicosNotasVestDAO.listarSala(concurso);
    }

    /**
     * Returns the DAO's boolean for the five keys. Callers can use it to detect an existing grade
     * before writing one.
     */
    @Override
    public boolean existeNotaCandidato(String candidato, String concurso, String prova, String etapa, String area) {
	return servicosNotasVestDAO.existeNotaCandidato(candidato, concurso, prova, etapa, area);
    }

    @Override
    public Ly_area_concentracao incluirAreaConcentracao(
	    Ly_area_concentracao novo) {
	return (Ly_area_concentracao) servicoAreaConcentracaoDAO.incluir(novo);
    }

    @Override
    public Ly_area_concentracao alterarAreaConcentracao(
	    Ly_area_concentracao velho, Ly_area_concentracao novo) {
	return (Ly_area_concentracao) servicoAreaConcentracaoDAO.alterar(velho, novo);
    }

    @Override
    public void removerAreaConcentracao(Ly_area_concentracao velho) {
	servicoAreaConcentracaoDAO.remover(velho);
    }

    /**
     * The area, grupo, docente, curso, turno and curriculo filters repeat in the same order in
     * listarAreaDocente and listarAreaGrupo.
     */
    @Override
    public List<Ly_area_concentracao> listarAreaConcentracao(String area,
	    String grupo, String docente, String curso, String turno, String curriculo) {
	return servicoAreaConcentracaoDAO.listar(area, grupo, docente, curso, turno, curriculo);
    }

    /**
     * Group search restricted to an area code given as the third argument.
     */
    @Override
    public List<DataMap> buscaGrupoAreaConcentracao(String codGrupo, String nomeGrupo, String area) {
	return servicoAreaConcentracaoDAO.buscaGrupo(codGrupo, nomeGrupo, area);
    }

    @Override
    public List<DataMap> buscarAreaAreaConcentracao(String codArea, String nomeArea) {
	return servicoAreaConcentracaoDAO.buscaAreas(codArea, nomeArea);
    }

    @Override
    public Ly_area_docente incluirAreaDocente(Ly_area_docente novo) {
	return (Ly_area_docente) servicoAreaDocenteDAO.incluir(novo);
    }

    @Override
    public Ly_area_docente alterarAreaDocente(Ly_area_docente velho,
	    Ly_area_docente novo) {
	return (Ly_area_docente) servicoAreaDocenteDAO.alterar(velho, novo);
    }

    @Override
    public void removerAreaDocente(Ly_area_docente velho) {
	servicoAreaDocenteDAO.remover(velho);
    }

    @Override
    public List<Ly_area_docente> listarAreaDocente(String area, String grupo,
	    String docente, String curso, String turno, String curriculo) {
	return servicoAreaDocenteDAO.listar(area, grupo, docente, curso, turno, curriculo);
    }

    @Override
    public Ly_area_grupo incluirAreaGrupo(Ly_area_grupo novo) {
	return (Ly_area_grupo) servicoAreaGrupoDAO.incluir(novo);
    }

    @Override
    public Ly_area_grupo alterarAreaGrupo(Ly_area_grupo velho,
	    Ly_area_grupo novo) {
	return (Ly_area_grupo) servicoAreaGrupoDAO.alterar(velho, novo);
    }

    @Override
    public void removerAreaGrupo(Ly_area_grupo velho) {
	servicoAreaGrupoDAO.remover(velho);
    }

    @Override
    public List<Ly_area_grupo> listarAreaGrupo(String area, String grupo,
	    String docente, String curso, String turno, String curriculo) {
	return servicoAreaGrupoDAO.listar(area, grupo, docente, curso, turno, curriculo);
    }

    /**
     * These two lookups use the area-concentration DAO keyed by curso, turno and curriculo.
     */
    @Override
    public List<DataMap> listarGrupoAreaDeConcentracao(String curso,
	    String turno, String curriculo) {
	return servicoAreaConcentracaoDAO.listarGrupo(curso, turno, curriculo);
    }

    @Override
    public List<DataMap> listarAreaAreaDeConcentracao(String curso,
	    String turno, String curriculo) {
	return servicoAreaConcentracaoDAO.listarArea(curso, turno, curriculo);
    }

    /**
     * Returns Ly_tipo_desconto entities. listarTiposDesconto further down returns DataMap rows
     * from the descontos DAO.
     */
    @Override
    public List<Ly_tipo_desconto> listarTipoDesconto() {
        return servicoTipoDescontoDAO.listar();
    }

    @Override
    public Ly_tipo_desconto incluirTipoDesconto(Ly_tipo_desconto novo) {
        return (Ly_tipo_desconto) servicoTipoDescontoDAO.incluir(novo);
    }

    @Override
    public Ly_tipo_desconto alterarTipoDesconto(Ly_tipo_desconto velho,
	    Ly_tipo_desconto novo) {
        return (Ly_tipo_desconto) servicoTipoDescontoDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoDesconto(Ly_tipo_desconto velho) {
	servicoTipoDescontoDAO.remover(velho);
    }

    @Override
    public List<Ly_tipo_encargos> listarTipoEncargos() {
        return servicoTipoEncargosDAO.listar();
    }

    @Override
    public Ly_tipo_encargos incluirTipoEncargos(Ly_tipo_encargos novo) {
        return (Ly_tipo_encargos) servicoTipoEncargosDAO.incluir(novo);
    }

    @Override
    public Ly_tipo_encargos alterarTipoEncargos(Ly_tipo_encargos velho,
	    Ly_tipo_encargos novo) {
        return (Ly_tipo_encargos) servicoTipoEncargosDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoEncargos(Ly_tipo_encargos velho) {
	servicoTipoEncargosDAO.remover(velho);
    }

    /**
     * Calls listarGrupoDescontos on the DAO, not listar.
     */
    @Override
    public List<Ly_grupo_descontos> listarGrupoDescontos() {
        return servicoGrupoDescontosDAO.listarGrupoDescontos();
    }

    @Override
    public Ly_grupo_descontos incluirGrupoDescontos(Ly_grupo_descontos novo) {
        return (Ly_grupo_descontos) servicoGrupoDescontosDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_descontos alterarGrupoDescontos(Ly_grupo_descontos velho,
	    Ly_grupo_descontos novo) {
        return (Ly_grupo_descontos) servicoGrupoDescontosDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoDescontos(Ly_grupo_descontos velho) {
	servicoGrupoDescontosDAO.remover(velho);
    }

    /**
     * Returns DataMap rows describing one discount group, selected by its code.
     */
    @Override
    public List<DataMap> listarDefinicaoGrupoDescontos(String grupodesconto) {
	return servicoGrupoDescontosDAO.listarDefinicaoGrupoDescontos(grupodesconto);
    }

    /**
     * Discounts are listed per group code.
     */
    @Override
    public List<Ly_descontos> listarDescontos(
	    String grupoDesconto) {
        return servicoDescontosDAO.listarDescontos(grupoDesconto);
    }

    @Override
    public Ly_descontos incluirDescontos(Ly_descontos novo) {
        return (Ly_descontos) servicoDescontosDAO.incluir(novo);
    }

    @Override
    public Ly_descontos alterarDescontos(Ly_descontos velho, Ly_descontos novo) {
        return (Ly_descontos) servicoDescontosDAO.alterar(velho, novo);
    }

    @Override
    public void removerDescontos(Ly_descontos velho) {
	servicoDescontosDAO.remover(velho);
    }

    @Override
    public List<DataMap> listarTiposDesconto() {
	return servicoDescontosDAO.listarTiposDesconto();
    }

    @Override
    public List<Ly_grupo_encargos> listarGrupoEncargos() {
	return servicoGrupoEncargosDAO.listarGrupoEncargos();
    }

    @Override
    public Ly_grupo_encargos incluirGrupoEncargos(Ly_grupo_encargos novo) {
	return (Ly_grupo_encargos) servicoGrupoEncargosDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_encargos alterarGrupoEncargos(Ly_grupo_encargos velho,
	    Ly_grupo_encargos novo) {
	return (Ly_grupo_encargos) servicoGrupoEncargosDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoEncargos(Ly_grupo_encargos velho) {
	servicoGrupoEncargosDAO.remover(velho);
    }

    /**
     * Forwards to listarEncargosOpcoes on the DAO, filtered by a group code.
     */
    @Override
    public List<Ly_encargos_opcoes> listarEncargos(String grupoEncargo) {
	return servicoEncargosOpcoesDAO.listarEncargosOpcoes(grupoEncargo);
    }

    @Override
    public List<DataMap> listarTiposEncargo() {
	return servicoEncargosOpcoesDAO.listarTiposEncargo();
    }

    @Override
    public Ly_encargos_opcoes incluirEncargosOpcoes(Ly_encargos_opcoes novo) {
	return (Ly_encargos_opcoes) servicoEncargosOpcoesDAO.incluir(novo);
    }

    @Override
    public Ly_encargos_opcoes alterarEncargosOpcoes(Ly_encargos_opcoes velho,
	    Ly_encargos_opcoes novo) {
	return (Ly_encargos_opcoes) servicoEncargosOpcoesDAO.alterar(velho, novo);
    }

    @Override
    public void removerEncargosOpcoes(Ly_encargos_opcoes velho) {
	servicoEncargosOpcoesDAO.remover(velho);
    }

    /**
     * Only a list with QueryAttributes is exposed for departments.
     */
    @Override
    public List<Ly_depto> listarDepartamento(QueryAttributes queryAttributes) {
	return servicoDeptoDAO.listar(queryAttributes);
    }

    /**
     * Returns the configuration as a DataMap looked up by name, unit and course. The typed getters
     * above return Config* objects instead.
     */
    @Override
    public DataMap buscaConfiguracao(String configuracao, String unidadeEnsino, String curso) {
	return servicoConfiguracao.buscaConfiguracao(configuracao, unidadeEnsino, curso);
    }

    @Override
    public ConfigGed obterConfigGed() {
	return servicoConfiguracao.obterConfigGed();
    }

    /**
     * Reads a raw Ly_configuracao row by name and Long key, bypassing the typed configuration
     * service.
     */
    @Override
    public Ly_configuracao obterConfiguracaoDAO(String config, Long chave) {
	return servicoConfiguracaoDAO.obter(config, chave);
    }

    /**
     * Void include of a raw configuration row.
     */
    @Override
    public void incluirLyConfiguracaoDAO(Ly_configuracao novo) {
	servicoConfiguracaoDAO.incluir(novo);
    }

    @Override
    public List<Ly_param_configuracao> listarParametrosConfiguracao(String configuracao) {
	return servicoParamConfiguracaoDAO.listarParametrosConfiguracao(configuracao);
    }

    /**
     * No alter method for parameters is exposed here; only list, remove, include and
     * inserirValorTexto.
     */
    @Override
    public void removerLyParamConfiguracao(Ly_param_configuracao velho) {
	servicoParamConfiguracaoDAO.remover(velho);
    }

    @Override
    public void incluirLyParamConfiguracao(Ly_param_configuracao novo) {
	servicoParamConfiguracaoDAO.incluir(novo);
    }

    /**
     * Dia da semana is a String here, unlike the Byte in listarAulas.
     */
    @Override
    public List<Ly_hor_oper> listarHorarioOper(String faculdade, String turno, String diasemana, QueryAttributes qa) {
	return servicoHorOperDAO.listarHorarioOper(faculdade, turno, diasemana, qa);
    }

    @Override
    public Ly_hor_oper incluirHorarioOper(Ly_hor_oper novo) {
	return (Ly_hor_oper) servicoHorOperDAO.incluir(novo);
    }

    @Override
    public Ly_hor_oper alterarHorarioOper(Ly_hor_oper velho, Ly_hor_oper novo) {
	return (Ly_hor_oper) servicoHorOperDAO.alterar(velho, novo);
    }

    @Override
    public void removerHorarioOper(Ly_hor_oper velho) {
	servicoHorOperDAO.remover(velho);
    }

    /**
     * Lists the schedule-update processes for one user code.
     */
    @Override
    public List<DataMap> listarProcessosAtualizacaoTurmasAgenda(String codUsuario) {
	return servicoHorOperDAO.listarProcessosAtualizacaoTurmasAgenda(codUsuario);
    }

    /**
     * Void, and takes the same arguments as executarProcessoAlteracaoAgendas below, which returns
     * a DataMap. Both go to the operating-hours DAO.
     */
    @Override
    public void executaProcessoAlteracaoHorarios(String codUsuario,
	    Long idProcesso, String turno, String faculdade, String diaSemana,
	    String aula, Date horaInicial, Date horaFinal, Date dataAlteracao) {
	servicoHorOperDAO.executaProcessoAlteracaoHorarios(codUsuario, idProcesso, turno, faculdade, diaSemana, aula, horaInicial, horaFinal, dataAlteracao);
    }

    /**
     * Returns a DataMap. The four-argument overload below returns Ly_hor_aula entities from a
     * different DAO.
     */
    @Override
    public DataMap listarHorarioAulas(String turno, String faculdade,
	    String diaSemana, String aula, Date horaInicial, Date horaFinal, Date dataAlteracao) {
	return servicoHorOperDAO.listarHorarioAulas(turno, faculdade, diaSemana, aula, horaInicial, horaFinal, dataAlteracao);
    }

    @Override
    public DataMap executarProcessoAlteracaoAgendas(String codUsuario, Long idProcesso, String turno, String faculdade, String diaSemana, String aula, Date horaInicial, Date horaFinal, Date dataAlteracao) {
	return servicoHorOperDAO.executarProcessoAlteracaoAgendas(codUsuario, idProcesso, turno, faculdade, diaSemana, aula, horaInicial, horaFinal, dataAlteracao);
    }

    /**
     * Overload selected for four String arguments; it uses the class-hours DAO.
     */
    @Override
    public List<Ly_hor_aula> listarHorarioAulas(String turno, String faculdade, String diaSemana, String aula) {
	return servicoHorAulaDAO.listarHorarioAulas(turno, faculdade, diaSemana, aula);
    }

    /**
     * Only alter and list are exposed for Ly_hor_aula.
     */
    @Override
    public Ly_hor_aula alterarHorarioAulas(Ly_hor_aula velho, Ly_hor_aula novo) {
	return (Ly_hor_aula) servicoHorAulaDAO.alterar(velho, novo);
    }

    @Override
    public List<DataMap> buscarTipoBolsa(String codTipoBolsa, String nomeTipoBolsa) {
	return servicoTipoBolsaDAO.buscarTipoBolsa(codTipoBolsa, nomeTipoBolsa);
    }

    @Override
    public List<Ly_bolsa_codlanc> listarBolsaCodLanc(String tipoBolsa) {
	return servicoBolsaCodlancDAO.listar(tipoBolsa);
    }

    @Override
    public Ly_bolsa_codlanc incluirBolsaCodLanc(Ly_bolsa_codlanc novo) {
	return (Ly_bolsa_codlanc) servicoBolsaCodlancDAO.incluir(novo);
    }

    @Override
    public Ly_bolsa_codlanc alterarBolsaCodLanc(Ly_bolsa_codlanc velho, Ly_bolsa_codlanc novo) {
	return (Ly_bolsa_codlanc) servicoBolsaCodlancDAO.alterar(velho, novo);
    }

    @Override
    public void removerBolsaCodLanc(Ly_bolsa_codlanc velho) {
	servicoBolsaCodlancDAO.remover(velho);
    }

    /**
     * Lançamento codes per bolsa type come from the código de lançamento DAO.
     */
    @Override
    public List<Ly_cod_lanc> listarCodporTipoBolsa(String tipoBolsa) {
	return servicoCodigoDeLancamentoDAO.listarCodporTipoBolsa(tipoBolsa);
    }

    /**
     * The list of DataMap rows is handed over as is. The records generated are decided by the DAO.
     */
    @Override
    public void gerarBolsaCodigoLanc(List<DataMap> codigosdeLancamento) {
	servicoBolsaCodlancDAO.gerarBolsaCodigoLanc(codigosdeLancamento);
    }

    /**
     * Hd_tabela rows filtered by table, system and description, together with the caller's
     * QueryAttributes.
     */
    @Override
    public List<Hd_tabela> listarTabela(String tabela, String sistema,
	    String descricao, QueryAttributes queryAttributes) {
	return servicoTabelaSecDAO.listarTabela(tabela, sistema, descricao, queryAttributes);
    }

    @Override
    public Hd_tabela incluirTabela(Hd_tabela novo) {
	return (Hd_tabela) servicoTabelaSecDAO.incluir(novo);
    }

    @Override
    public Hd_tabela alterarTabela(Hd_tabela velho, Hd_tabela novo) {
	return (Hd_tabela) servicoTabelaSecDAO.alterar(velho, novo);
    }

    @Override
    public void removerTabela(Hd_tabela velho) {
	servicoTabelaSecDAO.remover(velho);
    }

    @Override
    public List<DataMap> listarSistemasTabela() {
	return servicoTabelaSecDAO.listarSistemasTabela();
    }

    /**
     * Items of one Hd_tabela selected by its code.
     */
    @Override
    public List<Hd_tabelaitem> listarItensTabela(String tabela, QueryAttributes queryAttributes) {
	return servicoTabelaitemSecDAO.listarItensTabela(tabela, queryAttributes);
    }

    @Override
    public Hd_tabelaitem incluirItensTabela(Hd_tabelaitem novo) {
	return (Hd_tabelaitem) servicoTabelaitemSecDAO.incluir(novo);
    }

    @Override
    public Hd_tabelaitem alterarItensTabela(Hd_tabelaitem velho,
	    Hd_tabelaitem novo) {
	return (Hd_tabelaitem) servicoTabelaitemSecDAO.alterar(velho, novo);
    }

    @Override
    public void removerItensTabela(Hd_tabelaitem velho) {
	servicoTabelaitemSecDAO.remover(velho);
    }

    /**
     * Filtered by faculdade, opção and curso, in that order.
     */
    @Override
    public List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(String faculdade,
	    String opcao, String curso) {
	return servicoOpcoesArrastoDAO.listarDadosGeraisArrastoBoleto(faculdade, opcao, curso);
    }

    @Override
    public Ly_opcoes_arrasto incluirDadosGeraisArrastoBoleto(
	    Ly_opcoes_arrasto novo) {
	return (Ly_opcoes_arrasto) servicoOpcoesArrastoDAO.incluir(novo);
    }

    @Override
    public Ly_opcoes_arrasto alterarDadosGeraisArrastoBoleto(
	    Ly_opcoes_arrasto velho, Ly_opcoes_arrasto novo) {
	return (Ly_opcoes_arrasto) servicoOpcoesArrastoDAO.alterar(velho, novo);
    }

    @Override
    public void removerDadosGeraisArrastoBoleto(Ly_opcoes_arrasto velho) {
	servicoOpcoesArrastoDAO.remover(velho);
    }

    /**
     * Start of the RPS lookup helpers, which all return DataMap rows from ServicoRps.
     */
    @Override
    public List<DataMap> listarUnidEmpMan(String tipo, String codigo,
	    String descricao) {
	return servicoRps.listarUnidEmpMan(tipo, codigo, descricao);
    }

    @Override
    public List<DataMap> listarMunicipio(String item, String descricao) {
	return servicoRps.listarMunicipio(item, descricao);
    }

    @Override
    public List<DataMap> listarBoleto(String codBoleto, String nomeBoleto) {
	return servicoRps.listarBoleto(codBoleto, nomeBoleto);
    }

    @Override
    public List<DataMap> listarVwUnidadeEnsino(String faculdade, String nome) {
	return servicoRps.listarVwUnidadeEnsino(faculdade, nome);
    }

    @Override
    public List<DataMap> listarCobranca(String codCobranca,
	    String nomeCobranca) {
	return servicoRps.listarCobranca(codCobranca, nomeCobranca);
    }

    @Override
    public List<DataMap> listarLayout(String municipio, String layout, String descricao) {
	return servicoRps.listarLayout(municipio, layout, descricao);
    }

    @Override
    public List<DataMap> listarConjRespFinan(String conjRespFinan,
	    String descricao) {
	return servicoRps.listarConjRespFinan(conjRespFinan, descricao);
    }

    /**
     * Passes the caller-supplied ConfiguracaoON on rather than this, so a caller may hand in this
     * very bean or another implementation. The Boolean wrappers are not unboxed here, so nulls
     * reach the delegate untouched.
     */
    @Override
    public DataMap executaProcessoEnvioRps(Long idProcesso, ConfiguracaoON configuracaoON, String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, String boletoInicial, String boletoFinal, String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial, String cobrancaFinal, String serie) {
	return  servicoEnvioRps.executarProcessoEnvioRps(idProcesso, configuracaoON, codUsuario, tipo, dataInicial, dataFinal, dataEnvio, boletosCancelados, reprocessar, cobrancasAcordadas, boletoInicial, boletoFinal, unidEmpMan, municipio, unidadeResp, layout, conjRespFinan, cobrancaInicial, cobrancaFinal, serie);
    }

    @Override
    public List<DataMap> listarProcessoEnvioRps(String codUsuario, QueryAttributes queryAttributes) {
	return servicoEnvioRps.listarProcessoEnvioRps(codUsuario, queryAttributes);
    }

    /**
     * Takes the same twenty arguments as executaProcessoEnvioRps but returns nothing and calls the
     * delegate's executaProcessoRpsEnvios.
     */
    @Override
    public void executaProcessoRpsEnvios(Long idProcesso, ConfiguracaoON configuracaoON, String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, String boletoInicial, String boletoFinal, String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial, String cobrancaFinal, String serie) {
	servicoEnvioRps.executaProcessoRpsEnvios(idProcesso, configuracaoON, codUsuario, tipo, dataInicial, dataFinal, dataEnvio, boletosCancelados, reprocessar, cobrancasAcordadas, boletoInicial, boletoFinal, unidEmpMan, municipio, unidadeResp, layout, conjRespFinan, cobrancaInicial, cobrancaFinal, serie);
    }

    @Override
    public List<DataMap> listarCobrancasAluno(String codCobranca, String nomeCobranca) {
	return servicoRps.listarCobrancasAluno(codCobranca, nomeCobranca);
    }

    @Override
    public List<DataMap> listarBoletos() {
	return servicoRps.listarBoletos();
    }

    /**
     * The BigDecimal arguments (sitBoleto, emissao, boleto, cobranca) and all others go to the
     * generation process unchanged.
     */
    @Override
    public void executaProcessoGeracaoRps(String codUsuario, Long idProcesso,
	    String tipo, String unid, Date dataIni, Date dataFim,
	    String tipoData, BigDecimal sitBoleto, BigDecimal emissao,
	    Date dataEmissao, BigDecimal boleto, String serie, String tipoValor,
	    BigDecimal cobranca, String conjRespFinan) {
	servicoRps.executaProcessoGeracaoRps(codUsuario, idProcesso, tipo, 
		unid, dataIni, dataFim, tipoData, sitBoleto, emissao, dataEmissao, 
		boleto, serie, tipoValor, cobranca, conjRespFinan);
    }

    @Override
    public List<DataMap> listarProcessosGeracaoRps(String codUsuario) {
	return servicoRps.listarProcessosGeracaoRps(codUsuario);
    }

    /**
     * Returns void, so any outcome reaches the caller only through a side effect or an exception
     * of the delegate.
     */
    @Override
    public void existeConfiguracao(String nomeConfiguracao) {
	servicoConfiguracao.existeConfiguracao(nomeConfiguracao);
    }

    /**
     * Inserts a text value for a configuration given as a DataMap, through the parameter DAO.
     */
    @Override
    public void inserirValorTexto(DataMap configuracao) {
	servicoParamConfiguracaoDAO.inserirValorTexto(configuracao);
    }

    /**
     * Void like existeConfiguracao; the key and card configuration are forwarded in that order.
     */
    @Override
    public void existeOutraConfiguracaoCartao(String chave, String configCartao) {
	servicoConfiguracao.existeOutraConfiguracaoCartao(chave, configCartao);
    }

    @Override
    public List<DataMap> listarUsuarios(String usuario, String nomeUsuario) {
	return servicoUsuarioImpl.listarUsuarios(usuario, nomeUsuario);
    }

    /**
     * Filtered by an Integer option forwarded as is, so null is passed through.
     */
    @Override
    public List<Ly_doc_negoc_online> listarDocNegocOnline(Integer opcao) {
	return servicoDocNegocOnlineDAO.listarDocNegocOnline(opcao);
    }

    @Override
    public Ly_doc_negoc_online incluirDocNegocOnline(Ly_doc_negoc_online novo) {
	return (Ly_doc_negoc_online) servicoDocNegocOnlineDAO.incluir(novo);
    }

    @Override
    public Ly_doc_negoc_online alterarDocNegocOnline(Ly_doc_negoc_online velho,
	    Ly_doc_negoc_online novo) {
	return (Ly_doc_negoc_online) servicoDocNegocOnlineDAO.alterar(velho, novo);
    }

    @Override
    public void removerDocNegocOnline(Ly_doc_negoc_online velho) {
	servicoDocNegocOnlineDAO.remover(velho);
    }

    @Override
    public Ly_doc_negoc_online obterDocumento(String documento) {
	return servicoDocNegocOnlineDAO.obter(documento);
    }

    @Override
    public List<Ly_opcoes_arrasto_alu> listarConjuntoAlunos(String opcao) {
	return servicoOpcoesArrastoAluDAO.listarConjuntoAlunos(opcao);
    }

    @Override
    public Ly_opcoes_arrasto_alu incluirConjuntoAlunos(Ly_opcoes_arrasto_alu novo) {
	return (Ly_opcoes_arrasto_alu) servicoOpcoesArrastoAluDAO.incluir(novo);
    }

    @Override
    public Ly_opcoes_arrasto_alu alterarConjuntoAlunos(
	    Ly_opcoes_arrasto_alu velho, Ly_opcoes_arrasto_alu novo) {
	return (Ly_opcoes_arrasto_alu) servicoOpcoesArrastoAluDAO.alterar(velho, novo);
    }

    @Override
    public void removerConjuntoAlunos(Ly_opcoes_arrasto_alu velho) {
	servicoOpcoesArrastoAluDAO.remover(velho);
    }

    @Override
    public List<DataMap> buscaConjuntoAlunos(String codConj, String nomeConj) {
	return servicoOpcoesArrastoAluDAO.buscaConjuntoAlunos(codConj, nomeConj);
    }

    @Override
    public List<Ly_opcoes_online> listarOpcoesOnline() {
	return servicoOpcoesOnlineDAO.listar();
    }

    @Override
    public void incluirOpcoesOnline(Ly_opcoes_online novo) {
	servicoOpcoesOnlineDAO.incluir(novo);
    }

    @Override
    public void alterarOpcoesOnline(Ly_opcoes_online velho,
	    Ly_opcoes_online novo) {
	servicoOpcoesOnlineDAO.alterar(velho, novo);
    }

    @Override
    public void removerOpcoesOnline(Ly_opcoes_online velho) {
	servicoOpcoesOnlineDAO.remover(velho);
    }

    /**
     * The plain password string goes to the delegate unchanged. No transformation of it happens in
     * this class.
     */
    @Override
    public void alterarSenhaMestreOpcoesOnline(String senhaLimpa) {
	servicoOpcoesOnline.alterarSenhaMestre(senhaLimpa);
    }

    /**
     * Same passing as the master password above, but through the delegate's separate visualization
     * method.
     */
    @Override
    public void alterarSenhaMestreVisualizacaoOpcoesOnline(String senhaLimpa) {
	servicoOpcoesOnline.alterarSenhaMestreVisualizacao(senhaLimpa);
    }

    @Override
    public List<Ly_opcoes> listarOpcoes() {
	return servicoOpcoesDAO.listarOpcoes();
    }

    @Override
    public List<Ly_opcoes> listarOpcoes(Short ano, Byte periodo) {
	return servicoOpcoesDAO.listarOpcoes(ano, periodo);
    }

    /**
     * The boolean flag keeps its parameter name as declared and is passed unchanged.
     */
    @Override
    public List<Ly_opcoes> listarOpcoes(Short ano, Byte periodo,
	    String unidade, String curso, boolean exibirSoRestricoesUndiadeCurso) {
	return servicoOpcoesDAO.listarOpcoes(ano, periodo, unidade, curso, exibirSoRestricoesUndiadeCurso);
    }

    @Override
    public Ly_opcoes incluirOpcoes(Ly_opcoes novo) {
	return (Ly_opcoes) servicoOpcoesDAO.incluir(novo);
    }

    @Override
    public Ly_opcoes alterarOpcoes(Ly_opcoes velho, Ly_opcoes novo) {
	return (Ly_opcoes) servicoOpcoesDAO.alterar(velho, novo);
    }

    @Override
    public void removerOpcoes(Ly_opcoes velho) {
	servicoOpcoesDAO.remover(velho);
    }

    /**
     * Returns the Integer wrapper without unboxing, so null reaches the caller if the DAO gives
     * none.
     */
    @Override
    public Integer getUltimaChaveLyOpcoes() {
	return servicoOpcoesDAO.getUltimaChave();
    }

    @Override
    public List<Ly_opcoes> listarOpcoesGeraisSemRestricao(Short anoCorrente, Byte periodo) {
	return servicoOpcoesDAO.listarOpcoesGeraisSemRestricao(anoCorrente, periodo);
    }

    /**
     * Calls its own Integer overload with null rather than the DAO. A subclass overriding that
     * overload changes this method too, and because the call goes through this rather than the
     * bean proxy, proxy advice does not run a second time.
     */
    @Override
    public List<Ly_opcoes_unid> listarOpcoesUnidadeEnsino() {
	return listarOpcoesUnidadeEnsino(null);
    }

    @Override
    public List<Ly_opcoes_unid> listarOpcoesUnidadeEnsino(Integer chave) {
	return servicoOpcoesUnidDAO.listar(chave);
    }

    @Override
    public Ly_opcoes_unid incluirOpcoesUnidadeEnsino(Ly_opcoes_unid novo) {
	return (Ly_opcoes_unid) servicoOpcoesUnidDAO.incluir(novo);
    }

    @Override
    public Ly_opcoes_unid alterarOpcoesUnidadeEnsino(Ly_opcoes_unid velho,
	    Ly_opcoes_unid novo) {
	return (Ly_opcoes_unid) servicoOpcoesUnidDAO.alterar(velho, novo);
    }

    @Override
    public void removerOpcoesUnidadeEnsino(Ly_opcoes_unid velho) {
	servicoOpcoesUnidDAO.remover(velho);
    }

    /**
     * Same pattern as the unit-options list: it calls the Integer overload with null.
     */
    @Override
    public List<Ly_opcoes_curso> listarOpcoesCurso() {
	return listarOpcoesCurso(null);
    }

    @Override
    public List<Ly_opcoes_curso> listarOpcoesCurso(Integer chave) {
	return servicoOpcoesCursoDAO.listar(chave);
    }

    @Override
    public Ly_opcoes_curso incluirOpcoesCurso(Ly_opcoes_curso novo) {
	return (Ly_opcoes_curso) servicoOpcoesCursoDAO.incluir(novo);
    }

    @Override
    public Ly_opcoes_curso alterarOpcoesCurso(Ly_opcoes_curso velho,
	    Ly_opcoes_curso novo) {
	return (Ly_opcoes_curso) servicoOpcoesCursoDAO.alterar(velho, novo);
    }

    @Override
    public void removerOpcoesCurso(Ly_opcoes_curso velho) {
	servicoOpcoesCursoDAO.remover(velho);
    }

    /**
     * Fetches one class by ano (Short), periodo (Byte), discipline and class code.
     */
    @Override
    public Ly_turma obterTurma(Short ano, Byte periodo, String codDisciplina,
	    String codTurma) {
	return servicoTurmaDAO.obterTurma(ano, periodo, codDisciplina, codTurma);
    }

    @Override
    public List<DataMap> listarSetores() {
	return servicoUsuarioDAO.listarSetores();
    }

    @Override
    public List<DataMap> listarSistemas() {
	return servicoUsuarioDAO.listarSistemas();
    }

    @Override
    public DataMap listarUsuario(String usuario) {
	return servicoUsuarioDAO.listarUsuario(usuario);
    }

    /**
     * Calls the DAO's incluirUsuario rather than the generic incluir; removerUsuario below uses
     * the generic remover.
     */
    @Override
    public void inserirUsuario(Hd_usuario novo) {
	servicoUsuarioDAO.incluirUsuario(novo);
    }

    @Override
    public void removerUsuario(Hd_usuario velho) {
	servicoUsuarioDAO.remover(velho);
    }

    /**
     * Calls the dedicated alterarUsuario with old and new instances in that order.
     */
    @Override
    public void alterarUsuario(Hd_usuario velho, Hd_usuario novo) {
	servicoUsuarioDAO.alterarUsuario(velho, novo);
    }

    /**
     * Returns the DAO's boolean; removeConexao below takes the same user code.
     */
    @Override
    public boolean existeConexao(String usuario) {
	return servicoUsuarioDAO.existeConexao(usuario);
    }

    @Override
    public void removeConexao(String usuario) {
	servicoUsuarioDAO.removeConexao(usuario);
    }

    @Override
    public List<DataMap> listarPadraoAcesso(String padrao, String nome) {
	return servicoPadacesDAO.listarPadraoAcesso(padrao, nome);
    }

    /**
     * Lists the access patterns of one user. Linking and unlinking go through inserirPadusuario
     * and removerPadusuario.
     */
    @Override
    public List<DataMap> listarPadroesAcessoDoUsuario(String usuario) {
	return servicoPadusuarioDAO.listarPadroesAcessoDoUsuario(usuario);
    }

    @Override
    public void inserirPadusuario(Hd_padusuario novo) {
	servicoPadusuarioDAO.incluir(novo);
    }

    @Override
    public void removerPadusuario(Hd_padusuario velho) {
	servicoPadusuarioDAO.remover(velho);
    }

    /**
     * Takes the same HashDataMap form as salvarConfigMatricula rather than a unit and course pair.
     */
    @Override
    public void removerConfigMatricula(HashDataMap configMatricula) {
	servicoConfiguracao.removerConfigMatricula(configMatricula);
    }
}
