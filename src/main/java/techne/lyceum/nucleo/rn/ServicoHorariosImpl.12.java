package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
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
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Service for a class's timetable. It keeps the slot rows (Ly_hor_aula) and the teacher rows
 * (Ly_aula_docente) in step. All writes go through the inherited cadastrarHorariosTurma,
 * removerHorariosTurma and removerHorAula.
 */
@Service(value = "servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios
{
    @Autowired
    private Repositorio repositorio;
    @Autowired
    private ServicoData servicoData;
    @Autowired
    private ServicoGradeSerieDAO servicoGradeSerieDAO;
    @Autowired
    private ServicoHorOperDAO servicoHorOperDAO;

    /**
     * Sets which discipline fills one slot (diaSemana, aula) of a grade serie. codDisciplina must
     * not be null, because "(Vazio)" is the marker for clearing the slot. A null codDisciplinaOld
     * means the slot was empty. The cases are: empty to filled (insert), filled to filled (remove,
     * then insert) and filled to empty (remove only).
     */
    @Transactional
    @Override
    public void manterHorariosDaTurmaSerie(Long gradeId
                                         , String codDisciplina
                                         , Short aula
                                         , Byte diaSemana
                                         , String codDisciplinaOld
                                         , String codUsuario
                                         , Date horaIni
                                         , Date horaFim)
    {
        // The "(Vazio)" marker becomes null here, so every test below can use null to mean "no
        // discipline".
        if (codDisciplina.equals("(Vazio)"))
        {
            codDisciplina = null;
        }

        // Empty before and empty after means nothing to change. From here on, at least one of the
        // two disciplines is set.
        if (codDisciplinaOld == null && codDisciplina == null)
        {
            return;
        }

        // recupera turma da grade serie
        List<DataMap> listaTurmasMap = this.servicoGradeSerieDAO.listarTurmasDaGradeSerieSecretariaParaHorarios(gradeId, codDisciplina);
        // Throws with this message key when the grade serie has no class for the discipline. Only
        // the first row is used.
        Validacoes.validarObjetoNuloOuVazio(listaTurmasMap, "TACDT016DImpl.nao.existem.turmas.para.grade.serie", new Object[] { gradeId });
        DataMap turmaMap = listaTurmasMap.get(0);
        Short ano = turmaMap.getShort("ANO");
        Byte periodo = turmaMap.getByte("SEMESTRE");
        String codTurma = turmaMap.getString("TURMA");
        String codFaculdade = turmaMap.getString("FACULDADE");
        String codDependencia = turmaMap.getString("DEPENDENCIA");
        String codTurno = turmaMap.getString("TURNO");
        Long codDocente = turmaMap.getLong("NUM_FUNC");
        Date dataInicio = turmaMap.getDate("dt_inicio_aula");

        // verifica se existe o horario operacional da aula selecionada
        if (!this.servicoHorOperDAO.existeHorario(codFaculdade, codTurno, diaSemana, aula, horaIni, horaFim))
        {
            throw new LyceumException("Não existe o horário operacional Aula: " + aula + " / " + DataUtil.horarioFormatadoData(horaIni) + " - " + DataUtil.horarioFormatadoData(horaFim) + " selecionado no dia da semana " + DataUtil.converteDiaByteDiaString(diaSemana) + ".");
        }

        // Popula novo objeto de horario (regra de Business Object)
        Ly_hor_aula ha = new Ly_hor_aula();
        ha.setAno(ano);
        ha.setSemestre(periodo);
        ha.setDisciplina(codDisciplina);
        ha.setTurma(codTurma);
        ha.setAula(aula);
        ha.setDia_semana(diaSemana);
        ha.setDependencia(codDependencia);
        ha.setFaculdade(codFaculdade);
        ha.setTurno(codTurno);
        // Slots created from the grade are always weekly. Type and lesson count are left null.
        ha.setFrequencia("Semanal");
        ha.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ha.setTipo(null);
        ha.setQtde_aula(null);

        //  Popula o novo objeto dos dados do docente, data, tipo de tutoria do docente (regra de Business Object)
        Ly_aula_docente ad = new Ly_aula_docente();
        ad.setAno(ano);
        ad.setSemestre(periodo);
        ad.setDisciplina(codDisciplina);
        ad.setTurma(codTurma);
        ad.setAula(aula);
        ad.setDia_semana(diaSemana);
        ad.setFaculdade(codFaculdade);
        ad.setTurno(codTurno);
        ad.setNum_func(codDocente);
        ad.setData_inicio(dataInicio);
        ad.setData_fim(turmaMap.getDate("dt_fim_aula"));
        ad.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ad.setTipo(null);
        ad.setTipo_docente(null);
        ad.setTipo_tutoria(null);

        // codDisciplina is set here, because the case where both are null returned above.
        if (codDisciplinaOld == null) // sem disciplina antiga: apenas cadastra o horario novo
        {
            this.cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, true, null);
        }
        else
        {
            // recupera turma antiga da grade serie
            List<DataMap> listaTurmasOldMap = this.servicoGradeSerieDAO.listarTurmasDaGradeSerieSecretariaParaHorarios(gradeId, codDisciplinaOld);
            Validacoes.validarObjetoNuloOuVazio(listaTurmasOldMap, "TACDT016DImpl.nao.existem.turmas.para.grade.serie", new Object[] { gradeId });
            DataMap turmaOldMap = listaTurmasOldMap.get(0);

            Short anoOld = turmaOldMap.getShort("ANO");
            Byte periodoOld = turmaOldMap.getByte("SEMESTRE");
            String codTurmaOld = turmaOldMap.getString("TURMA");
            String codFaculdadeOld = turmaOldMap.getString("FACULDADE");
            String codDependenciaOld = turmaOldMap.getString("DEPENDENCIA");
            String codTurnoOld = turmaOldMap.getString("TURNO");
            Long codDocenteOld = turmaOldMap.getLong("NUM_FUNC");
            Date dataInicioOld = turmaOldMap.getDate("dt_inicio_aula");

            // The old teacher row decides the path. Without it, only the old slot row is removed.
            // With it, both rows go through removerHorariosTurma.
            boolean existeAulaDocenteOld = this.repositorio.existeId(new Ly_aula_docenteId(codDocenteOld, codTurnoOld, codFaculdadeOld, diaSemana, aula, codDisciplinaOld, codTurmaOld, anoOld, periodoOld, dataInicioOld),
                                                                     Ly_aula_docente.class);

            if (!existeAulaDocenteOld)
            {
                // Popula o objeto da aula antiga para a remoção (regra de Business Objetc)
                Ly_hor_aula haOld = new Ly_hor_aula();
                haOld.setAula(aula);
                haOld.setDia_semana(diaSemana);
                haOld.setAno(anoOld);
                haOld.setSemestre(periodoOld);
                haOld.setTurma(codTurmaOld);
                haOld.setFaculdade(codFaculdadeOld);
                haOld.setTurno(codTurnoOld);
                haOld.setDisciplina(codDisciplinaOld);
                this.removerHorAula(haOld);
                this.cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, null);

            }
            else
            {
                // codDisciplinaOld is always set in this branch. Only codDisciplina picks between
                // replacing and clearing.
                if (codDisciplinaOld != null && codDisciplina != null) // se disciplina antiga e nova != Vazio
                {
                    // Popula o objeto da aula antiga e da aula docente para a remoção (regra de Business Objetc)
                    Ly_hor_aula haOld = new Ly_hor_aula();
                    haOld.setAula(aula);
                    haOld.setDia_semana(diaSemana);
                    haOld.setAno(anoOld);
                    haOld.setSemestre(periodoOld);
                    haOld.setTurma(codTurmaOld);
                    haOld.setFaculdade(codFaculdadeOld);
                    haOld.setTurno(codTurnoOld);
                    haOld.setDisciplina(codDisciplinaOld);

                    // Popula o objeto da aula docente antiga para a remoção (regra de Business Object)
                    Ly_aula_docente adOld = new Ly_aula_docente();
                    adOld.setAula(aula);
                    adOld.setDia_semana(diaSemana);
                    adOld.setAno(anoOld);
                    adOld.setSemestre(periodoOld);
                    adOld.setDisciplina(codDisciplinaOld);
                    adOld.setTurma(codTurmaOld);
                    adOld.setFaculdade(codFaculdadeOld);
                    adOld.setTurno(codTurnoOld);
                    adOld.setData_inicio(dataInicioOld);
                    adOld.setNum_func(codDocenteOld);

                    // 1. Remove o horário antigo, inclusive da agenda, por vir a ser alterado
                    this.removerHorariosTurma(haOld, adOld, true, codUsuario);

                    // 2. Insere o horário novo para o elemento dessa grade
                    this.cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, false, null);
                }

                // Clearing reuses ha and ad and overwrites their keys with the old class's values.
                // aula and diaSemana already match the old slot.
                if (codDisciplinaOld != null && codDisciplina == null) // remover horário antigo
                {
                    // Popula o objeto da disciplina antiga e da aula docente para a remoção (regra de Business Objetc)
                    ha.setAno(anoOld);
                    ha.setSemestre(periodoOld);
                    ha.setDisciplina(codDisciplinaOld);
                    ha.setTurma(codTurmaOld);
                    ha.setFaculdade(codFaculdadeOld);
                    ha.setTurno(codTurnoOld);

                    ad.setAno(anoOld);
                    ad.setSemestre(periodoOld);
                    ad.setDisciplina(codDisciplinaOld);
                    ad.setTurma(codTurmaOld);
                    ad.setFaculdade(codFaculdadeOld);
                    ad.setTurno(codTurnoOld);
                    ad.setData_inicio(dataInicioOld);
                    ad.setNum_func(codDocenteOld);

                    // 1. Remove o horário antigo, inclusive da agenda
                    this.removerHorariosTurma(ha, ad, true, codUsuario);
                }
            }
        }
    }
    
    /**
     * Inner joins leave out slots that have no Ly_aula_docente row, or whose teacher has no
     * LY_DOCENTE row. Rows come sorted by day, then by class period. The aliases tipo_hor_aula and
     * tipo_aula_docente keep the two TIPO columns apart. cadastrarHorarioDaTurma reads
     * tipo_aula_docente back by that name.
     */
    @Override
    @Transactional
    public List<DataMap> listarHorariosDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {
        String consulta =
            "SELECT DISTINCT " +
            "  ha.TURNO, " +
            "  ha.FACULDADE, " +
            "  ha.DIA_SEMANA, " +
            "  ha.AULA, " +
            "  ha.DISCIPLINA, " +
            "  ha.TURMA, " +
            "  ha.ANO, " +
            "  ha.SEMESTRE, " +
            "  ha.DEPENDENCIA, " +
            "  ha.TIPO as tipo_hor_aula, " +
            "  ha.FREQUENCIA, " +
            "  ha.HORAINI_AULA, " +
            "  ha.HORAFIM_AULA, " +
            "  ha.QTDE_AULA, " +
            "  ad.NUM_FUNC, " +
            "  ad.DATA_INICIO, " +
            "  ad.DATA_FIM, " +
            "  ad.TIPO as tipo_aula_docente, " +
            "  doc.NOME_COMPL as nome_docente " +
            "FROM LY_HOR_AULA ha " +
            "INNER JOIN LY_AULA_DOCENTE ad ON ad.DIA_SEMANA = ha.DIA_SEMANA AND ad.AULA = ha.AULA " +
            "                             AND ad.ANO = ha.ANO AND ad.SEMESTRE = ha.SEMESTRE " +
            "                             AND ad.DISCIPLINA = ha.DISCIPLINA AND ad.TURMA = ha.TURMA " +
            "                             AND ad.FACULDADE = ha.FACULDADE AND ad.TURNO = ha.TURNO " +
            "INNER JOIN LY_DOCENTE doc ON doc.NUM_FUNC = ad.NUM_FUNC " +
            "WHERE ha.ANO = :ano " +
            "  AND ha.SEMESTRE = :periodo " +
            "  AND ha.DISCIPLINA = :codDisciplina " +
            "  AND ha.TURMA = :codTurma " +
            "ORDER BY ha.DIA_SEMANA, ha.AULA ";
        
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        
        return this.repositorio.buscarSqlMap(consulta, params);
    }
    
    /**
     * Fixed list from Monday to Saturday with codes 2 to 7. There is no Sunday entry. A new list
     * is built on every call, so callers may change it.
     */
    @Override
    public List<DataMap> listarDiasSemana()
    {
        List<DataMap> listaMap = new ArrayList<>();

        DataMap item01Map = new DataMap();
        item01Map.put("codigo", new Byte("2"));
        item01Map.put("descricao", "Segunda");
        listaMap.add(item01Map);

        DataMap item02Map = new DataMap();
        item02Map.put("codigo", new Byte("3"));
        item02Map.put("descricao", "Terça");
        listaMap.add(item02Map);

        DataMap item03Map = new DataMap();
        item03Map.put("codigo", new Byte("4"));
        item03Map.put("descricao", "Quarta");
        listaMap.add(item03Map);

        DataMap item04Map = new DataMap();
        item04Map.put("codigo", new Byte("5"));
        item04Map.put("descricao", "Quinta");
        listaMap.add(item04Map);

        DataMap item05Map = new DataMap();
        item05Map.put("codigo", new Byte("6"));
        item05Map.put("descricao", "Sexta");
        listaMap.add(item05Map);

        DataMap item06Map = new DataMap();
        item06Map.put("codigo", new Byte("7"));
        item06Map.put("descricao", "Sábado");
        listaMap.add(item06Map);

        return listaMap;
    }
    
    @Override
    @Transactional
    public List<DataMap> listarDiasSemanaDaTurmaParaDropDown(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {
        // Days come from the operational hours of the class's turno and faculdade, not from slots
        // already booked. A day with no booked lesson still appears.
        String consulta = 
                "SELECT DISTINCT ho.DIA_SEMANA as DIA_SEMANA " +
                "FROM LY_HOR_OPER ho " +
                "INNER JOIN LY_TURMA t ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE " +
                "WHERE t.ANO = :ano " +
                "  AND t.SEMESTRE = :periodo " +
                "  AND t.DISCIPLINA = :codDisciplina " +
                "  AND t.TURMA = :codTurma " +
                "ORDER BY ho.DIA_SEMANA ";
        
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        
        List<DataMap> listaMap = this.repositorio.buscarSqlMap(consulta, params);
        
        // Never returns null. No rows gives an empty list.
        if (listaMap == null || listaMap.isEmpty()) return new ArrayList<>();
        
        for (DataMap itemMap : listaMap)
        {
            // Adds a readable "descricao" next to each code for the drop-down.
            itemMap.put("descricao", Formatador.converterDiaSemanaParaDescricao(itemMap.getByte("DIA_SEMANA")));
        }
        
        return listaMap;
    }
    
    @Override
    @Transactional
    public List<DataMap> listarAulasDaTurmaParaDropDown(Short ano, Byte periodo, String codDisciplina, String codTurma, Byte diaSemana)
    {
        // SQL Server syntax: CONVERT, DATEPART and + for concatenation. RIGHT('00' + x, 2) pads to
        // two digits. For example, aula 3 from 8:05 to 8:55 gives "3 - 08:05 - 08:55".
        String consulta =
                "SELECT DISTINCT " +
                "  ho.AULA as aula, " +
                "  CONVERT(varchar, ho.AULA) + ' - ' + " +
                "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAINI_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAINI_AULA)), 2) + ' - ' + " +
                "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAFIM_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAFIM_AULA)), 2) as aula_horaini_horafim " +
                "FROM LY_HOR_OPER ho " +
                "INNER JOIN LY_TURMA t ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE " +
                "WHERE t.ANO = :ano " +
                "  AND t.SEMESTRE = :periodo " +
                "  AND t.DISCIPLINA = :codDisciplina " +
                "  AND t.TURMA = :codTurma ";

        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        
        // Without diaSemana, every day is listed. DISTINCT covers the label as well, so a period
        // whose times differ between days shows up once per distinct time range.
        if (diaSemana != null)
        {
            // Each appended piece starts where the last one ended with a space. The ORDER BY must
            // be appended after this optional filter.
            consulta += "AND ho.DIA_SEMANA = :diaSemana ";
            params.put("diaSemana", diaSemana);
        }
        
        consulta += "ORDER BY ho.AULA ";
        
        return this.repositorio.buscarSqlMap(consulta, params);
    }

    /**
     * Inserts one slot and its teacher row from a map keyed like listarHorariosDaTurma's columns,
     * for example "ANO", "NUM_FUNC" and "tipo_aula_docente". Unlike manterHorariosDaTurmaSerie, it
     * copies the frequency, lesson count and start and end times from the map.
     */
    @Override
    @Transactional
    public Ly_hor_aula cadastrarHorarioDaTurma(DataMap horarioMap, String codUsuario, Boolean insereAgenda)
    {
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
        Date dataFim = horarioMap.getDate("DATA_FIM");

        String frequencia = horarioMap.getString("FREQUENCIA");
        String tipoAulaDocente = horarioMap.getString("tipo_aula_docente");
        BigDecimal qtdeAula = horarioMap.getBigDecimal("QTDE_AULA");
        Date horaIni = horarioMap.getDate("HORAINI_AULA");
        Date horaFim = horarioMap.getDate("HORAFIM_AULA");

        // Popula o novo objeto da nova aula (regra de Business Object)
        Ly_hor_aula ha = new Ly_hor_aula();
        ha.setAno(ano);
        ha.setSemestre(periodo);
        ha.setDisciplina(codDisciplina);
        ha.setTurma(codTurma);
        ha.setAula(aula);
        ha.setDia_semana(diaSemana);
        ha.setDependencia(codDependencia);
        ha.setFaculdade(codFaculdade);
        ha.setTurno(codTurno);
        ha.setFrequencia(frequencia);
        ha.setQtde_aula(qtdeAula);
        ha.setHoraini_aula(horaIni);
        ha.setHorafim_aula(horaFim);
        ha.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ha.setTipo(null);

        // Popula o novo objeto dos dados do docente, data, tipo de tutoria do docente (regra de Business Object)
        Ly_aula_docente ad = new Ly_aula_docente();
        ad.setAno(ano);
        ad.setSemestre(periodo);
        ad.setDisciplina(codDisciplina);
        ad.setTurma(codTurma);
        ad.setAula(aula);
        ad.setDia_semana(diaSemana);
        ad.setFaculdade(codFaculdade);
        ad.setTurno(codTurno);
        ad.setNum_func(codDocente);
        ad.setData_inicio(dataInicio);
        ad.setData_fim(dataFim);
        ad.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ad.setTipo(tipoAulaDocente);
        ad.setTipo_docente(null);
        ad.setTipo_tutoria(null);

        // 1. Inserir o horario novo (na agenda, se insereAgenda)
        this.cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, insereAgenda, null);

        // Returns the row as re-read after insertion, not the object built above.
        return obterHorarioAula(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo);
    }

    /**
     * Moves a slot. The old key comes wholly from horarioOldMap, including aula and diaSemana, so
     * the slot can change day, period, discipline or class. The lesson count is reset to null and
     * the start and end times aren't copied from the new map.
     */
    @Override
    public Ly_hor_aula alterarHorarioDaTurma(DataMap horarioOldMap, DataMap horarioNovoMap, String codUsuario)
    {
        Short ano = horarioNovoMap.getShort("ANO");
        Byte periodo = horarioNovoMap.getByte("SEMESTRE");

        String codDisciplina = horarioNovoMap.getString("DISCIPLINA");
        String codTurma = horarioNovoMap.getString("TURMA");
        String codTurno = horarioNovoMap.getString("TURNO");
        String codFaculdade = horarioNovoMap.getString("FACULDADE");
        String codDependencia = horarioNovoMap.getString("DEPENDENCIA");

        Long codDocente = horarioNovoMap.getLong("NUM_FUNC");

        Short aula = horarioNovoMap.getShort("AULA");
        Byte diaSemana = horarioNovoMap.getByte("DIA_SEMANA");

        Date dataInicio = horarioNovoMap.getDate("DATA_INICIO");
        Date dataFim = horarioNovoMap.getDate("DATA_FIM");

        String frequencia = horarioNovoMap.getString("FREQUENCIA");
        String tipoAulaDocente = horarioNovoMap.getString("tipo_aula_docente");

        // Popula o novo objeto da nova aula (regra de Business Object)
        Ly_hor_aula ha = new Ly_hor_aula();
        ha.setAno(ano);
        ha.setSemestre(periodo);
        ha.setDisciplina(codDisciplina);
        ha.setTurma(codTurma);
        ha.setAula(aula);
        ha.setDia_semana(diaSemana);
        ha.setDependencia(codDependencia);
        ha.setFaculdade(codFaculdade);
        ha.setTurno(codTurno);
        ha.setFrequencia(frequencia);
        ha.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ha.setTipo(null);
        ha.setQtde_aula(null);

        // Popula o novo objeto dos dados do docente, data, tipo de tutoria do docente (regra de Business Object)
        Ly_aula_docente ad = new Ly_aula_docente();
        ad.setAno(ano);
        ad.setSemestre(periodo);
        ad.setDisciplina(codDisciplina);
        ad.setTurma(codTurma);
        ad.setAula(aula);
        ad.setDia_semana(diaSemana);
        ad.setFaculdade(codFaculdade);
        ad.setTurno(codTurno);
        ad.setNum_func(codDocente);
        ad.setData_inicio(dataInicio);
        ad.setData_fim(dataFim);
        ad.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ad.setTipo(tipoAulaDocente);
        ad.setTipo_docente(null);
        ad.setTipo_tutoria(null);

        Short anoOld = horarioOldMap.getShort("ANO");
        Byte periodoOld = horarioOldMap.getByte("SEMESTRE");
        String codDisciplinaOld = horarioOldMap.getString("DISCIPLINA");
        String codTurmaOld = horarioOldMap.getString("TURMA");
        String codTurnoOld = horarioOldMap.getString("TURNO");
        String codFaculdadeOld = horarioOldMap.getString("FACULDADE");
        String codDependenciaOld = horarioOldMap.getString("DEPENDENCIA");
        Long codDocenteOld = horarioOldMap.getLong("NUM_FUNC");

        Short aulaOld = horarioOldMap.getShort("AULA");
        Byte diaSemanaOld = horarioOldMap.getByte("DIA_SEMANA");

        Date dataInicioOld = horarioOldMap.getDate("DATA_INICIO");

        // Popula o objeto da aula antiga para a remoção (regra de Business Objetc)
        Ly_hor_aula haOld = new Ly_hor_aula();
        haOld.setAula(aulaOld);
        haOld.setDia_semana(diaSemanaOld);
        haOld.setAno(anoOld);
        haOld.setSemestre(periodoOld);
        haOld.setTurma(codTurmaOld);
        haOld.setFaculdade(codFaculdadeOld);
        haOld.setTurno(codTurnoOld);
        haOld.setDisciplina(codDisciplinaOld);

        // Popula o objeto da aula docente para a remoção (regra de Business Objetc)
        Ly_aula_docente adOld = new Ly_aula_docente();
        adOld.setAula(aulaOld);
        adOld.setDia_semana(diaSemanaOld);
        adOld.setAno(anoOld);
        adOld.setSemestre(periodoOld);
        adOld.setDisciplina(codDisciplinaOld);
        adOld.setTurma(codTurmaOld);
        adOld.setFaculdade(codFaculdadeOld);
        adOld.setTurno(codTurnoOld);
        adOld.setData_inicio(dataInicioOld);
        adOld.setNum_func(codDocenteOld);

        // 1. Remove o horário antigo que estava previso na aba agenda, por ter sido alterado
        this.removerHorariosTurma(haOld, adOld, true, codUsuario);

        // 2. Inserir o horario novo nas abas agenda por ter sido alterado
        this.cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, true, null);

        // Returns the new slot as read back after insertion.
        return obterHorarioAula(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo);
    }

}
