/*
 * Exposes course, class, diary, lesson-plan and enrolment operations as one Spring bean, and
 * nearly every public method passes its arguments unchanged to a single injected collaborator and
 * returns that collaborator's result. Read queries for students, teachers and coordinators mostly
 * go to servicoDisciplina, servicoTurma, servicoHistorico and servicoDiarioEletronico. Row-level
 * inserts, updates and removals go to the DAO services, which take the old entity before the new
 * one. Collaborators arrive through the constructor, one setter and field injection, so every
 * method relies on Spring having finished wiring the bean. Only a few methods add logic of their
 * own: choosing a publication query from a type string, taking the first row of a lesson-plan
 * query, and fixing flag or null arguments before delegating.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoPublicacao;
import techne.lyceum.nucleo.modelo.GrupoEletivas;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.rn.ServicoAtividade;
import techne.lyceum.nucleo.rn.ServicoAuxiliarDAO;
import techne.lyceum.nucleo.rn.ServicoAuxiliarTurma;
import techne.lyceum.nucleo.rn.ServicoAuxturmaDAO;
import techne.lyceum.nucleo.rn.ServicoCodcomposicaoTurmaAuxDAO;
import techne.lyceum.nucleo.rn.ServicoDiarioEletronico;
import techne.lyceum.nucleo.rn.ServicoDiarioEletronicoDAO;
import techne.lyceum.nucleo.rn.ServicoDiscAtivComplCargaHorDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplina;
import techne.lyceum.nucleo.rn.ServicoDisciplinaMatricula;
import techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaDestAuxDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaHorDestAuxDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaTurmaOrigAuxDAO;
import techne.lyceum.nucleo.rn.ServicoDocAvalDescritivaDAO;
import techne.lyceum.nucleo.rn.ServicoFlexFields;
import techne.lyceum.nucleo.rn.ServicoFrequencia;
import techne.lyceum.nucleo.rn.ServicoGradeTurma;
import techne.lyceum.nucleo.rn.ServicoGrupoTurmaDestAuxDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoTurmaHorDestAuxDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoTurmaOrigAuxDAO;
import techne.lyceum.nucleo.rn.ServicoHistorico;
import techne.lyceum.nucleo.rn.ServicoHistoricoMatricula;
import techne.lyceum.nucleo.rn.ServicoHorarios;
import techne.lyceum.nucleo.rn.ServicoPeriodoLetivo;
import techne.lyceum.nucleo.rn.ServicoPlanDidatPedagDAO;
import techne.lyceum.nucleo.rn.ServicoPlanDidatPedagTDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoDidPedResTDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoDidPedResumoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoDidatico;
import techne.lyceum.nucleo.rn.ServicoPreMatricula;
import techne.lyceum.nucleo.rn.ServicoProvaDAO;
import techne.lyceum.nucleo.rn.ServicoReservaTurmaPrefDAO;
import techne.lyceum.nucleo.rn.ServicoSerie;
import techne.lyceum.nucleo.rn.ServicoSubdisciplinaTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTransferencia;
import techne.lyceum.nucleo.rn.ServicoTurma;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaOrientada;
import techne.lyceum.nucleo.rn.ServicoTurmaPreferencial;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_turma_aux;
import techne.lyceum.nucleo.tabela.Ly_diario_eletronico;
import techne.lyceum.nucleo.tabela.Ly_disc_ativ_compl_carga_hor;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux;
import techne.lyceum.nucleo.tabela.Ly_doc_aval_descritiva;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_orig_aux;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_resumo;
import techne.lyceum.nucleo.tabela.Ly_pre_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_reserva_turma_pref;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina_turma;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoTurma;

/**
 * The explicit bean name lets the container resolve this implementation by name as well as by the
 * DisciplinaON type. Renaming it changes the key that any by-name lookup or qualifier has to use.
 */
@Service("disciplinaON")
public class DisciplinaONImpl implements DisciplinaON {
  /**
   * These eighteen fields are assigned only by the constructor below, and no other code in the
   * class writes them. Spring supplies them before any business method can run.
   */
  private ServicoDisciplina servicoDisciplina;
  private ServicoHistorico servicoHistorico;
  private ServicoTurma servicoTurma;
  private ServicoPeriodoLetivo servicoPeriodoLetivo;
  private ServicoDiarioEletronico servicoDiarioEletronico;
  private ServicoTurmaOrientada servicoTurmaOrientada;
  private ServicoPlanoDidatico servicoPlanoDidatico;
  private ServicoGradeTurma servicoGradeTurma;
  private ServicoPreMatricula servicoPreMatricula;
  private ServicoHorarios servicoHorarios;
  private ServicoHistoricoMatricula servicoHistoricoMatricula;
  private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
  private ServicoFrequencia servicoFrequencia;
  private ServicoSerie servicoSerie;
  private ServicoTurmaPreferencial servicoTurmaPreferencial;
  private ServicoTransferencia servicoTransferencia;
  /**
   * The two DAO services in this group are constructor arguments, unlike the later DAOs, which are
   * field-injected. servicoDocAvalDescritivaDAO backs the descriptive-assessment document
   * operations, and servicoPlanoDidPedResTDAO backs the class-level plan summary copy and
   * replicate operations.
   */
  private ServicoDocAvalDescritivaDAO servicoDocAvalDescritivaDAO;
  private ServicoPlanoDidPedResTDAO servicoPlanoDidPedResTDAO;
  /**
   * Not a constructor argument: setServicoFlexFields fills it after construction.
   * listarValoresFlex is its only user in this class.
   */
  private ServicoFlexFields servicoFlexFields;
  /**
   * The fields from here down are injected by reflection after the constructor returns. They are
   * therefore still null inside the constructor, and they stay null if the class is created with
   * new outside the container.
   */
  @Autowired
  private ServicoPlanDidatPedagDAO servicoPlanDidatPedagDAO;
  @Autowired
  private ServicoPlanoDidPedResumoDAO servicoPlanoDidPedResumoDAO;
  @Autowired
  private ServicoReservaTurmaPrefDAO servicoReservaTurmaPrefDAO;
  @Autowired
  private ServicoGrupoTurmaDestAuxDAO servicoGrupoTurmaDestAuxDAO;
  @Autowired
  private ServicoSubdisciplinaTurmaDAO servicoSubdisciplinaTurmaDAO;
  @Autowired
  private ServicoTurmaDAO servicoTurmaDAO;
  @Autowired
  private ServicoGrupoTurmaOrigAuxDAO servicoGrupoTurmaOrigAuxDAO;
  @Autowired
  private ServicoDisciplinaTurmaOrigAuxDAO servicoDisciplinaTurmaOrigAuxDAO;
  @Autowired
  private ServicoCodcomposicaoTurmaAuxDAO servicoCodcomposicaoTurmaAuxDAO;
  @Autowired
  private ServicoGrupoTurmaHorDestAuxDAO servicoGrupoTurmaHorDestAuxDAO;
  @Autowired
  private ServicoDisciplinaTurmaDestAuxDAO servicoDisciplinaTurmaDestAuxDAO;
  @Autowired
  private ServicoDisciplinaTurmaHorDestAuxDAO servicoDisciplinaTurmaHorDestAuxDAO;
  @Autowired
  private ServicoDiscAtivComplCargaHorDAO servicoDiscAtivComplCargaHorDAO;
  @Autowired
  private ServicoPlanDidatPedagTDAO servicoPlanDidatPedagTDAO;
  @Autowired
  private ServicoAuxiliarDAO servicoAuxiliarDAO;
  @Autowired
  private ServicoAtividade servicoAtividade;
  @Autowired
  private ServicoAuxturmaDAO servicoAuxturmaDAO;
  @Autowired
  private ServicoAuxiliarTurma servicoAuxiliarTurma;
  @Autowired
  private ServicoDiarioEletronicoDAO servicoDiarioEletronicoDAO;
  @Autowired
  private ServicoProvaDAO servicoProvaDAO;

  /**
   * Setter injection runs after the constructor has finished. Until it runs, servicoFlexFields is
   * null and listarValoresFlex would throw a NullPointerException.
   */
  @Autowired
  public void setServicoFlexFields(ServicoFlexFields servicoFlexFields) {
    this.servicoFlexFields = servicoFlexFields;
  }

  /**
   * Constructor injection for the eighteen main collaborators. Each argument is stored in the
   * field of the same name without any check, so a null argument shows up only when a method that
   * uses that field is called.
   */
  @Autowired
  public DisciplinaONImpl(
      ServicoDisciplina servicoDisciplina, ServicoHistorico servicoHistorico,
      ServicoTurma servicoTurma, ServicoPeriodoLetivo servicoPeriodoLetivo,
      ServicoDiarioEletronico servicoDiarioEletronico,
      ServicoTurmaOrientada servicoTurmaOrientada, ServicoPlanoDidatico servicoPlanoDidatico,
      ServicoGradeTurma servicoGradeTurma, ServicoPreMatricula servicoPreMatricula,
      ServicoHorarios servicoHorarios, ServicoHistoricoMatricula servicoHistoricoMatricula,
      ServicoDisciplinaMatricula servicoDisciplinaMatricula,
      ServicoFrequencia servicoFrequencia, ServicoSerie servicoSerie,
      ServicoTurmaPreferencial servicoTurmaPreferencial, ServicoTransferencia servicoTransferencia,
      ServicoDocAvalDescritivaDAO servicoDocAvalDescritivaDAO,
      ServicoPlanoDidPedResTDAO servicoPlanoDidPedResTDAO) {
    this.servicoDisciplina = servicoDisciplina;
    this.servicoHistorico = servicoHistorico;
    this.servicoTurma = servicoTurma;
    this.servicoPeriodoLetivo = servicoPeriodoLetivo;
    this.servicoDiarioEletronico = servicoDiarioEletronico;
    this.servicoTurmaOrientada = servicoTurmaOrientada;
    this.servicoPlanoDidatico = servicoPlanoDidatico;
    this.servicoGradeTurma = servicoGradeTurma;
    this.servicoPreMatricula = servicoPreMatricula;
    this.servicoHorarios = servicoHorarios;
    this.servicoHistoricoMatricula = servicoHistoricoMatricula;
    this.servicoDisciplinaMatricula = servicoDisciplinaMatricula;
    this.servicoFrequencia = servicoFrequencia;
    this.servicoSerie = servicoSerie;
    this.servicoTurmaPreferencial = servicoTurmaPreferencial;
    this.servicoTransferencia = servicoTransferencia;
    this.servicoDocAvalDescritivaDAO = servicoDocAvalDescritivaDAO;
    this.servicoPlanoDidPedResTDAO = servicoPlanoDidPedResTDAO;
  }

  /**
   * The ten arguments are passed by position, so the order ano, periodo, diaSemana, disciplina,
   * codFaculdade, codTurma, codTurno, aula must stay aligned with the delegate's signature.
   * Swapping two String or Byte arguments would still compile but would query the wrong filters.
   */
  @Override
  public List<DataMap> obterListaDeHorarios(Long idPessoa, String idAluno, Short ano,
      Byte periodo, Byte diaSemana, String disciplina, String codFaculdade, String codTurma, String codTurno,
      Short aula) {

    return servicoDisciplina.obterListaDeHorarios(idPessoa, idAluno, ano, periodo, diaSemana,
        disciplina, codFaculdade, codTurma, codTurno, aula);
  }

  @Override
  @Transactional
  public List<DataMap> obterCalendarioDeProvas(Long codPessoa, String codAluno, Short ano,
      Byte periodo, Date dataInicio, Date dataFim, String disciplina,
      String turma, String prova, boolean onLine) {

    return servicoDisciplina.obterCalendarioDeProvas(codPessoa, codAluno, ano, periodo, dataInicio,
        dataFim, disciplina, turma, prova, onLine);
  }

  /**
   * The coordinator filters, the reference date and codUsuario are forwarded in the same order.
   * Any of them may be null here, because no checks are made before delegating.
   */
  @Override
  public List<DataMap> listarCoordenadoresCurso(String codCurso, Long codCoordenador,
      String nomeCoordenador, Date dataReferencia, String codUsuario) {
    return servicoDisciplina.listarCoordenadoresCurso(codCurso, codCoordenador, nomeCoordenador, dataReferencia,
        codUsuario);
  }

  /**
   * This four-argument overload is served by servicoDisciplina. The one-argument
   * listarDisciplinasMatriculadas further down is served by servicoDisciplinaMatricula, so the two
   * overloads come from different collaborators.
   */
  @Override
  public List<DataMap> listarDisciplinasMatriculadas(Long codPessoa, String codAluno, Short ano, Byte periodo) {
    return servicoDisciplina.listarDisciplinasMatriculadas(codPessoa, codAluno, ano, periodo);
  }

  @Override
  public List<DataMap> listarSubDisciplinas(String codDisciplina) {
    return servicoDisciplina.listarSubDisciplinas(codDisciplina);
  }

  /**
   * The class lesson-plan listing is read through servicoDiarioEletronico, while the plan summary
   * and topic edits just below go through servicoPlanoDidatico.
   */
  @Override
  public List<DataMap> listarPlanoDidaticoPedagogicoTurma(String codDisciplina, String codTurma, Short ano,
      Byte periodo) {
    return servicoDiarioEletronico.listarPlanoDidaticoPedagogicoTurma(codDisciplina, codTurma, ano, periodo);
  }

  /**
   * The term argument is named semestre here but sits in the same position as periodo in the
   * neighbouring methods. The summary fields travel in the dadosResumo DataMap, which is handed
   * over as is.
   */
  @Override
  public void alterarResumoDoPlanoDidatico(String codDisciplina, String codTurma, Short ano, Byte semestre,
      DataMap dadosResumo) {
    servicoPlanoDidatico.alterarResumoDoPlanoDidatico(codDisciplina, codTurma, ano, semestre, dadosResumo);
  }

  /**
   * aula selects which topic of the plan for this discipline, class and term is changed. The new
   * topic values come in dadosTopicoDoPlano and are not inspected here.
   */
  @Override
  public void alterarTopicoDoPlano(String codDisciplina, String codTurma, Short ano, Byte semestre, String aula,
      DataMap dadosTopicoDoPlano) {
    servicoPlanoDidatico.alterarTopicoDoPlano(codDisciplina, codTurma, ano, semestre, aula, dadosTopicoDoPlano);
  }

  @Override
  public List<DataMap> listarDiarioEletronicoPorAgenda(String codDisciplina, String codTurma, Short ano,
      Byte periodo, Long codAgenda) {
    // Filters the diary entries by one agenda id as well as by discipline, class and term.
    // obtemAgendas and listarItensDiarioEletronico further down take the same combination of keys.
    return servicoDiarioEletronico.listarDiarioEletronicoPorAgenda(codDisciplina, codTurma, ano, periodo, codAgenda);
  }

  /**
   * The argument order starts with ano and periodo, unlike the neighbouring diary methods, which
   * start with discipline and class. Callers must follow this method's own order.
   */
  @Override
  public List<DataMap> listarAgendasNaData(Short ano, Byte periodo, String codDisciplina, String codTurma,
      Date dataAula) {
    return servicoDiarioEletronico.listarAgendasNaData(ano, periodo, codDisciplina, codTurma, dataAula);
  }

  /**
   * The result is a String from the delegate, not void. Callers receive whatever text
   * servicoDiarioEletronico returns after it processes the listed diary entries for the teacher,
   * class and agenda.
   */
  @Override
  public String alterarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma, Short ano,
      Byte periodo, Long codAgenda,
      List<DataMap> listaDiarioEletronico) {
    return servicoDiarioEletronico.alterarDiarioEletronico(codDocente, codDisciplina, codTurma, ano, periodo,
        codAgenda, listaDiarioEletronico);
  }

  /**
   * Unlike the other diary operations, removal skips servicoDiarioEletronico and passes the entity
   * straight to the DAO's remover.
   */
  @Override
  public void removerDiarioEletronico(Ly_diario_eletronico velho) {
    servicoDiarioEletronicoDAO.remover(velho);
  }
  @Override
  public Boolean verificaAgendaPertenceDocente(Long codDocente, Long codAgenda){
    return servicoDiarioEletronico.verificaAgendaPertenceDocente(codDocente, codAgenda);
  }

  /**
   * This check is keyed by a date. propagarDiarioEletronico below is keyed by an agenda id
   * instead, so the two calls do not take the same identifying argument.
   */
  @Override
  public Boolean verificaAgendaEPropagavel(Long codDocente, String codDisciplina, String codTurma, Short ano,
      Byte periodo, Date data) {
    return servicoDiarioEletronico.verificaAgendaEPropagavel(codDocente, codDisciplina, codTurma, ano, periodo,
        data);
  }

  /**
   * Like alterarDiarioEletronico, it returns a String produced by the delegate instead of
   * signalling the outcome through the return type.
   */
  @Override
  public String propagarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma, Short ano,
      Byte periodo, Long codAgenda) {
    return servicoDiarioEletronico.propagarDiarioEletronico(codDocente, codDisciplina, codTurma, ano, periodo,
        codAgenda);
  }

  /**
   * Uses the same query as obterPlanoDidaticoPedagogicoDetalhes but passes null in the aula slot.
   * The single-topic lookup fills that slot with a specific lesson.
   */
  @Override
  public List<DataMap> listarPlanoDidaticoPedagogicoDetalhes(String codDisciplina, String turma, Short ano,
      Byte semestre) {
    return servicoDisciplina.listarPlanoDidaticoPedagogicoDetalhes(codDisciplina, turma, ano, semestre, null);
  }

  /**
   * Runs the plan-details query with a specific aula and reduces it to one row.
   */
  @Override
  public DataMap obterPlanoDidaticoPedagogicoDetalhes(String codDisciplina, String codTurma, Short ano,
      Byte semestre, String aula) {
    List<DataMap> map = servicoDisciplina.listarPlanoDidaticoPedagogicoDetalhes(codDisciplina, codTurma, ano,
        semestre, aula);
    // The null check comes first, so a null list and an empty list take the same path. If the
    // query returns, say, three rows, only the one at index 0 is returned and the others are
    // dropped.
    if (map != null && !map.isEmpty())
      return map.get(0);
    // The method never returns null. When no row matches, callers get an empty DataMap and must
    // test its contents instead of testing for null.
    return new DataMap();
  }

  /**
   * Returns a DataMap describing the student's class for a discipline. obtemTurma further down
   * returns a Ly_turma entity from servicoTurma instead.
   */
  @Override
  public DataMap obterTurma(String codDisciplina,
      String codAluno, Short ano, Byte semestre) {
    return servicoDisciplina.obterTurma(codDisciplina, codAluno, ano, semestre);

  }

  /**
   * codAluno comes first here, while obterTurma just above takes codDisciplina first. The two
   * lookups do not share an argument order.
   */
  @Override
  public DataMap obterSubTurma(String codAluno,
      String codDisciplina, String codTurma, Short ano, Byte semestre) {
    return servicoDisciplina.obterSubTurma(codAluno, codDisciplina, codTurma, ano, semestre);
  }

  /**
   * The QueryAttributes object is passed through untouched, and the delegate is the only code that
   * reads it.
   */
  @Override
  public List<DataMap> listarAgendaDiario(String codDisciplina,
      String codTurma, Short ano, Byte semestre, QueryAttributes queryAttributes) {
    return servicoDisciplina.listarAgendaDiario(codDisciplina, codTurma, ano, semestre,
        queryAttributes);
  }

  @Override
  public List<DataMap> listarDiarioDetalhes(String codDisciplina,
      String codTurma, Short ano, Byte semestre, Long codAgenda) {
    return servicoDisciplina.listarDiarioDetalhes(codDisciplina, codTurma, ano, semestre, codAgenda);
  }

  @Override
  public List<DataMap> listarTurmas(String codAluno) {
    return servicoDisciplina.listarTurmas(codAluno);
  }

  @Override
  public List<DataMap> listarTurmasDisciplina(String codDisciplina) {
    return servicoDisciplina.listarTurmasDisciplina(codDisciplina);
  }

  /**
   * Chooses one of three publication queries from the tipo string; the same inputs are reshaped
   * differently for each query.
   */
  @Override
  public List<DataMap> obterListaDePublicacoes(String idDisciplina, String idTurma,
      Short ano, Byte semestre, String idAluno, Date dataInicial, Date dataFinal, String tipo) {

    // Each comparison calls equalsIgnoreCase on the literal, so a null tipo does not throw and
    // falls through to the final else. "DOCENTE" and "Docente" both select this first branch.
    if ("docente".equalsIgnoreCase(tipo)) {
      // The teacher variant does not use idAluno and receives only discipline, class, term and
      // date range.
      return servicoDisciplina.obterListaDePublicacoesDocente(idDisciplina, idTurma, ano, semestre,
          dataInicial, dataFinal);
    } else if ("turma".equalsIgnoreCase(tipo)) {
      // The class variant takes idAluno as its first argument, ahead of the discipline and class.
      return servicoDisciplina.obterListaDePublicacoesTurma(idAluno, idDisciplina, idTurma,
          ano, semestre, dataInicial, dataFinal);
    } else if ("disciplina".equalsIgnoreCase(tipo)) {
      // The discipline variant takes idAluno after the term and before the date range.
      return servicoDisciplina.obterListaDePublicacoesDisciplina(idDisciplina, idTurma, ano, semestre,
          idAluno, dataInicial, dataFinal);
    } else {
      // An unrecognised or null tipo returns null, not an empty list, so callers have to check for
      // null before iterating.
      return null;
    }
  }

  @Override
  public List<DataMap> listarDisciplinasCursadas(Long idPessoa, String idAluno, Short ano, Byte semestre,
      String idDisciplina) {
    // The student-history queries from here on are served by servicoHistorico rather than
    // servicoDisciplina, and idPessoa and idAluno are both forwarded as given.
    return servicoHistorico.listarDisciplinasCursadas(idPessoa, idAluno, ano, semestre, idDisciplina);
  }

  @Override
  public List<DataMap> listarAtividadesComplementares(Long idPessoa, String idAluno, Short ano, Byte semestre,
      String idAtividade, String tipoAtividade) {

    // tipoAtividade and idAtividade are forwarded as given. The exigiveis variant below takes the
    // same six arguments but calls a different delegate method.
    return servicoHistorico.listarAtividadesComplementares(idPessoa, idAluno, ano, semestre, idAtividade,
        tipoAtividade);
  }

  @Override
  public List<DataMap> listarAtividadesComplementaresExigiveis(Long idPessoa, String idAluno, Short ano,
      Byte semestre, String idAtividade, String tipoAtividade) {

    return servicoHistorico.listarAtividadesComplementaresExigiveis(idPessoa, idAluno, ano, semestre,
        idAtividade, tipoAtividade);
  }

  /**
   * Returns Ly_nota_histmatr entities rather than DataMap rows. ordem is a Short that sits between
   * the student and the year, and it goes to servicoHistoricoMatricula.
   */
  @Override
  public List<Ly_nota_histmatr> listarNotasHistoricoMatriculaAlunoDisciplina(String aluno, Short ordem,
      Short ano, Byte semestre, String disciplina) {
    return servicoHistoricoMatricula.listarNotasHistoricoMatriculaAlunoDisciplina(aluno, ordem, ano,
        semestre, disciplina);
  }

  @Override
  public List<DataMap> listarDisciplinasForaDaGrade(Long idPessoa, String idAluno) {
    return servicoHistorico.listarDisciplinasForaDaGrade(idPessoa, idAluno);
  }

  @Override
  public List<DataMap> listarGruposDeDisciplina(Long idPessoa, String idAluno, boolean somentePendentes) {
    // somentePendentes is a primitive boolean, so callers must always choose a value; it cannot be
    // left null.
    return servicoHistorico.listarGruposDeDisciplina(idPessoa, idAluno, somentePendentes);
  }

  @Override
  public DataMap obterEmenta(String idDisciplina) {
    return servicoDisciplina.obterEmenta(idDisciplina);
  }

  /**
   * Including a publication file takes the whole DataMap and a TipoPublicacao. Removal and lookup
   * below are keyed instead by the Long publication id together with a TipoPublicacao.
   */
  @Override
  public void incluirArquivoPublicacao(DataMap mapPublicacao, TipoPublicacao tipoPublicacao) {
    servicoDisciplina.incluirArquivoPublicacao(mapPublicacao, tipoPublicacao);
  }

  @Override
  public void removerArquivoPublicacao(Long idPublicacao, TipoPublicacao tipoPublicacao) {
    servicoDisciplina.removerArquivoPublicacao(idPublicacao, tipoPublicacao);
  }

  @Override
  public DataMap obterArquivoPublicacao(Long idPublicacao, TipoPublicacao tipo) {
    return servicoDisciplina.obterArquivoPublicacao(idPublicacao, tipo);
  }

  /**
   * Of the flags, incluiAvalDescritiva is a primitive boolean and cannot be null. isAlunoOnline,
   * agrupaNiveis, incluiCancelado and incluiTrancado are Boolean objects and reach the delegate as
   * null when callers leave them unset.
   */
  @Override
  public List<DataMap> listarNotasEFrequencia(Long idPessoa, String idAluno, Short ano,
      Byte periodo, String idDisciplina, String idProva, String idGrupoFrequencia,
      Byte subperiodo, Boolean isAlunoOnline, boolean incluiAvalDescritiva, Boolean agrupaNiveis,
      Boolean incluiCancelado, Boolean incluiTrancado) {

    return servicoDisciplina.listarNotasEFrequencia(idPessoa, idAluno, ano, periodo, idDisciplina,
        idProva, idGrupoFrequencia, subperiodo, isAlunoOnline, incluiAvalDescritiva, agrupaNiveis, incluiCancelado,
        incluiTrancado);
  }

  /**
   * The delegate takes two more boolean flags, which this overload always fixes at false, so
   * callers of this method cannot switch them on.
   */
  @Override
  public List<DataMap> listarDisciplinasMatriculadasAluno(Long idPessoa, String idAluno, Short ano,
      Byte periodo, String disciplina, Boolean semSubturmas) {
    return servicoDisciplina.listarDisciplinasMatriculadasAluno(idPessoa, idAluno, ano, periodo, disciplina,
        semSubturmas, false, false);
  }

  /**
   * isAlunoOnline is a primitive boolean here, while listarNotasEFrequencia takes a Boolean in the
   * same role and so also accepts null.
   */
  @Override
  public List<DataMap> obterNotasAluno(String idAluno,
      String idDisciplina, String idTurma, Short ano, Byte periodo, String idProva,
      Byte subperiodo, boolean isAlunoOnline) {
    return servicoDisciplina.obterNotasAluno(idAluno, idDisciplina, idTurma, ano,
        periodo, idProva, subperiodo, isAlunoOnline);
  }

  @Override
  public List<DataMap> obterEventosDiariosAluno(Long idPessoa, String idAluno,
      String idDisciplina, String idTurma, Short ano, Byte periodo, Date dataInicio, Date dataFim,
      boolean ensinoBasico) {
    // ensinoBasico is forwarded as a primitive flag. The calendar and lesson queries below take
    // the same flag in their last position.
    return servicoDisciplina.obterEventosDiariosAluno(idPessoa, idAluno, idDisciplina, idTurma, ano,
        periodo, dataInicio, dataFim, ensinoBasico);
  }

  @Override
  public List<DataMap> obterCalendario(Long idPessoa, String idAluno,
      Date dataInicio, Date dataFim, String idEvento, boolean ensinoBasico) {
    // obterCalendario and listarEventosCalendario below take identical arguments but call
    // different delegate methods.
    return servicoDisciplina.obterCalendario(idPessoa, idAluno, dataInicio, dataFim, idEvento,
        ensinoBasico);
  }

  @Override
  public List<DataMap> listarEventosCalendario(Long idPessoa, String idAluno,
      Date dataInicio, Date dataFim, String idEvento, boolean ensinoBasico) {
    return servicoDisciplina.listarEventosCalendario(idPessoa, idAluno, dataInicio, dataFim, idEvento,
        ensinoBasico);
  }

  @Override
  public List<DataMap> listarAlunosDaTurma(Short ano, Byte periodo, String codDisciplina,
      String codTurma) {
    // The class roster, exam and grade queries here go to servicoTurma and take the year and
    // period before the discipline and class.
    return servicoTurma.listarAlunosDaTurma(ano, periodo, codDisciplina, codTurma);
  }

  @Override
  public List<DataMap> listarProvasDaTurma(Short ano, Byte periodo, String codDisciplina,
      String codTurma) {
    return servicoTurma.listarProvasDaTurma(ano, periodo, codDisciplina, codTurma);
  }

  @Override
  public List<DataMap> listarNotasDoAlunoNaTurma(String codAluno, Short ano, Byte periodo,
      String codDisciplina, String codTurma) {
    return servicoTurma.listarNotasDoAlunoNaTurma(codAluno, ano, periodo, codDisciplina, codTurma);
  }

  @Override
  public List<DataMap> listarCoordenadoresPorAluno(String codAluno) {
    return servicoDisciplina.listarCoordenadoresPorAluno(codAluno);
  }

  @Override
  public List<DataMap> obterIndiceAluno(Long codPessoa, String codAluno) {
    return servicoDisciplina.obterIndiceAluno(codPessoa, codAluno);
  }

  /**
   * The thirteen arguments mix primitive and boxed flags. verificarAcesso is primitive, while
   * VerMatricula, VerPreReq, VerPreMatr, ocultarDisciplinasMatriculadas and VerTodasPreMatr are
   * Boolean. pRetemSerie is a String and the last argument narrows to one discipline.
   */
  @Override
  public List<DataMap> listarDisciplinasPendentes(Long idPessoa, String idAluno,
      boolean verificarAcesso, Short pSerie, Boolean VerMatricula,
      Boolean VerPreReq, String pRetemSerie, Boolean VerPreMatr,
      Boolean ocultarDisciplinasMatriculadas, Short pAno, Byte pSem, Boolean VerTodasPreMatr,
      String disciplina) {
    return servicoDisciplina.listarDisciplinasPendentes(idPessoa, idAluno, verificarAcesso, pSerie,
        VerMatricula, VerPreReq, pRetemSerie,
        VerPreMatr, ocultarDisciplinasMatriculadas, pAno, pSem, VerTodasPreMatr, disciplina);
  }

  /**
   * This overload starts with the teacher id. The five-argument overload further down starts with
   * unidade_ensino and takes the teacher last, so the two must not be confused.
   */
  @Override
  public List<DataMap> listarTurmasDocente(Long idDocente, Short ano,
      Byte periodo, String idDisciplina, String origemTurma) {
    return servicoTurma.listarTurmasDocente(idDocente, ano, periodo, idDisciplina, origemTurma);
  }

  /**
   * Guided classes come from servicoTurmaOrientada, while the two neighbouring coordinator
   * listings with the same filter object come from servicoTurma.
   */
  @Override
  public List<DataMap> listarTurmasOrientadasDoCoordenador(Long codCoordenador,
      FiltroTurmasCoordenadorTD filtroTurmas) {
    return servicoTurmaOrientada.listarTurmasOrientadasDoCoordenador(codCoordenador, filtroTurmas);
  }

  @Override
  public List<DataMap> listarTurmasComGruposDeAvaliacaoDoCoordenador(Long codCoordenador,
      FiltroTurmasCoordenadorTD filtroTurmas) {
    return servicoTurma.listarTurmasComGruposDeAvaliacaoDoCoordenador(codCoordenador, filtroTurmas);
  }

  /**
   * tipoTurma selects the kind of class for the coordinator listing. The Chr variant further down
   * adds discipline and course arrays and a physical unit.
   */
  @Override
  public List<DataMap> listarTurmasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas,
      TipoTurma tipoTurma) {
    return servicoTurma.listarTurmasDoCoordenador(codCoordenador, filtroTurmas, tipoTurma);
  }

  @Override
  public List<DataMap> listarTurmasAuxiliarTPO(Long idDocente, String idUnidadeEnsino, Short ano,
      Byte periodo, String idDisciplina, String origemTurma) {
    return servicoTurma.listarTurmasAuxiliarTPO(idDocente, idUnidadeEnsino, ano, periodo,
        idDisciplina, origemTurma);
  }
  
  @Override
  public List<DataMap> listarTurmasOrientadas(Long idDocente){
    return servicoTurma.listarTurmasOrientadas(idDocente);
  }

  /**
   * These filter lookups form a chain driven by the coordinator id: teaching units, then courses
   * in a unit, then disciplines in a course and term, then class codes, then teachers. Each one
   * takes the values chosen in the previous step.
   */
  @Override
  public List<DataMap> listarUnidadesDeEnsinoFiltro(Long codCoordenador) {
    return servicoTurma.listarUnidadesDeEnsinoFiltro(codCoordenador);
  }

  @Override
  public List<DataMap> listarUnidadesDeEnsino() {
    return servicoTurma.listarUnidadesDeEnsino();
  }

  @Override
  public List<DataMap> listarCursosFiltro(Long codCoordenador, String codUnidadeEnsino, Boolean somenteCursosAtivos) {
    return servicoTurma.listarCursosFiltro(codCoordenador, codUnidadeEnsino, somenteCursosAtivos);
  }

  @Override
  public List<DataMap> listarDisciplinasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo,
      String codDocente) {
    // Here codDocente is a String, while listarCodTurmasFiltro below takes codDocente as a Long.
    // Callers feeding one filter's selection into the other must convert the type.
    return servicoTurma.listarDisciplinasFiltro(codCoordenador, codCurso, ano, periodo, codDocente);
  }

  @Override
  public List<DataMap> listarCodTurmasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo,
      String codDisciplina, Long codDocente) {
    return servicoTurma.listarCodTurmasFiltro(codCoordenador, codCurso, ano, periodo, codDisciplina, codDocente);
  }

  @Override
  public List<DataMap> listarDocentesFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo,
      String codDisciplina, String codTurma) {
    return servicoTurma.listarDocentesFiltro(codCoordenador, codCurso, ano, periodo, codDisciplina, codTurma);
  }

  @Override
  public List<DataMap> listarAgendasDocente(Long idDocente, Short ano, Integer mes) {
    // mes is an Integer month passed along with the Short year. The delegate alone decides how the
    // month is matched.
    return servicoDisciplina.listarAgendasDocente(idDocente, ano, mes);
  }

  @Override
  public List<DataMap> listarTurmasDocenteGrupoAvaliacao(Long idDocente, String idUnidadeEnsino) {
    return servicoTurma.listarTurmasDocenteGrupoAvaliacao(idDocente, idUnidadeEnsino);
  }

  @Override
  public List<DataMap> listarBlocoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {
    return servicoTurma.listarBlocoTurma(codDisciplina, codTurma, ano, semestre);
  }

  @Override
  public List<DataMap> listarBlocoTurmaOrientada(String codDisciplina, String codTurma, Short ano, Byte semestre) {
    return servicoTurma.listarBlocoTurmaOrientada(codDisciplina, codTurma, ano, semestre);
  }

  /**
   * horario is a Date that the delegate receives together with the weekday Byte. numFunc
   * identifies the teacher or coordinator whose timetable is read.
   */
  @Override
  public List<DataMap> obterHorariosDocenteCoordenador(Long numFunc, String codUnidadeResponsavel, Short ano,
      Byte semestre,
      Byte diaSemana, Date horario, String disciplina) {
    return servicoDisciplina.obterHorariosDocenteCoordenador(numFunc, codUnidadeResponsavel, ano, semestre,
        diaSemana,
        horario, disciplina);
  }

  @Override
  public DataMap obterDadosHistogramaNota(String codAluno, String codTurma, String codDisciplina,
      String codProva, Short ano, Byte semestre) {
    return servicoDisciplina.obterDadosHistogramaNota(codAluno, codTurma, codDisciplina, codProva, ano,
        semestre);
  }

  @Override
  public DataMap obterDadosFaltas(String codAluno, String codDisciplina, String codTurma, Short ano,
      Byte semestre) {
    return servicoDisciplina.obterDadosFaltas(codAluno, codDisciplina, codTurma, ano, semestre);
  }

  @Override
  public List<DataMap> obtemAulasDoAluno(String idAluno, Date dataInicio, Date dataFim, String codDisciplina,
      boolean ensinoBasico) {
    return servicoDisciplina.obtemAulasDoAluno(idAluno, dataInicio, dataFim, codDisciplina, ensinoBasico);
  }

  @Override
  public List<DataMap> obtemFeriadosDoAluno(String idAluno, Date dataInicio, Date dataFim) {
    return servicoDisciplina.obtemFeriadosDoAluno(idAluno, dataInicio, dataFim);
  }

  @Override
  public DataMap listarFaltasGrupos(String codAluno, String codDisciplina, String codTurma,
      Short ano, Byte semestre) {
    // The grouped-absence lookups return one DataMap rather than a list. The AOL variants below
    // take the same five arguments but call separate delegate methods.
    return servicoDisciplina.listarFaltasGrupos(codAluno, codDisciplina, codTurma, ano, semestre);
  }

  @Override
  public DataMap listarFaltasGruposAOL(String codAluno, String codDisciplina, String codTurma,
      Short ano, Byte semestre) {
    return servicoDisciplina.listarFaltasGruposAOL(codAluno, codDisciplina, codTurma, ano, semestre);
  }

  @Override
  public DataMap listarFaltasDiariasAOL(String codAluno,
      String codDisciplina, String codTurma, Short ano, Byte semestre) {
    return servicoDisciplina.listarFaltasDiariasAOL(codAluno, codDisciplina, codTurma, ano,
        semestre);
  }

  @Override
  public List<DataMap> listarAtividadesComplementaresEnsinoBasico(String codAluno) {
    return servicoHistorico.listarAtividadesComplementaresEnsinoBasico(codAluno);
  }

  @Override
  public List<DataMap> listarDisciplinasCursadasEnsinoBasico(String codAluno) {
    return servicoHistorico.listarDisciplinasCursadasEnsinoBasico(codAluno);
  }

  @Override
  public List<DataMap> listarDisciplinasMatriculadasEnsinoBasico(String codAluno) {
    return servicoHistorico.listarDisciplinasMatriculadasEnsinoBasico(codAluno);
  }

  /**
   * Returns only the syllabus code as a String for the discipline and term. The syllabus content
   * itself is read through obterEmenta or obterArquivoEmenta.
   */
  @Override
  public String consultaCodigoEmenta(String codDisciplina, Short ano, Byte periodo) {
    return servicoHistorico.consultaCodigoEmenta(codDisciplina, ano, periodo);
  }

  /**
   * obrigatorio is a primitive boolean, and the result is typed as GrupoEletivas objects rather
   * than DataMap rows.
   */
  @Override
  public List<GrupoEletivas> listarGrupoEletivas(String codCurriculo, String codTurno,
      String codCurso, boolean obrigatorio) {
    return servicoDisciplina.listarGrupoEletivas(codCurriculo, codTurno, codCurso,
        obrigatorio);
  }

  @Override
  public List<DataMap> listarDisciplinasExtrasCursoEnsinoBasico(String idAluno) {
    return servicoDisciplina.listarDisciplinasExtrasCursoEnsinoBasico(idAluno);
  }

  /**
   * Returns a primitive boolean. The class comes first and the discipline second, the reverse of
   * most class lookups in this file.
   */
  @Override
  public boolean verificarSeUtilizaNumeroDeChamada(String turma, String disciplina, Short ano, Byte periodo) {
    return servicoTurma.verificarSeUtilizaNumeroDeChamada(turma, disciplina, ano, periodo);
  }

  /**
   * Lists diary entries for a teacher's class with an optional subperiod and pass-through
   * QueryAttributes. listarDiarioEletronicoComItens below also takes the user's PapelUsuario.
   */
  @Override
  public List<DataMap> listarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma,
      Short ano, Byte periodo, Byte subperiodo, QueryAttributes queryAttributes) {
    return servicoDiarioEletronico.listarDiarioEletronico(codDocente, codDisciplina, codTurma, ano, periodo,
        subperiodo, queryAttributes);
  }

  /**
   * This overload takes only the student code and an ensinoBasico flag, and it calls a separate
   * two-argument delegate method.
   */
  @Override
  public List<DataMap> listarDisciplinasMatriculadasAluno(String codAluno, boolean ensinoBasico) {
    return servicoDisciplina.listarDisciplinasMatriculadasAluno(codAluno, ensinoBasico);
  }

  @Override
  public List<DataMap> obterHorarios(String codAluno) {
    return servicoDisciplina.obterHorarios(codAluno);
  }

  @Override
  public DataMap obterResumoDoPlanoDidaticoPedagogico(String codDisciplina, String codTurma, Short ano,
      Byte periodo) {
    return servicoPlanoDidatico.obterResumoDoPlanoDidaticoPedagogico(codDisciplina, codTurma, ano, periodo);
  }

  /**
   * Only the discipline code is needed to decide whether the plan summary may change.
   * planoDididaticoPodeAlterarNaTurma further down answers a similarly keyed question through the
   * resumo DAO.
   */
  @Override
  public boolean verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(String codDisciplina) {
    return servicoPlanoDidatico.verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(codDisciplina);
  }

  /**
   * The publication listings here are keyed by discipline, by class and term, or by teacher id,
   * and each one calls a separate delegate method.
   */
  @Override
  public List<DataMap> listarPublicacoesDocenteDisciplina(String codDisciplina) {
    return servicoDisciplina.listarPublicacoesDocenteDisciplina(codDisciplina);
  }

  @Override
  public List<DataMap> listarPublicacoesDocenteTurma(String codDisciplina, String codTurma, Short ano,
      Byte semestre) {
    return servicoDisciplina.listarPublicacoesDocenteTurma(codDisciplina, codTurma, ano, semestre);
  }

  @Override
  public List<DataMap> listarPublicacoesDocente(Long codDocente) {
    return servicoDisciplina.listarPublicacoesDocente(codDocente);
  }

  @Override
  public List<DataMap> listarDisciplinasPublicacoesDocenteDisciplina(Long codDocente) {
    return servicoDisciplina.listarDisciplinasPublicacoesDocenteDisciplina(codDocente);
  }

  @Override
  public List<DataMap> listarDisciplinasPublicacoesDocenteTurma(Long codDocente) {
    return servicoDisciplina.listarDisciplinasPublicacoesDocenteTurma(codDocente);
  }

  @Override
  public List<DataMap> listarDisciplinasDocente(Long codDocente) {
    return servicoDisciplina.listarDisciplinasDocente(codDocente);
  }

  @Override
  public List<DataMap> listarDisciplinasCoordenador(Long codCoordenador) {
    return servicoDisciplina.listarDisciplinasCoordenador(codCoordenador);
  }

  @Override
  public List<DataMap> listarCursosCoordenador(Long codCoordenador) {
    return servicoDisciplina.listarCursosCoordenador(codCoordenador);
  }

  /**
   * Both coordinator checks return primitive booleans. The graduation check also takes a physical
   * unit, which the basic-education check does not.
   */
  @Override
  public boolean verificaSeCoordenadorPossuiTurmasEnsinoBasico(Long codCoordenador, String codCurso) {
    return servicoDisciplina.verificaSeCoordenadorPossuiTurmasEnsinoBasico(codCoordenador, codCurso);
  }

  @Override
  public boolean verificaSeCoordenadorPossuiTurmasGraduacao(Long codCoordenador, String codCurso,
      String unidadeFisica) {
    return servicoDisciplina.verificaSeCoordenadorPossuiTurmasGraduacao(codCoordenador, codCurso, unidadeFisica);
  }

  @Override
  public List<DataMap> listarPublicacoesCoordenador(String codDisciplina) {
    return servicoDisciplina.listarPublicacoesCoordenador(codDisciplina);
  }

  /**
   * Resolves the class that owns an agenda, returned as a DataMap. The diary methods that take
   * codAgenda can use this result when the class keys are not known.
   */
  @Override
  public DataMap obterTurmaDaAgenda(Long codAgenda) {
    return servicoTurma.obterTurmaDaAgenda(codAgenda);
  }

  @Override
  public List<DataMap> listarPublicacoesDoDocenteNaDisciplina(Long codDocente, String codDisciplina) {
    return servicoDisciplina.listarPublicacoesDoDocenteNaDisciplina(codDocente, codDisciplina);
  }

  @Override
  public List<DataMap> obterDiariosEletronicosDeUmaAula(Long codAgenda, String aula) {
    return servicoDisciplina.obterDiariosEletronicosDeUmaAula(codAgenda, aula);

  }

  /**
   * Syllabus maintenance takes a Ly_ementa_discip entity to include or alter. Removal takes only
   * the discipline code and the syllabus code.
   */
  @Override
  public void incluirEmenta(Ly_ementa_discip ementa) {
    servicoDisciplina.incluirEmenta(ementa);

  }

  @Override
  public void removerEmenta(String codDisciplina, String ementa) {
    servicoDisciplina.removerEmenta(codDisciplina, ementa);

  }

  /**
   * The coordinator is returned as a BigDecimal, while the coordinator ids passed into this class
   * are Longs, so callers must convert the value before reusing it.
   */
  @Override
  public BigDecimal obterCoordenador(String codCurso, String codDisciplina, String codTurma,
      Short ano, Byte semestre) {
    return servicoTurma.obterCoordenador(codCurso, codDisciplina, codTurma, ano, semestre);
  }

  /**
   * serie is a String here, although most class and grade queries in this file take serie as a
   * Short.
   */
  @Override
  public List<DataMap> listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(String codCurso, String turno,
      String codCurriculo, String codUnidadeFisica, String serie) {
    return servicoTurma.listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(codCurso, turno,
        codCurriculo, codUnidadeFisica, serie);
  }

  /**
   * Named obtemTurma but calls servicoTurma.obterTurma and returns the Ly_turma entity for the
   * discipline, class and term.
   */
  @Override
  public Ly_turma obtemTurma(String disciplina, String codTurma, Short ano, Byte semestre) {
    return servicoTurma.obterTurma(disciplina, codTurma, ano, semestre);
  }

  /**
   * Returns the grade ids as Longs. CopiarOutraTurmaGrade further down copies assistants between
   * two such ids.
   */
  @Override
  public List<Long> listarGradeId(String disciplina, String turma, Short ano, Byte semestre) {
    return servicoGradeTurma.listarGradeId(disciplina, turma, ano, semestre);
  }

  @Override
  public List<DataMap> listarAlunosPreMatriculadosDoDocenteOrientadorELider(String codDocente,
      String areaConcentracaoDocente) {
    return servicoPreMatricula.listarAlunosPreMatriculadosDoDocenteOrientadorELider(codDocente,
        areaConcentracaoDocente);
  }

  public List<DataMap> listarPreMatricula(String codAluno, boolean ensinoBasico) {
    return servicoPreMatricula.listarPreMatricula(codAluno, ensinoBasico);
  }

  @Override
  public List<DataMap> listarDisciplinasPreMatriculadas(String codAluno) {
    return servicoPreMatricula.listarDisciplinasPreMatriculadas(codAluno);
  }

  /**
   * The interface method uses the plural name, but the delegate call is the singular
   * alterarPreMatricula. It applies the confirmation character and note to the row identified by
   * Ly_pre_matriculaId.
   */
  @Override
  public void alterarPreMatriculadas(Character confirmacao, String obs, Ly_pre_matriculaId id) {
    servicoPreMatricula.alterarPreMatricula(confirmacao, obs, id);
  }

  public List<DataMap> listarHorarioOperacional(String turno, String faculdade,
      Byte diaSemana, Short aula, Date horaIniAula, Date horaFimAula) {
    return servicoHorarios.listarHorarioOperacional(turno, faculdade, diaSemana, aula, horaIniAula, horaFimAula);
  }

  @Override
  public List<DataMap> obterDadosHorarioOperacional(String turno, String faculdade, Byte diaSemana, Short aula) {
    // This variant drops the time range and uses only shift, faculty, weekday and lesson number.
    return servicoHorarios.obterDadosHorarioOperacional(turno, faculdade, diaSemana, aula);
  }

  @Override
  public String obterDescricaoPeriodoPeloAnoSemestre(Short ano, Byte semestre) {
    return servicoDisciplina.obterDescricaoPeriodoPeloAnoSemestre(ano, semestre);
  }

  @Override
  public DataMap obterNivelTurma(String nivel, String tipoDisciplina) {
    return servicoTurma.obterNivelTurma(nivel, tipoDisciplina);
  }

  @Override
  public List<DataMap> listarEmentasDisciplina(String disciplina) {
    return servicoDisciplina.listarEmentasDisciplina(disciplina);
  }

  @Override
  public DataMap obterArquivoEmenta(String ementa, String disciplina) {
    return servicoDisciplina.obterArquivoEmenta(ementa, disciplina);
  }

  @Override
  public void alterarEmenta(Ly_ementa_discip ementa) {
    servicoDisciplina.alterarEmenta(ementa);
  }

  /**
   * Validation needs the syllabus code, the discipline and the validity window. Any failure is
   * reported by the delegate, since this method returns void.
   */
  @Override
  public void validarEmenta(String ementa, String disciplina, Date dataInicio, Date dataTermino) {
    servicoDisciplina.validarEmenta(ementa, disciplina, dataInicio, dataTermino);
  }

  /**
   * This check works on a list of coordinator disciplines that the caller has already fetched.
   * validarSeEhCoordenadorDaDisciplina below takes only the discipline and the user's role.
   */
  @Override
  public Boolean verificaSeEhCoordenadorDaDisciplina(List<DataMap> disciplinasDoCoordenador,
      String disciplinaVerificada, PapelUsuario papelUsuario) {
    return servicoDisciplina.verificaSeEhCoordenadorDaDisciplina(disciplinasDoCoordenador, disciplinaVerificada,
        papelUsuario);
  }

  @Override
  public Boolean validarSeEhCoordenadorDaDisciplina(String disciplina, PapelUsuario papelUsuario) {
    return servicoDisciplina.validarSeEhCoordenadorDaDisciplina(disciplina, papelUsuario);
  }

  /**
   * Takes a composite TurmaId instead of separate discipline, class and term arguments, and
   * returns the chosen teacher data as a DataMap.
   */
  @Override
  public DataMap obtemDocenteTurmaDisciplinaEscolhidos(TurmaId turma) {
    return servicoDisciplina.obtemDocenteTurmaDisciplinaEscolhidos(turma);
  }

  @Override
  public List<DataMap> listarPlanoDidaticoComDiarioDocente(String codDisciplina, String codTurma,
      Short ano, Byte periodo, Long codAgenda) {
    return servicoDiarioEletronico.listarPlanoDidaticoComDiarioDocente(codDisciplina, codTurma, ano, periodo,
        codAgenda);
  }

  @Override
  public List<DataMap> listarItensDiarioEletronico(String disciplina, String turma,
      Short ano, Byte semestre, Long agenda) {
    return servicoDiarioEletronico.listarItensDiarioEletronico(disciplina, turma, ano, semestre, agenda);
  }

  @Override
  public List<DataMap> listarDetalhesAgenda(String disciplina, String turma, Short ano,
      Byte semestre, Long agenda) {
    return servicoDisciplina.listarDetalhesAgenda(disciplina, turma, ano, semestre, agenda);
  }

  @Override
  public List<DataMap> listarAssuntoAtividadeDasAgendas(String disciplina, String turma, Short ano, Byte semestre) {
    return servicoDisciplina.listarAssuntoAtividadeDasAgendas(disciplina, turma, ano, semestre);
  }

  @Override
  public boolean isTurmaDesativada(TurmaId turmaId) {
    return servicoTurma.isTurmaDesativada(turmaId);
  }

  /**
   * This is the only query here that returns DisciplinaMatriculaTD objects. priorizacao is a
   * primitive flag forwarded last, and codDisciplina sits between ano and periodo.
   */
  @Override
  public List<DisciplinaMatriculaTD> listarDisciplinasEmPreMatricula(String codAluno, Short ano,
      String codDisciplina, Byte periodo, boolean priorizacao) {
    return servicoDisciplinaMatricula.listarDisciplinasEmPreMatricula(codAluno, ano, codDisciplina, periodo,
        priorizacao);
  }

  @Override
  public List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(String codAluno) {
    return servicoDisciplina.listarDisciplinasMatriculadasOuTrancadasAluno(codAluno);
  }

  @Override
  public List<DataMap> listarDisciplinasTodas(String codDisciplina, String nomeDisciplina, Short ano, Byte periodo,
      String codCurso, String codTurno, String codCurriculo, Short codSerie, String codTurma) {
    // listarDisciplinasTodas and listarVWDisciplinasEspec take the same nine arguments in the same
    // order but call different delegate methods.
    return servicoDisciplina.listarDisciplinasTodas(codDisciplina, nomeDisciplina, ano, periodo, codCurso, codTurno,
        codCurriculo, codSerie, codTurma);
  }

  @Override
  public List<DataMap> listarVWDisciplinasEspec(String codDisciplina, String nomeDisciplina, Short ano,
      Byte periodo,
      String codCurso, String codTurno, String codCurriculo, Short codSerie, String codTurma) {
    return servicoDisciplina.listarVWDisciplinasEspec(codDisciplina, nomeDisciplina, ano, periodo, codCurso,
        codTurno, codCurriculo, codSerie, codTurma);
  }

  @Override
  public List<DataMap> listarFrequenciasTurma(String disciplina, Short ano, Byte semestre,
      String turma) {
    // The class code is the last argument here, after the year and term, unlike the
    // discipline-then-class order used elsewhere.
    return servicoFrequencia.listarFrequenciasTurma(disciplina, ano, semestre,
        turma);
  }

  @Override
  public String obterDescricaoFrequencia(String disciplina, Short ano, Byte periodo, String turma,
      String freqId) {
    return servicoFrequencia.obterDescricaoFrequencia(disciplina, ano, periodo, turma, freqId);

  }

  /**
   * Takes eleven filters, including a Long teacher number and a date window, all forwarded in
   * order to servicoFrequencia.
   */
  @Override
  public List<DataMap> listarDocentesListasFrequencia(String codDisciplina, Short ano, Byte periodo,
      String codTurma, String codTurno, String codUnidadeFisica, String codUnidadeResponsavel, String codCurso,
      Long numFunc, Date dtInicio, Date dtFim) {
    return servicoFrequencia.listarDocentesListasFrequencia(codDisciplina, ano, periodo, codTurma, codTurno,
        codUnidadeFisica, codUnidadeResponsavel, codCurso, numFunc, dtInicio, dtFim);

  }

  @Override
  public List<DataMap> listarDocentesListasFrequenciaTurma(String codDisciplina, Short ano,
      Byte periodo, String codTurma) {
    return servicoFrequencia.listarDocentesListasFrequenciaTurma(codDisciplina, ano, periodo, codTurma);
  }

  @Override
  public List<DataMap> listarGrupoEletivasAluno(String codAluno) {
    return servicoDisciplina.listarGrupoEletivasAluno(codAluno);
  }

  /**
   * ano and periodo are Integers here rather than the Short and Byte used almost everywhere else,
   * so callers holding Short and Byte values must widen them.
   */
  @Override
  public Integer obtemQuantidadeDisciplinasReprovadas(String codAluno, Integer ano,
      Integer periodo) {
    return servicoDisciplina.obtemQuantidadeDisciplinasReprovadas(codAluno, ano, periodo);
  }

  @Override
  public Integer obtemQuantidadeDisciplinasAtrasadas(String codAluno) {
    return servicoDisciplina.obtemQuantidadeDisciplinasAtrasadas(codAluno);
  }

  @Override
  public List<DataMap> listarDisciplinasGradeCurricularAluno(String aluno, boolean todasAteASerie, Short serie) {
    return servicoDisciplina.listarDisciplinasGradeCurricularAluno(aluno, todasAteASerie, serie);
  }

  @Override
  public DataMap obterDataInicioEFimPeriodoLetivo(Short ano, Byte semestre) {
    return servicoPeriodoLetivo.obterDataInicioEFimPeriodoLetivo(ano, semestre);
  }

  /**
   * The ideal series comes back as a String. Discipline, elective group and class are all optional
   * context passed along with the term.
   */
  @Override
  public String obterSerieIdeal(String aluno, String disciplina, String grupoEletiva, String
      turma, Short ano, Byte periodo) {
    return servicoSerie.obterSerieIdeal(aluno, disciplina, grupoEletiva, turma, ano,
        periodo);
  }

  /**
   * ativo is a String rather than a boolean. Whatever value the caller passes goes straight to the
   * delegate.
   */
  @Override
  public List<DataMap> listarDisciplinaPorCursoAtivo(String unidade_ensino, String curso, String ativo) {
    return servicoDisciplina.listarDisciplinaPorCursoAtivo(unidade_ensino, curso, ativo);
  }

  @Override
  public List<DataMap> listarTurmasCursoAtivo(String unidade_ensino, String curso, String disciplina,
      String ativo) {
    return servicoTurma.listarTurmasCursoAtivo(unidade_ensino, curso, disciplina, ativo);
  }

  /**
   * turmaDestino is forwarded last, after the subperiod and the inclusive or exclusive date window
   * that the delegate applies.
   */
  @Override
  public List<DataMap> listarItensDiarioEletronicoAgendaGrade(String disciplina, String turma,
      Short ano, Byte periodo, Byte subperiodo, Date data_inicio, Date data_fim, String turmaDestino) {
    return servicoDiarioEletronico.listarItensDiarioEletronicoAgendaGrade(disciplina, turma, ano,
        periodo,
        subperiodo, data_inicio, data_fim, turmaDestino);
  }

  @Override
  public List<DataMap> obterListaSubPeriodosRelatorio() {
    return servicoPeriodoLetivo.obterListaSubPeriodosRelatorio();
  }

  /**
   * Checks for a diary item by discipline, class, term, item and agenda, and returns the boxed
   * Boolean from the delegate.
   */
  @Override
  public Boolean verificarExistenciaDiarioEletronico(String disciplina, String turma, Short ano, Byte periodo,
      String item, Long agenda) {
    return servicoDiarioEletronico.verificarExistenciaDiarioEletronico(disciplina, turma, ano, periodo, item,
        agenda);
  }

  /**
   * This one-argument overload goes to servicoDisciplinaMatricula, not servicoDisciplina.
   */
  @Override
  public List<DataMap> listarDisciplinasMatriculadas(String codAluno) {
    return servicoDisciplinaMatricula.listarDisciplinasMatriculadas(codAluno);
  }

  /**
   * This overload takes ano and periodo as Strings and the class last. It is unrelated to the
   * thirteen-argument listarDisciplinasPendentes above apart from the name.
   */
  @Override
  public List<DataMap> listarDisciplinasPendentes(String aluno, String curso, String turno, String curriculo,
      Short serie, String ano, String periodo, String turma) {
    return servicoDisciplina.listarDisciplinasPendentes(aluno, curso, turno, curriculo, serie,
        ano, periodo, turma);
  }

  @Override
  public List<DataMap> listarTurmasPreferenciais(String codAluno, String codTurmaPref, String codCurso,
      Short serie, String turno, String codCurriculo, String codUnidadeFisica) {
    return servicoTurmaPreferencial.listarTurmasPreferenciais(codAluno, codTurmaPref, codCurso,
        serie, turno, codCurriculo, codUnidadeFisica);
  }

  /**
   * The fifteen arguments mix Boolean checks, a retained-series String and an Integer failure
   * count. ano and semestre arrive as Strings.
   */
  @Override
  public List<DataMap> disciplinasPendentes(String codAluno, String codCurso, String codTurno, String codCurriculo,
      Short serie, Boolean verificaMatricula, Boolean verificaPreRequisitos, Boolean verificaFormando,
      String retemSerie,
      Integer qtdeReprovacoes, Boolean verificaPreMatricula, Boolean verificaTodasMatriculas,
      Boolean verificaTodasPreMatriculas, String ano,
      String semestre) {
    // disciplinasAproveitadas further down takes exactly the same fifteen arguments in the same
    // order.
    return servicoDisciplina.disciplinasPendentes(codAluno, codCurso, codTurno, codCurriculo, serie,
        verificaMatricula, verificaPreRequisitos, verificaFormando, retemSerie, qtdeReprovacoes,
        verificaPreMatricula, verificaTodasMatriculas, verificaTodasPreMatriculas, ano, semestre);
  }

  /**
   * Despite its own name, this calls servicoTransferencia.listarDisciplinasPendentes with the
   * eight arguments in unchanged order.
   */
  @Override
  public List<DataMap> listarDisciplinasPendentesParaTransferencia(String aluno, String curso,
      String turno, String curriculo, Short serie, String ano, String periodo,
      String turmaPref) {
    return servicoTransferencia.listarDisciplinasPendentes(aluno, curso, turno, curriculo,
        serie, ano, periodo, turmaPref);
  }

  /**
   * The two subclass pick lists and the class pick list share the argument order discipline, year,
   * term, tipo, physical unit, course.
   */
  @Override
  public List<DataMap> listarSubTurma1Lov(String disciplina, Short ano, Byte semestre, String tipo,
      String unidadeFisica, String curso) {
    return servicoTransferencia.listarSubTurma1Lov(disciplina, ano, semestre, tipo, unidadeFisica, curso);
  }

  @Override
  public List<DataMap> listarSubTurma2Lov(String disciplina, Short ano, Byte semestre, String tipo,
      String unidadeFisica, String curso) {
    return servicoTransferencia.listarSubTurma2Lov(disciplina, ano, semestre, tipo, unidadeFisica, curso);
  }

  @Override
  public List<DataMap> listarTurmaLov(String disciplina, Short ano, Byte semestre,
      String tipo, String unidadeFisica, String curso) {
    return servicoTransferencia.listarTurmaLov(disciplina, ano, semestre, tipo, unidadeFisica, curso);
  }

  /**
   * The overload with a trailing Short serie goes to a separate seven-argument delegate method.
   */
  @Override
  public List<DataMap> listarTurmaLov(String disciplina, Short ano, Byte semestre, String tipo,
      String unidadeFisica, String curso, Short serie) {
    return servicoTransferencia.listarTurmaLov(disciplina, ano, semestre, tipo, unidadeFisica, curso, serie);
  }

  @Override
  public List<DataMap> listarSituacaoDisciplina() {
    return servicoTransferencia.listarSituacaoDisciplina();
  }

  /**
   * confirmadas is a String filter passed last. The physical unit comes before the class.
   */
  @Override
  public List<DataMap> listarAlunosEnturmacao(String turno, Short ano, Byte periodo, String curriculo,
      Short serie, String curso, String unidadeFis, String turma, String confirmadas) {
    return servicoTurma.listarAlunosEnturmacao(turno, ano, periodo, curriculo, serie, curso, unidadeFis,
        turma, confirmadas);
  }

  @Override
  public List<DataMap> listarTurmasPrematgrade(Short ano, Byte periodo, String curso, String turno,
      String curriculo, Short serie) {
    return servicoTurma.listarTurmasPrematgrade(ano, periodo, curso, turno, curriculo, serie);
  }

  @Override
  public List<DataMap> enturmarAlunoPreMatr(String aluno, String turmaDestino, String turmaOrigem) {
    // Moves a student between origin and destination classes for pre-enrolment. The destination is
    // the second argument and the origin the third, and the delegate's list is returned.
    return servicoTurma.enturmarAlunoPreMatr(aluno, turmaDestino, turmaOrigem);
  }

  @Override
  public List<DataMap> obterMaiorDataPublicacao(String idDisciplina, String idTurma, Short ano,
      Byte semestre, String idAluno) {
    return servicoDisciplina.obterMaiorDataPublicacao(idDisciplina, idTurma, ano, semestre,
        idAluno);
  }

  /**
   * The teacher-to-class check also receives the caller's PapelUsuario, so the same teacher id can
   * produce different answers for different roles.
   */
  @Override
  public Boolean verificarTurmaDocente(Long codDocente, String codTurma, String codDisciplina, Short ano,
      Byte periodo, PapelUsuario papelUsuario) {
    return servicoTurma.verificarTurmaDocente(codDocente, codTurma, codDisciplina, ano, periodo, papelUsuario);
  }

  @Override
  public List<DataMap> listarTurmasDocente(String unidade_ensino, String disciplina, Short ano, Byte semestre,
      Long docente) {
    return servicoTurma.listarTurmasDocente(unidade_ensino, disciplina, ano, semestre, docente);
  }

  @Override
  public List<DataMap> listarDiarioEletronicoComItens(Long codDocente, String codDisciplina, String codTurma,
      Short ano, Byte periodo, Byte subperiodo, PapelUsuario papelUsuario,
      QueryAttributes queryAttributes) {
    return servicoDiarioEletronico.listarDiarioEletronicoComItens(codDocente, codDisciplina, codTurma, ano,
        periodo, subperiodo, papelUsuario,
        queryAttributes);
  }

  @Override
  public List<DataMap> obtemAgendas(String disciplina, String turma, Short ano, Byte semestre, Long agenda) {
    return servicoDiarioEletronico.obtemAgendas(disciplina, turma,
        ano, semestre, agenda);
  }

  /**
   * The secretariat and batch-registration class listings take the same eight arguments and differ
   * only in the delegate method.
   */
  @Override
  public List<DataMap> listarTurmasSecretaria(Short ano, Byte periodo, String codCurso, String codTurno,
      String codCurriculo, Short codSerie, String codDisciplina, String codUnidadeEnsino) {
    return servicoTurma.listarTurmasSecretaria(ano, periodo, codCurso, codTurno, codCurriculo, codSerie,
        codDisciplina, codUnidadeEnsino);
  }

  @Override
  public List<DataMap> listarTurmasCadastroAlunosLote(Short ano, Byte periodo, String codCurso, String codTurno,
      String codCurriculo, Short codSerie, String codDisciplina, String codUnidadeEnsino) {
    return servicoTurma.listarTurmasCadastroAlunosLote(ano, periodo, codCurso, codTurno, codCurriculo, codSerie,
        codDisciplina, codUnidadeEnsino);
  }

  @Override
  public List<DataMap> listarDisciplinasEletivasDaGradeSerie(String codCurso, String codTurno, String codCurriculo,
      Short codSerie, Short ano, Byte periodo, String codUnidadeFisica, QueryAttributes queryAttributes) {
    // The eligible-electives query ends with a pass-through QueryAttributes after the physical
    // unit.
    return servicoDisciplina.listarDisciplinasEletivasDaGradeSerie(codCurso, codTurno, codCurriculo, codSerie,
        ano, periodo, codUnidadeFisica, queryAttributes);
  }

  @Override
  public Boolean temAvaliacaoDescritiva(String codDisciplina) {
    return servicoDisciplina.temAvaliacaoDescritiva(codDisciplina);
  }

  @Override
  public void inserirDocAvalDescritiva(Ly_doc_aval_descritiva doc) {
    // Descriptive-assessment documents are written through the DAO's incluir, alterar and remover,
    // with alterar taking the old entity before the new one.
    servicoDocAvalDescritivaDAO.incluir(doc);
  }

  @Override
  public void alterarDocAvalDescritiva(Ly_doc_aval_descritiva antigo, Ly_doc_aval_descritiva novo) {
    servicoDocAvalDescritivaDAO.alterar(antigo, novo);
  }

  @Override
  public void removerDocAvalDescritiva(Ly_doc_aval_descritiva doc) {
    servicoDocAvalDescritivaDAO.remover(doc);
  }

  @Override
  public DataMap obterDocAvalDescritiva(Long chave) {
    // The stored document is fetched by its Long key through listarArquivo and returned as a
    // DataMap.
    return servicoDocAvalDescritivaDAO.listarArquivo(chave);
  }

  /**
   * Here codDocente and codCoordenador are Strings, while listarTurmasDosGruposDisciplinas takes
   * them as Longs. The QueryAttributes comes last.
   */
  @Override
  public List<DataMap> listarGruposOfertasDisciplinas(Short ano, Byte periodo, String codUnidadeEnsino,
      String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina,
      String codTurma, String codDocente,String codCoordenador, String codUnidadeFisica,
      String codDependencia, QueryAttributes queryAttributes) {
    return servicoDisciplina.listarGruposOfertasDisciplinas(ano, periodo, codUnidadeEnsino, codCurso, codTurno,
        codCurriculo, codSerie, codDisciplina, codTurma, codDocente,codCoordenador, codUnidadeFisica, codDependencia,
        queryAttributes);
  }
  
  @Override
  public List<DataMap> listarOfertasTurmas(Short ano, Byte periodo, String codCurso, String codTurno,
          String codCurriculo, Short codSerie, String codTurma, String codUnidadeFisica, String codDependencia,
          String codGrupoDisciplina, String grupoConsulta, String codUnidadeEnsino, String codDisciplina,
          String codDocente, String codCoordenador, QueryAttributes queryAttributes) {
      // The sixteen arguments are in a different order from listarGruposOfertasDisciplinas:
      // codUnidadeEnsino and codDisciplina come after the group filters, so arguments cannot be
      // copied between the two calls positionally.
      return servicoDisciplina.listarOfertasTurmas(ano, periodo, codCurso, codTurno, codCurriculo,
              codSerie,codTurma,codUnidadeFisica, codDependencia,codGrupoDisciplina, grupoConsulta, codUnidadeEnsino,
              codDisciplina, codDocente, codCoordenador, queryAttributes);
  }
  
  @Override
  public Short obterAnoDoPeriodosLetivosCorrente(){
    // The current year and the current period are read by two separate calls. A caller that needs
    // both makes both calls, and nothing here ties them together.
    return servicoPeriodoLetivo.obterAnoDoPeriodosLetivosCorrente();
  }
  
  @Override
  public Byte obterPeriodoDoPeriodosLetivosCorrente(){
    return servicoPeriodoLetivo.obterPeriodoDoPeriodosLetivosCorrente();
  }
  
  @Override
  public List<DataMap> listarNiveisPresenca(){
    return servicoTurma.listarNiveisPresenca();
  }

  @Override
  public String obterDescricaoDaSubdisciplina(String codDisciplina, String codSubdisciplina) {
      return servicoDisciplina.obterDescricaoDaSubdisciplina(codDisciplina, codSubdisciplina);
  }

  @Override
  public List<DataMap> listarSubdisciplinasParaDropdown(String codDisciplina) {
      return servicoDisciplina.listarSubdisciplinasParaDropdown(codDisciplina);
  }

  @Override
  public List<Ly_subdisciplina_turma> listarSubdisciplinasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
      // Class subdiscipline rows are read and written through servicoSubdisciplinaTurmaDAO. The
      // list, insert, update, remove and existence check below all use it.
      return servicoSubdisciplinaTurmaDAO.listarSubdisciplinasDaTurma(ano, periodo, codDisciplina, codTurma);
  }

  @Override
  public void cadastrarSubdisciplinaDaTurma(Ly_subdisciplina_turma entidadeNova) {
      servicoSubdisciplinaTurmaDAO.incluir(entidadeNova);
  }

  @Override
  public void alterarSubdisciplinaDaTurma(Ly_subdisciplina_turma entidadeVelha, Ly_subdisciplina_turma entidadeNova) {
      // The old entity comes first and the replacement second, the convention for every alterar in
      // this class.
      servicoSubdisciplinaTurmaDAO.alterar(entidadeVelha, entidadeNova);
  }

  @Override
  public void removerSubdisciplinaDaTurma(Ly_subdisciplina_turma entidadeVelha) {
      servicoSubdisciplinaTurmaDAO.remover(entidadeVelha);
  }

  @Override
  public boolean existeSubdisciplinaNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
      // Returns a primitive boolean for whether the class has any subdiscipline row, using the
      // same four keys as the list query.
      return servicoSubdisciplinaTurmaDAO.existeSubdisciplinaNaTurma(ano, periodo, codDisciplina, codTurma);
  }

  @Override
  public List<DataMap> listarTiposFrequencia() {
      return servicoFrequencia.listarTiposFrequencia();
  }

  @Override
  public List<DataMap> listarDiasSemana() {
      return servicoHorarios.listarDiasSemana();
  }

  @Override
  public List<DataMap> listarDiasSemanaDaTurmaParaDropDown(Short ano, Byte periodo, String codDisciplina, String codTurma) {
      return servicoHorarios.listarDiasSemanaDaTurmaParaDropDown(ano, periodo, codDisciplina, codTurma);
  }
  
  @Override
  public List<DataMap> listarTurmasDosGruposDisciplinas(String codUnidadeEnsino, String codCurso, String codTurno, 
          String codCurriculo, Short codSerie, String codDisciplina, String codTurma, Long codDocente, Long codCoordenador,
          String codUnidadeFisica, String codDependencia, String codGrupoDisciplina, String apenasComOfertas){
      // Goes straight to servicoTurmaDAO. apenasComOfertas is a String flag accepted only by this
      // grouped variant, not by the standalone-discipline variant below.
      return servicoTurmaDAO.listarTurmasDosGruposDisciplinas(codUnidadeEnsino, codCurso, codTurno, codCurriculo, 
              codSerie,codDisciplina, codTurma, codDocente, codCoordenador, codUnidadeFisica,codDependencia, codGrupoDisciplina, apenasComOfertas);
  }

  @Override
  public List<DataMap> listarTurmasDasDisciplinasAvulsas(String codUnidadeEnsino, String codCurso, String codTurno, 
          String codCurriculo, Short codSerie,String codDisciplina, String codTurma, Long codDocente, Long codCoordenador, 
          String codUnidadeFisica, String codDependencia, String codGrupoDisciplina){
      return servicoTurmaDAO.listarTurmasDasDisciplinasAvulsas(codUnidadeEnsino, codCurso, codTurno, codCurriculo, codSerie,
              codDisciplina, codTurma, codDocente, codCoordenador, codUnidadeFisica,codDependencia, codGrupoDisciplina);
  }

  /**
   * Both counts come back as Longs. The group count is scoped by tipoGrupo and curriculum, and the
   * standalone-discipline count only by term and discipline.
   */
  @Override
  public Long obterQuantidadeTurmasDoGrupoDisciplina(String tipoGrupo, String codCurso, String codTurno, String codCurriculo, Short codSerie, 
          String codGrupoDisciplina, Short ano, Byte periodo){
      return servicoTurmaDAO.obterQuantidadeTurmasDoGrupoDisciplina(tipoGrupo, codCurso, codTurno, codCurriculo, codSerie, 
              codGrupoDisciplina, ano, periodo);
  }

  @Override
  public Long obterQuantidadeTurmasDaDisciplinaAvulsa(Short ano, Byte periodo, String codDisciplina){
      return servicoTurmaDAO.obterQuantidadeTurmasDaDisciplinaAvulsa(ano, periodo, codDisciplina);
  }
  
  @Override
  public List<DataMap> listarAlunosMatriculadosTurma(Short ano, Byte periodo, String disciplina, 
          String turma, String situacao, QueryAttributes queryAttributes){
      // situacao selects which enrolment status to list. listarContadorSituacoesMatricula below
      // returns counts per status for the same class.
      return servicoTurmaDAO.listarAlunosMatriculadosTurma(ano, periodo, disciplina, turma, situacao, queryAttributes);
  }
  
  @Override
  public List<DataMap> listarContadorSituacoesMatricula(Short ano, Byte periodo, String disciplina, 
          String turma, QueryAttributes queryAttributes){
      return servicoTurmaDAO.listarContadorSituacoesMatricula(ano, periodo, disciplina, turma, queryAttributes);
  }

  @Override
  public List<Long> atualizarGruposTurmaOrigAux(List<Ly_grupo_turma_orig_aux> listaGruposTurmaOrigAux) {
      // Both atualizar calls return Long ids. That is the same List<Long> type that
      // gerarGruposTurmaDestAux and gerarDisciplinasTurmaDestAux take as their origin-id lists.
      return servicoGrupoTurmaOrigAuxDAO.atualizarGruposTurmaOrigAux(listaGruposTurmaOrigAux);
  }

  @Override
  public List<Long> atualizarDisciplinasTurmaOrigAux(List<Ly_disciplina_turma_orig_aux> listaDisciplinasTurmaOrigAux) {
      return servicoDisciplinaTurmaOrigAuxDAO.atualizarDisciplinasTurmaOrigAux(listaDisciplinasTurmaOrigAux);
  }

  @Override
  public List<Ly_codcomposicao_turma_aux> listarComposicoesCodigoTurma(List<Long> listaId) {
      // Class-code composition rows are read by a list of ids and written with the usual incluir,
      // alterar(old, new) and remover DAO calls.
      return servicoCodcomposicaoTurmaAuxDAO.listar(listaId);
  }

  @Override
  public void cadastrarCodComposicaoTurma(Ly_codcomposicao_turma_aux entidadeNova) {
      servicoCodcomposicaoTurmaAuxDAO.incluir(entidadeNova);
  }

  @Override
  public void alterarCodComposicaoTurma(Ly_codcomposicao_turma_aux entidadeVelha, Ly_codcomposicao_turma_aux entidadeNova) {
      servicoCodcomposicaoTurmaAuxDAO.alterar(entidadeVelha, entidadeNova);
  }

  @Override
  public void removerCodComposicaoTurma(Ly_codcomposicao_turma_aux entidadeVelha) {
      servicoCodcomposicaoTurmaAuxDAO.remover(entidadeVelha);
  }
  
  @Override
  public void removerCodComposicaoTurmaAuxAntigos(){
      // Takes no arguments, so it cannot be limited to any class or user. The DAO alone decides
      // which rows count as old.
      servicoCodcomposicaoTurmaAuxDAO.removerCodComposicaoTurmaAuxAntigos();
  }
  
  @Override
  public Ly_grupo_turma_orig_aux obterGrupoTurmaOrigAux(Long id) {
      return servicoGrupoTurmaOrigAuxDAO.obter(id);
  }

  @Override
  public boolean podeCriarTurmaSerie(List<Long> listaIDsGrupos) {
     // Takes the origin group ids and returns a primitive boolean from the DAO, which callers can
     // read before asking for series classes in generation.
     return servicoGrupoTurmaOrigAuxDAO.podeCriarTurmaSerie(listaIDsGrupos);

  }

  @Override
  public Ly_grupo_turma_dest_aux obterGrupoTurmaDestAux(Long id) {
      return servicoGrupoTurmaDestAuxDAO.obter(id);
  }

  @Override
  public Ly_grupo_turma_dest_aux obterPrimeiroGrupoTurmaDestAuxDoGrupo(Long codGrupo) {
      // Returns a single destination row for a group code, as chosen by the DAO.
      return servicoGrupoTurmaDestAuxDAO.obterPrimeiroGrupoTurmaDestAuxDoGrupo(codGrupo);
  }

  @Override
  public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasGrupos( List<Long> listaCodGrupos,
          QueryAttributes queryAttributes) {
      return servicoGrupoTurmaDestAuxDAO.listarGruposTurmaDestAuxApenasGrupos( listaCodGrupos, queryAttributes);
  }
  
  
  @Override
  public List<Ly_grupo_turma_dest_aux> listarGruposTurmaDestAuxApenasDisciplinas(Long codGrupo, List<Long> listaId, QueryAttributes queryAttributes) {
      return servicoGrupoTurmaDestAuxDAO.listarGruposTurmaDestAuxApenasDisciplinas(codGrupo, listaId, queryAttributes);
  }

  @Override
  public String obterCodigoTurmaDaComposicaoCodTurmaAux(List<Long> listaIDsCodComposicaoTurmaAux,
          String codTurma,String codUnidadeFisica  ) {
      // Builds a class code from the chosen composition ids, the base class code and the physical
      // unit, and returns it as a String.
      return servicoCodcomposicaoTurmaAuxDAO.obterCodigoTurmaDaComposicaoCodTurmaAux(
              listaIDsCodComposicaoTurmaAux, codTurma,codUnidadeFisica);
  }

  /**
   * The group-wide update is keyed by codGrupo and has no nivel. The per-discipline update below
   * is keyed by a row id and adds nivel before codTurma.
   */
  @Override
  public void alterarGruposOfertasDisciplinasDestAuxDoGrupo(Long codGrupo, String codFaculdade, String codDependencia, Long codDocente,
          Long numAlunos, Date dataInicio, Date dataFim, String codTurma) {
      servicoGrupoTurmaDestAuxDAO.alterarGruposOfertasDisciplinasDestAuxDoGrupo(codGrupo, codFaculdade, codDependencia, codDocente, 
              numAlunos, dataInicio, dataFim, codTurma);
    
  }

  @Override
  public void alterarGruposOfertasDisciplinasDestAuxDaDisciplina(Long id, String codFaculdade, String codDependencia,
          Long codDocente, Long numAlunos, Date dataInicio, Date dataFim, String nivel, String codTurma) {
      servicoGrupoTurmaDestAuxDAO.alterarGruposOfertasDisciplinasDestAuxDaDisciplina(id, codFaculdade, codDependencia, codDocente, numAlunos, dataInicio, dataFim, nivel, codTurma);
  }

  /**
   * The timetable variants leave out numAlunos and nivel and otherwise keep the order faculty,
   * dependency, teacher, dates, class.
   */
  @Override
  public void alterarGruposOfertasDisciplinasHorariosDestAuxDoGrupo(Long codGrupo, String codFaculdade, String codDependencia,
          Long codDocente, Date dataInicio, Date dataFim, String codTurma) {
      servicoGrupoTurmaDestAuxDAO.alterarGruposOfertasDisciplinasHorariosDestAuxDoGrupo(codGrupo, codFaculdade, codDependencia, codDocente,dataInicio, dataFim, codTurma);
    
  }

  @Override
  public void alterarGruposOfertasDisciplinasHorariosDestAuxDaDisciplina(Long id, String codFaculdade, String codDependencia,
          Long codDocente, Date dataInicio, Date dataFim, String codTurma) {
      servicoGrupoTurmaDestAuxDAO.alterarGruposOfertasDisciplinasHorariosDestAuxDaDisciplina(id, codFaculdade, codDependencia, codDocente, dataInicio, dataFim, codTurma);
  }

  /**
   * Same argument list as the per-discipline group update, but it goes to
   * servicoDisciplinaTurmaDestAuxDAO for standalone-discipline destination rows.
   */
  @Override
  public void alterarDisciplinaDestAux(Long id, String codFaculdade, String codDependencia, Long codDocente, Long numAlunos,
          Date dataInicio, Date dataFim,String nivel, String codTurma) {
      servicoDisciplinaTurmaDestAuxDAO.alterarDisciplinaDestAux(id, codFaculdade, codDependencia, codDocente, numAlunos, dataInicio, dataFim, nivel, codTurma);
  }

  @Override
  public void alterarDisciplinaHorariosDestAux(Long id, String codFaculdade, String codDependencia, Long codDocente,
          Date dataInicio, Date dataFim, String codTurma) {
      servicoDisciplinaTurmaDestAuxDAO.alterarDisciplinaHorariosDestAux(id, codFaculdade, codDependencia, codDocente, dataInicio, dataFim, codTurma);
  }

  @Override
  public List<Ly_grupo_turma_hor_dest_aux> listarGruposTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux) {
      // Timetable rows for a destination group are listed, checked for existence and removed one
      // entity at a time through servicoGrupoTurmaHorDestAuxDAO.
      return servicoGrupoTurmaHorDestAuxDAO.listarGruposTurmaHorDestAuxDaTurma(idGrupoTurmaDestAux);
  }

  @Override
  public boolean existeGrupoTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux) {
      return servicoGrupoTurmaHorDestAuxDAO.existeGrupoTurmaHorDestAuxDaTurma(idGrupoTurmaDestAux);
  }

  @Override
  public void removerGrupoTurmaHorDestAuxDaTurma(Ly_grupo_turma_hor_dest_aux entidadeVelha) {
      servicoGrupoTurmaHorDestAuxDAO.remover(entidadeVelha);
  }

  @Override
  public List<DataMap> listarDiasSemanaDoGrupoTurmaDestAuxParaDropDown(Long id) {
      return servicoGrupoTurmaHorDestAuxDAO.listarDiasSemanaDoGrupoTurmaDestAuxParaDropDown(id);
  }

  /**
   * Lesson options depend on both the destination row id and the weekday returned by the weekday
   * dropdown above.
   */
  @Override
  public List<DataMap> listarAulasDoGrupoTurmaDestAuxParaDropDown(Long id, Byte diaSemana) {
      return servicoGrupoTurmaHorDestAuxDAO.listarAulasDoGrupoTurmaDestAuxParaDropDown(id, diaSemana);
  }

  @Override
  public Long obterQtdeTurmasDoGrupoTurmaDestAux(List<Long> listaCodGrupos) {
    return servicoGrupoTurmaDestAuxDAO.obterQtdeTurmas(listaCodGrupos);
  }

  @Override
  public List<DataMap> listarGruposDisciplinasSecretaria(String codCurso, String codTurno, String codCurriculo) {
      return servicoDisciplina.listarGruposDisciplinasSecretaria(codCurso, codTurno, codCurriculo);
  }

  @Override
  public List<DataMap> listarTiposCodComposicaoTurmaAux() {
      return servicoCodcomposicaoTurmaAuxDAO.listarTiposCodComposicaoTurmaAux();
  }

  @Override
  public List<DataMap> listarCamposCodComposicaoTurmaAux(String tipoCodComposicaoTurma) {
      return servicoCodcomposicaoTurmaAuxDAO.listarCamposCodComposicaoTurmaAux(tipoCodComposicaoTurma);
  }

  /**
   * Destination groups are generated from origin group ids. The copy and create options are
   * Strings passed unchanged, and the composition ids feed class-code building. The new ids come
   * back as a list.
   */
  @Override
  public List<Long> gerarGruposTurmaDestAux(Short ano, Byte periodo, List<Long> listaIdsGruposOrigAux,
          String turmaEmElaboracao, String copiarParaProximaSerie, String copiarDocente,
          String copiarDependencia, String copiarHorarios, String criarTurmaSerie,
          List<Long> listaIdsCodComposicaoTurmaAux) {
     return servicoGrupoTurmaDestAuxDAO.gerarGruposTurmaDestAux( ano, periodo,
              listaIdsGruposOrigAux, turmaEmElaboracao, 
              copiarParaProximaSerie, copiarDocente,
              copiarDependencia, copiarHorarios, criarTurmaSerie,
              listaIdsCodComposicaoTurmaAux);
  }

  @Override
  public void removerGruposTurmaDestAux(List<Long> listaCodGrupos, Long id) {
      // Removal takes both a list of group codes and a single id and forwards both to the DAO.
      servicoGrupoTurmaDestAuxDAO.removerGruposTurmaDestAux(listaCodGrupos, id );
  }

  @Override
  public Ly_disciplina_turma_orig_aux obterDisciplinaTurmaOrigAux(Long id) {
      return servicoDisciplinaTurmaOrigAuxDAO.obter(id);
  }

  @Override
  public Ly_disciplina_turma_dest_aux obterDisciplinaTurmaDestAux(Long id) {
      return servicoDisciplinaTurmaDestAuxDAO.obter(id);
  }

  @Override
  public List<Ly_disciplina_turma_dest_aux> listarDisciplinasTurmaDestAux(List<Long> listaId,
          QueryAttributes queryAttributes) {
      return servicoDisciplinaTurmaDestAuxDAO.listarDisciplinasTurmaDestAux(listaId, queryAttributes);
  }

  /**
   * Mirrors gerarGruposTurmaDestAux argument for argument but starts from origin discipline ids
   * and writes through the discipline destination DAO.
   */
  @Override
  public List<Long> gerarDisciplinasTurmaDestAux(Short ano,
          Byte periodo, 
          List<Long> listaIdsDisciplinasOrigAux,
          String turmaEmElaboracao,
          String copiarParaProximaSerie, String copiarDocente, 
          String copiarDependencia, String copiarHorarios, 
          String criarTurmaSerie, List<Long> listaIdsCodComposicaoTurmaAux) {
     return servicoDisciplinaTurmaDestAuxDAO.gerarDisciplinasTurmaDestAux( ano, periodo,
              listaIdsDisciplinasOrigAux, turmaEmElaboracao, 
              copiarParaProximaSerie, copiarDocente,
              copiarDependencia, copiarHorarios, criarTurmaSerie,
              listaIdsCodComposicaoTurmaAux);
  }


  @Override
  public void removerDisciplinasTurmaDestAux(List<Long> listaIDs) {
      // Removes standalone-discipline destination rows by id list, while the group variant above
      // also takes a single id.
      servicoDisciplinaTurmaDestAuxDAO.removerDisciplinasTurmaDestAux(listaIDs );
  }

  @Override
  public List<Ly_disciplina_turma_hor_dest_aux> listarDisciplinasTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux) {
      return servicoDisciplinaTurmaHorDestAuxDAO.listarDisciplinasTurmaHorDestAuxDaTurma(idGrupoTurmaDestAux);
  }

  @Override
  public boolean existeDisciplinaTurmaHorDestAuxDaTurma(Long idDisciplinaTurmaDestAux) {
      return servicoDisciplinaTurmaHorDestAuxDAO.existeDisciplinaTurmaHorDestAuxDaTurma(idDisciplinaTurmaDestAux);
  }

  @Override
  public void removerDisciplinaTurmaHorDestAuxDaTurma(Ly_disciplina_turma_hor_dest_aux entidadeVelha) {
      servicoDisciplinaTurmaHorDestAuxDAO.remover(entidadeVelha);
  }
  
  @Override
  public  List<DataMap> listarDiasSemanaDaDisciplinaTurmaDestAuxParaDropDown(Long id){
      // Dropdown weekdays and lessons for a discipline destination row, matching the group-level
      // pair above.
      return servicoDisciplinaTurmaHorDestAuxDAO.listarDiasSemanaDaDisciplinaTurmaDestAuxParaDropDown(id);
  }

  @Override
  public List<DataMap> listarAulasDaDisciplinaTurmaDestAuxParaDropDown(Long id,
          Byte diaSemana) {
      return servicoDisciplinaTurmaHorDestAuxDAO.listarAulasDaDisciplinaTurmaDestAuxParaDropDown(id, diaSemana);
  }

  @Override
  public BigDecimal obterCreditos(String disciplina) {
    // Credits are returned as a BigDecimal, so fractional credit values survive the call.
    return servicoDisciplina.obterCreditos(disciplina);
  }

  @Override
  public List<DataMap> obtemDadosDisciplina(String disciplina) {
    return servicoDisciplina.obtemDadosDisciplina(disciplina);
  }

  @Override
  public String obterDescricaoDaDisciplina(String codDisciplina) {
    return servicoDisciplina.obterDescricaoDaDisciplina(codDisciplina);
  }

  @Override
  public List<DataMap> listarDisciplinasCursadasHistoricoEMatriculaMap(String codAluno) {
    return servicoDisciplina.listarDisciplinasCursadasHistoricoEMatriculaMap(codAluno);
  }

  @Override
  public String obterSituacaoDisciplina(String codAluno, String disciplina) {
    return servicoDisciplina.obterSituacaoDisciplina(codAluno, disciplina);
  }

  /**
   * Both of these checks return primitive booleans. disciplinaEquivalCursada below passes null for
   * the delegate's three trailing parameters.
   */
  @Override
  public boolean disciplinaCursada(String idAluno, String idDisciplina) {
    return servicoDisciplina.disciplinaCursada(idAluno, idDisciplina);
  }

  @Override
  public String obterDisciplinaEquivalCursada(String codAluno, String disciplina, Boolean verMatricula,
      Boolean verPreMatricula,
      String curso,
      String turno, String curriculo) {
    return servicoDisciplina.obterDisciplinaEquivalCursada(codAluno, disciplina, verMatricula,
        verPreMatricula);
  }

  @Override
  public boolean disciplinaEquivalCursada(String codAluno, String disciplina,
      boolean verMatricula) {
    return servicoDisciplina.disciplinaEquivalCursada(codAluno, disciplina, verMatricula, null,
        null, null);
  }

  @Override
  public boolean disciplinaPreReqCursada(String codAluno, String disciplina,
      boolean mostrarPreReq) {
    // mostrarPreReq is forwarded as the third argument of the prerequisite check.
    return servicoDisciplina.disciplinaPreReqCursada(codAluno, disciplina, mostrarPreReq);
  }

  @Override
  public List<DataMap> disciplinasAproveitadas(String codAluno, String codCurso, String codTurno,
      String codCurriculo, Short serie,
      Boolean verificaMatricula, Boolean verificaPreRequisitos, Boolean verificaFormando,
      String retemSerie, Integer qtdeReprovacoes, Boolean verificaPreMatricula,
      Boolean verificaTodasMatriculas, Boolean verificaTodasPreMatriculas,
      String ano, String semestre) {
    return servicoDisciplina.disciplinasAproveitadas(codAluno, codCurso, codTurno, codCurriculo, serie,
        verificaMatricula, verificaPreRequisitos, verificaFormando, retemSerie,
        qtdeReprovacoes, verificaPreMatricula,
        verificaTodasMatriculas, verificaTodasPreMatriculas, ano, semestre);
  }

  @Override
  public DataMap buscarPlanoDidaticoTurmaDisciplina(String disciplina, String turma, Short ano,
      Byte semestre) {
    // Reads the class plan through servicoPlanoDidPedResTDAO rather than servicoPlanoDidatico, and
    // returns one DataMap.
    return servicoPlanoDidPedResTDAO.buscarPlanoDidaticoTurmaDisciplina(disciplina, turma, ano,
        semestre);
  }

  /**
   * ano and periodo arrive as Strings, and the result is Ly_disciplina entities rather than
   * DataMap rows.
   */
  @Override
  public List<Ly_disciplina> listarDisciplinasPorAluno(String aluno, String ano,
      String periodo) {
    return servicoDisciplina.listarDisciplinasPorAluno(aluno, ano, periodo);
  }

  @Override
  public List<Ly_disc_ativ_compl_carga_hor> listarDisciplinasAtividadesComplementares(Short ano, Byte semestre,
      String codDisciplina, String codTurma, String codCurso, String codTurno,
      String codCurriculo, String tipoAtivCompl) {
    // The complementary-activity workload rows are listed with eight filters and maintained
    // through the same DAO's incluir, alterar(old, new) and remover.
    return servicoDiscAtivComplCargaHorDAO.listar(ano, semestre, codDisciplina, codTurma, codCurso, codTurno,
        codCurriculo, tipoAtivCompl);
  }

  @Override
  public void cadastrarDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor entidadeNova) {
    servicoDiscAtivComplCargaHorDAO.incluir(entidadeNova);
  }

  @Override
  public void alterarDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor entidadeVelha,
      Ly_disc_ativ_compl_carga_hor entidadeNova) {
    servicoDiscAtivComplCargaHorDAO.alterar(entidadeVelha, entidadeNova);
  }

  @Override
  public void removerDiscAtivComplCargaHor(Ly_disc_ativ_compl_carga_hor entidadeVelha) {
    servicoDiscAtivComplCargaHorDAO.remover(entidadeVelha);
  }

  @Override
  public List<DataMap> listarDisciplinasReservaTurmaPref(Short ano, Byte periodo,
      String curriculo, String curso, String turno, String serie, String
      gradeId) {
    // serie and gradeId are Strings here, while listarDisciplinaGradeSerie takes serie as a Short
    // and gradeId as a Long.
    return servicoDisciplina.listarDisciplinasReservaTurmaPref(ano, periodo, curriculo, curso, turno, serie,
        gradeId);
  }

  @Override
  public List<DataMap> listarTurmaPrefVagas(String disciplina, String turma, Short ano,
      Byte periodo) {
    // Preferred-class vacancy rows are listed per class and maintained through
    // servicoReservaTurmaPrefDAO. listarTurmaPref below lists them by course, shift and
    // curriculum.
    return servicoReservaTurmaPrefDAO.listarTurmaPrefVagas(disciplina, turma, ano, periodo);
  }

  @Override
  public void alterarTurmaPrefVagas(Ly_reserva_turma_pref entidadeVelha, Ly_reserva_turma_pref entidadeNova) {
    servicoReservaTurmaPrefDAO.alterar(entidadeVelha, entidadeNova);
  }

  @Override
  public void removerTurmaPrefVagas(Ly_reserva_turma_pref entidadeVelha) {
    servicoReservaTurmaPrefDAO.remover(entidadeVelha);
  }

  @Override
  public void inserirTurmaPrefVagas(Ly_reserva_turma_pref entidadeNova) {
    servicoReservaTurmaPrefDAO.incluir(entidadeNova);
  }

  @Override
  public List<DataMap> listarTurmaPref(Short ano, Byte periodo, String curso, String turno, String curriculo) {
    return servicoReservaTurmaPrefDAO.listarTurmaPref(ano, periodo, curso, turno, curriculo);
  }

  @Override
  public List<DataMap> listarMotivosTransferencia() {
    return servicoTransferencia.listarMotivosTransferencia();
  }

  @Override
  public List<DataMap> listarValoresFlex(String tabela, String flexField) {
    // Depends on the setter-injected servicoFlexFields. The table name and flex field name are
    // forwarded as given.
    return servicoFlexFields.listarValoresFlex(tabela, flexField);
  }

  /**
   * Plan replication and program replication go to two different DAOs, and both take the year and
   * semester as Strings.
   */
  @Override
  public void replicaPlanoDisciplina(String disciplina, String turma, String anoString, String semestreString) {
    servicoPlanoDidPedResTDAO.replicaPlanoDisciplina(disciplina, turma, anoString, semestreString);
  }

  @Override
  public void replicaProgramaDisciplina(String disciplina, String turma, String anoString,
      String semestreString) {
    servicoPlanDidatPedagTDAO.replicaProgramaDisciplina(disciplina, turma, anoString, semestreString);
  }

  @Override
  public List<DataMap> listarDisciplinasPlanoDidatico(Short ano, Byte periodo, String curriculo,
      String curso, String turno, String serie, String gradeId) {
    return servicoDisciplina.listarDisciplinasPlanoDidatico(ano, periodo, curriculo, curso, turno,
        serie, gradeId);
  }

  /**
   * The discipline-level plan summary is read, checked and maintained through
   * servicoPlanoDidPedResumoDAO.
   */
  @Override
  public Ly_plano_did_ped_resumo buscaPlanoDidPedResumoDisc(String codDisciplina) {
    return servicoPlanoDidPedResumoDAO.buscaPlanoDidPedResumoDisc(codDisciplina);
  }

  @Override
  public Boolean planoDididaticoPodeAlterarNaTurma(String codDisciplina) {
    return servicoPlanoDidPedResumoDAO.planoDididaticoPodeAlterarNaTurma(codDisciplina);
  }

  @Override
  public Ly_plano_did_ped_resumo alterarPlanoDidPedResumo(Ly_plano_did_ped_resumo velho,
      Ly_plano_did_ped_resumo novo) {
    // The DAO's alterar result is cast to Ly_plano_did_ped_resumo. If it returned another type,
    // the cast would throw ClassCastException here.
    return (Ly_plano_did_ped_resumo) servicoPlanoDidPedResumoDAO.alterar(velho, novo);
  }

  @Override
  public void removerPlanoDidPedResumo(Ly_plano_did_ped_resumo velho) {
    servicoPlanoDidPedResumoDAO.remover(velho);
  }

  @Override
  public Ly_plano_did_ped_resumo incluirPlanoDidPedResumo(Ly_plano_did_ped_resumo novo) {
    // Same cast on the incluir result, so callers receive the stored entity typed as
    // Ly_plano_did_ped_resumo.
    return (Ly_plano_did_ped_resumo) servicoPlanoDidPedResumoDAO.incluir(novo);
  }

  @Override
  public List<Ly_plan_didat_pedag> listarTopicosPlanosNaoPresentesNoPlanoDisciplina(
      String disciplina, String turma, Short ano, Byte semestre) {
    // Returns the plan topic entities of the class that the DAO finds absent from the discipline's
    // plan.
    return servicoPlanDidatPedagDAO.listarTopicosPlanosNaoPresentesNoPlanoDisciplina(disciplina, turma, ano,
        semestre);
  }

  @Override
  public DataMap buscarDadosVagaTurmaDisciplina(Short ano, Byte semestre, String turma, String disciplina) {
    return servicoTurma.buscarDadosVagaTurmaDisciplina(ano, semestre, turma, disciplina);
  }
  
  @Override
  public Boolean situacaoPlanoAfetaTopicos(){
      return servicoPlanoDidPedResTDAO.situacaoPlanoAfetaTopicos();
  }

  @Override
  public List<DataMap> listarDisciplinasPim(String nomeDisciplina, String codDisciplina) {
    return servicoDisciplina.listarDisciplinasPim(nomeDisciplina, codDisciplina);
  }

  @Override
  public List<DataMap> listarAssistenteTurma(String turma, String disciplina, Short ano, Byte periodo) {
    // Assistant lookups use servicoAuxiliarDAO, while assistant changes below go through
    // servicoAuxiliarTurma and take DataMap rows.
    return servicoAuxiliarDAO.listarAssistenteTurma(turma, disciplina, ano, periodo);
  }

  @Override
  public List<DataMap> listarAssistente(String auxiliar, String nome) {
    return servicoAuxiliarDAO.listarAssistente(auxiliar, nome);
  }

  @Override
  public List<DataMap> listarTipoAtividade() {
    return servicoAtividade.listarTipoAtividade();
  }

  @Override
  public List<DataMap> listarAlunoAssistente(String auxiliar) {
    return servicoAuxiliarDAO.listarAlunoAssistente(auxiliar);
  }

  @Override
  public List<DataMap> listarOutrasTurmas(String disciplina, String turma, Short ano,
      Byte periodo) {
    return servicoAuxturmaDAO.listarOutrasTurmas(disciplina, turma, ano, periodo);
  }

  @Override
  public void CopiarOutraTurma(String disciplinaDestino, String turmaDestino, Short anoDestino,
      Byte periodoDestino, String disciplinaOrigem, String turmaOrigem, Short anoOrigem, Byte
      periodoOrigem) {
    // The destination keys come first and the origin keys last. Swapping the two groups of four
    // would copy in the opposite direction.
    servicoAuxiliarTurma.CopiarOutraTurma(disciplinaDestino, turmaDestino, anoDestino, periodoDestino,
        disciplinaOrigem, turmaOrigem, anoOrigem, periodoOrigem);
  }

  @Override
  public void alterarInserirAssistenteTurma(DataMap velho, DataMap novo) {
    // Receives old then new and forwards them in that order.
    servicoAuxiliarTurma.alterarInserirAssistenteTurma(velho, novo);
  }

  @Override
  public void inserirAssistenteTurma(DataMap novo) {
    servicoAuxiliarTurma.inserirAssistenteTurma(novo);
  }

  @Override
  public void removerAssistenteTurma(DataMap velho) {
    servicoAuxiliarTurma.removerAssistenteTurma(velho);
  }

  @Override
  public List<DataMap> listarDisciplinaGradeSerie(Short ano, Byte periodo, String turno, String curriculo, String
      curso, Short serie, Long gradeId) {
    return servicoDisciplina.listarDisciplinaGradeSerie(ano, periodo, turno, curriculo, curso, serie, gradeId);
  }

  @Override
  public void alterarAssistenteEnsinoPadrao(DataMap novo, DataMap velho) {
    // This method receives the new row first, but the delegate is called with the old row first.
    // Callers must follow this method's order, not the delegate's.
    servicoAuxiliarTurma.alterarAssistenteEnsinoPadrao(velho, novo);
  }

  @Override
  public void inserirAssistenteEnsinoPadrao(DataMap novo) {
    servicoAuxiliarTurma.inserirAssistenteEnsinoPadrao(novo);
  }

  @Override
  public void removerAssistenteEnsinoPadrao(DataMap velho) {
    servicoAuxiliarTurma.removerAssistenteEnsinoPadrao(velho);
  }

  @Override
  public void CopiarOutraTurmaGrade(Long gradeIdOrigem, Long gradeIdDestino) {
    // Copies between two grade ids, origin first and destination second.
    servicoAuxiliarTurma.CopiarOutraTurmaGrade(gradeIdOrigem, gradeIdDestino);
  }

  @Override
  public List<DataMap> listarFrequenciasDisciplinasDaDisciplina(String codDisciplina) {
    // Goes directly to servicoTurmaDAO with only the discipline code.
    return servicoTurmaDAO.listarFrequenciasDisciplinasDaDisciplina(codDisciplina);
  }

  @Override
  public List<DataMap> listarDisciplinasExtensivasGradeTurma(String curso, String turno, String curriculo,
      String disciplina, String disciplinaExtensiva, Short ano, Byte periodo) {
    return servicoDisciplina.listarDisciplinasExtensivasGradeTurma(curso, turno, curriculo, disciplina, disciplinaExtensiva, ano, periodo);

  }

  @Override
  public void copiaPlanoDidaticoPedagogicoResT(Short ano, Byte semestre, String disciplina, String turmaOrigem,
      String turmaDestino, Long codDocente, String curso) {
    // Copies the class plan summary from turmaOrigem to turmaDestino within one discipline and
    // term. The teacher and course are passed along.
    servicoPlanoDidPedResTDAO.copiaPlanoDidaticoPedagogicoResT(ano, semestre, disciplina, turmaOrigem, turmaDestino,
        codDocente, curso);

  }

  @Override
  public List<DataMap> obterSubturmasMatricula(String codAluno, String codTurma, String codDisciplina, Short ano,
      Byte periodo) {
    return servicoDisciplinaMatricula.obterSubturmasMatricula(codAluno, codTurma, codDisciplina, ano, periodo);
  }

  /**
   * Each lookup has a pair: the listar form searches by name or description and returns a list,
   * and the get form takes a code and returns one DataMap.
   */
  @Override
  public List<DataMap> listarDisciplinasEletivasSrc(String nomeDisciplina, String turno, String curso,
      String curriculo) {
    return servicoDisciplina.listarDisciplinasEletivasSrc(nomeDisciplina, turno, curso, curriculo);
  }

  @Override
  public DataMap getDisciplinasEletivasSrc(String disciplina, String turno, String curso, String
      curriculo) {
    return servicoDisciplina.getDisciplinasEletivasSrc(disciplina, turno, curso, curriculo);

  }

  @Override
  public List<DataMap> listarGrupoEletivasSrc(String descricao, String curso, String turno,
      String curriculo) {
    return servicoDisciplina.listarGrupoEletivasSrc(descricao, curso, turno, curriculo);
  }

  @Override
  public DataMap getGrupoEletivasSrc(String grupoDisc, String curso, String turno, String
      curriculo) {
    return servicoDisciplina.getGrupoEletivasSrc(grupoDisc, curso, turno, curriculo);

  }

  @Override
  public List<DataMap> listarGrupoDisciplinaEscSrc(String descricao) {
    return servicoDisciplina.listarGrupoDisciplinaEscSrc(descricao);

  }

  @Override
  public DataMap getGrupoDisciplinaEscSrc(String grupo) {
    return servicoDisciplina.getGrupoDisciplinaEscSrc(grupo);

  }

  @Override
  public List<DataMap> listarTurmasEnsinoBasico(Short ano, Byte periodo, String curso,
      String turno, String curriculo, Short serie) {
    return servicoTurma.listarTurmasEnsinoBasico(ano, periodo, curso, turno, curriculo, serie);
  }

  @Override
  public List<DataMap> listarDisciplinasMatricEHistAluno(Long idPessoa, String idAluno, Short ano,
      Byte periodo, String disciplina) {
    return servicoDisciplina.listarDisciplinasMatricEHistAluno(idPessoa, idAluno, ano, periodo, disciplina);
  }

  @Override
  public List<DataMap> listarTurmasDoCoordenadorChr(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas,
      TipoTurma tipoTurma, String[] disciplinas, String unidadeFisica,
      String[] cursosUsadasFiltroTurma) {
    // Disciplines and courses arrive as String arrays and are passed through without copying or
    // checks, alongside a single physical-unit String.
    return servicoTurma.listarTurmasDoCoordenadorChr(codCoordenador, filtroTurmas, tipoTurma,
        disciplinas, unidadeFisica, cursosUsadasFiltroTurma);
  }

  @Override
  public BigDecimal consultarFaltaDiaria(String turma, String disciplina, String ano, String semestre,
      String aluno) {
    // Every key is a String here, including ano and semestre. The daily absence figure comes back
    // as a BigDecimal.
    return servicoHistorico.consultarFaltaDiaria(turma, disciplina, ano, semestre, aluno);
  }

  @Override
  public String buscarSitDetalhe(String codAluno, String codDisciplina, Short serie) {
    // serie is the Short used for the detailed status, which comes back as a String from
    // servicoDisciplinaMatricula.
    return servicoDisciplinaMatricula.buscarSitDetalhe(codAluno, codDisciplina, serie);
  }

  @Override
  public List<DataMap> listarVWDisciplinaTurma(String codigoDisciplina, String nomeDisciplina, String ano,
      String periodo, String curso) {
    // Calls servicoDisciplina.listarDisciplina, with ano and periodo as Strings.
    return servicoDisciplina.listarDisciplina(codigoDisciplina, nomeDisciplina, ano, periodo, curso);
  }

  @Override
  public List<Ly_turma> listarTurmasCurriculoTurmaSerie(String curso, String turno, String curriculo,
      Short ano, Byte periodo, String turma, Short serie) {
    // Returns Ly_turma entities straight from servicoTurmaDAO, with the class code before the
    // Short series.
    return servicoTurmaDAO.listarTurmasCurriculoTurmaSerie(curso, turno, curriculo, ano, periodo, turma, serie);
  }
  
  @Override
  public List<DataMap> listarVwTurma(Short ano, Byte periodo, String codCurso, String codDisciplina, String codUnidadeEnsino){
    return servicoTurma.listarVwTurma(ano, periodo, codCurso, codDisciplina, codUnidadeEnsino);
  }

  @Override
  public DataMap obterTipoECargaHoráriaDaDisciplina(String disciplina) {
    return servicoDisciplina.obterTipoECargaHoráriaDaDisciplina(disciplina);
  }
  
  @Override
  public Ly_prova obterProva(String disciplina, String turma, Short ano, Byte semestre, String prova) {
    // Looks up one exam entity through the DAO by discipline, class, term and exam code.
    return servicoProvaDAO.obter(disciplina, turma, ano, semestre, prova);
  }

  @Override
  public DataMap getSituacaoEDocente(Short ano, Byte periodo, String disciplina, String turma) {
    // Status and teacher for the class come back together in one DataMap.
    return servicoTurma.getSituacaoEDocente(ano, periodo, disciplina, turma);
  }

  @Override
  public List<DataMap> listarSeries(Short ano, Byte periodo, String curso) {
    return servicoTurma.listarSeries(ano, periodo, curso);
  }

}
