package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.ep.td.DiplomaTD;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PaginacaoTD;

/**
 * Interface do Serviço do Módulo de Aluno
 */
public interface ServicoAluno {

	/**
	 * Returns the academic data as a DataMap for one student code;
	 * obterDadosAcademicosEnsinoBasico has the same shape for the basic-education screen.
	 */
	DataMap obterDadosAcademicos(String idAluno);

	/**
	 * Takes the same student-code argument as obterDadosAcademicos but returns a single String
	 * rather than a DataMap.
	 */
	public String obterDetalheSituacao(String idAluno);

	/**
	 * All input arrives in one untyped DataMap, so its keys are the only contract between caller
	 * and implementation.
	 */
	String cadastrarAluno(DataMap alunoMap);

	/**
	 * This alterarAluno overload reads the changes from a DataMap and takes the student code as a
	 * separate argument. The other overload receives an old and a new Ly_aluno instead.
	 */
	void alterarAluno(DataMap alunoMap, String origem);

	/**
	 * Usado no negócio TSLC409
	 * @param dadosVelhos
	 * @param dadosNovos
	 * @param entidadeAluno
	 */
	public void alterarAluno(Ly_aluno dadosVelhos, Ly_aluno dadosNovos, String entidadeAluno);

	/**
	 * Receives both the old and the new Ly_dados_hist along with the code. removerLy_aluno takes
	 * only the code.
	 */
	void removerAluno(String codAluno, Ly_dados_hist newRec, Ly_dados_hist oldRec);

	/**
	 * remove o registro de ly_aluno para um determinado aluno 
	 * @param aluno 
	 */
	void removerLy_aluno(String aluno);

	/**
	 * Funcao utilizada quando for processo de divida-parcelada
	 * @param aluno
	 * @param codUnidade
	 */
	public void alterarUnidadeEnsinoAluno(String aluno, String codUnidade);

	/**
	 * Obter os dados necessários para exibir na F-904 <Matricula dados de ingresso em curso>
	 * @param aluno
	 * @return DataMap
	 */

	DataMap obterDadosIngressoDoAluno(String aluno);

	/**
	 * Obter dados necessários para a F-145 <Matricula Preenchimento de Cadastro de Aluno-Pré-Acordo-CABEC>
	 * @param aluno
	 * @return DataMap
	 **/

	DataMap obterDadosAlunoParaPreAcordo(String aluno);

	/**
	 * obter o ano/semestre do aluno para ser exibido na F-24 <Pessoa Relacionada-Resumo no Aluno-REAL>
	 * @param aluno
	 * @return DataMap
	 */

	DataMap obterAnoSemestreAluno(String aluno);

	/**
	 * Listar os perfis dos alunos
	 * @param curso
	 * @param turno
	 * @param ano
	 * @param semestre
	 * @return List<DataMap>
	 */
	List<DataMap> listarPerfisDeAlunos(String curso, String turno, Short ano, Byte semestre);

	/**
	 * obter os dados acadêmicos do aluno para ser exibido na F-69 <Matricula-Informações Acadêmicas-IAC> -ENSINO BÁSICO
	 * @param aluno
	 * @return DataMap
	 */
	DataMap obterDadosAcademicosEnsinoBasico(String aluno);

	/**
	 * Alteração senha aluno.
	 * @param aluno
	 * @param senha
	 */
	void alterarSenhaAluno(String aluno, String senha);

	/**
	 * @param aluno
	 * @return DataMap - Recuperar o CODTURNO_CURSO do aluno.
	 */
	DataMap getTurnoCursoCurriculoDoAluno(String aluno);

	/**
	 * Listar alunos
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @param unidade
	 * @param pessoa
	 * @param instituicao
	 * @param nome
	 * @param numChamada
	 * @param ano
	 * @param semestre
	 * @param situacoes
	 * @param paginacao
	 * @param ordenacao
	 * @return List<DataMap>
	 */
	List<DataMap> listarAlunos(String curso, String turno, String curriculo, String unidade, String pessoa, Long instituicao, String nome,
			String numChamada, Short ano, Byte semestre, List<String> situacoes, PaginacaoTD paginacao, String ordenacao);

	/**
	 * Overload with 53 parameters. The first 13 have the same types in the same order as the
	 * shorter listarAlunos, so only the argument count tells the two apart. Some names differ in
	 * the same positions: serie where the other has unidade, and situacao where it has numChamada.
	 * The remaining forty are all String and passed by position. Swapping any two still compiles,
	 * so callers must keep the exact order from curso13 to curso52.
	 */
	public List<DataMap> listarAlunos(String curso, String turno, String curriculo, String serie, String pessoa, Long instituicao, String nome, String situacao, Short ano,
			Byte semestre, List<String> situacaoAluno, PaginacaoTD paginacao, String ordenacao, String curso13, String curso14, String curso15, String curso16, String curso17, String curso18, String curso19,
			String curso20, String curso21, String curso22, String curso23, String curso24, String curso25, String curso26, String curso27, String curso28, String curso29, String curso30, String curso31,
			String curso32, String curso33, String curso34, String curso35, String curso36, String curso37, String curso38, String curso39, String curso40, String curso41, String curso42, String curso43,
			String curso44, String curso45, String curso46, String curso47, String curso48, String curso49, String curso50, String curso51, String curso52);

	/**
	 * obter os dados para tranc/interv/data -CABEC
	 * @param aluno
	 * @return DataMap
	 */
	DataMap obterDadosTrancamentoIntervDataDoAluno(String aluno);

	/**
	 * Listar os dados financeiros dos alunos.
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @param unidade
	 * @param pIniDtEmissao
	 * @param pFimDtEmissao
	 * @param pTipoTitulo
	 * @param pSituacaoTit
	 * @param pIniDtVenc
	 * @param pFimDtVenc
	 * @param recuperarTitulosQuitados
	 * @param recuperartitulosAbertos
	 * @return List<DataMap>
	 */
	public List<DataMap> listarAlunosDadosFinanceiros(String curso, String turno, String curriculo, String unidade, Date pIniDtEmissao, Date pFimDtEmissao, String pTipoTitulo,
			String pSituacaoTit, Date pIniDtVenc, Date pFimDtVenc, Boolean recuperarTitulosQuitados, Boolean recuperartitulosAbertos);

	/**
	 * Obter as observacoes financeiras.
	 * @param filtro
	 * @return DataMap
	 */
	DataMap obterObservacoesFinanceiras(FiltroResumoFinanceiroTD filtro);

	/**
	 * Alterar as observacoes financeiras.
	 * @param aluno
	 * @param observacoes
	 */
	void alterarObservacoesFinanceiras(String aluno, String observacoes);

	/**
	 * Listar alunos da instituicao que possuem pessoa relacionada.
	 * @param curso
	 * @param instituicao
	 * @param curriculo
	 * @param ano
	 * @param semestre
	 * @param turno
	 * @param nome
	 * @param pessoa
	 * @param exibirAlunosEncerrados
	 * @param atributos
	 * @return List<DataMap>
	 */
	List<DataMap> listarAlunosDaInstituicao(String curso, Long instituicao, String curriculo, Short ano, String semestre, String turno, String nome, Long pessoa, boolean exibirAlunosEncerrados,
			QueryAttributes atributos);

	/**
	 * Busca todos Ly_alunos ativos para a lista da F-01
	 * @param curso
	 * @param codigoInstituicao
	 * @param turno
	 * @param curriculo
	 * @return List<Ly_aluno>
	 */
	List<Ly_aluno> listarAlunos(String curso, Long codigoInstituicao, String turno, String curriculo);

	/**
	 * Buscar os alunos da instituicao que possuem pessoa relacionada e indicar se o responsalvel é financeiro ou não.
	 * @param curso
	 * @param instituicao
	 * @param curriculo
	 * @param ano
	 * @param semestre
	 * @param turno
	 * @param nome
	 * @param pessoa
	 * @param atributos
	 * @param exibirAlunosEncerrados
	 * @param situacao
	 * @param tipoPessoa 
	 * @return List<DataMap>
	 */
	List<DataMap> buscarAlunosInstituicaoEResponsaveis(String curso, Long instituicao, String curriculo, Short ano, String semestre, String turno, String nome, Long pessoa,
			QueryAttributes atributos, boolean exibirAlunosEncerrados, String situacao, String tipoPessoa);

	/**
	 * Carrega o nome completo do aluno.
	 * @param aluno
	 * @return String
	 */
	String obterNomeCompletoAluno(String aluno);

	/**
	 * Verifica se existe aluno matriculado em turma iniciada.
	 * @param aluno
	 * @return boolean
	 */
	boolean verificaSeAlunoEstaMatriculadoEmTurmaIniciada(String aluno);

	/**
	 * Encerra alunos e retorna uma mensagem de erro caso ocorra problemas.<br>
	 * Utiliza os parametros C2107_LEI_937_2015 e C2111_GERAR_DOC_AUTOM_ENC_ALUNO.
	 * @param dados DataMap
	 * @param forcarEncerramento boolean
	 * @param verificarCoeficiente True para verificar o coeficiente, False para forçar o encerramento.
	 * @param acaoMenu
	 * @return mensagem de erro
	 */
	String encerrarAlunoAcademicamenteRetornaMensagemErro(DataMap dados, boolean forcarEncerramento, boolean verificarCoeficiente, boolean acaoMenu);

	/**
	 * Encerra alunos (chamando o outro método "encerrar" para encerrar de fato).
	 * @param dados DataMap
	 * @param forcarEncerramento boolean
	 * @param verificarCoeficiente True para verificar o coeficiente, False para forçar o encerramento.
	 * @param acaoMenu True -> Encerramento via menu | False -> Encerramento via  botao encerrar na turma
	 */
	void encerrarAlunoAcademicamente(DataMap dados, boolean forcarEncerramento, boolean verificarCoeficiente, boolean acaoMenu);

	/**
	 * Returns a String, like encerrarAlunoAcademicamenteRetornaMensagemErro. Unlike
	 * reabrirAlunoAcademicamente it takes acaoMenu rather than verificarAdaptacaoSobreposicao, so
	 * the two reopening methods are not interchangeable.
	 */
	String reabrirAlunoAcademicamenteMensagemErro(DataMap dados, boolean acaoMenu);

	/**
	 * Reabre alunos 
	 * @param dados DataMap
	 * @param verificarAdaptacaoSobreposicao 
	 */
	void reabrirAlunoAcademicamente(DataMap dados, boolean verificarAdaptacaoSobreposicao);

	/**
	 * Verifica o cadastro da pessoa relacionada ao aluno baseado no JSON da F-02 Cadastro do Aluno
	 * @param aluno
	 * @return List<DataMap>
	 */
	List<DataMap> obterDadosCadastrais(String aluno);

	/**
	 * Obtem codigo do Responsavel pelo Aluno.
	 * @param codAluno
	 * @return Long
	 */
	Long obtemCodPessoaResponsavelDoAluno(String codAluno);

	/**
	 * Altera a situacao das matriculas do aluno.
	 * @param aluno
	 * @param novaSituacao
	 * @param data_inicio
	 * @param data_fim
	 */
	void alterarSituacaoMatriculasDoAluno(String aluno, String novaSituacao, Date data_inicio, Date data_fim);

	/**
	 * Takes only data_conclusao, whereas alterarSituacaoMatriculasDoAluno takes both a start date
	 * and an end date.
	 */
	void alterarSituacaoDisciplinasMatriculadasOuTrancadasDoAluno(String aluno, String novaSituacao, Date data_conclusao);

	/**
	 * Bloqueia carteirinhas ativas dos alunos que não estão matriculados.
	 * @param aluno
	 * @param modulo
	 */
	void bloquearCarteirinhaAtivaDoAlunoNaoMatriculado(String aluno, String modulo);

	/**
	 * Desbloqueia carteirinhas ativas dos alunos que não estão matriculados.
	 * @param aluno
	 * @param modulo
	 */
	void desbloquearCarteirinhaAtivaDoAlunoNaoMatriculado(String aluno, String modulo);

	/**
	 * Valida se o aluno passado tem as condições para ser um formando.
	 * @param aluno
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @param cargaHoraria
	 * @param naofinanceiro
	 * @param naoFrequencia
	 * @param naoNota
	 * @param pessoa
	 * @param unidfisica
	 * @param calculaeRecalcula boolean
	 * @return boolean
	 */
	public boolean validarAlunoFormando(String aluno, String curso, String turno, String curriculo, BigDecimal cargaHoraria, Boolean naofinanceiro, Boolean naoFrequencia, Boolean naoNota,
			String pessoa, String unidfisica, boolean calculaeRecalcula);

	/**
	 * Valida se o aluno passado tem as condições para ser um formando. <br>
	 * <br>
	 * Utiliza o C2126_SITUACAO_PARA_FORMANDO e C2131_SEGRAD_MAX_AULA_PREVISTA_DATA_FINAL. <br>
	 * 
	 * @param aluno
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @return boolean
	 */
	public boolean validarAlunoFormandoModuloEnsinoBasico(String aluno, String curso, String turno, String curriculo);

	/**
	 * Efetuar o calculo de creditos/ch/notas ou recalculo de disciplinas conforme os parametros C1993_HABILITAR_ONDAS_POR_ANO_SEMESTRE / C2358_CALCULO_RECALCULO_AUTOMATICO.
	 * @param aluno
	 * @param ano
	 * @param semestre
	 */
	void executaProcedureCalculoERecalculoAluno(String aluno, Short ano, Byte semestre);

	/**
	 * Obter o total de créditos e total da horas de aula cursada do aluno.
	 * @param aluno
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @return DataMap
	 */
	public DataMap obterTotalCreditosTotalHorasAulaCursadosDoAluno(String aluno, String curso, String turno, String curriculo);

	/**
	 * Deve obter a faculdade e sigla ativos associados ao aluno.
	 * @param aluno
	 * @return DataMap
	 */
	public DataMap obterDadosFaculdadeDoAluno(String aluno);

	/**
	 * Obter informações como:
	 * - Data de criação do aluno
	 * - Curso
	 * @param aluno
	 * @param buscaDescricaoCurso
	 * @return DataMap
	 */
	public DataMap obterInformacoesGerais(String aluno, boolean buscaDescricaoCurso);

	/**
	 * Verifica se o aluno está trancado
	 * @param aluno
	 * @return DataMap
	 */
	public DataMap verificaAlunoTrancado(String aluno);

	/**
	 * Verifica se o aluno encerrado
	 * @param aluno
	 * @return DataMap
	 */
	public DataMap verificaAlunoEncerrado(String aluno);

	/**
	 * Verifica se o aluno é de intercâmbio.
	 * @param aluno
	 * @return boolean
	 */
	public boolean verificaAlunoIntercambio(String aluno);

	/**
	 * Verifica se o aluno fez matricula institucional.
	 * @param aluno
	 * @return DataMap
	 */
	public DataMap verificaMatriculaInstitucional(String aluno);

	/**
	 * Verifica a situacao do aluno.
	 * @param aluno
	 * @return String
	 */
	public String verificaSituacaoAcademica(String aluno);

	/**
	 * Realizar consulta e popular os dados para ser exibido na F-29
	 * @param aluno - Identificador do aluno
	 * @return List<DataMap>
	 */
	public List<DataMap> listarResumoFinanceiro(String aluno);

	/**
	 * Verificar se o aluno está trancado em determinado ano e semestre
	 * @param curso
	 * @param ano
	 * @param semestre
	 * @return boolean
	 */
	public boolean verificarAlunoTrancadoNoAnoSemestre(String curso, Short ano, Byte semestre);

	/**
	 * Consulta se existe o num chamada na carteira do aluno
	 * @param aluno
	 * @param anoVigente
	 * @param semestreVigente
	 * @return DataMap
	 */
	public DataMap buscaNumChamadaCarteira(String aluno, Short anoVigente, Byte semestreVigente);

	/**
	 * Obtem codigo da faculdade e codfilial do aluno da pessoa
	 * @param codPessoa
	 * @return DataMap
	 */
	public DataMap obterCursoFaculdadeAluno(Long codPessoa);

	/**
	 * Obter os dados gerais do aluno como String.
	 * @param aluno CODIGO do aluno 
	 * @return DataMap
	 */
	public DataMap obterDadosGeraisAluno(String aluno);

	/**
	 * Takes the same FiltroResumoFinanceiroTD as obterObservacoesFinanceiras but returns a List,
	 * so callers must handle zero or several entries.
	 */
	public List<DataMap> obterCursoAluno(FiltroResumoFinanceiroTD filtro);

	/**
	 * Takes no argument, so nothing in the call narrows the result by student, course or period.
	 */
	List<DataMap> listarGruposDeAlunos();

	/**
	 * Returns a boxed Boolean, unlike verificaAlunoIntercambio and verificaAlunoCancelado, which
	 * return boolean. Unboxing a null result throws NullPointerException.
	 */
	public Boolean verificaSeExisteAluno(String codAluno);

	/**
	 * Obter a unidade responsavel do aluno.
	 * @param aluno
	 * @return String
	 */
	public String obterUnidadeResponsavelAluno(String aluno);

	/**
	 * Verifica se a disciplina está presente no grupo de disciplinas eletivas.
	 * @param distAlun
	 * @param disciplina
	 * @param grupoDisciplinaEletivas
	 * @return true se a disciplina existe
	 */
	public boolean verificarDisciplinaDoAlunoNoGrupoEletivas(String distAlun, String disciplina, String grupoDisciplinaEletivas);

	/**
	 * Atualizar a situacao do aluno
	 * @param aluno
	 * @param novaSituacao
	 */
	public void alterarSituacaoDoAluno(String aluno, SituacaoAluno novaSituacao);

	/**
	 * The preferred class is passed as a plain String code, and nothing in the signature ties it
	 * to the entries returned by listarTurmasPref.
	 */
	public void alterarTurmaPreferencialDoAluno(String codAluno, String novaTurmaPreferencial);

	/**
	 * The parameter is named alunoMatriculado but is a plain student-code String, like the aluno
	 * parameters elsewhere.
	 */
	public boolean verificarCurriculoTeseDissertacaoAluno(String alunoMatriculado);

	/**
	 * Takes and returns a DiplomaTD. The signature does not fix whether the result is the same
	 * object as the argument, so callers should use the returned value.
	 */
	public DiplomaTD executaEpDadosDiploma(DiplomaTD diplomaTD);

	/**
	 * Keyed by class, discipline, subclass, year and semester, with no student argument.
	 * obterDetalhesMatricula is the per-student lookup with the same year and semester types.
	 */
	public List<DataMap> listarMatriculasTurmasSubturmas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre);

	/**
	 * One enrollment is identified by five values together: student, class, discipline, year and
	 * semester. Subclass is not among them, unlike in listarMatriculasTurmasSubturmas.
	 */
	public DataMap obterDetalhesMatricula(String aluno, String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Atualiza a OBS das parcelas que possuem ajuste 'Divida-Parcelada' para a nova observacao: [D] OBSERVACAO DO USUARIO
	 * @param aluno
	 * @param novaObservacao
	 */
	void atualizaObsFinanAluno(String aluno, String novaObservacao);

	/**
	 * Lista os códigos dos docentes da turma.
	 * @param turma
	 * @param disciplina
	 * @param ano
	 * @param semestre
	 * @return List<Long>
	 */
	public List<Long> listarCodigosDocentesDaTurma(String turma, String disciplina, Short ano, Byte semestre);

	/**
	 * Listar as Turmas Preferenciais para ser utilizado na tela M_V1_LYBMATR
	 * @return List<DataMap>
	 */
	public List<DataMap> listarTurmasPref();

	/**
	 * Reforcando as regras realizadas no U.V no cod: DisciplinaTSLC015U3.verificarLiberaExclusaoTurma
	 * @param disc
	 * @param turma
	 * @param ano
	 * @param semestre
	 * @param id_diario_orig
	 */
	public void limparDadosMatriculasDaTurma(String disc, String turma, Short ano, Byte semestre, String id_diario_orig);

	/**
	 * Transferir as matriculas da sala 1 (origem) para a sala de destino. Alguns campos são alimentados e outros
	 * limpos com o intuito de auxiliar alguma validação ou trigger posterior.
	 * @param id_diario_orig
	 * @param turma
	 * @param curric
	 * @param ID_DIARIO_DEST
	 * @param ano
	 * @param semestre
	 */
	public void transfereMatriculas(String id_diario_orig, String turma, String curric, String ID_DIARIO_DEST, Short ano, Byte semestre);

	/**
	 * Obter o nome do curso
	 * @param aluno
	 * @param curso
	 * @return String
	 */
	String obterNomeCompletoCursoAluno(String aluno, String curso);

	/**
	 * Obter a descricao (nome) da unidade fisica.
	 * @param aluno
	 * @param unidade
	 * @return String
	 */
	String obterNomeCompletoUnidFisicaAluno(String aluno, String unidade);

	/**
	 * Verifica se o aluno está cancelado.
	 * Utilizado para restringir as matrículas/insc. cancelação.
	 * @param aluno
	 * @return verdadeiro se o aluno está cancelado
	 */
	public boolean verificaAlunoCancelado(String aluno);

	/**
	 * Realiza a busca da situacao do aluno (Replica o campo RETORNO do CABEC LYaluno2)
	 * @param aluno
	 * @return String - RETORNO da consulta
	 */
	String obterSituacaoAluno(String aluno);

	/**
	 * Lista os alunos para envio de avisos.
	 */
	public List<DataMap> listarAlunosAviso(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, String codDisciplina, String turma, Short serie, String codAluno);

	/**
	 * Remover referencias de F107 vinculadas no solicitação de documento.
	 * F38 F354  F434
	 */
	public void removerReferenciasAluno(String codAluno);

	/**
	 * Buscar os alunos da instituicao que possuem pessoa relacionada e indicar se o responsavel é financeiro ou não.
	 * @param curso
	 * @param instituicao
	 * @param turno
	 * @param ano
	 * @param semestre
	 * @param serie
	 * @param nome
	 * @param pessoa
	 * @param exibirAlunosEncerrados boolean
	 * @param situacao
	 * @param tipoPessoa
	 * @param turma
	 * @param curriculo
	 * @param atributos
	 * @return List<DataMap>
	 */
	List<DataMap> buscarAlunosInstituicaoEResponsaveisPorTurnoECurriculo(String curso, Long instituicao, String turno, Short ano, String semestre, String serie, String nome, Long pessoa,
			boolean exibirAlunosEncerrados, String situacao, String tipoPessoa, String turma, String curriculo, QueryAttributes atributos);

	/**
	 * Lista de alunos  matriculados
	 */
	List<DataMap> listarAlunosMatriculados(Short Ano, Byte Semestre, String codTurno, String codCurso, String codUnidadeResp, String codFaculdade, String codDisciplina, String turma, Short Serie);

	/**
	 * Returns void and takes a path, a monitor code and a user name. calcularEalterarDistancia, by
	 * contrast, returns its outcome as a DataMap for a list of student codes.
	 */
	void executarProcessoCalculoDistanciaAlunos(List<String> listaCodAlunos, String usuario, Long idProcesso, String qtdAlunos);

	/**
	 * Método Realiza toda busca e calculo da Distancia do aluno
	 * @param alunos
	 * @return DataMap
	 */
	public DataMap calcularEalterarDistancia(List<String> alunos);

	/**
	 * Método Realiza toda busca e calculo da Distancia do aluno
	 * @param aluno
	 * @return Long
	 */
	public Long calcularEalterarDistanciaDoAluno(String aluno);

	/**
	 * Altera distancia do aluno
	 * @param aluno
	 * @param distanciaKmPostUnidEnsino
	 */
	public void alterarDistanciaDoAluno(String aluno, Long distanciaKmPostUnidEnsino);

	/**
	 * Obter os dados para exibir na seção <<aluno>>
	 * @param aluno
	 * @return DataMap
	 */
	public DataMap obterDadosDistanciaDoAluno(String aluno);

	/**
	 * Busca lista de processos executados  '=m=PROCESSO_CALCULO_DISTANCIA_ALUNOS=s='
	 * @return List<DataMap>
	 */
	public List<DataMap> listarProcessosCalculoDistanciaAlunos(String usuario);

	/**
	 * Busca e disponibiliza o arquivo para ser baixado
	 * @param tBlobId
	 */
	public DataMap obterArquivoSaidaCalculoDistanciaAlunos(Long tBlobId);

	/*Pesquisar alunos aptos na secretaria para matricula por turno, curso, nome do aluno e processo seletivo*/
	public List<DataMap> listarAlunosAtivosSecretaria(String codCurso, String turno, String curriculo, Short ano, String semestre, String unidade, String nome);

	/**
	 * Buscar na filial os alunos para matricula para a tela M_LYFTLM
	 * @param curso
	 * @param atributos
	 * @return List<DataMap>
	 */
	public List<DataMap> listarAlunosAtivosSecretaria(String curso, QueryAttributes atributos);

	/**
	 * Para o nome altera a funcionalidade para verificar o nome vindo da F544 pessoa relacionada.
	 */
	public DataMap obterDadosAdicionaisDoAluno(String codAluno);

	/**
	 * Obter os dados para ser exibido na tela M_V4_LYFMEA_ENC
	 * @param aluno
	 * @return DataMap
	 */
	public DataMap obterDadosEncerramentoDoAluno(String aluno);

	/**
	 * Obter o total de disciplinas que o aluno possui matrículas em andamento, aproveitada ou causal.
	 * @param aluno
	 * @return Long
	 */
	public Long obterTotalDisciplinasMatriculadasDoAluno(String aluno);

	/**
	 * Verificar se os dados de login do aluno (senha, senha_ok e tipo user) estão preenchidos.
	 * @return DataMap 
	 */
	public DataMap validarLoginAluno(String login, Long codPessoa, String tipoUser, List<String> unidades, List<String> Cursos, List<String> turnos, List<String> curriculos, List<String> matriz,
			List<String> situacao, List<String> turmas, Boolean pesSenha2seq, Boolean pesSenha3seq, Long tipoPessoa);

	/**
	 * Valida o CPF do aluno.
	 * @return boolean    
	 */
	public boolean validarCpfAluno(String cpf, List<String> listaSituacoesAluno, List<String> listaUnidadesEnsino, List<String> listaTiposCurso, List<String> listaCursosInclui, List<String> listaCursosExclui, List<String> listaTiposAlunoInclui, List<String> listaTiposAlunoExclui,
			Boolean matriculado, Boolean trancado, Long prazoExtensaoAcesso);

	/**
	 * Valida os períodos letivos para F-286
	 * @param instituicao
	 * @param ano Optional
	 * @return List('ano','semestre')
	 */
	public List<DataMap> listarPeriodosLetivosValidos(Long instituicao, Short ano);

	/**
	 * Recupera o ultimo Ano/Semestre de Matrícula do aluno.
	 * @param aluno
	 * @return DataMap ('ano','semestre')
	 */
	public DataMap obterUltimoPeriodoLetivoHistoricoMatricula(String aluno);

	/**
	 * Returns only a String code; obterDadosFaculdadeDoAluno returns the faculty data as a
	 * DataMap.
	 */
	String obterCodFaculdadeDoAluno(String codAluno);

	/**
	 * Everything, including the student, comes from the DataMap. inserirFlexFieldsDoAluno is the
	 * variant that receives the student code separately.
	 */
	void inserirFlexFieldsAluno(DataMap alunoFlexFieldsMap);

	/**
	 * The student code is passed apart from the map, unlike in inserirFlexFieldsAluno.
	 */
	void inserirFlexFieldsDoAluno(DataMap alunoFlexFieldsMap, String codAluno);

	/**
	 * Listar aluno para serem processados na F-786.
	 * @param curso
	 * @param turno
	 * @param serie
	 * @param UF
	 * @param pessoa
	 * @param situacao
	 * @param atributos
	 * @return List<DataMap>
	 */
	List<DataMap> listarAlunosPadaAndamentoSolicitacao(String curso, String turno, String serie, String UF, String pessoa, String situacao, QueryAttributes atributos);

	/**
	 * Verificar se o aluno possui pessoa associada e se a mesma está falecida.
	 * @param aluno
	 * @return DataMap
	 */
	DataMap verificaPessoaAssociadaIsFalecida(String aluno);

	/**
	 * Reabrir encerramento do aluno.
	 * @param dados
	 */
	void reabrirEncerramentoAluno(DataMap dados);

	/**
	 * Buscar Aluno na filial para salvar a busca na action
	 * @param unidade
	 * @param aluno
	 * @param curso
	 * @param turno
	 * @param nome
	 * @return List<DataMap>
	 */
	List<DataMap> buscarAlunoPessoaPorUnidadeEnsino(String unidade, String aluno, String curso, String turno, String nome);

	/**
	 * Verifica se o aluno existe para aquele ano e período (Sem referência a F63).
	 * @param ano
	 * @param semestre
	 * @return boolean
	 */
	boolean verificarAnoPeriodoConclusao(Short ano, Byte semestre);

	/**
	 * Alunos para encerrar
	 * @param curso
	 * @param turno
	 * @param serie
	 * @param UF
	 * @param pessoa
	 * @param situacao
	 * @param nome
	 * @param ano
	 * @param semestre
	 * @param alunosMatricula
	 * @return List<DataMap>
	 */
	List<DataMap> obterDadosEncerrarFormados(String curso, String turno, String serie, String UF, String pessoa, String situacao, String nome, Short ano, Byte semestre,
			List<DataMap> alunosMatricula);

	/**
	 * Obter outra faculdade do aluno
	 * @param aluno
	 * @return DataMap
	 */
	DataMap obterOutraFaculdade(String aluno);

	/**
	 * Entidade - Ly_aluno
	 * Listas - ly_competencias_disciplina, LY_ALUNO_HAB_INST
	 * Tela - F-580/F-770
	 * @param dados
	 * @return DiplomaTD
	 */
	DiplomaTD mapearEncerramentoAlunoMapParaDiplomaTD(DataMap dados);

	/**
	 * Lista de formando para serem sugeridos com encerramento (Botao Desfazer Encerramento)
	 * @param curso
	 * @param alunosMatriculados
	 * @param turno
	 * @param serie
	 * @param UF
	 * @param ano
	 * @param semestre
	 * @return List<DataMap>
	 */
	List<DataMap> obterDadosRemoverEncerramento(String curso, List<DataMap> alunosMatriculados, String turno, String serie, String UF, Short ano, Byte semestre);

	/**
	 * ATUnidFisLy_constante (TLCaluno051) -> TLCReMaTu180
	 * @param aluno
	 * @param data
	 */
	void atualizaSituacaoMatriculaRemocaoEncerramentos(String aluno, Date data);

	/**
	 * Besides the student code it takes an external observation, a conclusion date and a name, and
	 * it returns a String.
	 */
	String atualizaVerificandoAjusteDivParcelada(String pAluno, String pCurso, Date pDtEncerramento, String pDesfazerAcertoFinanceiro);

	/**
	 * ATUnidFisLy_constante (TSLCaluno894)
	 */
	void efetuarCalculoERecalculoParaEncerramento(String codAluno);

	/**
	 * A fase anterior vai para fase seguinte
	 * Quando encerra fase curricular o próximo semestre da fase anterior deve ficar <Pendente de matrícula>
	 * com tipo de renovação <ID> e regime <Crédito>. O último semestre da fase anterior ficará com a situação <Justificada>
	 * A tabela LYFASECRBLM deve ter adicionada um registro com a fase anterior com S.HIS em 'S'.
	 * @param aluno
	 * @param curso
	 * @param data_conclusao
	 */
	void executaEncerrarFaseCurricular(String aluno, String curso, Date data_conclusao);

	/**
	 * Returns a DataMap for the student's curriculum. getTurnoCursoCurriculoDoAluno is the
	 * separate lookup documented as returning the shift/course code.
	 */
	DataMap obterCurriculoDoAluno(String codAluno);

	/**
	 * All notice data arrives in one DataMap, and nothing is returned to the caller.
	 */
	void cadastrarAvisos(DataMap listaDeAvisoDto);

	/**
	 * Takes no filter argument.
	 */
	List<DataMap> listarNecessidadesEspeciais();

	/**
	 * Faz verificações para ver se o aluno pode efetuar a inscrição de disciplinas em determinada turma
	 * @param aluno
	 * @param ano
	 * @param semestre
	 * @return String
	 */
	String statusIngresso(String aluno, Short ano, Byte semestre);

	/**
	 * Filters on unit and UF as well as course, shift and curriculum. All five are String, so the
	 * compiler does not catch a wrong argument order.
	 */
	public List<DataMap> listarAlunosPorCursoTurnoCurriculo(String curso, String turno, String curriculo, String unidade, String UF);

	/**
	 * Takes no argument, so there is no student or period filter.
	 */
	List<DataMap> listarTiposIngresso();

	/**
	 * Returns the generated code as a String; its only input is the DataMap.
	 */
	String geraCodigoAluno(DataMap alunoMap);

	/**
	 * Takes the same single student-code argument as listarBoletosPendentesMultasBiblioteca and
	 * qtdBoletosPendentes.
	 */
	List<DataMap> listarMultasBiblioteca(String idAluno);

	/**
	 * The count comes back as a BigDecimal. BigDecimal.equals also compares scale, so 2 and 2.0
	 * are not equal under equals; compare with compareTo.
	 */
	public BigDecimal qtdBoletosPendentes(String codAluno);

	/**
	 * Takes the same single student-code argument as listarMultasBiblioteca and
	 * qtdBoletosPendentes.
	 */
	List<DataMap> listarBoletosPendentesMultasBiblioteca(String idAluno);

	/**
	 * Buscar os alunos da instituicao que possuem pessoa relacionada e indicar se o responsalvel é financeiro ou não.
	 * @param turno
	 * @param instituicao
	 * @param curso
	 * @param ano
	 * @param semestre
	 * @param matricula
	 * @param nome
	 * @param pessoa
	 * @param exibirAlunosEncerrados boolean
	 * @param atributos
	 * @return List<DataMap>
	 */
	List<DataMap> listarAlunosDaInstituicaoSemVW(String turno, Long instituicao, String curso, Short ano, String semestre, String matricula, String nome, Long pessoa, boolean exibirAlunosEncerrados,
			QueryAttributes atributos);

	/**
	 * Consulta para obter os alunos que não estão matriculados.
	 * @param serie
	 * @param UF
	 * @return List<DataMap>
	 */
	List<DataMap> listarAlunosNaoMatriculados(String serie, String UF);

	/**
	 * Returns the student's physical-unit data as a DataMap.
	 * atualizarLatitudeLongitudeUnidadeFisicaDoAluno takes a DataMap for the unit when writing
	 * coordinates.
	 */
	DataMap obterDadosUnidadeFisicaDoAluno(String codAluno);

	/**
	 * Returns one student's address data as a DataMap.
	 */
	DataMap obterDadosEnderecoDoAluno(String codAluno);

	/**
	 * unidadefisica is a DataMap, not a code; the student is identified only by the String
	 * argument.
	 */
	void atualizarLatitudeLongitudeUnidadeFisicaDoAluno(String aluno, DataMap unidadefisica);

	/**
	 * aluno2 is a DataMap while aluno is the String code; despite the similar names they are
	 * different arguments.
	 */
	void atualizarLatitudeLongitudeAluno(String aluno, DataMap aluno2);

	/**
	 * Returns the classification for one student code as a String.
	 */
	String obterClassificacaoAluno(String codAluno);

	/**
	 * Consulta os alunos que estão matriculados na turma e na UNCURSOT
	 * @param UF
	 * @return List<DataMap>
	 */
	List<DataMap> listarAlunosMatPrematTurma(String UF);

	/**
	 * Verificar se o número da carteira tem um aluno associado.
	 * @param dados
	 */
	void alterarNumCarteira(DataMap dados);

	/**
	 * curso and turno come first, and matricula and UF come last; each pair is String, String.
	 * Swapping the values within either pair still compiles.
	 */
	List<DataMap> listarAlunosParaFiltro(String curso, String turno, Short ano, Byte semestre, String matricula, String UF);

	/**
	 * Takes one student code and returns one DataMap for notices; listarAlunosAviso is the
	 * list-returning counterpart.
	 */
	DataMap obterDadosDoAlunoParaAvisos(String aluno);

	/**
	 * Seventeen positional arguments. curso, turno, serie, UF, uptDataMow, pessoa and codCurso2
	 * are all String, and anoIng and anoPrevConc are both Short, so swapped values compile. The
	 * branch arrives both as the Long filial and as the DataMap filial2. The Boolean arguments are
	 * boxed, and unboxing a null one throws NullPointerException.
	 */
	void executaProcessoCriacaoAlunosLote(String curso, Long filial, String turno, String serie, String UF, Short anoIng, Short anoPrevConc, Byte semIng, String uptDataMow, String pessoa,
			String codCurso2, Boolean isRemove, TipoMatricula natureza, Boolean isNew, TipoResponsavelFinanceiroEnum local, DataMap filial2, Boolean turma2);

	/**
	 * Takes a single String filter, with the same shape as listarProcessosCalculoDistanciaAlunos.
	 */
	List<DataMap> listarProcessosCriacaoAlunosLote(String codUsuario);

	/**
	 * Obter a situacao financeira do aluno para ser utilizada como referencia nos campos financeiros da F-02
	 * @param aluno
	 * @param turno
	 * @param serie
	 * @param UF
	 * @param ano
	 * @param semestre
	 * @return String
	 */
	String verificaSituacaoFinanceira(String aluno, String turno, String serie, String UF, Date ano, Date semestre);

	/**
	 * Verificar se o aluno está trancado ou encerrado para reabrir um determinado aluno.
	 * @param aluno
	 * @return String
	 */
	String obterSituacaoTrancadoEncerradoAluno(String aluno);

	/**
	 * Takes the same two-argument shape as alterarSenhaAluno; only cadastrarNovaSenhaAluno also
	 * receives a confirmation.
	 */
	void resetSenhaAluno(String login, String path);

	/**
	 * The only password method here that also receives a confirmation value alongside the
	 * password.
	 */
	void cadastrarNovaSenhaAluno(String aluno, String senha, String repeticaoSenha);

	/** Retorna o aluno correspondente aos parâmetros informados. Parâmetros
	 *  que não foram preenchidos não serão utilizados de critérios.
	 *  
	 * @param codPessoa
	 * @param curso
	 * @param turno
	 * @param serie
	 * @return Aluno correspondente aos parâmetros ou null caso não exista.
	 */
	Ly_aluno obterAlunoPorPessoaCursoTurnoCurriculo(Long codPessoa, String curso, String turno, String serie);

	/** Verifica se existe alguma matrícula, pré-matrícula, ou espera para
	 * a pessoa com codPessoa no curso, turno, ano e semestre fornecidos. 
	 * Qualquer parâmetro que seja null/0/empty é desconsiderado como restrição.
	 * 
	 * @param codPessoa
	 * @param curso
	 * @param turno
	 * @param ano
	 * @param semestre
	 * @return se existe pelo menos uma matrícula, pré-matrícula, ou espera
	 */
	Boolean existeMatriculaPreMatriculaEsperaPessoa(Long codPessoa, String curso, String turno, Short ano, Byte semestre);

	/**
	 * Efetiva sobre o aluno informado as regras de negócio relativas à
	 * operação que esteja sendo executada
	 * 
	 * @param codAluno Aluno considerando que já tenha sido alterado
	 * @param dados Representa os objetos que estão ligados ao aluno
	 * @param tipoValidacao Operação: Inclusão, Operação, Exclusão
	 */
	void efetivaRegrasNegocioAluno(String codAluno, DataMap dados, TipoValidacao tipoValidacao);
	
	/**
	 * Efetiva sobre o aluno informado as validações de campo
	 * 
	 * @param aluno
	 */
	void validaCamposAluno(Aluno aluno);

	/**
	 * Uses the same Aluno and TipoValidacao types as validaCamposAluno and
	 * efetivaRegrasNegocioAluno, plus the DataMap of related objects. TipoValidacao selects the
	 * operation being checked.
	 */
	void validaRelacionamentosAluno(Aluno aluno, DataMap alunoMap, TipoValidacao tipoValidacao);
	
	/**
	 * Obter lista para ser exibido na tabela F940
	 * 
	 * @return List<DataMap>
	 */
	public List<DataMap> listarMotivosTAC();

	/**
	 * obter o aluno para executar o execConsultaAlunoPessoa do FSLCAcadAD.
	 * @param matricula
	 * @param codPessoa
	 * @return DataMap
	 */
	DataMap listarDadosAluno(String matricula, Long codPessoa);
	
	
	/**
	 * Libera a alteração para dados academicos do aluno de acordo com o parâmetro  C2202_CALCULO_RECALCULO_AUTOM_DADOS_ACAD
	 * @param aluno
	 * @param curso
	 * @return DataMap
	 */
	DataMap executaEPPermiteAlterDadosAcad(String aluno, String curso);
	
	
	/**  
	 * Obter a lista paro ser utilizada no LOV
	 * @param matricula
	 * @param aluno
	 * @return List<DataMap>
	 */
	List<DataMap> listarAlunosResp(String matricula, String aluno);
	
	
	/**
	 * Obter dados básicos do aluno para utilizar no CABEC cujo o único dado que vem do usuario eh a matricula
	 * @param aluno
	 */
	DataMap obterDadosAluno(String aluno);
}
