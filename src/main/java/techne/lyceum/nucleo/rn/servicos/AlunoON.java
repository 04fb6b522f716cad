package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aluno_area;
import techne.lyceum.nucleo.tabela.Ly_aluno_bloq_entrada;
import techne.lyceum.nucleo.tabela.Ly_aluno_curso_subsequente;
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;
import techne.lyceum.nucleo.tabela.Ly_contr_alu_img_remov;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.Ly_def_conj_aluno;
import techne.lyceum.nucleo.tabela.Ly_estagio;
import techne.lyceum.nucleo.tabela.Ly_estagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_estagio_docs;
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_falta;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.nucleo.tabela.Ly_histestagio;
import techne.lyceum.nucleo.tabela.Ly_histestagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_intercambio;
import techne.lyceum.nucleo.tabela.Ly_plano_estudo;
import techne.lyceum.nucleo.tabela.Ly_turma_curso;

/**
 * Service contract for student data, grouped by screen tab (the Inicio/Fim markers). Adding a
 * method here breaks every implementing class until it is implemented. Most record types follow
 * the same listar/incluir/alterar/remover shape, and every alterar takes the record as it was
 * (antigo) first and as it should become (novo) second.
 */
public interface AlunoON {
  // Inicio Aba Plano de Estudo
  public List<Ly_plano_estudo> listarPlanosEstudo(final String aluno);

  public Ly_plano_estudo incluirPlanoEstudo(final Ly_plano_estudo planoEstudo);

  /**
   * antigo and novo have the same type, so passing them in the wrong order still compiles; keep
   * the antigo-then-novo order used throughout.
   */
  public Ly_plano_estudo alterarPlanoEstudo(final Ly_plano_estudo antigo, final Ly_plano_estudo novo);

  public void removerPlanoEstudo(final Ly_plano_estudo planoEstudo);

  // Fim Aba Plano de Estudo

  // Inicio Aba Area de Concentracao
  public List<Ly_area_concentracao> listarAreasConcentracao(final String curso, final String turno,
      final String curriculo);

  public Ly_aluno_area incluirAlunoArea(final Ly_aluno_area aluno_area);

  public Ly_aluno_area alterarAlunoArea(final Ly_aluno_area antigo, final Ly_aluno_area novo);

  public void removerAlunoArea(final Ly_aluno_area aluno_area);

  /**
   * The first three filters match listarAreasConcentracao in the same order (curso, curriculo,
   * turno), with matricula added last.
   */
  public List<Ly_aluno_area> listarAlunoArea(final String codigoCurso, final String codigoCurriculo, final String codigoTurno,
      final String matricula);

  public List<DataMap> listarCursosAreaConcentracao(final String codCurso, final String nomeCurso);

  public List<DataMap> listarCurriculosAreaConcentracao(final String codCurso, final String codTurno);

  /**
   * Unlike the curso and curriculo lists above, this one takes no codigoPessoa.
   */
  public List<DataMap> listarTurnosAreaConcentracao(final String codCurso);

  /**
   * All five parameters are String, and the order is curso, periodo, turno, not the curso, turno,
   * curriculo order the name suggests. Misplaced arguments compile without error.
   */
  public List<DataMap> listarAlunosPorCursoTurnoCurriculo(final String codAluno, final String nomeCompleto,
      final String curso, final String turno, final String curriculo);

  // Fim Aba Area de Concentracao

  // Inicio Aba Curso Subsequente
  public List<Ly_aluno_curso_subsequente> listarAlunosCursoSubsequente(final String curso, final String turno,
      final String curriculo, final Short serie, final String turmaPref, final String aluno);

  /**
   * codigoAlunoSeq travels together with matricula here and in the two ComSequencia lists below
   * it, but listarTurnosComSequencia takes matricula alone.
   */
  public List<DataMap> listarCurriculosSubsequentes(final String codigoCurso, final String matricula,
      final String codigoAlunoSeq);

  public List<DataMap> listarCursosComSequencia(final String codCurso, final String nomeCurso);

  public List<DataMap> listarTurnosComSequencia(final String codCurso);

  public List<DataMap> listarCurriculosComSequencia(final String codCurso, final String codTurno);

  public Ly_aluno_curso_subsequente incluirAlunoCursoSubsequente(final Ly_aluno_curso_subsequente entidade);

  public Ly_aluno_curso_subsequente alterarAlunoCursoSubsequente(final Ly_aluno_curso_subsequente antigo,
      final Ly_aluno_curso_subsequente novo);

  public void removerAlunoCursoSubsequente(final Ly_aluno_curso_subsequente entidade);

  /**
   * Same antigo-then-novo order as alterarAlunoCursoSubsequente.
   */
  public void manipularCurriculosSubsequentes(final Ly_aluno_curso_subsequente antigo, final Ly_aluno_curso_subsequente novo);

  // Fim Aba Curso Subsequente

  // Inicio turmas preferenciais
  public List<DataMap> listarTurmasPref(final String codCurso, final String codTurno, final String codCurriculo,
      final Short serie);

  // Fim turmas preferenciais

  // Inicio Aba Contrato do Aluno
  public List<DataMap> listarContratosAluno(final String codAluno, final Long ofertaCurso);

  /**
   * Keyed by matricula alone, while listarContratosAluno also takes codigoPessoa, and takes it as
   * a Long.
   */
  public List<DataMap> listarOfertasCursosContratos(final String matricula);

  /**
   * The name covers two steps, removal and insertion into the removed-contract record, behind a
   * single call that takes only the Long key.
   */
  public void removerContratoAlunoEInserirContratoRemovido(final Long codigoLy_contrato_aluno_remov);

  /**
   * Live contracts and removed contracts have separate lookups and separate result types; a
   * removed contract's image comes back as Ly_contr_alu_img_remov, not Ly_contrato_aluno_img.
   */
  public Ly_contrato_aluno_img buscarContratoAlunoImg(final Long codigoImgContrato);

  public Ly_contr_alu_img_remov buscarContratoRemovidoImg(final Long codigoImgContr_rem);

  // Fim Aba Contrato do Aluno

  // Inicio Tab Intercambio
  public List<Ly_intercambio> listarIntercambio(final String codAluno);

  public Ly_intercambio incluirIntercambio(final Ly_intercambio intercambio);

  public Ly_intercambio alterarIntercambio(final Ly_intercambio antigo, final Ly_intercambio novo);

  public void removerIntercambio(final Ly_intercambio intercambio);

  // Fim Tab Intercambio

  // Inicio Aba Outros Aluno
  public Ly_aluno obterAluno(final String aluno);

  /**
   * codigoPessoa is a String here but a Long in listarContratosAluno, listarDadosAluno and
   * alterarDadosAluno, so callers convert at the call site. The result is a List because one
   * pessoa can have several Ly_aluno.
   */
  public List<Ly_aluno> listarAlunosDaPessoa(final String codigoPessoa);

  public Ly_aluno incluirAluno(final Ly_aluno aluno);

  public Ly_aluno alterarAluno(final Ly_aluno antigo, final Ly_aluno novo);

  public List<DataMap> listarTiposIngresso();

  /**
   * The two boolean flags are primitives, so neither can be null. They are adjacent and of the
   * same type, so swapping them compiles.
   */
  public Ly_aluno novoIngresso(final Ly_aluno aluno, final boolean copiarHistorico, final boolean geraCodAluno);

  /**
   * codigoAno is a Short and codigoPeriodoLetivo a String; the result is a Long.
   */
  public Long geraNumChamada(final String codigoForcaTrabalho, final Short codigoAno, final String codigoPeriodoLetivo);

  // Fim Aba Outros Aluno

  // Inicio Aba Estagio
  public List<Ly_estagio> listarEstagios(final String codAluno);

  /**
   * The atividade, documento and empresa lists below share one six-part filter: matricula,
   * codigoDisciplina, codigoCurriculo, periodoDisciplina (Short), serie (Byte), matriculaEstagio.
   * The two matricula Strings can be swapped without a compile error.
   */
  public Ly_estagio incluirEstagio(final Ly_estagio estagio);

  public Ly_estagio alterarEstagio(final Ly_estagio antigo, final Ly_estagio novo);

  public void removerEstagio(final Ly_estagio estagio);

  // Fim Aba Estagio

  // Inicio Tab Atividades
  public List<Ly_estagio_atvs> listarEstagiosAtvs(final String aluno, final String disciplina,
      final String turma, final Short ano, final Byte periodo, final String estagio);

  public Ly_estagio_atvs incluirEstagioAtvs(final Ly_estagio_atvs estagio_atvs);

  public Ly_estagio_atvs alterarEstagioAtvs(final Ly_estagio_atvs antigo, final Ly_estagio_atvs novo);

  public void removerEstagioAtvs(final Ly_estagio_atvs estagio_atvs);

  // Fim Tab Atividades

  // Inicio Tab Documentos Estagio
  public List<Ly_estagio_docs> listarEstagiosDocs(final String aluno, final String disciplina,
      final String turma, final Short ano, final Byte periodo, final String estagio);

  public Ly_estagio_docs incluirEstagioDocs(final Ly_estagio_docs estagio_docs);

  public Ly_estagio_docs alterarEstagioDocs(final Ly_estagio_docs antigo, final Ly_estagio_docs novo);

  public void removerEstagioDocs(final Ly_estagio_docs estagio_docs);

  // Fim Tab Documentos Estagio

  // Inicio Tab Empresas Estagio
  public List<Ly_estagio_empresa> listarEstagiosEmpresa(final String aluno, final String disciplina,
      final String turma, final Short ano, final Byte periodo, final String estagio);

  public Ly_estagio_empresa incluirEstagioEmpresa(final Ly_estagio_empresa estagio_empresa);

  public Ly_estagio_empresa alterarEstagioEmpresa(final Ly_estagio_empresa antigo, final Ly_estagio_empresa novo);

  public void removerEstagioEmpresa(final Ly_estagio_empresa estagio_empresa);

  // Fim Tab Empresas Estagio

  // Inicio Aba Frequencia Aluno
  public List<Ly_falta> listarFaltasAluno(final String aluno, final String disciplina, final String turma,
      final Short ano, final Byte periodo);

  /**
   * Uses the same filter as the estagio lists minus matriculaEstagio.
   */
  public Ly_falta incluirFaltaAluno(final Ly_falta falta);

  public Ly_falta alterarFaltaAluno(final Ly_falta antigo, final Ly_falta novo);

  public void removerFaltaAluno(final Ly_falta falta);

  /**
   * Here novo comes first and antigo second, the reverse of alterarFaltaAluno just above. Both are
   * Ly_falta, so reversed arguments still compile.
   */
  public void incluirOuAlterarFalta(final Ly_falta novo, final Ly_falta antigo);

  // Fim Aba Frequencia Aluno

  // Inicio Aba Historico Estagio
  public List<Ly_histestagio> listarHistEstagios(final String codAluno);

  /**
   * The historico blocks mirror the estagio blocks one for one, using the Ly_histestagio types and
   * the same six-part filter.
   */
  public Ly_histestagio incluirHistEstagio(final Ly_histestagio entidade);

  public Ly_histestagio alterarHistEstagio(final Ly_histestagio antigo, final Ly_histestagio novo);

  public void removerHistEstagio(final Ly_histestagio entidade);

  // Fim Aba Historico Estagio

  // Inicio Tab Atividades
  public List<Ly_histestagio_atvs> listarHistEstagiosAtvs(final String aluno, final String disciplina,
      final String turma, final Short ano, final Byte periodo, final String estagio);

  public Ly_histestagio_atvs incluirHistEstagioAtvs(final Ly_histestagio_atvs estagio_atvs);

  public Ly_histestagio_atvs alterarHistEstagioAtvs(final Ly_histestagio_atvs antigo, final Ly_histestagio_atvs novo);

  public void removerHistEstagioAtvs(final Ly_histestagio_atvs estagio_atvs);

  // Fim Tab Atividades

  // Inicio Tab Documentos Estagio
  public List<Ly_histestagio_docs> listarHistEstagiosDocs(final String aluno, final String disciplina,
      final String turma, final Short ano, final Byte periodo, final String estagio);

  public Ly_histestagio_docs incluirHistEstagioDocs(final Ly_histestagio_docs estagio_docs);

  public Ly_histestagio_docs alterarHistEstagioDocs(final Ly_histestagio_docs antigo, final Ly_histestagio_docs novo);

  public void removerHistEstagioDocs(final Ly_histestagio_docs estagio_docs);

  // Fim Tab Documentos Estagio

  // Inicio Tab Empresas Estagio
  public List<Ly_histestagio_empresa> listarHistEstagiosEmpresa(final String aluno, final String disciplina,
      final String turma, final Short ano, final Byte periodo, final String estagio);

  public Ly_histestagio_empresa incluirHistEstagioEmpresa(final Ly_histestagio_empresa estagio_empresa);

  public Ly_histestagio_empresa alterarHistEstagioEmpresa(final Ly_histestagio_empresa antigo, final Ly_histestagio_empresa novo);

  public void removerHistEstagioEmpresa(final Ly_histestagio_empresa estagio_empresa);

  // Fim Tab Empresas Estagio

  // Inicio Aba Bloqueio entrada
  public List<Ly_aluno_bloq_entrada> listarAlunoBloqEntrada();

  /**
   * The list above takes no arguments, unlike the other tabs, which are filtered by matricula.
   */
  public Ly_aluno_bloq_entrada incluirAlunoBloqEntrada(final Ly_aluno_bloq_entrada aluno_bloq_entrada);

  public Ly_aluno_bloq_entrada alterarAlunoBloqEntrada(final Ly_aluno_bloq_entrada antigo, final Ly_aluno_bloq_entrada novo);

  public void removerAlunoBloqEntrada(final Ly_aluno_bloq_entrada aluno_bloq_entrada);

  // Fim Aba Bloqueio entrada

  // Inicio Pesquisa (Aba Aluno)
  public List<DataMap> listarAlunosDaInstituicaoSemVW(final String codAluno, final Long numeroChamada,
      final String nomeCompleto, final Short serie, final String turmaPreferencial, final String curso,
      final String unidadeFisica, final Long codPessoa, final boolean codAlunoComLike,
      final QueryAttributes queryAttributes);

  /**
   * Método que lista todos os alunos que não estão matriculados no PEL Ora, todo aluno que está matriculado sempre é inserido na
   * tabela Ly_aluno_disc
   */
  public List<DataMap> listarAlunosNaoMatriculados(final String codAluno, final String nomeAluno);

  /** Método que serve para listar as informações da unidade física do aluno */
  public DataMap obterDadosUnidadeFisicaDoAluno(final String idAluno);

  /**
   * Like the unidade fisica lookup above, this returns a single DataMap per matricula.
   */
  public DataMap obterDadosEnderecoDoAluno(final String matricula);

  /** Método que serve para Fazer o Fechamento Periodo Letivo */
  public void fechamentoPeriodoLetivoAluno(final String aluno, final Boolean ignoraInconcluido, final String utilizaUnidadeNoHistorico);

  /** Usado no Cliente */
  public void desfazFechamentoPeriodoLetivoAluno(final DataMap map);

  /** Método que serve para Atualizar a latitude e longitude da unidade física do aluno */
  public void atualizarLatitudeLongitudeUnidadeFisicaDoAluno(final String usuarioSistema, final DataMap map);

  /** Método que serve para Atualizar a latitude e longitude da residência do aluno */
  public void atualizarLatitudeLongitudeAluno(final String usuarioSistema, final DataMap map);

  /** Método que desfaz o fechamento do período letivo nas disciplinas do aluno */
  public void desfazFechamentoPeriodoLetivoAlunoDisciplinas(final Short ano, final Byte periodo, final String disc,
      final String turma, final String aluno);

  /** Método que retorna a classificacao do aluno */
  public String obterClassificacaoAluno(final String aluno);

  /** Método que lista as disciplinas do aluno que serão reabertas */
  public List<DataMap> listarDisciplinaAlunoReabertura(final Short ano, final Byte periodo,
      final String disc, final String turma, final String aluno);

  /** Método que retorna as turmas da série */
  public List<DataMap> listarTurmasSerie(final Short ano, final Byte semestre, final String codCurso,
      final String codTurno, final String codCurriculo, final Short serie,
      final String codUnidade);

  /** Método que lista os alunos matríuclados ou pré-matrículados de uma turma */
  public List<DataMap> listarAlunosMatPrematTurma(final String gradeId);

  /** Método que altera o número de carteira do aluno */
  public void alterarNumCarteira(final DataMap inf);

  // Fim Pesquisa (Aba Aluno)

  // tab Turmas do aluno
  public List<DataMap> listarTurmaCurso(final String disc, final String turma,
      final Short ano, final Byte semestre);

  /**
   * listarTurmaCurso above takes codigoPeriodoLetivo as a Short, while elsewhere in this interface
   * codigoPeriodoLetivo is a String.
   */
  public Ly_turma_curso incluirTurmaCurso(final Ly_turma_curso turma_curso);

  public Ly_turma_curso alterarTurmaCurso(final Ly_turma_curso antigo, final Ly_turma_curso novo);

  public void removerTurmaCurso(final Ly_turma_curso turma_curso);

  // tab Turmas do aluno

  /**
   * Método que Verifica se o aluno possui documentos entregues e altera as disciplinas Ex.: A Pendência do aluno só pode ser mudada
   * para entregue quando ele possuir documentos entregues na instituição correspondente a matrícula, o aluno pode ser de qualquer
   * turma do período letivo, mas o mesmo tem que estar matriculado em uma das turas Caso tenha documentos entregues, alteramos todos
   * as disciplinas da turma
   */
  public void verificarDocumentosEntregues(final String aluno, final String curso);

  /**
   * Processo de criação de alunos em lote
   *
   * @param codigoForcaTrabalho
   * @param codigoPessoa
   * @param codigoProcesso
   * @param codigoPeriodoLetivo
   * @param codigoAno
   * @param periodo
   * @param serie
   * @param codigoPeriodo
   * @param isTurmaExistente
   * @param codigoTurma
   * @param isMatriculaExistente
   * @param isCriarAtividadeAutomaticamente
   */
  void executaProcessoCriacaoAlunosLote(final String usuarioSistema, final Long codigoPessoa, final String codigoForcaTrabalho,
      final String codigoProcesso, final String codigoPeriodoLetivo, final Short codigoAno, final Short periodo, final Byte serie,
      final String codigoPeriodo, final String isTurmaExistente, final String codigoTurma, final Boolean isMatriculaExistente,
      final TipoMatricula tipoMatricula, final Boolean isCriarAtividadeAutomaticamente, final TipoResponsavelFinanceiroEnum responsavelFinanceiro,
      final DataMap idiomaAluno, final Boolean isGerarExcelProcesso);

  /**
   * método que lista os processos de criação de aluno em lote de acordo com a força de trabalho do aluno associada com a transaçõa
   * daquele processo.
   */
  public List<DataMap> listarProcessosCriacaoAlunosLote(final String codUsuario);

  // tab Flex Fields
  public void cadastrarOuAlterarFlexFieldsAluno(final Ly_fl_aluno flexfield);

  /**
   * The matching write above takes a single record with no antigo, so insert and update share one
   * call.
   */
  public Ly_fl_aluno obterFlexFieldsAluno(final String aluno);

  // fim ta Flex Fields

  /** Método para retornar a situação acadêmica do aluno */
  public String verificaSituacaoAcademica(final String matricula);

  /**
   * Método necessário para retornar a situação do aluno, antes usado apenas na procedure executaimportacaoalunos_novo, mas devido a
   * necessitarmos de alinhar o SP executaimportacaoalunos o modo com que os dados são importados fizemos este método para retornar a
   * devida situação do aluno baseado nas informações da TAC Grande parte do código foi retirado da procedure de importação
   * executaimportacaoalunos_novo
   */
  public String obterSituacaoTrancadoEncerradoAluno(final String codAluno);

  /** Método para listar as definições de conjuntos do aluno */
  public List<Ly_def_conj_aluno> listarDefConjAluno();

  /**
   * Lista os motivos de trancamento (Tipo de tarefa acadêmica)
   */
  public List<DataMap> listarMotivosTAC();

  /**
   * Busca todos os dados da pessoa à partir do aluno.
   */
  public DataMap listarDadosAluno(final String aluno, final Long pessoa);

  /**
   * Altera os Dados do Aluno.
   */
  public void alterarDadosAluno(final Long pessoa, final String mailInt, final String mailExt, final String habTac,
      final Date habTacData);

  /** Verifica se um determinado aluno pode cursar uma nova unidade curricular */
  public boolean existeAlunoCursoPessoa(final String curso, final String turno, final String curriculo,
      final Long pessoa);

  /**
   * Lista todos os alunos de um responsável
   */
  public List<DataMap> listarAlunosResp(final String aluno, final String nome);

  /**
   * Método executa a procedimento Ly_calculo_dia_aluno_OXXI que calcula ou Recalcula a situação do aluno
   */
  public void executaProcedureCalculoERecalculoAluno(final String matricula, final Short ano, final Byte semestre);

  /**
   * Obtém dados gerais do aluno, concatenando informações na forma: nome do aluno - código de força de trabalho do aluno - série de
   * matrícula do aluno
   *
   * @param matricula Matrícula do aluno
   * @return DataMap com os dados do aluno
   */
  public DataMap obterDadosAluno(final String matricula);

  // Inicio tbDadosHist

  /**
   * Obtém os dados do histórico do aluno
   *
   * @param codigoPessoa
   * @return
   */
  public DataMap obterDadosHistorico(final String codigoPessoa);

  /**
   * Método da UK UMLYC700
   *
   * @return Ly_dados_hist
   */
  public Ly_dados_hist obterDadosHistorico2(final String aluno);

  /**
   * Método da UK UMLYC700 cadastra os alterarDadosHistorico do aluno
   *
   * @param pDadosHist
   * @return
   */
  public Ly_dados_hist incluirDadosHistorico(final Ly_dados_hist pDadosHist);

  /**
   * Método da UK UMLYC700 Altera os alterarDadosHistorico do aluno
   *
   * @return
   */
  public Ly_dados_hist alterarDadosHistorico(final Ly_dados_hist antigo, final Ly_dados_hist novo);

  /**
   * Removal takes the whole Ly_dados_hist. Lookup is by cpf in obterDadosHistorico2, which returns
   * the record, and by codigoPessoa as a String in obterDadosHistorico, which returns a DataMap.
   */
  public void removerDadosHistorico(final Ly_dados_hist pDadosHist);
  // Fim tbDadosHist
}
