package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios
{
  @Autowired
  private Repositorio repositorio;

  @Autowired
  private ServicoData servicoData;

  @Autowired
  private ServicoOpcoes servicoOpcoes;

  @Autowired
  private ServicoAgenda servicoAgenda;

  @Autowired
  private ServicoTurmaDAO servicoTurmaDAO;

  @Override
  @Transactional
  public void removerHorarioDaTurma(DataMap horarioMap, String codUsuario)
  {
    // Every key part of Ly_hor_aula and Ly_aula_docente is read from the map.
    Short ano = horarioMap.getShort("ANO");
    Byte periodo = horarioMap.getByte("SEMESTRE");
    String codDisciplina = horarioMap.getString("DISCIPLINA");
    String codTurma = horarioMap.getString("TURMA");
    String codTurno = horarioMap.getString("TURNO");
    String codFaculdade = horarioMap.getString("FACULDADE");
    String codDependencia = horarioMap.getString("DEPENDENCIA");
    Long codDocente = horarioMap.getLong("NUM_FUNC");
    Short aula = horarioMap.getShort("AULA");
    Byte diaSemana = horarioMap.getByte("DIA_SEMANA");
    Date dataInicio = horarioMap.getDate("DATA_INICIO");

    Ly_hor_aula ha = new Ly_hor_aula();
    ha.setAula(aula);
    ha.setDia_semana(diaSemana);
    ha.setAno(ano);
    ha.setSemestre(periodo);
    ha.setTurma(codTurma);
    ha.setFaculdade(codFaculdade);
    ha.setTurno(codTurno);
    ha.setDisciplina(codDisciplina);
    ha.setDependencia(codDependencia);

    Ly_aula_docente ad = new Ly_aula_docente();
    ad.setAula(aula);
    ad.setDia_semana(diaSemana);
    ad.setAno(ano);
    ad.setSemestre(periodo);
    ad.setDisciplina(codDisciplina);
    ad.setTurma(codTurma);
    ad.setFaculdade(codFaculdade);
    ad.setTurno(codTurno);
    ad.setData_inicio(dataInicio);
    ad.setNum_func(codDocente);

    // ha carries the dependência but no teacher or start date. ad carries NUM_FUNC and
    // DATA_INICIO, which complete the Ly_aula_docente key.
    removerHorariosTurma(ha, ad, true, codUsuario);
  }

  /**
   * 
   * @param ano Ano
   * @param periodo Período (semestre)
   * @param codDisciplina Código da Disciplina
   * @param codTurma Código da Turma
   * @param codDependencia Código da Dependencia
   * @param codDocente Código do Docente
   * @param dataInicio Data de Início
   * @param dataFim Data de Fim
   * @param diaSemanaInicio Dia da Semana - Início
   * @param diaSemanaFim Dia da Semana - Fim
   * @param aulaInicio Aula - Início
   * @param aulaFim Aula - Fim
   * @param frequencia Frequência
   * @param tipoAulaDocente Tipo de Aula Docente
   * @param dataAgenda Data da Agenda; se informada, as agendas das aulas nessa data são recriadas
   * @param codUsuario Código do Usuário
   */
  @Override
  @Transactional
  public void efetivarCriacaoHorariosMultiplosDaTurma(Short ano,
                                                      Byte periodo,
                                                      String codDisciplina,
                                                      String codTurma,
                                                      String codDependencia,
                                                      Long codDocente,
                                                      Date dataInicio,
                                                      Date dataFim,
                                                      Byte diaSemanaInicio,
                                                      Byte diaSemanaFim,
                                                      Short aulaInicio,
                                                      Short aulaFim,
                                                      String frequencia,
                                                      String tipoAulaDocente,
                                                      Date dataAgenda,
                                                      String codUsuario)
  {
    Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
    Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe", new Object[]
      { codTurma, codDisciplina, ano, periodo });
    boolean permiteChoqueHorarioTela = true;
    LyceumException lyceumException = new LyceumException();
    Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(codDependencia, "Dependência <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início da Aula <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim da Aula <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(diaSemanaInicio, "Dia da Semana Inicial <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(diaSemanaFim, "Dia da Semana Final <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(aulaInicio, "Aula Inicial <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(aulaFim, "Aula Final <br>", lyceumException);
    Validacoes.lancarLyceumException(lyceumException);
    // The required-field checks above must run first, so these compareTo calls never see null.
    // Equal bounds are accepted and give a single weekday or a single aula.
    if (diaSemanaInicio.compareTo(diaSemanaFim) > 0)
    {
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.diaSemanaFinal.deve.ser.maior.que.diaSemanaInicial"));
    }
    if (aulaInicio.compareTo(aulaFim) > 0)
    {
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.aulaFinal.deve.ser.maior.que.aulaInicial"));
    }
    String operacao = "Insere horário múltiplo";
    String codFaculdade = lyTurma.getFaculdade();
    String codTurno = lyTurma.getTurno();
    // Options are read for the turma's responsible unit. Docente_a_definir may be null, and then
    // no teacher is exempt from the clash check.
    Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyTurma.getUnidade_responsavel(), null);
    Long codDocenteADefinir = lyOpcoes.getDocente_a_definir();
    // Clash validation only runs when the turma does not allow schedule clashes.
    boolean permiteChoqueHorarioTurma = Formatador.stringToBoolean(lyTurma.getPermite_choque_horario());
    // Loop responsável e gerar Agenda
    for (byte diaSemanaAtual = diaSemanaInicio; diaSemanaAtual <= diaSemanaFim; diaSemanaAtual++) // Loop dos dias da semana
    {
      // For each weekday this walks every date from dataInicio to dataFim and acts only on dates
      // that fall on it. Ly_hor_aulaId has no date, so weeks after the first reach the same
      // horário key. Example: weekdays 2 to 4, aulas 1 to 3 and a two-week range give 3 × 2 × 3 =
      // 18 passes over 9 distinct keys.
      for (Date dataAtual = dataInicio; dataAtual.compareTo(dataFim) <= 0; dataAtual = DataUtil.adicionaDias(dataAtual, 1)) // Loop que vai de data de início a data de fim para gerar agenda
      {
        if (DataUtil.getDiaSemana(dataAtual) == diaSemanaAtual)
        {
          for (short aulaAtual = aulaInicio; aulaAtual <= aulaFim; aulaAtual++) // Loop gerar horário
          {
            // Busca qdteAula, HORAINI_AULA e HORAFIM_AULA da aula
            DataMap horaqtdMap = buscaQtdAulaHoraIniFim(aulaAtual, diaSemanaAtual, codFaculdade, codTurno, codDocente, ano, periodo, codDisciplina, codTurma);
            // "qdteAula" is the key exactly as buscaQtdAulaHoraIniFim returns it.
            BigDecimal qtdeAula = horaqtdMap.getBigDecimal("qdteAula");
            Date horaIniAula = horaqtdMap.getDate("HORAINI_AULA");
            Date horaFimAula = horaqtdMap.getDate("HORAFIM_AULA");

            // Depends only on method arguments, so every slot gets the same value.
            BigDecimal numAulasSemanaisDisciplina = obtemAulasSemanais(codDisciplina, codTurma, ano, periodo, frequencia);
            Ly_hor_aula ha = new Ly_hor_aula();
            ha.setAno(ano);
            ha.setSemestre(periodo);
            ha.setDisciplina(codDisciplina);
            ha.setTurma(codTurma);
            ha.setAula(aulaAtual);
            ha.setDia_semana(diaSemanaAtual);
            ha.setDependencia(codDependencia);
            ha.setFaculdade(codFaculdade);
            ha.setTurno(codTurno);
            ha.setFrequencia(frequencia);
            ha.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
            ha.setTipo(null);
            ha.setQtde_aula(qtdeAula);
            ha.setHoraini_aula(horaIniAula);
            ha.setHorafim_aula(horaFimAula);

            Ly_hor_aula haOld = new Ly_hor_aula();
            haOld.setAno(ano);
            haOld.setSemestre(periodo);
            haOld.setDisciplina(codDisciplina);
            haOld.setTurma(codTurma);
            haOld.setAula(aulaAtual);
            haOld.setDia_semana(diaSemanaAtual);
            haOld.setFaculdade(codFaculdade);
            haOld.setTurno(codTurno);

            Ly_hor_aula lyHorAulaOld = (Ly_hor_aula) repositorio.buscarPorId(new Ly_hor_aulaId(codTurno, codFaculdade, diaSemanaAtual, aulaAtual, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
            boolean existeHorAula = (lyHorAulaOld != null);
            if (existeHorAula && !permiteChoqueHorarioTurma)
            {
              // A slot assigned to the unit's "docente a definir" skips the clash check.
              // codDocente is non-null here because of the required-field checks, so compareTo
              // cannot fail on it.
              if (codDocenteADefinir == null || !(codDocenteADefinir.compareTo(codDocente) == 0))
              {
                // The clash check uses the whole requested period (dataInicio to dataFim), not the
                // current date, and compares the new and stored qtde_aula and frequência.
                DataMap retornoValidaHorarioMap = validaHorario(ha, haOld, dataInicio, dataFim, operacao, codDocente, numAulasSemanaisDisciplina, lyTurma.getDt_inicio(), lyTurma.getDt_fim(), qtdeAula, lyHorAulaOld.getQtde_aula(), lyHorAulaOld.getFrequencia());
                if (retornoValidaHorarioMap.getBoolean("validaHorario") == false)
                {
                  if (permiteChoqueHorarioTurma == false)
                  {
                    // On a clash the slot is skipped entirely: no agenda, no horário and no aula
                    // docente is written for it. The other slots continue.
                    continue;
                  }
                  else if (!permiteChoqueHorarioTela)
                  {
                    throw new LyceumException(retornoValidaHorarioMap.getString("msg"));
                  }
                }
              }
            }
            // This is reached for every slot that was not skipped, including slots whose horário
            // already exists. It receives the period bounds rather than dataAtual, so every week
            // passes the same arguments.
            servicoAgenda.cadastarAgendaData(ano, periodo, codDisciplina, codTurma, aulaAtual, diaSemanaAtual, codDocente.toString(), dataInicio, dataFim, operacao, codUsuario);
            // Aula Docente do período
            boolean existeAulaDocente = repositorio.existeId(new Ly_aula_docenteId(codDocente, codTurno, codFaculdade, diaSemanaAtual, aulaAtual, codDisciplina, codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);
            Ly_aula_docente ad = new Ly_aula_docente();
            ad.setAno(ano);
            ad.setSemestre(periodo);
            ad.setDisciplina(codDisciplina);
            ad.setTurma(codTurma);
            ad.setAula(aulaAtual);
            ad.setDia_semana(diaSemanaAtual);
            ad.setFaculdade(codFaculdade);
            ad.setTurno(codTurno);
            ad.setNum_func(codDocente);
            ad.setData_inicio(dataInicio);
            ad.setData_fim(dataFim);
            ad.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
            ad.setTipo(tipoAulaDocente);
            ad.setTipo_docente(null);
            ad.setTipo_tutoria(null);
            //
            // Se não houver horário: cadastra o horário com a aula docente
            // Se já houver horário sem aula docente para o período: insere a aula docente
            //
            if (!existeHorAula)
            {
              cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, true, null);
            }
            // An existing horário with no aula docente for this teacher and start date only gets
            // the aula docente. When both already exist, nothing is inserted.
            if (existeHorAula && !existeAulaDocente)
            {
              insereAulaDocente(ad, null, null, true, true);
            }
          }
        }
      }
    }

    // When dataAgenda is given, the agendas for that date are rebuilt after the horários above are
    // created. The weekday comes from dataAgenda itself, not from the requested range.
    if (dataAgenda != null)
    {
      for (short aulaAtual = aulaInicio; aulaAtual <= aulaFim; aulaAtual++) // Loop gerar horário
      {
        // Remove os agendamentos da Aula Docente do Horário na Data da Agenda
        Byte diaSemanaAgenda = DataUtil.getDiaSemanaByte(dataAgenda);
        List<DataMap> listaAgendasMap = servicoAgenda.listarAgendasDaAulaDocenteNaData(ano, periodo, codDisciplina, codTurma, codFaculdade, codTurno, aulaAtual, diaSemanaAgenda, codDocente, dataAgenda);
        if (listaAgendasMap != null && !listaAgendasMap.isEmpty())
        {
          for (DataMap agendaMap : listaAgendasMap)
          {
            Long codAgenda = agendaMap.getLong("AGENDA");
            Long listaAgenda = agendaMap.getLong("LISTA");
            if (servicoAgenda.existeListaComBaixa(codTurma, codDisciplina, ano, periodo, codFaculdade, dataAgenda, codTurno, listaAgenda))
            {
              // LyceumException is unchecked here, because the method declares no throws clause.
              // So under @Transactional this rolls back everything written above, including
              // agendas already removed in this loop.
              throw new LyceumException(MensagemLyceum.get("donline.agenda.cadastrar.existe.lista.frequencia.com.baixa"));
            }
            servicoAgenda.removerAgendamento(codAgenda);
          }
        }
        // Inserir nova agenda do horário
        Ly_hor_aula lyHorAula = (Ly_hor_aula) repositorio.buscarPorId(new Ly_hor_aulaId(codTurno, codFaculdade, diaSemanaAgenda, aulaAtual, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
        Ly_agenda lyAgenda = new Ly_agenda();
        lyAgenda.setAno(ano);
        lyAgenda.setSemestre(periodo);
        lyAgenda.setDisciplina(codDisciplina);
        lyAgenda.setTurma(codTurma);
        lyAgenda.setFaculdade(codFaculdade);
        lyAgenda.setTurno(codTurno);
        lyAgenda.setAula(aulaAtual);
        lyAgenda.setDia_semana(diaSemanaAgenda);
        lyAgenda.setDependencia(codDependencia);
        lyAgenda.setData(dataAgenda);
        lyAgenda.setNum_func(codDocente);
        lyAgenda.setEvento_cump((lyOpcoes.getAgenda_aula_cumprida() == null) ? null : lyOpcoes.getAgenda_aula_cumprida());
        lyAgenda.setCancelada("N");
        lyAgenda.setConfirmada("S");
        lyAgenda.setGera_lista("S");
        // The agenda times are copied from the stored horário for the weekday of dataAgenda.
        lyAgenda.setHora_inicio(lyHorAula.getHoraini_aula());
        lyAgenda.setHora_fim(lyHorAula.getHorafim_aula());
        servicoAgenda.cadastrarAgenda(lyAgenda, true);
      }
    }
  }

  /**
   * Controle da Tabela Horário Aula e Aula Docente
   * 
   * @param ha Horário definitivo para ser persistido
   * @param ad Docente definitivo para ser persistido
   * @param codUsuario Código do Usuário
   * @param importacaoUrania Importação para o Urânia; padrão verdadeiro
   */
  @Override
  @Transactional
  public void manterHorariosDaTurma(Ly_hor_aula ha, Ly_aula_docente ad, String codUsuario, Boolean importacaoUrania)
  {
    // Null is treated as true.
    if (importacaoUrania == null)
    {
      importacaoUrania = true;
    }
    Short ano = ad.getAno();
    Byte periodo = ad.getSemestre();
    String codDisciplina = ad.getDisciplina();
    String codTurma = ad.getTurma();
    String codTurno = ad.getTurno();
    String codFaculdade = ad.getFaculdade();
    Byte diaSemana = ad.getDia_semana();
    Short aula = ad.getAula();
    Long codDocente = ad.getNum_func();
    Date dataInicio = ad.getData_inicio();
    //
    // A chave de Ly_aula_docente estende a de Ly_hor_aula com docente e data de início
    //
    boolean existeHorAula = repositorio.existeId(new Ly_hor_aulaId(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
    boolean existeAulaDocente = repositorio.existeId(new Ly_aula_docenteId(codDocente, codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);
    // Se as chaves não existem em ambas as tabelas INSERIR nas duas tabelas
    // Se apenas existe Ly_hor_aula então remover o horário e INSERIR em ambas as tabelas
    // Se as chaves existem em ambas as tabelas então remover e INSERIR em ambas as tabelas
    if (!existeHorAula)
    {
      cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, importacaoUrania);
    }
    if (existeHorAula && !existeAulaDocente)
    {
      Ly_hor_aula haOld = new Ly_hor_aula();
      haOld.setAno(ano);
      haOld.setSemestre(periodo);
      haOld.setDisciplina(codDisciplina);
      haOld.setTurma(codTurma);
      haOld.setAula(aula);
      haOld.setDia_semana(diaSemana);
      haOld.setFaculdade(codFaculdade);
      haOld.setTurno(codTurno);
      // The existing horário is removed first so the insert below does not collide with its key.
      removerHorAula(haOld);
      cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, importacaoUrania);
    }
    if (existeHorAula && existeAulaDocente)
    {
      // When both rows exist, both are removed and then re-inserted with the new values.
      removerHorariosTurma(ha, ad, true, codUsuario);
      cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, importacaoUrania);
    }
  }

}
