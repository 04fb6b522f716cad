package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.TipoPublicacao;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.GrupoEletivas;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.nucleo.td.PapelUsuario;

/**
 * Dependencies arrive through the setters below, not through a constructor, so nothing in this
 * contract ensures they are present when a query method runs. The interface declares no getters,
 * so a value that has been set cannot be read back through this type.
 */
public interface ServicoDisciplina {

    /**
     * This is a setter injection point. ServicoAluno is a collaborating service and is not part of
     * this interface's own queries.
     */
    void setServicoAluno(ServicoAluno value);

    /**
     * This setter receives the Repositorio used for data access. No method here exposes it again.
     */
    void setRepositorio(Repositorio value);

    /**
     * This is a setter injection point for the ServicoPessoa collaborator.
     */
    void setServicoPessoa(ServicoPessoa value);

    /**
     * This is a setter injection point for the ServicoOpcoes collaborator.
     */
    void setServicoOpcoes(ServicoOpcoes value);

    /**
     * This is a setter injection point for the ServicoCurriculo collaborator.
     */
    void setServicoCurriculo(ServicoCurriculo value);

    /**
     * This is a setter injection point for the ServicoEvento collaborator.
     */
    void setServicoEvento(ServicoEvento value);

    /**
     * This is a setter injection point for the DatabaseUtil helper.
     */
    void setDatabaseUtil(DatabaseUtil value);

    /**
     * Busca todas as disciplinas
     * 
     * @return List<Disciplina>
     */
    List<Disciplina> buscarTodasDisciplinas(QueryAttributes atributos);

    /**
     * Busca uma lista de coordenadores distintos filtrando pelo docente,
     * curso, unidade, classificação, tipo, intervalo de datas e situação.
     * 
     * @param codigoDocente
     * @param codigoCurso
     * @param codigoUnidade
     * @param codigoClassificacao
     * @param tipo
     * @param dataInicio
     * @param dataFim
     * @param situacao
     * @return List<DataMap>
     */
    List<DataMap> listarCoordenadoresCursoDistintosPorDocenteCursoUnidadeClassificacaoTipo(
            String codigoDocente, Long codigoCurso, String codigoUnidade,
            String codigoClassificacao, String tipo, Date dataInicio,
            Date dataFim, String situacao);

    /**
     * This is a narrower form of the coordinator listing above: it takes only a reference date and
     * has no unit or type filter. The coordinator code is a Long here.
     */
    List<DataMap> listarCoordenadoresCurso(String codigoCurso,
            Long codigoCoordenador, String nomeCoordenador, Date dataReferencia,
            String codigoUsuario);

    /**
     * Lista as disciplinas em que aluno está matriculado em determinado ano e
     * semestre informados como parâmetro.
     * 
     * @param codigoAluno
     * @param codigoCurso
     * @param ano
     * @param semestre
     * @return List<DataMap>
     */
    List<DataMap> listarDisciplinasMatriculadas(Long codigoAluno,
            String codigoCurso, Short ano, Byte semestre);

    /**
     * Lista as disciplinas em que aluno está matriculado de acordo com a
     * situação das disciplinas passada como parametro true- disciplinas ativas
     * 
     * @param codigoAluno
     * @param apenasAtivas
     * @return List<DataMap>
     */
    List<DataMap> listarDisciplinasMatriculadasAluno(String codigoAluno,
            boolean apenasAtivas);

    /**
     * The student code is a String here, while listarDisciplinasMatriculadas takes a Long, so the
     * same student must be passed in two representations.
     */
    List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(
            String codigoAluno);

    /**
     * Obtem o calendario de provas e trabalhos das disciplinas do aluno,
     * podendo filtrar por intervalo de datas, disciplina, turma e subturma.
     * 
     * @param codigoPessoa
     * @param codigoAluno
     * @param ano
     * @param semestre
     * @param dataInicio
     * @param dataFim
     * @param codigoDisciplina
     * @param codigoTurma
     * @param codigoProva
     * @param apenasAtivas
     * @return List<DataMap>
     */
    List<DataMap> obterCalendarioDeProvas(Long codigoPessoa, String codigoAluno,
            Short ano, Byte semestre, Date dataInicio, Date dataFim,
            String codigoDisciplina, String codigoTurma,
            String codigoProva, boolean apenasAtivas);

    /**
     * Lista cótigo e nome das subdisciplinas de uma disciplina
     * 
     * @param codigoDisciplina
     * @return List<DataMap> lista subdisciplinas
     */
    List<DataMap> listarSubDisciplinas(String codigoDisciplina);

    /**
     * Retorna uma lista de mapas contendo o plano didático-pedagógico das
     * disciplinas.
     * 
     * @param codigoDisciplina
     *            Código da disciplina
     * @param codigoTurma
     *            Número da turma
     * @param ano
     *            Ano do período letivo
     * @param semestre
     *            Semestre correspondente ao período letivo
     * @param aula
     *            Código da aula
     * @return List<DataMap> lista plano ped-did
     */
    List<DataMap> listarPlanoDidaticoPedagogicoDetalhes(
            String codigoDisciplina, String codigoTurma, Short ano,
            Byte semestre, String aula);

    /**
     * The student code is passed as a String, matching the String form used by
     * listarDisciplinasMatriculadasAluno.
     */
    List<DataMap> listarCoordenadoresPorAluno(String codigoAluno);

    /**
     * Obtém a turma de uma disciplina contida no ano/semestre
     * 
     * @param codigoDisciplina
     * @param codigoTurma
     *            opcional
     * @param ano
     *            opcional
     * @param semestre
     *            opcional
     * @return DataMap mapa de turma
     */
    DataMap obterTurma(String codigoDisciplina, String codigoTurma, Short ano,
            Byte semestre);

    /**
     * This takes a student code plus the same key as obterTurma, and it returns a single map, not
     * a list.
     */
    DataMap obterSubTurma(String codigoAluno, String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre);

    /**
     * Obtém a lista das publicações do docente informado, havendo a opção de
     * fazer um filtrar por intervalo por data.
     * 
     * @param codigoDisciplina
     * @param codigoTurma
     * @param ano
     * @param semestre
     * @param dataInicio
     * @param dataFim
     * @return List<DataMap> mapa de Publicações
     */
    List<DataMap> obterListaDePublicacoesDocente(String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre, Date dataInicio,
            Date dataFim);

    /**
     * Obtém a lista das publicações da turma da disiciplina informada, havendo
     * a opção de fazer um filtrar um intervalo por data.
     * 
     * @param codigoAluno
     * @param codigoDisciplina
     *            (optional)
     * @param codigoTurma
     *            (optional)
     * @param ano
     *            (optional)
     * @param semestre
     *            (optional)
     * @param dataInicio
     * @param dataFim
     * @return List<DataMap> mapa de Publicações
     */
    List<DataMap> obterListaDePublicacoesTurma(String codigoAluno,
            String codigoDisciplina, String codigoTurma, Short ano,
            Byte semestre, Date dataInicio, Date dataFim);

    /**
     * Obtém a lista das publicações da disiciplina informada, havendo a opção
     * de fazer um filtrar um intervalo por data.
     * 
     * @param codigoDisciplina
     * @param codigoTurma
     * @param ano
     * @param semestre
     * @param codigoAluno
     * @param dataInicio
     * @param dataFim
     * @return List<DataMap> mapa de Publicações
     */
    List<DataMap> obterListaDePublicacoesDisciplina(String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre,
            String codigoAluno, Date dataInicio, Date dataFim);

    /**
     * Lista as turmas de um docente
     * 
     * @param codigoMatDocente
     * @return List<DataMap> lista das turamas
     */
    List<DataMap> listarTurmas(String codigoMatDocente);

    /**
     * This lists turmas by discipline code. listarTurmas keys on the docente instead.
     */
    List<DataMap> listarTurmasDisciplina(String codigoDisciplina);

    /**
     * Lista as agendas de uma disciplina em um período letivo
     * 
     * @param codigoDisciplina
     * @param codigoTurma
     * @param ano
     * @param semestre
     * @param atributos
     *            (optional)
     * @return List<DataMap> mapa de agenda
     */
    List<DataMap> listarAgendaDiario(String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre,
            QueryAttributes atributos);

    /**
     * Lista o conteúdo ministrado em determinada agenda
     * 
     * @param codigoDisciplina
     * @param codigoTurma
     * @param ano
     * @param semestre
     * @param codigoAgenda
     * @return List<DataMap> detalhes do diario
     */
    List<DataMap> listarDiarioDetalhes(String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre, Long codigoAgenda);

    /**
     * Obtem a ementa da disciplina
     * 
     * @param codigoDisciplina
     * @return DataMap mapa Ementa
     */
    DataMap obterEmenta(String codigoDisciplina);

    /**
     * Removal and lookup both take a TipoPublicacao alongside the publication code. Callers
     * therefore keep the type used here together with the publication code to address the same
     * file later.
     */
    void incluirArquivoPublicacao(DataMap dados, TipoPublicacao tipoPublicacao);

    /**
     * The code is a Long and is paired with the publication type, as in incluirArquivoPublicacao.
     */
    void removerArquivoPublicacao(Long codigoPublicacao,
            TipoPublicacao tipoPublicacao);

    /**
     * This returns one map for the given code and type pair.
     */
    DataMap obterArquivoPublicacao(Long codigoPublicacao,
            TipoPublicacao tipoPublicacao);

    /**
     * This overloads the two-argument String version. The three Boolean filters are boxed, so null
     * is a third value distinct from true and false at this boundary.
     */
    List<DataMap> listarDisciplinasMatriculadasAluno(Long codigoPessoa,
            String codigoAluno, Short ano, Byte semestre, String codigoDisciplina,
            Boolean semSubturmas, Boolean incluiCancelados, Boolean incluiTrancados);

    /**
     * Most flags are boxed and can be null, but apenasAtivas is a primitive and always carries
     * true or false. The evaluation type is a Byte.
     */
    List<DataMap> listarNotasEFrequencia(Long codigoAluno, String codigoUnidade, Short ano,
            Byte semestre, String codigoCurso,
            String codigoGrade, String codigoDisciplina, Byte tipoAvaliacao, Boolean considerarDecimais, boolean apenasAtivas, Boolean desprezarBoletim,
            Boolean exibirTrabFinal, Boolean desconsiderarNotaOnfirmAprov);

    /**
     * Lista todos da disciplina do aluno as notas e o tipo de avaliacao feita.
     * 
     * @param codigoAluno
     * @param codigoDisciplina
     * @param codigoTurma
     * @param ano
     * @param semestre
     * @param codigoProva
     * @param subperiodo
     * @param apenasAtivas
     * @return List<DataMap> nota de alunos
     */
    List<DataMap> obterNotasAluno(String codigoAluno, String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre, String codigoProva,
            Byte subperiodo, boolean apenasAtivas);

    /**
     * Lista os eventos relacionado a disciplina do aluno
     * 
     * @param codigoPessoa
     * @param codigoAluno
     * @param codigoDisciplina
     * @param codigoTurma
     * @param ano
     * @param semestre
     * @param dataInicio
     * @param dataFim
     * @param ativo
     * @return List<DataMap> eventos diarios aluno
     */
    List<DataMap> obterEventosDiariosAluno(Long codigoPessoa,
            String codigoAluno, String codigoDisciplina, String codigoTurma,
            Short ano, Byte semestre, Date dataInicio, Date dataFim,
            boolean ativo);

    /**
     * Lista os dados da timeline do aluno no intervalo de datas informado.
     * 
     * @param codigoPessoa
     * @param codigoAluno
     * @param dataInicio
     * @param dataFim
     * @param tipoEvento
     * @param apenasAtivos
     * @return List<DataMap> obter calendario
     */
    List<DataMap> obterCalendario(Long codigoPessoa, String codigoAluno,
            Date dataInicio, Date dataFim, String tipoEvento, boolean apenasAtivos);

    /**
     * Lista todos os eventos da timeline
     * 
     * @param codigoPessoa
     * @param codigoAluno
     * @param dataInicio
     * @param dataFim
     * @param tipoEvento
     *            (opcional)
     * @param EhNormal
     * @return List<DataMap> lista calendario
     */
    List<DataMap> listarEventosCalendario(Long codigoPessoa,
            String codigoAluno, Date dataInicio, Date dataFim,
            String tipoEvento, boolean EhNormal);

    /**
     * Retorna todas as disciplinas e turmas que fazem parte do horário de um
     * aluno rnatriculado.
     * 
     * @param codigoPessoa
     * @param codigoAluno
     * @param ano
     * @param semestre
     * @param dia
     *            (opcional)
     * @param codigoDisciplina
     *            (opcional)
     * @param codigoTurma
     *            (opcional)
     * @param codigoSubTurma
     *            (opcional)
     * @param codigoSala
     *            (opcional)
     * @param numeroPeriodo
     *            (opcional)
     * @return List<DataMap> lista de horario
     */
    List<DataMap> obterListaDeHorarios(Long codigoPessoa, String codigoAluno,
            Short ano, Byte semestre, Byte dia, String codigoDisciplina,
            String codigoTurma, String codigoSubTurma, String codigoSala,
            Short numeroPeriodo);

    /**
     * Recupera o indice do aluno no curso.
     * 
     * @param codigoPessoa
     * @param codigoAluno
     * @return List<DataMap> Indice aluno
     */
    List<DataMap> obterIndiceAluno(Long codigoPessoa, String codigoAluno);

    /**
     * Lista todas as disciplinas da grade curricular que o aluno está com
     * pendência
     * 
     * @param codigoAluno
     * @param codigoCurso
     * @param ativa
     * @param ano
     * @param preReq
     * @param preReqRestringe
     * @param curriculo
     * @param atualizarEstrutura
     * @param associar
     * @param ano2
     * @param semestre
     * @param pendentesPlanejamento
     * @param serie
     * @return List<DataMap> diciplinas pendentes
     */
    List<DataMap> listarDisciplinasPendentes(Long codigoAluno, String codigoCurso,
             boolean ativa, Short ano, Boolean preReq,
            Boolean preReqRestringe, String curriculo, Boolean atualizarEstrutura, Boolean associar, Short ano2, Byte semestre,
            Boolean pendentesPlanejamento, String serie);

    /**
     * Recupera as disciplinas pendentes e a serie das disciplinas referente a
     * grade curricular
     * 
     * @param codigoCurso
     * @param serie
     * @param pendentesMatricula
     * @param pendentesHistorico
     * @param cadeiasPreRequisito
     * @param incluirRequisitoTurmasAnoInferior
     * @param pendentesDependencia
     * @param ano
     * @param semestre
     * @param considerarFormulaEquivalente
     * @param codigoDisciplina
     * @param planejamentoEventoId
     * @param codigoGrade
     * @param opcionalOptativa
     * @param desconsiderarFaltasDisciplina
     * @return List<DataMap> lista disciplinas
     */
    List<DataMap> spDisciplinasPendentes(String codigoCurso,
            Short serie, Boolean pendentesMatricula,
            Boolean pendentesHistorico, Boolean cadeiasPreRequisito,
            Boolean incluirRequisitoTurmasAnoInferior,
            Boolean pendentesDependencia, Short ano, Byte semestre,
            Boolean considerarFormulaEquivalente, String codigoDisciplina,
            String planejamentoEventoId, String codigoGrade,
            Boolean opcionalOptativa, Boolean desconsiderarFaltasDisciplina);

    /**
     * Lista as disciplinas pendentes do curso e da grade
     * 
     * @param codigoCurso
     *            (optional)
     * @param serie
     * @param pendenteMatricula
     * @param aprovacao
     * @param disciplina
     * @param desconsiderarDependencia
     * @param considerarDescricao
     * @param filtroPeriodo
     * @param filtroSemestre
     * @param filtroNaturezaDisciplina
     * @param codigoGrade
     *            (optional)
     * @param ativo
     * @return List<DataMap> disciplinas pendentes
     */
    List<DataMap> listarDisciplinasPendentes(String codigoCurso,
            Short serie, Boolean pendenteMatricula,
            Boolean aprovacao, String disciplina,
            Boolean desconsiderarDependencia,
            Boolean considerarDescricao, Short filtroPeriodo, Byte filtroSemestre,
            Boolean filtroNaturezaDisciplina, String codigoGrade, boolean ativo);

    /**
     * Obtem os codigos das disciplinas equivalentes que o aluno cursou no
     * historico ou matricula.
     * 
     * @param codigoAluno
     * @param codigoCurso
     * @return Set<String> disciplinas Equivalentes Cursadas
     */
    Set<String> obtemEquivalentesCursadas(String codigoAluno,
            String codigoCurso);

    /**
     * Obtem a formula do aluno para o curso e a grade informados.
     * 
     * @param codigoAluno
     * @param codigoDisciplina
     * @param tipoFormula
     * @return String formula
     */
    String obterFormula(String codigoAluno, String codigoDisciplina,
            String tipoFormula);

    /**
     * serieSelecionada is a Short here but an Integer in disciplinasAproveitadas. serie and
     * isSerieAtual are passed as Strings, so the two methods cannot share argument variables
     * without conversion.
     */
    List<DataMap> disciplinasPendentes(String codigoCurso,
            String codigoGrade, String disciplinaSelecionada, String codigoDisciplina,
            Short serieSelecionada, Boolean pendenteMatricula, Boolean aprovacao,
            Boolean considerarAprovFinal, String serie, Integer dependenciaDisciplina,
            Boolean desconsiderarPendentesNota, Boolean desconsiderarPendentes,
            Boolean desconsiderarPendentesSistema, String turma,
            String isSerieAtual);

    /**
     * Retorna as disciplinas aproveitadas considerando a disciplina
     * selecionada.
     * 
     * @param codigoAluno
     *            (optional)
     * @param curso
     *            (optional)
     * @param turno
     *            (optional)
     * @param curriculo
     * @param serieMaxima
     * @param considerarAprovFinal
     *            (optional)
     * @param desprezarRep
     * @param reprovPresenca
     * @param serie
     * @param serieSelecionada
     *            (optional)
     * @param aprovPendHist
     * @param naoImprimirHistorico
     * @param considerarAproveitamento
     * @param turma
     * @param isSerieAtual
     *            (optional)
     * @return List<DataMap> disciplinas aproveitadas
     */
    List<DataMap> disciplinasAproveitadas(String codigoAluno, String curso,
            String turno, String curriculo, Short serieMaxima,
            Boolean considerarAprovFinal, Boolean desprezarRep,
            Boolean reprovPresenca, String serie,
            Integer serieSelecionada, Boolean aprovPendHist,
            Boolean naoImprimirHistorico, Boolean considerarAproveitamento, String turma,
            String isSerieAtual);

    /**
     * Valida se a disciplina foi cursada pelo aluno no historico ou matricula.
     * 
     * @param codigoAluno
     * @param codigoDisciplina
     * @return boolean dist cursada
     */
    boolean disciplinaCursada(String codigoAluno, String codigoDisciplina);

    /**
     * The start hour is passed as a Date.
     */
    List<DataMap> obterHorariosDocenteCoordenador(Long codigoMatDocente,
            String codigoUnidadeResponsavel, Short anoTurma, Byte semestreTurma,
            Byte diaHorario, Date horaInicio, String codigoDisciplina);

    /**
     * The year is a Short and mes is an Integer. There is no semester argument.
     */
    List<DataMap> listarAgendasDocente(Long codigoMatDocente, Short anoTurma,
            Integer mes);

    /**
     * This returns only codes, as strings, and no discipline data. The series is the only
     * non-String key.
     */
    List<String> listarCodigosDisciplinasDaGrade(String curso, String
            turno, String curriculo , Short serie);

    /**
     * campo and valor are both plain Strings, so any conversion needed to compare against a
     * non-text field is left to the implementation.
     */
    boolean verificarDisciplinaPorCampoLyDisciplina(String codigoDisciplina,
            String campo, String valor);

    /**
     * Lista os codigos das disciplinas da grade da serie
     * 
     */
    List<String> listarCodigosDisciplinasDaGradeSerie(
            Long associaTurmaAtrasadosId);

    DataMap obterDadosHistogramaNota(String codigoAluno,
            String codigoTurma, String codigoDisciplina, String codigoProva,
            Short ano, Byte semestre);

    /**
     * This returns a single map for one student in one turma and period. The year is a Short and
     * the sequence is a Byte.
     */
    DataMap obterDadosFaltas(String codigoAluno, String codigoDisciplina,
            String codigoTurma, Short nAno, Byte nSemestre);

    /**
     * EhNormal is a primitive boolean, so it must always be given. The date bounds are Dates.
     */
    List<DataMap> obtemAulasDoAluno(String codigoAluno, Date dInicio, Date dFim,
            String codigoDisciplina, boolean EhNormal);

    /**
     * This takes only the student code and a date range.
     */
    List<DataMap> obtemFeriadosDoAluno(String codigoAluno, Date dInicio,
            Date dFim);

    /**
     * This has the same key shape as obterDadosFaltas and also returns a single map.
     */
    DataMap listarFaltasGrupos(String codigoAluno, String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre);

    /**
     * This has the same parameters as listarFaltasGrupos. Only the method chosen differs, so
     * callers must pick the variant explicitly.
     */
    DataMap listarFaltasGruposAOL(String codigoAluno, String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre);

    /**
     * This has the same parameters as the two methods above and also returns a single map.
     */
    DataMap listarFaltasDiariasAOL(String codigoAluno, String codigoDisciplina,
            String codigoTurma, Short ano, Byte semestre);

    /**
     * This returns typed GrupoEletivas objects rather than DataMap, unlike most listings here.
     */
    List<GrupoEletivas> listarGrupoEletivas(String curriculo, String
            turno, String curso, boolean apenasObrigatorias);

    List<DataMap> listarDisciplinasExtrasCursoEnsinoBasico(String codigoAluno);

    /**
     * This answers only yes or no. obterDisciplinaEquivalCursada returns the matching code
     * instead.
     */
    boolean disciplinaEquivalCursada(String chAlunoHist,
            String cCodigoDisciplina, boolean EhNormal, String nCodCurso,
            String nchDivigrInt, String serie);

    /**
     * This returns a discipline code as a String. Its two Boolean flags are boxed, so they may be
     * null.
     */
    String obterDisciplinaEquivalCursada(String codigoAluno,
            String codigoDisciplina, Boolean cursadaHistorico,
            Boolean desconsiderarFormula);

    /**
     * The prerequisite check takes a primitive flag, so it always states whether matriculation is
     * counted.
     */
    boolean disciplinaPreReqCursada(String nchAlunoInt,
            String disciplinaPrincipal, boolean considerarMatricula);

    /**
     * This returns the horarios for one student code.
     */
    List<DataMap> obterHorarios(String codigoAluno);

    /**
     * This returns docente discipline publications for a course code.
     */
    List<DataMap> listarPublicacoesDocenteDisciplina(String codigoCurso);

    /**
     * This takes the docente identifier as a Long.
     */
    List<DataMap> listarDisciplinasDocente(Long codigoMatDocente);

    /**
     * This takes the same Long identifier as listarDisciplinasDocente but uses it for a
     * coordinator.
     */
    List<DataMap> listarDisciplinasCoordenador(Long codigoMatDocente);

    /**
     * The current docente period arrives as one String, while the filter period is given as a
     * separate Short and Byte.
     */
    List<DataMap> listarPublicacoesDocenteTurma(String anoSemestreAtualDocente, String codigoDisciplina, Short ano, Byte semestre);

    /**
     * This takes the professor identifier as a Long.
     */
    List<DataMap> listarPublicacoesDocente(Long idProfessor);

    List<DataMap> listarDisciplinasPublicacoesDocenteDisciplina(Long idProfessor);

    List<DataMap> listarDisciplinasPublicacoesDocenteTurma(Long idProfessor);

    /**
     * This takes only a turma code.
     */
    List<DataMap> listarPublicacoesCoordenador(String cCodTurma);

    /**
     * This takes the professor identifier as a Long.
     */
    List<DataMap> listarCursosCoordenador(Long idProfessor);

    /**
     * The coordinator is passed as a Long id plus a String code, which are two identifiers for one
     * person.
     */
    boolean verificaSeCoordenadorPossuiTurmasEnsinoBasico(Long idCoordenador, String cCodigoCoordenadorCurso);

    /**
     * The coordinator is a Long, and the unit and course are String codes.
     */
    boolean verificaSeCoordenadorPossuiTurmasGraduacao(Long codigoUsuarioCoord, String codigoUnidade, String codigoCurso);

    List<DataMap> listarPublicacoesDoDocenteNaDisciplina(Long idProfessor, String cCodigoDisciplina);

    /**
     * codigoAgenda is a Long here.
     */
    List<DataMap> obterDiariosEletronicosDeUmaAula(Long codigoAgenda, String codigoDisciplina);

    /**
     * This is a yes-or-no check. All of its keys are Strings.
     */
    boolean verificarDisciplinaNaGradeEletivas(String curso, String turno, String curriculo, String disciplina);

    /**
     * This takes three discipline codes in one call, so argument order decides which is which.
     */
    boolean verificarDisciplinaNaGradeCurricular(
            String curso, String turno,
            String curriculo, String disciplina);

    /**
     * This takes three discipline codes as well, so argument order matters.
     */
    boolean verificarDisciplinaNaGradeEquivalente(String codigoDisciplina, String codigoCurso, String codigoGrade, String disciplinaPrincipal, String disciplinaOferece);

    /**
     * This returns the equivalent code as a String rather than a boolean.
     */
    String obterDisciplinaEquivalGrade(String codigoAluno, String codigoCurso, String codigoGrade, String codigoDisciplina);

    /**
     * The year and semester are primitives here, so null cannot be passed for them. All quantities
     * are BigDecimal, and the result comes back wrapped in PercFrequenciaTD, not as a bare number.
     */
    PercFrequenciaTD alteraPorcentagemFrequencia(String cchDisciplinaHist, short shortAno,
            byte byteSemestre, String cchChrTurmaHist,
            String codigoDisciplina, BigDecimal nchIqFrHist, BigDecimal nchIqFrHist2,
            BigDecimal numeroDeAulas, BigDecimal loadHora, BigDecimal frequenciaMinima);

    /**
     * eletivas is a String parameter, alongside the String course, grade and serie codes.
     */
    boolean verificarDisciplinasDoCurriculoNaGradeEletivas(
            String codigoDisciplina, String codigoCurso, String codigoGrade,
            String codigoSerie, String eletivas);

    /**
     * Both trailing flags are boxed and may be null.
     */
    boolean verificarMinimoForaGrade(String codigoAluno, String codigoCurso, String codigoGrade, String DadosForaGrade, Boolean aluno20_2, Boolean ativo);

    /**
     * Both flags are boxed and may be null.
     */
    boolean verificarGrupoEletivasDoAluno(String codigoAluno, String codigoCurso, String codigoGrade, String grGrupoInt, Boolean considerarAprovConfirmada, Boolean planejamento, String eletivas);

    /**
     * This takes a table entity directly rather than a DataMap.
     */
    void incluirEmenta(Ly_ementa_discip ly_ementa_discip);

    /**
     * An ementa is addressed by two String codes, the parent discipline and the subordinate code.
     */
    void removerEmenta(String cCodDiscipPai, String cCodigoEmDSub);

    /**
     * This returns a single map. eAssociadaHist is boxed and may be null.
     */
    DataMap SituacaoAlunoGrupoEletivas(String cCodigoAluno, String cCodigoCurso,
            String grade, String disciplina,
            String nchCodDisciplinaSemestreCurso, Boolean eAssociadaHist);

    /**
     * This shares its name with the next method but returns BigDecimal rather than DataMap. The
     * two differ only in count (six Strings against five), so changing an argument list can rebind
     * a call to the other overload.
     */
    BigDecimal somaHistorico(String chUnidadeInstituicao,
            String aluno, String grade,
            String descriGeDisp, String nchCodDisciplinaSemestreCurso,
            String nchOpcionalOptativaAll);

    /**
     * This is the DataMap form of somaHistorico, with five String parameters.
     */
    DataMap somaHistorico(String nchProgInt, String nDivInt, String gCodigo,
            String nCodCurso, String nchCAssEquiv);

    /**
     * This shares its name with the next method: seven parameters returning BigDecimal against six
     * returning DataMap. Each ends in a Boolean, so only the count tells them apart.
     */
    BigDecimal somaHistoricoEquivalente(String inscrId, String grade, String id,
            String disponibilizarEspAlunoAusente, String programaIns,
            String chTurmaIns, Boolean comCompensacao);

    /**
     * This is the DataMap form of somaHistoricoEquivalente. cIgConcluidoInt is boxed and may be
     * null.
     */
    DataMap somaHistoricoEquivalente(String idAluno, String cCodigoCurso,
            String cCodDiscipOrigem, String cCodProgIns, String nCodDivInt, Boolean cIgConcluidoInt);

    /**
     * This shares its name with the next method: seven parameters returning BigDecimal against six
     * returning DataMap. Both end in a boxed Boolean.
     */
    BigDecimal somaMatricula(String alunoId, String grade,
            String disciplinaSelecionada, String nchCodDisciplinaSemestreCurso,
            String cchIqDiscip, String gradeDisciplina, Boolean considerarEquivalente);

    /**
     * This is the DataMap form of somaMatricula.
     */
    DataMap somaMatricula(String chAlunoIns, String chCodigoCursoIns,
            String cCodProg, String cCodDivInt,
            String disponibilizarEspAlunoAusente, Boolean considerarEquivalente);

    /**
     * This shares its name with the next method: three Strings returning BigDecimal against two
     * returning DataMap.
     */
    BigDecimal somaAproveitamento(String nchProgInt, String nchDivigrInt,
            String codigoCurso);

    /**
     * This is the DataMap form of somaAproveitamento.
     */
    DataMap somaAproveitamento(String inscrId,
            String disponibilizarEspAlunoAusente);

    /**
     * This returns a BigDecimal total. aplicarAproveitamento is passed as a String, not a Boolean.
     */
    BigDecimal totalDisciplinasEletivasHistorico(String programaIns,
            String turmaPrincipal, String grade, String aplicarAproveitamento, String disciplina);

    /**
     * considerarEquivalente is boxed and may be null.
     */
    BigDecimal totalDisciplinasEletivasEquivalenteHistorico(
            String disciplinaSelecionada, String grade, String aluno,
            String disciplina, String nchCodDisciplinaSemestreCurso,
            Boolean considerarEquivalente);

    /**
     * This has the same result type as the two totals above. considerarEquivalente is again boxed.
     */
    BigDecimal totalDisciplinasEletivasMatricula(String aluno, String grade,
            String disciplina, String nchCodDisciplinaSemestreCurso,
            String cchIqDiscip, Boolean considerarEquivalente);

    /**
     * This takes two separate date ranges and a PaginacaoTD. Each bound is an independent Date and
     * may be given on its own.
     */
    List<DataMap> listarDisciplinas(String codigoAluno, String curso, String serie, String disciplinaSelecionada, Boolean primeiraDisciplina, PaginacaoTD paginacao, String serieAluno, BigDecimal nchIqDiscip, Date dataInicio, Date dataFim, Date dataInicio2, Date dataFim2);

    /**
     * This returns the grade curricular entries for a discipline code.
     */
    List<DataMap> listarDisciplinasDaGradeCurricular(String codigoDisciplina, String nchCCurso, String nchDivigrInt);

    /**
     * The return type is a boxed Boolean. Unboxing a null result would throw NullPointerException.
     */
    Boolean verificarExisteDisciplina(String codigoDisciplina);

    /**
     * This takes nine filters and includes an agrupamento String, along with a date range.
     */
    List<DataMap> listarUnidadesEnsinoDoCoordenador(Long idCoordenador, String codigoUnidade, String codigoCurso, String serie, Short ano, Byte semestre, Date dataInicio, Date dataFim, String agrupamento);

    /**
     * This turns a Short year and a Byte semester into a description String.
     */
    String obterDescricaoPeriodoPeloAnoSemestre(Short ano, Byte semestre);

    /**
     * This returns codes only. incluirReprovadoPorFrequencia is boxed and may be null.
     */
    List<String> listarDisciplinasCursadasHistoricoEMatricula(String alunoId,
            Boolean incluirReprovadoPorFrequencia);

    /**
     * This returns a list, unlike obterDadosFaltas, which takes a similar key.
     */
    List<DataMap> obterDadosDisciplinaETurma(String codigoDisciplina,
            String codigoTurma, Short chNAnoFalta, Byte chCCodSeqFalta);

    /**
     * This lists the ementas of a discipline code.
     */
    List<DataMap> listarEmentasDisciplina(String codigoDisciplina);

    /**
     * An ementa is keyed by discipline code plus ementa code.
     */
    DataMap obterEmentaDisciplina(String codigoDisciplina, String codigoEmenta);

    /**
     * This uses the same two-String key as removerEmenta.
     */
    DataMap obterArquivoEmenta(String codigoDisciplina, String codigoEmDSub);

    /**
     * This takes a table entity, as incluirEmenta does.
     */
    void alterarEmenta(Ly_ementa_discip ly_ementa);

    /**
     * This returns nothing, so callers get no result value. Any rejection reaches them only
     * through an exception.
     */
    void validarEmenta(String codigoDisciplina, String codigoEmenta, Date dataAtivacao, Date dataInativacao);

    /**
     * This checks against a list the caller supplies and returns a boxed Boolean, which must not
     * be unboxed when it is null.
     */
    Boolean verificaSeEhCoordenadorDaDisciplina(List<DataMap> list, String chCodDisciplinaSemestre, PapelUsuario papel);

    /**
     * This returns a boxed Boolean.
     */
    Boolean validarSeEhCoordenadorDaDisciplina(String cchCodigoProgramaIns, PapelUsuario papel);

    /**
     * This takes a TurmaId and returns a single map.
     */
    DataMap obtemDocenteTurmaDisciplinaEscolhidos(TurmaId turmaIdEscolhado);

    /**
     * ativaHisSem is a primitive boolean and must always be given.
     */
    List<DataMap> listarProvasComFormulaAgregadaSemNota(String codigoDisciplina, TurmaId turmaIdMatriculado, boolean ativaHisSem);

    /**
     * codigoAgenda is a Long, matching listarDiarioDetalhes.
     */
    List<DataMap> listarDetalhesAgenda(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda);

    List<DataMap> listarAssuntoAtividadeDasAgendas(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre);

    /**
     * This is the query form of the discipline activity check.
     */
    boolean verificaSeDisciplinaEstaAtiva(String codigoDisciplina);

    /**
     * This returns nothing, so it reports only through an exception, unlike
     * verificaSeDisciplinaEstaAtiva, which returns a boolean.
     */
    void validarDisciplinaAtiva(String codigoDisciplina);

    DataMap obterSubniveisDisciplina(String codigoDisciplina);

    /**
     * The period is passed as one String, not as a separate year and semester.
     */
    boolean isAlunoComPeriodoTrancado(String inscrId, String matrUlaId,
            String cAnoSemestre);

    List<DataMap> listarDisciplinasTodas(String codigoDisciplina,
            String nomeDisciplina, Short ano, Byte semestre, String curso, String turno, String curriculo, Short serie, String turma);

    /**
     * serie is a Short. turma and curriculo are Strings.
     */
    List<DataMap> listarVWDisciplinasEspec(String codigoDisciplina, String nomeDisciplina, Short ano, Byte semestre, String curso, String turno, String curriculo, Short serie, String turma);

    /**
     * This takes a student code as its only argument and returns a single String.
     */
    String obterNomeDisciplina(String codigoAluno);

    /**
     * This performs a name-to-code lookup and returns a String.
     */
    String obterCodDisciplinaPorNome(String disciplinaPerdida);

    List<DataMap> listarGrupoEletivasAluno(String nchProgInt);

    /**
     * This returns a boxed Integer. Unboxing a null result would throw NullPointerException.
     */
    Integer obtemQuantidadeDisciplinasReprovadas(String codigoAluno,
            Integer contarSubjEquiv, Integer demoradez);

    /**
     * This returns a boxed Integer.
     */
    Integer obtemQuantidadeDisciplinasAtrasadas(String disciplinaEspecifica);

    /**
     * avaliarRestricao is a primitive boolean. ownerType is a Short.
     */
    List<DataMap> listarDisciplinasGradeCurricularAluno(String codigoAluno,
            boolean avaliarRestricao, Short ownerType);

    /**
     * This returns the active course disciplines for three String keys.
     */
    List<DataMap> listarDisciplinaPorCursoAtivo(String codigoCurso, String nchDivigrInt, String nchProgInt);

    /**
     * This is the third overload of listarDisciplinasPendentes. The three have 13, 12 and 8
     * parameters, so arity alone decides which one a call reaches.
     */
    List<DataMap> listarDisciplinasPendentes(String codigoCurso,
            String nchProgInt, String nchDivigrInt, String nchCCurso,
            Short nchNanoVencInt, String nchitCurso, String nchitSerieSemestre,
            String nchitTurmaPeriodo);

    /**
     * This takes a single String key.
     */
    List<DataMap> obtemDadosDisciplina(String nchProgInt);

    /**
     * This returns a boxed Boolean.
     */
    Boolean verificaDisciplinaETeseDissertacao(String codigoDisciplina, String codigoAluno, String nchProgInt, String nchDivigrInt);

    /**
     * This returns a boxed Boolean.
     */
    Boolean obterCopiaNotaSubTurma(String cchAvallnt);

    /**
     * apenasAtivos is boxed and may be null.
     */
    List<DataMap> listarNomesDisciplinasDasTurmasSemRepeticao(
            Short ano, Byte semestre, String codigoCurso,
            String codigoDisciplina, String codigoTurma, String pchTipoAssEsp,
            Boolean apenasAtivos);

    /**
     * This returns a list despite the singular name.
     */
    List<DataMap> obterMaiorDataPublicacao(String codigoCurso,
            String codigoDisciplina, Short chNAnoMed, Byte chCCodSeqMed, String estruturaCurricular);

    /**
     * This takes a QueryAttributes as the last argument. numeroSerie is a Short, while codigoSerie
     * is a String.
     */
    List<DataMap> listarDisciplinasEletivasDaGradeSerie(String codigoCurso,
            String codigoSerie, String codigoDisciplina, Short numeroSerie, Short ano, Byte semestre, String codigoDisciplinaEletivas, QueryAttributes atributos);

    /**
     * This returns a boxed Boolean.
     */
    Boolean temAvaliacaoDescritiva(String codigoTurma);

    /**
     * This takes fourteen parameters, of which twelve are positional Strings or small numbers, so
     * argument order must match exactly.
     */
    List<DataMap> listarGruposOfertasDisciplinas(Short ano, Byte semestre,
            String tipoTurma, String codigoCurso, String activeTab,
            String codigoDisciplina, Short position, String codigoSerie,
            String moodle, String tipoAreaConhecimento,
            String linhaEspecializacao, String situacaoDisciplina,
            String codigoModalidade, QueryAttributes atributos);

    /**
     * This has mostly the same filters as listarGruposOfertasDisciplinas, but activeTab moves
     * later in the order and turma and subturma codes are added. Arguments cannot be copied across
     * unchanged.
     */
    List<DataMap> listarOfertasTurmas(Short ano, Byte semestre,
            String tipoTurma, String codigoCurso,
            String codigoDisciplina, Short posicao, String codigoSerie,
            String moodle, String tipoAreaConhecimento,
            String linhaEspecializacao, String situacaoDisciplina,
            String codigoModalidade, String activeTab, String codigoTurma,
            String codigoSubTurma, QueryAttributes atributos);

    /**
     * This returns rows for a dropdown, keyed by discipline id.
     */
    List<DataMap> listarNiveisDaDisciplinaParaDropDown(String idDaDisciplina);

    /**
     * This returns a single description String.
     */
    String obterDescricaoDaSubdisciplina(String codigoDisciplina,
            String codigoComponenteEspecifico);

    /**
     * This returns dropdown rows for the subdisciplines of a discipline.
     */
    List<DataMap> listarSubdisciplinasParaDropdown(String codigoDisciplina);

    /**
     * This takes activeTab, grade and serie codes, all as Strings.
     */
    List<DataMap> listarGruposDisciplinasSecretaria(String activeTab,
            String codigoGrade, String codigoSerie);

    /**
     * This returns credits as a BigDecimal, so fractional values are representable.
     */
    BigDecimal obterCreditos(String codigoDisciplina);

    /**
     * This takes the discipline code plus three equivalence keys.
     */
    List<DataMap> listarEquivalenciasDisciplina(String codigoDisciplina,
            String cCodigoCursoEq, String cCodProgEq, String nCodDivEq);

    /**
     * This returns a single description String.
     */
    String obterDescricaoDaDisciplina(String codigoDisciplina);

    /**
     * This is the DataMap form of listarDisciplinasCursadasHistoricoEMatricula and takes only the
     * inscription id.
     */
    List<DataMap> listarDisciplinasCursadasHistoricoEMatriculaMap(
            String inscrId);

    /**
     * This returns the situation as a String.
     */
    String obterSituacaoDisciplina(String inscrId, String matrUlaId);

    /**
     * The year is a Short and the sequence is a Byte.
     */
    boolean isExibeMediaEvento25(String nCodModAv, Short chNAnoAval, Byte chCCodSeqAval);

    /**
     * The year and semester are primitives, so null cannot be passed. nTipoFalta is a boxed Byte.
     */
    List<DataMap> obterFaltasPorGrupoAluno(String chAlunoIns, String codigoDisciplina,
            String chCodigoTurma, short shortValue, byte byteValue,
            String chCCodSeqFalta, Byte nTipoFalta);

    /**
     * This returns a BigDecimal count of classes.
     */
    BigDecimal obterAulasMinistradas(String chDisciplinaHist,
            String chChrTurmaHist, String codigoDisciplina, Short chNAnoHist,
            Byte chCSemestreHist);

    /**
     * The year and semester are primitives here.
     */
    BigDecimal obterAulasPrevistas(String nchCodDisciplinaSemestreCurso,
            String codigoTurma, String cCodigoSubDiscip, short aNoCurso, byte aNoSemestre);

    /**
     * The year and semester are primitives here.
     */
    BigDecimal alteraAulasPrevistas(String codigoCurso,
            String cCodigoSubDiscip, short aNoCurso, byte aNoSemestre);

    /**
     * The year and semester are primitives here. The result is a BigDecimal.
     */
    BigDecimal obterTotalFaltasAluno(String aluno, String disciplinaSelecionada,
            String codigoDisciplina, short shortAno,
            byte shortSemestre);

    /**
     * The three frequency inputs are BigDecimal. valor is a String.
     */
    BigDecimal alteraFaltasPermitidas(String disciplinaSelecionada,
            String valor, short ano, byte semestre, BigDecimal mediaFreqDisc,
            BigDecimal maiorMediaFrequencia, BigDecimal mediaFrequenciaProxDisc);

    /**
     * Both inputs and the result are BigDecimal. Because BigDecimal.equals also compares scale,
     * results should be compared with compareTo.
     */
    BigDecimal calculaPercentualPresenca(BigDecimal aulasPrevistas, BigDecimal totalDeFaltas);

    /**
     * The year and semester are primitives here.
     */
    List<DataMap> obtemAvaliacoesDescritivas(String chAlunoHist,
            String codigoTurma, String chDisciplinaHist, short shortAno, byte byteSemestre);

    /**
     * The scheme is a String here, but listarDisciplinasTodas takes a Byte.
     */
    boolean isExibeAulasDadas(String esquemaAvaliacao);

    /**
     * This returns Ly_disciplina entities, not maps.
     */
    List<Ly_disciplina> listarDisciplinasPorAluno(String codigoAluno, String nchProgInt, String nchDivigrInt);

    /**
     * This takes seven filters, with the period as a Short and a Byte.
     */
    List<DataMap> listarDisciplinasReservaTurmaPref(Short ano, Byte semestre, String disciplinaSelecionada, String codigoDisciplina, String tipo, String serie, String codigoCurso);

    /**
     * This takes seven filters, with the period as a Short and a Byte.
     */
    List<DataMap> listarDisciplinasPlanoDidatico(Short ano, Byte semestre, String curriculoDocenteMat, String codigoUnidade, String codigoCurso, String serie, String codigoDisciplina);

    /**
     * serie comes first, then the course id.
     */
    List<DataMap> listarDisciplinasPim(String serie, String idCurso);

    /**
     * The student code is a Long here.
     */
    List<DataMap> listarDisciplinaGradeSerie(Short ano, Byte semestre, String gradeAluno,
            String disciplinaSelecionada, String turma, Short serie, Long codigoAluno);

    /**
     * This overloads the next method by count, three parameters against four. Both take a String
     * first.
     */
    List<DataMap> listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(
            String codigoCurso, Short serie, String disciplinaSelecionada);

    /**
     * considerarEsquemaAvaliacao is boxed and may be null.
     */
    List<DataMap> listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(String inscrId,
            Short serie, String nCodDivigrMat, Boolean considerarEsquemaAvaliacao);

    /**
     * This takes seven filters.
     */
    List<DataMap> listarDisciplinasExtensivasGradeTurma(String disciplinaSelecionada, String codigoCurso, String codigoDisciplina, String codigoGrade, String serie, Short ano, Byte semestre);

    /**
     * This registers a subdisciplina from a DataMap and returns nothing.
     */
    void cadastrarSubDisciplina(DataMap dataMap);

    /**
     * This takes a DataMap and returns nothing.
     */
    void cadastrarAutorDisciplina(DataMap dataMap);

    /**
     * This takes a DataMap and returns nothing.
     */
    void cadastrarPlanoDisciplina(DataMap resultado);

    /**
     * This takes a DataMap and returns nothing.
     */
    void cadastrarProgramaDisciplina(DataMap resultado);

    /**
     * This is the list form that pairs with getDisciplinasEletivasSrc.
     */
    List<DataMap> listarDisciplinasEletivasSrc(String aluno, String grade, String disciplina, String disciplinaSelecionada);

    /**
     * This returns a single map.
     */
    DataMap getDisciplinasEletivasSrc(String idDisciplina, String grade,
            String disciplinaEspecifica, String curriculoID);

    /**
     * This is the list form that pairs with getGrupoEletivasSrc.
     */
    List<DataMap> listarGrupoEletivasSrc(String codigoCurso,
            String curriculoID, String nCodDivIng, String nCodSerie);

    /**
     * This returns a single map.
     */
    DataMap getGrupoEletivasSrc(String criterio, String disciplinaSelecionada, String grade, String serie);

    /**
     * This is the list form that pairs with getGrupoDisciplinaEscSrc.
     */
    List<DataMap> listarGrupoDisciplinaEscSrc(String codigoCurso);

    /**
     * This returns a single map for one discipline code.
     */
    DataMap getGrupoDisciplinaEscSrc(String codigoDisciplina);

    /**
     * The courses are passed as an array, so several courses are filtered in one call.
     */
    List<DataMap> listarDisciplinaPorCursosAtivos(String codigoDisciplina,
            String[] codigosCursos, String curriculoId, Short ano,
            Byte semestre);

    /**
     * The student code is a Long here.
     */
    List<DataMap> listarDisciplinasMatricEHistAluno(Long codigoAluno,
            String curso, Short ano, Byte semestre, String disciplinaSelecionada);

    /**
     * This is the String-keyed variant that also takes the course array, with a Long student id
     * last.
     */
    List<DataMap> listarDisciplinaPorCursosAtivosChr(String disciplinaKey, String[] codigosCursos, String chDivigrInt, Short AnoInt, Byte SemestreInt, Long tsalunointid);

    List<DataMap> listarDisciplina(String codigoCurso, String disciplinaId, String underline, String space, String havingSection);

    /**
     * The method name contains a non-ASCII letter. Java allows this in identifiers, but callers
     * must spell it exactly, and the source must be read in the encoding it was saved in.
     */
    DataMap obterTipoECargaHoráriaDaDisciplina(String codigoDisciplina);

}
