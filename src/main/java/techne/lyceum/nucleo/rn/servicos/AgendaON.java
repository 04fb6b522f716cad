/*
 * Declares the service contract for class schedule entries: reading and listing Ly_agenda rows and
 * DataMap projections, generating and bulk-editing schedules, attendance lists, student and
 * assistant entries, and teacher lesson replacements held as Ly_docente_reposicao_aula. Every
 * method is abstract, so all behavior, validation and persistence live in implementing classes,
 * and callers work only through these signatures. Unit, course, class and program are passed as
 * String codes, while year and term are boxed Short and Byte, so int literals need explicit casts
 * such as (byte) 1. Several names are overloaded, and the parameter types decide at compile time
 * which variant is called.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_agenda_aluno;
import techne.lyceum.nucleo.tabela.Ly_agenda_auxturma;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_reposicao_aula;

/**
 * Interface methods are implicitly public and abstract, so the public modifiers below add nothing;
 * an implementation must supply every signature here, each overload included.
 */
public interface AgendaON {
    
    public DataMap obterAgenda(Long idAgenda);
    
    public List<DataMap> listarListaFrequencia(Long idTurma, Integer mes, Integer ano);
    
    public void confirmarPresenca(DataMap params);
    
    /**
     * Takes the same Long id as obterAgenda but returns a Ly_agenda instead of a DataMap;
     * obterAgendas declares this exact signature too.
     */
    public Ly_agenda obterAgendaPorId(Long idAgenda);
    
    public List<DataMap> listarAulasAgenda(Long idAgenda);
    
    /**
     * The result is a boxed Boolean, so a caller that unboxes it into a boolean throws
     * NullPointerException if an implementation ever returns null.
     */
    public Boolean verificarExistePlanoDidaticoPedagogicoTurma(String codigoUnidade, 
	    String codigoCurso, Short ano, Byte semestre);
    
    public List<DataMap> obterPedidosReposicaoJaSolicitados(String codigoUnidade,
	    String codigoCurso, String codigoDisciplina, Short ano, Byte semestre);
    
    public List<DataMap> listarDatasReposicao(String codigoUnidade, String codigoCurso,
            String codigoDisciplina, Short ano, Byte semestre);
           
    /**
     * Takes the same five keys, in the same order, as listarDatasReposicao and
     * obterPedidosReposicaoJaSolicitados, plus one Date.
     */
    public List<DataMap> listarAulasReposicao(String codigoUnidade, String codigoCurso,
            String codigoDisciplina, Short ano, Byte semestre, Date dataReposicao);
    
    /**
     * The three Date parameters share a type, as do the String codes, so passing them in the wrong
     * order still compiles and only shows up at run time.
     */
    public List<DataMap> listVerificaChoqueHorarioReposicao(Date dataReposicao, 
                                    Date horaInicioReposicao, Date horaFimReposicao, 
                                    Long idDocente, String codigoUnidade, String codigoCurso,
                                    Short ano, Byte semestre);
    
    public String inserirReposicaoAula(DataMap params);
    
    @Transactional
    public void DesfazendoInsercoesPreviasReposicaoAula(DataMap params);
    
    public List<DataMap> listarAgendas(String codigoUnidade, String codigoCurso, Short ano, Byte semestre);
    
    /**
     * Overloads the four-argument listarAgendas with extra filters and QueryAttributes while
     * keeping List<DataMap> as the result.
     */
    public List<DataMap> listarAgendas(String codigoUnidade, String codigoAgrupamento,
	    Short ano, Byte semestre, Long idDocente, String codigoCurso, 
	    Date dataInicio, Date dataFim, Byte tipo, String codigoAtividade, 
	    String codigoTurma, QueryAttributes atributos);
    
    public Integer obterTotalAulasPrevistas(String codigoUnidade, String codigoCurso, Short ano, 
	    Byte semestre);
   
    public void insereAgendasApartirDeHorarios(String codigoUnidade, String codigoCurso, String codigoTurma,
                                    String codigoPrograma, Short anoCurso, Byte semestreCurso, Date dataInicio, Date dataFim);
    
    /**
     * Has exactly the same parameter list as geraListaFrequenciaPeriodoSemVW, so a caller can
     * switch between the two by changing only the method name.
     */
    public DataMap geraListaFrequenciaPeriodo(String codigoUnidade, String codigoCurso, 
                    String codigoTurma, String codigoPrograma, Long idTurma,
		    Short ano, Byte semestre, Date dataInicio, Date dataFim, String codigoAtividade,
		    String codigoComponente, String matricula, String campoOrdenacao);
    
    public DataMap geraListaFrequenciaPeriodoSemVW(String codigoUnidade, String codigoCurso, 
                    String codigoTurma, String codigoPrograma, Long idTurma,
		    Short ano, Byte semestre, Date dataInicio, Date dataFim, String codigoAtividade,
		    String codigoComponente, String matricula, String campoOrdenacao);
    
    public List<DataMap> listarTiposAtividade();
    
    public List<DataMap> geraDatasAgenda(Byte[] diasSemana, String codigoUnidade, String codigoCurso,
            Short ano, Byte semestre, String codigoTurma, String codigoPrograma, String idProcessoSeletivo,
            Date dataInicio, Date dataFim, String periodo);
    
  /**
   * All the aux-prefixed codes are String like the primary codes, and ano2 and semestre2 are both
   * Short while semestre is Byte, so the compiler catches a swap of semestre with semestre2 but
   * not a swap among the String codes.
   */
  public void gerarAgenda(String codigoUnidade, String codigoCurso, Short ano, Byte semestre,
            String codigoTurma, String codigoPrograma, String codigoAtividade, String codigoComponente,
            Date[] datas, Byte[] diasSemana, Byte[] tipos, Short[] qtdAulas,
            Date[] horariosInicio, Date[] horariosFim, Long idAgenda,
            List<Ly_docente> docentes, String auxCodigoUnidade,
            String auxCodigoCurso, String auxCodigoTurma,
            String auxCodigoPrograma, String auxIdProcessoSeletivo,
            String campoDocente, String identificadorTurma,
            Date inicialPeriodo,
            Date finalPeriodo, Short ano2, Short semestre2,
            Byte tipo, Date inicio, Date fim, boolean eliminarExistentes);
    
    public void removerAgendamento(Long idAgenda);
    
    public List<Ly_agenda_aluno> listarAgendaAluno(String matricula, String codigoDisciplina, 
	    String codigoTurma, Short ano, Byte semestre, String estagio);
    
    public Ly_agenda_aluno incluirAgendaAluno(Ly_agenda_aluno agendaAluno);
    
    /**
     * The old value comes first and the new one second, the same order used by alterarAgenda and
     * alterarAgendaAssistTurma; both arguments share a type, so a swapped pair compiles.
     */
    public Ly_agenda_aluno alterarAgendaAluno(Ly_agenda_aluno agendaAlunoAntiga, 
			Ly_agenda_aluno agendaAluno);
    
    public void removerAgendaAluno(Ly_agenda_aluno agendaAluno);
    
    public Ly_agenda incluirAgenda(Ly_agenda agenda);

    public Ly_agenda alterarAgenda(Ly_agenda agendaAntiga, Ly_agenda agenda);

    public void removerAgenda(Ly_agenda agenda);
    
    public List<Ly_disciplina> listarDisciplinasAgendaDocente(String codigoDocente, String codigoUnidadeFiltro, 
            String codigoCursoFiltro);
    
    public void copiarItensDiarioEletronico(String codigoUnidade, String codigoCurso, Short ano, 
            Byte semestre, Long idTurmaOrigem, Long idTurmaDestino, boolean manterDocenteTurmaDestino, 
            boolean manterAuxiliresTurmaDestino);
    
    public void executaEpValidaMovTopicos(String codigoUnidade, String codigoCurso, Short ano, 
            Byte semestre, Long idTurmaOrigem, Long idTurmaDestino, String codigoDocenteOrigem, String codigoDocenteDestino);
    
    public List<DataMap> listarAgendaAssistente(String codigoDocente, String codigoUnidade, Short ano, 
            Byte semestre, String matricula);

    public void alterarAgendaAssistTurma(Ly_agenda_auxturma agendaAuxTurmaAntiga, Ly_agenda_auxturma agendaAuxTurma);
    
    public void removerAgendaAssistTurma(Ly_agenda_auxturma agendaAuxTurma);
    
    public void incluirAgendaAssistTurma(Ly_agenda_auxturma agendaAuxTurma);

    public Ly_agenda obterAgendas(Long idAgenda);
    
    /**
     * Has twelve parameters, like the DataMap overload of listarAgendas; the first argument's
     * type, Long here versus String there, picks the variant, so a call whose arguments are all
     * untyped nulls is ambiguous and does not compile.
     */
    public List<Ly_agenda> listarAgendas(Long idAgenda, String codigoUnidade, String codigoCurso, 
	    String codigoTurma, String codigoProgramacao, String codigoAtividade, Short ano, 
	    Byte semestre, Long idDocente, Date dataInicio, Date dataFim, QueryAttributes atributos);
    
    public List<DataMap> listarAuxiliares(Long idAgenda);
    
    public void marcarDesmarcarAgendasCumpridas(Long[] ids, boolean marcar);
    
    public String obterDescricaoReposicao(Long id);
    
    public Long cadastrarAgenda(Ly_agenda agenda, boolean validar);
    
    /**
     * Overloads the two-Ly_agenda alterarAgenda by its second parameter; because a boolean can't
     * be null, a null second argument always selects the other variant.
     */
    public void alterarAgenda(Ly_agenda agenda, boolean validar);
    
    public List<Ly_docente> listarDocentesAgendaMultipla(boolean flag, String codigoUnidade, String codigoCurso, 
	    String codigoTurma, String codigoProgramacao, String codigoAtividade,
	    Short ano, Byte semestre, QueryAttributes atributos);

    /**
     * flag is a boxed Boolean and can be passed as null, while validar is a primitive boolean and
     * cannot.
     */
    public Boolean verificarDocenteOcupado(Ly_agenda agenda, Boolean flag, boolean validar);

    public List<Ly_docente_reposicao_aula> listarReposicaoesDocente(Long idDocente,Date inicio, Date fim, 
	    String unidade, boolean removerRealizadas);

    public void reporAula(boolean existentes, Ly_docente_reposicao_aula docenteReposicao, String codigoUnidade, 
			    String codigoCurso, String codigoTurma, String codigoProgramacao, 
			    Short ano, Long idDocente, String codigoAtividade);

    public Ly_docente_reposicao_aula obterDocenteReposicaoAula(Long idDocenteReposicao);
    
    public boolean gerarAgendaAulaDocenteEP(String codigoUnidade, String codigoCurso, String codigoTurma, 
            String codigoPrograma, Short ano, Byte semestre, 
            Short anoBase, Byte semestreBase, 
            Long idDocente, Date dataInicial, Date dataFinal, String codigoAtividade);
    
    /**
     * Has seven boolean flags, three Short years (ano, ano2, anoDestino) and four Date values, all
     * positional, so two swapped arguments of the same type still compile.
     */
    public void alterarAgendasMultiplas(Short ano, Byte semestre, String codigoUnidade, 
                                    String codigoCurso, String codigoTurma, String codigoAtividade, 
                                    Long idDocente, Date inicio, Date fim,
                                    String identificadorProgramacao, Byte tipo, 
                                    Date horaInicio, Date horaFim, Short ano2, 
                                    String periodo, Long idDocenteNovo, String reposicao, 
                                    boolean sincronizarCodigoDocente, String observacao, String campoDocente, 
                                    Short anoDestino, boolean createProgramacao, boolean validarChoqueHorario, 
                                    boolean validarMudancaMovimentoTopicos, 
                                    boolean alterarComponente, boolean alterarTurma, String codigoAtividadeNova, 
                                    boolean baseadaTurma);
    
    /**
     * The first thirteen parameters match alterarAgendasMultiplas in type and order, from ano to
     * horaFim, which lets a caller pass the same filter values to both methods.
     */
    public void removerAgendasMultiplas(Short ano, Byte semestre, String codigoUnidade, 
	    String codigoCurso, String codigoTurma, String codigoAtividade, Long idDocente, 
	    Date inicio, Date fim, String identificadorProgramacao, Byte tipo, 
	    Date horaInicio, Date horaFim, Short anoDestino, String periodo);

}
