package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;

/**
 * Define as regras de negócio para Horários
 */
public interface
ServicoHorarios
{
/*
 * ---------------------------------------------------------------
 * MANTER HORARIOS E DOCENTES
 * ---------------------------------------------------------------
 */
    /**
     * Altera o horário de aula
     *
     * @param horarioAulaAntigo
     * @param horarioAulaAtual
     * @param aulaDocenteAntiga
     * @param aulaDocenteAtual
     * @param validarExcecoes
     * @param recriarAgenda
     * @param usuLogado
     * @param alterarDocente
     * @param validarConflitos
     * @param validarQuant
     * @param simularGeracao
     */
    public void
    alterarHorariosTurma(DataMap horarioAulaAntigo,
                         DataMap horarioAulaAtual,
                         DataMap aulaDocenteAntiga,
                         DataMap aulaDocenteAtual,
                         boolean validarExcecoes,
                         Boolean recriarAgenda,
                         String usuLogado,
                         Boolean alterarDocente,
                         boolean validarConflitos, boolean validarQuant,
                         Boolean simularGeracao);
    
    /**
     * Altera o horarios de aula
     * 
     * @param horarioAulaAntiga
     * @param horarioAulaAtual
     * @param aulaDocenteAntiga
     * @param aulaDocenteAtual
     * @param validarExcecoes
     * @param validarConflitos
     * @param recriarAgenda
     * @param alterarDocente
     */
    public void 
    alterarHorarioAula(Ly_hor_aula horarioAulaAntiga, 
                       Ly_hor_aula horarioAulaAtual, 
                       Ly_aula_docente aulaDocenteAntiga, 
                       Ly_aula_docente aulaDocenteAtual, 
                       boolean validarExcecoes, 
                       boolean validarConflitos,
                       Boolean recriarAgenda,
                       Boolean alterarDocente);
    
    /**
     * Altera um Docente
     * 
     * @param aulaDocenteAntiga
     * @param aulaDocenteAtual
     * @param validar
     */
    public void 
    alterarAulaDocente(Ly_aula_docente aulaDocenteAntiga, 
                       Ly_aula_docente aulaDocenteAtual, 
                       boolean validar);
    
    
    /**
     * Cadastra o horário de aula
     *      
     * @param horAula
     * @param aulaDocente
     * @param usuLogado
     * @param horarioIndividualizado Cria o horário de aula para a Turma em questão
     * @param permitirDocenteVazio Cadastra o horário mesmo que não tenha Docente
     * @param validarExcecoes
     * @param validarConflitos
     * @param recriarAgenda
     * @param simularGeracao
     */
    public void
    cadastrarHorariosTurma(Ly_hor_aula horAula,  
    	                   Ly_aula_docente aulaDocente, 
    	                   String usuLogado, 
    	                   boolean horarioIndividualizado,
                           boolean permitirDocenteVazio,
                           boolean validarExcecoes,
                           boolean validarConflitos,
                           Boolean recriarAgenda,
                           Boolean simularGeracao);
    /**
     * Troca o Docente no Horário
     * 
     * @param codDocente
     * @param codDocenteNovo
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @param codDisciplina
     * @param dataInicio
     * @param dataFim
     * @param dataReferencia
     * @param simulaGeraAgenda
     */
    public void 
    trocarDocenteDoHorarioTurma(Long   codDocente, Long  codDocenteNovo, String codCurso, 
                                String codTurma,   Short ano,            Byte periodo, 
                                String codDisciplina, Date dataInicio,   Date dataFim, 
                                Date   dataReferencia,  Boolean  simulaGeraAgenda);

    
    /**
     * Verifica se uma Turma tem Auxiliar e/ou já está associada com algum Docente. 
     *  Auxiliar

            Caso NÃO possia Auxiliar


               0       Vazia


            Caso tenha uma Auxiliar

               0       Vazia
               1       Cadastrado

     *  Associada

            1       Sem dados associados (livre)
            2       Associação realizada
     * 
     * @param codFaculdade
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @return Lista contendo as informações de Auxilar e Associação.
     */
    public DataMap 
    verificaTurmaFilhaEAssociada(String codFaculdade, 
                                 String codCurso, String codTurma, 
                                 Short ano, Byte periodo);
    
/*
 * ---------------------------------------------------------------
 * REGRAS DE VALIDAÇÃO
 * ---------------------------------------------------------------
 */
    
    /**
     * Busca os dados basicos de uma Turma</br>
     * </br>&nbsp&nbsp&nbsp-&nbspTipo Desc Turma </br>
     * 	           &nbsp&nbsp&nbsp&nbspE = Extra </br>
     *             &nbsp&nbsp&nbsp&nbspC = Complementação </br>
     *             &nbsp&nbsp&nbsp&nbspN = Normal </br>
     * </br>&nbsp&nbsp&nbsp-&nbspInd Conc_Disc</br>
     *             &nbsp&nbsp&nbsp&nbspS = Sim </br>
     *             &nbsp&nbsp&nbsp&nbspN = Não</br>
     *             
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @return Dados da Turma
     */
    public DataMap buscaDadosTurma(String codCurso, String codTurma,
                                   Short ano, Byte periodo);
    
    /**
    * Verifica se a Disciplina Permite Exceções.

         N	Não cadastrado

         S/N	Cadastrado.

    * @param codDiscicplina
    * @param codFaculdade
    * @param codDepto
    * @return se permitiu exceções.
    */
    public boolean
    permiteExcecoes(String codDiscicplina, String codFaculdade,
                    String codDepto);

    /**
     * Realiza a Validação do Horário e Qtde de Aulas do Docente
     * 
     * @param codDisciplina
     *    Código Disciplina
     * @param codCurso
     *    Código do Curso
     * @param codTurma
     *    Código da Turma
     * @param codFaculdade
     *    Código da Faculdade
     * @param codDocente
     *    Codigo do Docente
     * @param ano
     *    Ano da Turma
     *    
     * @param periodo
     *    Período da Turma
     * @return retorna as Validações e Qtde de Aulas dos Docentes
     */
    public String 
    validaHorarioAtivDocente(String codDisciplina, String codCurso, String codTurma, 
                             String codFaculdade, Long codDocente, Short ano, Byte periodo, 
                             Byte semestre, Short serieTurma);
    
    /**
     * Este método é para verificar se o docente está de licença.
     * 
     * @param codDocente
     * @param dataInicioAulas
     * @param dataFinalAulas
     * @return Caso for de Licença, devem ser feitas as devidas configurações para cadastrar a Aula Docente  
     */
    public String
    verificaLicencaDoc(Long codDocente, Date dataInicioAulas, Date dataFinalAulas);

    /**
     * Obtém a quantidade de aulas semanais da Disciplina na Turma
     * 
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @param codDisciplina
     * @return
     */
    public BigDecimal 
    obtemAulasSemanais(String codCurso, String codTurma, 
                       Short ano, Byte periodo,
                       String codDisciplina);
    
    /**
     * Este método insere na Turma Virtual o Horário da Aula
     * 
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @param codDisciplina
     * @param semestre
     * @param serieTurma
     * @param dataInicio
     * @param dataFim
     * @param codFaculdade
     * @param codDepto
     */
    public void 
    insereAgendaData(String codCurso, String codTurma,
                     Short ano, Byte   periodo,    String codDisciplina, Byte   semestre, 
                     Short serieTurma,  Date dataInicio,Date   dataFim, 
                     String codFaculdade, String codDepto);    
    
/*
 * ---------------------------------------------------------------
 * REGRAS DO HORÁRIO
 * ---------------------------------------------------------------  
*/
    
    
    /**
     * Método que realiza todas as validações do Horário e Qtde de Aulas do Docente
     * @param horAula
     * @param lyHorAulaAntigo
     * @return retorna as Validações e Qtde de Aulas dos Docentes
     */
    public DataMap
    validaHorario(Ly_hor_aula horAula, Ly_hor_aula lyHorAulaAntigo, 
                  Date inicio, Date fim,
                  String codCurso, Long codDocente, BigDecimal qtdeAulasMin,
                  Date dataInicio, Date dataFim,
                  BigDecimal qtAulasSemanas, 
                  BigDecimal qtdeAulasMaxima,
                  String codDisciplina);

    /**
     * 
     * Neste método é feito a validação de quantidade de aulas, a vincular para o docente.
     * Ele faz varias conferencias das quantidades das tabelas.
     * 
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @param codFaculdade
     * @param codDepto
     * @param codDisciplina
     * @param semestre
     * @param serieTurma
     * @param dataInicio
     * @param dataFim
     * @param qtdAulas
     * @param qtdAulasMax
     * @return
     */
    public DataMap
    validaQtdeAulas(String codCurso, String codTurma,
                    Short ano, Byte periodo,
                    String codFaculdade, String codDepto, 
                    String codDisciplina, Byte semestre, 
                    Short serieTurma, Date dataInicio, Date dataFim, 
                    BigDecimal qtdAulas, BigDecimal qtdAulasMax,
                    String asPronto,
                    String tipoAula,
                    BigDecimal qtdAulasSemanas);


    
    /**
     * Método busca a frequencia das Aulas pela Data Inicio e Data Fim
     * 
     * @return Frequencia das Aulas 
     */
    public BigDecimal 
    obterQtdeAulaPorFrequenciaDaTurma(String disciplina,
                                      String turma, Short ano, Byte semestre,
                                      Date dataInicio, Date dataFim);
    
    
    /**
     * Este método vai verificar a data Anterior, Horario, Curso, Turma, ano e periodo
     *      
     * @return dados
     */
    public BigDecimal 
    obterQtdeAulaNasDatasAnterioresDataInicio(String codCurso, String codTurma, 
                                              Short ano, Byte periodo,
                                              String codDisciplina, Byte semestre,
                                              String codFaculdade,
                                              Date dataInicio, Short serieTurma);
    
    
    /**
     * Overload of existeHoraAula that takes periodo before ano and returns a primitive boolean.
     * The other overload takes ano before periodo and returns Boolean. Since Byte and Short are
     * distinct types, swapping the two arguments picks the other signature or fails to compile.
     * This one also narrows the check by discipline, faculty, series and semester.
     */
    public boolean
    existeHoraAula(String codCurso, String codTurma, Byte periodo, Short ano,
                   String codDisciplina, String codFaculdade, Short serieTurma, Byte semestre);

    /**
     * Este método valida a inclusão do Docente
     */
    public void
    cadastrarAulaDocente(Ly_aula_docente aulaDocente, Date dataInicio, Date DataFinal,
                         Boolean pTrocaDoc,  boolean insereAgenda, 
                         Boolean validaConflitoAgendas);
    
    
    /**
     * Método que realiza a validação do horário da turma
     */
    public void
    cadastrarHoraAula(Ly_hor_aula horaAula, Ly_aula_docente aulaDocente, Date dataInicio, Date DataFinal, 
                      boolean insereAgenda, Boolean importacaoUrania, Boolean validaConflitoHorarioDocente);
    
    
    /**
     * Método que valida a dependência entre Datas
     * 
     * @param horario
     * @return validação da dependência entre Datas.
     */
    public String 
    validaDependencia(Ly_hor_aula horario);
    
    
    /**
     * Método que verifica a quantidade de Aulas da combinação de Disciplinas da Turma
     * 
     * @return Quantidade de Aulas 
     */
    public DataMap
    listarQuantidadeETipoAula(String turno, String faculdade, 
                              Byte dia_semana, Short aula,
                              String disciplina, String turma,
                              Short ano, Byte semestre);

    /**
     * Este método verifica o total de Aulas por Docente de Grande ou Pequena frequencia e 
     * também a Qtd de Natureza por Docente
     * 
     * @return Quantidade 
     */
    public BigDecimal 
    executaEPAQuantidadeAula(Long numFunc, Short ano, Byte semestre, 
                             String disciplina, String turma,
                             Date horaIni, Date horaFim, 
                             BigDecimal qtd);

    /**
     * Obtem a Qtd de aulas do docente. 
     * NO TD consome de duas maneiras a primeira é Unico Valor onde pegaremos a quantidade de Aulas de 
     * uma linha(claro esta filtrado), a segundo é Descricao onde utilizaremos para mostrar o TOTAL DE AULAS DA DISCIPLINA
     * 
     * @param codDisciplina
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @param codFaculdade
     * @param semestre
     * @param serieTurma
     * @return qtd aulas
     */
    public BigDecimal 
    buscaQtdeAulaDocente(String codDisciplina, String codCurso,   String codTurma, 
                         Short   ano,          Byte   periodo,    String codFaculdade,
                         Byte semestre,             Short serieTurma); 

    /**
     * Sums class quantities by frequency for one docente in a discipline of the class. Unlike
     * calculaQuantidadeAula, it takes no semestre or serieTurma, so its scope is not narrowed by
     * series or semester.
     */
    public BigDecimal 
    somaQtdeAulaPorFrequencia(String disciplina, String turma,   String faculdade, 
                              Short   ano,          Byte   semestre,
                              String turno,      String tipo,   Long numFunc);
    /**
     * Método que calcula as quantidades de Aulas por Docente
     * 
     * @return Quantidade de Aulas por Docente
     */
    public BigDecimal 
    calculaQuantidadeAula(Short  ano,            Byte semestre,    String turno,
                          String turma,    String disciplina,  String tipo, 
                          String faculdade,    Byte diaSemana,         Short aula, 
                          Long numFunc);
    
    
    /**
     * Método que busca a quantidade de Aulas por Docente
     * 
     * @return Quantidade de Aulas
     */
    public BigDecimal 
    validaAulasSemanais(String disciplina, String curso,
                        String turno,  String curriculo);
    
    /**
     * Este método busca as Aulas por Docente
     * 
     * @return Aulas 
     */
    public List<DataMap> 
    listarAulasDocente(String codDisciplina,     String codTurma,
                       Short  ano,          Byte semestre,
                       Long   codDocente);
 
     
    /**
     * Este método busca as Aulas por Docente e Dados Horário da Aula
     * 
     * @return Aulas Docente e Horário da Aula 
     */
    public List<DataMap> 
    listarAulasDocenteSemDadosHorarioAula(String turno,  String codUnidadeResponsavel, 
                                          String codFaculdade,      String codDisciplina, 
                                          String nomeDisciplina, String codTurma, 
                                          Short  ano,           Byte  semestre, 
                                          String codDependencia,     Long  codDocente, 
                                          String nomeDocente,          Byte  diaSemana, 
                                          Short  aula);
    
    
    /**
     * Método lista os Horários das aulas por Docente
     * 
     * @return lista de Horários
     */
    public List<DataMap> 
    listarHorariosDaAulaDocente(String codFaculdade,    String turno, 
                                String codDisciplina,   String codTurma, 
                                Short   ano,            Byte semestre);
    
    /**
     * Método que valida o horário de aula
     */
    public void
    validarHorarioAula(String turno, String faculdade, Byte diaSemana, 
                       Short aula, String disciplina, String turma, 
                       Short ano, Byte semestre);
    
    
    /**
     * Este método remove Horários das Aulas por Docente(horario, docente) e inativa 
     * Agenda das aulas a partir da data referencia, verifica o horário e docente.
     */
    public void 
    removerHorariosTurma(Ly_hor_aula   horario,  Ly_aula_docente aulaDocente, 
                         Boolean recriarAgenda, String usuLogado);
    
    /**
     * Este método obtem Qtd de Docentes por Horários Distintos
     * 
     * @param codCurso    
     * @param codTurma    
     * @param ano         
     * @param periodo     
     * @param semestre    
     * @param serieTurma  
     * @param codDisciplina
     * @param codFaculdade
     * @return quantidades
     */
    public BigDecimal 
    obtemQtdeDocenteHorario(String codCurso, String codTurma,     Short ano, 
                         Byte   periodo,  Byte semestre,   Short serieTurma,
                         String codDisciplina, String codFaculdade);
                                 
    
    /**
     * Remove a Aula do Docente
     */
    public void
    removerAulaDocente(Ly_aula_docente  ad, Date Data, Date DataFinal,
                                                                Boolean removeAgenda);
    
    /**
     * Remove o Horário da Aula
     */
    public void
    removerHorarioAula(Ly_hor_aula ha,  Ly_aula_docente ad, 
                       Date Data, Date DataFinal, boolean removeAgenda);     
    /**
     * Existe grade 
     * 
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @return existe ou não 
     */
    public List<DataMap> 
    existeGrade(String codCurso,
                String codTurma, Short  ano,          Byte   periodo);
    
    /**
     * Este método lista a quantidade de Docente da combinação da Disciplina 
     * da Turma na Aula.
     */
    public List<DataMap>
    listarAulasDocente(Ly_aula_docente ad);
    
   /**
    * Este método valida a quantidade de Docente da combinação da Disciplina 
    * da Turma na Aula.
    */
    public boolean 
    validaAulaDocente(Ly_aula_docente ad);
    
   /**
    * Este método valida o Horário da Aula.
    */
    public boolean 
    validaHorarioAula(Ly_hor_aula ha);
    
    /**
     * Verifica se existe um Docente associado a Horário
     */
    public boolean
    existeAulaDocente(Ly_aula_docente ad);

    /**
     * Método que faz a manutenção do Horário Operacional, onde monta a Turma e Docente, e retorna
     * a 1o definição dos dados iniciais
     *  
     */
    public List<DataMap> 
    obterDadosHorarioOperacional(String turno, String faculdade, 
                                 Byte   diaSemana,      Short aula);  
    
    
    /**
     * Manutenção do horário operacional, que retorna uma lista de definição inicial dos dados retornados
     * para a tela de manutenção
     */
    public List<DataMap> 
    listarHorarioOperacional(String turno,   String faculdade, 
                             Byte   diaSemana,        Short aula,
                             Date   horaIniAula, Date horaFimAula ) ;    

    
    
    /**
     * Método que obtem o docente
     * 
     * @param codAulaDocente
     * @param tipoDesc
     * @param codTurma
     * @param ano
     * @param periodo
     * @param semestre
     * @param serieTurma
     * @param codDisciplina
     * @param codFaculdade
     * @param dataInicio
     */
    public Ly_aula_docente 
    obterAulaDocentePorId(Long codAulaDocente, String tipoDesc, 
                          String codTurma, Short ano, 
                          Byte periodo, Byte semestre, 
                          Short serieTurma, String codDisciplina, 
                          String codFaculdade, Date dataInicio);
    
    
    /**
     * Lista de horarios da disciplina 
     * 
     * Método lista os horarios da disciplina para a matricula
     *
     * @param matricula
     */
    public List<DataMap> 
    listarHorariosDisciplinasMatricula(DataMap matricula);
    
    
    /**
     * Este método simula a geração de Agenda
     * 
     * @param docenteDescHorarios Docente com Desc de Horarios. Desc Horario(Bloco de reserva de ensino).
     * @param dtInicio Data Inicial.
     * @param dtFinal Data final.
     * @param codTurma 
     * 
     * @return List<DataMap> 
     */
    public List<DataMap> 
    simulaGeraAgenda(DataMap docenteDescHorarios, Date dtInicio, Date dtFinal, String codTurma);

    /**
     * 
     * @param codCurso
     * @param codTurma
     * @param ano
     * @param periodo
     * @return Boolean - Verdadeiro se existe Horário para a combinação informada
     */
    public Boolean 
    existeHoraAula(String codCurso, String codTurma, Short ano, Byte periodo);
    
    
    /**
     * Este método verifica até 3 Horários Similares
     *
     * @param horariosExistentes
     * @param diaSemana
     * @param horario
     */
    public String
    CoincideHorario(List<DataMap> horariosExistentes, String diaSemana, String horario);
    
    /**
     * Método que lista Quantidade dias de Aulas de uma combinação Disciplina
     * 
     * @param codCurso
     *    Código do Curso
     * @param codTurma
     *    Código Turma 
     *    
     * @return lista Quantidade dias de Aulas de uma Disciplina
     */
    public List<DataMap>
    listarQuantidadeAulasPorDiaSemana (String codCurso, String codTurma);
    
    /**
    *
    * Método que lista dia das Aulas Ativas de uma combinação Disciplina Docente
    * 
    * @param codCurso
    *    Código do Curso
    * @param codTurma
    *    Código Turma 
    * @param periodo
    *    Período
    *    
    * @return lista dia das Aulas Ativas de uma Disciplina Docente
    */
    public List<DataMap>
    listarAulasPorDiaSemana(String codCurso, String codTurma, Byte periodo);                            

    
    /**
     * Método que lista as Aulas de uma mesma combinação Disciplina Docente
     * 
     * @param codCurso
     *         Curso 
     * @param codTurma
     *         Turma 
     * @param periodo
     *         Período 
     * @param ano
     *         Ano
     * @param codDisciplina
     *         Desc Disciplina
     * @param codFaculdade
     *         Faculdade 
     *         
     * @return lista das Aulas de uma mesma combinação Disciplina Docente
     */
    public List<DataMap> 
    listarAulasDocenteNoMesmoHorarioAula(String codCurso, String codTurma, Byte periodo, 
                                         Short ano, String codDisciplina, String codFaculdade, 
                                         Short serie, Byte semestre);            
           
   
    /**
     * Método que lista as Aulas dos Docentes da Turma
     * 
     * @param ano
     *    Ano
     * @param periodo
     *    Período
     * @param codCurso
     *    Código do Curso
     * @param codTurma
     *    Código da Turma
     *    
     * @return Retorno com as Aulas dos Docentes da Turma
     */
    public List<DataMap> 
    listarAulasDocenteDaTurma(Short   ano,    Byte periodo,    String codCurso, 
                              String  codTurma, Byte semestre,   Short serieTurma);
    
    /**
     * Obtem o horário da Aula pela Disciplina, Docente, Data Referencia...
     * 
     * @return 
     */
    public Ly_hor_aula 
    obterHorarioAula(String turno,     String faculdade, 
                        Byte   dia_semana,      Short aula, 
                        String disciplina, String turma,
                        Short ano, Byte semestre);
    
    
    /**
     * Verifica se existe Docentes associados para a combinação da Série indicada 
     * @param codTurmaSerie
     * @return Boolean - Verdadeiro se existir Docentes cadastrados
     */
     public boolean 
     existeAulaDocenteNaTurmaSerie(Long codTurmaSerie);
    
    /**
     * Verifica se existe Docentes associados para a Turma indicada 
     * @param ano
     * @param periodo
     * @param codCurso
     * @param codTurma
     * 
     * @return Boolean - Verdadeiro se existir Docentes cadastrados
     */
    public boolean 
    existeAulaDocenteNaTurma(Short ano, Byte periodo, String codCurso, String codTurma);

    /**
     * Método que lista as Aulas dos Docentes da Turma
     * 
     * @param ano
     *    Ano
     * @param periodo
     *    Período
     * @param codCurso
     *    Código do Curso
     * @param codTurma
     *    Código da Turma
     *    
     * @return List<DataMap> - Docentes associados a Turma
     */
    public List<DataMap> 
    listarAulasDocenteDaTurma(Short ano, Byte periodo, String codCurso, String codTurma);
    
    /** 
     * Verifica se a Aula já foi cumprida
     * @param ano
     * @param periodo
     * @param codCurso
     * @param codTurma
     * @param dataInicio
     * @param dataFimAulas
     * @return Date - Null se não cumprida e Data Menor ou Igual a Data Referência caso cumprida.
     * 
     */
    public Date 
    verificaAulaCumprida(Short   ano,             Byte    periodo,      String      codCurso,
                         String  codTurma,        Date    dataInicio,   Date        dataFimAulas, 
                         Long    codDocente,      String  codDisciplina,Short       serieTurma,
                         Byte    semestre);    
    
    /**
     * Método que lista as informações para o cabeçalho da matriz de Horários de uma Série da Turma
     * 
     * @param codTurmaSerie (N) Código da combinação de Disciplinas que compõem a Série da Turma
     * @return List<DataMap> - Lista com Idential e Horários cadastrados para a Série
     */
    public List<DataMap> 
    listarColunasCabecalhoHorariosDaTurmaSerie(Long codTurmaSerie);
    
    /**
     *  Método que lista todos os Horário de uma Série da Turma, já com os Docentes associados 
     * 
     * @param codTurmaSerie (N) Código da combinação de Disciplinas que compõem a Série da Turma
     * @return List<DataMap> - Lista de Horários cadastrados para a Série
     */
    public List<DataMap> 
    listarHorariosDaTurmaSerie(Long codTurmaSerie);
    
    /**
     * Lista os Horários das Disciplinas da Série da Turma
     * para a grade de Horários
     * 
     * @param codTurmaSerie
     * @return
     */
    public List<DataMap> 
    listarHorariosAulaDaTurmaSerieParaGradeHorarios(Long codTurmaSerie);

/*
 * ---------------------------------------------------------------
 * GRADE DE HORÁRIOS
 * ---------------------------------------------------------------
 */   
    
    /**
     * Manutenção dos horários da série da Turma
     * <br/><br/>Este método realiza todas as operações CRUD em uma série de horário associado 
     *           a Docentes da Disciplina da Turma selecionada.
     *           As operações passam por todas validações e geram e inativam Agendas a partir da 
     *           Data Inicial
     * 
     * @param codTurmaSerie
     * @param codTurma
     * @param ano
     * @param periodo
     * @param codDepto
     * @param codFaculdade
     * @param dataInicio
     * @param dataFim
     */
    public void 
    manterHorariosDaTurmaSerie(Long   codTurmaSerie, String codTurma, 
                               Short  ano,           Byte periodo, 
                               String codDepto,      String codFaculdade, 
                               Date   dataInicio,    Date dataFim);
    
    /**
     * Single-class counterpart of manterHorariosDaTurmaSerie, working from one schedule and one
     * docente link. usuLogado identifies who performs the change. simularGeracao is a boxed
     * Boolean, so callers may pass null.
     */
    public void             
    manterHorariosDaTurma(Ly_hor_aula horario,  Ly_aula_docente aulaDocente, String usuLogado, Boolean simularGeracao);    
    
    /**
     * 
     * @param ano
     * @param periodo
     * @param codCurso
     * @param codTurma
     * @return
     */
    public List<DataMap> 
    listarHorariosDaTurma(Short ano, Byte periodo, String codCurso, String codTurma);

    
    /**
     * Método que lista todos os Dias da Semana<br/>
     * <br/>Para utilizar nas combos de seleção 
     * 
     * @return List<DataMap> - Lista dos Dias da Semana
     */
    public List<DataMap> 
    listarDiasSemana();
    
    
    /**
     * Método que lista os Dias da Semana que possuem aula para a Turma
     * 
     * @param ano
     * @param periodo
     * @param codCurso
     * @param codTurma
     */
    public List<DataMap> 
    listarDiasSemanaDaTurmaParaDropDown(Short ano, Byte periodo, String codCurso, String codTurma);

    /**
     * Unlike listarDiasSemanaDaTurmaParaDropDown, this list is also filtered by semestre.
     */
    public List<DataMap> 
    listarAulasDaTurmaParaDropDown(Short ano, Byte periodo, String codCurso, String codTurma, Byte semestre);
    
    /**
     * Método que realiza todas as operações CRUD para cadastrar o Horários das aulas
     * 
     * @param horarioTD (N) Dados do Horários da Turma
     * @param usuLogado
     * @param simularGeracao
     * @return Ly_hor_aula - Retorna o Horários da Turma com identificação atualizada
     */
    public Ly_hor_aula
    cadastrarHorarioDaTurma(DataMap horarioTD, String usuLogado, Boolean simularGeracao);
    
    /**
     * Método que realiza as operações de exclusão e alteração do períodos de Aulas
     * 
     * @param horarioAntigoOld (N) Mapa com os Horários anterior
     * @param horarioAtual  (N) Mapa com o Horários alterado
     * @param usuLogado
     * @return Ly_hor_aula - Horários atualizado. Null se excluido
     */
    public Ly_hor_aula
    alterarHorarioDaTurma(DataMap horarioAntigoOld, DataMap horarioAtual, String usuLogado);
    
    /**
     * Método que remove um período de Aulas cadastrado
     * 
     * @param horarioTD (N) Dados do Horário da Turma
     * @param usuLogado
     */
    public void removerHorarioDaTurma(DataMap horarioTD, String usuLogado);
    
    /**
     * Método que verifica se o Horários da combinação de disciplinas é válido para o Docente
     * 
     * 
     * @param codDocente
     * @param areaFormacao
     * @param codDisciplina
     * @param ano
     * @param periodo
     */
    public void 
    verificarSeDocenteValidoParaCadastroDeHorario(Long codDocente,      String areaFormacao, 
                                                  String codDisciplina, Short ano, Byte periodo);
    
    
  /*
   * ---------------------------------------------------------------
   * HORARIOS E DOCENTES EM LOTE
   * ---------------------------------------------------------------
   */

    
    /**
     * Incluir Horarios Múltiplos
     *  
     * @param ano
     * @param periodo
     * @param codCurso
     * @param codTurma
     * @param codDisciplinaTurma
     * @param codDocente
     */
    public void
    efetivarCriacaoHorariosMultiplosDaTurma(Short ano, Byte periodo, String codCurso, String codTurma, String codDisciplinaTurma,
    		                                Long codDocente, Date dataInicio, Date dataFim, Byte semestre, Byte diaSemana,
    		                                Short serieTurma, Short qtd, String codFaculdade, String codDepartamento, Date inicioAgenda,
    		                                String usuLogado);
    
    /**
     * Incluir na turma múltiplos horários pré-definidos no horário padrão
     * 
     * @param anoTurma
     * @param periodoTurma
     * @param codigoCurso
     * @param codTurma
     * @param codDisciplinaTurma
     * @param serieTurma
     * @param semestre
     * @param codFaculdade
     * @param simularGeracao
     */
    public void
    incluirHorariosDaTurmaAPartirDoHorarioPadrao(Short anoTurma, Byte periodoTurma, String codigoCurso, String codTurma, String codDisciplinaTurma, 
                                                 Short serieTurma, Byte semestre, String codFaculdade, Boolean simularGeracao);
    
    /**
     * Obtem os dados da aula do docente
     * 
     * @param anoTurma
     * @param periodoTurma
     * @param cursoTurma
     * @param turmaTurma
     * @param docenteAulaDocente
     * @param serieTurma
     * @param semestre
     * @param codDisciplinaTurma
     * @param faculdadeHoraAula
     * @param dataReferencia
     * @return
     */
    public Ly_aula_docente 
    obterDadosAulaDocente(Short anoTurma, Byte periodoTurma, String cursoTurma, String turmaTurma, Long docenteAulaDocente, 
                          Short serieTurma, Byte semestre, String codDisciplinaTurma, String faculdadeHoraAula, Date dataReferencia);
    
    /**
     * Troca o Docente no Horário da Turma
     * 
     * @param ano
     * @param periodo
     * @param codCurso
     * @param codTurma
     * @param docenteAntigo
     * @param serie
     * @param semestre
     * @param codDisciplina
     * @param codFaculdade
     * @param dataReferencia
     * @param docenteNovo
     * @param centroCusto 
     */
    public void
    trocarDocenteDoHorarioTurmaSecretaria(Short ano, Byte periodo, String codCurso, String codTurma,
                                          Long docenteAntigo, Short serie, Byte semestre, String codDisciplina, String codFaculdade,Date dataReferencia,
                                          Long docenteNovo, String centroCusto);
    
    /**
     * Listar os Docentes para inclusão no Horário
     * 
     * @param ano
     * @param periodo
     * @param codCurso
     * @param turma
     * @param serie
     * @param semestre
     * @param codDisciplina
     * @param codFaculdade
     * @param dataReferencia
     * @param atributos
     * @return
     */
    public List<DataMap> 
    listarDocentesInclusaoNoHorarioAula(Short ano, Byte periodo, String codCurso,
			      	                    String turma, Short serie, Byte semestre, 
			      	                    String codDisciplina, String codFaculdade,Date dataReferencia, QueryAttributes atributos);

    /**
     * Listar os Docentes para exclusão no Horário
     * 
     * @param anoTurma
     * @param periodoTurma
     * @param codCurso
     * @param turma
     * @param codTurmaSerie
     * @param serie
     * @param codDisciplina
     * @param codFaculdade
     * @param dataReferencia
     * @return
     */
    public List<DataMap> 
    listarDocentesExclusaoNoHorarioAula(Short anoTurma, Byte periodoTurma, String codCurso,
    			                        String turma, Short codTurmaSerie, Byte serie, 
    			                        String codDisciplina, String codFaculdade, Date dataReferencia);

    
    /**
     * Efetivar a inclusão e exclusão de Docentes no Horário
     * 
     * @param ano
     * @param periodo
     * @param codCurso
     * @param turma
     * @param serie
     * @param semestre
     * @param codDisciplina
     * @param codFaculdade
     * @param dataReferencia
     * @param ainserir
     * @param adeletar
     * @param inicioAulasTurma
     * @param finalAulasTurma
     * @param codDepartamento
     * @param dataAgenda
     * @param usuLogado
     */
    public void 
    efetivarInclusaoExclusaoDocentesDoHorario(Short ano, Byte periodo, String codCurso,
                                              String turma, Short serie, Byte semestre,
                                              String codDisciplina, String codFaculdade, Date dataReferencia,
                                              Long[] ainserir, Long[] adeletar,
                                              Date inicioAulasTurma, Date finalAulasTurma,
                                              String codDepartamento, Date dataAgenda, String usuLogado);

    
    /**
     * Efetivar a remoção do bloco do Horário da Turma
     * 
     * 
     * @param codTurmaSerie - Bloco do Horário associado ao Docente
     * @param usuLogado - Usuário logado promotor da operação
     */
    public void
    removerHorariosDaTurmaSerie(Long codTurmaSerie, String usuLogado);
}
