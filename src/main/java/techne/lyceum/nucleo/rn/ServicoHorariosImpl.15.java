package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

  @Autowired
  private Repositorio repositorio;

  @Autowired
  private ServicoData servicoData;

  @Autowired
  private ServicoTurmaDAO servicoTurmaDAO;

  @Autowired
  private ServicoDocente servicoDocente;

  @Override
  @Transactional
  public void efetivarInclusaoExclusaoDocentesDoHorario(Short ano, Byte periodo, String codDisciplina, String codTurma,
      Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio, Long[] listaCodDocentesInclusao,
      Long[] listaCodDocentesExclusao, Date dataInicioAgendaInclusao, Date dataFimAgendaInclusao,
      String tipoAulaDocenteInclusao, Date dataInicioAgendaExclusao, String codUsuario) {

    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(periodo, "Período");
    Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    Validacoes.validarCampoObrigatorio(aula, "Aula");
    Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
    Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
    Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
    Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");

    Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
    // The turma must exist before its dt_fim_aula is read. That date bounds the removal in the
    // exclusion loop.
    Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe", new Object[] {codTurma, codDisciplina, ano, periodo});

    // data fim usada na exclusão de docentes do horário -> usada na remoção da aula docente
    Date dataFimAula = lyTurma.getDate("dt_fim_aula");

    /** Validações */

    // Valida se pelo menos um docente foi selecionado
    Long qtdeDocentesIncluidos = (listaCodDocentesInclusao == null) ? 0 : (long) listaCodDocentesInclusao.length;
    Long qtdeDocentesExcluidos = (listaCodDocentesExclusao == null) ? 0 : (long) listaCodDocentesExclusao.length;

    // A null array and an empty array both count as zero, so the call must include or exclude at
    // least one docente.
    if (qtdeDocentesIncluidos == 0 && qtdeDocentesExcluidos == 0) { 
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.incluir.excluir.docentes.nenhum.docente.selecionado"));    
    }

    // Recupera a lista de docentes inclusos no horário.
    List<DataMap> listaDocentesDoHorarioMap =
        listarDocentesExclusaoNoHorarioAula(ano, periodo, codDisciplina, codTurma, aula, diaSemana, codTurno, codFaculdade,
            dataInicio);
    // The check below fails when the slot's current docentes plus inclusions minus exclusions
    // comes to zero or less. For example, 2 on the slot, 1 included and 3 excluded gives 0, so the
    // whole operation is rejected. A null result counts as 0.
    Long qtdeDocentesDoHorario = (listaDocentesDoHorarioMap == null) ? 0 : (long) listaDocentesDoHorarioMap.size();

    // Verifica se após a exclusão haverá docentes no horário.
    if (qtdeDocentesDoHorario + qtdeDocentesIncluidos - qtdeDocentesExcluidos <= 0) {
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.incluir.excluir.docentes.turma.sem.docentes"));    
    }

    /** Inclusão de Docentes */

    for (int i = 0; i < qtdeDocentesIncluidos; i++) {

      // The agenda dates are checked inside the loop, so they are required only when there is at
      // least one inclusion.
      Validacoes.validarCampoObrigatorio(dataInicioAgendaInclusao, "Data de Início da Agenda");
      Validacoes.validarCampoObrigatorio(dataFimAgendaInclusao, "Data de Fim da Agenda");

      Long codDocenteInclusao = listaCodDocentesInclusao[i];
      String nomeCompletoDocenteInclusao = servicoDocente.obterNomeCompletoDoDocente(codDocenteInclusao);

      /** Validações */

      // Valida se o docente já está incluído na aula.
      boolean existeAulaDocente =
          repositorio.existeId(new Ly_aula_docenteId(codDocenteInclusao, codTurno, codFaculdade, diaSemana, aula, codDisciplina,
              codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);

      // The key uses dataInicio, the slot's start date, not the agenda start date. A docente
      // already on this slot is rejected instead of being inserted again.
      if (existeAulaDocente) {
        throw new LyceumException(MensagemLyceum.getReplace("ServicoHorariosImpl.aulaDocente.ja.esta.cadastrada", aula,
            Formatador.converterDiaSemanaParaDescricao(diaSemana), codDocenteInclusao + " - " + nomeCompletoDocenteInclusao));
      }

      // Verifica os horários de atividades do docente.
      String msg =
          validaHorarioAtivDocente(codFaculdade, codDisciplina, codTurma, codTurno, codDocenteInclusao, ano, periodo,
              diaSemana, aula);

      // The activity-hours and leave checks stop the whole call on the first message returned. The
      // method is @Transactional and throws unchecked exceptions, so inserts and removals made for
      // earlier docentes roll back together.
      if (msg != null)
        throw new LyceumException(msg);

      // Verifica a licença do docente.
      msg =
          verificaLicencaDoc(codDocenteInclusao, dataInicioAgendaInclusao, dataFimAgendaInclusao);
      if (msg != null)
        throw new LyceumException(msg);

      // Montar uma instância do objeto Ly_aula_docente.
      Ly_aula_docente ad = new Ly_aula_docente();
      ad.setAno(ano);
      ad.setSemestre(periodo);
      ad.setDisciplina(codDisciplina);
      ad.setTurma(codTurma);
      ad.setAula(aula);
      ad.setDia_semana(diaSemana);
      ad.setFaculdade(codFaculdade);
      ad.setTurno(codTurno);
      ad.setNum_func(codDocenteInclusao);
      ad.setData_inicio(dataInicioAgendaInclusao);
      ad.setData_fim(dataFimAgendaInclusao);
      ad.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
      ad.setTipo(tipoAulaDocenteInclusao);
      ad.setTipo_docente(null);
      ad.setTipo_tutoria(null);

      // Inserir a Ly_aula_docente, com a agenda
      boolean insereAgenda = true;
      // insereAgenda is true, so the agenda for the given inclusion period is created along with
      // the row.
      cadastrarAulaDocente(ad, dataInicioAgendaInclusao, dataFimAgendaInclusao, null, insereAgenda, null);

      // Remove o docente da tabela Ly_doc_cred
      removerDocCred(ano, periodo, codDisciplina, codTurma, listaCodDocentesInclusao[i]);
    }

    /** Exclusão de Docentes */

    for (int i = 0; i < qtdeDocentesExcluidos; i++) {

      // Exclusions run only after every inclusion has been made, in the same transaction.
      Long codDocenteExclusao = listaCodDocentesExclusao[i];
      String nomeCompletoDocenteExclusao = servicoDocente.obterNomeCompletoDoDocente(codDocenteExclusao);

      /** Validações */

      // Valida se o docente está incluído na aula.
      boolean existeAulaDocente =
          repositorio.existeId(new Ly_aula_docenteId(codDocenteExclusao, codTurno, codFaculdade, diaSemana, aula, codDisciplina,
              codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);

      // Every docente to exclude must already hold this slot. Otherwise the call fails and nothing
      // is kept.
      if (!existeAulaDocente) {
        throw new LyceumException(MensagemLyceum.getReplace("ServicoHorariosImpl.aulaDocente.nao.esta.cadastrada", aula,
            Formatador.converterDiaSemanaParaDescricao(diaSemana), codDocenteExclusao + " - " + nomeCompletoDocenteExclusao));
      }

      // Monta uma instância do objeto Ly_aula_docente.
      Ly_aula_docente ad = new Ly_aula_docente();
      ad.setAno(ano);
      ad.setSemestre(periodo);
      ad.setDisciplina(codDisciplina);
      ad.setTurma(codTurma);
      ad.setAula(aula);
      ad.setDia_semana(diaSemana);
      ad.setFaculdade(codFaculdade);
      ad.setTurno(codTurno);
      ad.setNum_func(codDocenteExclusao);
      // The row is identified by the slot's dataInicio, the same key used in the existence check
      // above.
      ad.setData_inicio(dataInicio);

      // Remove a Ly_aula_docente até a data de fim das aulas da turma (dataFimAula)
      removerAulaDocente(ad, dataInicioAgendaInclusao, dataFimAula, null );

      // Remove o docente da tabela Ly_doc_cred
      removerDocCred(ano, periodo, codDisciplina, codTurma, listaCodDocentesExclusao[i]);
    }

  }

  @Override
  @Transactional
  public void removerHorariosDaTurmaSerie(Long gradeId, String usuario) {

    Validacoes.validarCampoObrigatorio(gradeId, "ID da Turma Série");

    // The inner joins return one row per docente per hor_aula slot of the grade. A slot with
    // several docentes appears several times, and a slot with no docente does not appear.
    String consulta =
        "SELECT ad.*, ha.DEPENDENCIA as dependencia " +
                    "FROM LY_AULA_DOCENTE ad " +
                    "  INNER JOIN LY_HOR_AULA ha ON ha.ANO = ad.ANO " +
                    "      AND ha.SEMESTRE = ad.SEMESTRE AND ha.DISCIPLINA = ad.DISCIPLINA " +
                    "      AND ha.TURMA = ad.TURMA " +
                    "      AND ha.TURNO = ad.TURNO " +
                    "      AND ha.FACULDADE = ad.FACULDADE " +
                    "      AND ha.DIA_SEMANA = ad.DIA_SEMANA " +
                    "      AND ha.AULA = ad.AULA " +
                    " INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = ad.ANO " +
                    "    AND gt.SEMESTRE = ad.SEMESTRE " +
                    "    AND gt.DISCIPLINA = ad.DISCIPLINA " +
                    "    AND gt.TURMA = ad.TURMA " +
                    "WHERE gt.GRADE_ID = :gradeId " ;

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("gradeId", gradeId);

    List<Ly_aula_docente> ads = repositorio.buscarSQLDTO(consulta, params, Ly_aula_docente.class);
    

    for (Ly_aula_docente ad : ads) {
      
      // Only the key columns are copied from the aula_docente row. The dependencia selected in the
      // query is not set here.
      Ly_hor_aula ha = new Ly_hor_aula();
      ha.setAno(ad.getAno());
      ha.setSemestre(ad.getSemestre());
      ha.setDisciplina(ad.getDisciplina());
      ha.setTurma(ad.getTurma());  
      ha.setTurno(ad.getTurno());
      ha.setFaculdade(ad.getFaculdade());
      ha.setDia_semana(ad.getDia_semana());
      ha.setAula(ad.getAula()); 

      /* remover o horario da turma */
      removerHorariosTurma(ha, ad, true, usuario);
    }
     
  }

}
