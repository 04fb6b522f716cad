package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * This service answers queries about a student: elective membership, general information, credit
 * and hour totals, and locked or closed status.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {
    private Repositorio repositorio;

    private ServicoOpcoes servicoOpcoes;

    private ServicoDisciplina servicoDisciplina;

    @Autowired
    private ServicoAlunoDAO servicoAlunoDAO;

    /*
     * Verifica se a disciplina informada pertence ao grupo de eletivas da grade do curso,
     * currículo e turno do aluno.
     * 
     * @param codAluno
     * @param codGrupoEletivas
     * @param codDisciplina
     * 
     * @requires ly_grade_eletivas, grupo_disc, disciplina, curso, curriculo e turno
     * @effects Verificará se a disciplina está cadastrada na grade do curso, currículo e turno em eletivas para o aluno.
     * 
     * @return true se a disciplina está cadastrada na grade do curso, currículo e turno.
     *         false, se a disciplina não está cadastrada na grade do curso, currículo e turno.
     * 
     * @throws LyceumException
     *             Possíveis Exceções lançadas:
     *             (1) Algum dos parâmetro do método não for informado.
     */
    @Override
    public boolean verificarDisciplinaDoAlunoNoGrupoEletivas(String codAluno, String codGrupoEletivas, String codDisciplina) {
        // All three fields are validated into the same exception before it is raised, so one call
        // can report every missing field together.
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
        Validacoes.validarCampoObrigatorio(codGrupoEletivas, "Código do Grupo de Disciplinas Eletivas", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);

        // Any grid row sharing the student's course, curriculum and shift with the given group and
        // discipline makes the result true.
        String consulta = "SELECT 1 " +
                          "FROM LY_GRADE_ELETIVAS G, LY_ALUNO A " +
                          "WHERE A.CURSO = G.CURSO AND A.CURRICULO = G.CURRICULO " +
                          "AND A.TURNO = G.TURNO " +
                          "AND A.ALUNO = :codAluno " +
                          "AND G.GRUPO_DISC = :codGrupoEletivas " +
                          "AND G.DISCIPLINA = :codDisciplina ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("codGrupoEletivas", codGrupoEletivas);
        params.put("codDisciplina", codDisciplina);

        return this.repositorio.existeRegistroSql(consulta, params);
    }

    
    /*
     * Verificar se existe matrícula avaliada do aluno
     *
     * @param codAluno
     *
     * @requires LY_MATRICULA
     * @effects verifica e retorna verdadeiro ou falso.
     *
     * @return Retornar true se a matrícula tem propriedade 'Aprovado', 'Rep Freq' ou 'Rep Nota':
     *         Retornar false se a matrícula não tem a propriedade 'Aprovado', 'Rep Freq' ou 'Rep Nota'
     *
     */
    private boolean verificarMatriculaAvaliadaDoAluno(String codAluno){
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        // Only enrollments already evaluated count here: passed, or failed by attendance or by
        // grade.
        String consulta = "select 1 from LY_MATRICULA "
        + "WHERE ALUNO = :codAluno AND SIT_MATRICULA in (:aprovado, :reprovadoPorFrequencia, :reprovadoPorNota) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        // These status texts must match the stored SIT_MATRICULA values exactly.
        params.put("aprovado", "Aprovado");
        params.put("reprovadoPorFrequencia", "Rep Freq");
        params.put("reprovadoPorNota", "Rep Nota");
        return repositorio.existeRegistroSql(consulta, params);
    }

    /*
     * Verifica se existem notas lançadas para os filtros informados.
     * Filtros nulos não restringem a consulta.
     */
    private boolean verificarRegistrosNotas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre){
        // Each filter applies only when its parameter is non-null. With every parameter null, any
        // row in LY_NOTA makes this return true.
        String consulta = "SELECT 1 FROM LY_NOTA " +
                          "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
                          "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +
                          "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null)) " +
                          "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +
                          "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        return repositorio.existeRegistroSql(consulta, params);
    }

    /*
     * Verifica se existem matrículas para os filtros informados.
     * Filtros nulos não restringem a consulta.
     */
    private boolean verificarRegistrosMatriculas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre){
        // This uses the same null-means-any rule as the grade check, applied to LY_MATRICULA.
        String consulta = "SELECT 1 FROM LY_MATRICULA " +
                          "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
                          "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +
                          "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null)) " +
                          "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +
                          "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        return repositorio.existeRegistroSql(consulta, params);
    }

    /*
     * DESCRIÇÃO: Permitir apresentar as informações mais relevantes sobre o aluno
     * para o usuário. Para o Ensino Superior/Profissionalizante são incluídos
     * créditos e horas obtidos, matriculados, necessários, faltantes e o saldo.
     * Já para o Ensino Básico são incluídos sit_matgrade, num_chamada e num_carteira.
     *
     *
     *  @param codAluno
     *
     *  @requires tabelas do Módulo Nucleo, LY_CURRICULO, LY_GRADE
     *
     *  @effects não modificará o estado do objeto.
     *
     *  @returns informações associadas ao aluno
     *
     *@throws LyceumException
     */
    @Override
    public DataMap obterInformacoesGerais(String codAluno, boolean ensinoBasico) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        BigDecimal iCreditos = BigDecimal.ZERO;

        StringBuilder consulta = new StringBuilder(" select");
        consulta.append(" a.ALUNO as aluno, ");
        consulta.append(" a.NOME_COMPL as nome, ");
        consulta.append(" c.FACULDADE as unidadeEnsino, ");
        consulta.append(" a.CURSO as curso, ");
        consulta.append(" a.TURNO as turno, ");
        consulta.append(" a.CURRICULO as curriculo,");
        consulta.append(" a.SERIE as serie,");
        consulta.append(" a.TIPO_ALUNO as tipo,");
        consulta.append(" a.TURMA_PREF as turma, ");
        consulta.append(" a.CONCURSO as concurso,");
        consulta.append(" a.SIT_ALUNO as situacao, ");
        consulta.append(" f.NOME_COMP as nomeUnidadeEnsino, ");
        consulta.append(" c.NOME as nomeCurso, ");
        consulta.append(" c.HABILITACAO as habilitacao, ");
        consulta.append(" a.CREDITOS as creditos, ");
        consulta.append(" a.UNIDADE_FISICA as unidadeFisica, ");
        consulta.append(" a.GRUPO as grupo, ");
        consulta.append(" a.ANO_INGRESSO as anoIngresso, ");
        consulta.append(" a.SEM_INGRESSO as semestreIngresso, ");
        consulta.append(" a.CANDIDATO as candidato, ");
        consulta.append(" a.TIPO_INGRESSO as tipoIngresso, ");
        consulta.append(" a.DT_INGRESSO as dataIngresso, ");
        consulta.append(" a.PESSOA as pessoa, ");
        consulta.append(" a.NUM_CHAMADA as num_chamada, ");
        consulta.append(" f2.nome_comp as nomeUnidadeFisica ");
        consulta.append(" from LY_ALUNO a");
        consulta.append(" inner join LY_CURSO c on a.CURSO = c.CURSO ");
        consulta.append(" inner join LY_FACULDADE f on f.FACULDADE = c.FACULDADE ");
        consulta.append(" left join LY_FACULDADE f2 on f2.FACULDADE = a.UNIDADE_FISICA");
        consulta.append(" where a.aluno = :codAluno");

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);
        DataMap result = repositorio.buscaResultadoUnicoSql(consulta.toString(),params);

        // When a specialization exists, it is appended to the course name after two spaces and in
        // parentheses, for example "Direito  (Bacharelado)".
        if(result.get("habilitacao") != null)
        {     result.put("nomeCurso", result.get("nomeCurso") + "  "+ "(" +result.get("habilitacao") +")");
        }

        String curso = result.getString("curso");
        String turma = result.getString("turma");
        String turno = result.getString("turno");
        String curriculo = result.getString("curriculo");
        String situacao = result.getString("situacao");
        String unidadeEnsino = result.getString("unidadeEnsino");

        Opcoes opcoes=servicoOpcoes.obtemOpcoes(unidadeEnsino, curso);

        // The year and period default to 0 when there are no options or no letivo period. In that
        // case 0 is what gets passed on.
        Short iAnoCorrente = 0;
        Byte iPeriodoCorrente = 0;

        if(opcoes!=null)
            if(opcoes.getPeriodoLetivo()!=null){
                iAnoCorrente=opcoes.getPeriodoLetivo().getId().getAno();
                iPeriodoCorrente=opcoes.getPeriodoLetivo().getId().getPeriodo();
            }

        // Credit and hour statistics are only built for higher or professional education. Basic
        // education gets the class status and the call and card numbers instead.
        if (!ensinoBasico){

            // A null credit limit leaves iCreditos at zero, which turns off the balance
            // calculation below.
            if (result.get("creditos") != null) {
                iCreditos = result.getBigDecimal("creditos");
            }

            // The sums are obtained from the history, then from current enrollments, then from the
            // grid. Each returns credits at index 0 and hours at index 1.
            BigDecimal[] creditosEHoras = somaCreditosEHorasAulaHistorico(codAluno, curso, turno, curriculo);
            BigDecimal creditosObtidos = creditosEHoras[0];
            BigDecimal horasObtidas = creditosEHoras[1];

            BigDecimal[] creditosEHorasMatriculados = somaCreditosEHorasMatricula(codAluno);
            BigDecimal creditosMatriculados = creditosEHorasMatriculados[0];
            BigDecimal horasMatriculadas = creditosEHorasMatriculados[1];

            BigDecimal[] creditosEHorasTotal = somaCreditosEHorasGrade(codAluno);
            BigDecimal creditosTotal = creditosEHorasTotal[0];
            BigDecimal horasTotal = creditosEHorasTotal[1];

            BigDecimal creditosSaldo = BigDecimal.ZERO;
            BigDecimal creditosFaltante = BigDecimal.ZERO;
            BigDecimal horasFaltante = BigDecimal.ZERO;

            // The balance is only computed when the student has a positive credit limit, and
            // otherwise stays 0. For example, a limit of 200 with 120 obtained and 20 enrolled
            // gives a balance of 60. The balance may be negative.
            if (iCreditos.compareTo(BigDecimal.ZERO) == 1){
                creditosSaldo = iCreditos.subtract(creditosObtidos.add(creditosMatriculados));
            }
            // Missing credits and missing hours are clamped at zero. With 180 required and 190
            // obtained, the difference of -10 is reported as 0.
            creditosFaltante = creditosTotal.subtract(creditosObtidos);
            if (creditosFaltante.compareTo(BigDecimal.ZERO) == -1) creditosFaltante = BigDecimal.ZERO;
            horasFaltante = horasTotal.subtract(horasObtidas);
            if (horasFaltante.compareTo(BigDecimal.ZERO) == -1) horasFaltante = BigDecimal.ZERO;

            result.put("obtidos", creditosObtidos);
            result.put("matriculados", creditosMatriculados);
            result.put("necessario", creditosTotal);
            result.put("faltantes", creditosFaltante);
            result.put("saldo", creditosSaldo);

            result.put("cursadas", horasObtidas);
            result.put("matriculadas", horasMatriculadas);
            result.put("necessita", horasTotal);
            result.put("falta", horasFaltante);

        } else {
            // The class status is only looked up when the student has a preferred class.
            if (turma != null) {
                String sitMatgrade = buscaSitMatgradeAluno(codAluno, turma);
                result.put("sitMatgrade", sitMatgrade);
            }
            DataMap chamadaCarteira = buscaNumChamadaCarteira(codAluno, iAnoCorrente, iPeriodoCorrente);
            // When no call or card row is found, num_chamada keeps the value read from LY_ALUNO
            // and num_carteira is not set.
            if (chamadaCarteira != null) {
                result.put("num_chamada", chamadaCarteira.getString("NUM_CHAMADA"));
                result.put("num_carteira", chamadaCarteira.getString("NUM_CARTEIRA"));
            }
        }

        // This field is filled for every level of education, using the same text as
        // obterSituacaoTrancadoEncerradoAluno.
        String sTrancado = obterSituacaoTrancadoEncerradoAluno(codAluno);
        String sSitAcademica = "";

        sSitAcademica = verificaSituacaoAcademica(codAluno);

        // A non-empty academic situation gets a label prefix. Anything else becomes an empty
        // string.
        if(!sSitAcademica.equals("") && sSitAcademica != null){
            sSitAcademica = "Situação Acadêmica: ".concat(sSitAcademica);
        } else {
            sSitAcademica = "";
        }

        result.put("trancado", sTrancado);
        result.put("sitAcademica", sSitAcademica);
        return result;
    }

    /*
     * Verificar se o aluno está trancado ou encerrado
     *
     * @param codAluno
     *
     * Descrição: Método que verifica se o aluno está trancado, encerrado ou ativo e retorna uma String com a mensagem correspondente.
     *
     * @requires Opcoes, período letivo
     *
     * @return Não trancado: Retorna string vazia
     *         Trancado: Retorna String com trancamento e data de trancamento
     *         Encerrado: Retorna String com motivo e data de encerramento
     */
    @Override
    @Transactional
    public String obterSituacaoTrancadoEncerradoAluno(String codAluno){

        String sTrancado = "";
        boolean bTrancado = false;

        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        // Verifica se o aluno está Inativo
        Ly_aluno lyAluno = servicoAlunoDAO.obterAluno(codAluno);

        String situacao = lyAluno.getSit_aluno();
        // The unit used for the options comes from the student's responsible unit, not from the
        // course's faculty column used in obterInformacoesGerais.
        String unidadeEnsino = obterUnidadeResponsavelAluno(codAluno);
        String curso = lyAluno.getCurso();
        Opcoes opcoes = servicoOpcoes.obtemOpcoes(unidadeEnsino, curso);

        Short iAnoCorrente = 0;
        Byte iPeriodoCorrente = 0;
        
        if(opcoes != null && opcoes.getPeriodoLetivo() != null){
        iAnoCorrente=opcoes.getPeriodoLetivo().getId().getAno();
        iPeriodoCorrente=opcoes.getPeriodoLetivo().getId().getPeriodo();
        }

        // Any situation other than exactly "Ativo" goes through the closure lookup instead of the
        // locking checks.
        if(!situacao.equals("Ativo")){
            // Verifica o motivo de Alunos Inativos
            DataMap encerramentoAluno = verificaAlunoEncerrado(codAluno);

            if (encerramentoAluno != null && encerramentoAluno.size() > 0)
            {
                // When the reason is "Outro", only the closure date is shown, without the reason
                // text.
                if(!"Outro".equals(encerramentoAluno.getString("MOTIVO"))){
                    bTrancado = true;
                    sTrancado = encerramentoAluno.getString("MOTIVO") + " em " + Formatador.obterDataFormatada(encerramentoAluno.getDate("DT_ENCERRAMENTO"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }else{
                    bTrancado = true;
                    sTrancado = Formatador.obterDataFormatada(encerramentoAluno.getDate("DT_ENCERRAMENTO"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }
            }
            else
            {
                bTrancado = false;
                sTrancado = "";
            }
        }
        // Verifica se o aluno está Trancado
        else if(iAnoCorrente != 0){

            DataMap trancamentoAluno = verificaAlunoTrancado(codAluno);

            if (trancamentoAluno != null && trancamentoAluno.size() > 0)
            {
                bTrancado = true;
                // A locking record with no date still counts as locked and shows "Trancado" alone.
                if(trancamentoAluno.get("dt_tranc") == null){
                    sTrancado = "Trancado";
                }else{
                    sTrancado = "Trancado em " + Formatador.obterDataFormatada(trancamentoAluno.getDate("dt_tranc"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }

            }

            // Verifica se o aluno está em intercâmbio
            if(!bTrancado){
                // Exchange is only checked when no locking was found. It is reported as a plain
                // "Trancado" with no date.
                if (verificaAlunoIntercambio(codAluno))
                {
                    bTrancado = true;
                    sTrancado = "Trancado";
                }
            }
            // Institutional enrollment is the last check and runs only when neither locking nor
            // exchange matched.
            if(!bTrancado){
                DataMap matr_inst = verificaMatriculaInstitucional(codAluno);

                if (matr_inst != null && matr_inst.size() > 0)
                {
                    bTrancado = true;
                    // Without an institutional enrollment date, the returned text stays empty even
                    // though a record was found.
                    if(matr_inst.get("dt_matr_inst")!=null)
                        sTrancado = "Matricula Institucional - " + Formatador.obterDataFormatada(matr_inst.getDate("dt_matr_inst"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }
            }
        }
        return sTrancado;
    }



    /*
     * Método responsável em somar os creditos e as horas-aula de todas as disciplinas do histórico do aluno,
     * somando ainda as horas de aproveitamento de crédito.
     * Apenas as não trancadas, canceladas, reprovadas por nota ou por frequência são consideradas.
     *
     * @requires ly_histmatricula.creditos
     *
     * @return vetor com a soma dos créditos e a soma das horas-aula
     *
     */
    private BigDecimal[] somaCreditosEHorasAulaHistorico(String codAluno, String codCurso, String codTurno, String codCurriculo){

        BigDecimal somaCreditosHistorico = BigDecimal.ZERO;
        BigDecimal somaHorasAulaHistorico = BigDecimal.ZERO;

        // isnull turns missing credits and hours into 0, so every row can be added with BigDecimal
        // without a null check.
        StringBuilder consultaDisciplinas = new StringBuilder(" select disciplina, isnull(creditos,0) as creditos, isnull(horas_aula,0) as horas_aula from LY_HISTMATRICULA ");
        consultaDisciplinas.append(" where ALUNO = :codAluno ");
        // Cancelled, locked and failed by grade or attendance entries are excluded by their exact
        // stored text, so these literals must match the stored values.
        consultaDisciplinas.append(" and SITUACAO_HIST <> :cancelado");
        consultaDisciplinas.append(" and SITUACAO_HIST <> :trancado ");
        consultaDisciplinas.append(" and SITUACAO_HIST <> :repnota");
        consultaDisciplinas.append(" and SITUACAO_HIST <> :repfreq");

        DataMap paramsDiscip = new DataMap();
        paramsDiscip.put("codAluno", codAluno);
        paramsDiscip.put("cancelado", "Cancelado");
        paramsDiscip.put("trancado" , "Trancado" );
        paramsDiscip.put("repnota"  , "Rep Nota");
        paramsDiscip.put("repfreq"  , "Rep Freq");

        List<DataMap> result = repositorio.buscarSqlMap(consultaDisciplinas.toString(),paramsDiscip);

        // An empty history leaves both sums at zero. Credit use hours are still added afterwards.
        if(result != null && result.size() > 0){

          // verifica se é permitido Crédito Fora de Grade
          // caso negativo colhe os créditos previstos para
          // cada disciplina de acordo com os créditos apresentados na grade curricular

          if(!verificaCreditoForaGrade(codCurso, codTurno, codCurriculo)){
              // When credits outside the grid are not allowed, only grid, elective or equivalent
              // disciplines count. A history row matching none of these adds nothing to either
              // sum.
              for(DataMap dataMap:result){
                 // verifica se a disciplina pertence à grade
                  if(servicoDisciplina.verificarDisciplinaNaGradeCurricular(codCurso, codTurno, codCurriculo, dataMap.getString("disciplina"))
                      || servicoDisciplina.verificarDisciplinaNaGradeEletivas(codCurso, codTurno, codCurriculo, dataMap.getString("disciplina"))){
                      somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                      somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
                  } else {
                      // se não, encontra a disciplina equivalente na grade e considera
                      // o maior valor entre os créditos e a carga horária do histórico e os da grade
                      if(servicoDisciplina.verificarDisciplinaNaGradeEquivalente(codAluno, codCurso, codTurno, codCurriculo, dataMap.getString("disciplina"))){

                          //buscar os creditos da grade equivalente ao aluno
                          StringBuilder consultaCreditos = new StringBuilder(" SELECT isnull(d.creditos,0) as creditos ");
                          consultaCreditos.append(" FROM ly_grade g, ly_disciplina d");
                          consultaCreditos.append(" WHERE d.disciplina = g.disciplina");
                          consultaCreditos.append(" AND g.curso =  :codCurso ");
                          consultaCreditos.append(" AND g.curriculo = :codCurriculo ");
                          consultaCreditos.append(" AND g.turno = :codTurno ");
                          consultaCreditos.append(" AND g.formula_equiv like  :codDisciplina ");

                          Map<String,Object> paramsCreditos = new HashMap<String,Object>();
                          paramsCreditos.put("codCurso",codCurso);
                          paramsCreditos.put("codCurriculo",codCurriculo);
                          paramsCreditos.put("codTurno",codTurno);
                          // The code is wrapped in % so the LIKE matches any equivalence formula
                          // that contains it, not only an exact one.
                          paramsCreditos.put("codDisciplina","%" + dataMap.getString("disciplina") +"%");
                          DataMap creditos = repositorio.buscaResultadoUnicoSql(consultaCreditos.toString(), paramsCreditos);

                          if(creditos != null && creditos.size() > 0 && creditos.get("creditos") != null){
                              // The larger of the history value and the equivalent grid value is
                              // added, so 4 in the history against 6 in the grid adds 6. On a tie
                              // the grid value is used, which is the same number.
                              if((dataMap.getBigDecimal("creditos")).compareTo(creditos.getBigDecimal("creditos")) == 1){
                                  somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                              } else{
                                  somaCreditosHistorico = somaCreditosHistorico.add(creditos.getBigDecimal("creditos"));
                              }
                          } else {
                              // If no equivalent grid row with credits is found, the history value
                              // is added as it is.
                              somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                          }


                          //buscar as horas/aula da grade equivalente ao aluno
                          StringBuilder consultaAulas = new StringBuilder(" SELECT isnull((d.horas_aula + d.horas_lab + d.horas_ativ + d.horas_estagio),0) as horas_aula ");
                          consultaAulas.append(" FROM ly_grade g, ly_disciplina d");
                          consultaAulas.append(" WHERE d.disciplina = g.disciplina");
                          consultaAulas.append(" AND g.curso =  :codCurso ");
                          consultaAulas.append(" AND g.curriculo = :codCurriculo ");
                          consultaAulas.append(" AND g.turno = :codTurno ");
                          consultaAulas.append(" AND g.formula_equiv like  :codDisciplina ");
                          Map<String,Object> paramsAula = new HashMap<String,Object>();
                          paramsAula.put("codCurso",codCurso);
                          paramsAula.put("codCurriculo",codCurriculo);
                          paramsAula.put("codTurno"    ,codTurno);
                          paramsAula.put("codDisciplina","%" + dataMap.getString("disciplina") +"%");
                          DataMap horas_aula = repositorio.buscaResultadoUnicoSql(consultaAulas.toString(), paramsAula);

                          if(horas_aula != null && horas_aula.size() > 0 && horas_aula.get("horas_aula") != null){
                              // This uses the same rule as credits: history hours of 60 against
                              // grid hours of 72 adds 72, and 80 against 72 adds 80.
                              if((dataMap.getBigDecimal("horas_aula")).compareTo(horas_aula.getBigDecimal("horas_aula")) == 1){
                                  somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
                              }
                              else{
                                  somaHorasAulaHistorico = somaHorasAulaHistorico.add(horas_aula.getBigDecimal("horas_aula"));
                              }
                          } else {
                            somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
                          }
                      }
                  }
              }
          } else {

              for(DataMap dataMap:result){
                  somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                  somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
              }
          }
        }

        // Credit use hours are added only to the hours sum, never to credits. SUM yields null when
        // the student has none, so nothing is added in that case.
        StringBuilder consultaAproveit = new StringBuilder(" SELECT sum(ch) as ch from ly_aproveitamento_credito");
        consultaAproveit.append(" where aluno = :codAluno");

        Map<String,Object> paramsAproveit = new HashMap<String,Object>();
        paramsAproveit.put("codAluno",codAluno);

        DataMap aproveitamento = repositorio.buscaResultadoUnicoSql(consultaAproveit.toString(), paramsAproveit);
        if(aproveitamento != null && aproveitamento.size() > 0 && aproveitamento.get("ch") != null){
          somaHorasAulaHistorico = somaHorasAulaHistorico.add(aproveitamento.getBigDecimal("ch"));
        }
        // The array holds credits at index 0 and hours at index 1, which is the order
        // obterInformacoesGerais reads them in.
        BigDecimal retorno[] = {somaCreditosHistorico, somaHorasAulaHistorico};

        return retorno;
    }

    /*
     * Método que verifica se o currículo do curso e turno permite créditos fora de grade.
     *
     * @requires LY_CURRICULO
     *
     */
    private boolean verificaCreditoForaGrade(String curso, String turno, String curriculo){

        StringBuilder query = new StringBuilder(" select curriculo from LY_CURRICULO");
        query.append(" where CURSO = :curso ");
        query.append(" and turno = :turno");
        query.append(" and curriculo = :curriculo ");
        // Either a positive minimum or a positive maximum outside the grid is enough to allow
        // credits outside the grid.
        query.append(" and (CREDMIN_FORAGRADE > 0 or CREDMAX_FORAGRADE > 0)");

        DataMap params = new DataMap();
        params.put("curso",curso);
        params.put("turno",turno);
        params.put("curriculo",curriculo);

        // Any returned row means the curriculum allows credits outside the grid. No row means only
        // grid-related disciplines are counted.
        if(repositorio.buscaResultadoUnicoSql(query.toString(), params) != null){
           // é permitido Crédito Fora de Grade
           return true;
        }else{
            return false;
        }
    }

    /*
     * Método que soma os créditos e as horas das disciplinas em que o aluno está matriculado.
     *
     * @requires ly_matricula, ly_disciplina
     *
     */

    private BigDecimal[] somaCreditosEHorasMatricula(String codAluno){
        // Both sums start at zero, so the array always has two non-null entries even when no row
        // comes back.
        BigDecimal somaCreditosMatricula = BigDecimal.ZERO;
        BigDecimal somaHorasMatricula = BigDecimal.ZERO;
        // The hours are the sum of class, lab, activity and internship hours. The outer isnull
        // makes both sums 0 when the student has no enrollments.
        StringBuilder sSQL = new StringBuilder(" SELECT isnull(SUM(HORAS_AULA + HORAS_LAB + HORAS_ATIV + HORAS_ESTAGIO),0) as soma_horas, isnull(sum(d.creditos),0) as soma_creditos");
        sSQL.append(" from ly_matricula m");
        sSQL.append(" inner join ly_disciplina d on m.disciplina = d.disciplina");
        // Only enrollments whose status is exactly 'Matriculado' are counted as currently
        // enrolled.
        sSQL.append(" where m.sit_matricula = 'Matriculado'");
        sSQL.append(" and m.aluno =  :codAluno ");

        Map<String, Object> params = new HashMap <String, Object>();
        params.put("codAluno", codAluno);

        DataMap creditos = repositorio.buscaResultadoUnicoSql(sSQL.toString(), params);

        if(creditos != null && creditos.size() > 0){
            somaCreditosMatricula = somaCreditosMatricula.add(creditos.getBigDecimal("soma_creditos"));
            somaHorasMatricula = somaHorasMatricula.add(creditos.getBigDecimal("soma_horas"));
        }
        BigDecimal retorno[] = {somaCreditosMatricula,somaHorasMatricula};

        return retorno;
    }
    
}
