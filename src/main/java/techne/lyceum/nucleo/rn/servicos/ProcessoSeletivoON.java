/*
 * Declares a service contract with no fields or method bodies, covering records typed by the
 * techne.lyceum.nucleo.tabela row classes: scoring data, areas, languages, shifts, exams, rooms,
 * course offers, schedules, vouchers, candidates, contracts and configuration. Most groups follow
 * one shape: a list or search method returning typed rows or generic DataMap rows, then include,
 * alter and remove methods that take a row object. The alter methods receive the earlier state as
 * the first argument and the new state as the second. Search screens pair a listar…Search call
 * that returns candidate rows with a get…Search call that returns one DataMap for a chosen code.
 */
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
 * As an interface, every member is implicitly public and abstract, so methods written without the
 * public keyword have the same visibility as the rest. No default bodies or fields appear, so all
 * behaviour and any shared state belong to implementing classes.
 */
public interface ProcessoSeletivoON {
	
	// dados para pontuação
	
	public List<Ly_dados_vestibular> listar(String aluno);
	
	/**
	 * Unlike most include methods here, which are void, this one returns a Ly_dados_vestibular;
	 * callers that need the row after insertion should continue with the returned instance rather
	 * than the argument.
	 */
	public Ly_dados_vestibular incluirDadosVestibular(Ly_dados_vestibular dadosVest);
	
	public void excluirDadosVestibular(Ly_dados_vestibular dadosVest);
	
	/**
	 * Written without public, but it is still public because it is an interface member. It returns
	 * the resulting row, with the old values passed first and the new values second.
	 */
	Ly_dados_vestibular alterarDadosVestibular(Ly_dados_vestibular dadosVestAntigos, Ly_dados_vestibular dadosVestNovos);
	
	/**
	 * Grade rows are selected by three keys: a string code plus a Short and a Byte sequence.
	 * Because both are boxed types, a caller may pass null, which primitive short or byte
	 * parameters would reject at compile time; a Byte key holds only -128 to 127.
	 */
	public List<Ly_dados_nota_vest> listarDadosNotaVest(String codDados , Short seqDados , Byte seqqDados);
	/**
	 * Returns the inserted row type, matching incluirDadosVestibular, so the parent and child
	 * scoring records share the same return convention.
	 */
	public Ly_dados_nota_vest incluirDadosNotaVest(Ly_dados_nota_vest dadosNotaVest);
	public void excluirDadosNotaVest(Ly_dados_nota_vest dadosNotaVest);
	Ly_dados_nota_vest alterarDadosNotaVest(Ly_dados_nota_vest dadosNotaVestAntigos, Ly_dados_nota_vest dadosNotaVestNovos);
	/**
	 * Takes the same old/new pair as alterarDadosNotaVest but returns nothing, so a caller that
	 * needs the stored row afterwards has to read it back through listarDadosNotaVest.
	 */
	void incluirOuAlterarNota(Ly_dados_nota_vest dadosNotaVestAntigos, Ly_dados_nota_vest dadosNotaVestNovos);
	
	// Área e idiomas e turnos
	
	public List<Ly_area> listarAreas();
	/**
	 * Differs from listarAreas in result shape: that method returns typed rows with no filter,
	 * while this one returns DataMap rows filtered by an area code and a description.
	 */
	public List<DataMap> listarArea(String area , String descrArea);
	public void incluirAreas(Ly_area areaVest);
	/**
	 * Receives the previous area first and the new area second, the same ordering used by every
	 * alterar method in this contract that takes two rows.
	 */
	public void alterarAreas(Ly_area areaAntiga , Ly_area areaNova);
	public void removerArea(Ly_area area);
	
	public List<Ly_lingua_vest> listarLinguas();
	/**
	 * Returns the same Ly_lingua_vest type as listarLinguas and also takes no parameters, so any
	 * difference between the two lists is decided inside the implementation, not by the caller.
	 */
	public List<Ly_lingua_vest> listarLinguasGabaritoConcurso();
	/**
	 * Spelled Liguas here and in the next two methods while the list methods say Linguas; callers
	 * must use the names exactly as declared.
	 */
	public void incluirLiguas(Ly_lingua_vest linguaVest);
	public void alterarLiguas(Ly_lingua_vest linguaVestAntigo, Ly_lingua_vest linguaVestNovo);
	public void removerLinguas(Ly_lingua_vest linguaVest);

	/**
	 * Ten string filters, including year and stage as text rather than the Short and Byte used
	 * elsewhere, are passed together with a QueryAttributes value; a caller holding the numeric
	 * year 2024 passes "2024".
	 */
	public List<Ly_prova_vest> listarAvaliacoesVest(String codigo, String descricao , String codCurso , String codTurno , String codSala , String codInstLocal, String codInstCurso ,String ano,
			String etapa,String situacao,QueryAttributes attrib );
	public void incluirAvaliacoesVest(Ly_prova_vest avaliacoes);
	public void alterarAvaliacoesVest(Ly_prova_vest avaliacoesAntigo , Ly_prova_vest avaliacoesNovo);
	public void removerAvaliacoesVest(Ly_prova_vest avaliacoes);
		
	/**
	 * Turn rows use the same list, include, alter and remove shape as areas and languages, with no
	 * filter on the list call.
	 */
	public List<Ly_turno> listarTurnos();
	public void incluirTurnos(Ly_turno turnoVest);
	public void alterarTurnos(Ly_turno turnoAntigo, Ly_turno turnoNovo);
	public void removerTurnos(Ly_turno turno);
	
	
	/**
	 * Thirteen String filters in a fixed position order; since all share one type, the compiler
	 * cannot catch two swapped arguments, so callers must keep the order from codigo through etapa
	 * exactly as declared.
	 */
	public List<Ly_colaborador>listarColaboradores(String codigo,String nome, String cpf, String email, String fone, String redeEnsino,
			String curso, String nucleo, String cursoSala, String tempoOferecido, String tipoColaborador,String ano, String etapa);
	public void incluirColaborador(Ly_colaborador colaborador);
	public void alterarColaborador(Ly_colaborador colaboradorAntigo ,Ly_colaborador colaboradorNovo);
	public void removerColaborador(Ly_colaborador colaborador);
	
	// Processo Seletivo
	
	public List<Ly_concurso> listarConcursos(String concurso,String descrConcurso,Short ano, Byte periodo, boolean ativo);
	/**
	 * A shorter contest list filtered only by description and the same primitive ativo flag; both
	 * overload-like variants return typed Ly_concurso rows.
	 */
	public List<Ly_concurso> listarConcurso(String descrConcurso, boolean ativo);
	/**
	 * Returns one contest as a DataMap; obterConcurso further down returns the typed Ly_concurso
	 * row for the same kind of key, so callers choose by the result shape they need.
	 */
	public DataMap getConcurso(String concurso , boolean ativo); 
	public List<DataMap> obterTipoConcurso(String concurso);
	public DataMap obterDescricaoConcurso(String concurso);
	
	/**
	 * Contest evaluations are keyed by the contest code alone; the alter method below takes the
	 * old evaluation first and the new one second.
	 */
	public List<Ly_avaliacao_concurso> listarAvaliacoesConcurso(String concurso);
	public void incluirAvaliacoesConcurso(Ly_avaliacao_concurso concursoAvaliacoes);
	public void alterarAvaliacoesConcurso(Ly_avaliacao_concurso avaliacaoAntiga, Ly_avaliacao_concurso avaliacaoNova);
	public void remoberAvaliacoesConcurso(Ly_avaliacao_concurso concursoAvaliacoes);
	
	/**
	 * The prova key is a Long while the other four filters are Strings, so the caller passes a
	 * numeric id, which may be null because the type is boxed.
	 */
	public List<Ly_avaliacao_gabarito> listarAvaliacaoGabarito(String concurso,Long codigoProva,String avaliacao,String lingua,String area);
	public void incluirAvaliacoesGabarito(Ly_avaliacao_gabarito concursoAvaliacoes);
	/**
	 * Declared without public yet public as an interface member; it follows the old-then-new
	 * argument order.
	 */
	void alterarAvaliacoesGabarito(Ly_avaliacao_gabarito avaliacaoGabaritoAntigo, Ly_avaliacao_gabarito avaliacaoGabaritoNovo);
	public void remoberAvaliacoesGabarito(Ly_avaliacao_gabarito concursoAvaliacoes);
		
	public List<Ly_area_concurso> listarAreaConcursoDropDown(String concurso);
	public List<Ly_concurso> listarConcursoSearch(String descrConcurso);
	public DataMap getConcursoSearch(String concurso);
	/**
	 * Bundles its filters in a FiltroConcursoTD object instead of the positional string parameters
	 * most other contest lists take, and returns untyped DataMap rows.
	 */
	public List<DataMap> listarConcursosFlexField(FiltroConcursoTD filtroConcurso);
	
	public List<DataMap> listarTiposDeIngresso();
	
	/**
	 * Filters by a contest code and a responsible-unit code, both Strings, and returns typed
	 * contest rows.
	 */
	public List<Ly_concurso> listarConcursosAtivos(String concurso, String unidadeResp);
	
	public void incluirConcurso(Ly_concurso concurso);
	/**
	 * The second parameter holds the new state even though it is named concurso rather than
	 * concursoNovo.
	 */
	public void alterarConcurso(Ly_concurso concursoAntigo,Ly_concurso concurso);
	public void removerConcurso(Ly_concurso concurso);
	/**
	 * Takes the same Ly_concurso row type as removerConcurso, so the caller passes a full contest
	 * object rather than only its code.
	 */
	public void removerIngressoOnline(Ly_concurso concurso);
	
	/**
	 * Course search for a contest: this call lists by course name and the get method below
	 * resolves one course code to a single DataMap.
	 */
	public List<DataMap> listarCursoConcursoSearch(String nomeCurso  , String concurso);
	public DataMap getCursoConcursoSearch(String codCurso , String concurso);
	//carrega combo de tipo Concurso
	public List<DataMap> listarTipoConcurso();
	
	/**
	 * Questionnaire-type search pair, the list method filtering by description and the get method
	 * returning one DataMap for a type code.
	 */
	public List<Ly_tipo_questionario> listarTiposQuestionariosSearch(String descrTipoQuestionario);
	public DataMap getTipoQuestionarioSearch(String tipoQuestionario);
	
	/**
	 * Three string filters select questionnaires; the result is untyped DataMap rows.
	 */
	public List<DataMap> listarQuestionarios(String tipoQuestionario , String questionario, String aplicacao);
	
	/**
	 * The contest code followed by ten flexField strings numbered 01 to 10 forms the filter
	 * signature shared by many list methods in this contract. All eleven parameters are Strings,
	 * so passing them in the wrong order still compiles.
	 */
	public List<DataMap> listarAreaDescricaoConcurso(String concurso , String flexField01, String flexField02, String flexField03,
			String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	
	public void incluirAreaDescricaoConcurso(Ly_area_concurso areaConcursoRelation);
	/**
	 * Old area-contest link first, new link second.
	 */
	public void alterarAreaDescricaoConcurso(Ly_area_concurso areaConcursoAntiga , Ly_area_concurso areaConcursoNova);
	public void removerAreaDescricaoConcurso(Ly_area_concurso areaConcursoRelation);
	
	public List<DataMap> listarAreaConcursoSearch(String descrArea , String concurso);
	/**
	 * Returns typed area-contest rows for a contest, while listarAreaConcursoSearch above returns
	 * DataMap rows filtered also by description.
	 */
	public List<Ly_area_concurso> listarAreaConcurso(String concurso);
	public DataMap getAreaConcursoSearch(String area , String concurso);
	
	/**
	 * Returns a DataMap for one contest code rather than a typed value, so callers read the
	 * classification fields from the map.
	 */
	public DataMap tipoClassificacao(String concurso);
	
	/**
	 * Overloaded with the concurso-only form below; Java selects the version by argument count,
	 * eleven Strings here and one in the next declaration.
	 */
	public List<Ly_sala_vest> listarSalaVest(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,String flexField07,
			String flexField08, String flexField09, String flexField10);
	public List<Ly_sala_vest> listarSalaVest(String concurso);
	public void incluirSalaVest(Ly_sala_vest salaVest);
	public void alterarSalaVest(Ly_sala_vest salaVestAnterior , Ly_sala_vest salaVestNova);
	public void removerSalaVest(Ly_sala_vest salaVest);
	/**
	 * Dropdown rows are scoped by both contest and unit, returned as DataMap entries.
	 */
	public List<DataMap> listarSalasDropDown(String concurso, String unidade);
	/**
	 * Takes two contest codes; replicarCurso uses the same pair of Strings, while replicarProva
	 * adds a Short third argument.
	 */
	public void replicarSala(String concurso, String concursoParcial);

	/**
	 * Takes no filter and returns DataMap rows, unlike the two unit lookups below, which take a
	 * name and a contest code and return typed Ly_instituicao rows.
	 */
	public List<DataMap> buscaUnidadeVest();
	public List<Ly_instituicao> listarUnidadeVest(String nomeUnidade, String concurso);
	/**
	 * Resolves one unit code within a contest to a single DataMap, pairing with listarUnidadeVest.
	 */
	public DataMap getUnidadeVest(String codUnidade , String concurso);
	public List<Ly_instituicao> listarInstituicaoLocalVest(String nomeUnidade, String concurso);
	public DataMap getInstituicaoLocalVest(String codUnidade , String concurso);
	
	/**
	 * Uses the verb lista rather than listar; the matching get method below resolves one course
	 * code for the same contest.
	 */
	public List<Ly_curso_vest> listaCursoVestSearch(String descricao , String concurso);
	
	public DataMap getCursoVestSearch(String codCurso , String concurso);
	
	/**
	 * The manual-convocation course lists come in two pairs: this one adds a candidate code, the
	 * pair at listarCursoConvocaoManualForaSelecao omits it.
	 */
	public List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String descricao, String concurso, String candidato);
	public DataMap getCursoConvocaoManualDentroSelecao(String codigoCurso , String concurso , String candidato);
	
	public List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String descricao, String concurso);
	public DataMap getCursoConvocaoManualForaSelecao(String codigoCurso , String concurso);
	
	/**
	 * Keyed by a course code, while the curriculum dropdown below is keyed by a contest code, so
	 * the two dropdowns need different inputs.
	 */
	public List<DataMap> listarTurnoCursoVestDropDown(String curso);
	public List<DataMap> listarCurriculoCursoVestDropDown(String concurso);
	
	/**
	 * Same two-String contract as replicarSala.
	 */
	public void replicarCurso(String concurso, String concursoParcial);
	
	/**
	 * Overloaded by arity: three Strings here and five in the next declaration, which adds
	 * candidate, shift and physical unit filters.
	 */
	public List<Ly_curso_vest> listaCursoVest(String codCurso, String descricao, String concurso);
	public List<Ly_curso_vest> listaCursoVest(String concurso, String candidato, String curso , String turno,
			String unidadeFisica);
	
	// Prova
	
	public List<Ly_prova_concurso> listarProvaConcurso(String concurso , String area , String flexField01, String flexField02 , String flexField03, String flexField04,
			String flexField05 , String flexField06 , String flexField07,
			String flexField08 , String flexField09, String flexField10);
	/**
	 * The row parameters use the spelling provaConsurso; the names do not affect callers.
	 */
	public void incluirProvaConcurso(Ly_prova_concurso provaConsurso);
	public void alterarProvaConcurso(Ly_prova_concurso provaConsursoAntiga , Ly_prova_concurso provaConsursoNova);
	public void removerProvaConcurso(Ly_prova_concurso provaConsurso);	
	/**
	 * Returns a DataMap for a contest and evaluation pair rather than a typed row.
	 */
	public DataMap obterAreaEtapa(String concurso , String avaliacao);
	/**
	 * Copies from the contest named first to the contest named second; qtdDias is a boxed Short,
	 * so it accepts null and values up to 32767.
	 */
	public void replicarProva(String concursoOrigem, String concursoAlvo , Short qtdDias);
	
	public List<DataMap> listarAvaliacaoVestSearch(String descricao);
	public DataMap getAvaliacaoVestSearch (String avaliacao);
	
	/**
	 * Returns a plain String for a contest code instead of a row or DataMap.
	 */
	public String obterAgendado(String concurso);
	
	/*EADLY*/
	public List<Ly_grupo_oferta> listarGruposOfertas(String codigo, String descricao, QueryAttributes atributos);

	/**
	 * Returns a single group row by its code; listarGruposOfertas above returns several rows
	 * filtered by code and description with QueryAttributes.
	 */
	public Ly_grupo_oferta buscarGrupoOferta(String grupo);

	public void incluirGrupoOferta(Ly_grupo_oferta grupoOferta);

	public void alterarGrupoOferta(Ly_grupo_oferta grupoOfertaAntigo, Ly_grupo_oferta grupoOfertaNovo);

	public void removerGrupoOferta(Ly_grupo_oferta grupoOferta);
	
	/**
	 * Sub-groups are listed by their parent group code, so a group must exist before its
	 * sub-groups can be listed.
	 */
	public List<Ly_sub_grupo_oferta> listarSubGruposOfertas(String grupo, QueryAttributes queryAttributes);

	/**
	 * The sub-group id is passed as a String here, while listarSubGrupoSrc below takes the id as a
	 * Long, so callers convert between the two types.
	 */
	public Ly_sub_grupo_oferta buscarSubGrupoOferta(String idSubGrupo);

	public void incluirSubGrupoOferta(Ly_sub_grupo_oferta subGrupoOferta);

	public void alterarSubGrupoOferta(Ly_sub_grupo_oferta subGrupoOfertaAntigo, Ly_sub_grupo_oferta subGrupoOfertaNovo);

	public void removerSubGrupoOferta(Ly_sub_grupo_oferta subGrupoOferta);

	public List<DataMap> listarSubGrupoSrc(String subGrupo, String descricao, Long idSubGrupoOferta);
	
	/**
	 * Takes no arguments and returns DataMap rows.
	 */
	public List<DataMap> listarSubGrupoExcetoPSeletivo();

	/**
	 * Filters by a Short year, a Byte stage and a sub-group code, with QueryAttributes passed
	 * through.
	 */
	public List<Ly_prematr_instrucoes> listarPrematrInstrucoes(Short ano, Byte etapa, String subGrupo, QueryAttributes attributes);

	/**
	 * Returns a primitive int, so a caller never receives null; it takes no parameters, so the
	 * caller cannot scope the number it produces.
	 */
	public int gerarOrdem();
	
	/**
	 * The instruction id is a String, even though gerarOrdem returns an int.
	 */
	public Ly_prematr_instrucoes buscarPrematrInstrucoes(String idPreMatr);

	public void incluirPrematrInstrucoes(Ly_prematr_instrucoes prematrInstrucoes);

	public void alterarPrematrInstrucoes(Ly_prematr_instrucoes prematrInstrucoesAntigo, Ly_prematr_instrucoes prematrInstrucoesNovo);

	public void removerPrematrInstrucoes(Ly_prematr_instrucoes prematrInstrucoes);
	
	/**
	 * Overloaded by arity with the next declaration: eight parameters here, including a sub-group
	 * id and a description, against six there, where the last parameter is QueryAttributes.
	 */
	public List<Ly_oferta_curso> listarOfertaCurso(Long ofertaCurso, Long idSubGrupo,String curso, String turno,  String curriculo, Short ano, Byte periodo,String descricao);
	
	public List<Ly_oferta_curso> listarOfertaCurso(Long oferta, String curso, String turno, Short ano, Byte periodo, QueryAttributes queryAttributes);

	/**
	 * Looks up one offer by a Long key; obterOfertaCurso further down has the same parameter and
	 * return types.
	 */
	public Ly_oferta_curso buscarOfertaCurso(Long ofertaCurso);
	
	/**
	 * The parameter names start with an uppercase letter, which has no effect on callers.
	 */
	public void incluirOfertaCurso(Ly_oferta_curso OfertaCurso);

	public void alterarOfertaCurso(Ly_oferta_curso OfertaCursoAntigo, Ly_oferta_curso OfertaCursoNovo);
	
	public void removerOfertaCurso(Ly_oferta_curso OfertaCurso);

	/**
	 * Overloaded with the next declaration: this one keys by a Long offer, the other passes year
	 * and period as Strings, so a caller holding Short 2024 passes "2024".
	 */
	public List<DataMap> listarOfertaCursoSrc(Long ofertaCurso, String descricao, String concurso);
	
	public List<DataMap> listarOfertaCursoSrc(String descricao, String concurso, String ano, String periodo);
	
	/**
	 * The initial year and stage are Long while the target year and stage are Short and Byte, so
	 * the same year value appears in two numeric types within one call.
	 */
	public List<DataMap> listarOfertasDoCursoLov(String codigoCurso, Long anoInicial, 
			Long etapaInicial, String codigoTurno, Short ano, Byte etapa);
	
	public List<DataMap> listarOfertasDoCursoLovVendas(Long ofertaCurso, String descricao,
			String curso, String unidadeFisica, Short ano, Byte periodo);
	
	/**
	 * Both insert methods here take only the Long offer key and return nothing, and are public
	 * despite lacking the keyword.
	 */
	void insereGradeOpcoesOferta(Long ofertaCurso);
	
	void insereGruposDisciplinaOpcoesOferta (Long ofertaCurso);	

	public List<Ly_oferta_curso> listarOfertaCursoDoConcurso(String concurso, String area, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08
			, String flexField09, String flexField10);
	
	/**
	 * situacao is a primitive boolean, so the caller must pick one value; there is no null option.
	 */
	public List<Ly_oferta_curso> listarOutrasOfertas(Long codigoOferta, boolean situacao, QueryAttributes attr);
	
	/**
	 * Both filters, including the offer code, are Strings here, unlike the Long offer keys used by
	 * most offer methods.
	 */
	public List<Ly_oferta_curso> listarOfertasCursoProcSeletivo(String codOfertaCurso, String nomeOfertaCurso);

	/**
	 * Eleven String filters, with the date passed as text rather than a Date, so callers format
	 * dates before calling.
	 */
	public List<Ly_concurso_agenda> listarConcursoAgenda(String codConcurso, String redeEnsino, String curso, String semestre,
			String horario,String data, String situacao, String ano, String etapa, String sala, String tipo);
	
	public List<Ly_concurso_agenda> listarConcursoAgendaComVagas(String concurso);
	
	public void incluirConcursoAgenda(Ly_concurso_agenda concursoAgenda);
	public void alterarConcursoAgenda(Ly_concurso_agenda concursoAgendaAntiga, Ly_concurso_agenda concursoAgendaNova);
	public void removerConcursoAgenda(Ly_concurso_agenda concursoAgenda);
	/**
	 * Both arguments are Strings, so the same-day flag is passed as text.
	 */
	public void insereAlteraPermiteAgendamento (String concurso, String agendamentoMesmoDia);
	
	// fiscal 
	
	public List<Ly_fiscal_sala_vest> listarFicalSalaVest( String concurso, String flexField01, String flexField02, String flexField03 , String flexField04 , String flexField05 
			,String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	/**
	 * The spelling Fical is part of the method names and must be used as declared.
	 */
	public void incluirFicalSalaVest(Ly_fiscal_sala_vest fiscal);
	public void alterarFicalSalaVest(Ly_fiscal_sala_vest fiscalAnterior , Ly_fiscal_sala_vest fiscalNova);
	public void removerFicalSalaVest(Ly_fiscal_sala_vest fiscal);
	
	// Gerar local insc concurso
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso, String flexField01, String flexField02, String flexField03 ,String flexField04 , String flexField05 
			,String flexField06 , String flexField07 , String flexField08, String flexField09, String flexField10);
	/**
	 * Overloaded with the eleven-String version above; the single-argument form selects by contest
	 * code only.
	 */
	public List<Ly_localinsc_concurso> listarLocalInscConcurso(String concurso);
	/**
	 * Returns a primitive boolean for a contest code, so the caller receives true or false and
	 * never null.
	 */
	public boolean obterGerarLocalInscricao(String concurso);
	public void incluirLocalInscConcurso(Ly_localinsc_concurso localInscConcurso);
	public void alterarLocalInscConcurso(Ly_localinsc_concurso localInscConcursoAntigo, Ly_localinsc_concurso localInscConcursoNovo);
	public void removerLocalInscConcurso(Ly_localinsc_concurso locaInscConcurso);
	
	public List<DataMap> listarLocalInscDropDown();
	
	/**
	 * The offer key is a String here, while most offer methods take a Long, so a Long 15 is passed
	 * as "15".
	 */
	public List<Ly_oferta_curso_descr> listarOfertaCursoDescr(String ofertaCurso, QueryAttributes queryAttributes);
	public void incluirOfertaCursoDescr(Ly_oferta_curso_descr ofertaDescr);
	public void alterarOfertaCursoDescr(Ly_oferta_curso_descr ofertaDescrAntigo, Ly_oferta_curso_descr ofertaDescrNovo);
	public void removerOfertaCursoDescr(Ly_oferta_curso_descr ofertaDescr);	
	
	/**
	 * Description files are listed by their parent description code, also passed as a String.
	 */
	public List<Ly_oferta_descr_arq> listarOfertaDescrArq(String ofertaCursoDescr, QueryAttributes queryAttributes);
	public void incluirOfertaDescrArq(Ly_oferta_descr_arq ofertaDescrArq);
	public void alterarOfertaDescrArq(Ly_oferta_descr_arq ofertaDescrArqAntigo, Ly_oferta_descr_arq ofertaDescrArqNovo);
	public void removerOfertaDescrArq(Ly_oferta_descr_arq ofertaDescrArq);
	
	/**
	 * The three default dropdowns take no arguments and return DataMap rows.
	 */
	public List<DataMap> listarPlanoPagPadraoDropDown();
	public List<DataMap> listarEncargoPadraoDropDown();
	public List<DataMap> listarDescontoPadraoDropDown();
	
	public List<Ly_concurso_ingresso> listarConcursoIngresso(String concurso, String flexField01, String flexField02 ,String flexField03, 
			String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	public void incluirConcursoIngresso(Ly_concurso_ingresso concursoIngresso);
	public void alterarConcursoIngresso(Ly_concurso_ingresso concursoIngressoAntigo, Ly_concurso_ingresso concursoIngressoNovo);
	public void removerConcursoIngresso(Ly_concurso_ingresso concursoIngresso);
	
	public List<DataMap> listarUnidadeFisicasSearch(String nomeFaculdade);
	public DataMap getUnidadeFisicasSearch(String faculdade);
	
	/**
	 * Two Date bounds form a range together with three String filters; QueryAttributes comes last.
	 */
	public List<DataMap> listarOfertaCursoInteresseMap(String codigoOfertaCurso,String cursoInteresse,
			String unidadeInteresse, Date dataInicio, Date dataFim,QueryAttributes attr);
	
	/**
	 * The interest id is a String although offers themselves are keyed by Long in most methods.
	 */
	public Ly_oferta_curso_interesse buscarOfertaCursoInteresse(String idInteresse);
	public void incluirOfertaCursoInteresse(Ly_oferta_curso_interesse OfertaCursoInteresse);
	public void alterarOfertaCursoInteresse(Ly_oferta_curso_interesse OfertaCursoInteresseAntigo, Ly_oferta_curso_interesse OfertaCursoInteresseNovo);
	public void removerOfertaCursoInteresse(Ly_oferta_curso_interesse OfertaCursoInteresse);
	public List<DataMap> listarConcursoJoinOferta (String concurso, String descricao, String unidadeFisica);
	
	public List<DataMap> listarOfertaCursoPorConcurso(Long ofertaCurso, String descricao, String concurso);
	
	/**
	 * Plans are filtered by offer and contest, both as Strings.
	 */
	public List<Ly_planos_ofertados> listarPlanosOfertados(String oferta, String concurso, QueryAttributes queryAttributes);
	public void incluirPlanosOfertados(Ly_planos_ofertados planosOfertados);
	public void alterarPlanosOfertados(Ly_planos_ofertados planosOfertadosAntigo, Ly_planos_ofertados planosOfertadosNovo);
	public void removerPlanosOfertados(Ly_planos_ofertados planosOfertados);
	/**
	 * Takes the source offer and its contest as Strings and returns nothing.
	 */
	public void replicarParaDemaisOfertasConcurso(String oferta, String concurso);
	
	/**
	 * Source offer first, destination offer second; both are Strings, so swapping them compiles.
	 */
	public void copiarPlanosOfertados(String ofertaDeCursoOrigem, String ofertaDeCursoDestino); 
	
	public List<Ly_manual_candidato> listarManualCandidato(String concurso);
	
	public void incluirManualCandidato(Ly_manual_candidato manualCandValidado);

	public void alterarManualCandidato(Ly_manual_candidato manualCandidatoAntigo,
			Ly_manual_candidato manualCandidatoNovo);
	
	/**
	 * Returns a primitive boolean, so a caller can test it to choose between
	 * incluirManualCandidato and alterarManualCandidato.
	 */
	public boolean existeManualCandidato(String concurso);

	/**
	 * Returns the manual as a DataMap rather than the typed row used by the list method.
	 */
	public DataMap obterManualCandidato(String concurso);
	
	/**
	 * Spelled Editar in the method name; it lists typed notice rows for a contest.
	 */
	public List<Ly_edital_concurso> listarEditarConcurso(String concurso);
	
	public void incluirEditalConcurso(Ly_edital_concurso editalConcurso);

	public void alterarEditalConcurso(Ly_edital_concurso editalConcursoAntigo, 
			Ly_edital_concurso editalConcursoNovo);
	
	/**
	 * Same existence-check pattern as existeManualCandidato, returning a primitive boolean.
	 */
	public boolean existeEditalConcurso(String concurso);

	public DataMap obterEditalConcurso(String concurso);
	
	/**
	 * Options are listed by an offer code passed as a String.
	 */
	public List<Ly_opcoes_oferta> listarOpcoesOferta(String ofertaCurso);
	
	public void incluirOpcoesOferta(Ly_opcoes_oferta opcoesOferta);
	
	public void alterarOpcoesOferta(Ly_opcoes_oferta opcoesOfertaAntigo, Ly_opcoes_oferta opcoesOfertaNovo);
	
	public void removerOpcoesOferta(Ly_opcoes_oferta opcoesOfertaDel);
	
	/**
	 * Bank is a Short while agency and account are Strings.
	 */
	public List<DataMap> listarConvenio(String convenio, Short banco, String agencia, String contaBanco);
	
	/**
	 * The year is a boxed Short, and the convenio id and course code are Strings.
	 */
	public List<Ly_opcoes_boleto> obterDadosBoleto(Short anoAtual, String idConvenio, String codCurso);
	
	/**
	 * The bank lookups form a chain: banks are searched alone, agencies need the bank, accounts
	 * need agency and bank, and agreements need bank, agency and account, so each step needs the
	 * keys chosen before it.
	 */
	public List<DataMap> listarBancosBoletoSearch(String nomeBanco);
	public DataMap getBancosBoletoSearch(String banco);
	
	public List<DataMap> listarAgenciasBoletoSearch(String nomeAgencia , Short banco);
	public DataMap getAgenciasBoletoSearch(String agencia , Short banco);
	
	public List<DataMap> listarContasBoletoSearch(String titular , String agencia , Short banco);
	/**
	 * All three keys must match the ones chosen in the earlier agency and bank lookups.
	 */
	public DataMap getContaBoletoSearch(String contaBancaria , String agencia , Short banco);
	
	/**
	 * Spelled Seach in this and the next method name.
	 */
	public List<DataMap> listarConvenioSeach(String descrConvenio , Short banco , String agencia , String contaBanco);
	public DataMap getConvenioSeach(String convenio , Short banco , String agencia , String contaBanco);
	
	//entrevistador
	public List<Ly_entrevista_candidato> listarEntrevistaCandidato(String concurso, String flexField01, String flexField02,
			String flexField03,String flexField04,String flexField05, String flexField06,String flexField07,String flexField08,String flexField09, String flexField10);
	
	/**
	 * Interview rows follow the old-then-new alter order.
	 */
	public void incluirEntrevistaCandidato(Ly_entrevista_candidato entrevistaCandidato);
	public void alterarEntrevistaCandidato(Ly_entrevista_candidato entrevistaCandidatoAntiga, Ly_entrevista_candidato entrevistaCandidatoNova);
	public void removerEntrevistaCandidato(Ly_entrevista_candidato entrevistaCandidato);
	
	/**
	 * Interviewer search pair: a name lists DataMap rows and a code resolves a single one.
	 */
	public List<DataMap> listarEntrevistadorSeach(String nomeEntrevistador);
	public DataMap getEntrevistadorSearch(String entrevistador);
	
	/**
	 * Filters by six Strings, including situacao and ativo as text, two Date values and
	 * QueryAttributes.
	 */
	public List<DataMap> listarDadoCandidato(String concurso, String aluno, String pessoa, String candidato, 
			String situacao,
			String ativo,
			Date dataAtendimento, Date dataInscricao, QueryAttributes queryAttributes);
	
	/**
	 * Overloaded by arity; the three-argument form adds a course code.
	 */
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso);
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso, String curso);
	
	/**
	 * Overloaded like the list above, the three-argument form adding a course code.
	 */
	public DataMap getCandidatoSearch(String candidato, String concurso);
	public DataMap getCandidatoSearch(String candidato, String concurso, String curso);
	/**
	 * Copies candidates from the first contest to the second; the year is a boxed Short.
	 */
	public void replicaCandidato(String concursoOrigem, String concursoDestino, Short ano);
	
	public List<Ly_concurso_vagas> listarConcursoVagas(String concurso, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	
	/**
	 * Vacancy rows can be included or removed; the interface declares no alter method for them.
	 */
	public void incluirConcursoVagas(Ly_concurso_vagas concursoVagas);
	
	public void removerConcursoVagas(Ly_concurso_vagas concursoVagas);
	
	public List<DataMap> listarConcursoInativoSearch(String descrConcurso);
	
	public DataMap getConcursoInativoSearch(String concurso);
	
	/**
	 * Takes only a contest code and returns nothing.
	 */
	public void preencherVagas(String concurso);
	
	// agenda provas do aval
	
	public List<Ly_agendamento_prova_candidato> listarAgendamentoAval(String concurso, String avaliacao, String flexField01, String flexField02, 
			String flexField03,String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	
	/**
	 * Old schedule first, new schedule second.
	 */
	public void alterarAgendamentoAval(Ly_agendamento_prova_candidato agendamentoAvalAntigo , Ly_agendamento_prova_candidato agendamentoAvalNovo);
	
	public void incluirAgendamentoAval(Ly_agendamento_prova_candidato agendamentoAval);
	
	public void removerAgendamentoAval(Ly_agendamento_prova_candidato agendamentoAval);
	
	/**
	 * Lists schedules for one candidate within one contest.
	 */
	public List<Ly_agendamento_prova_candidato> listarAgendamentoProvaCandidato(String concurso, String candidato);

	/**
	 * Returns DataMap rows for a contest code.
	 */
	public List<DataMap> listarProvasConcurso(String concurso);

	/**
	 * Filters by contest and language code; language rows can be included or removed.
	 */
	public List<Ly_lingua_concurso> listarLinguasConcurso(String concurso , String lingua);
	
	public void incluirLinguasConcurso(Ly_lingua_concurso linguasConcurso);
	
	public void removerLinguasConcurso(Ly_lingua_concurso linguasConcurso);
	
	/**
	 * Takes a faculty code and a name.
	 */
	public List<DataMap> listarFaculdadeConveniada(String faculdade , String nomeFaculdade);
	

	// coordenador e supervisor 
	
	
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08,
			String flexField09, String flexField10);
	
	/**
	 * Three overloads of listarColaboradorVest are resolved by arity: twelve Strings, two Strings,
	 * or three Strings with the collaborator name.
	 */
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso , String colaborador);
	
	public List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador, String nomeColaborador);
	
	/**
	 * Resolves one collaborator within a contest to a single DataMap.
	 */
	public DataMap getColaboradorVestSearch(String concurso , String colaborador);
	
	public void alterarColaboradorVest(Ly_colaborador_vest colaboradorVestAntigo , Ly_colaborador_vest colaboradorVestNovo);
	
	public void incluirColaboradorVest(Ly_colaborador_vest colaboradorVest);
	
	public void removerColaboradorVest(Ly_colaborador_vest colaboradorVest);
	
	public List<DataMap> listarColaboradorSeach(String nomeColaborador);
	
	public DataMap getColaboradorSearch(String colaborador);
	
	/**
	 * The rows are of type Ly_concurso_continuo even though the method names speak of evaluations
	 * by stage.
	 */
	public List<Ly_concurso_continuo> listarAvaliacoesPorEtapa(String concurso);
	
	public void incluirAvaliacaoPorEtapa(Ly_concurso_continuo avaliacaoPorEtapa);
	
	public void alterarAvaliacaoPorEtapa(Ly_concurso_continuo avaliacaoPorEtapaAntiga , Ly_concurso_continuo avaliacaoPorEtapaNova);
	
	public void removerAvaliacaoPorEtapa(Ly_concurso_continuo avaliacaoPorEtapa);

	/**
	 * Returns a boxed Boolean; assigning it to a primitive boolean unboxes it, and a null result
	 * would then throw NullPointerException.
	 */
	public Boolean possuiAvaliacaoPorEtapa(String concurso);

	//Cod and Name
	public List<DataMap> buscaConcursos(String concurso, String descricao);
	
	//Captação
	public List<Ly_prospecto_captacao> listarProspectoCaptacao(String unidadeEnsino, String concurso, Short ano, Byte periodo, Long oferta, String curso, QueryAttributes queryAttributes);
	
	/**
	 * Looks up a single row by a Long person key.
	 */
	public Ly_mini_curriculo buscarMiniCurriculoPorPessoa(Long pessoa);

	public void alterarMiniCurriculo(Ly_mini_curriculo miniCurriculoAntigo, Ly_mini_curriculo miniCurriculoNovo);

	public void incluirMiniCurriculo(Ly_mini_curriculo miniCurriculo);
	
	public void removerMiniCurriculo(Ly_mini_curriculo miniCurriculo);

	/**
	 * Returns the document as a DataMap for the same Long person key.
	 */
	public DataMap obterDocMiniCurriculo(Long pessoa);

	/**
	 * Public despite lacking the keyword; the score is a BigDecimal, so a decimal value such as
	 * 7.5 is kept exactly rather than as a binary approximation.
	 */
	void substituiProva(String codConcurso, String codAgendado, String codAvalAtual, String codAvalSubst, BigDecimal pontuacao,
			String situacao);

	/**
	 * Current code first, new code second, and the amount as a BigDecimal.
	 */
	void tranferePontuacao(String codAtual, String codNovo, String codIndice, BigDecimal valorAtual);
	
	/**
	 * Takes no arguments and returns typed service rows.
	 */
	public List<Ly_tabela_servicos> listarTabelaServicos();

	/* SiteECommerce */
	
	public List<DataMap> listarEventos(String evento, String descricao);
	/**
	 * Dates bound the period and the year and stage are Short and Byte.
	 */
	public List<DataMap> listarEventoLoja(String descricao , Date dataInicio , Date dataFim , Short ano , Byte etapa , QueryAttributes attr);
	/**
	 * Takes an untyped DataMap instead of a table row, so the caller must put the keys the
	 * implementation reads into the map.
	 */
	public void incluirEventoLoja(DataMap dm);
	
	/**
	 * A syllabus row is identified by two Strings, discipline and syllabus code.
	 */
	public Ly_ementa_discip buscarEmentaDiscip(String disciplina, String ementa);	
	public void incluirEmentaDiscip(Ly_ementa_discip ementaDiscip);
	public void alterarEmentaDiscip(Ly_ementa_discip ementaDiscipAntiga, Ly_ementa_discip ementaDiscipNova);
	public void removerEmentaDiscip(Ly_ementa_discip ementaDiscip);

	/**
	 * Lists plans for a contest only, while listarPlanosOfertados also filters by offer.
	 */
	public List<Ly_planos_ofertados> listarPlanosOfertadosConcurso(String concurso);
	
	/* Site */
	
	public List<DataMap> listarOfertasCursoRelacionadas (Long ofertaCurso, boolean ofertaComCocurso, QueryAttributes queryAttributes);
	
	/**
	 * The three methods are spelled Relacionad and must be called as declared.
	 */
	public void incluirOfertaCursoRelacionad(Ly_oferta_curso_relacionada ofertaCursoRelacionada);
	public void alterarOfertaCursoRelacionad(Ly_oferta_curso_relacionada ofertaCursoRelacionadaAntiga
			, Ly_oferta_curso_relacionada ofertaCursoRelacionadaNova);
	public void removerOfertaCursoRelacionad(Ly_oferta_curso_relacionada ofertaCursoRelacionada);
	
	//Lote Voucher
	public List<Ly_lote_voucher> listarLoteVoucher(Long pessoa, String empresa, String email, String contato, String descricao, BigDecimal valor
    		, QueryAttributes queryAttributes);
	
	/**
	 * Takes a Long lot id and a String voucher code.
	 */
	public Ly_lote_voucher obterLoteVoucher(Long idLoteVoucher , String voucher);
	
	public void incluirLoteVoucher(Ly_lote_voucher loteVoucher);
	
	public void alterarLoteVoucher(Ly_lote_voucher loteVoucherAntiga, Ly_lote_voucher loteVoucherNova);
	
	public void removerLoteVoucher(Ly_lote_voucher loteVoucher);
	//no lote voucher a baixo exibeva os cursos que adicionou nele
	
	public List<Ly_voucher_curso> listarVoucherCursoDAO(String curso, Long idLoteVoucher,
			QueryAttributes queryAttributes);

	/**
	 * These voucher-course methods end in DAO in their names but are declared like the other
	 * service methods.
	 */
	public void incluirVoucherCursoDAO(Ly_voucher_curso attrib);
	
	public void alterarVoucherCursoDAO(Ly_voucher_curso voucherCursoAntiga, Ly_voucher_curso voucherCursoNova);

	public void removerVoucherCursoDAO(Ly_voucher_curso voucherCurso);
	
	/**
	 * The lot and offer are Long while the contest code is a String.
	 */
	public List<Ly_voucher> listarVoucher(Long codLote,String CodigoConcurso , Long codOferta  , QueryAttributes attr);

	/**
	 * Quantity first and lot second; both are Long, so swapping them compiles without any error.
	 */
	public void gerarVoucherLote(Long quantidade , Long codLote);

	public void incluirVoucherDAO(Ly_voucher voucher);
	
	public void alterarVoucherDAO(Ly_voucher voucherAntiga, Ly_voucher voucherNovo);
	
	public void removerVoucherDAO(Ly_voucher voucher);
	
	/* Banner Loja */
	
	public Ly_banner_loja obterBannerLoja(Long idBanner);
	/**
	 * Two Date bounds and a sub-group code filter the banners.
	 */
	public List<Ly_banner_loja> listarBannerLoja(Date dataInicial, Date dataFinal, String subGrupo, QueryAttributes attr);
	
	public void incluirBannerLoja(Ly_banner_loja bannerLoja);
	public void alterarBannerLoja(Ly_banner_loja bannerLojaAntiga, Ly_banner_loja bannerLojaNova);
	public void removerBannerLoja(Ly_banner_loja bannerLoja);
	
	/* Opções Oferta Destaque */
	
	public List<DataMap> listarOpcoesOfertaDestaque(Short quantidade);
	
	/**
	 * The parameter names spell Destque.
	 */
	public void incluirOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque opcoesOfertaDestque);
	public void alterarOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque opcoesOfertaDestqueAntiga, Ly_opcoes_oferta_destaque opcoesOfertaDestqueNova);
	public void removerOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque opcoesOfertaDestque);
	
	/* Oferta Curso descrição arquivo */

	public List<Ly_oferta_curso_descr_arquivo> listarOfertaCursoDescrArquivo(Long codigoOferta, QueryAttributes attr);
	
	/**
	 * Old file row first, new row second.
	 */
	public void incluirOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo ofertaCursoDescrArquivo);
	public void alterarOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo ofertaCursoDescrArquivoAntigo,
			Ly_oferta_curso_descr_arquivo ofertaCursoDescrArquivoNovo);
	
	public void removerOfertaCursoDescrArquivo(Ly_oferta_curso_descr_arquivo ofertaDescrArquivoDel);
	
	/**
	 * Result rows are filtered by contest, area and a Short year.
	 */
	public List<DataMap> listarResultadoConcurso (String concurso , String codArea , Short ano );
	
	/**
	 * The file variant takes a course and a Short order rather than an area and a year.
	 */
	public List<DataMap> listarResultadoConcursoGerarArquivo (String concurso , String curso , Short ordem);
	
	/**
	 * Same filters as listarResultadoConcurso plus a Short call number.
	 */
	public List<DataMap> listarListaEspera (String concurso , String codArea , Short ano , Short chamada);	
	
	public List<DataMap> listarListaEsperaGerarArquivo (String concurso , String curso , Short ordem , Short chamada);
	
	/**
	 * Returns a boxed Integer, so unboxing a null result into an int would throw
	 * NullPointerException.
	 */
	public Integer obterMaximoEtapaIngresso(String concurso);
	
	public Ly_concurso obterConcurso(String concurso);
	
	// candidatos convocados 
	
	List<Ly_convocados_vest> listarConvocadosVestibular(String concurso , String curso , String candidato);
	
	/**
	 * Returns DataMap rows by contest and candidate only, while listarConvocadosVestibular above
	 * returns typed rows and also takes a course.
	 */
	List<DataMap> listarConvocadosVestibularComExtra(String concurso , String candidato);
	
	void incluirConvocadosVestibular(Ly_convocados_vest convocados_vest);

	public void alterarConvocadosVestibular(Ly_convocados_vest convocados_vest, Ly_convocados_vest convocados_vestNew);

	public void removerConvocadosVestibular (Ly_convocados_vest convocados_vest);

	/**
	 * Extra-option rows are filtered by contest, course and candidate.
	 */
	public List<Ly_convocados_extra_opcao> listarConvocadosExtraOpcao(String concurso, String curso_vest,
			String candidato);
	
	void incluirConvocadosExtraOpcao(Ly_convocados_extra_opcao convocados_extra_opcao);

	public void alterarConvocadosExtraOpcao(Ly_convocados_extra_opcao convocados_extra_opcao, Ly_convocados_extra_opcao convocados_extra_opcaoNew);

	public void removerConvocadosExtraOpcao (Ly_convocados_extra_opcao convocados_extra_opcao);
	
	public List<Ly_candidato> listarCandidatoCaptacao(String nome, String concurso, Long ofertaCurso,String ano,String etapa, QueryAttributes atr);
	
	/**
	 * Five String filters resolve a single candidate.
	 */
	public Ly_candidato getCandidatoCaptacao(String candidato,String concurso, String aluno, String pessoa, String situacao);
	/**
	 * Returns the candidate row, as does alterarCandidato, so callers can continue with the
	 * returned instance.
	 */
	public Ly_candidato incluirCandidato(Ly_candidato candidato);
	public Ly_candidato alterarCandidato(Ly_candidato candidato, Ly_candidato candidatoNew);
	public void removerCandidato(Ly_candidato candidato);
	
	public List<Ly_candidato> listarCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato,
			String candidato);
	
	/**
	 * Same five parameters as listarCandidato but returns a single row instead of a list.
	 */
	public Ly_candidato obterCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato,
			String candidato);
	
	public List<Ly_instituicao> listarUnidadePreferencias(String concurso);
	
	public List<DataMap> listarFaculdadeDropDown();

	/**
	 * Overloaded with a no-argument form below; this one filters by a state code.
	 */
	public List<DataMap> listarOutrasFaculdades(String uf);

	public List<DataMap> listarOutrasFaculdades();
	
	/**
	 * Lists rows for one candidate in one contest.
	 */
	public List<Ly_sala_etapa_cand> listarSalaEtapaCand(String concurso , String candidato);

	/**
	 * Filters by a String etapa, a Date and a Long parcela.
	 */
	public List<Ly_concurso_etapa> listarEtapaConcurso(String concurso, String etapa , Date dtEtapa , Long parcela);
	
	/**
	 * These three methods overload the extra-option methods by parameter type; Java picks the
	 * version by the static type of the argument, so passing a null literal would not compile as
	 * ambiguous.
	 */
	void incluirConvocadosExtraOpcao(Ly_sala_etapa_cand convocados);

	public void alterarConvocadosExtraOpcao(Ly_sala_etapa_cand convocadosAntigo, Ly_sala_etapa_cand convocadosizarNovo);

	public void removerConvocadosExtraOpcao (Ly_sala_etapa_cand convovados);
	
	/**
	 * Lists options for a candidate as DataMap rows, while the include, alter and remove methods
	 * below take Ly_opcoes_proc_seletivo rows.
	 */
	public List<DataMap>  listarOpcoesCandidato(String candidato);
	
	void incluirOpcoesCandidato(Ly_opcoes_proc_seletivo convocados);

	public void alterarOpcoesCandidato(Ly_opcoes_proc_seletivo convocadosAntigo, Ly_opcoes_proc_seletivo convocadosizarNovo);

	public void removerOpcoesCandidato (Ly_opcoes_proc_seletivo convovados);
	
	/**
	 * Takes a name, a CPF string and a BigDecimal code.
	 */
	public void geraBoletoCandidato(String nome , String cpf, BigDecimal code);
	
	/**
	 * Returns a primitive boolean for a candidate within a contest.
	 */
	public boolean hasImpressaoBoletoCandidato(String candidato , String concurso);
	
	/**
	 * Responsible rows are filtered by contest, candidate and responsible code.
	 */
	public List<Ly_candidato_resp> listarResponsavelFinanceiroCandidato(String concurso , String candidato,String responsavel);
	public void incluirResponsavelCandidato(Ly_candidato_resp candidato_respNew);
	public void alterarResponsavelCandidato(Ly_candidato_resp candidato_respOld, Ly_candidato_resp candidato_respNew);
	public void removerResponsavelCandidato(Ly_candidato_resp candidato_respOld);
	
	/**
	 * Returns a student row from a contest code and a candidate code.
	 */
	public Ly_aluno obterAluno(String concurso, String candidato);
	/**
	 * Takes only the contract code; contracts follow the usual include, alter and remove shape.
	 */
	public Ly_contrato obterContrato(String contrato);
	
	public void incluirContrato(Ly_contrato contrato);
	public void alterarContrato(Ly_contrato contratoAntigo, Ly_contrato contratoNovo);
	public void removerContrato(Ly_contrato contrato);

	/**
	 * ativo is a primitive boolean and the dates bound the period.
	 */
	public List<Ly_concurso> listarGestaoConcursos(Short ano, Byte etapa, boolean ativo, Date dataInicial, Date dataFinal);
	
	// despesas
	
	public List<Ly_oferta_bolsas> listarOfertaBolsas(String ofertaDeCurso, String concurso);
	
	public void incluirOfertaBolsas (Ly_oferta_bolsas ofertaBolsa);
	public void alterarOfertaBolsas (Ly_oferta_bolsas ofertaBolsaAntiga, Ly_oferta_bolsas ofertaBolsaNova);
	public void removerOfertaBolsas (Ly_oferta_bolsas ofertaBolsa);
	
	/**
	 * Default grant rows are listed with no filter.
	 */
	public List<Ly_oferta_bolsas_padrao> listarOfertaBolsasPadrao();
	
	public void incluirOfertaBolsasPadrao (Ly_oferta_bolsas_padrao ofertaBolsaPadrao);
	public void alterarOfertaBolsasPadrao (Ly_oferta_bolsas_padrao ofertaBolsasPadraoAntiga, Ly_oferta_bolsas_padrao ofertaBolsasPadraoNova);
	public void removerOfertaBolsasPadrao (Ly_oferta_bolsas_padrao ofertaBolsasPadrao);
	
	/**
	 * Takes no arguments and returns DataMap rows.
	 */
	public List<DataMap> listaSituacaoCandidato();
	
	/**
	 * A single String is matched against both candidate code and name.
	 */
	public List<Ly_candidato> listarConvocados(String concurso, String candidatoOuNome, QueryAttributes queryAttributes);
	
	/**
	 * Configuration rows are keyed by a name and a Long company code.
	 */
	public Ly_configuracao obterConfiguracaoDAO(String config, Long codEmpresa);
	
	public void incluirConfiguracaoDAO(Ly_configuracao paramConf);
	
	public void incluirParamConfiguracaoDAO(Ly_param_configuracao paramConf);
	public void alterarParamConfiguracaoDAO(Ly_param_configuracao paramConfAntiga, Ly_param_configuracao paramConfNova);
	public void removerParamConfiguracaoDAO(Ly_param_configuracao paramConf);
	
	/**
	 * The second key is a Long named descricao.
	 */
	public Ly_param_configuracao obterParamConfiguracaoDAO(String nome, Long descricao);
	
	/**
	 * Returns a ConfigLoja object and takes no arguments.
	 */
	public ConfigLoja obterConfigLoja();
	
	public Ly_oferta_curso obterOfertaCurso(Long codOfertaCurso);
	
	/**
	 * Returns a String for a contest code.
	 */
	public String obterArea(String concurso);
	
	/**
	 * Resolves the convocated course row from candidate, contest and course codes.
	 */
	public Ly_curso_vest obterCursoConvocado(String candidato, String concurso, String cursoVest);

	public List<DataMap> listarCandidatosPorConcurso(String concurso, String candidato, String nomeCandidato, String codCursoOuNomeCurso, QueryAttributes qa);

	/**
	 * preReserva is a boxed Boolean, so it has three possible values, true, false or null, and two
	 * pairs of Dates bound the enrolment and registration periods.
	 */
	List<Ly_oferta_curso> listarGestaoOfertas(String descricao, String nomeAluno, Long codigo, Boolean preReserva, 
			String curso, Date dataMatIni, Date dataMatFim, Date dataInsIni, Date dataInsFim, Short ano, Byte etapa, QueryAttributes attr);

	/**
	 * The offer key is a Long here, while the contest variant below takes a String contest code.
	 */
	public List<DataMap> listarCandidatosSituacaoPorOferta(Long ofertaCurso, String situacaoCandidato, QueryAttributes qa);
	
	public List<DataMap> listarCandidatosSituacaoPorConcurso(String cocnurso, String situacaoCandidato, QueryAttributes qa);

	/**
	 * valoresObrigatorios is a primitive boolean, so each call must choose one value.
	 */
	public List<DataMap> buscaOfertaCurso(Long codigoCurso, String codigoTurno, boolean valoresObrigatorios);
	
	public List<Ly_convocados_extra_opcao> listarConvocadosOpcaoExtra(String concurso,String nomeCandidato);
	
	/**
	 * Returns a boxed Boolean; it is public despite lacking the keyword.
	 */
	Boolean exigeBlocoOferta(String nomeBlocl, Long oferta);
	/**
	 * Takes untyped DataMap old and new values rather than a table row, so the caller supplies
	 * both maps in old-then-new order.
	 */
	void alterarDadosComplementaresOferta(DataMap dadosAntigos, DataMap dadosNovos);
	
	/**
	 * Returns DataMap rows for a Long offer key.
	 */
	public List<DataMap> listaBlocosOferta(Long oferta);
}
