package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigLoja;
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

/**
 * Declares the selective-process operations without state. Most entities follow a
 * listar/incluir/alterar/remover pattern. Every alterar method takes the previous value first and
 * the new value second; both have the same type, so a swapped call compiles. Interface methods are
 * implicitly public and abstract whether or not they are marked public.
 */
public interface ProcessoSeletivoON {
	
	// dados para pontuação
	
	public List<Ly_dados_vestibular> listar(String justificativa);
	
	/**
	 * Unlike most incluir methods here, this one returns the entity type, so the caller can take
	 * the result from the return value.
	 */
	public Ly_dados_vestibular incluirDadosVestibular(Ly_dados_vestibular dadosVest);
	
	public void excluirDadosVestibular(Ly_dados_vestibular dadosVest);
	
	/**
	 * Although declared without the public modifier, this method is public like every interface
	 * method. The old value comes first and the new one second. Unlike most alterar methods, it
	 * returns a Ly_dados_vestibular, so the caller can take the result from the return value.
	 */
	Ly_dados_vestibular alterarDadosVestibular(Ly_dados_vestibular dadosVestAntigos, Ly_dados_vestibular dadosVestNovos);
	
	/**
	 * seqDados is a Short and seqqDados a Byte. Calls with literals need casts such as (short) 1
	 * and (byte) 1, because int arguments are not narrowed implicitly.
	 */
	public List<Ly_dados_nota_vest> listarDadosNotaVest(String codDados , Short seqDados , Byte seqqDados);
	public Ly_dados_nota_vest incluirDadosNotaVest(Ly_dados_nota_vest dadosNotaVest);
	public void excluirDadosNotaVest(Ly_dados_nota_vest dadosNotaVest);
	Ly_dados_nota_vest alterarDadosNotaVest(Ly_dados_nota_vest dadosNotaVestAntigos, Ly_dados_nota_vest dadosNotaVestNovos);
	/**
	 * Takes the same old/new pair as alterarDadosNotaVest but returns nothing; use
	 * alterarDadosNotaVest when the resulting Ly_dados_nota_vest is needed.
	 */
	void incluirOuAlterarNota(Ly_dados_nota_vest dadosNotaVestAntigos, Ly_dados_nota_vest dadosNotaVestNovos);
	
	// Área e idiomas e turnos
	
	public List<Ly_area> listarAreas();
	public List<DataMap> listarArea(String codArea , String descArea);
	public void incluirAreas(Ly_area areaVest);
	public void alterarAreas(Ly_area areaAntiga , Ly_area areaNova);
	public void removerArea(Ly_area area);
	
	public List<Ly_lingua_vest> listarLinguas();
	public List<Ly_lingua_vest> listarLinguasGabaritoConcurso();
	public void incluirLiguas(Ly_lingua_vest linguaVest);
	public void alterarLiguas(Ly_lingua_vest linguaVestAntigo, Ly_lingua_vest linguaVestNovo);
	public void removerLinguas(Ly_lingua_vest linguaVest);

	/**
	 * The ten filters are all Strings matched by position, and ano and etapa are Strings here
	 * rather than Short and Byte. A misplaced argument still compiles.
	 */
	public List<Ly_prova_vest> listarAvaliacoesVest(String codigo, String descricao , String codCurso , String codTurno , String codSala , String codInstLocal, String codInstCurso ,String ano,
			String etapa,String situacao,QueryAttributes attrib );
	public void incluirAvaliacoesVest(Ly_prova_vest avaliacoes);
	public void alterarAvaliacoesVest(Ly_prova_vest avaliacoesAntigo , Ly_prova_vest avaliacoesNovo);
	public void removerAvaliacoesVest(Ly_prova_vest avaliacoes);
		
	public List<Ly_turno> listarTurnos();
	public void incluirTurnos(Ly_turno turnoVest);
	public void alterarTurnos(Ly_turno turnoAntigo, Ly_turno turnoNovo);
	public void removerTurnos(Ly_turno turno);
	
	
	/**
	 * Thirteen String parameters in a row; only their position distinguishes, for example, cpf
	 * from email, so a reordering still compiles.
	 */
	public List<Ly_colaborador>listarColaboradores(String codigo,String nome, String cpf, String email, String fone, String redeEnsino,
			String curso, String nucleo, String cursoSala, String tempoOferecido, String tipoColaborador,String ano, String etapa);
	public void incluirColaborador(Ly_colaborador colaborador);
	public void alterarColaborador(Ly_colaborador colaboradorAntigo ,Ly_colaborador colaboradorNovo);
	public void removerColaborador(Ly_colaborador colaborador);
	
	// Processo Seletivo
	
	public List<Ly_concurso> listarConcursos(String codigo,String descricao,Short ano, Byte etapa, boolean ativo);
	/**
	 * ativo is a primitive boolean, so each call must pass true or false; unlike the boxed filters
	 * elsewhere it cannot be null.
	 */
	public List<Ly_concurso> listarConcurso(String descricao, boolean ativo);
	public DataMap getConcurso(String descricao , boolean ativo); 
	public List<DataMap> obterTipoConcurso(String codigo);
	public DataMap obterDescricaoConcurso(String codigo);
	
	public List<Ly_avaliacao_concurso> listarAvaliacoesConcurso(String codigo);
	public void incluirAvaliacoesConcurso(Ly_avaliacao_concurso concursoAvaliacoes);
	public void alterarAvaliacoesConcurso(Ly_avaliacao_concurso avaliacaoAntiga, Ly_avaliacao_concurso avaliacaoNova);
	public void remoberAvaliacoesConcurso(Ly_avaliacao_concurso concursoAvaliacoes);
	
	public List<Ly_avaliacao_gabarito> listarAvaliacaoGabarito(String codigo,Long codigoProva,String area,String idioma,String situacao);
	public void incluirAvaliacoesGabarito(Ly_avaliacao_gabarito concursoAvaliacoes);
	void alterarAvaliacoesGabarito(Ly_avaliacao_gabarito avaliacaoGabaritoAntigo, Ly_avaliacao_gabarito avaliacaoGabaritoNovo);
	public void remoberAvaliacoesGabarito(Ly_avaliacao_gabarito concursoAvaliacoes);
		
	public List<Ly_area_concurso> listarAreaConcursoDropDown(String codConcurso);
	public List<Ly_concurso> listarConcursoSearch(String descricao);
	public DataMap getConcursoSearch(String descricao);
	public List<DataMap> listarConcursosFlexField(FiltroConcursoTD filtro);
	
	public List<DataMap> listarTiposDeIngresso();
	
	public List<Ly_concurso> listarConcursosAtivos(String codEntidade, String codConcurso);
	
	public void incluirConcurso(Ly_concurso concurso);
	/**
	 * The first argument is the previous contest and the second the new one.
	 */
	public void alterarConcurso(Ly_concurso concursoAntigo,Ly_concurso concurso);
	public void removerConcurso(Ly_concurso concurso);
	/**
	 * Takes the whole Ly_concurso rather than its code.
	 */
	public void removerIngressoOnline(Ly_concurso concurso);
	
	public List<DataMap> listarCursoConcursoSearch(String codConcurso  , String descricao);
	public DataMap getCursoConcursoSearch(String codConcurso , String codCurso);
	//carrega combo de tipo Concurso
	public List<DataMap> listarTipoConcurso();
	
	public List<Ly_tipo_questionario> listarTiposQuestionariosSearch(String descricao);
	public DataMap getTipoQuestionarioSearch(String descricao);
	
	public List<DataMap> listarQuestionarios(String codConcurso , String descricao, String valoresObrigatorio);
	
	public List<DataMap> listarAreaDescricaoConcurso(String codigo , String descricao, String codConcurso, String area,
			String idioma, String tempoOferecido, String codCurso, String turno, String ano, String etapa, String situacao);
	
	public void incluirAreaDescricaoConcurso(Ly_area_concurso areaConcursoRelation);
	public void alterarAreaDescricaoConcurso(Ly_area_concurso areaConcursoAntiga , Ly_area_concurso areaConcursoNova);
	public void removerAreaDescricaoConcurso(Ly_area_concurso areaConcursoRelation);
	
	public List<DataMap> listarAreaConcursoSearch(String codConcurso , String codArea);
	public List<Ly_area_concurso> listarAreaConcurso(String codConcurso);
	public DataMap getAreaConcursoSearch(String codConcurso , String descricao);
	
	public DataMap tipoClassificacao(String codigoConcurso);
	
	/**
	 * This overload takes eleven String filters. The single-String overload listarSalaVest(String)
	 * below is selected by argument count alone.
	 */
	public List<Ly_sala_vest> listarSalaVest(String codSala, String sala, String nucleo, String curso, String turno, String codConcurso, String ano,String etapa,
			String situacao, String ocupacoes, String tipo);
	/**
	 * Overload chosen by arity: a single String is the contest code.
	 */
	public List<Ly_sala_vest> listarSalaVest(String codConcurso);
	public void incluirSalaVest(Ly_sala_vest salaVest);
	public void alterarSalaVest(Ly_sala_vest salaVestAnterior , Ly_sala_vest salaVestNova);
	public void removerSalaVest(Ly_sala_vest salaVest);
	public List<DataMap> listarSalasDropDown(String codUnidadeVest, String codConcurso);
	/**
	 * Origin comes first and target second; both are Strings, so a reversed call compiles.
	 */
	public void replicarSala(String nucleoOrigem, String nucleoAlvo);

	public List<DataMap> buscaUnidadeVest();
	public List<Ly_instituicao> listarUnidadeVest(String cod, String instituicao);
	public DataMap getUnidadeVest(String codigo , String codInstituicao);
	public List<Ly_instituicao> listarInstituicaoLocalVest(String cod, String instituicao);
	public DataMap getInstituicaoLocalVest(String codigo , String codInstituicao);
	
	public List<Ly_curso_vest> listaCursoVestSearch(String cod , String descricao);
	
	public DataMap getCursoVestSearch(String codigo , String codCurso);
	
	public List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String codConcurso, String codTurno, String descCurso);
	public DataMap getCursoConvocaoManualDentroSelecao(String codConcurso , String codTurno , String descCurso);
	
	public List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String codConcurso, String descCurso);
	public DataMap getCursoConvocaoManualForaSelecao(String codConcurso , String descCurso);
	
	public List<DataMap> listarTurnoCursoVestDropDown(String codCurso);
	public List<DataMap> listarCurriculoCursoVestDropDown(String codCurso);
	
	/**
	 * Origin course first, target course second; a reversed call compiles.
	 */
	public void replicarCurso(String cursoOrigem, String cursoAlvo);
	
	public List<Ly_curso_vest> listaCursoVest(String codCurso, String codTurno, String codOpcaoCurso);
	public List<Ly_curso_vest> listaCursoVest(String codCurso, String codTurno, String codOpcaoCurso , String descricao,
			String tempoOferecido);
	
	// Prova
	
	public List<Ly_prova_concurso> listarProvaConcurso(String codigo , String descricao , String codConcurso, String codCurso , String codTurno, String codEntidade,
			String situacao , String horaAplicacao , String data,
			String local , String area, String tempoOferecido);
	public void incluirProvaConcurso(Ly_prova_concurso provaConsurso);
	public void alterarProvaConcurso(Ly_prova_concurso provaConsursoAntiga , Ly_prova_concurso provaConsursoNova);
	public void removerProvaConcurso(Ly_prova_concurso provaConsurso);	
	public DataMap obterAreaEtapa(String codConcurso , String codArea);
	/**
	 * qtdDias is a Short. Method invocation never narrows implicitly, so a plain literal 5 or an
	 * int variable does not compile here; pass (short) 5. The origin contest comes first and the
	 * target second, and since both are Strings a swapped call still compiles.
	 */
	public void replicarProva(String concursoOrigem, String concursoAlvo , Short qtdDias);
	
	public List<DataMap> listarAvaliacaoVestSearch(String descricao);
	public DataMap getAvaliacaoVestSearch (String descricao);
	
	public String obterAgendado(String codigo);
	
	/*EADLY*/
	public List<Ly_grupo_oferta> listarGruposOfertas(String codigo, String descricao, QueryAttributes atributos);

	public Ly_grupo_oferta buscarGrupoOferta(String codigo);

	public void incluirGrupoOferta(Ly_grupo_oferta grupoOferta);

	public void alterarGrupoOferta(Ly_grupo_oferta grupoOfertaAntigo, Ly_grupo_oferta grupoOfertaNovo);

	public void removerGrupoOferta(Ly_grupo_oferta grupoOferta);
	
	public List<Ly_sub_grupo_oferta> listarSubGruposOfertas(String codGrupoOferta, QueryAttributes atributos);

	public Ly_sub_grupo_oferta buscarSubGrupoOferta(String codigo);

	public void incluirSubGrupoOferta(Ly_sub_grupo_oferta subGrupoOferta);

	public void alterarSubGrupoOferta(Ly_sub_grupo_oferta subGrupoOfertaAntigo, Ly_sub_grupo_oferta subGrupoOfertaNovo);

	public void removerSubGrupoOferta(Ly_sub_grupo_oferta subGrupoOferta);

	public List<DataMap> listarSubGrupoSrc(String codigo, String descricao, Long codigoGrupo);
	
	public List<DataMap> listarSubGrupoExcetoPSeletivo();

	/**
	 * etapa is a Byte (range -128 to 127) and ano a Short (up to 32767). Casting an int of 200 to
	 * byte yields -56, so convert only values known to fit. Being boxed, either one may be passed
	 * as null.
	 */
	public List<Ly_prematr_instrucoes> listarPrematrInstrucoes(Short ano, Byte etapa, String subGrupo, QueryAttributes attributes);

	/**
	 * Returns a primitive int, so the result is never null, unlike the boxed results of
	 * obterMaximoEtapaIngresso and possuiAvaliacaoPorEtapa.
	 */
	public int gerarOrdem();
	
	public Ly_prematr_instrucoes buscarPrematrInstrucoes(String codigo);

	public void incluirPrematrInstrucoes(Ly_prematr_instrucoes prematrInstrucoes);

	public void alterarPrematrInstrucoes(Ly_prematr_instrucoes prematrInstrucoesAntigo, Ly_prematr_instrucoes prematrInstrucoesNovo);

	public void removerPrematrInstrucoes(Ly_prematr_instrucoes prematrInstrucoes);
	
	/**
	 * Both listarOfertaCurso overloads begin with a Long. This one has eight parameters ending in
	 * a String, and the other has six ending in QueryAttributes, so the argument count picks
	 * between them.
	 */
	public List<Ly_oferta_curso> listarOfertaCurso(Long codigo, Long codigoConcurso,String codigoCurso, String codigoTurno,  String codigoUnidade, Short ano, Byte etapa,String situacao);
	
	public List<Ly_oferta_curso> listarOfertaCurso(Long codGrupoCurso, String codUnidade, String codTurno, Short ano, Byte etapa, QueryAttributes attr);

	public Ly_oferta_curso buscarOfertaCurso(Long codigo);
	
	public void incluirOfertaCurso(Ly_oferta_curso OfertaCurso);

	public void alterarOfertaCurso(Ly_oferta_curso OfertaCursoAntigo, Ly_oferta_curso OfertaCursoNovo);
	
	public void removerOfertaCurso(Ly_oferta_curso OfertaCurso);

	/**
	 * Overloads are told apart by count and first type: here three arguments starting with a Long,
	 * below four Strings.
	 */
	public List<DataMap> listarOfertaCursoSrc(Long grupoCurso, String codUnidade, String turno);
	
	public List<DataMap> listarOfertaCursoSrc(String codGrupo, String descricao, String codigos, String notIn);
	
	/**
	 * In this single call the year and stage come in two type families: anoInicial and
	 * etapaInicial are Long, while ano and etapa are Short and Byte. A caller must supply, for
	 * example, 1L for etapaInicial but (byte) 1 for etapa.
	 */
	public List<DataMap> listarOfertasDoCursoLov(String codigoCurso, Long anoInicial, 
			Long etapaInicial, String codigoTurno, Short ano, Byte etapa);
	
	public List<DataMap> listarOfertasDoCursoLovVendas(Long ano, String codigoCliente,
			String codigos, String notIn, Short anoLetivo, Byte etapaLetivo);
	
	void insereGradeOpcoesOferta(Long codigoOferta);
	
	void insereGruposDisciplinaOpcoesOferta (Long codigoOferta);	

	public List<Ly_oferta_curso> listarOfertaCursoDoConcurso(String filtro, String codConcurso, String codCurso, String codUnidadeFis,
			String codTurno, String ano, String etapa, String situacao, String tipo, String notInOfertas
			, String notInOutrasOfertas, String notInSeries);
	
	/**
	 * situacao is a primitive boolean here, so it must always be true or false.
	 */
	public List<Ly_oferta_curso> listarOutrasOfertas(Long codigoOferta, boolean situacao, QueryAttributes attr);
	
	public List<Ly_oferta_curso> listarOfertasCursoProcSeletivo(String codigoConcurso, String codigoCurso);

	/**
	 * ano and etapa are Strings in this method, unlike the Short and Byte used by listarConcursos.
	 */
	public List<Ly_concurso_agenda> listarConcursoAgenda(String codConcurso, String redeEnsino, String curso, String semestre,
			String horario,String data, String situacao, String ano, String etapa, String sala, String tipo);
	
	public List<Ly_concurso_agenda> listarConcursoAgendaComVagas(String codConcurso);
	
	public void incluirConcursoAgenda(Ly_concurso_agenda concursoAgenda);
	public void alterarConcursoAgenda(Ly_concurso_agenda concursoAgendaAntiga, Ly_concurso_agenda concursoAgendaNova);
	public void removerConcursoAgenda(Ly_concurso_agenda concursoAgenda);
	/**
	 * The flag is passed as a String rather than a boolean, so the accepted values are decided by
	 * the implementation, not the type.
	 */
	public void insereAlteraPermiteAgendamento (String codigoConcurso, String permiteAgendamento);
	
	// fiscal 
	
	public List<Ly_fiscal_sala_vest> listarFicalSalaVest( String codigo, String nome, String sala, String nucleo , String curso , String turno 
			,String ano, String etapa, String situacao, String tipo, String codConcurso);
	public void incluirFicalSalaVest(Ly_fiscal_sala_vest fiscal);
	public void alterarFicalSalaVest(Ly_fiscal_sala_vest fiscalAnterior , Ly_fiscal_sala_vest fiscalNova);
	public void removerFicalSalaVest(Ly_fiscal_sala_vest fiscal);
	
	// Gerar local insc concurso
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String codigo, String descricao, String redeEnsino, String nucleo ,String curso , String turno 
			,String sala , String ano , String etapa, String situacao, String tipo);
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String codConcurso);
	/**
	 * A primitive boolean result is never null.
	 */
	public boolean obterGerarLocalInscricao(String codConcurso);
	public void incluirLocalInscConcurso(Ly_localinsc_concurso localInscConcurso);
	public void alterarLocalInscConcurso(Ly_localinsc_concurso localInscConcursoAntigo, Ly_localinsc_concurso localInscConcursoNovo);
	public void removerLocalInscConcurso(Ly_localinsc_concurso locaInscConcurso);
	
	public List<DataMap> listarLocalInscDropDown();
	
	public List<Ly_oferta_curso_descr> listarOfertaCursoDescr(String codigoOferta, QueryAttributes attributes);
	public void incluirOfertaCursoDescr(Ly_oferta_curso_descr ofertaDescr);
	public void alterarOfertaCursoDescr(Ly_oferta_curso_descr ofertaDescrAntigo, Ly_oferta_curso_descr ofertaDescrNovo);
	public void removerOfertaCursoDescr(Ly_oferta_curso_descr ofertaDescr);	
	
	public List<Ly_oferta_descr_arq> listarOfertaDescrArq(String codigoOferta, QueryAttributes attributes);
	public void incluirOfertaDescrArq(Ly_oferta_descr_arq ofertaDescrArq);
	public void alterarOfertaDescrArq(Ly_oferta_descr_arq ofertaDescrArqAntigo, Ly_oferta_descr_arq ofertaDescrArqNovo);
	public void removerOfertaDescrArq(Ly_oferta_descr_arq ofertaDescrArq);
	
	public List<DataMap> listarPlanoPagPadraoDropDown();
	public List<DataMap> listarEncargoPadraoDropDown();
	public List<DataMap> listarDescontoPadraoDropDown();
	
	public List<Ly_concurso_ingresso> listarConcursoIngresso(String codConcurso, String redeEnsino, String curso ,String semestre, 
			String horario, String sala, String ano, String etapa, String situacao, String tipo, String ofertasCurso);
	public void incluirConcursoIngresso(Ly_concurso_ingresso concursoIngresso);
	public void alterarConcursoIngresso(Ly_concurso_ingresso concursoIngressoAntigo, Ly_concurso_ingresso concursoIngressoNovo);
	public void removerConcursoIngresso(Ly_concurso_ingresso concursoIngresso);
	
	public List<DataMap> listarUnidadeFisicasSearch(String descricao);
	public DataMap getUnidadeFisicasSearch(String cod);
	
	/**
	 * The three Strings come before the two Date bounds, with dataInicio before dataFim; swapping
	 * the dates still compiles.
	 */
	public List<DataMap> listarOfertaCursoInteresseMap(String codigoOfertaCurso,String cursoInteresse,
			String unidadeInteresse, Date dataInicio, Date dataFim,QueryAttributes attr);
	
	public Ly_oferta_curso_interesse buscarOfertaCursoInteresse(String codigo);
	public void incluirOfertaCursoInteresse(Ly_oferta_curso_interesse OfertaCursoInteresse);
	public void alterarOfertaCursoInteresse(Ly_oferta_curso_interesse OfertaCursoInteresseAntigo, Ly_oferta_curso_interesse OfertaCursoInteresseNovo);
	public void removerOfertaCursoInteresse(Ly_oferta_curso_interesse OfertaCursoInteresse);
	public List<DataMap> listarConcursoJoinOferta (String tipo, String codConcurso, String codCurso);
	
	public List<DataMap> listarOfertaCursoPorConcurso(Long semestre, String codConcurso, String codCurso);
	
	public List<Ly_planos_ofertados> listarPlanosOfertados(String codConcurso, String codOferta, QueryAttributes atrib);
	public void incluirPlanosOfertados(Ly_planos_ofertados planosOfertados);
	public void alterarPlanosOfertados(Ly_planos_ofertados planosOfertadosAntigo, Ly_planos_ofertados planosOfertadosNovo);
	public void removerPlanosOfertados(Ly_planos_ofertados planosOfertados);
	/**
	 * Both are String codes; the contest comes first, then the offer.
	 */
	public void replicarParaDemaisOfertasConcurso(String codConcurso, String codOferta);
	
	/**
	 * Origin contest first, target contest second; both are Strings.
	 */
	public void copiarPlanosOfertados(String concursoOrigem, String concursoAlvo); 
	
	public List<Ly_manual_candidato> listarManualCandidato(String codConcurso);
	
	public void incluirManualCandidato(Ly_manual_candidato manualCandValidado);

	public void alterarManualCandidato(Ly_manual_candidato manualCandidatoAntigo,
			Ly_manual_candidato manualCandidatoNovo);
	
	/**
	 * A primitive boolean result is never null and can be used directly in a condition.
	 */
	public boolean existeManualCandidato(String codConcurso);

	public DataMap obterManualCandidato(String codigoConcurso);
	
	public List<Ly_edital_concurso> listarEditarConcurso(String codConcurso);
	
	public void incluirEditalConcurso(Ly_edital_concurso editalConcurso);

	public void alterarEditalConcurso(Ly_edital_concurso editalConcursoAntigo, 
			Ly_edital_concurso editalConcursoNovo);
	
	/**
	 * A primitive boolean result is never null.
	 */
	public boolean existeEditalConcurso(String codConcurso);

	public DataMap obterEditalConcurso(String codigoConcurso);
	
	public List<Ly_opcoes_oferta> listarOpcoesOferta(String codOferta);
	
	public void incluirOpcoesOferta(Ly_opcoes_oferta opcoesOferta);
	
	public void alterarOpcoesOferta(Ly_opcoes_oferta opcoesOfertaAntigo, Ly_opcoes_oferta opcoesOfertaNovo);
	
	public void removerOpcoesOferta(Ly_opcoes_oferta opcoesOfertaDel);
	
	public List<DataMap> listarConvenio(String cod, Short instituicao, String banco, String conta);
	
	/**
	 * anoAtual is a Short; an int variable needs an explicit cast.
	 */
	public List<Ly_opcoes_boleto> obterDadosBoleto(Short anoAtual, String idConvenio, String codCurso);
	
	public List<DataMap> listarBancosBoletoSearch(String descricao);
	public DataMap getBancosBoletoSearch(String descricao);
	
	public List<DataMap> listarAgenciasBoletoSearch(String descricao , Short ano);
	public DataMap getAgenciasBoletoSearch(String descricao , Short ano);
	
	public List<DataMap> listarContasBoletoSearch(String descricao , String Agencia , Short ano);
	public DataMap getContaBoletoSearch(String descricao , String Agencia , Short ano);
	
	public List<DataMap> listarConvenioSeach(String descricao , Short ano , String agencia , String conta);
	public DataMap getConvenioSeach(String descricao , Short ano , String agencia , String conta);
	
	//entrevistador
	public List<Ly_entrevista_candidato> listarEntrevistaCandidato(String codigo, String codigoCandidato, String entrevistador,
			String concurso,String curso,String redeEnsino, String data,String horario,String situacao,String ano, String etapa);
	
	public void incluirEntrevistaCandidato(Ly_entrevista_candidato entrevistaCandidato);
	public void alterarEntrevistaCandidato(Ly_entrevista_candidato entrevistaCandidatoAntiga, Ly_entrevista_candidato entrevistaCandidatoNova);
	public void removerEntrevistaCandidato(Ly_entrevista_candidato entrevistaCandidato);
	
	public List<DataMap> listarEntrevistadorSeach(String nome);
	public DataMap getEntrevistadorSearch(String nome);
	
	public List<DataMap> listarDadoCandidato(String nome, String CPF, String dataNasc, String nomeMae, 
			String sexo,
			String situacao,
			Date dataInicio, Date dataFim, QueryAttributes attr);
	
	/**
	 * listarCandidatoSearch is overloaded by count; the three-argument form adds curso.
	 */
	public List<DataMap> listarCandidatoSearch(String nome, String valoresObrigatorios);
	public List<DataMap> listarCandidatoSearch(String nome, String valoresObrigatorios, String curso);
	
	/**
	 * getCandidatoSearch is overloaded by count; the three-argument form adds curso.
	 */
	public DataMap getCandidatoSearch(String nome, String valores);
	public DataMap getCandidatoSearch(String nome, String valores, String curso);
	/**
	 * The origin contest comes before the destination; ano is a Short, so an int literal needs a
	 * (short) cast.
	 */
	public void replicaCandidato(String concursoOrigem, String concursoDestino, Short ano);
	
	public List<Ly_concurso_vagas> listarConcursoVagas(String codConcurso, String descricao, String codCurso,
			String codTurno, String codUnidade, String codSala, String ano, String etapa, String situacao, String tipo, String valoresGroup);
	
	public void incluirConcursoVagas(Ly_concurso_vagas concursoVagas);
	
	public void removerConcursoVagas(Ly_concurso_vagas concursoVagas);
	
	public List<DataMap> listarConcursoInativoSearch(String descricao);
	
	public DataMap getConcursoInativoSearch(String codigo);
	
	public void preencherVagas(String codConcurso);
	
	// agenda provas do aval
	
	public List<Ly_agendamento_prova_candidato> listarAgendamentoAval(String codigo, String codigoCandidato, String codigoconcurso, String nome, 
			String venda,String sala, String data, String horario, String sexo, String ano, String etapa, String curso);
	
	public void alterarAgendamentoAval(Ly_agendamento_prova_candidato agendamentoAvalAntigo , Ly_agendamento_prova_candidato agendamentoAvalNovo);
	
	public void incluirAgendamentoAval(Ly_agendamento_prova_candidato agendamentoAval);
	
	public void removerAgendamentoAval(Ly_agendamento_prova_candidato agendamentoAval);
	
	public List<Ly_agendamento_prova_candidato> listarAgendamentoProvaCandidato(String codigoProva, String concurso);

	public List<DataMap> listarProvasConcurso(String codigoConcurso);

	public List<Ly_lingua_concurso> listarLinguasConcurso(String codIdioma , String codConcurso);
	
	public void incluirLinguasConcurso(Ly_lingua_concurso linguasConcurso);
	
	public void removerLinguasConcurso(Ly_lingua_concurso linguasConcurso);
	
	public List<DataMap> listarFaculdadeConveniada(String cod , String descricao);
	

	// coordenador e supervisor 
	
	
	public List<Ly_colaborador_vest> listarColaboradorVest(String codigo, String nome, String cpf, String email,
			String ddd, String nucleo, String cidade, String etapaOfertada, String setor, String tipo,
			String ano, String etapa);
	
	/**
	 * The three listarColaboradorVest overloads take only Strings and differ only in count
	 * (twelve, two, three), so adding or dropping an argument silently selects another overload.
	 */
	public List<Ly_colaborador_vest> listarColaboradorVest(String codTipoColaborador , String descricao);
	
	/**
	 * This is the three-String overload; passing two Strings would call the
	 * codTipoColaborador/descricao version instead.
	 */
	public List<Ly_colaborador_vest> listarColaboradorVest(String nivel, String afastado, String codTipo);
	
	public DataMap getColaboradorVestSearch(String codNivel , String aFastado);
	
	public void alterarColaboradorVest(Ly_colaborador_vest colaboradorVestAntigo , Ly_colaborador_vest colaboradorVestNovo);
	
	public void incluirColaboradorVest(Ly_colaborador_vest colaboradorVest);
	
	public void removerColaboradorVest(Ly_colaborador_vest colaboradorVest);
	
	public List<DataMap> listarColaboradorSeach(String nome);
	
	public DataMap getColaboradorSearch(String nome);
	
	public List<Ly_concurso_continuo> listarAvaliacoesPorEtapa(String cod);
	
	public void incluirAvaliacaoPorEtapa(Ly_concurso_continuo avaliacaoPorEtapa);
	
	public void alterarAvaliacaoPorEtapa(Ly_concurso_continuo avaliacaoPorEtapaAntiga , Ly_concurso_continuo avaliacaoPorEtapaNova);
	
	public void removerAvaliacaoPorEtapa(Ly_concurso_continuo avaliacaoPorEtapa);

	/**
	 * The return type is the boxed Boolean, so null is representable. Using the result directly in
	 * a condition unboxes it and throws NullPointerException when it is null.
	 */
	public Boolean possuiAvaliacaoPorEtapa(String codigoConcurso);

	//Cod and Name
	public List<DataMap> buscaConcursos(String ano, String etapa);
	
	//Captação
	public List<Ly_prospecto_captacao> listarProspectoCaptacao(String vendedor, String aluno, Short anoInicial, Byte etapaInicial, Long grupoVendas, String situacao, QueryAttributes atributos);
	
	public Ly_mini_curriculo buscarMiniCurriculoPorPessoa(Long codPessoa);

	public void alterarMiniCurriculo(Ly_mini_curriculo miniCurriculoAntigo, Ly_mini_curriculo miniCurriculoNovo);

	public void incluirMiniCurriculo(Ly_mini_curriculo miniCurriculo);
	
	public void removerMiniCurriculo(Ly_mini_curriculo miniCurriculo);

	public DataMap obterDocMiniCurriculo(Long codMiniCurriculo);

	/**
	 * Four String codes precede the score, with codAvalAtual before codAvalSubst, so a swapped
	 * pair still compiles. pontuacao is a BigDecimal: 1.5 and 1.50 differ under equals but are
	 * equal under compareTo.
	 */
	void substituiProva(String codConcurso, String codAgendado, String codAvalAtual, String codAvalSubst, BigDecimal pontuacao,
			String situacao);

	/**
	 * codAtual comes before codNovo; all three codes are Strings, so their order is the only
	 * guard.
	 */
	void tranferePontuacao(String codAtual, String codNovo, String codIndice, BigDecimal valorAtual);
	
	public List<Ly_tabela_servicos> listarTabelaServicos();

	/* SiteECommerce */
	
	public List<DataMap> listarEventos(String provas, String provasPorSemestre);
	/**
	 * ano is a Short and etapa a Byte; pass (short) and (byte) casts for int values.
	 */
	public List<DataMap> listarEventoLoja(String descricao , Date dataInicio , Date dataFim , Short ano , Byte etapa , QueryAttributes attr);
	public void incluirEventoLoja(DataMap dm);
	
	public Ly_ementa_discip buscarEmentaDiscip(String codDisciplina, String codCurriculo);	
	public void incluirEmentaDiscip(Ly_ementa_discip ementaDiscip);
	public void alterarEmentaDiscip(Ly_ementa_discip ementaDiscipAntiga, Ly_ementa_discip ementaDiscipNova);
	public void removerEmentaDiscip(Ly_ementa_discip ementaDiscip);

	public List<Ly_planos_ofertados> listarPlanosOfertadosConcurso(String codigoConcurso);
	
	/* Site */
	
	public List<DataMap> listarOfertasCursoRelacionadas (Long codOferta, boolean situacao, QueryAttributes atributos);
	
	public void incluirOfertaCursoRelacionad(Ly_oferta_curso_relacionada ofertaCursoRelacionada);
	public void alterarOfertaCursoRelacionad(Ly_oferta_curso_relacionada ofertaCursoRelacionadaAntiga
			, Ly_oferta_curso_relacionada ofertaCursoRelacionadaNova);
	public void removerOfertaCursoRelacionad(Ly_oferta_curso_relacionada ofertaCursoRelacionada);
	
	//Lote Voucher
	public List<Ly_lote_voucher> listarLoteVoucher(Long cod, String descricao, String responsavel, String contato, String fone, BigDecimal valor
    		, QueryAttributes attr);
	
	/**
	 * The lot code is a Long; an int literal needs the L suffix.
	 */
	public Ly_lote_voucher obterLoteVoucher(Long codigo , String colaborador);
	
	public void incluirLoteVoucher(Ly_lote_voucher loteVoucher);
	
	public void alterarLoteVoucher(Ly_lote_voucher loteVoucherAntiga, Ly_lote_voucher loteVoucherNova);
	
	public void removerLoteVoucher(Ly_lote_voucher loteVoucher);
	//no lote voucher a baixo exibeva os cursos que adicionou nele
	
	public List<Ly_voucher_curso> listarVoucherCursoDAO(String descCurso, Long lote,
			QueryAttributes attribute);

	public void incluirVoucherCursoDAO(Ly_voucher_curso attrib);
	
	public void alterarVoucherCursoDAO(Ly_voucher_curso voucherCursoAntiga, Ly_voucher_curso voucherCursoNova);

	public void removerVoucherCursoDAO(Ly_voucher_curso voucherCurso);
	
	/**
	 * codLote and codOferta are both Long with a String between them; an int literal must be
	 * written with an L suffix.
	 */
	public List<Ly_voucher> listarVoucher(Long codLote,String CodigoConcurso , Long codOferta  , QueryAttributes attr);

	/**
	 * Both parameters are Long, so swapping quantidade and codLote still compiles. An int literal
	 * does not box to Long: pass 100L, not 100.
	 */
	public void gerarVoucherLote(Long quantidade , Long codLote);

	public void incluirVoucherDAO(Ly_voucher voucher);
	
	public void alterarVoucherDAO(Ly_voucher voucherAntiga, Ly_voucher voucherNovo);
	
	public void removerVoucherDAO(Ly_voucher voucher);
	
	/* Banner Loja */
	
	public Ly_banner_loja obterBannerLoja(Long codigo);
	/**
	 * dataInicial comes before dataFinal; both are java.util.Date, so a swapped pair compiles.
	 */
	public List<Ly_banner_loja> listarBannerLoja(Date dataInicial, Date dataFinal, String subGrupo, QueryAttributes attr);
	
	public void incluirBannerLoja(Ly_banner_loja bannerLoja);
	public void alterarBannerLoja(Ly_banner_loja bannerLojaAntiga, Ly_banner_loja bannerLojaNova);
	public void removerBannerLoja(Ly_banner_loja bannerLoja);
	
	/* Opções Oferta Destaque */
	
	public List<DataMap> listarOpcoesOfertaDestaque(Short ano);
	
	public void incluirOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque opcoesOfertaDestque);
	public void alterarOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque opcoesOfertaDestqueAntiga, Ly_opcoes_oferta_destaque opcoesOfertaDestqueNova);
	public void removerOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque opcoesOfertaDestque);
	
	/* Oferta Curso descrição arquivo */

	public List<Ly_oferta_curso_descr_arquivo> listarOfertaCursoDescrArquivo(Long codigoOferta, QueryAttributes attr);
	
	public void incluirOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo ofertaCursoDescrArquivo);
	public void alterarOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo ofertaCursoDescrArquivoAntigo,
			Ly_oferta_curso_descr_arquivo ofertaCursoDescrArquivoNovo);
	
	public void removerOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo ofertaDescrArquivoDel);
	
	/**
	 * ano is a Short. The sibling listarResultadoConcursoGerarArquivo takes Short chamada in the
	 * same position, so calls copied between the two still compile.
	 */
	public List<DataMap> listarResultadoConcurso (String concurso , String codArea , Short ano );
	
	public List<DataMap> listarResultadoConcursoGerarArquivo (String concurso , String codArea , Short chamada);
	
	/**
	 * ano and chamada are both Short and adjacent, so a swapped pair compiles.
	 */
	public List<DataMap> listarListaEspera (String concurso , String codArea , Short ano , Short chamada);	
	
	public List<DataMap> listarListaEsperaGerarArquivo (String concurso , String codArea , Short ano , Short chamada);
	
	/**
	 * The result is a boxed Integer, so null is representable; arithmetic or assignment to an int
	 * throws NullPointerException on a null result.
	 */
	public Integer obterMaximoEtapaIngresso(String codConcurso);
	
	public Ly_concurso obterConcurso(String codigo);
	
	// candidatos convocados 
	
	List<Ly_convocados_vest> listarConvocadosVestibular(String codigoConcurso , String codigoCurso , String codigoAluno);
	
	List<DataMap> listarConvocadosVestibularComExtra(String codigoConcurso , String codigoCurso);
	
	void incluirConvocadosVestibular(Ly_convocados_vest convocados);

	public void alterarConvocadosVestibular(Ly_convocados_vest convocadosAntigo, Ly_convocados_vest convocadosizarNovo);

	public void removerConvocadosVestibular (Ly_convocados_vest convovados);

	public List<Ly_convocados_extra_opcao> listarConvocadosExtraOpcao(String codigoConcurso, String codigoCurso,
			String codigoAluno);
	
	/**
	 * This has a same-named overload taking Ly_sala_etapa_cand, so calls resolve by the argument's
	 * declared type.
	 */
	void incluirConvocadosExtraOpcao(Ly_convocados_extra_opcao convocados);

	public void alterarConvocadosExtraOpcao(Ly_convocados_extra_opcao convocadosAntigo, Ly_convocados_extra_opcao convocadosizarNovo);

	public void removerConvocadosExtraOpcao (Ly_convocados_extra_opcao convovados);
	
	/**
	 * The offer is a Long, but ano and etapa are Strings here.
	 */
	public List<Ly_candidato> listarCandidatoCaptacao(String nome, String concurso, Long ofertaCurso,String ano,String etapa, QueryAttributes atr);
	
	public Ly_candidato getCandidatoCaptacao(String nome,String cpf, String mail, String rg, String passaporte);
	/**
	 * Returns a Ly_candidato, unlike the void incluir methods of most other entities.
	 */
	public Ly_candidato incluirCandidato(Ly_candidato candidato);
	/**
	 * The previous candidate comes first and the new one second; the method returns a
	 * Ly_candidato.
	 */
	public Ly_candidato alterarCandidato(Ly_candidato candidatoAntigo, Ly_candidato candidatoNovo);
	public void removerCandidato(Ly_candidato candidato);
	
	public List<Ly_candidato> listarCandidato(String idCandidato, String codAltFim, String descricao, String redeEnsino,
			String curso);
	
	public Ly_candidato obterCandidato(String concurso, String codAltFim, String descricao, String redeEnsino,
			String curso);
	
	public List<Ly_instituicao> listarUnidadePreferencias(String idPessoaAluno);
	
	public List<DataMap> listarFaculdadeDropDown();

	/**
	 * This overload takes a uf filter, and the no-argument version below takes none.
	 */
	public List<DataMap> listarOutrasFaculdades(String uf);

	public List<DataMap> listarOutrasFaculdades();
	
	public List<Ly_sala_etapa_cand> listarSalaEtapaCand(String nome , String cidade);

	/**
	 * parcela is a Long; an int literal must carry the L suffix.
	 */
	public List<Ly_concurso_etapa> listarEtapaConcurso(String redeEnsino, String codCurso , Date data , Long parcela);
	
	/**
	 * This overloads incluirConvocadosExtraOpcao(Ly_convocados_extra_opcao). The argument's
	 * compile-time type picks the method, so a bare null argument is ambiguous and does not
	 * compile; cast it to the intended type.
	 */
	void incluirConvocadosExtraOpcao(Ly_sala_etapa_cand convocados);

	/**
	 * The alterarConvocadosExtraOpcao overloads are told apart only by parameter type. Both
	 * arguments must be Ly_sala_etapa_cand or both Ly_convocados_extra_opcao; a mixed pair matches
	 * neither overload.
	 */
	public void alterarConvocadosExtraOpcao(Ly_sala_etapa_cand convocadosAntigo, Ly_sala_etapa_cand convocadosizarNovo);

	/**
	 * removerConvocadosExtraOpcao also has two overloads, so a null argument needs a cast to
	 * select one.
	 */
	public void removerConvocadosExtraOpcao (Ly_sala_etapa_cand convovados);
	
	public List<DataMap>  listarOpcoesCandidato(String codigoAlunoFim);
	
	void incluirOpcoesCandidato(Ly_opcoes_proc_seletivo convocados);

	public void alterarOpcoesCandidato(Ly_opcoes_proc_seletivo convocadosAntigo, Ly_opcoes_proc_seletivo convocadosizarNovo);

	public void removerOpcoesCandidato (Ly_opcoes_proc_seletivo convovados);
	
	/**
	 * code is a BigDecimal, so equality checks on it depend on scale unless compareTo is used.
	 */
	public void geraBoletoCandidato(String nome , String cpf, BigDecimal code);
	
	/**
	 * A primitive boolean result is never null.
	 */
	public boolean hasImpressaoBoletoCandidato(String nome , String cpf);
	
	public List<Ly_candidato_resp> listarResponsavelFinanceiroCandidato(String candidato , String cpf,String mail);
	public void incluirResponsavelCandidato(Ly_candidato_resp responsavelFinanceiro);
	public void alterarResponsavelCandidato(Ly_candidato_resp responsavelFinanceiroAntigo, Ly_candidato_resp responsavelFinanceiroNovo);
	public void removerResponsavelCandidato(Ly_candidato_resp responsavelFinanceiro);
	
	public Ly_aluno obterAluno(String descricao, String cod);
	public Ly_contrato obterContrato(String anoEtapa);
	
	public void incluirContrato(Ly_contrato contrato);
	public void alterarContrato(Ly_contrato contratoAntigo, Ly_contrato contratoNovo);
	public void removerContrato(Ly_contrato contrato);

	/**
	 * ano and etapa are Short and Byte, ativo is a primitive boolean, and the two Date bounds are
	 * boxed references that may be passed as null.
	 */
	public List<Ly_concurso> listarGestaoConcursos(Short ano, Byte etapa, boolean ativo, Date dataInicial, Date dataFinal);
	
	// despesas
	
	public List<Ly_oferta_bolsas> listarOfertaBolsas(String concurso, String codOferta);
	
	public void incluirOfertaBolsas (Ly_oferta_bolsas ofertaBolsa);
	public void alterarOfertaBolsas (Ly_oferta_bolsas ofertaBolsaAntiga, Ly_oferta_bolsas ofertaBolsaNova);
	public void removerOfertaBolsas (Ly_oferta_bolsas ofertaBolsa);
	
	public List<Ly_oferta_bolsas_padrao> listarOfertaBolsasPadrao();
	
	public void incluirOfertaBolsasPadrao (Ly_oferta_bolsas_padrao ofertaBolsaPadrao);
	public void alterarOfertaBolsasPadrao (Ly_oferta_bolsas_padrao ofertaBolsasPadraoAntiga, Ly_oferta_bolsas_padrao ofertaBolsasPadraoNova);
	public void removerOfertaBolsasPadrao (Ly_oferta_bolsas_padrao ofertaBolsasPadrao);
	
	public List<DataMap> listaSituacaoCandidato();
	
	public List<Ly_candidato> listarConvocados(String descricao, String cod, QueryAttributes atributos);
	
	/**
	 * codEmpresa is a Long, so literals need the L suffix.
	 */
	public Ly_configuracao obterConfiguracaoDAO(String concurco, Long codEmpresa);
	
	public void incluirConfiguracaoDAO(Ly_configuracao paramConf);
	
	public void incluirParamConfiguracaoDAO(Ly_param_configuracao paramConf);
	public void alterarParamConfiguracaoDAO(Ly_param_configuracao paramConfAntiga, Ly_param_configuracao paramConfNova);
	public void removerParamConfiguracaoDAO(Ly_param_configuracao paramConf);
	
	/**
	 * The second parameter is typed Long, so the caller passes a number, not text.
	 */
	public Ly_param_configuracao obterParamConfiguracaoDAO(String codigo, Long descricao);
	
	public ConfigLoja obterConfigLoja();
	
	public Ly_oferta_curso obterOfertaCurso(Long codigo);
	
	public String obterArea(String codigo);
	
	public Ly_curso_vest obterCursoConvocado(String codConcurso, String descricao, String item);

	public List<DataMap> listarCandidatosPorConcurso(String codigoConcurso, String codigoCurso, String situacao, String tipo, QueryAttributes attr);

	/**
	 * preReserva is a boxed Boolean, so null can be passed in addition to true and false. Numeric
	 * filters follow the same split as elsewhere: Long codigo, Short ano and Byte etapa.
	 */
	List<Ly_oferta_curso> listarGestaoOfertas(String descricao, String nomeAluno, Long codigo, Boolean preReserva, 
			String curso, Date dataMatIni, Date dataMatFim, Date dataInsIni, Date dataInsFim, Short ano, Byte etapa, QueryAttributes attr);

	public List<DataMap> listarCandidatosSituacaoPorOferta(Long codigoOferta, String situacao, QueryAttributes attr);
	
	public List<DataMap> listarCandidatosSituacaoPorConcurso(String codigoOferta, String situacao, QueryAttributes attr);

	/**
	 * valoresObrigatorios is a primitive boolean, while most other filters in this interface are
	 * Strings.
	 */
	public List<DataMap> buscaOfertaCurso(Long codigoCurso, String codigoTurno, boolean valoresObrigatorios);
	
	public List<Ly_convocados_extra_opcao> listarConvocadosOpcaoExtra(String codConcurso,String curso);
	
	/**
	 * The result is a boxed Boolean; compare it with Boolean.TRUE.equals(...) if a null result
	 * must count as false rather than throw on unboxing.
	 */
	Boolean exigeBlocoOferta(String codigoCurso, Long semestre);
	/**
	 * The old and new values travel as DataMap rather than as a typed entity. Both arguments have
	 * the same type, so their order is the only check that they are not swapped.
	 */
	void alterarDadosComplementaresOferta(DataMap dadosAntigos, DataMap dadosNovos);
	
	public List<DataMap> listaBlocosOferta(Long codigoOferta);
}
