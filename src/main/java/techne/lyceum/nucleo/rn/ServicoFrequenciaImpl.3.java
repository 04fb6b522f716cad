package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.ExceptionMessageTD;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Falta;
import techne.lyceum.nucleo.modelo.FaltaId;
import techne.lyceum.nucleo.modelo.Frequencia;
import techne.lyceum.nucleo.modelo.FrequenciaId;
import techne.lyceum.nucleo.modelo.Matricula;
import techne.lyceum.nucleo.modelo.MatriculaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Validacoes;

/**
 * Lists attendance groups of a class, records absences per group for one student, validates them
 * and checks the course launch window.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia
{
    private Repositorio repositorio;
    private ServicoTurma servicoTurma;

    // Métodos usados para registro de faltas
    @Override
    public List<DataMap> listarGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo,
            String subperiodoStr, String subdisciplina)
    {
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        Byte subperiodo = null;
        if (subperiodoStr != null && !subperiodoStr.isEmpty() && !subperiodoStr.equalsIgnoreCase("TODOS"))
        {
            subperiodo = Byte.parseByte(subperiodoStr);
        }

        // Must stay consistent with the parse above, so the :subperiodo parameter is bound exactly
        // when the clause is appended.
        boolean restringePorSubperiodo = !Validacoes.ehNullOuVazio(subperiodoStr)
                && !subperiodoStr.equalsIgnoreCase("TODOS");

        boolean restringePorSubdisciplina = !Validacoes.ehNullOuVazio(subdisciplina);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("periodo", periodo);

        StringBuilder queryGrupos = new StringBuilder(
                "SELECT "
                        + "  frq.id.freq as codGrupoDeFrequencia, "
                        + "  frq.descricao as descricao, "
                        + "  frq.onLine as onLine "
                        + "FROM "
                        + "  Frequencia as frq "
                        + "WHERE "
                        + "  frq.id.disciplina = :disciplina and "
                        + "  frq.id.turma = :turma and "
                        + "  frq.id.ano = :ano and "
                        + "  frq.id.periodo = :periodo ");

        if (restringePorSubperiodo)
        {
            queryGrupos.append("and frq.subperiodo = :subperiodo ");
            params.put("subperiodo", subperiodo);
        }

        if (restringePorSubdisciplina)
        {
            queryGrupos.append("and frq.subdisciplina = :subdisciplina ");
            params.put("subdisciplina", subdisciplina);
        }

        // Groups come back in their configured order, not by code.
        queryGrupos.append("ORDER BY " + "  frq.ordem ");

        List<DataMap> gruposDaTurma = repositorio.buscarJPQLMap(queryGrupos.toString(), params);

        // A null result is a query failure. An empty list is a valid answer.
        if (gruposDaTurma == null)
        {
            throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
        }

        return gruposDaTurma;
    }

    @Override
    @Transactional
    public void lancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo,
            FaltasPorGrupoDoAlunoTD faltasPorGrupo, PapelUsuario papel, boolean secretaria)
    {
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(faltasPorGrupo, "Faltas por Grupo");

        boolean podeLancarFaltasCompensadas = true;

        // The secretariat skips the role check and may always launch compensated absences.
        if (!secretaria)
        {
            Validacoes.validarCampoObrigatorio(papel, "Papel do Usuário");
            podeLancarFaltasCompensadas = this.verificarSeLancaFaltasCompensadas(papel);
        }

        // An empty submission returns before the class situation is read, so even a finished class
        // accepts it.
        if (faltasPorGrupo.isEmpty() || faltasPorGrupo.getListaGruposFreq().isEmpty())
        {
            return;
        }

        // Verifica se a turma está desativada
        String situacaoTurma = servicoTurma.obterSituacaoDaTurma(disciplina, turma, ano, periodo);
        // Only "Finalizada" blocks changes. A null situation is allowed.
        if (situacaoTurma != null && situacaoTurma.equals("Finalizada"))
        {
            throw new LyceumException(
                    MensagemLyceum.get("donline.faltas.nao.pode.alterar.frequencia.de.turmas.desativadas"));
        }

        // Validation messages from every group are collected and thrown together at the end.
        // Missing frequency or enrollment still aborts at once.
        LyceumException ex = new LyceumException();

        for (DataMap grupo : faltasPorGrupo.getListaGruposFreq())
        {
            String codGrupoDeFrequencia = (String) grupo.get("codGrupoDeFrequencia");

            // Cria a chave da entidade Falta
            FaltaId faltaId = new FaltaId();
            faltaId.setFreq(codGrupoDeFrequencia);
            faltaId.setAluno(faltasPorGrupo.getCodAluno());
            faltaId.setDisciplina(faltasPorGrupo.getDisciplina());
            faltaId.setTurma(faltasPorGrupo.getTurma());
            faltaId.setAno(faltasPorGrupo.getAno());
            faltaId.setPeriodo(faltasPorGrupo.getPeriodo());

            Falta faltaToUpdate = (Falta) repositorio.buscarPorId(faltaId, Falta.class);

            if (faltaToUpdate != null)
            { // registro de falta existente - apenas atualiza valores de faltas

                // Se tivesse algum valor antes e agora não tem mais, será excluído
                if (Validacoes.ehNullOuVazio(grupo.get("qtdFaltas")))
                {
                    // A blank quantity on an existing record deletes it instead of storing zero.
                    repositorio.remover(faltaToUpdate);
                }
                else
                {
                    // This path does no ehNumerico check, so a non-numeric qtdFaltas throws
                    // NumberFormatException here.
                    faltaToUpdate.setFaltas(new BigDecimal((String) grupo.get("qtdFaltas")));

                    // Só atualizar as faltas compensadas se o usuário tem permissão para fazer isso
                    if (podeLancarFaltasCompensadas)
                    {
                        if (!Validacoes.ehNullOuVazio(grupo.get("qtdFaltasComp")))
                        {
                            faltaToUpdate.setFaltasCompensadas(new BigDecimal((String) grupo.get("qtdFaltasComp")));
                        }
                        else
                        {
                            faltaToUpdate.setFaltasCompensadas(null);
                        }
                    }

                    try
                    {
                        validarFalta(faltaToUpdate, TipoValidacao.atualizacao);
                    }
                    catch (LyceumException e)
                    {
                        if (!e.isEmpty())
                        {
                            for (ExceptionMessageTD eTD : e.getMessages())
                            {
                                ex.addMessage(eTD.getMessage(), eTD.getField());
                            }
                        }
                    }

                }
            }
            else
            { // registro de falta ainda inexistente - checar se é necessário inserir um novo registro de falta

                // With no existing record, a blank or non-numeric quantity creates nothing and is
                // skipped without error.
                if (Validacoes.ehNullOuVazio(grupo.get("qtdFaltas")) == false
                        && Validacoes.ehNumerico((String) grupo.get("qtdFaltas")) == true)
                {

                    // Necessário garantir que a frequencia informada é válida
                    FrequenciaId frequenciaId = new FrequenciaId(faltasPorGrupo.getDisciplina(),
                            faltasPorGrupo.getTurma(), faltasPorGrupo.getAno(), faltasPorGrupo.getPeriodo(),
                            codGrupoDeFrequencia);

                    // The group must exist for this class before a new absence can point to it.
                    Frequencia frequencia = (Frequencia) repositorio.buscarPorId(frequenciaId, Frequencia.class);
                    if (frequencia == null)
                    {
                        throw new LyceumException(
                                MensagemLyceum.get("donline.faltas.grupo.de.frequencia.nao.existe", codGrupoDeFrequencia));
                    }

                    // Necessário garantir que a matrícula informada é válida
                    StringBuilder sql = new StringBuilder(" select turma ");
                    sql.append(" from ly_matricula ");
                    // The student may be linked to this turma only as subturma1 or subturma2. The
                    // main turma returned here is the one the Matricula key needs, while the Falta
                    // keeps the turma it was sent with.
                    sql.append(" where (turma = :turma OR subturma1 = :turma or subturma2 = :turma) ");
                    sql.append("       and aluno = :aluno ");
                    sql.append("       and disciplina = :disciplina ");
                    sql.append("       and ano = :ano ");
                    sql.append("       and semestre = :semestre ");

                    DataMap parametros = new DataMap();
                    parametros.put("aluno", faltasPorGrupo.getCodAluno());
                    parametros.put("turma", faltasPorGrupo.getTurma());
                    parametros.put("ano", faltasPorGrupo.getAno());
                    parametros.put("semestre", faltasPorGrupo.getPeriodo());
                    parametros.put("disciplina", faltasPorGrupo.getDisciplina());
                    String turmaPrincipal = (String) repositorio.buscaPrimeiroCampoSql(sql.toString(), parametros);

                    Matricula matricula = null;
                    if (!Validacoes.ehNullOuVazioOuNullString(turmaPrincipal))
                    {
                        MatriculaId matriculaId = new MatriculaId(faltasPorGrupo.getCodAluno(),
                                faltasPorGrupo.getDisciplina(), turmaPrincipal, faltasPorGrupo.getAno().shortValue(),
                                faltasPorGrupo.getPeriodo().byteValue());
                        matricula = (Matricula) repositorio.buscarPorId(matriculaId, Matricula.class);
                    }

                    if (matricula == null)
                    {
                        throw new LyceumException(MensagemLyceum.get("donline.faltas.matricula.nao.existe"));
                    }


                    // Efetivamente cria um novo objeto de Falta
                    Falta faltaToInsert = new Falta();
                    faltaToInsert.setId(faltaId);
                    faltaToInsert.setFaltas(new BigDecimal((String) grupo.get("qtdFaltas")));

                    // A non-numeric compensated value is ignored on insert and left null.
                    if (!Validacoes.ehNullOuVazio((String) grupo.get("qtdFaltasComp"))
                            && Validacoes.ehNumerico((String) grupo.get("qtdFaltasComp")))
                    {
                        faltaToInsert.setFaltasCompensadas(new BigDecimal((String) grupo.get("qtdFaltasComp")));
                    }

                    faltaToInsert.setFrequencia(frequencia);
                    faltaToInsert.setMatricula(matricula);

                    try
                    {
                        validarFalta(faltaToInsert, TipoValidacao.insercao);
                    }
                    catch (LyceumException e)
                    {
                        if (!e.isEmpty())
                        {
                            for (ExceptionMessageTD eTD : e.getMessages())
                            {
                                ex.addMessage(eTD.getMessage(), eTD.getField());
                            }
                        }
                    }

                    repositorio.save(faltaToInsert);

                }
            }
        }

        if (!ex.isEmpty())
        {
            // This throw comes before flush, so nothing is flushed when any group failed.
            throw ex;
        }

        repositorio.flush();

    }

    @Override
    public void validarFalta(Falta falta, TipoValidacao tipoValidacao)
    {
        // Every rule adds to one exception, so the caller gets all messages at once. Types other
        // than atualizacao and insercao are never checked.
        LyceumException lyceumException = new LyceumException();
        BigDecimal faltasObtidas = falta.getFaltas();
        BigDecimal faltasCompensadas = falta.getFaltasCompensadas();

        // BigDecimal.equals also compares scale, so only a zero of scale 0 passes here with no
        // obtained absences.
        if ((tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
                && faltasObtidas == null && faltasCompensadas != null && !faltasCompensadas.equals(BigDecimal.ZERO))
        {
            lyceumException.addMessage(MensagemLyceum.get("donline.faltas.faltas.compensadas.sem.faltas.obtidas"));
        }

        // compareTo ignores scale, so 2.0 compensated against 2 obtained is accepted.
        if ((tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
                && (faltasObtidas != null) && (faltasCompensadas != null)
                && faltasCompensadas.compareTo(faltasObtidas) > 0)
        {
            lyceumException.addMessage(MensagemLyceum
                    .get("donline.faltas.quantidade.de.faltas.compensadas.maior.que.faltas.obtidas"));
        }

        if (tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
        {
            if (faltasObtidas != null)
            {
                // The allowed range is 0 to 999 inclusive, so 999.5 or -1 is rejected.
                if (faltasObtidas.compareTo(new BigDecimal(999)) > 0
                        || faltasObtidas.compareTo(BigDecimal.ZERO) < 0)
                {
                    int qtdMinimaFaltasObtidas = 0;
                    int qtdMaximaFaltasObtidas = 999;

                    lyceumException.addMessage(MensagemLyceum.get(
                            "donline.faltas.quantidade.de.faltas.obtidas.fora.do.limite.permitido",
                            qtdMinimaFaltasObtidas, qtdMaximaFaltasObtidas));
                }
            }

            if (faltasCompensadas != null)
            {
                if (faltasCompensadas.compareTo(new BigDecimal(999)) > 0
                        || faltasCompensadas.compareTo(BigDecimal.ZERO) < 0)
                {
                    int qtdMinimaFaltasCompensadas = 0;
                    int qtdMaximaFaltasCompensadas = 999;

                    lyceumException.addMessage(MensagemLyceum.get(
                            "donline.faltas.quantidade.de.faltas.compensadas.fora.do.limite.permitido",
                            qtdMinimaFaltasCompensadas, qtdMaximaFaltasCompensadas));
                }
            }
        }

        if (tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.insercao))
        {
            // falta.getFrequencia() must already be set. On insert it is assigned before
            // validarFalta is called, so that order must stay.
            BigDecimal qtdAulasDadas = obterQuantidadeDeAulasDadasDoGrupoDeFrequencia(
                    falta.getFrequencia().getId().getFreq(), falta.getFrequencia().getId().getDisciplina(),
                    falta.getFrequencia().getId().getTurma(), falta.getFrequencia().getId().getAno(),
                    falta.getFrequencia().getId().getPeriodo());

            if (falta.getFaltas() != null && falta.getFaltas().compareTo(qtdAulasDadas) > 0)
            {
                lyceumException.addMessage(
                        MensagemLyceum.get("donline.faltas.quantidade.faltas.obtidas.maior.que.aulas.dadas"),
                        "grupo-" + falta.getId().getFreq());
            }
        }

        if (!lyceumException.isEmpty())
        {
            throw lyceumException;
        }
    }

    // Usa as aulas dadas do grupo; sem esse valor, as aulas previstas da turma
    public BigDecimal obterQuantidadeDeAulasDadasDoGrupoDeFrequencia(String codGrupo, String disciplina, String turma,
            Short ano, Byte periodo)
    {
        String queryAulasDadas = "SELECT " + "  frq.aulasDadas as aulasDadas " + "FROM " + "  Frequencia as frq "
                + "WHERE " + "  frq.id.freq = :codGrupo and " + "  frq.id.disciplina = :disciplina and "
                + "  frq.id.turma = :turma and " + "  frq.id.ano = :ano and " + "  frq.id.periodo = :periodo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codGrupo", codGrupo);
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("periodo", periodo);

        DataMap aulasDadasMap = repositorio.buscarResultadoUnicoMap(queryAulasDadas, params);

        // The planned lesson count is fetched on every call but is returned only when the group
        // has no aulasDadas.
        BigDecimal qtdAulasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(disciplina, turma, ano,
                periodo);

        if (aulasDadasMap != null && aulasDadasMap.get("aulasDadas") != null)
        {
            BigDecimal qtdAulasDadas = aulasDadasMap.getBigDecimal("aulasDadas");
            return qtdAulasDadas;
        }

        // When no group row matches, the class's planned lessons become the upper limit for
        // absences.
        return qtdAulasPrevistas;
    }

    @Override
    public boolean verificarSeEstaNoPeriodoDeLancamentoDeFaltasDoCurso(String disciplina, String turma, Short ano,
            Byte periodo)
    {
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        StringBuilder queryPeriodo = new StringBuilder();

        queryPeriodo.append(" SELECT ");
        queryPeriodo.append("   datediff( ");
        queryPeriodo.append("       day, ");
        queryPeriodo.append("       current_date(), ");
        queryPeriodo.append("       max(pcu.dtLancFaltaInicio) ");
        queryPeriodo.append("   ) as maxInicio, ");
        queryPeriodo.append("   datediff( ");
        queryPeriodo.append("       day, ");
        queryPeriodo.append("       current_date(), ");
        queryPeriodo.append("       min(pcu.dtLancFaltaFim) ");
        queryPeriodo.append("   ) as minFim, ");
        queryPeriodo.append("   max(pcu.dtLancFaltaInicio) as dtMaxInicio ");
        queryPeriodo.append(" FROM ");
        queryPeriodo.append("   PeriodoCursos as pcu ");
        queryPeriodo.append(" WHERE ");
        queryPeriodo.append("   pcu.curso in( ");
        queryPeriodo.append("     SELECT ");
        queryPeriodo.append("       distinct crr.curso.curso as curso ");
        queryPeriodo.append("     FROM ");
        queryPeriodo.append("       Matricula as mat join ");
        queryPeriodo.append("       mat.aluno as alu join ");
        queryPeriodo.append("       alu.serie.curriculo as crr ");
        queryPeriodo.append("     WHERE ");
        queryPeriodo.append("       mat.id.disciplina = :disciplina and ");
        // A student also counts as enrolled through subturma1 or subturma2, so courses reached
        // only through a subclass still narrow the window.
        queryPeriodo.append(" (mat.id.turma = :turma or mat.subturma1.id.turma = :turma or mat.subturma2.id.turma = :turma) and ");
        queryPeriodo.append("       mat.id.ano = :ano and ");
        queryPeriodo.append("       mat.id.semestre = :periodo ");
        queryPeriodo.append("   ) ");

        DataMap params = new DataMap();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("periodo", periodo);

        DataMap datasLancamento = repositorio.buscarResultadoUnicoMap(queryPeriodo.toString(), params);
        Integer difMaxInicio = datasLancamento.getInteger("maxInicio");
        Integer difMinFim = datasLancamento.getInteger("minFim");
        Date dtMaxInicio = datasLancamento.getDate("dtMaxInicio");

        // dtMaxInicio is null when no course of the enrolled students has a launch start date, and
        // then launching is always allowed.
        boolean estaNoPeriodo = false;
        if (dtMaxInicio == null)
        {
            estaNoPeriodo = true;
        }
        else if (difMaxInicio == null || difMinFim == null)
        { // NAO FAZ NADA - estaNoPeriodo SETADO FALSE
        }
        else if (difMaxInicio <= 0 && difMinFim >= 0)
        {
            estaNoPeriodo = true;
        }

        return estaNoPeriodo;
    }
}
