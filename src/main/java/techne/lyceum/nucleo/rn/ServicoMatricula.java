package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.DadosMatriculaTD;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;

/**
 * Service contract for matrícula operations. Across this interface, ano is a Short and semestre is
 * a Byte. A Byte holds -128 to 127, and a four-digit year fits in a Short.
 */
public interface ServicoMatricula {

	/**
	 * Retorna informações sobre bloqueio de usário do tipo 1 da tabela Ly_bloq_servico_aluno.
	 * */
	public Boolean bloqueiaMatricula(
		String codAluno		
	);
	
	/**
	 * Insere informações sobre bloqueio de usário na tabela Ly_bloq_servico_aluno com tp_bloqueio_servico 1.
	 * */
	public void insereBloqueioMatricula(
		String codAluno, String motivo
	);

	/**
	 * Método Retorna serie e grade para matricula do aluno>
	 * @param codAluno
	 *            String alunoExiste - aluno.CODIGO
	 * @param ano
	 *            Short - anoLetivoEscolar.CODIGO
	 * @return DataMap - campos da query: CODIGO,CODSERIE,CODGRADE,ANO,SEMESTRE,
	 *         CODCURSO, CODUNIDADE,TURNO, STATUS,FLTOBRIGATORIA,MAXEMBLOCO,
	 *         CARGAHOR_TOTAL,CARGAHOR_SERIE,CONCEITO,QTDDISCMEDIA.
	 * @exception Nada
	 *                     a declarar.
	 */
	public DataMap obterSerieGrade(
		String codAluno,Short ano
	);

	/**
	 * Método Retorna bolsistas PROUNI em um ano/semestre do aluno.
	 * @param ano
	 *            Short - anoLetivoEscolar.CODIGO
	 * @param semestre
	 *            Byte - semestreEscolar.CODIGO
	 * @param codAluno
	 *            String alunoExiste - aluno.CODIGO
	 * @return DataMap - campos da query: VALORBOLSA, DTINICIOBOLSA.
	 * @exception Nada
	 *                     a declarar.
	 */
	public DataMap obterBolsaProuni(
		Short ano, Byte semestre, String codAluno
	);

	/**
	 * Método Remove disciplinas da grade do aluno.
	 * @param codAluno
	 *            String alunoExiste - aluno.CODIGO
	 * @exception Nada
	 *                     a declarar.
	 */
	public void podeRemoverDisciplina(
		String codAluno, String codDisciplina, String codCurso, 
		Long codigoAlunoDisciplina
	);

	/**
	 * Takes only the aluno code, with no year or semester to narrow the period.
	 */
	public DataMap buscaPeriodoLetivoAluno(
		String codAluno
	);
	
	/**
	 * Método Retorna disciplinas incluidas na matrícula (Matrícula Avulsa no caso 
	 * de Ensino Básico)
	 * @param codAluno
	 *            String alunoExiste - aluno.CODIGO
	 * @param ano
	 *            Short - anoLetivoEscolar.CODIGO
	 * @param semestre
	 *            Byte - semestreEscolar.CODIGO
	 * @return DataMap - campos da query: CODIGO,
	 *         DTHR_ULTIMA_ALTERACAO,USUARIO_LOGIN,NUMERICAOPERACAO. 
	 * @exception Nada
	 *                     a declarar.
	 */
	public DataMap obterTotalDisciplinasIncluidas(
			String codAluno, String codDisciplina, Short ano, Byte semestre
	);	
	
	/**
	 * Keyed by the aluno code alone.
	 */
	public DataMap obterDadosAluno(String codAluno);
	
	/**
	 * Identifies the student by codigoPessoa, a Long, rather than by the String aluno code used
	 * elsewhere.
	 */
	public DataMap verificarMatriculaAvulsa(Long codigoPessoa, Short ano, Byte semestre);

    /**
     * Returns a Boolean wrapper, so the result may be null as well as true or false. codUnidade
     * and codTurno are both Strings, so swapping them still compiles.
     */
    public Boolean verificarSeExisteMatriculaOuHistorico(String codAluno, Short ano, Byte semestre, String codUnidade, String codTurno);
    
    /**
     * Takes the same three arguments, in the same order, as obterDadosPreMatriculaGradeAluno.
     */
    public DataMap obterPreMatriculaGradeAluno(String codAluno, Short ano, Byte semestre);
    
	/**
	 * Takes the same three arguments, in the same order, as obterPreMatriculaGradeAluno.
	 */
	public DataMap obterDadosPreMatriculaGradeAluno(String codAluno, Short ano, 
			Byte semestre);

	/**
	 * codCurso comes before matricula here, the reverse of the aluno-first order used in most
	 * methods. Both are Strings, so a swap compiles silently.
	 */
	public DataMap obterDadosAlunoEResponsavelEnsinoBasico(
			String codCurso, Short ano, Byte semestre, String matricula
	);

	/**
	 * This is the variant without ano and semestre. codCurso also comes first here.
	 */
	public DataMap obterDadosAlunoEResponsavel(
			String codCurso, String matricula
	);
	
	/**
	 * Keyed by a Long pessoa code, not by the aluno code.
	 */
	public DataMap obterDadosPessoa(Long codPessoa);
	
	/**
	 * Returns a BigDecimal, so monetary values keep exact decimal digits.
	 */
	public BigDecimal obterValorServico(String codAluno, Short ano, Byte semestre);
	
	/**
	 * The following methods each take only the aluno code, with no period argument.
	 */
	public DataMap obterDadosCursoCurriculoAluno(String codAluno);
	
	/**
	 * Takes only the aluno code.
	 */
	public DataMap obterServicoDisciplinaGradeAluno(String codAluno);
	
	/**
	 * Takes only the aluno code.
	 */
	public DataMap obterSerieCalculoGrade(String codAluno);
	
	/**
	 * Takes only the aluno code.
	 */
	public DataMap obterSerieCalculoGradeEletivas(String codAluno);
	
	/**
	 * Takes only the aluno code.
	 */
	public DataMap obterSerieCalculoMatricula(String codAluno);
	
	/**
	 * Takes only the aluno code.
	 */
	public DataMap obterSerieCalculoPreMatricula(String codAluno);
	
	/**
	 * ano comes before the aluno code here, unlike most methods in this interface.
	 */
	public DataMap obterDadosSerieAluno(Short ano, String codAluno);
	
	/**
	 * Keyed by codCurso, not by aluno.
	 */
	public DataMap obterServicoCurriculoAluno(String codCurso);
	
	/**
	 * Follows the usual order of aluno, ano and then semestre.
	 */
	public DataMap obterCustoUnitario(String servico, Short ano, Byte semestre);
	
	/**
	 * Método Retorna o grau de parentesco entre 
	 * um Aluno e um Responsável
	 */
	public DataMap obterParentescoAlunoResponsavel(
        Long pessoaAluno, Long pessoaResponsavel
    );
	
	/**
	 * Método Verifica se o aluno está matriculado em por Ensino Básico
	 */
	public Boolean verificaAlunoEnsinoBasico(
			String codAluno, 
			Short ano,
			Byte semestre,
			String matriculaOuPreMatricula 
	);
	
	/**
	 * disciplinaBase is a Boolean wrapper and may be passed as null. codTurno comes last.
	 */
	public DataMap buscarDadosAlunoResponsavel(String matricula,Short ano,
			Byte semestre,Boolean disciplinaBase,String codTurno);

	/**
	 * Método Verificar dados pessoais do Responsável
	 */
	public void verificarDadosPessoaisResponsavel(
		DataMap dadosAlunoResponsavel
	);
	
	/**
	 * Método Retorna dados da solicitação de serviço conforme parâmetros da 
	 * consulta
	 * @param matricula
	 *            String matriculaAluno - matricula de aluno
	 * @param dataInicio
	 *            date dataInicioConsulta.
	 * @param dataFim
	 *            date dataFimConsulta.
	 * @param codSerie
	 *            String serieAluno.
	 * @return List<DataMap>
	 * @exception Nada
	 *                     a declarar.
	 */
	public List<DataMap> listarSolicitacaoServico(
			String matricula,
			Date dataInicio,
			Date dataFim,
			String codSerie
	);
	
	
	/**
	 * Método Retorna os alunos de uma serie específica
	 * @param codSerie
	 *            String serieAluno.
	 * @return List<DataMap>
	 * @exception Nada
	 *                     a declarar.
	 */
	public List<DataMap> listarAlunoSerie(
		String codSerie
	);
	
	/**
	 * Busca as matrículas do tipo institucional (cursos -1 e 0) que o aluno
	 * possui.
	 * 
	 * @param codAluno O Código do Aluno
	 * @return A lista de Cursos em que o Aluno possui Matrícula na Situação
	 * 'Institucional'
	 */
	public List<DataMap> listarMatriculasInstitucional(String codAluno);
	
	/**
	 * Busca se tem MatGrade para o aluno no determinado período.
	 * 
	 * @return true se o aluno tem Matgrade em determinado período, caso contrário, false
	 */
	public boolean verificaMatriculaExistente(String codAluno, Short ano, Byte periodo);
	
	/**
	 * Autoriza que o aluno se matricule sem obedecer matrizes de progressão.
	 * @param autorizar True para permitir o procedimento, caso contrario false
	 */
	public void autorizarMatriculaSemProgressao(ContextoTD contexto, ConfigMatricula configuracao,Boolean autorizar);
	
	/**
	 * Insere auditoria para o aceite/cancelamento de solicitação de alteração de 
	 * matrícula
	 * @param mensagem
	 *            String textoAddAuditoria.
	 * @exception Nada
	 *                     a declarar.
	 */
	public void inserirAuditoriaAceite(
		String mensagem, Short ano, Byte semestre, Boolean origemServicoIntegracao
	);
	/**
	 * Verifica se o aluno tem requerimento de alteração de matrícula ativo. 
	 */
	public String obterRequerimentoMatriculaAluno(
		String codAluno, String codCurso, Short ano, Byte periodo, String tipoMatricula, boolean secretaria
	);
	/**
	 * Verifica se o curso tem alguma configuração para requerimento de transferencia de turno
	 */
	public boolean checarConfiguracaoRequerimento(
		String codCurso
	);
	
	/**
	 * Retornar informações como matrícula e nome do aluno
	 * 
	 * @param codCurso Código do curso
	 * @param codTurno Código do turno
	 * @param ano Ano
	 * @param semestre Semestre
	 */
	public List<DataMap> obterInformacoesAlunosMatricula(
		String codCurso, String codTurno, Short ano, Byte semestre
	);
	
	/**
	 * Obtém Dados de uma Matricula
	 * @param codAluno Código do Aluno
	 * @param codTurno Código do Turno
	 * @return Map com dados da matricula
	 */
	public DataMap verMatricula(
		String codAluno, String codTurno
	);
	
	/**
	 * Both filter lists are Strings. This is the list form of filtering, unlike the varargs used
	 * in the DAO interfaces.
	 */
	public List<DataMap> listarMatriculas(
		Short ano, Byte semestre, String codDisciplina, String codTurma,
		List<String> listaCodigosAlunos, List<String> listaSituacoesMatricula
	);
	
	/**
	 * retornarCurricular is a primitive boolean, so it can never be null.
	 */
	public List<DataMap> listarMatriculasDoAluno(String codAluno,
		Short ano, Byte semestre, String codCurso, String codTurno,
		boolean retornarCurricular
	);

	/**
	 * Retorna se o aluno possui dívida da Taxa de Matrícula de algumas Unidades
	 * Físicas/Semestres Letivos
	 * @param codAluno O Código do Aluno
	 * @param ano Ano
	 * @param semestre Código do Semestre
	 * @return True se o aluno tiver dívida, caso contrário, false.
	 */
	public Boolean possuiDividaDeMatricula(String codAluno, Short ano, Byte semestre);

	/**
	 * Lista todos os tipos de Aprovação
	 * @return
	 */
	public List<DataMap> listarTipoAprovacao() ;

	/**
	 * Busca as disciplinas eletivas pertencentes a uma turma específica.
	 */
	public List<DataMap> listarGrupoEletivas(String aluno, String disciplina, String grupo);
	
	/**
	 * Verifica se o aluno possui matrícula ativa sem situação de término de curso. 
	 * 
	 * @param codAluno
	 * @return
	 */
	public boolean verificaSeAlunoPossuiMatriculaAtiva(String codAluno);
	
	/**
	 * Efetua matrícula efetuando somente um update na Ly_matrícula.
	 * @param dados
	 */
	public void matriculaUpdateSimplificado(DadosMatriculaTD dados);

	/**
	 * 
	 * Listar o débito de matricula/efetivação do ensino básico para uma série
	 * 
	 * @param codSerie Série 
	 * @param ano Ano 
	 * @param semestre Semestre
	 * @return List<DataMap>
	 */
	public List<DataMap> listarDebitoGeradoParaSerie(
			String codSerie, Short ano, Byte semestre);

	/**
	 * Verifica se existe registro de Ly_det_matricula associado a uma matrícula.
	 * @param codMatricula
	 */
	public Boolean verificarSeExisteSituacaoDetalheMatricula(String codMatricula);

	
	/*===== Matrícula Update Simplificado ====*/
	
	public void alterarSituacaoMatricula(Ly_matricula matriculaVelha, Ly_matricula matriculaNova);
	/**
	 * Works on DataMap values rather than Ly_matricula entities. All three flags are Boolean
	 * wrappers, so each one can be null.
	 */
	public void alterarDadosMatricula(DataMap matriculaNova, DataMap matriculaAntiga, Boolean permiteAlteracaoForaPeriodoLetivo, Boolean confirmaExclusaoDebitoDisciplinaCobrancaSerie, Boolean confirmaExclusaoDebitoDisciplinaCobrancaSeparada);	
	/**
	 * Takes a single matrícula entity.
	 */
	public void verificaChoqueHorarioMatricula(Ly_matricula lyMatriculaNova);
	/**
	 * The transfer data is passed next to the matrícula entity.
	 */
	public void verificaChoqueHorarioTransferenciaTurma(Ly_matricula lyMatriculaNova, TransferenciaTurmaTD transferencia);
	/**
	 * isTransferenciaTurno is a primitive boolean, so it is always either true or false.
	 */
	public void matriculaInsert(Ly_matricula matricula, boolean isTransferenciaTurno);
	/**
	 * Takes no arguments.
	 */
	public List<DataMap> listarSituacaoMatricula();
	/**
	 * Takes the old entity first and the new one second, as alterarSituacaoMatricula does.
	 */
	public void matriculaUpdate(Ly_matricula matriculaNova, Ly_matricula matriculaVelha);
	
	/**
	 * Remove as matrículas de um aluno associado a um periodo letivo. Deve ser utilizada
	 * exclusivamente para corrigir matrículas.
	 * 
	 * @param matricula 
	 * @param ano
	 * @param semestre
	 * @param codTurno
	 */
	public void matriculaExclusao(
		String matricula, 
		Short ano, 
		Byte semestre, 
		String codCurso, 
		String codTurno, 
		Boolean removerNotas, 
		Boolean removerFaltas, 
		Boolean removerHistorico,
		Boolean removerDebitos
	);
	
	/**
	 * Obtém a matrícula de um aluno em um certo periodo letivo
	 * 
	 * @param codAluno
	 * @param ano
	 * @param semestre
	 * @param codCurso
	 * @param codTurno
	 * @return
	 */
	public Ly_matricula obterMatricula(
		Short ano, Byte semestre, /*PK*/String codAluno, /*PK*/
		String codCurso, String codTurno
	);
	
	/**
	 * Returns Ly_hist_matgrade entities, not DataMap rows.
	 */
	public List<Ly_hist_matgrade> listarHistoricoSituacao(String aluno);
	
	/**
	 * Lista as possíveis causas para o trancamento de matrículas.
	 * 
	 * @return
	 */
	public List<DataMap> listarMotivosTrancamento();
	
	/**
	 * 
	 * Lista as possíveis causas 
	 * 
	 */
	public List<DataMap> listarCausasTrancamento();
	
	/**
	 * Lista todas as faltas registradas nos históricos de matrículas de uma intervalo de períodos letivos.
	 * 
	 * @param matricula Código do aluno a ser pesquisado.
	 * @param anoInicio O ano inicial do intervalo de períodos.
	 * @param anoFinal O ano final do intervalo de períodos.
	 * @param codSemestre O código do semestre final do intervalo de períodos.
	 * @return A lista de faltas dos períodos letivos selecionados.
	 */
	public List<Ly_falta_histmatr> listarTodasFaltasHistmatr(
		String matricula, Short anoInicio, Short anoFinal, Byte codSemestre, String codCurso
	);
	
	/**
	 * Lista todas observações registradas nos históricos de matrículas de um intervalo de períodos letivos.
	 * 
	 * @param matricula Código do aluno a ser pesquisado.
	 * @param anoInicio O ano inicial do intervalo de periódos letivos.
	 * @param anoFinal O ano final do intervalo de períodos.
	 * @param codSemestre O código do semestre final do intervalo de períodos.
	 * @return A lista de observações dos períodos letivos selecionados.
	 */
	public List<Ly_nota_obs_histmatr> listarTodasNotasObsHistoricoDoAluno(
		String matricula,  /*>=*/Short anoInicio, /*<=*/Short anoFinal,/*<=*/ 
		Byte codSemestre, String codCurso
	);
	
	/**
	 * Lista as matrículas de um aluno em um certo ano e semestre letivos.
	 * 
	 * @param codAluno O código do aluno.
	 * @param ano O ano do periodo letivo.
	 * @param semestre 
	 * @return
	 */
	public List<DataMap> obtemMatriculas(/*PK*/String codAluno, String codCurso, String codTurno, /*PK*/Short ano, /*PK*/Byte semestre);
	/**
	 * Lista o período letivo que o aluno está matriculado, conforma o status das matrículas 
	 * no parâmetro.
	 */
	public List<DataMap> obtemMatriculadasPorSituacoes(String aluno, List<String> situacoes);
	
	/**
	 * Lista os períodos letivos em que o aluno está matriculado
	 */
	public List<DataMap> obtemAnoSmestreQueAlunoEstaMatriculado(String aluno);
	
	/**
	 * Obtém a quantidade de alunos matriculados em um período letivo para uma dada série e unidade
	 * 
	 * @param codSerie O código da série
	 * @param codUnidade O código da unidade física 
	 * @return A quantidade de alunos matriculados
	 */
	public long obterQtdeAlunosMatriculadosDoPeriodo(
		Short ano, Byte semestre, 
		String codSerie, String codCurso,
		String codTurno, String codUnidade,
		String codCurriculo, Short anoInicio, 
		String situacao
	);
	
	/**
	 * Takes the same nine arguments, in the same order, as matriculaExclusao, but returns a String
	 * instead of nothing.
	 */
	public String matriculaExclusaoRetornaMensagemErro(
			String codAluno, 
			Short ano, 
			Byte periodo, 
			String codDisciplina, 
			String codTurma, 
			Boolean verificaLimitesCreditos, 
			Boolean verificaPlanoEstudo, 
			Boolean verificaPreRequisitos,
			Boolean removeMatriculaComDivida
	);

	/**
	 * Desfaz a operação de trancamento de matrícula por curso de um aluno em um intervalo de datas. 
	 * Caso a matrícula já data para reativações futuras, porém o aluno não pode ser reativado ainda e 
	 * deve sair do presumido de trancado. 
	 * 
	 * @param matricula A matrícula do aluno.
	 * @param inicioTrancamento Intervalo inicial de trancamento das matrículas.
	 * @param fimTrancamento Intervalo de fim de trancamento das matrículas.
	 * @param predicionarRetorno Uma data para contar para pode ser reativado. Caso o valor seja nulo, o sistema deve calcular com data atual.
	 */
	public void desfazerTrancamentoCursoPorIntervaloData(
		/*PK*/String matricula, /*>=*/Date inicioTrancamento, /*<=*/Date fimTrancamento, /*Nullable*/ Date predicionarRetorno
	);
	
	/**
	 * Obtém informações de uma certa unidade para que ela possa ser encerrada.
	 * 
	 * @param codTurno Código do Turno.
	 * @return Dados cabíveis a marcação de presença das faltas dos alunos dos cursos deste turno da unidade.
	 */
    public List<DataMap> obterInfoEncerramento(	String codTurno, String codUnidade);

    /**
     * The reference date comes from the caller.
     */
    public List<DataMap> obtemAlunosCalculoCRPorTurmaPref(Date dataInicio, String listaGrupoCurso, String listaFaculdadeCurso);
    
    /**
     * ordem is a Short and identifies which historical record is checked.
     */
    public Boolean verificarSeExisteHistFaculdadeParaHistorico(String codAluno, Short ordem);
    
    /**
     * Takes two years, ano and anoFinal, but only one semestre.
     */
    public Short consultarOrdemHistMatricula(String matricula, Short ano, Short anoFinal, Byte semestre, String codCurso);
    
    /**
     * Insere o historico faculdade do aluno.
     */
    public void inserirHistoricoFaculdade(String codAluno, Short ordem, String codFaculdade);
    
    /**
     * Muda a situação de uma matrícula dependendo do contexto do Sistema do atual ano/segmento.
     * 
     * @param codAluno O aluno a ter a situação da matrícula alterada.
     */
    public void confirmarPreMatricula(
        	String codAluno, Short ano, Byte semestre, String codCurso,
        	String codTurno, boolean salvarLogs, Boolean cursoSeriado
        );
    
    /**
     * Verifica se existe uma restrição de horário para uma unidade física de um aluno.
     */
	public List<DataMap> listarUnidadesFisicasComRestricaoAluno(
		String aluno, boolean restringirUnidadeAluno
	);
	
	/**
	 * alunoAEC is a primitive boolean, as in listarUnidadesFisicasComRestricaoAluno.
	 */
	public List<DataMap> listarTurnosComRestricaoAluno(String codAluno, boolean alunoAEC);
	
	/**
	 * Efetiva a matrícula do aluno (do Ensino Básico), alterando a sua situação de 'Pré-matrícula' para
	 * 'Operacional'.
	 * 
	 * @param codAluno O código do aluno.
	 * @param anoLetivo O ano letivo do aluno.
	 * @param semestre O semestre letivo do aluno.
	 * @param validar Indica se devem ser utilizados os validadores da matrícula simplificada
	 */
	public void efetivaPreMatricula(
		String codAluno, Short anoLetivo, Byte semestre, boolean validar
	);
	
	/**
	 * Remove a possível pré-matrícula de um aluno.
	 * 
	 * @param codAluno O código do aluno.
	 * @param anoLetivo O ano letivo do aluno.
	 * @param semestre O semestre letivo do aluno.
	 * @param codTurno O código do turno da matrícula.
	 */
	public void removeMatriculaPreMatriculaEB(
		/*PK*/String codAluno, /*PK*/Short anoLetivo, /*PK*/Byte semestre, 
		/*PK*/String codTurno
	);
	
	/**
	 * Insere uma entidade matrícula em estado pré-matrícula. 
	 * Para casos excepcionais, como posicionamento ou transferência, 
	 * deve-se passar uma série específica.
	 */
	public void insereMatriculaPreMatriculaEB(
		String aluno, Short ano, Byte periodo, 
		String tipoMatricula, String curso, String turno,
		String curriculo, String unidadeFisica, String turma,
		Long gradeID, Short serie,
		String numCarteira, boolean utilizaNumChamadaCadastroAluno
	);
	
	/**
	 * Efetiva a entrega dos documentos do aluno e já habilita o segundo boleto  da parcela da matrícula.
	 */
	public void entregarDocumentosPreMatriculaEB(
		String aluno, Short ano, Byte periodo, 
		boolean entregouDoc
	);
	
	/**
	 * Remove uma matrícula por conta da injeção da matrícula. Ela somente injeta o aluno efetivado, não gerando
	 * uma matrícula associada. Desta forma, caso exista uma matrícula, o processo deve removê-la e registrar a
	 * operação de remoção.
	 * 
	 * @param matriculaEntidade Dados da matrícula, que deve sobreposta pela injeção da matrícula.
	 */
	public void matriculaInsertEB(Ly_matricula matriculaEntidade);
	
	/**
	 * Atualizar o sinalizador que indica se a matrícula possui uma imagem relacionada.<br>
	 * Indica que a matrícula possui uma imagem quando o número de horas > 1
	 */
	public void atualizaComposicaoImagem(
		Ly_matricula matricula, boolean ehInsercao
	);
}
