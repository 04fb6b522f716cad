package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

/**
 * Most methods take serie and periodo as boxed Short and Byte, so null can reach implementations.
 * include_Matricula takes a primitive short, so passing a null Short there throws
 * NullPointerException when it is unboxed at the call.
 */
public interface ServicoDisciplinaMatricula {

    /**
     * Lista disciplinas matriculadas com as informações básicas seguindo critérios:
     * <br><b>apenasAtivas</b>: quando informado <code>true</code> retorna somente disciplinas cuja matricula esteja ativa.
     * <br><b>incluirCursadas</b>: quando informado <code>true</code> retorna tambem disciplinas cuja matricula seja em estado de concluida.
     * @param codigoAluno
     * @param incluirCursadas
     * @param apenasAtivas
     * @return DisciplinaMatriculaTD
     */
    List<DisciplinaMatriculaTD> listarDisciplinasMatriculadas(String codigoAluno, String codigoCurso, Short serie, Byte periodo, boolean incluirCursadas, boolean apenasAtivas, boolean mantemReprovadas, boolean desprezarJustificativas, String codigoDisciplina);

    /**
     * Lista as disciplinas matriculadas para transferencia interna e externa
     *
     * @param codigoCurso
     * Quando transferência interna: codigo do curso destino, quando transferencia externa: codigo do
     * curso de origem (que pode ser null a depender da instituição de origem)
     * @param transferenciaInterna
     * @param transferenciaExterna
     */
    List<DisciplinaMatriculaTD> listarDisciplinasMatriculadasTransferencia(String codigoAluno, Short serie, Byte periodo, Boolean transferenciaInterna, Boolean transferenciaExterna, String codigoCurso);

    /**
     * Permite realizar uma matricula de um aluno
     *
     * @param codigoAluno
     * @param serie
     * @param periodo
     * @param dta_inicio
     * @param dta_fim
     */
    DataMap include_Matricula(String codigoAluno, short serie, Byte periodo, Date dta_inicio, Date dta_fim);

    /**
     * Busca o numero de vagas disponiveis para uma determinada turma.
     *
     * @param codigoDisciplina codigo da disciplina
     * @param codigoTurma codigo da turma
     * @return valor de vagas disponiveis para turma
     */
    Long buscarVagasDisponiveis(String codigoDisciplina, String codigoTurma, Short serie, Byte periodo, String codigoCurso);

    /**
     * Lista as turmas disponiveis para matricula
     *
     * @param codigoAluno
     * @param codigoSemestre
     * @param codigoTurma
     * @param codigosSubturma
     * @param apenasAtivas
     * @return List<DataMap>
     */
    List<DataMap> listarTurmas(String codigoAluno, String codigoCurso, String codigoSemestre, ConfigMatricula config, String codigoDisciplinaBusca, String codigoTurma, List<Integer> codigosSubturma, boolean apenasAtivas);

    /**
     * Lista as turmas disponiveis para matricula de uma disciplina
     * ignorando as turmas passadas em codigosSubturma
     *
     * @param codigoAluno
     * @param codigoSemestre
     * @param codigoTurma
     * @param codigosSubturma
     * @param apenasAtivas
     * @return List<DataMap>
     */
    List<DataMap> listarTurmasParaTroca(String codigoAluno, String codigoCurso, String codigoSemestre, ConfigMatricula config, Integer fil1Turma, String codigoDisciplinaBusca, String codigoTurma, List<Integer> codigosSubturma, boolean apenasAtivas);

    /**
     * Lista os grupos (de eletivas) disponiveis para troca.
     *
     * @param codigoAluno 
     * @param config
     * @return List<DataMap>
     */
    List<DataMap> listarGruposDeDisciplina(String codigoAluno, ConfigMatricula config);

    /***
     *  Lista as areas de concentracao
     *
     * @param codigoAluno
     */
    List<DataMap> listarAreasDeConcentracao(String codigoAluno);

    /***
     *  Lista os grupos de disciplinas por área
     *
     * @param codigoCurso
     * @param filtro1
     */
    List<DataMap> listarGruposPorAreaDeDisciplina(String codigoCurso, String filtro1);

    /**
     * Lista os grupos
     *
     * @param codigoCurso
     * @param apenasAtivas 
     * @param manterGruposAtuais
     * @param config
     */
    List<DataMap> listarGruposDisciplina(String codigoCurso, boolean apenasAtivas, boolean manterGruposAtuais, ConfigMatricula config);

    /**
     * Busca as informações de disciplinas matriculadas
     *
     * @param codigoAluno
     * @param codigoCurso
     * @param codigoDisciplina
     * @param serie
     * @param periodo
     *
     * @return DataMap
     */
    DataMap buscaDisciplina(String codigoAluno, String codigoCurso, String codigoDisciplina, Short serie, Byte periodo);
    
    /**
     * Has the same parameters and return type as buscaDisciplina, so a call can be moved between
     * the two without any other change compiling differently.
     */
    DataMap buscaDisciplinaNovo(String codAluno, String disciplina, String turma, Short ano, Byte periodo); 

    /**
     * Busca a lista contendo os detalhes de dia da semana e descricao da turma
     *
     * @param codigoDisciplina
     * @param serie
     * @param periodo
     * @param codigoTurma
     *
     * @return List<DataMap>
     */
    List<DataMap> buscaHorarioTurma(String codigoDisciplina, String codigoCurso,Short serie, Byte periodo, String codigoTurma);

    /**
     * Busca a String do dia da semana
     *
     * @param diaDaSemana
     *
     * @return String
     */
    String diaSemana(Byte diaDaSemana);

    /**
     * Obtem a lista com os detalhes de todas as disciplinas e dos dias da semana que elas estão configuradas
     *
     * @param disciplinas
     * @param codigoAluno
     *
     * @return DataMap
     */
    DataMap obterListaDeHorarios(List<DisciplinaMatriculaTD> disciplinas, String codigoAluno);

    /**
     * Este método confirma a Matrícula do aluno, utilizando as disciplinas selecionadas como base.
     *
     * @param codigoAluno
     * @param disciplinas
     * @param config
     * @param tranferenciaTurma
     * @param desprezarDisciplinasComEquivalencia
     */
    void confirmarMatricula(String codigoAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula config, Boolean tranferenciaTurma, boolean desprezarDisciplinasComEquivalencia);

    /**
     * Este método confirma a Matricula do aluno, utilizando as disciplinas selecionadas como base.
     *
     * @param codigoAluno
     * @param disciplinas
     * @param config
     * @param tranferenciaTurma
     */
    void confirmarMatriculaProxPeriodo(String codigoAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula config, Boolean tranferenciaTurma);

    /**
     * Unlike confirmarMatricula and confirmarMatriculaProxPeriodo, it takes no tranferenciaTurma
     * flag and no equivalence flag.
     */
    void confirmarMatriculaSecretaria(String codAluno, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula);
    
    /**
     * Processa a matrícula das disciplinas selecionadas. 
     * 
     * @param codigoAluno
     * @param serie
     * @param periodo
     * @param processaMatriculaGrupo
     * @param codigoTurma
     */
    void processaMatriculaGrupo(String codigoAluno, Short serie, Byte periodo, List<ProcessaMatriculaGrupo> processaMatriculaGrupo, 
            Boolean validarVagas, Boolean validarHorarios, Boolean validarPreRequisitos, Boolean validarEquivalencias, String codigoTurma);
    
    /**
     * Lista as disciplinas disponiveis para troca do aluno.
     */
    List<DataMap> listarDisciplinaTroca(String codAluno, String disciplinaTroca);
    
    /**
     * Declared Boolean rather than boolean, so null is a legal return. Using the result directly
     * in a condition unboxes it and throws NullPointerException on null.
     */
    Boolean verificaSeCategoriaEnturmacaoEhED(String codDisciplina);

    /**
     * Lista disciplinas obrigatórias.
     *
     * @param codigoAluno
     * @param config
     * @param codigoCurso
     * @return List<DataMap>
     */
    List<DataMap> listarCurricularesObrigatorias(String codigoAluno, ConfigMatricula config, String codigoCurso);

    /**
     * Lista disciplinas obrigatórias conforme critérios:
     * <br><b>desprezarDisciplinasPendentes</b>: indica se as disciplinas cuja matricula seja em estado de pendente são desprezadas.
     *
     * @param codigoAluno
     * @param config
     * @param codigoCurso
     * @param desprezarDisciplinasPendentes
     *
     * @return List<DataMap>
     */
    List<DataMap> listarCurricularesObrigatorias(String codigoAluno, ConfigMatricula config, String codigoCurso, Boolean desprezarDisciplinasPendentes);

    /**
     * Lista disciplinas não obrigatórias conforme critérios:
     * <br><b>apenasAtivas</b>: quando informado <code>true</code> retorna somente disciplinas cuja matricula esteja ativa.
     * <br><b>incluirCursadas</b>: quando informado <code>true</code> retorna tambem disciplinas cuja matricula seja em estado de concluida.
     *
     * @param codigoAluno
     * @param apenasAtivas
     * @param incluirCursadas 
     * @return List<DataMap>
     */
    List<DataMap> listarCurricularesNaoObrigatorias(String codigoAluno, boolean apenasAtivas, boolean incluirCursadas, String manterGruposAtuais);
    
    /**
     * Lista disciplinas encontradas em Extra curriculares (em grade ou fora dela).
     *
     * @param codigoAluno
     * @param config
     * @param manterGruposAtuais 
     * @return List<DataMap>
     */
    List<DataMap> listarDisciplinasExtraCurriculares(String codigoAluno, ConfigMatricula config, String manterGruposAtuais, String codigoCurso);
    
    /**
     * Lista disciplinas em grupos de troca em grade ou fora dela.
     *
     * @param codigoAluno
     * @param config
     * @param codigoCurso
     * @param gruposTroca
     * @param codigoDisciplina
     */
    List<DataMap> listarDisciplinasPorGrupos(String codigoAluno, ConfigMatricula config, String codigoCurso, String gruposTroca, String codigoDisciplina);
    
    /**
     * Lista disciplinas em grupos de troca em grade ou fora dela conforme critérios:
     * <br><b>apenasAtivas</b>: quando informado <code>true</code> retorna somente disciplinas cuja matricula esteja ativa.
     *
     * @param codigoAluno
     * @param config
     * @param codigoCurso
     * @param gruposTroca
     * @param codigoDisciplina
     * @param apenasAtivas
     */
    List<DataMap> listarDisciplinasPorGrupos(String codigoAluno, ConfigMatricula config, String codigoCurso, String gruposTroca, String codigoDisciplina, Boolean apenasAtivas);    
    
    /**
     * turmas is one String and subturmas one Integer, while disciplinasComSubturmas carries a
     * list. Being void, failures surface only as exceptions.
     */
    void confirmaTransferenciaTurma(String codigoAluno, String codigoDisciplina, Short serie, Byte periodo, String codigoCurso, String turmas, Integer subturmas, List<DisciplinaMatriculaTD> disciplinasComSubturmas, 
            ConfigMatricula config);
    
    /**
     * Returns nothing, so a rejected removal can only reach the caller as an exception. The
     * disciplines arrive as a single String, not a list.
     */
    void validaRemocaoDisciplina(String codAluno, String codDisciplina);
   
    List<DataMap> listarDisciplinasPriorizacao(String codAluno, String codDiscipOpcao1, String grupoEletiva, String codTurma, Short ano, Byte semestre, ContextoTD contexto, ConfigMatricula configMatricula);
    
    List<DisciplinaMatriculaTD> listarOpcoesDisciplina(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre);
    
    String buscaGrupoEletivas(String codAluno, String disciplina);
    
    /**
     * Parameter order is serie, codigoCurso, periodo, unlike the serie, periodo, codigoCurso order
     * used elsewhere. The differing types make a misordered call fail to compile.
     */
    List<DisciplinaMatriculaTD> listarDisciplinasEmPreMatricula(String codigoAluno, Short serie, String codigoCurso, Byte periodo, boolean apenasAtivas);   
    
    boolean verificaSeDisciplinaPertenceSomenteGradeEletiva(String codAluno, String codDisciplina);
    
    DataMap verificaSeDisciplinaPertenceGrade(String codAluno, String codDisciplina);
    
    String obtemSitDetalheMatricula(String sitDetalheLyceum);
   
    /**
     * gruposTrocaEletivas and disciplinasCurriculares are passed as single Strings, not lists.
     */
    DataMap obtemDiscipComEquivGrade(String codigoAluno, String codigoCurso, String gruposTrocaEletivas, String disciplinasCurriculares);
    
    /**
     * idTurma and idSubTurma are Strings here, unlike the numeric subturma codes used elsewhere in
     * this interface.
     */
    boolean verificaSeDisciplinaJaFoiCursadaEReprovada(String codigoAluno, String codigoCurso, String codigoDisciplina, String idTurma, String idSubTurma, boolean apenasTodasCursadas);

    /**
     * Has the same parameter list as confirmarMatriculaSecretaria. Being void, whatever it
     * produces is left as a side effect rather than returned.
     */
    void simulaConfirmaMatriculaParaSimulacaoValores(String codAluno,List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula);

    String buscarSitDetalhe(String codAluno, String codDisciplina, Short serie);

    /**
     * Returns nothing, so a rejection can only surface as an exception. New disciplines come as an
     * array and current ones as a list. tranferenciaTurma is boxed and may be null.
     */
    void validaInclusaoTurma(String codigoAluno, Short serie, Byte periodo, String codigoCurso, String[] codigosDisciplina, List<DisciplinaMatriculaTD> disciplinasAtuais, String codigoTurma, Boolean tranferenciaTurma);

    /**
     * Returns Boolean, so the same null caveat as verificaSeCategoriaEnturmacaoEhED applies to
     * callers.
     */
    Boolean verificaExisteEquivalenciaGrupoEletivas(String aluno, String grupoEletivas, String disciplina);

    /**
     * Overloaded by argument count. With only codigoAluno it returns DataMap rows, not
     * DisciplinaMatriculaTD, so callers switching overloads must change the element type.
     */
    List<DataMap> listarDisciplinasMatriculadas(String codigoAluno);
    
    List<DataMap> disciplinasMatriculaEP(String aluno, Short ano, Byte periodo, String tipo, String curso, String codNomeDisciplina, String grupoDisc);

    boolean ofertadaNaoReservada(String codAluno, String disciplina, ConfigMatricula configMatricula);

    /**
     * Takes the same list type as processaMatriculaGrupo, but without the aluno, serie, periodo,
     * turma or validation flags.
     */
    void insereMatriculaGrupo(List<ProcessaMatriculaGrupo> matriculas);

    Short serieCalculo(String codAluno, String disciplina);

    /**
     * serieCalculo here is a Short, the type returned by serieCalculo, so that result can be
     * passed in directly. Being void, it can only report a failed check by throwing.
     */
    void validarVagas(String codigoAluno, String codigoCurso, Short serieCalculo, Byte periodo);

    /**
     * Takes codigoCurso before codigoAluno, the reverse of most methods here. Both are String, so
     * swapped arguments still compile.
     */
    boolean existemVagasDisponiveis(String codigoCurso, String codigoAluno, Short serie, Byte periodo);

    List<DataMap> obterSubturmasMatricula(String codAluno, String codTurma, String codDisciplina, Short ano, Byte periodo);
   
    String tipoDisciplinaIngresso(String curso, String turno, String curriculo, String disciplina);

    /**
     * Void like the other validations here, so a failed check can only be signalled by an
     * exception.
     */
    void validaSubturmasTurmasTroca(String codAluno, Short ano, Byte semestre, String codDisciplina, String[] codTurmas);

    /**
     * Takes the same arguments as obterListaDeHorarios, but returns a list of DataMap instead of
     * one DataMap.
     */
    List<DataMap> obterListaDeHorariosMatricula(List<DisciplinaMatriculaTD> matriculadas, String aluno);

    /**
     * Lista todas as disciplinas equivalentes, considerando a disciplina dona ou as disciplinas equivalentes.
     *
     * @param codigoAluno
     * @param disciplinasSolicitadasUsuario identificação das disciplinas solicitadas pelo usuário
     * @param disciplinasMatriculadas
     * @param serie obter disciplinas na série ou todas
     * @param codigoCurso curso
     * @param codigoSemestre para filtro de disciplinas
     * @param config
     * @param apenasAtivas indica se deve considerar apenas equivalentes Ativas ou em todas as situações (ativa/formada).
     */
    List<DataMap> listaDisciplinasEquivalentes(String codigoAluno, List<DataMap> disciplinasSolicitadasUsuario, List<String> disciplinasMatriculadas, Short serie, String codigoCurso, String codigoSemestre, ConfigMatricula config, boolean apenasAtivas);

    /**
     * Retorna a série atual em que o aluno está matriculado.
     *
     * @param codigoAluno
     * @param cursadas
     * @param pendentes
     */
    Short buscaSerieAluno(String codigoAluno, boolean cursadas, Boolean pendentes);

    /**
     * Takes usuario where most methods take codigoAluno. codigoSubturma is a Short here, while
     * confirmaTransferenciaTurma takes an Integer and listarTurmas a List of Integer.
     */
    List<String> buscarDisciplinasOfertadas(String usuario, String codigoCurso, String idGradeCurso, String idSemestre, Short serie, Byte periodo, Short codigoSubturma);

    /**
     * fil1Turma is a String here but an Integer in listarTurmasParaTroca, so a value from one
     * cannot be passed to the other without conversion.
     */
    boolean verificaVagasDisponiveis(String usuario, String codigoCurso, Short serie, Byte periodo, String fil1Turma);
}
