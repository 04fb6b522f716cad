/*
 * Declares the service operations over Ly_docente and its related tables, grouped by the commented
 * sections: activity links and hours, the docente and its units, licencas, documents, photo,
 * activity types, course coordination, turmas per coordinator, availability parameters,
 * curriculum, activity history and agenda, and class schedules. Most groups follow a listar,
 * incluir, alterar, remover shape, with alterar receiving both the record as read and its edited
 * copy. Methods named busca or buscar all return DataMap rows, while the CRUD methods take and
 * return the Ly_ entity types.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_categoria_docente;
import techne.lyceum.nucleo.tabela.Ly_coord_turma_graduacao;
import techne.lyceum.nucleo.tabela.Ly_coordenacao;
import techne.lyceum.nucleo.tabela.Ly_curriculo_docente;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_doc_docente;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_img_remov;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_param_turno;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_atividades_horarios;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_img;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_param;
import techne.lyceum.nucleo.tabela.Ly_docente_docs;
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.nucleo.tabela.Ly_documentos_docente;
import techne.lyceum.nucleo.tabela.Ly_foto_docente;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_licenca_docente;
import techne.lyceum.nucleo.tabela.Ly_vinculo_docente_atividades;

public interface DocenteON
{
	/**
	 * Takes a range as two ano/periodo pairs, with anoFinal and PeriodoFinal giving the end. Each
	 * ano is a Short and each periodo a Byte, so callers holding int values must narrow them.
	 */
	List<Ly_vinculo_docente_atividades> listarVinculoDocenteAtividadesPorDocenteEPeriodo(Long codDocente, Short ano, Byte periodo, Short anoFinal, Byte PeriodoFinal);
	Ly_vinculo_docente_atividades incluirVinculoDocenteAtividade(Ly_vinculo_docente_atividades vinculo);
	void removerVinculoDocenteAtividade(Ly_vinculo_docente_atividades vinculo);
	/**
	 * Gets the record as first loaded and the edited copy as separate arguments. Callers should
	 * keep the original untouched rather than editing it in place, or both arguments carry the
	 * same values. Every alterar method in this interface that returns an entity uses the same
	 * pairing.
	 */
	Ly_vinculo_docente_atividades alterarVinculoDocenteAtividade(Ly_vinculo_docente_atividades vinculoOriginal, Ly_vinculo_docente_atividades vinculoAlterado);
	/**
	 * Filters by docente, unidade de ensino and the ativo, contrato and regime strings, over a
	 * month range from anoIni/mesIni to anoFim/mesFim. Returns DataMap rows rather than entities.
	 */
	List<DataMap> listarHorasAtividadesPorDadosDocenteEPeriodo(Long codDocente, String codUnidadeEnsino, String ativo, String contratoTrabalho, String regimeTrabalho, Short anoIni, Byte mesIni, Short anoFim, Byte mesFim);

	List<DataMap> listarDocentesTiposAtividades();
	/**
	 * Returns a boxed Boolean, so unboxing it into a boolean throws NullPointerException when an
	 * implementation returns null; the same holds for existeProva.
	 */
	Boolean existeVinculoDocenteAtividade(Long codDocente, Short ano, Byte mes, String tipo);

	Ly_docente incluirDocente(Ly_docente docente);
	Ly_docente alterarDocente(Ly_docente docenteOriginal, Ly_docente docenteAlterado);
	void removerDocente(Ly_docente docente);
	/**
	 * Takes the docente key as a String, whereas obterFotoDocente and obterDocDocente take it as a
	 * Long, so callers convert between the two forms.
	 */
	Ly_docente obterDocente(String docente);
	List<Ly_docente> listarMailBox(String mailBox, String nomeCompl);
	List<Ly_categoria_docente> listarCatagoriaDocente();
	List<DataMap> listarBairrosPorMunicipio(String codMunicipio, String codBairro, String nomeBairro);

	List<Ly_docente_unidade> listarDocenteUnidade(String docente, QueryAttributes queryAttributes);
	Ly_docente_unidade incluirDocenteUnidade(Ly_docente_unidade docenteUnidade);
	Ly_docente_unidade alterarDocenteUnidade(Ly_docente_unidade docenteUnidadeOriginal, Ly_docente_unidade docenteUnidadeAlterada);
	void removerDocenteUnidade(Ly_docente_unidade docenteUnidade);

	List<Ly_depto> listarDepartamento(String faculdade);

		List<Ly_habilit_disciplina> listarHabilitDisciplinaDocente(String docente);

	List<DataMap> listarDisciplinasEspecificas(String disciplina, String nome);

	List<Ly_licenca_docente> listarLicencaDocente(String docente);
	Ly_licenca_docente incluirLicencaDocente(Ly_licenca_docente licenca);
	Ly_licenca_docente alterarLicencaDocente(Ly_licenca_docente licencaOriginal, Ly_licenca_docente licencaAlterada);
	void removerLicencaDocente(Ly_licenca_docente licenca);

	List<Ly_doc_docente> listarDocDocente(String docente);
	/**
	 * This interface offers no alterar for Ly_doc_docente, only incluir and removerDocDocente; the
	 * same holds for Ly_docente_docs below.
	 */
	Ly_doc_docente incluirDocDocente(Ly_doc_docente docDocente);
	void removerDocDocente(Ly_doc_docente docDocente);
	/**
	 * Keyed by a Long docente plus a String documento, while listarDocDocente takes the docente as
	 * a String.
	 */
	Ly_doc_docente obterDocDocente(Long docente, String documento);
	/******************************************************************************
	 * Entrega de Documentos
	*******************************************************************************/

	List<Ly_documentos_docente> listarDocumentosDocente(String docente);
	/**
	 * Takes the original and edited Ly_documentos_docente like the alterar methods but returns
	 * void, so the caller gets no updated instance back from this call.
	 */
	void alterarDocumentosDocenteNaMao(Ly_documentos_docente documentoOriginal, Ly_documentos_docente documentoAlterado);
	List<Ly_documentos_docente> listarDocumentosNaoEntregues(String docente);

	List<Ly_docente_docs> listarDocenteDocs(String docente);
	Ly_docente_docs incluirDocenteDocs(Ly_docente_docs docenteDocs);
	void removerDocenteDocs(Ly_docente_docs docenteDocs);

	/**
	 * The photo group is keyed by a Long docente and deals with a single Ly_foto_docente rather
	 * than a list.
	 */
	Ly_foto_docente obterFotoDocente(Long docente);
	Ly_foto_docente incluirFotoDocente(Ly_foto_docente foto);
	Ly_foto_docente alterarFotoDocente(Ly_foto_docente fotoOriginal, Ly_foto_docente fotoAlterada);
	void removerFotoDocente(Ly_foto_docente foto);

	/**
	 * Filters by grupo only. The overload further below adds a disponivel filter, and the
	 * different number of arguments keeps calls unambiguous.
	 */
	List<Ly_docente_tipos_atividades> listarTiposAtividades(String grupo);
	Ly_docente_tipos_atividades incluirTiposAtividades(Ly_docente_tipos_atividades tipoAtividade);
	Ly_docente_tipos_atividades alterarTiposAtividades(Ly_docente_tipos_atividades tipoAtividadeOriginal,Ly_docente_tipos_atividades tipoAtividadeAlterado);
	void removerTiposAtividades(Ly_docente_tipos_atividades tipoAtividade);

	/******************************************************************************
	 * ABA: CURSOS COORDENACAO
	*******************************************************************************/
	List<Ly_coordenacao> listarCursosCoordenacao(String curso, String unidfisica, String coordenador);
	Ly_coordenacao incluirCursosCoordenacao(Ly_coordenacao coordenacao);
	Ly_coordenacao alterarCursosCoordenacao(Ly_coordenacao coordenacaoOriginal, Ly_coordenacao coordenacaoAlterada);
	void removerCursosCoordenacao(Ly_coordenacao coordenacao);
	/**
	 * Returns DataMap rows for a coordinator search by code and name, separate from the
	 * Ly_coordenacao records listed above.
	 */
	List<DataMap> buscaCoordenadores(String codCoordenador, String nomeCoordenador);

	/******************************************************************************
	 * ABA: TURMAS POR COORDENADOR
	*******************************************************************************/
	List<Ly_coord_turma_graduacao> listarTurmasCoordenador(String curso, String faculdade, String numfunc);
	Ly_coord_turma_graduacao incluirTurmasCoordenador(Ly_coord_turma_graduacao turmaCoordenador);
	Ly_coord_turma_graduacao alterarTurmasCoordenador(Ly_coord_turma_graduacao turmaCoordenadorOriginal, Ly_coord_turma_graduacao turmaCoordenadorAlterada);
	void removerTurmasCoordenador(Ly_coord_turma_graduacao turmaCoordenador);

	/******************************************************************************
	 * ABA: Disponibilidades
	*******************************************************************************/
	List<Ly_docen_disp_param_turno> listarDocenteDispParamTurno(String unidadeFisica, String ano, String periodo);
	Ly_docen_disp_param_turno incluirDocenteDispParamTurno(Ly_docen_disp_param_turno parametroTurno);
	Ly_docen_disp_param_turno alterarDocenteDispParamTurno(Ly_docen_disp_param_turno parametroTurnoOriginal, Ly_docen_disp_param_turno parametroTurnoAlterado);
	void removerDocenteDispParamTurno(Ly_docen_disp_param_turno parametroTurno);
	List<DataMap> buscaAtividade(String codAtividade, String nomeAtividade);
	/**
	 * Like listarDocenteDispParamTurno above, takes ano and periodo as Strings rather than the
	 * Short and Byte used by other queries here.
	 */
	List<Ly_docente_dispon_param> listarDocenteDispParam(String unidadeFisica, String ano, String periodo);
	Ly_docente_dispon_param incluirDocenteDispParam(Ly_docente_dispon_param parametro);
	Ly_docente_dispon_param alterarDocenteDispParam(Ly_docente_dispon_param parametroOriginal, Ly_docente_dispon_param parametroAlterado);
	void removerDocenteDispParam(Ly_docente_dispon_param parametro);

	List<DataMap> buscaUnidadeEnsinoPorUnidadeFisica(String codUnidadeEnsino, String nomeUnidadeEnsino, String unidadeEnsino);
	/**
	 * Returns Ly_docente_dispon_img records, filtered by docente, ano and periodo given as
	 * Strings.
	 */
	List<Ly_docente_dispon_img> listarDocentesTermos(String docente, String ano, String periodo);

	List<DataMap> buscarDocentes(String codDocente, String nomeDocente);
	/**
	 * This buscar form returns DataMap rows searched by code and name, while
	 * listarDocentesDispImgRemov returns Ly_docen_disp_img_remov entities by docente, ano and
	 * periodo.
	 */
	List<DataMap> buscarDocentesDispImgRemov(String codDocente, String nomeDocente);
	List<Ly_docen_disp_img_remov> listarDocentesDispImgRemov(String docente, String ano, String periodo);

	List<Ly_curriculo_docente> listarCurriculoDocente(String docente);
	/**
	 * Takes no arguments and returns DataMap rows, like listarGrupos and listarMotivosTAC further
	 * down.
	 */
	List<DataMap> listarNivelCursoCurriculoDocente();
	List<DataMap> buscarInstituicoes(String codInstituicao, String nomeInstituicao);
	List<DataMap> buscarTitulacoes(String codTitulacao, String nomeTitulacao);
	List<DataMap> buscarGrandeArea(String codArea, String nomeArea);
	Ly_curriculo_docente incluirCurriculoDocente(Ly_curriculo_docente curriculo);
	Ly_curriculo_docente alterarCurriculoDocente(Ly_curriculo_docente curriculoOriginal, Ly_curriculo_docente curriculoAlterado);
	void removerCurriculoDocente(Ly_curriculo_docente curriculo);

	/**
	 * Combines String codes for docente, atividade, curso, disciplina, turma, unidade, situacao
	 * and grupo with a Date range from dataInicio to dataFim and QueryAttributes.
	 */
	List<Ly_hist_ativ_docente> listarHistoricoAtivDocentes(String codDocente, String codAtividade, String codCurso, String codDisciplina, String codTurma, String codUnidade, String codSituacao, String codGrupo, Date dataInicio, Date dataFim, QueryAttributes atributos);
	/**
	 * Mixes a Short ano with a String periodo, unlike the Short and Byte pair used by
	 * listarTurmasVwDisciplTurma.
	 */
	List<DataMap> listarTurmas(Short ano, String periodo, String disciplina);
	/**
	 * Takes ano, periodo and mes as Strings plus a Date range, whereas gerarAgendaAtividades below
	 * takes them as Long, so values reused between the two need converting.
	 */
	List<Ly_hist_ativ_docente> listarAgendaAtividades(String ano, String periodo, String mes, String docente, String grupo, String unidFisica, String codAtivDocente, Date dataini, Date datafim, QueryAttributes queryAttributes);
	List<DataMap> listarAtividades(String grupo);
	List<DataMap> listarGrupos();
	/**
	 * Returns void. It takes a usuario String that no other method in this interface receives,
	 * along with Long values for ano, periodo, mes and codativ.
	 */
	void gerarAgendaAtividades(Long ano, Long periodo, Long mes, String grupo, String unidade, String unidfis, String numfunc, Long codativ, String curso, String usuario);

	/**
	 * exibirAtivosEInativos is a primitive boolean, so unlike the boxed filters it cannot be left
	 * null and every caller must pass a value.
	 */
	List<Ly_hor_aula> listarHorariosAulaDocente(Short ano, Byte periodo, String codigo, String diaSemana, String curso, String disciplina, Long docente, String turma, String horaInicial, String horaFinal, boolean exibirAtivosEInativos, QueryAttributes atributos);
	/**
	 * Mixes filter types: numFunc as Long, ano as Short, periodo as Byte, and disponivel and the
	 * codes as Strings, plus QueryAttributes.
	 */
	List<Ly_docente_atividades_horarios> listarDocenteAtividadeHorario(String grupo, String unidadeEnsino, String unidadeFisica, String codAtividade, Long numFunc, Short ano, Byte periodo, String disponivel, String curso, QueryAttributes queryAttributes);
	Ly_docente_atividades_horarios incluirDocenteAtividadeHorario(Ly_docente_atividades_horarios atividadeHorario);
	Ly_docente_atividades_horarios alterarDocenteAtividadeHorario(Ly_docente_atividades_horarios atividadeHorarioOriginal, Ly_docente_atividades_horarios atividadeHorarioAlterado);
	void removerDocenteAtividadeHorario(Ly_docente_atividades_horarios atividadeHorario);

	/** Lista tipos de atividades do docente. */
	List<Ly_docente_tipos_atividades> listarTiposAtividades(String grupo, String disponivel);

	List<DataMap> listarVwDisciplTurma(String turma, String nome);
	/**
	 * With the next two, forms a cascade of lookups on the same view, each taking one more
	 * argument: disciplina, then ano, then periodo.
	 */
	List<DataMap> listarAnoVwDisciplTurma(String disciplina);
	List<DataMap> listarPeriodoVwDisciplTurma(String disciplina, Short ano);
	List<DataMap> listarTurmasVwDisciplTurma(String disciplina, Short ano, Byte periodo);

	Boolean existeProva(String prova);

	List<DataMap>    listarMotivosTAC();

	/**
	 *	Obtém dados do docente
	 */
	DataMap listarDadosDocente(String docente);

	/**
	 * Altera senha do docente
	 */
	void setSenhaDocente(String cod_docente, Long senha);
	
	/**
	 * Altera dados pessoais do docente
	 */
	void alterarDadosDocente(Long docente, String mailbox, String email, String habTac, Date habTacData);
}
